/*
 * Tests the login implementations through got, which the login, logout and setting callbacks fill
 * with codes or markers, and through logged SDK calls. EfunLogin delegates to an implementation it
 * creates and keeps in mEfunLogin, while EfunLoginTW and EfunLoginAE are called directly.
 * EfunLoginFactory maps the efun_market_code resource to a class. JUnit builds new fields for each
 * test, so got starts empty every time.
 */
package com.talnora.interfaces.feature.login;

import static com.talnora.interfaces.ResActivity.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.efuntw.platform.entrance.impl.OnEfunPageCloseCallBack;
import com.talnora.interfaces.ResActivity;
import com.talnora.interfaces.feature.login.impl.*;
import com.talnora.os.sdk.phone.OnEfunBindPhoneStateCallback;
import com.talnora.platform.login.comm.LocalAccount;
import com.talnora.sdk.entrance.entity.*;
import java.lang.reflect.Proxy;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class EfunLoginTest {
  ResActivity a = with();
  List<Object> got = new ArrayList<>();
  EfunLoginEntity login = new EfunLoginEntity(p -> got.add(p.getCode()));
  EfunLogoutEntity logout = new EfunLogoutEntity(() -> got.add("out"));
  EfunSettingEntity setting = new EfunSettingEntity((c, d) -> got.add(c));

  @Test
  public void krThroughEfunLogin() {
    EfunLogin l = new EfunLogin();
    l.login(a, login);
    l.logout(a, logout);
    l.userCenter(a, new EfunUserCenterEntity("r", "n", "s", "v", () -> got.add("uc")));
    l.bindPhone(a, new EfunBindPhoneEntity("r", "s"));
    l.systemSetting(a, setting);
    l.restartGame(a, login);
    // "1000" comes from login and again from restartGame; bindPhone and systemSetting add nothing
    // here.
    assertEquals(asList("1000", "out", "uc", "1000"), got);
    assertTrue(log("EfunManager").contains("BindPhoneNumberActivityWebView serverCode=s roleId=r"));
  }

  @Test
  public void tw() {
    EfunLoginTW tw = new EfunLoginTW();
    tw.login(a, login);
    tw.logout(a, logout);
    tw.systemSetting(a, setting);
    // TW adds "1000" on login and 1 from settings, but no "out" on logout, and no account remains
    // afterwards.
    assertEquals(asList("1000", 1), got);
    assertNull(LocalAccount.current(a));
    tw.bindPhone(a, new EfunBindPhoneEntity(new OnEfunPageCloseCallBack() {}));
    // With the page callback, bindPhone logs nothing unless integrate_platform is "y".
    assertEquals("", log("PlatformManager"));
    tw.bindPhone(with("integrate_platform", "y"), new EfunBindPhoneEntity(new OnEfunPageCloseCallBack() {}));
    assertEquals("startPersionPage\n", log("PlatformManager"));
    tw.bindPhone(a, new EfunBindPhoneEntity("u", new OnEfunBindPhoneStateCallback() {}));
    assertEquals("checkBainPhone userId=u\n", log("EfunCheckBindPhone"));
  }

  @Test
  public void ae() {
    EfunLoginAE ae = new EfunLoginAE();
    ae.login(a, login);
    ae.logout(a, logout);
    ae.systemSetting(a, setting);
    // AE reports login, logout and the settings code 1.
    assertEquals(asList("1000", "out", 1), got);
    assertTrue(log("Controls").contains("setAssignLanguage ko_KR"));
  }

  @Test
  public void refusesOffMainThreadAndForwardsResultToLastImpl() throws Exception {
    EfunLogin l = new EfunLogin();
    // A login from a background thread must not run; the refusal is a toast posted to the main
    // looper, hence the idle.
    Thread t = new Thread(() -> l.login(a, login));
    t.start();
    t.join();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(got.isEmpty());
    assertEquals("Please call the SDK on the main thread", ShadowToast.getTextOfLatestToast());
    // A result that arrives before any login has no implementation to forward to and must not
    // throw.
    l.onActivityResult(a, 1, 2, null);
    l.login(a, login);
    assertTrue(ReflectionHelpers.getField(l, "mEfunLogin") instanceof EfunLoginKR);
    // The proxy records the method name followed by its second argument, the request code, so
    // forwarding request 7 adds "onActivityResult7".
    ReflectionHelpers.setField(l, "mEfunLogin", Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class[] {IEfunLogin.class}, (p, m, x) -> got.add(m.getName() + x[1])));
    l.onActivityResult(a, 7, 0, null);
    assertEquals(asList("1000", "onActivityResult7"), got);
  }

  @Test
  public void marketCodePicksTheClassAndUnknownFails() {
    // "ht" gives EfunLoginTW and "AE" gives EfunLoginAE; an unknown code throws a RuntimeException
    // with the configured message.
    assertTrue(new EfunLoginFactory().create(with("efun_market_code", "ht")) instanceof EfunLoginTW);
    assertTrue(new EfunLoginFactory().create(with("efun_market_code", "AE")) instanceof EfunLoginAE);
    try {
      new EfunLoginFactory().create(with("efun_market_code", "XX"));
      fail();
    } catch (RuntimeException e) {
      assertEquals("配置有误！！", e.getMessage());
    }
  }
}
