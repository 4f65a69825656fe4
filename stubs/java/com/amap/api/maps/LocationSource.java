/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps): a source of positions for the my-location
 * layer. AMap activates it when the layer is enabled and deactivates it when the layer is disabled.
 */
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {

        void onLocationChanged(Location location);
    }
}
