// Stand-in for the publisher's account service: one local account in SharedPreferences, shared by every market's sign-in.
package com.talnora.platform.login.comm;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.talnora.platform.login.comm.bean.LoginParameters;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class LocalAccount {

    private static final String TAG = "LocalAccount";
    private static final String CODE_SUCCESS = "1000";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("local_account", Context.MODE_PRIVATE);
    }

    /**
     * Signs the account in: its id is made on the first sign-in and kept, the timestamp (seconds)
     * is now and the sign is the SHA-256 hex of id + timestamp.
     */
    public static LoginParameters signIn(Context context) {
        SharedPreferences prefs = prefs(context);
        String userId = prefs.getString("userId", null);
        if (userId == null) {
            userId = UUID.randomUUID().toString();
        }
        long timestamp = System.currentTimeMillis() / 1000;
        String sign = sha256(userId + timestamp);
        prefs.edit()
                .putString("userId", userId)
                .putLong("timestamp", timestamp)
                .putString("sign", sign)
                .putBoolean("signedIn", true)
                .apply();
        Log.d(TAG, "signIn " + userId + " at " + timestamp);
        return new LoginParameters(CODE_SUCCESS, userId, sign, timestamp);
    }

    /**
     * The signed-in user, or null.
     */
    public static LoginParameters current(Context context) {
        SharedPreferences prefs = prefs(context);
        if (!prefs.getBoolean("signedIn", false)) {
            return null;
        }
        return new LoginParameters(CODE_SUCCESS, prefs.getString("userId", null),
                prefs.getString("sign", null), prefs.getLong("timestamp", 0));
    }

    /**
     * Keeps the id, so the next sign-in is the same account.
     */
    public static void signOut(Context context) {
        prefs(context).edit().putBoolean("signedIn", false).apply();
        Log.d(TAG, "signOut");
    }

    private static String sha256(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
