// Stand-in for the AMap map SDK: a marker kept by the map until destroyed.
package com.amap.api.maps.model;

public final class Marker {
    private final MarkerOptions options;
    private final Runnable onDestroy;

    public Marker(MarkerOptions options, Runnable onDestroy) {
        this.options = options;
        this.onDestroy = onDestroy;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public void destroy() {
        onDestroy.run();
    }
}
