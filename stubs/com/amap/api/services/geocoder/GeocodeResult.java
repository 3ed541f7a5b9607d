// Stand-in for the map SDK: the answer of an address search (none is made here).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
