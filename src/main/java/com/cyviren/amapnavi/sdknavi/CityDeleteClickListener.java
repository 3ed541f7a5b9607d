/*
 * Handles taps on a city row in the offline-map list. It looks the city up by group and child
 * index in the fragment's provinces list. For a city in state 4 that is not the nationwide city,
 * it shows a confirmation dialog: the confirm button gets a DownloadConfirmListener for that city
 * and the cancel button a DismissClickListener.
 */
package com.cyviren.amapnavi.sdknavi;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ExpandableListView;

import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.cyviren.amapnavi.StringResourceIds;

import java.util.ArrayList;

class CityDeleteClickListener implements ExpandableListView.OnChildClickListener
{

    final CityListFragment fragment;

    CityDeleteClickListener(CityListFragment cityListActivity)
    {
        fragment = cityListActivity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
     int groupPosition, int childPosition, long id) {
        try {
            // 获取到省下的所有城市
            ArrayList<OfflineMapCity> subCities = fragment.provinces
                    .get(groupPosition).getCityList();
            // 获取到省下的指定城市
            OfflineMapCity city = subCities.get(childPosition);

            if (city.getState() == 4
                    && city != fragment.offlineMapManager
                            .getNationwideCity()) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(
                        fragment.context);
                dialog.setTitle(fragment
                        .getString(StringResourceIds.delete_offlinemap_title));
                // The message template receives the city name as its only format argument.
                String message = String.format(fragment.context
                        .getString(StringResourceIds.delete_offlinemap_message),
                        city.getCity());
                dialog.setMessage(message);
                dialog.setPositiveButton(
                        fragment.getString(StringResourceIds.confirm_delete),
                        new DownloadConfirmListener(this, city));
                dialog.setNegativeButton(
                        fragment.getString(StringResourceIds.cancel),
                        new DismissClickListener(this)
                );
                dialog.show();
            } else if (city.getState() == -1) {
            }

        } catch (Exception e) {
            // Any failure, such as an index outside the lists, is printed and the click still
            // counts as handled.
            e.printStackTrace();
        }
        // Returning true marks every child click as consumed, whatever the city state.
        return true;
    }

}
