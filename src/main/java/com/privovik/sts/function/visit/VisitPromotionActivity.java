/*
 * Lets the user pick one promotional material and returns it to the caller. onCreate binds the
 * list, attaches a VisitPromotionAdapter with null data and a click listener, then calls bindData
 * to fetch the materials. On code 1 the adapter receives them, and mGuangXuanPromotion keeps the
 * list the adapter returns; the click handler indexes that list by position. A tap puts
 * product_name and product_id into the result and finishes with result code 1.
 */
package com.privovik.sts.function.visit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.visit.adapter.VisitPromotionAdapter;
import com.privovik.sts.function.visit.bean.GuangXuanPromotion;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;

public class VisitPromotionActivity extends BaseActivity {
    @InjectView(R.id.activity_visit_promotion)
    RecyclerView mRecyclerView;
    private VisitPromotionAdapter mVisitPromotionAdapter;
    /**
     * A fresh Intent rather than the launching one, so the result carries only the extras added on
     * click.
     */
    private Intent intent;
    private ArrayList<GuangXuanPromotion> mGuangXuanPromotion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_promotion);
        ButterKnife.inject(this);
        setCenterToolbarColor("添加物料");
        intent = new Intent();
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mVisitPromotionAdapter = new VisitPromotionAdapter(this, null);
        mRecyclerView.setAdapter(mVisitPromotionAdapter);
        mVisitPromotionAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("product_name", mGuangXuanPromotion.get(position).getPropaganda_name());
                // Cast to int and stored with putInt, so the caller must read it back with getInt.
                bundle.putInt("product_id", (int) mGuangXuanPromotion.get(position).getId());
                intent.putExtras(bundle);
                // Result code 1 is set only here. Leaving the screen any other way returns the
                // platform's default canceled result.
                setResult(1, intent);
                finish();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        bindData();
    }

    private void bindData() {
        RetrofitService.getPromotionVisit().subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<GuangXuanPromotion>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<GuangXuanPromotion> baseModel) {
                if (baseModel.getCode() == 1) {
                    // The adapter is first given null and then the new data. mGuangXuanPromotion
                    // takes the list returned by the second call, so click positions are resolved
                    // against that list.
                    mGuangXuanPromotion = mVisitPromotionAdapter.setOrderDelivery(null);
                    mGuangXuanPromotion = mVisitPromotionAdapter.setOrderDelivery(baseModel.getData());

                } else {
                    ToastUtil.show(baseModel.getMsg());
                }
            }
        }, true));
    }
}
