/*
 * Exposes the app's R.array resource ids as public static final int fields named exactly like the
 * arrays they copy. The values are only ids; reading each array's contents is left to the callers.
 */
package com.cyviren.carspirit.common;

public final class OptionResources {
    public static final int array_china_province = R.array.array_china_province;
    public static final int array_support_music_format = R.array.array_support_music_format;
    public static final int option_default_download_song_count = R.array.option_default_download_song_count;
    public static final int option_default_navi_mode = R.array.option_default_navi_mode;

    public static final int option_default_voice_record_mic = R.array.option_default_voice_record_mic;
    public static final int option_enable_disable = R.array.option_enable_disable;

    public static final int shortcut_name = R.array.shortcut_name;
    public static final int spinner_dvr_file_type = R.array.spinner_dvr_file_type;
}
