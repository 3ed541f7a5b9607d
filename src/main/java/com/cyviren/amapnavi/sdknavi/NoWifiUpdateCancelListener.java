/*
 * Negative button of the off-Wi-Fi update dialog shown by updateCity; it leaves the city untouched
 * while the dialog closes.
 */
package com.cyviren.amapnavi.sdknavi;

import android.content.DialogInterface;

class NoWifiUpdateCancelListener implements android.content.DialogInterface.OnClickListener
{
  final OfflineMapFragment fragment;
  
  NoWifiUpdateCancelListener(OfflineMapFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    /* do nothing */
  }
}
