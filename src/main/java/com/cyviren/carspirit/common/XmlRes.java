package com.cyviren.carspirit.common;

/**
 * Global names of XML resources, such as those in res/xml.
 */
public final class XmlRes {
    public static final int accessibility_config =
            2131099648;
    public static final int setting =
            2131099649;
}
