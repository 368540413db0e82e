// Stand-in for the AMap search SDK's GeocodeResult: named by the listener only (forward geocoding is not offered).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
