/*
 * Lazily created singleton that picks the web-page implementation from the market code resource
 * and instantiates it by class name through BaseFactory.invoke. The market type is resolved on the
 * first successful create call and cached in mWebType for every later call. The class name for
 * that type comes from WebPageConfig.getWebClassName. If the object built is not an IEfunWebPage,
 * create throws a RuntimeException.
 */
package com.talnora.interfaces.feature.web;

import android.app.Activity;
import android.content.Context;

import com.talnora.interfaces.common.BaseFactory;
import com.talnora.interfaces.util.EfunConfigUtil;
import com.talnora.sdk.entrance.entity.EfunEntity;

/**
 * 功能:根据不同的渠道，加载不同的类
 */

public class EfunWebPageFactory extends BaseFactory{

  private static EfunWebPageFactory instance;
  private EfunWebPageFactory(){};

  public static EfunWebPageFactory getInstance(){
    if (instance == null){
      instance = new EfunWebPageFactory();
    }
    return instance;
  }



  public enum WebType{
    DEFAULT, KR
  }

  /**
   * Stays null until initWebPageType meets a known market code; once set it does not change for
   * the life of the singleton.
   */
  private WebType mWebType;

  /**
   * 功能: 根据不同的渠道，创建EfunWebPage类，使其使用的是具体某个渠道的EfunWebPage类
   * @param efunWebPageEntity 封装的参数类，未使用
   * @return  接口
   */
  public IEfunWebPage create(Activity activity, EfunEntity efunWebPageEntity) {
    initWebPageType(activity);

    String className = WebPageConfig.getWebClassName(mWebType);

    Object obj = invoke(className);
    if (obj instanceof IEfunWebPage) {
      return (IEfunWebPage) obj;
    } else {
      // Reached when invoke yields null or an object of another type for the configured class
      // name.
      throw new RuntimeException("Class not found!!" + "ClassName:" + className);
    }
  }

  /**
   * 功能: 初始化不同渠道的标识
   * @param cxt 上下文
   */
  private void initWebPageType(Context cxt) {
    if (mWebType == null) {
      String marketCode = EfunConfigUtil.getMarketCodeConfig(cxt);
      // Codes arrive upper-cased and trimmed, so a resource value of "kr " maps to KR; an unknown
      // code leaves mWebType null, and the lookup is repeated on the next call.
      switch (marketCode) {
        case "AE":
        case "HT":
          mWebType = WebType.DEFAULT;
          break;
        case "KR":
          mWebType = WebType.KR;
          break;
        default:
          break;
      }
    }
  }

}
