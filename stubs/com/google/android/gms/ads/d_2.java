package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's request builder. The request carries no targeting, so the
 * builder itself is the request it builds.
 */
public final class d_2 {

    public d_2 a() {
        return this;
    }
}
