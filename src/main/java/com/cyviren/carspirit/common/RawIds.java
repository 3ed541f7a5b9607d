/*
 * Names thirteen int constants, numbered consecutively in name order from 2131165184 to
 * 2131165196, for other code to refer to by name. As compile-time constants, their values are
 * inlined into each class that reads them.
 */
package com.cyviren.carspirit.common;

public final class RawIds {
    public static final int camera_click = 2131165184;
    public static final int no_action_sound_effect = 2131165185;
    public static final int notification_error_alert = 2131165186;
    public static final int notification_incoming_message = 2131165187;
    public static final int notification_recognition_error = 2131165188;
    public static final int notification_recognition_success = 2131165189;
    public static final int notification_start_voice_record = 2131165190;
    public static final int notification_stop_voice_record = 2131165191;
    public static final int notification_switch_from_headset = 2131165192;
    public static final int notification_switch_to_headset = 2131165193;
    public static final int notification_toggle_screen = 2131165194;
    public static final int silence_1sec = 2131165195;
    public static final int start_record_5sec = 2131165196;
}
