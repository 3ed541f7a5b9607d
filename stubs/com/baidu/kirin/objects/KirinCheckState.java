/* Stand-in for the Baidu update-check SDK (kirin): the outcomes of an update check. */
package com.baidu.kirin.objects;

public enum KirinCheckState {
    ALREADY_UP_TO_DATE,
    ERROR_CHECK_VERSION,
    NEWER_VERSION_FOUND
}
