/*
 * Lets the user pick a dealer point for an activity write-off. onCreate reads activity_id, and
 * bindData loads that activity's points into a three-column grid. A tap asks the server through
 * getIsWriteOff whether that point may be written off. Only on an approval code does it open
 * ActivityWriteOffActivity with the chosen point and the activity id.
 */
package com.privovik.sts.function.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.activity.adapter.WriteOffPointAdapter;
import com.privovik.sts.function.activity.bean.WriteOffPointData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WriteOffPointSelectActivity extends BaseActivity {
    @InjectView(R.id.write_off_point_rv)
    RecyclerView mRv;
    
    /**
     * Points from the last successful load. Click positions index into it, and the adapter shows
     * this same list.
     */
    private ArrayList<WriteOffPointData> mData;
    private long activity_id;
    private WriteOffPointAdapter adapter;
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.write_off_point_select_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("选择经销商");
        // Falls back to 0 when the extra is absent.
        activity_id = getIntent().getLongExtra("activity_id", 0);
        initView();
    }
    
    private void initView() {
        // The adapter is attached only once data arrives, so the grid stays empty until then.
        mRv.setLayoutManager(new GridLayoutManager(this, 3));
        bindData();
    }
    
    /**
     * 数据绑定
     */
    private void bindData() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("activity_id", activity_id);
        RetrofitService.getWriteOffPoint(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<WriteOffPointData>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
        
                    }
        
                    @Override
                    public void finished() {
        
                    }
        
                    @Override
                    public void call(BaseModel<WriteOffPointData> baseModel) {
                        if (baseModel.getCode() == 1) {
                            // A null or empty list shows a toast and attaches no adapter, leaving
                            // nothing to tap.
                            if (baseModel.getData() == null || baseModel.getData().size() == 0) {
                                ToastUtil.show("没有经销商网点，不能核销");
                            } else {
                                mData = baseModel.getData();
                                adapter = new WriteOffPointAdapter(WriteOffPointSelectActivity.this, mData);
                                adapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        getIsWriteOff(position);
                                    }
                        
                                    @Override
                                    public void onItemLongClick(View view, int position) {
                            
                                    }
                                });
                                mRv.setAdapter(adapter);
                            }
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }
    
    /**
     * 获取选中的pos点是否可以进入核销
     *
     * @param position
     */
    private void getIsWriteOff(int position) {
        Map<String, Object> vs = new HashMap<>();
        vs.put("activity_id", activity_id);
        // The check is made per activity and bear point; position indexes mData as the adapter
        // shows it.
        vs.put("bear_point_id", mData.get(position).getBear_point_id());
        RetrofitService.getIsWriteOff(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
            @Override
            public void onError(String errorMessage, int errorCode) {
    
            }
    
            @Override
            public void finished() {
    
            }
    
            @Override
            public void call(BaseModel baseModel) {
                if (baseModel.getCode() == 1) {
                    Intent intent = new Intent(WriteOffPointSelectActivity.this, ActivityWriteOffActivity.class);
                    // The cast requires WriteOffPointData to implement Serializable for it to
                    // travel as an extra.
                    intent.putExtra("dot", (Serializable) mData.get(position));
                    intent.putExtra("activity_id", activity_id);
                    startActivity(intent);
                } else {
                    // A refusal shows the server message and keeps the user on the list.
                    ToastUtil.show(baseModel.getMsg());
                }
            }
        }, true));
    }
}
