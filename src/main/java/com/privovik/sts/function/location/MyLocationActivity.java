/*
 * Lets the user pick a place. On start it asks GDLocationUtil for a location fix and fills an
 * editable address field from that fix. On confirm it returns the field's text and the fix's
 * coordinates as a LocationBean under the extra "date", with RESULT_OK, and finishes. Confirm is
 * refused with a warning until a fix has arrived, and also while the field is empty.
 */
package com.privovik.sts.function.location;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.amap.api.location.AMapLocation;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.utils.GDLocationUtil;
import com.privovik.sts.utils.MyToast;

/**
 * Picks a place: locates the device, shows the address (which may be edited), and on confirm
 * returns it as a LocationBean under the extra "date".
 */
public class MyLocationActivity extends BaseActivity {

    private EditText addressEt;
    /**
     * Holds the last non-null fix. It stays null until the location callback delivers one, and
     * confirm uses that null as its "still locating" check.
     */
    private AMapLocation myLocation;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_location_activity_layout);
        App.setStatusWhiteBarColor(this);
        setCenterWhiteToolbar("选择位置");
        addressEt = (EditText) findViewById(R.id.my_location_address_et);
        findViewById(R.id.my_location_confirm_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        GDLocationUtil.INSTANCE.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
            @Override
            public void result(@Nullable AMapLocation result) {
                // A null result leaves both myLocation and the field untouched, so confirm keeps
                // showing the still-locating warning.
                if (result != null) {
                    myLocation = result;
                    addressEt.setText(result.getAddress());
                }
            }
        });
    }

    private void confirm() {
        if (myLocation == null) {
            MyToast.showWarn("正在定位，请稍后");
        } else if (TextUtils.isEmpty(addressEt.getText().toString())) {
            MyToast.showWarn("请输入地址");
        } else {
            Intent intent = new Intent();
            // The text comes from the field but the coordinates come from the fix, so an address
            // the user edited still carries the fix's lat and lon.
            intent.putExtra("date", new LocationBean(addressEt.getText().toString(),
                    myLocation.getLatitude(), myLocation.getLongitude()));
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
