/*
 * Exercises the static account, payment, role-report and URL methods the engine calls on
 * MainActivity. Results are checked through LocalAccount, PlatformManager, a replaced purchase
 * plug and the log tags each SDK layer writes. start swaps in a new SDKManager before launching
 * and clears the log, so each test sees only its own calls. Tests idle the looper before checking,
 * except OpenUrl, which is checked without idling.
 */
package com.brimemex.saga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;

import com.brimemex.host.GameHost;
import com.eee.plat.PlatformManager;
import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.os.extra.IGoolgePruch;
import com.talnora.platform.login.comm.LocalAccount;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.sdk.entrance.EfunSDK;
import com.talnora.sdk.entrance.entity.EfunPayEntity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** The engine's account, payment, role info and web page calls into MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SdkJobsTest {

    private Activity game;

    /** Starts the game with a fresh SDKManager, as a new process has. */
    private void start() throws Exception {
        // SDKManager is held in a static field; a new instance built through reflection keeps
        // login state from an earlier test out of this one.
        ReflectionHelpers.setStaticField(SDKManager.class, "instance", ReflectionHelpers.callConstructor(SDKManager.class));
        game = GameHost.launch();
        // Clearing after launch keeps launch-time log lines out of the exact-match assertions.
        ShadowLog.clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String log(String tag) {
        // Joins messages with a newline after each, so no messages gives "" and one message gives
        // "msg\n".
        StringBuilder all = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            all.append(item.msg).append('\n');
        }
        return all.toString();
    }

    private void login() {
        MainActivity.login();
        idle();
    }

    @Test
    public void loginReportsTheSignedInAccount() throws Exception {
        start();
        login();

        LoginParameters account = LocalAccount.current(game);
        assertEquals(1, MainActivity.getLoginStatus());
        assertEquals(account.getUserId(), MainActivity.getUserId_2());
        // Both the token and the IMEI value come back as the account's sign, and the timestamp
        // comes back as its decimal string.
        assertEquals(account.getSign(), MainActivity.getToken());
        assertEquals(account.getTimestamp() + "", MainActivity.getTimeStamp());
        assertEquals(account.getSign(), MainActivity.getIMEI());
        // Exactly one message reached the engine.
        assertEquals("onSDKMessage(loginSuccess)\n", log("engine"));
    }

    @Test
    public void logoutSignsOutOrElseLogsIn() throws Exception {
        start();
        login();
        ShadowLog.clear();
        // While signed in, logout signs out: the status becomes 0 and no account is stored.
        MainActivity.logout();
        idle();
        assertEquals(0, MainActivity.getLoginStatus());
        assertNull(LocalAccount.current(game));
        assertEquals("onSDKMessage(logoutSuccess)\n", log("engine"));

        ShadowLog.clear();
        // While signed out, the same call logs in instead and reports loginSuccess.
        MainActivity.logout();
        idle();
        assertEquals(1, MainActivity.getLoginStatus());
        assertEquals("onSDKMessage(loginSuccess)\n", log("engine"));
    }

    @Test
    public void payIsAnsweredUnpaid() throws Exception {
        start();
        login();
        // The desc string lists server code, product id, role id, role name and role level,
        // separated by commas, as the defaults test below bears out.
        MainActivity.pay("order-1", 6f, "2005,pack1,77,Hero,30");
        idle();

        assertTrue(log("EfunChannelPay").contains("orderId=order-1 userId=" + MainActivity.getUserId_2() + " productId=pack1"));
        // The pay request logs the order, user and product, then the default channel's error line.
        assertEquals("google par Error\n", log("tag"));
    }

    @Test
    public void payWithTheThirdPartyMarkerGoesToTheThirdPlatform() throws Exception {
        // The marker sits in lib beside the files directory and must exist before start, so launch
        // picks it up.
        File lib = new File(RuntimeEnvironment.getApplication().getFilesDir().getParentFile(), "lib");
        lib.mkdirs();
        new File(lib, "libmark3rdpay.so").createNewFile();
        start();
        login();
        MainActivity.pay("order-1", 6f, "2005,pack1,77,Hero,30");
        idle();

        assertTrue(log("EfunChannelPay").contains("channel=third_platform orderId=order-1"));
        assertEquals("3rd par Error\n", log("tag"));
    }

    @Test
    public void payBeforeLoginIsDropped() throws Exception {
        start();
        MainActivity.pay("order-1", 6f, "2005,pack1,77,Hero,30");
        idle();

        // Without a login, the SDK logs its log-in-first message under the tag "efun", and neither
        // the channel nor the purchase is reached.
        assertTrue(log("efun").contains("请先进行登录操作"));
        assertEquals("", log("EfunChannelPay") + log("tag"));
    }

    @Test
    public void payFillsMissingDescFieldsWithDefaults() throws Exception {
        start();
        login();
        // A one-element array is used because the anonymous stub can only write through an
        // effectively final variable.
        final EfunPayEntity[] paid = new EfunPayEntity[1];
        Object pay = ReflectionHelpers.getField(EfunSDK.getInstance(), "mEfunPay");
        // Replaces the purchase plug inside the SDK's pay object with a stub that only captures
        // the entity it is handed.
        ReflectionHelpers.setField(pay, "googlePruch", new IGoolgePruch() {
            @Override
            public void initGooglePurchPlugBean(EfunCommandCallBack c, Activity a, String g, String p, String u) {
            }

            @Override
            public void pay(Activity activity, EfunPayEntity entity) {
                paid[0] = entity;
            }
        });
        // Only the server code is given, so the remark holds the order id and the missing fields
        // become Saga, 0, SagaRole and 1.
        MainActivity.pay("order-2", 6f, "2005");
        idle();

        EfunPayEntity e = paid[0];
        assertEquals("order-2 2005 Saga 0 SagaRole 1", e.getRemark() + " " + e.getServerCode() + " " + e.getProductId()
                + " " + e.getRoleId() + " " + e.getRoleName() + " " + e.getRoleLevel());
    }

    /** Submits role info as the engine does and returns the event the market's tracker got ("" for none). */
    private static String submit(String type, String level, String vip) {
        ShadowLog.clear();
        MainActivity.submitUserInfo(type, "77", "Hero", level, "2005", "Zone", "Party", vip, "0", "0");
        idle();
        String ads = log("EfunKrAdsUtils");
        // The tracker logs "trackEvent <name>/...", so the name is the text between that prefix
        // and the first slash; for example, "trackEvent Lv6/..." gives Lv6.
        String event = ads.isEmpty() ? "" : ads.substring("trackEvent ".length(), ads.indexOf('/'));
        // The analytics log must name the same event, so either both trackers got it or neither
        // did.
        assertEquals(event, log("EfunFirebaseAnalytics").replaceAll("logEvent (\\S+) .*\n", "$1"));
        return event;
    }

    @Test
    public void roleInfoSendsItsTrackingEvent() throws Exception {
        start();
        assertEquals("rl", submit("ResourceLoaded", "1", "0"));
    }

    @Test
    public void levelAndVipEventsGoOnlyAtTheirLevels() throws Exception {
        start();
        // Level events exist only for 6, 9, 14, 15, 20 and 25, and VIP events only for 3, 8 and
        // 14.
        for (String level : new String[] {"6", "9", "14", "15", "20", "25"}) {
            assertEquals("Lv" + level, submit("LevelChange", level, "0"));
        }
        for (String vip : new String[] {"3", "8", "14"}) {
            assertEquals("VIP" + vip, submit("VIPLevelChange", "1", vip));
        }
        assertEquals("fr", submit("FirstRecharge", "1", "0"));
        // Other levels and unknown types send nothing, to the tracker or the platform.
        assertEquals("", submit("LevelChange", "7", "0") + submit("LevelChange", "06", "0")
                + submit("VIPLevelChange", "1", "4") + submit("Unknown", "6", "3"));
        // "06" sends nothing where "6" sends Lv6, which shows the level is not matched by its
        // numeric value. None of these role reports reaches the platform log either.
        assertEquals("", log("PlatformManager"));
    }

    @Test
    public void platformStatusFollowsRoleAndLifecycle() throws Exception {
        start();
        PlatformManager platform = PlatformManager.getInstance();
        // Each role event sets the platform status beside it. The three login events also record
        // role id 77, and the two quit events clear it.
        String[] types = {"Login", "LoginChangeServer", "LoginChangeRole", "QuitToLogin", "QuitToRoleChose"};
        int[] statuses = {1, 7, 8, 2, 3};
        for (int i = 0; i < types.length; i++) {
            assertEquals("", submit(types[i], "6", "3"));
            assertEquals(types[i], statuses[i], platform.getStatus());
            // The type is the assertion message, so a failure names the event.
            assertEquals(types[i], i < 3 ? "77" : null, platform.getRoleId());
        }

        // Lifecycle callbacks set the platform status too: stop gives 4, restart 5 and destroy 6.
        Instrumentation instrumentation = new Instrumentation();
        instrumentation.callActivityOnStop(game);
        assertEquals(4, platform.getStatus());
        instrumentation.callActivityOnRestart(game);
        assertEquals(5, platform.getStatus());
        instrumentation.callActivityOnDestroy(game);
        assertEquals(6, platform.getStatus());
    }

    @Test
    public void startWebViewOpensThePageThroughTheMarket() throws Exception {
        start();
        MainActivity.StartWebView("https://example.com/notice");
        idle();

        // The page opens through the market's web-view method, which here ends in an ACTION_VIEW
        // intent for the same URL.
        assertTrue(log("EfunManager").contains("efunOpenWebViewWithOtherUrl"));
        Intent view = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/notice", view.getDataString());
    }

    @Test
    public void openUrlStartsAViewIntentOrOnlyLogs() throws Exception {
        start();
        // OpenUrl starts its intent synchronously, so no idle is needed.
        MainActivity.OpenUrl("https://example.com/shop");
        Intent view = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/shop", view.getDataString());

        shadowOf(game).clearNextStartedActivities();
        // checkActivities(true) makes startActivity throw ActivityNotFoundException when nothing
        // handles the intent, as with the made-up scheme below. OpenUrl catches it and only logs
        // the exception's name.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainActivity.OpenUrl("nothing:opens-this");
        assertNull(shadowOf(game).getNextStartedActivity());
        assertEquals("ActivityNotFoundException\n", log("openUrl"));
    }
}
