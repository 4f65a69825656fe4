/*
 * Activity screen that asks GDLocationUtil for the current location, calling
 * AuthorityUtil.openPermission with LOCATION when the result carries error code 12 and logging the
 * address otherwise. After setting the learve_a layout it builds a mock list of four select-type
 * input entries in initView, then finds and hides the submit button. The location request is
 * started before the view work, and its outcome is handled only inside the listener callback.
 */
package com.privovik.sts;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.amap.api.location.AMapLocation;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.input.InputInfo;
import com.privovik.sts.input.InputType;
import com.privovik.sts.utils.AuthorityUtil;
import com.privovik.sts.utils.GDLocationUtil;

import java.util.ArrayList;

/**
 * Requests the current location, then builds the view and hides the submit button.
 */
public class LYX extends BaseActivity {

    private Button mButton;
    private ArrayList<String> data = new ArrayList<String>();

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.learve_a);
        // The listener goes to the shared INSTANCE, and its result callback is the only place the
        // location outcome is handled.
        GDLocationUtil.INSTANCE.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
            @Override
            public void result(AMapLocation location) {
                // 错误码 12：缺少定位权限
                if (location.getErrorCode() == 12){
                    // LYX.this is needed because a plain this here would refer to the anonymous
                    // listener, not the activity.
                    AuthorityUtil.openPermission(LYX.this,AuthorityUtil.LOCATION);
                } else {
                    Log.i("lyx", "result: "+location.getAddress());
                }
            }
        });//加载高德


        initView();

        // The lookup relies on learve_a having been set above; before setContentView, findViewById
        // would return null.
        mButton = (Button) findViewById(R.id.learve_btn_submit);
        mButton.setVisibility(View.GONE);

    }


    private void initView() {

        //mock the data
        ArrayList<InputInfo> infos = new ArrayList<>();
        // Each mock entry gets a distinct first argument from 1 to 4, three empty strings and
        // InputType.SELECT.
        InputInfo info = new InputInfo(1,"","","", InputType.SELECT);
        infos.add(info);
        InputInfo info1 = new InputInfo(2,"","","", InputType.SELECT);
        infos.add(info1);
        InputInfo info2 = new InputInfo(3,"","","", InputType.SELECT);
        infos.add(info2);
        InputInfo info3 = new InputInfo(4,"","","", InputType.SELECT);
        infos.add(info3);


        for (int i = 0; i < 10; i++) {

        }
        LinearLayoutManager manager = new LinearLayoutManager(this);

    }

}
