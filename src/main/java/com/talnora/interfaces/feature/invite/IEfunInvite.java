/*
 * Invitation feature contract: the ILifeCircle lifecycle plus one call that starts an invite.
 */
package com.talnora.interfaces.feature.invite;

import android.app.Activity;

import com.talnora.interfaces.common.ILifeCircle;
import com.talnora.sdk.entrance.entity.EfunInvitationEntity;

public interface IEfunInvite extends ILifeCircle {

    void invite(Activity activity, EfunInvitationEntity entity);
}
