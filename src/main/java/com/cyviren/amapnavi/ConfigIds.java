/*
 * Holds fixed integer resource identifiers; QuickNavigationMapActivity reads array_china_province
 * to get the province names it strips from addresses.
 */
package com.cyviren.amapnavi;

public final class ConfigIds {


    ////////////// Application Options /////////////////
    public static final int option_default_navi_mode = 2131427331;
    public static final int option_default_voice_record_mic = 2131427332;

    ////////////////// String Array Resources ////////////////
    public static final int array_china_province = 2131427328;
}
