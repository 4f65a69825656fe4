/*
 * Lets the user pick a sale point or an organization and returns the choice to the calling
 * activity. bindDao requests the list selected by share_way; on success it rebuilds
 * CheckOrgAdapter, records shown_way and calls initView, whose row click puts share_way, id and
 * name into the result and finishes. The drop-down on invisible_view switches share_way and
 * reloads. The isOnlyOrg extra hides that drop-down and offers organizations only, and onResume
 * refetches the list every time the screen returns.
 */
package com.privovik.sts.function.screentone_manage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.order.add.OrderAddSale;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.privovik.sts.view.BubblePopupWindow;

import java.util.ArrayList;

public class CheckOrgActivity extends BaseActivity {
    private static final String TAG = "CheckOrgActivity";
    @InjectView(R.id.invisible_view)
    TextView view;
    /**
     * Decides which list is requested next.
     */
    private int share_way = 1;//1为网点列表；2为组织列表
    /**
     * Which list the shown adapter holds; decides which list a tapped row is read from, and is
     * sent back as the result's share_way extra.
     */
    private int shown_way = 1;
    private BubblePopupWindow centerWindow;
    @InjectView(R.id.a_check_hint_tv)
    TextView hintTv;
    @InjectView(R.id.a_check_rv)
    RecyclerView mRv;
    CheckOrgAdapter mAdapter;
    private ArrayList<OfficeListData> mData;
    private ArrayList<OrderAddSale> mData1;
    /**
     * Set from the launching intent in onCreate; when true, only organizations are offered.
     */
    private boolean isOnlyOrg=false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_check_org);
        ButterKnife.inject(this);
        setCenterToolbarColor("归属组织");
        App.setStatusBarColor(this, Color.parseColor("#222b2f"));
        // Read in onCreate, before the first onResume, so the share_way change below already
        // applies to the first request.
        isOnlyOrg = getIntent().getBooleanExtra("isOnlyOrg", false);
        centerWindow = new BubblePopupWindow(this);
        // Each tap builds a fresh bubble view with two choices: tv1 selects the point list (1) and
        // tv2 the organization list (2). Either choice reloads and then closes the popup.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View bubbleView = LayoutInflater.from(CheckOrgActivity.this).inflate(R.layout.layout_popup_xia_la_view, null);
                TextView tv1 = (TextView) bubbleView.findViewById(R.id.tv1);
                TextView tv2 = (TextView) bubbleView.findViewById(R.id.tv2);
                tv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        share_way = 1;
                        bindDao();
                        centerWindow.dismiss();
                    }
                });
                tv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        share_way = 2;
                        bindDao();
                        centerWindow.dismiss();
                    }
                });
                centerWindow.setBubbleView(bubbleView);
                centerWindow.show(view, Gravity.BOTTOM);
            }
        });
        // The switcher is hidden here, so share_way stays 2 and bindDao only ever requests the
        // organization list on this screen.
        if (isOnlyOrg) {

            view.setVisibility(View.GONE);
            share_way=2;
            hintTv.setVisibility(View.VISIBLE);
            hintTv.setText("归属组织决定了网点回款的归属和订单的流程。\n请慎重考虑再选择！");
        }

    }

    /**
     * Runs after every successful load. It replaces the RecyclerView's layout manager and adapter
     * and attaches the click listener to the new adapter.
     */
    private void initView() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("share_way", shown_way);
                // shown_way is set together with the adapter, so it matches the list that is
                // shown: 2 reads mData, any other value reads mData1.
                if (shown_way == 2) {
                    // The id is cast to int before it is stored, so the caller reads it as an int
                    // extra.
                    intent.putExtra("id", (int) mData.get(position).getId());
                    intent.putExtra("name", mData.get(position).getOrg_name());
                } else {
                    intent.putExtra("id", (int) mData1.get(position).getId());
                    intent.putExtra("name", mData1.get(position).getPoint_name());
                }
                // Returns the selection to the starting activity and closes this one.
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on the first resume after onCreate, so the initial list is requested here and
        // not in onCreate.
        bindDao();
    }

    /**
     * Only the values 1 and 2 start a request; any other share_way leaves the current list in
     * place. Requests are asynchronous, so after quick switching the last response to arrive
     * decides the shown list, and shown_way follows that response.
     */
    private void bindDao() {
        switch (share_way) {
            case 1:
                RetrofitService.getSaleList()
                        .subscribe(RetrofitService
                                .newSubscriber(this, new ActionRequest<BaseModel<OrderAddSale>>() {
                                    @Override
                                    public void onError(String errorMessage, int errorCode) {

                                    }

                                    @Override
                                    public void finished() {

                                    }

                                    @Override
                                    public void call(BaseModel<OrderAddSale> baseModel) {
                                        // Code 1 counts as success; any other code shows the
                                        // server's message and keeps the previous list.
                                        if (baseModel.getCode() == 1) {
                                            mData1 = baseModel.getData();
                                            mAdapter = new CheckOrgAdapter(CheckOrgActivity.this, mData1);
                                            shown_way = 1;
                                            initView();
                                        } else
                                            ToastUtil.show(CheckOrgActivity.this, baseModel.getMsg());
                                    }
                                }, true));
                break;
            case 2:
                // The organization list is requested for the id of the user held by
                // App.getUserModel().
                RetrofitService.getOfficeList(App.getUserModel().getId())
                        .subscribe(RetrofitService
                                .newSubscriber(this, new ActionRequest<BaseModel<OfficeListData>>() {
                                    @Override
                                    public void onError(String errorMessage, int errorCode) {

                                    }

                                    @Override
                                    public void finished() {

                                    }

                                    @Override
                                    public void call(BaseModel<OfficeListData> baseModel) {
                                        // Same success rule as the point list: code 1 replaces the
                                        // list, and any other code shows the message.
                                        if (baseModel.getCode() == 1) {
                                            mData = baseModel.getData();
                                            mAdapter = new CheckOrgAdapter(CheckOrgActivity.this, mData);
                                            shown_way = 2;
                                            initView();
                                        } else
                                            ToastUtil.show(CheckOrgActivity.this, baseModel.getMsg());
                                    }
                                }, true));
                break;

        }
    }
}
