/*
 * Checks that EfunInviteFacebook.invite chooses its entry by the efunLanguage string. With no
 * override, it tracks a share event and calls the entry logged under EfunFaceBookInviteEntry with
 * ko_KR and a tag. With en_US, it calls the entry logged under EfunFBInviteEntry instead. The
 * close counter shows that only the second path runs the entity's callback.
 */
package com.talnora.interfaces.feature.invite.impl;

import static com.talnora.interfaces.ResActivity.*;
import static org.junit.Assert.*;

import com.talnora.sdk.entrance.entity.EfunInvitationEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EfunInviteFacebookTest {

  @Test
  public void koreanAndOtherLanguages() {
    int[] closed = {0};
    EfunInvitationEntity e = new EfunInvitationEntity("u", "s", "r", "n", b -> closed[0]++);
    EfunInviteFacebook f = new EfunInviteFacebook();
    f.invite(with(), e);
    assertTrue(log("EfunKrAdsUtils").startsWith("trackEvent fb_share/fb_share"));
    assertEquals("startFbInvite userId=u language=ko_KR roleId=r roleName=n serverCode=s tag=efun022\n",
        log("EfunFaceBookInviteEntry"));
    // The ko_KR path has not called the close callback.
    assertEquals(0, closed[0]);
    f.invite(with("efunLanguage", "en_US"), e);
    assertEquals("startFbInvite userId=u language=en_US roleId=r roleName=n serverCode=s message=null\n",
        log("EfunFBInviteEntry"));
    assertEquals(1, closed[0]);
  }
}
