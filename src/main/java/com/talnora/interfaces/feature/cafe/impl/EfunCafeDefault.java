/*
 * Opens a Glink cafe page. Each cafeHome call first initialises Glink from string resources and
 * the role id and registers record and screenshot listeners, then picks the page to show from the
 * entity's cafe type.
 */
package com.talnora.interfaces.feature.cafe.impl;

import android.app.Activity;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.cafe.IEfunCafe;
import com.talnora.sdk.entrance.entity.EfunCafeEntity;
import com.naver.glink.android.sdk.Glink;

public class EfunCafeDefault extends EfunBaseProduct implements IEfunCafe {

    @Override
    public void cafeHome(Activity activity, EfunCafeEntity entity) {
        cafeInit(activity,entity.getRoleId());
        // Cafe types other than home, image and video do nothing beyond the initialisation above.
        switch (entity.getEfunCafeType()){
            case EFUN_CAFE_HOME:
                Glink.startHome(activity);
                break;
            case EFUN_CAFE_IMAGE:
                Glink.startImageWrite(activity, entity.getHttpImageUri());
                break;
            case EFUN_CAFE_VIDEO:
                Glink.startVideoWrite(activity, entity.getFileVideoPath()); // File
                break;

            default:
                break;
        }

    }

    private void cafeInit(final Activity activity , String roleId){
        String clientId = EfunResourceUtil.findStringByName(activity, "cafeClientId");
        String clientSecret = EfunResourceUtil.findStringByName(activity, "cafeClientSecret");
        // cafeId is kept as a string resource, so Integer.parseInt throws NumberFormatException if
        // its value is not a plain integer.
        int cafeId = Integer.parseInt(EfunResourceUtil.findStringByName(activity, "cafeId"));
        EfunLogUtil.logI("cafeClientId : "+clientId +"   cafeId"+cafeId);
        Glink.init(activity,clientId,clientSecret,cafeId);
        Glink.syncGameUserId(activity, roleId);
        Glink.setUseVideoRecord(activity, true);
        // When a recording finishes, its URI is passed straight to the video write screen, whereas
        // EFUN_CAFE_VIDEO passes a file path.
        Glink.setOnRecordFinishListener(new Glink.OnRecordFinishListener(){
            @Override
            public void onRecordFinished(String uri) {
                Glink.startVideoWrite(activity, uri); // URI
            }
        });

        // Tapping the widget's screenshot button opens the general write screen.
        Glink.setOnWidgetScreenshotClickListener(new Glink.OnWidgetScreenshotClickListener(){
            @Override
            public void onScreenshotClick() {
                Glink.startWrite(activity);
            }
        });
    }
}
