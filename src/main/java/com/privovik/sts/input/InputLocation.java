/*
 * Location input. Display mode shows the value as HTML text that forwards clicks to the info's
 * click listener. Edit mode inflates a layout with a refresh button, a progress bar and a button
 * that opens location settings, plus an optional detail text and edit box. When no value is
 * present, it starts a one-shot, high-accuracy, GPS-first location request. The client is created
 * on demand in loadLocation, destroyed on detach, and requested again on attach if a request was
 * pending. verification needs a non-empty value set within the last minute; a stale value restarts
 * locating and fails. The location callback only logs the longitude.
 */
package com.privovik.sts.input;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.provider.Settings;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.privovik.commonlibrary.utils.StringUtil;
import com.privovik.sts.R;
import com.privovik.sts.function.location.LocationBean;

import java.text.SimpleDateFormat;

/**
 * 输入框--定位描述
 */

public class InputLocation extends InputBox implements AMapLocationListener {


    private LinearLayout layout;
    private TextView txt_value;
    private EditText edt_value;
    /**
     * Read only in loadLocation, where a null value lets the text show the re-locating message.
     */
    private LocationBean locationBean;
    /**
     * Stays 0 until setValue runs, so a required value never passed through setValue always counts
     * as stale.
     */
    private long locationTime;
    private LinearLayout gps_layout;
    private LinearLayout detail_layout;

    ImageButton btn_refresh;
    ProgressBar bar;
    Button btn_open;

    /**
     * Both flags are read only when refresh builds the edit layout.
     */
    boolean editable=false;
    boolean detail=false;
    boolean necessary =false;
    boolean gpsopen =true;

    /**
     * Created in loadLocation when null; destroyed and set back to null in onDetachedFromWindow.
     */
    AMapLocationClient mLocation;
    LocationManager mLocationManager;
    //0--未定位，1--正在定位，2--定位完成

    int state=0;

    public InputLocation(Context context) {
        // Delegates so both constructors share one path into the base class.
        this(context, null);
    }

    public InputLocation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public void initView() {
        super.initView();
        this.inputType= InputType.LOCATION;
    }
    @Override
    public Object getValue() {
        // When the edit box exists, the typed text is copied into the stored LocationBean on every
        // read, so reading changes the stored bean.
        if (value instanceof LocationBean && edt_value!=null){
            ((LocationBean)value).setContent(edt_value.getText().toString());
        }
        return this.value;
    }

    @Override
    public void setBaseParams(InputInfo info) {
        super.setBaseParams(info);
    }

