/*
 * Checks that EfunCafe.cafeHome initializes the cafe SDK and then opens the page matching the
 * entity type, reading the calls back from the "Glink" log tag. A home entity ends in startHome,
 * an image entity in startImageWrite with its URL, and a video entity in startVideoWrite with its
 * path.
 */
package com.talnora.interfaces.feature.cafe;

import static com.talnora.interfaces.ResActivity.*;
import static com.talnora.sdk.entrance.entity.EfunCafeEntity.EfunCafeType.*;
import static org.junit.Assert.*;

import com.talnora.sdk.entrance.entity.EfunCafeEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EfunCafeTest {

  @Test
  public void opensHomeImageAndVideoWrite() {
    EfunCafe c = new EfunCafe();
    // The same initialization block, with role "r" passed to syncGameUserId, comes before each of
    // the three page calls.
    String init = "init clientId=saga cafeId=0\nsyncGameUserId r\nsetUseVideoRecord true\n"
        + "setOnRecordFinishListener\nsetOnWidgetScreenshotClickListener\n";
    c.cafeHome(with(), new EfunCafeEntity(EFUN_CAFE_HOME, "r", null, null));
    c.cafeHome(with(), new EfunCafeEntity(EFUN_CAFE_IMAGE, "r", "http://i", null));
    c.cafeHome(with(), new EfunCafeEntity(EFUN_CAFE_VIDEO, "r", null, "/v.mp4"));
    assertEquals(init + "startHome\n" + init + "startImageWrite http://i\n" + init + "startVideoWrite /v.mp4\n",
        log("Glink"));
  }
}
