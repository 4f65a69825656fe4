/*
 * Shows the details of one visit. onCreate reads the launch extras, sets up a vertical
 * RecyclerView whose VisitUnderlingAdapter starts with null data, and then calls getInfo to
 * request the visit by visit_id. A response with code 1 hands its data to the adapter. Any other
 * code shows the server message as a toast.
 */
package com.privovik.sts.function.visit;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.visit.adapter.VisitUnderlingAdapter;
import com.privovik.sts.function.visit.bean.VisitListInfo;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 拜访详情信息
 */
public class VisitInfoActivity extends BaseActivity {
    @InjectView(R.id.visit_info_rv)
    RecyclerView infoRv;


    private VisitUnderlingAdapter adapter;

    private long id;
    private int state;
    private String pointName;
    private long visitId;


    private boolean isOnlyShow = false;//是否是查看Item
    private boolean isVisiting = false;//是否是展示当前的拜访信息
    private String time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_info);
        // Must run after setContentView, because it looks up visit_info_rv in the inflated layout,
        // and before infoRv is used below.
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("拜访详情");

        id = getIntent().getLongExtra("id", 0);
        state = getIntent().getIntExtra("state", 0);
        pointName = getIntent().getStringExtra("pointName");
        isOnlyShow = getIntent().getBooleanExtra("isOnlyShow", false);
        isVisiting = getIntent().getBooleanExtra("isVisiting", false);
        // Of all these extras, only visit_id is sent by getInfo. When this extra is absent it
        // stays 0, and that 0 is sent.
        visitId = getIntent().getLongExtra("visit_id", 0);
        time = getIntent().getStringExtra("time");

        // A missing or empty time extra falls back to the current local time, formatted as
        // yyyy-MM-dd HH:mm:ss.
        if (TextUtils.isEmpty(time)) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            time = format.format(new Date());
        }
        infoRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VisitUnderlingAdapter(this, null);
        infoRv.setAdapter(adapter);

        getInfo();
    }





    /**
     * Builds a request body with the single key visit_id. Errors and completion are ignored, so
     * after a failure the adapter keeps the null data it was created with.
     */
    private void getInfo() {

            Map<String,Object>vs=new HashMap<>();
            vs.put("visit_id", visitId);

            RetrofitService.getVisitInfoById(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<VisitListInfo>>() {
                @Override
                public void onError(String errorMessage, int errorCode) {

                }

                @Override
                public void finished() {

                }

                @Override
                public void call(BaseModel<VisitListInfo> baseModel) {
                    // Code 1 means success. Any other code leaves the adapter unchanged and only
                    // shows the message.
                    if (baseModel.getCode() == 1) {
                        adapter.setmData(baseModel.getData());

                    } else {
                        ToastUtil.show(baseModel.getMsg());
                    }
                }
            }, true));

    }

}
