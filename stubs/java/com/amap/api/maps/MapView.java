/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps): the map view. The SDK's view renders with
 * native map libraries and AMap's cloud, which can't run here, so this is a plain FrameLayout that
 * draws no map. getMap() gives its AMap (one per view); the lifecycle calls the SDK asks activities
 * to forward have nothing to do. Touches are passed to the map's OnMapTouchListener.
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private AMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (map != null) {
            map.dispatchMapTouch(event);
        }
        return super.dispatchTouchEvent(event);
    }
}
