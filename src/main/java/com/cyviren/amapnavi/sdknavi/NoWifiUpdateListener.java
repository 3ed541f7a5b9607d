/*
 * Positive button of the off-Wi-Fi dialog shown by updateCity: calls retryDownload on the city
 * captured with the dialog, the same call updateCity makes when on Wi-Fi.
 */
package com.cyviren.amapnavi.sdknavi;

import android.content.DialogInterface;

import com.amap.api.maps.offlinemap.OfflineMapCity;

class NoWifiUpdateListener implements android.content.DialogInterface.OnClickListener
{
  final OfflineMapFragment fragment;
  final OfflineMapCity             city;
  
  NoWifiUpdateListener(OfflineMapFragment fragment, OfflineMapCity city)
  {
    this.fragment = fragment;
    this.city     = city;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    fragment.offlineManager.retryDownload(city);
  }

}
