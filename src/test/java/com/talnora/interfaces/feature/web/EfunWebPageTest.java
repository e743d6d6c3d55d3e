/*
 * Checks the web page feature under Robolectric. The Korean EfunWebPage hands a URL to another
 * activity, shows the permission pop-up for POP_WINDOW pages that have no URL, and asks
 * EfunManager for a URL by type name. EfunWebPageDefault shows the URL in a WebView dialog and
 * calls back when the dialog closes. got collects what the callbacks deliver.
 */
package com.talnora.interfaces.feature.web;

import static com.talnora.interfaces.ResActivity.*;
import static com.talnora.sdk.entrance.entity.EfunWebPageEntity.EfunWebPageType.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.talnora.interfaces.ResActivity;
import com.talnora.interfaces.feature.web.impl.EfunWebPageDefault;
import com.talnora.sdk.entrance.entity.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EfunWebPageTest {
  ResActivity a = with();
  EfunWebPage web = new EfunWebPage();
  List<String> got = new ArrayList<>();

  @Test
  public void krOpensTheUrl() {
    web.openWebView(a, new EfunWebPageEntity("r", "s", "http://u"));
    // The URL is expected as the data of the started intent rather than loaded in a WebView.
    assertEquals("http://u", shadowOf(a).getNextStartedActivity().getDataString());
  }

  @Test
  public void krWithoutUrlOnlyPopWindowShowsThePopUp() {
    web.openWebView(a, new EfunWebPageEntity(DEFAULT, () -> got.add("f")));
    // A DEFAULT page without a URL is expected to do nothing and not call back.
    assertTrue(got.isEmpty());
    web.openWebView(a, new EfunWebPageEntity(POP_WINDOW, () -> got.add("f")));
    assertEquals("popupPermissionDialog\n", log("PermissionDialog"));
    assertEquals(asList("f"), got);
  }

  @Test
  public void krUrlWithSwitch() {
    web.getUrlWidthSwitch(a, new EfunGetURLBySwitchEntity("t", got::add));
    assertEquals("efunGetUrlWidthTypeName typeName=t\n", log("EfunManager"));
    assertEquals(asList(""), got);
  }

  @Test
  public void defaultShowsThePageAndReportsTheClose() {
    EfunWebPageDefault d = new EfunWebPageDefault();
    d.openWebView(a, new EfunWebPageEntity(POP_WINDOW, () -> got.add("f")));
    assertNull(ShadowDialog.getLatestDialog());
    EfunWebPageEntity e = new EfunWebPageEntity("http://u");
    e.setCallback(() -> got.add("f"));
    d.openWebView(a, e);
    Dialog g = ShadowDialog.getLatestDialog();
    WebView v = (WebView) ((ViewGroup) g.findViewById(android.R.id.content)).getChildAt(0);
    assertEquals("http://u", shadowOf(v).getLastLoadedUrl());
    g.dismiss();
    // Dialog delivers its dismiss listener through a message on the main looper, so the looper has
    // to run before the callback shows up in got.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(asList("f"), got);
  }
}
