/*
 * Mirrors the app's R.anim animation resource ids as public static final int fields, each named
 * exactly like the resource it copies, so other code can write AnimationResources.x in place of
 * R.anim.x. The values are ids only; turning one into a running animation is left to callers.
 * Several come in show and dismiss pairs for one element: left bar, alert dialog, help dialog,
 * edit top bar and edit bottom bar.
 */
package com.cyviren.carspirit.common;

public final class AnimationResources {
    public static final int left_bar_show_effect = R.anim.left_bar_show_effect;
    public static final int left_bar_dismiss_effect = R.anim.left_bar_dismiss_effect;
    public static final int alert_message_dialog_show_effect = R.anim.alert_message_dialog_show_effect;
    public static final int alert_message_dialog_dismiss_effect = R.anim.alert_message_dialog_dismiss_effect;
    public static final int help_message_change_effect = R.anim.help_message_change_effect;
    public static final int help_dialog_show_effect = R.anim.help_dialog_show_effect;
    public static final int help_dialog_dismiss_effect = R.anim.help_dialog_dismiss_effect;
    public static final int fadein = R.anim.fadein;
    public static final int fadeout = R.anim.fadeout;
    public static final int cycle_interpolator = R.anim.cycle_interpolator;
    public static final int edit_bottom_bar_show_effect = R.anim.edit_bottom_bar_show_effect;
    public static final int edit_bottom_bar_dismiss_effect = R.anim.edit_bottom_bar_dismiss_effect;
    public static final int edit_top_bar_show_effect = R.anim.edit_top_bar_show_effect;
    public static final int edit_top_bar_dismiss_effect = R.anim.edit_top_bar_dismiss_effect;
    public static final int slide_right = R.anim.slide_right;
}
