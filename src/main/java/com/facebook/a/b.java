/*
 * Holds fixed integer resource identifiers, one per constant, for the resources the constant names
 * refer to; they are compile-time constants that other code can read directly.
 */
package com.facebook.a;

public final class b
{
    public static final int com_facebook_blue = 2131230723;
    public static final int com_facebook_loginview_text_color = 2131230724;
    public static final int com_facebook_picker_search_bar_background = 2131230725;
    public static final int com_facebook_picker_search_bar_text = 2131230726;
    public static final int com_facebook_usersettingsfragment_connected_shadow_color = 2131230727;
    public static final int com_facebook_usersettingsfragment_connected_text_color = 2131230728;
    public static final int com_facebook_usersettingsfragment_not_connected_text_color = 2131230729;
}
