// Stand-in for the map SDK: the detail of one POI (no detail search is made here).
package com.amap.api.services.poisearch;

public class PoiItemDetail {
}
