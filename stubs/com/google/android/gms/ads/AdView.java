package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ad service's banner: a plain view that the layout inflates. There is no ad
 * server to load from, so a request is taken and nothing is shown.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes the ad request built by d_2.
     */
    public void a(d_2 request) {
    }
}
