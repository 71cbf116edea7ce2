/*
 * Collects link, name, description and picture in one bundle that the built dialog sends.
 */
package com.facebook.widget;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Facebook share dialog's builder.
 */
public class h {

    private final Activity activity;
    private final Bundle params = new Bundle();

    public h(Activity activity) {
        this.activity = activity;
    }

    public h c(String link) {
        params.putString("link", link);
        return this;
    }

    public h a(String name) {
        params.putString("name", name);
        return this;
    }

    public h b(String description) {
        params.putString("description", description);
        return this;
    }

    public h d(String picture) {
        params.putString("picture", picture);
        return this;
    }

    public FacebookDialog a() {
        return new FacebookDialog(activity, params);
    }
}
