/*
 * Checks which tracking back ends each tracker passes an event to, by reading what the stubbed
 * publisher modules log under their tags. ResActivity.with builds the activity, either bare or
 * with the given resource pairs. flags is expected to turn on the Facebook and Firebase paths, and
 * red is the event expected to sync the role.
 */
package com.talnora.interfaces.feature.track;

import static com.talnora.interfaces.ResActivity.*;
import static org.junit.Assert.*;

import com.talnora.interfaces.ResActivity;
import com.talnora.interfaces.feature.track.impl.*;
import com.talnora.sdk.entrance.entity.EfunTrackingEventEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EfunTrackTest {
  ResActivity a = with();
  ResActivity flags = with("efunFbEvent", "Y", "efunFirebase", "y");
  /**
   * The arguments run userId, serverCode, roleId, roleName, roleLevel, event, child event, as the
   * Korean ads log line in the first test spells out.
   */
  EfunTrackingEventEntity red = new EfunTrackingEventEntity("u", "s", "r", "n", "1", "RedPeople_Event", "c", null);

  @Test
  public void krTracksParentAndChild() {
    new EfunTrack().trackingEvent(a, new EfunTrackingEventEntity("u", "s", "r", "n", "1", "pe", "ce", null));
    assertEquals("trackEvent pe/ce userId=u serverCode=s roleId=r roleName=n roleLevel=1\n", log("EfunKrAdsUtils"));
    assertTrue(log("EfunFirebaseAnalytics").startsWith("logEvent pe "));
  }

  @Test
  public void defaultTracker() {
    EfunTrackDefault d = new EfunTrackDefault();
    // Empty and null events are expected to reach no back end, so only lv appears in the AppsFlyer
    // log, and Facebook and Firebase stay silent.
    d.trackingEvent(a, new EfunTrackingEventEntity(""));
    d.trackingEvent(a, null);
    d.trackingEvent(a, new EfunTrackingEventEntity("lv"));
    assertEquals("addGameTrackingEvent lv\n", log("EfunAF"));
    assertEquals("", log("EfunFacebookProxy") + log("EfunFirebaseAnalytics"));
    d.trackingEvent(flags, new EfunTrackingEventEntity("up"));
    assertEquals("trackingEvent up\n", log("EfunFacebookProxy"));
    assertTrue(log("EfunFirebaseAnalytics").startsWith("logEvent up "));
    d.trackingEvent(a, red);
    assertEquals("synchronizeRole userId=u serverCode=s\n", log("RedPersonHelper"));
    assertEquals(2, log("EfunAF").split("\n").length);
  }

  @Test
  public void twTracker() {
    EfunTrackTW tw = new EfunTrackTW();
    tw.trackingEvent(a, red);
    assertEquals("synchronizeRole userId=u serverCode=s\n", log("RedPersonHelper"));
    assertEquals("", log("EfunFirebaseAnalytics"));
    tw.trackingEvent(flags, new EfunTrackingEventEntity("x"));
    assertTrue(log("EfunFirebaseAnalytics").startsWith("logEvent x "));
  }

  @Test
  public void resumeAndPauseReachFacebook() {
    EfunTrack t = new EfunTrack();
    t.onResume(a);
    t.onPause(a);
    assertEquals("activateApp\ndeactivateApp\n", log("EfunFacebookProxy"));
  }
}
