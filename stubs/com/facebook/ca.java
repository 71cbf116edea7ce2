package com.facebook;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the Facebook session. Sign-in is not rebuilt: opening the app's active session
 * only reports it as opened to the callback.
 */
public class ca {

    private static ca active;

    /**
     * Sets up the app's active session.
     */
    public static void a(Context context) {
        active = new ca();
    }

    /**
     * Opens the active session and reports its state.
     */
    public static void a(Activity activity, boolean allowLoginUi, cp callback) {
        callback.a(active, cu.OPENED, null);
    }

    public static ca i() {
        return active;
    }
}
