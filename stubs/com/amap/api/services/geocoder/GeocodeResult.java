// Stand-in for the AMap search SDK: forward geocode result (never produced by this stand-in).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
