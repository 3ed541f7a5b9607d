/*
 * Callback contract that receives an UpdateInfo object through onUpdateChecked.
 */
package com.cyviren.core;

public interface UpdateCheckListener {
    public void onUpdateChecked(UpdateInfo info);
}
