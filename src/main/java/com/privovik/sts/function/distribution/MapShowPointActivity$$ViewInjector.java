/*
 * Binds the four views of MapShowPointActivity from a view source by resource id and clears them
 * again. inject must run before the activity reads these fields, and reset sets them back to null.
 */
package com.privovik.sts.function.distribution;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.privovik.sts.R;

public class MapShowPointActivity$$ViewInjector {

  /**
   * findRequiredView throws if an id is absent, naming the quoted field in its message, so a
   * missing view fails here rather than later as a null field.
   */
  public static void inject(ButterKnife.Finder finder, final MapShowPointActivity target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.activity_visit_select_customer_map, "field 'mapView'");
    target.mapView = (MapView) view;
    view = finder.findRequiredView(source, R.id.activity_select_customer_xrview, "field 'mRv'");
    target.mRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.activity_visit_linear, "field 'mLinearLayout'");
    target.mLinearLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bottom_sheet, "field 'mRelativeLayout'");
    target.mRelativeLayout = (RelativeLayout) view;
  }

  public static void reset(MapShowPointActivity target) {
    target.mapView = null;
    target.mRv = null;
    target.mLinearLayout = null;
    target.mRelativeLayout = null;
  }

}
