/*
 * Shows the stock detail rows for one managed-stock entry, passed in as the extra "data" from the
 * list screen. It queries by product_id, or by promotion_id when the product id is not above 0,
 * together with the user's main org. The rows are appended to mData, a list created empty and
 * shared with the adapter, and then shown.
 */
package com.privovik.sts.function.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.activity.adapter.EscrowStockListInfoAdapter;
import com.privovik.sts.function.activity.bean.EscrowStockData;
import com.privovik.sts.function.activity.bean.EscrowStockInfoData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EscrowStockListActivity extends BaseActivity {

    @InjectView(R.id.escrow_stock_info_rv)
    RecyclerView mRv;

    /**
     * Shared with the adapter, which is why rows are added to it in place instead of the list
     * being replaced.
     */
    private ArrayList<EscrowStockInfoData> mData = new ArrayList<>();
    private EscrowStockListInfoAdapter adapter;
    private EscrowStockData productData;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.escrow_stock_list_activity_layout);
        ButterKnife.inject(this);
        setCenterToolbarColor("代管库存明细");
        App.setStatusBarColor(this);
        // Required: bindData reads its ids without a null check.
        productData = (EscrowStockData) getIntent().getSerializableExtra("data");
        initView();
    }

    private void initView(){
        adapter = new EscrowStockListInfoAdapter(this,mData);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(adapter);
        bindData();
    }

    private void bindData(){
        Map<String,Object> params = new HashMap<>();
        // A product entry is sent by product_id; any other entry is sent by its promotion_id.
        if (productData.getProduct_id()>0){
            params.put("product_id",productData.getProduct_id());
        }else {
            params.put("promotion_id",productData.getPromotion_id());
        }

        params.put("org_id",SharedPreferencesUtil.getMainOrg());
        RetrofitService.getStockInfoNum(params).
                subscribe(RetrofitService.
                        newSubscriber(this, new ActionRequest<BaseModel<EscrowStockInfoData>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<EscrowStockInfoData> escrowStockInfoDataBaseModel) {
                        if (escrowStockInfoDataBaseModel.getCode()==1){
                              // Rows are appended, not replaced; this works because bindData runs
                              // only once, from initView, on a list that starts empty.
                              mData.addAll(escrowStockInfoDataBaseModel.getData());
                              adapter.notifyDataSetChanged();
                        }else {
                            ToastUtil.show(escrowStockInfoDataBaseModel.getMsg());
                        }
                    }
                },true));
    }
}
