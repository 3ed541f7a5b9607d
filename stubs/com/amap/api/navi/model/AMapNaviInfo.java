// Stand-in for the map SDK: the old progress report type (its callback is no longer made).
package com.amap.api.navi.model;

public class AMapNaviInfo {
}
