/*
 * Starts a Facebook invite whose flow depends on the SDK language. For ko_KR it records a tracking
 * event and uses the Korean invite entry with a fixed language and tag value. For any other
 * language it uses the general entry and forwards the close event to the entity's invite callback.
 */
package com.talnora.interfaces.feature.invite.impl;

import android.app.Activity;

import com.talnora.core.res.EfunResConfiguration;
import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.invite.IEfunInvite;
import com.talnora.invite.entry.EfunFBInviteEntry;
import com.talnora.invite.entry.EfunFaceBookInviteEntry;
import com.talnora.invite.listener.FbInviteFeedCallback;
import com.talnora.kr.adsutil.EfunKrAdsUtils;
import com.talnora.sdk.entrance.entity.EfunInvitationEntity;

public class EfunInviteFacebook extends EfunBaseProduct implements IEfunInvite {


    @Override
    public void invite(Activity activity, final EfunInvitationEntity entity) {
        String sdkLanguage = EfunResConfiguration.getSDKLanguage(activity);
        // The comparison is exact, so a value such as "ko" or "ko_kr" takes the general branch.
        if ("ko_KR".equals(sdkLanguage)) {
            EfunKrAdsUtils.getInstance().trackEvent(activity, "fb_share", "fb_share","","","","","");
            EfunFaceBookInviteEntry.startFbInvite(activity, entity.getUserId(), "ko_KR", entity.getRoleId(),
                    entity.getRoleName(), entity.getServerCode(), "efun022");
        } else {
            EfunFBInviteEntry.startFbInvite(activity,
                    entity.getUserId(), // userId
                    EfunResConfiguration.getSDKLanguage(activity), //语言
                    entity.getRoleId(), //角色ID
                    entity.getRoleName(), //角色名字
                    entity.getServerCode(), //服
                    null,
                    new FbInviteFeedCallback.EfunFBCallBack() {
                        @Override
                        public void closeFbInvite() {
                            // entity is final so that this callback can reach it; the close is
                            // reported with a null argument.
                            entity.getEfunInviteCallBack().onCloseInvite(null);
                        }
                    });
        }
    }
}
