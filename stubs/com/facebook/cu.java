package com.facebook;

/**
 * Stand-in for the Facebook session's states.
 */
public enum cu {
    OPENED,
    OPENED_TOKEN_UPDATED
}
