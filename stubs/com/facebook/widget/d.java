package com.facebook.widget;

import android.os.Bundle;

/**
 * Stand-in for the Facebook share dialog's result callback.
 */
public interface d {
    void a(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data);

    void a(FacebookDialog.PendingCall pendingCall, Bundle data);
}
