/*
 * Tests EfunPay's routing of a payment entity to a channel by EfunPayType. Here every mapped
 * channel answers through onPayFailure, and cb records the channel and order id in got, so the
 * channel name shows which path was taken. init decides from resources which plugins start. Pause,
 * resume and role info reach channel entries that are read back from their log tags.
 */
package com.talnora.interfaces.feature.pay;

import static com.talnora.interfaces.ResActivity.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.os.Bundle;
import com.talnora.core.callback.EfunPayCallBack;
import com.talnora.interfaces.ResActivity;
import com.talnora.sdk.entrance.constant.EfunPayType;
import com.talnora.sdk.entrance.entity.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EfunPayTest {
  ResActivity a = with();
  EfunPay pay = new EfunPay();
  List<String> got = new ArrayList<>();
  EfunPayCallBack cb = new EfunPayCallBack() {
    public void onPaySuccess(Bundle b) { got.add("paid"); }
    public void onPayFailure(Bundle b) { got.add(b.getString("channel") + " " + b.getString("orderId")); }
  };

  EfunPayEntity e(String type, String user) {
    // The second argument is the user, and "o1" is the order id every failure must echo.
    return new EfunPayEntity(EfunPayType.valueOf(type), user, "s", "r", "n", "1", "o1", "p", cb);
  }

  @Test
  public void eachChannelAnswersUnpaid() {
    // Each string is a type and its expected channel; for example "PAY_GOOGLE google" expects got
    // to equal ["google o1"].
    for (String s : new String[] {"PAY_GOOGLE google", "PAY_TSTROE tstore",
        "PAY_CULTURELAND cultureland", "PAY_MP_UPOINT mimopay", "PAY_FTM fortumo", "PAY_THIRD_PLATFORM third_platform",
        "PAY_BM_SMS bluepay", "PAY_THPLUS_SMS molseaplus"}) {
      got.clear();
      pay.pay(a, e(s.split(" ")[0], "u"));
      assertEquals(s, asList(s.split(" ")[1] + " o1"), got);
    }
  }

  @Test
  public void noUserDroppedAndUnmappedTypeFails() {
    // An empty user is dropped without any callback, while an unmapped type such as PAY_KAKAO
    // throws.
    pay.pay(a, e("PAY_GOOGLE", ""));
    assertTrue(got.isEmpty());
    try {
      pay.pay(a, e("PAY_KAKAO", "u"));
      fail();
    } catch (RuntimeException x) {
      assertEquals("配置有误！！", x.getMessage());
    }
  }

  @Test
  public void initStartsOnlyConfiguredPlugins() {
    // After the default init, a Google payment reports google_purchase; with
    // efungooglepruch_clsname empty and efunBluemobileImp "y", it reports google and the BluePay
    // init is logged.
    pay.init(a);
    pay.pay(a, e("PAY_GOOGLE", "u"));
    EfunPay other = new EfunPay();
    other.init(with("efunBluemobileImp", "y", "efungooglepruch_clsname", ""));
    other.pay(a, e("PAY_GOOGLE", "u"));
    assertEquals(asList("google_purchase o1", "google o1"), got);
    assertEquals("initGooglePurchPlugBean gameCode=saga preferredUrl= userName=\n", log("EfunGooglePruch"));
    assertEquals("init\n", log("EfunBluePayEntrance"));
  }

  @Test
  public void pauseResumeReachThPlusOnlyWhenConfigured() {
    pay.onPause(a);
    pay.onResume(a);
    // The THPlus entry sees pause and resume only when efunTHPlusImp is "Y".
    assertEquals("", log("EfunMOLSEAPlusEntrance"));
    ResActivity th = with("efunTHPlusImp", "Y");
    pay.onPause(th);
    pay.onResume(th);
    assertEquals("onPause\nonResume\n", log("EfunMOLSEAPlusEntrance"));
  }

  @Test
  public void setRoleInfoGoesToGooglePay() {
    pay.setRoleInfo(a, new EfunBaseEntity("u", "s", "r", "n", "9"));
    assertEquals("setUpGooglePay userId=u gameCode=saga serverCode=s roleId=r roleName=n roleLevel=9\n",
        log("EfunGooglePay"));
  }
}