    @Override
    public void refresh() {
        super.refresh();
        if (info.isDisplay()){
            if (info.isTitleVisable()) {
                initTxt_title();
                txt_title.setText(info.getTitle());
                txt_title.setGravity(Gravity.CENTER_VERTICAL);
                addView(lyt_title);
            }
            txt_value = new TextView(getContext());
            txt_value.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            txt_value.setPadding(padding_h, padding_v, padding_h, padding_v);
            txt_value.setTextColor(Color.BLACK);
            txt_value.setTextSize(value_font_size);
            // The value must be non-null, and it is parsed as HTML so any tags in it render.
            txt_value.setText(Html.fromHtml(info.getValue().toString()));
            addView(txt_value);

            txt_value.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (info.getClickListener()!=null){
                        info.getClickListener().onInputClickBefore(v);
                    }
                }
            });

        }else{
            if (info.isTitleVisable()) {
                initTxt_title();
                txt_title.setText(info.getTitle());
                txt_title.setGravity(Gravity.CENTER_VERTICAL);
                addView(lyt_title);
            }
            // Inflated with no parent, so the layout params are set explicitly before adding it.
            layout= (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.v_input_location,null);
            btn_refresh= (ImageButton) layout.findViewById(R.id.v_input_location_btn_refresh);
            bar= (ProgressBar) layout.findViewById(R.id.v_input_location_progress);
            detail_layout= (LinearLayout) layout.findViewById(R.id.v_input_location_detail);
            gps_layout= (LinearLayout) layout.findViewById(R.id.v_input_location_gps_open);
            btn_open= (Button) layout.findViewById(R.id.v_input_location_btn_open);
            btn_open.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tries the location-source settings screen first and falls back to the
                    // general settings screen if that is missing; a failure there is ignored.
                    // FLAG_ACTIVITY_NEW_TASK lets it start from a context that is not an activity.
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        getContext().startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        intent.setAction(Settings.ACTION_SETTINGS);
                        try {
                            getContext().startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                }
            });
            // detail switches the value text to the one inside the detail section and makes that
            // section visible; otherwise the default text view is used.
            if (detail){
                txt_value= (TextView) layout.findViewById(R.id.v_input_location_detail_value);
                detail_layout.setVisibility(View.VISIBLE);
            }else{
                txt_value= (TextView) layout.findViewById(R.id.v_input_location_txt_value);
            }
            if (editable){

                // Bound only when editable, so getValue copies typed text only in that case.
                edt_value= (EditText) layout.findViewById(R.id.v_input_location_edt_value);
                edt_value.setTextColor(Color.BLACK);
                edt_value.setTextSize(value_font_size);
            }
            txt_value.setTextColor(Color.BLACK);
            txt_value.setTextSize(value_font_size);
            layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            addView(layout);
            // An existing value is shown with the refresh button and no progress bar; otherwise
            // locating starts at once.
            if (!StringUtil.isEmpty(value)){
                setValue(value);
                btn_refresh.setVisibility(View.VISIBLE);
                bar.setVisibility(View.GONE);
            }else {
                loadLocation();
            }
            // The refresh button restarts locating through the same path as a first load.
            btn_refresh.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadLocation();
                }
            });
        }
    }

    /**
     * Returns false only when the client is already running; in state 2 it requests nothing and
     * returns true.
     */
    public boolean loadLocation() {
        boolean result = true;
        if (state==2){

        }else{
            if (mLocation == null) {
                mLocation = new AMapLocationClient(getContext());
            }
            // A fresh one-shot option and this view as listener are applied on every call before
            // starting.
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            mLocation.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setOnceLocation(true);
            mLocationOption.setGpsFirst(true);
            mLocation.setLocationOption(mLocationOption);
            // If the client is still running, no second start is made; the button comes back and
            // the bar hides.
            if (mLocation.isStarted()){
                btn_refresh.setVisibility(View.VISIBLE);
                bar.setVisibility(View.GONE);
                if (locationBean==null && txt_value!=null)
                    txt_value.setText("正在重新定位，请稍后...");
                result = false;
            }else{
                // Starting sets state to 1 and hides the refresh button; the progress bar
                // visibility is not changed here.
                mLocation.startLocation();
                state=1;
                btn_refresh.setVisibility(View.GONE);
            }
        }


        return result;
    }

    @Override
    public void setValue(Object obj) {
        super.setValue(obj);
        // verification judges the value outdated by this time.
        locationTime = System.currentTimeMillis();
        // Only display mode updates the text; in edit mode the shown text is left as it is.
        if (info.isDisplay()){
            if (obj instanceof LocationBean){
                txt_value.setText(((LocationBean)obj).getContent());
            }else{
                txt_value.setText(obj.toString());
            }
        }
    }

    @Override
    public boolean verification() {
        boolean result = false;
        if (required){
            // An empty value fails with a locating-in-progress message and no new request.
            if (StringUtil.isEmpty(getValue())){
                Toast.makeText(getContext(), "正在定位中，请稍后...", Toast.LENGTH_SHORT).show();
                return result;
            }
            SimpleDateFormat format =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // A location set more than a minute ago is outdated.
            if (System.currentTimeMillis()-locationTime>60*1000){
                Toast.makeText(getContext(), "位置信息已过时，正在重新定位中...", Toast.LENGTH_SHORT).show();
                // A stale value restarts locating and fails, so the caller must verify again
                // later.
                loadLocation();
                return result;
            }
        }
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A null client with state 1 means a request was running when the view was detached, so it
        // is requested again.
        if (mLocation == null && state == 1) {
            loadLocation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The client is stopped and destroyed; setting it to null lets loadLocation build a new
        // one later.
        if (mLocation != null) {
            mLocation.stopLocation();
            mLocation.onDestroy();
            mLocation = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Null results are ignored; others only log the longitude.
        if (aMapLocation != null ) {
            Log.i("InputLocation",aMapLocation.getLongitude()+"");
        }
    }
}
