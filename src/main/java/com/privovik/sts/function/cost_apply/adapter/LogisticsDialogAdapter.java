package com.privovik.sts.function.cost_apply.adapter;

import android.content.Context;

import com.privovik.sts.function.order_new.adapter.ShippingDetailsAdapter;
import com.privovik.sts.function.order_new.been.LogisticsData;

import java.util.ArrayList;

/**
 * The shipment timeline of a tasting-wine application, shown in its logistics dialog.
 */
public class LogisticsDialogAdapter extends ShippingDetailsAdapter {

    public LogisticsDialogAdapter(Context context, ArrayList<LogisticsData> data) {
        super(context, data);
    }
}
