// Stand-in for the publisher's overseas sign-in SDK: keeps its UI settings.
package com.talnora.os.control;

import android.util.Log;

public class Controls {

    private static final String TAG = "Controls";
    private static final Controls INSTANCE = new Controls();

    private boolean showGoogleRecommend;
    private String assignLanguage;

    public static Controls instance() {
        return INSTANCE;
    }

    public void setShowGoogleRecommend(boolean show) {
        showGoogleRecommend = show;
        Log.d(TAG, "setShowGoogleRecommend " + show);
    }

    public void setAssignLanguage(String language) {
        assignLanguage = language;
        Log.d(TAG, "setAssignLanguage " + language);
    }
}
