package com.facebook.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the Facebook share dialog. It hands the share to an installed app through the
 * share intent below, when one can take it.
 */
public class FacebookDialog {

    public static final String ACTION_SHARE = "com.facebook.widget.SHARE";
    static final int REQUEST_CODE = 1;

    /**
     * A presented share, waiting for its activity result.
     */
    public static class PendingCall {
        public final int requestCode;

        PendingCall(int requestCode) {
            this.requestCode = requestCode;
        }
    }

    private final Activity activity;
    private final Bundle params;

    FacebookDialog(Activity activity, Bundle params) {
        this.activity = activity;
        this.params = params;
    }

    /**
     * Whether an installed app can take the share intent.
     */
    public static boolean a(Context context, j... features) {
        return context.getPackageManager().resolveActivity(new Intent(ACTION_SHARE), 0) != null;
    }

    /**
     * Starts the share intent for a result and returns the call that waits for it.
     */
    public PendingCall a() {
        activity.startActivityForResult(new Intent(ACTION_SHARE).putExtras(params), REQUEST_CODE);
        return new PendingCall(REQUEST_CODE);
    }
}
