/*
 * Shows queued and downloaded offline-map cities in an expandable list grouped by province.
 * onCreateView inflates the layout, builds groups from the manager's queued then downloaded
 * cities, and binds a CityListController to the shared provinces list. A CityActionHandler adds
 * cities later, and a CityDeleteClickListener reads the same list by group index. Up to two built
 * groups sit at the front: a recommended group for the nationwide and current city, then a
 * municipality group. addCity and removeCity lock on the fragment while editing the groups.
 */
package com.cyviren.amapnavi.sdknavi;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapProvince;
import com.cyviren.amapnavi.IdResources;
import com.cyviren.amapnavi.LayoutResources;
import com.cyviren.amapnavi.StringResourceIds;

import java.util.ArrayList;
import java.util.List;

public class CityListFragment extends Fragment {

    private ExpandableListView cityListView;

    /**
     * context and offlineMapManager are set in initView and addCity reads both, so addCity must
     * not run before onCreateView.
     */
    Context context;
    // 离线地图下载控制器
    OfflineMapDownloadManager offlineMapManager;
    // 记录已下载的数据
    ArrayList<OfflineMapProvince> provinces = new ArrayList<OfflineMapProvince>();
    /**
     * Flat list of the cities loaded at start; removeCity also removes from it, but addCity never
     * adds to it.
     */
    private ArrayList<OfflineMapCity> allCities = new ArrayList<OfflineMapCity>();
    // 离线地图城市列表显示控制器
    CityListController adapter;
    /**
     * Group shown at index 0 when present, or null; removeCity resets it once the group empties.
     */
    private OfflineMapProvince recommendProvince = null;
    private OfflineMapProvince municipalityProvince = null;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(LayoutResources.citylist_fragment, null);
        initView();
        return rootView;
    }

    private void initView() {
        context = getActivity();
        offlineMapManager = OfflineMapDownloadManager.getInstance(context);
        cityListView = (ExpandableListView) rootView.findViewById(IdResources.list);
        // 读取未完成和已下载的城市列表
        List<OfflineMapCity> queueCities = offlineMapManager
                .getQueuedCities();
        allCities.clear();
        allCities.addAll(queueCities);
        List<OfflineMapCity> downloadedCities = offlineMapManager
                .getDownloadedCities();
        allCities.addAll(downloadedCities);
        // 将离线地图所有城市按照省进行分类
        for (OfflineMapCity city : allCities) {
            // update is false because adapter stays null until the lines below, so a refresh here
            // would fail.
            addCity(city, false);
        }
        adapter = new CityListController(context, cityListView);
        // The handler calls back into addCity with update true once the adapter exists.
        adapter.bind(offlineMapManager, provinces, true, new CityActionHandler(this));
        cityListView.setOnChildClickListener(new CityDeleteClickListener(this));
    }

    // 分类城市列表
    final void addCity(OfflineMapCity city, boolean update) {
        boolean added = false;
        // Locks on the fragment so additions from the action handler and removals do not
        // interleave on the group lists.
        synchronized (this) {
            // Identity comparison is used, so only the manager's own nationwide and current city
            // instances join the recommended group.
            if (city == offlineMapManager.getNationwideCity()
                    || city == offlineMapManager.getCurrentCity()) {
                if (recommendProvince == null) {
                    recommendProvince = new OfflineMapProvince();
                    recommendProvince.setProvinceName(context
                            .getString(StringResourceIds.offline_map_recommend));
                    ArrayList<OfflineMapCity> cities = new ArrayList<OfflineMapCity>();
                    cities.add(city);
                    recommendProvince.setCityList(cities);
                    // A new group shifts the others down; the adapter is refreshed only when a
                    // group is created, not when a city joins an existing one.
                    provinces.add(0, recommendProvince);
                    if (update)
                        adapter.refresh();
                } else {
                    ArrayList<OfflineMapCity> cities = recommendProvince
                            .getCityList();
                    if (!cities.contains(city))
                        cities.add(city);
                }
            }

            if (offlineMapManager.isDirectCity(city)) {

                if (municipalityProvince == null) {
                    municipalityProvince = new OfflineMapProvince();
                    municipalityProvince.setProvinceName(context
                            .getString(StringResourceIds.offline_map_ui_zhixiashi));
                    ArrayList<OfflineMapCity> cities = new ArrayList<OfflineMapCity>();
                    cities.add(city);
                    municipalityProvince.setCityList(cities);
                    // Keeps the municipality group right after the recommended one: index 1 when
                    // that group exists, else 0.
                    if (recommendProvince == null)
                        provinces.add(0, municipalityProvince);
                    else
                        provinces.add(1, municipalityProvince);
                    if (update)
                        adapter.refresh();
                } else {
                    ArrayList<OfflineMapCity> cities = municipalityProvince
                            .getCityList();
                    if (!cities.contains(city))
                        cities.add(city);
                }
            } else if (city != offlineMapManager.getNationwideCity()) {
                // Other cities, except the nationwide one, go to every group whose name equals the
                // province name from the manager. A city whose province is already listed is
                // appended without a refresh; the first city of a new province creates a group at
                // the end and refreshes.
                String pname = offlineMapManager.getProvinceName(city);
                for (OfflineMapProvince province : provinces) {
                    if (province.getProvinceName().equals(pname)) {
                        ArrayList<OfflineMapCity> cs = province.getCityList();
                        // contains uses equals, so adding a city already in the group leaves the
                        // group unchanged.
                        if (!cs.contains(city))
                            cs.add(city);

                        added = true;
                    }
                }
                if (!added) {
                    OfflineMapProvince mProvince = new OfflineMapProvince();
                    mProvince.setProvinceName(pname);
                    ArrayList<OfflineMapCity> cities = new ArrayList<OfflineMapCity>();
                    cities.add(city);
                    mProvince.setCityList(cities);
                    provinces.add(mProvince);
                    if (update)
                        adapter.refresh();
                }
            }
        }
    }

    final void removeCity(OfflineMapCity city) {
        synchronized (this) {
            allCities.remove(city);
            // Only the first group holding the city is changed, so a city in both the recommended
            // and a later group stays in the later one.
            for (OfflineMapProvince province : provinces) {
                ArrayList<OfflineMapCity> cities = province.getCityList();
                if (cities.contains(city)) {
                    cities.remove(city);
                    if (cities.size() == 0) {
                        // An emptied group is dropped and its reference reset so addCity recreates
                        // it; the break right after ends the for-each before it would see the
                        // changed list.
                        provinces.remove(province);
                        if (province == recommendProvince)
                            recommendProvince = null;
                        if (province == municipalityProvince)
                            municipalityProvince = null;
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter is created in onCreateView, which the fragment runs before onResume; listening
        // is paused again in onPause.
        adapter.startListening();
    }

    @Override
    public void onPause() {
        super.onPause();
        adapter.stopListening();
    }

}
