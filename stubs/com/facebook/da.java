/*
 * Lifecycle hooks are empty in this stub, unlike the Facebook helper, which manages the session
 * through them; only share results are handled.
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.widget.FacebookDialog;
import com.facebook.widget.d;

/**
 * Stand-in for the Facebook lifecycle helper. It tracks the share dialog that is presented and
 * hands that call's activity result to the callback.
 */
public class da {

    private FacebookDialog.PendingCall pendingCall;

    public da(Activity activity, cp callback) {
    }

    public void a(Bundle savedInstanceState) {
    }

    public void a() {
    }

    public void b() {
    }

    public void b(Bundle outState) {
    }

    public void c() {
    }

    public void a(FacebookDialog.PendingCall pendingCall) {
        this.pendingCall = pendingCall;
    }

    public void a(int requestCode, int resultCode, Intent data, d callback) {
        FacebookDialog.PendingCall call = pendingCall;
        if (call == null || call.requestCode != requestCode) {
            return;
        }
        pendingCall = null;
        Bundle extras = data == null ? null : data.getExtras();
        if (resultCode == Activity.RESULT_OK) {
            callback.a(call, extras);
        } else {
            callback.a(call, new Exception("Share was cancelled or failed: " + resultCode), extras);
        }
    }
}
