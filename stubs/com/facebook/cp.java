package com.facebook;

/**
 * Stand-in for the Facebook session's status callback.
 */
public interface cp {
    void a(ca session, cu state, Exception exception);
}
