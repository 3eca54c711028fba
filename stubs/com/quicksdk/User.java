/*
 * Stand-in for the QuickSDK channel SDK, which no registry serves. Not the real SDK: it lets the
 * app run without the channel's sign-in and billing services.
 */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

/** Sign-in, as one guest account, and the role reports of the game. */
public class User {
    private static final User instance = new User();

    private final String guestId = UUID.randomUUID().toString().substring(0, 8);
    private GameRoleInfo lastRoleInfo;
    private boolean lastIsCreate;

    public static User getInstance() {
        return instance;
    }

    /** Signs in the guest account with a new token; fails before a successful init. */
    public void login(Activity activity) {
        if (!Sdk.getInstance().isInitialized()) {
            QuickSDK.getInstance().getLoginNotifier().onFailed("the SDK is not initialized", "");
            return;
        }
        // Signs in at once with no login screen, unlike the real SDK.
        UserInfo guest = new UserInfo("guest-" + guestId, "Guest " + guestId, UUID.randomUUID().toString());
        QuickSDK.getInstance().getLoginNotifier().onSuccess(guest);
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
        lastRoleInfo = roleInfo;
        lastIsCreate = isCreate;
    }

    public GameRoleInfo getLastRoleInfo() {
        return lastRoleInfo;
    }

    public boolean isLastCreate() {
        return lastIsCreate;
    }
}
