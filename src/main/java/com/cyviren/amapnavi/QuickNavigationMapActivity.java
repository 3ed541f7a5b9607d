/*
 * Map screen for choosing a navigation destination. The user can search POIs by keyword,
 * long-press a map point, or locate themselves. searchState records which of these is active (1
 * locating, 2 map point, 3 POI search), so late callbacks can check it. The callback and listener
 * classes write the package-private fields directly and call back into selectPoi,
 * updateLocationMarker and setLocating. SetDestinationClickListener returns the chosen POI to the
 * caller as the activity result.
 */
package com.cyviren.amapnavi;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.cyviren.core.PoiList;
import com.cyviren.core.location.LocationHandler;
import com.cyviren.core.location.GeoPoint;
import com.cyviren.core.location.LocationRequester;
import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.vdrivo.datasearch.result.PlaceItem;

import java.util.ArrayList;

public class QuickNavigationMapActivity extends Activity {

    /**
     * Numbered marker icons; the array length of 10 caps how many results get markers and can be
     * cycled through.
     */
    static final int[] poiIcons = {
        DrawableResources.b_poi_1,
        DrawableResources.b_poi_2,
        DrawableResources.b_poi_3,
        DrawableResources.b_poi_4,
        DrawableResources.b_poi_5,
        DrawableResources.b_poi_6,
        DrawableResources.b_poi_7,
        DrawableResources.b_poi_8,
        DrawableResources.b_poi_9,
        DrawableResources.b_poi_10,
    };

    /**
     * Highlighted twins of poiIcons, indexed the same way and used for the selected POI.
     */
    private static final int[] poiHighlightIcons = {
        DrawableResources.b_poi_1_hl,
        DrawableResources.b_poi_2_hl,
        DrawableResources.b_poi_3_hl,
        DrawableResources.b_poi_4_hl,
        DrawableResources.b_poi_5_hl,
        DrawableResources.b_poi_6_hl,
        DrawableResources.b_poi_7_hl,
        DrawableResources.b_poi_8_hl,
        DrawableResources.b_poi_9_hl,
        DrawableResources.b_poi_10_hl,
    };

    /**
     * Zoom applied when the map opens; the zoom buttons step it by one and animate to it.
     */
    float zoomLevel = 17;

    /**
     * Set in onCreate before initViews, because initMap and updateLocationMarker read it.
     */
    GeoPoint currentLocation = null;
    private String currentAddress = "";

    MapView mapView = null;
    AMap aMap = null;

    TextView searchInput = null;
    TextView locationTitle = null;
    TextView locationDetail = null;
    TextView setDestinationButton = null;

    /**
     * Null until a search returns, and set to null again by selectLocation; selectPoi, showNextPoi
     * and MarkerClickListener do nothing while it is null.
     */
    PoiList poiResults = null;
    /**
     * Marker options for up to the first 10 results, in result order; cleared by each new search.
     */
    ArrayList<MarkerOptions> poiMarkers = null;
    private int selectedPoiIndex = 0;
    ProgressBar searchProgress = null;

    PlaceItem selectedPoi = null;

    private LocationHandler locationService = null;
    private LocationRequester searchService = null;
    /**
     * Set to null whenever the map is cleared, so updateLocationMarker adds a fresh marker instead
     * of repositioning one that is no longer on the map.
     */
    private MarkerOptions locationMarkerOptions = null;

    /**
     * 0 until the first request; then startLocating, selectLocation and searchPoi set it to 1, 2
     * or 3.
     */
    int searchState = 0;
    private String[] provinceNames = null;

    private AMap.OnMarkerClickListener markerClickListener = new MarkerClickListener(this);
    private AMap.OnMapLongClickListener mapLongClickListener = new MapLongClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setTheme(android.R.style.Theme_Holo_Light_NoActionBar);
        setContentView(LayoutResources.activity_amap_map);
        // The province names must be loaded before initViews, which strips one from the saved
        // address.
        provinceNames = this.getResources().getStringArray(ConfigIds.array_china_province);

        locationService = ServiceLocator.getActionHandler();

