/*
 * Shows the details of a signed delivery form, read-only. onCreate binds the views by id, sets the
 * centered toolbar title and calls initView. initView attaches SignForInfoProductAdapter, backed
 * by mData, to a vertical list that does not scroll on its own. The submit button only closes the
 * screen.
 */
package com.privovik.sts.function.distribution;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.distribution.adapter.SignForInfoProductAdapter;

import java.util.ArrayList;

/**
 * 签收单详情
 */
public class SignForInfoActivity extends BaseActivity {


    @InjectView(R.id.sign_for_point_tv)
    TextView pointNameTv;
    @InjectView(R.id.sign_for_userName_org_tv)
    TextView userNameOrg;
    @InjectView(R.id.sign_for_code_tv)
    TextView codeTv;
    @InjectView(R.id.sign_for_product_list_rv)
    RecyclerView mRv;
    @InjectView(R.id.sign_for_address_memo_tv)
    TextView addressMemoTv;
    @InjectView(R.id.sign_for_show_img_iv)
    ImageView showImgIv;
    private ArrayList<Object> mData=new ArrayList<>();
    private SignForInfoProductAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_for_info_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("签收单详情");
        initView();
    }

    private void initView() {
        // Returning false from canScrollVertically keeps the product list from scrolling
        // vertically by itself.
        mRv.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter=new SignForInfoProductAdapter(this,mData);
        mRv.setAdapter(adapter);
    }

    @OnClick(R.id.sign_for_submit_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sign_for_submit_tv:
                // Finishes without setting a result, so a caller that started this screen for a
                // result gets RESULT_CANCELED.
                finish();
                break;
        }
    }
}
