/*
 * Handles a tap on a city row in the offline-map list by looking the city up in the fragment's
 * province list and acting on its download state.
 */
package com.cyviren.amapnavi.sdknavi;

import android.view.View;
import android.widget.ExpandableListView;

import com.amap.api.maps.offlinemap.OfflineMapCity;

class CityChildClickListener implements ExpandableListView.OnChildClickListener
{
  final OfflineMapFragment fragment;
  
  CityChildClickListener(OfflineMapFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id)
  {
    try
    {
      OfflineMapCity city = fragment.provinces.get(groupPosition).getCityList().get(childPosition);
      // dispatch on the city's download state
      switch (city.getState())
      {
      // States 0, 1, 5 and 6 go to downloadCity with its Wi-Fi checks, 3 resumes, 7 pauses and -1
      // takes the update path; other states do nothing.
      case 0:
      case 1:
      case 5:
      case 6:
        fragment.downloadCity(city);
        break;
      case 3:
        fragment.offlineManager.resumeDownload(city);
        break;
      case 7:
        fragment.offlineManager.pauseDownload(city);
        break;
      case -1:
        fragment.updateCity(city);
        break;
      default:
        break;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // Returns true, so the tap counts as handled even when the lookup throws.
    return true;
  }
}