        // The last known fix and address set the map center and title until a new fix arrives.
        currentLocation = locationService.getCurrentLocation().location;
        currentAddress = locationService.getAddress();

        poiMarkers = new ArrayList<MarkerOptions>();
        initViews(savedInstanceState);

        // startLocating depends on the views and map that initViews has just built.
        startLocating();

        searchService = locationService.getRequester();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        // Set to null so that PoiResultCallback ignores results arriving after destruction.
        mapView = null;
        super.onDestroy();
    }

    private void initViews(Bundle bundle) {
        initMap(bundle);

        findViewById(IdResources.btn_back).setOnClickListener(new BackClickListener(this));

        searchInput = (TextView) findViewById(IdResources.edittext_searchbox_search_input);
        searchInput.setOnEditorActionListener(new EditorActionListener(this));

        findViewById(IdResources.imageview_searchbox_search_clean).setVisibility(View.GONE);
        findViewById(IdResources.progressbar_map_search).setVisibility(View.GONE);

        locationTitle = (TextView) findViewById(IdResources.textview_location_title);
        locationTitle.setText(stripProvinceName(currentAddress));
        locationDetail = (TextView) findViewById(IdResources.textview_location_detail);
        ImageView nextButton = (ImageView) findViewById(IdResources.imageview_next_address);
        nextButton.setOnClickListener(new NextClickListener(this));

        setDestinationButton = (TextView) findViewById(IdResources.textview_set_destination_btn);
        setDestinationButton.setOnClickListener(new SetDestinationClickListener(this));

        View locBtn = findViewById(IdResources.imageview_location);
        locBtn.setOnClickListener(new LocateClickListener(this));

        View zoomInBtn = findViewById(IdResources.imagebutton_zoom_in);
        zoomInBtn.setOnClickListener(new ZoomInClickListener(this));

        View zoomOutBtn = findViewById(IdResources.imagebutton_zoom_out);
        zoomOutBtn.setOnClickListener(new ZoomOutClickListener(this));

        searchProgress = (ProgressBar) findViewById(IdResources.progressbar_search);
    }

    /**
     * Enters state 3 and drops old markers before the asynchronous query. Because
     * PoiResultCallback acts only while the state is still 3, a later locate or map selection
     * discards stale results.
     */
    void searchPoi(String keyword) {
        resetPanel();
        searchState = 3;
        searchProgress.setVisibility(View.VISIBLE);
        poiMarkers.clear();
        searchService.searchPoi(keyword, new PoiResultCallback(this));
    }

    /**
     * Discards search results, redraws only the location marker and a pin at the pressed point,
     * and requests that point's address; MapClickCallback fills in the title when the address
     * arrives.
     */
    void selectLocation(LatLng latLng) {
        resetPanel();

        aMap.clear();
        locationMarkerOptions = null;
        updateLocationMarker();

        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(DrawableResources.icon_gcoding);
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        markerOption.icon(bitmap);
        aMap.addMarker(markerOption);
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));

        setLocating(true);
        locationTitle.setText(StringResourceIds.title_wait_for_location_1);
        locationDetail.setText(StringResourceIds.title_wait_for_location_2);

        searchState = 2;
        selectedPoi = null;
        poiResults = null;
        searchInput.setText("");
        searchInput.setHint(StringResourceIds.common_searchbox_search_hint_text);
        setDestinationButton.setEnabled(false);

        searchService.reverseGeocode(new GeoPoint(latLng.latitude, latLng.longitude), new MapClickCallback(this));
    }

    /**
     * Cycles through the marked results. With 4 results at index 3, next is 4, which reaches
     * min(10, 4), so the selection wraps to 0.
     */
    final void showNextPoi() {
        if (poiResults != null) {
            int next = selectedPoiIndex + 1;
            if (next >= Math.min(poiIcons.length, poiResults.size())) {
                selectPoi(0);
            } else {
                selectPoi(next);
            }
        }
    }

    /**
     * Ignores indices past the result list. Otherwise it redraws from scratch: clears the map,
     * re-adds the location marker, then adds each result marker, with the selected one using its
     * highlighted icon and a zIndex equal to the marker count so it sits on top.
     */
    void selectPoi(int index) {
        if ((poiResults == null) || (index >= poiResults.size())) {
            return;
        }

        selectedPoiIndex = index;

        aMap.clear();
        locationMarkerOptions = null;
        updateLocationMarker();

        int size = Math.min(poiIcons.length, poiResults.size());
        for (int i = 0; i < size; i++) {
            MarkerOptions mo = poiMarkers.get(i);
            if (i == selectedPoiIndex) {
                mo.icon(BitmapDescriptorFactory.fromResource(poiHighlightIcons[i]));
                mo.zIndex(size);// always put active POI on top.
            } else {
                mo.icon(BitmapDescriptorFactory.fromResource(poiIcons[i]));
                mo.zIndex(i);
            }
            aMap.addMarker(mo);
        }

        selectedPoi = (PlaceItem) poiResults.get(index);
        setDestinationButton.setEnabled(true);
        locationTitle.setText(stripProvinceName(selectedPoi.getName()));
        locationDetail.setText(selectedPoi.getText());
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(
                selectedPoi.getLocation().getLatitude(), selectedPoi.getLocation().getLongitude())));
    }

    /**
     * Adds a new marker on first use after a clear; otherwise it only updates the position on the
     * stored options. currentLocation must be non-null.
     */
    final void updateLocationMarker() {
        LatLng llFrom = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
        if (locationMarkerOptions == null) {
            locationMarkerOptions = new MarkerOptions()
                .position(llFrom)
                .icon(BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(getResources(), DrawableResources.location_marker)));
            aMap.addMarker(locationMarkerOptions);
        } else {
                locationMarkerOptions.position(llFrom);
        }
    }

    /**
     * Starts the map's lifecycle with the saved bundle; onPause, onResume and onDestroy forward to
     * mapView after this.
     */
    private void initMap(Bundle savedInstanceState) {
        mapView = (MapView) findViewById(IdResources.map);
        mapView.onCreate(savedInstanceState);

        aMap = mapView.getMap();
        aMap.getUiSettings().setCompassEnabled(true);
        aMap.getUiSettings().setZoomControlsEnabled(true);

        aMap.setOnMapLongClickListener(mapLongClickListener);
        aMap.setOnMarkerClickListener(markerClickListener);

        LatLng llFrom = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());

        updateLocationMarker();

        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(llFrom, zoomLevel));
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(3);
    }

    /**
     * Clears the map and selection, enters state 1 and asks the location service for a fix.
     * MapLocationCallback re-adds the location marker when an answer arrives, as long as the state
     * is still 1.
     */
    final void startLocating() {
        setLocating(true);

        locationMarkerOptions = null;
        selectedPoi = null;

        aMap.clear();
        locationTitle.setText(StringResourceIds.title_wait_for_location_1);
        locationDetail.setText(StringResourceIds.title_wait_for_location_2);

        searchState = 1;
        searchInput.setText("");
        searchInput.setHint(StringResourceIds.common_searchbox_search_hint_text);
        setDestinationButton.setEnabled(false);

        locationService.requestLocation(new MapLocationCallback(this), 5000, true);
    }

    /**
     * Empties the title and detail and stops the spinner before a new search or map selection.
     */
    private void resetPanel() {
        setLocating(false);
        locationTitle.setText("");
        locationDetail.setText("");
    }

    /**
     * Shows either the location spinner or the next-address arrow, never both at once.
     */
    void setLocating(boolean locating) {
        if (locating) {
            findViewById(IdResources.imageview_next_address).setVisibility(View.GONE);
            findViewById(IdResources.progressbar_location_search).setVisibility(View.VISIBLE);
        } else {
            findViewById(IdResources.imageview_next_address).setVisibility(View.VISIBLE);
            findViewById(IdResources.progressbar_location_search).setVisibility(View.GONE);
        }
    }

    /**
     * Removes the first province name found at the start of the address, and only once. For
     * example, with "A" in the list, "AB" becomes "B".
     */
    String stripProvinceName(String address) {
        for (int i = 0; i < provinceNames.length; i++) {
            if (address.startsWith(provinceNames[i])) {
                address = address.replaceFirst(provinceNames[i], "");
                break;
            }
        }
        return address;
    }
}
