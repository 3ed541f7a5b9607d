/*
 * Negative button of the off-Wi-Fi download dialog shown by downloadCity; it leaves the city
 * untouched while the dialog closes.
 */
package com.cyviren.amapnavi.sdknavi;

import android.content.DialogInterface;

class NoWifiCancelListener implements android.content.DialogInterface.OnClickListener
{
  final OfflineMapFragment fragment;
  
  NoWifiCancelListener(OfflineMapFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    /* do nothing */
  }
}
