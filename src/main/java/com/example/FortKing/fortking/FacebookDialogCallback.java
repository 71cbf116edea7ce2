/*
 * Result listener that facebook hands to uiHelper in onActivityResult. It only logs under the tag
 * "Activity": one overload logs the exception's text, the other a plain success message, and
 * neither changes any state.
 */
package com.example.FortKing.fortking;

import android.os.Bundle;
import android.util.Log;

import com.facebook.widget.FacebookDialog;

class FacebookDialogCallback implements com.facebook.widget.d {
    final facebook facebook;

    FacebookDialogCallback(facebook facebook) {
        this.facebook = facebook;
    }

    @Override
    public void a(FacebookDialog.PendingCall pendingCall, Exception error,
                     Bundle data) {
        Log.e("Activity", String.format("Error: %s", error.toString()));
    }

    @Override
    public void a(FacebookDialog.PendingCall pendingCall, Bundle data) {
        Log.i("Activity", "Success!");
    }
}
