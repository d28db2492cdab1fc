// Stand-in for the AMap search SDK: POI search (only the Query type is referenced by the app).
package com.amap.api.services.poisearch;

public class PoiSearch {
    public static class Query {
    }
}
