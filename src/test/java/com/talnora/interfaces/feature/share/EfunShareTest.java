/*
 * Tests EfunShare.share routing by EfunShareType. cb records "ok" or "fail" in got, and SDK calls
 * are read back from log tags. e() fixes the link, picture URL, caption, description and download
 * text, and varies only the type, local picture path and local flag. The EFUN_SHARE_LINE channel
 * needs an installed package, found through the Robolectric package manager, and reports success
 * only through onActivityResult with request code 3684.
 */
package com.talnora.interfaces.feature.share;

import static com.talnora.interfaces.ResActivity.*;
import static com.talnora.sdk.entrance.constant.EfunShareType.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import com.talnora.interfaces.ResActivity;
import com.talnora.sdk.callback.EfunShareCallback;
import com.talnora.sdk.entrance.constant.EfunShareType;
import com.talnora.sdk.entrance.entity.EfunShareEntity;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EfunShareTest {
  ResActivity a = with();
  EfunShare share = new EfunShare();
  List<String> got = new ArrayList<>();
  EfunShareCallback cb = new EfunShareCallback() {
    public void onShareSuccess(Bundle b) { got.add("ok"); }
    public void onShareFail(Bundle b) { got.add("fail"); }
  };

  EfunShareEntity e(EfunShareType t, String pic, boolean local) {
    return new EfunShareEntity(t, "http://l", "http://p", "c", "d", pic, "dl", local, null, "s", "r", cb);
  }

  @Test
  public void facebookReportsSuccess() {
    share.share(a, e(EFUN_SHARE_FACEBOOK, null, false));
    share.share(a, e(EFUN_SHARE_FACEBOOK, null, true));
    // The facebook share reports success whether the local flag is false or true.
    assertEquals(asList("ok", "ok"), got);
    assertTrue(log("EfunFacebookProxy").contains("fbShare caption=c description=d linkUrl=http://l pictureUrl=http://p"));
    assertTrue(log("EfunKrAdsUtils").startsWith("trackEvent fb_share/fb_share"));
  }

  @Test
  public void kakaoSharesWithDownload() {
    share.share(a, e(EFUN_SHARE_KAKAO, null, false));
    assertEquals("efunKakaoShareWidthDownload desc=d url=http://l downloadTxt=dl\n", log("EfunManager"));
    assertTrue(log("EfunKrAdsUtils").startsWith("trackEvent kakao_share/kakao_share"));
  }

  @Test
  public void lineNeedsTheAppAndResult3684ReportsSuccess() {
    // Without the package installed, a toast is shown and no activity starts.
    share.share(a, e(EFUN_SHARE_LINE, null, false));
    assertEquals("The app is not installed", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(a).getNextStartedActivity());
    PackageInfo p = new PackageInfo();
    p.packageName = "jp.naver.line.android";
    shadowOf(a.getPackageManager()).installPackage(p);
    share.share(a, e(EFUN_SHARE_LINE, null, false));
    assertEquals("line://msg/text/d http://l", shadowOf(a).getNextStartedActivity().getDataString());
    // Request code 3684 with result 0 must report success through cb.
    share.onActivityResult(a, 3684, 0, null);
    assertEquals(asList("ok"), got);
    // A picture path switches to the image form, with the path appended as is, so "/x.png" yields
    // a double slash.
    share.share(a, e(EFUN_SHARE_LINE, "/x.png", false));
    assertEquals("line://msg/image//x.png", shadowOf(a).getNextStartedActivity().getDataString());
  }

  @Test
  public void shouldShareWithType() {
    // Facebook is always shareable; kakao is not in this setup, and line only after its package is
    // installed.
    assertTrue(share.shouldShareWithType(a, EFUN_SHARE_FACEBOOK));
    assertFalse(share.shouldShareWithType(a, EFUN_SHARE_KAKAO) || share.shouldShareWithType(a, EFUN_SHARE_LINE));
    PackageInfo p = new PackageInfo();
    p.packageName = "jp.naver.line.android";
    shadowOf(a.getPackageManager()).installPackage(p);
    assertTrue(share.shouldShareWithType(a, EFUN_SHARE_LINE));
  }
}
