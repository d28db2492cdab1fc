// Stand-in for the AMap search SDK: a POI (imported by the app, not used).
package com.amap.api.services.core;

public class PoiItem {
}
