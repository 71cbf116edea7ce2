package com.facebook.widget;

/**
 * Stand-in for the Facebook dialog features.
 */
public enum j {
    SHARE_DIALOG
}
