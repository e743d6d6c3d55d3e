/*
 * Checks how EfunConfigUtil reads settings from string resources set through ResActivity.with, and
 * how it turns a file path into a FileProvider content URI.
 */
package com.talnora.interfaces.util;

import static com.talnora.interfaces.ResActivity.*;
import static com.talnora.interfaces.util.EfunConfigUtil.*;
import static org.junit.Assert.*;

import com.talnora.interfaces.ResActivity;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EfunConfigUtilTest {
  ResActivity a = with();

  @Test
  public void marketCodeTrimmedAndUpperCased() {
    assertEquals("KR", getMarketCodeConfig(with("efun_market_code", " kr ")));
  }

  @Test
  public void autoLoginAndViolationOnlyOnYes() {
    assertFalse(isAutoLogin(a) || isViolation(a));
    // Only yes, in any case and with spaces around it, is expected to switch these on; Y is not.
    ResActivity y = with("isFastLogin", " yes ", "EFUN_VIOLATION", "YES");
    assertTrue(isAutoLogin(y) && isViolation(y));
    ResActivity n = with("isFastLogin", "Y", "EFUN_VIOLATION", "Y");
    assertFalse(isAutoLogin(n) || isViolation(n));
  }

  @Test
  public void contentUriThroughTheFileProvider() {
    // An empty path is expected to give null, and a file under filesDir/SGCQ to map to the
    // screenshots path of the app's fileprovider authority.
    assertNull(getContentUri(a, ""));
    String path = new File(a.getFilesDir(), "SGCQ/s.jpg").getPath();
    assertEquals("content://com.talnora.shengui.th.fileprovider/screenshots/s.jpg", getContentUri(a, path).toString());
  }

  @Test
  public void channelEnableAndPayFrom() {
    // Without the resources, the channel is off and pay-from falls back to efun.
    assertFalse(getChannelEnable(a));
    assertEquals("efun", getChannelPayFrom(a));
    ResActivity c = with("efunChannelEnable", "N", "efunChannelPayForm", "gp");
    assertTrue(getChannelEnable(c));
    assertEquals("gp", getChannelPayFrom(c));
  }
}
