/*
 * Checks EfunAdsWallKR.openAdsWall through the "EfunOpenWeb" log tag. It stores the system-notice
 * flag in the "Efun.web.show" preferences, passes the width and height factors and fills the URL
 * bean from the current account. The first call runs with no account signed in, so the user id,
 * timestamp and sign are empty. After LocalAccount.signIn, the second call must carry that
 * account's values and run the close callback.
 */
package com.talnora.interfaces.feature.adswall.impl;

import static com.talnora.interfaces.ResActivity.*;
import static org.junit.Assert.*;

import com.talnora.interfaces.ResActivity;
import com.talnora.platform.login.comm.LocalAccount;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.sdk.entrance.entity.EfunAdsWallEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EfunAdsWallKRTest {

  @Test
  public void storesNoticeFlagPassesUserAndOpensTheWall() {
    ResActivity a = with();
    EfunAdsWallKR w = new EfunAdsWallKR();
    // Flag false, width 0.5 and height 1, which appear in the log as 0.5 and 1.0.
    w.openAdsWall(a, EfunAdsWallEntity.getAdsWallDefault(false, 0.5f, 1, null));
    // Reading with a default of true proves that false was actually stored.
    assertFalse(a.getSharedPreferences("Efun.web.show", 0).getBoolean("isSystemNotice", true));
    assertEquals("setWebViewWidth 0.5 1.0\nsetKoreaUnauthorized false\nininUrlBean userId= timestamp= sign=\n"
        + "efunStartNoticeWall \n", log("EfunOpenWeb"));
    LoginParameters u = LocalAccount.signIn(a);
    boolean[] closed = {false};
    w.openAdsWall(a, EfunAdsWallEntity.getAdsWallDefault(true, 1, 1, () -> closed[0] = true));
    assertTrue(a.getSharedPreferences("Efun.web.show", 0).getBoolean("isSystemNotice", false));
    assertTrue(log("EfunOpenWeb").contains("ininUrlBean userId=" + u.getUserId() + " timestamp=" + u.getTimestamp()
        + " sign=" + u.getSign() + "\n"));
    assertTrue(closed[0]);
  }
}
