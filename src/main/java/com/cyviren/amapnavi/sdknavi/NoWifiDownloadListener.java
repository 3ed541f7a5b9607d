/*
 * Positive button of the off-Wi-Fi dialog shown by downloadCity: starts downloading the city
 * captured when the dialog was built, the same call downloadCity makes when on Wi-Fi.
 */
package com.cyviren.amapnavi.sdknavi;

import android.content.DialogInterface;

import com.amap.api.maps.offlinemap.OfflineMapCity;

class NoWifiDownloadListener implements android.content.DialogInterface.OnClickListener
{
  final OfflineMapFragment fragment;
  final OfflineMapCity             city;
  
  NoWifiDownloadListener(OfflineMapFragment fragment, OfflineMapCity city)
  {
    this.fragment = fragment;
    this.city     = city;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    fragment.offlineManager.startDownload(city);
  }

}
