/*
 * Shows offline-map cities as an expandable list and turns taps into download or update actions
 * that respect a Wi-Fi-only preference. setupList builds the groups in a fixed order (a
 * recommended group with the current city and the nationwide entry, a group from getDirectCities,
 * then each multi-city province) and binds them to CityListController. CityChildClickListener
 * indexes the same provinces list by group and child position, so the list and the adapter must
 * keep one order. Off Wi-Fi, a dialog's buttons carry the chosen city to the listener that acts on
 * it.
 */
package com.cyviren.amapnavi.sdknavi;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapProvince;
import com.cyviren.amapnavi.IdResources;
import com.cyviren.amapnavi.LayoutResources;
import com.cyviren.amapnavi.StringResourceIds;
import com.cyviren.vdrivo.ServiceLocator;

import java.util.ArrayList;

public class OfflineMapFragment extends Fragment
{
  private View                   rootView;

  private ExpandableListView     listView;
  private CityListController     adapter;
  private Context                context;

  OfflineMapDownloadManager      offlineManager;
  private OfflineMapProvince     recommendProvince = null;
  private OfflineMapProvince     directProvince    = null;
  ArrayList<OfflineMapProvince>  provinces         = new ArrayList<OfflineMapProvince>();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Inflate the layout for this fragment
    rootView = inflater.inflate(LayoutResources.citylist_fragment, null);
    setupList();
    return rootView;
  }

  private void setupList()
  {
    // The activity serves as the context for strings, toasts and dialogs, so setupList runs only
    // once the fragment is attached, from onCreateView.
    context = getActivity();
    offlineManager = OfflineMapDownloadManager.getInstance(context);

    listView = (ExpandableListView) rootView.findViewById(IdResources.list);
    // add recommended cities
    recommendProvince = new OfflineMapProvince();
    recommendProvince.setProvinceName(context.getString(StringResourceIds.offline_map_recommend));
    ArrayList<OfflineMapCity> cities = new ArrayList<OfflineMapCity>();

    // Group 0 always holds exactly these two entries, in this order.
    cities.add(offlineManager.getCurrentCity());

    cities.add(offlineManager.getNationwideCity());

    recommendProvince.setCityList(cities);
    // Cleared before refilling so a recreated view does not append the groups twice.
    provinces.clear();
    provinces.add(recommendProvince);

    // add direct cities
    directProvince = new OfflineMapProvince();
    directProvince.setProvinceName(context.getString(StringResourceIds.offline_map_ui_zhixiashi));
    ArrayList<OfflineMapCity> directCities = offlineManager.getDirectCities();

    directProvince.setCityList(directCities);
    provinces.add(directProvince);

    provinces.addAll(offlineManager.getMultiCityProvinces());

    adapter = new CityListController(context, listView);
    adapter.bind(offlineManager, provinces, false, null);

    listView.setOnChildClickListener(new CityChildClickListener(this));
  }

  // ///////////////////////////////////////////////////////////////////////

  private boolean isWifiOnlyDownload()
  {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    // Defaults to true, so with no saved setting downloads off Wi-Fi are refused.
    return prefs.getBoolean("pref_wifi_donwload_only", true);
  }

  final void downloadCity(OfflineMapCity city)
  {
    // On Wi-Fi the download starts at once; off Wi-Fi, Wi-Fi-only mode just shows a toast, and
    // otherwise the user confirms in a dialog whose OK button starts the download.
    if (ServiceLocator.getPrefs().isWifiConnected())
    {
      offlineManager.startDownload(city);
    }
    else
    {
      if (isWifiOnlyDownload())
      {
        Toast.makeText(context, StringResourceIds.download_in_wifi_network, Toast.LENGTH_SHORT).show();
      }
      else
      {
        AlertDialog dialog = new AlertDialog.Builder(context).setMessage(StringResourceIds.text_download_on_none_wifi_alert).create();
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(StringResourceIds.cancel), new NoWifiCancelListener(this));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(StringResourceIds.ok), new NoWifiDownloadListener(this, city));
        dialog.show();
      }
    }
  }

  final void updateCity(OfflineMapCity city)
  {
    // Same flow as downloadCity, but the action taken is retryDownload.
    if (ServiceLocator.getPrefs().isWifiConnected())
    {
      offlineManager.retryDownload(city);
    }
    else
    {
      if (isWifiOnlyDownload())
      {
        Toast.makeText(context, StringResourceIds.download_in_wifi_network, Toast.LENGTH_SHORT).show();
      }
      else
      {
        AlertDialog dialog = new AlertDialog.Builder(context).setMessage(StringResourceIds.text_download_on_none_wifi_alert).create();
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(StringResourceIds.cancel), new NoWifiUpdateCancelListener(this));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(StringResourceIds.ok), new NoWifiUpdateListener(this, city));
        dialog.show();
      }
    }
  }

  @Override
  public void onResume()
  {
    super.onResume();
    // The adapter listens only while the fragment is resumed; this call and stopListening in
    // onPause must stay paired.
    adapter.startListening();
  }

  @Override
  public void onPause()
  {
    super.onPause();
    adapter.stopListening();
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
  }
  
}
