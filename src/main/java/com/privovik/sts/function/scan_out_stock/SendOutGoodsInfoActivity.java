/*
 * Loads the details of one outbound record by id, shows them in a list and offers a button that
 * opens the matching product list screen. onCreate reads every setting from the intent extras, may
 * hide the button, then calls bindData. The same stock_type, order_type and supply_type values
 * choose both the table_type sent to the server and the screen opened on click. The customer's
 * name, phone and address are read only when outGoodsType is 0. They go to the adapter, and the
 * non-empty ones also go to the next screen.
 */
package com.privovik.sts.function.scan_out_stock;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.scan_out_stock.adapter.SendOutGoodsListAdapter;
import com.privovik.sts.function.scan_out_stock.bean.SendOutGoodsInfoData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class SendOutGoodsInfoActivity extends BaseActivity {

    @InjectView(R.id.send_out_goods_info_rv)
    RecyclerView mRv;
    @InjectView(R.id.send_out_goods_info_go_btn_ll)
    LinearLayout goBtn;

    private long org_id;
    private SendOutGoodsListAdapter adapter;

    /**
     * Record kind from the "stock_type" extra, default 1. It is sent as table_type and picks the
     * screen opened on click, with separate branches for 1, 2, 3 and 5.
     */
    private int stock_type;
    private long id;// 出库单号ID

    /**
     * When true, the button area is hidden and only the details list is left.
     */
    private boolean isOnlyInfo;

    private int outGoodsType = 0;// 0表示发货，1表示领货。2表示异常出货

    /**
     * Both default to 0. Together with stock_type 1, an order_type of 8 and a non-zero supply_type
     * switch the request to table_type 9 and hide the adapter's restart option.
     */
    private int order_type = 0;
    private int supply_type = 0;

    private String address;
    private String phone;
    private String user_name;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_out_goods_info_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);

        setCenterToolbarColor("发货详情");

        stock_type = getIntent().getIntExtra("stock_type", 1);
        org_id = getIntent().getLongExtra("org_id", org_id);
        id = getIntent().getLongExtra("id", 0);
        isOnlyInfo = getIntent().getBooleanExtra("isOnlyInfo",false);
        outGoodsType = getIntent().getIntExtra("outGoodsType",0);
        order_type = getIntent().getIntExtra("order_type",0);
        supply_type = getIntent().getIntExtra("supply_type",0);

        if(outGoodsType == 0){
            address = getIntent().getStringExtra("address");
            phone = getIntent().getStringExtra("phone");
            user_name = getIntent().getStringExtra("user_name");
        }

        if(isOnlyInfo){
            // INVISIBLE, not GONE, so the button area still takes up its space in the layout.
            goBtn.setVisibility(View.INVISIBLE);
        }

        bindData();
    }


    @OnClick(R.id.send_out_goods_info_go_btn)
    public void onViewClicked(View view) {
        Intent intent;

        switch (view.getId()) {
            case R.id.send_out_goods_info_go_btn:

                // Example: stock_type 1 opens OutStockProductListActivity with outGoodsType,
                // supply_type, order_type and, when outGoodsType is 0, the non-empty customer
                // fields. stock_type 5 opens the same screen but forces outGoodsType to 2. Types 2
                // and 3 open their own screens with nothing but the id.
                switch (stock_type){
                    case 1:
                        intent = new Intent(this,OutStockProductListActivity.class);
                        intent.putExtra("outGoodsType",outGoodsType);
                        intent.putExtra("supply_type",supply_type);
                        intent.putExtra("order_type",order_type);
                        // Null or empty customer fields are left out, so the next screen sees them
                        // as absent rather than empty.
                        if(outGoodsType == 0){
                            if(!TextUtils.isEmpty(user_name)){
                                intent.putExtra("user_name", user_name);
                            }
                            if(!TextUtils.isEmpty(phone)){
                                intent.putExtra("phone",phone);
                            }
                            if(!TextUtils.isEmpty(address)){
                                intent.putExtra("address",address);
                            }
                        }
                        break;
                    case 2:
                        intent = new Intent(this,ApplyProductListActivity.class);
                        break;
                    case 3:
                        intent = new Intent(this,ReimbursementProductListActivity.class);
                        break;
                    case 5:
                        intent = new Intent(this,OutStockProductListActivity.class);
                        intent.putExtra("outGoodsType",2);
                        break;
                    default:
                        // Any other stock_type falls back to the product list screen with nothing
                        // but the id.
                        intent = new Intent(this,OutStockProductListActivity.class);
                        break;
                }
                // Every branch above assigns intent, so the record id is added whichever screen
                // was chosen.
                intent.putExtra("id", id);

                startActivity(intent);
                break;
        }
    }

    public void bindData(){
        Map<String,Object> vs = new HashMap<>();
        vs.put("id",id);
        // Example: stock_type 1, order_type 8 and supply_type 3 send table_type 9; stock_type 1,
        // order_type 8 and supply_type 0 send table_type 1, the plain stock_type.
        if(stock_type == 1 && order_type == 8 && supply_type != 0){
            vs.put("table_type",9);
        }else{
            vs.put("table_type",stock_type);
        }

        RetrofitService.getSendOutGoodsInfo(vs)
                .subscribe(RetrofitService.<BaseModel<SendOutGoodsInfoData>>newSubscriber(this, new ActionRequest<BaseModel<SendOutGoodsInfoData>>() {
                    @Override
                    public void call(BaseModel<SendOutGoodsInfoData> baseModel) {
                        if(baseModel.getCode() == 1){
                            // The layout manager and a new adapter are set only on a successful
                            // reply, so after a failed load the list has no adapter.
                            mRv.setLayoutManager(new LinearLayoutManager(SendOutGoodsInfoActivity.this));
                            adapter = new SendOutGoodsListAdapter(SendOutGoodsInfoActivity.this,baseModel.getData(),stock_type,id);
                            adapter.setOutGoodsType(outGoodsType);
                            // Customer fields are passed only for outGoodsType 0, the only case in
                            // which onCreate read them.
                            if(outGoodsType == 0){
                                adapter.setCustomer(user_name,phone,address);
                            }
                            adapter.setOrder_type(order_type);

                            // Same test as the table_type 9 choice in the request, so the restart
                            // option is hidden exactly for the records loaded from that table
                            // type.
                            if(stock_type == 1 && order_type == 8 && supply_type != 0){
                                adapter.setHideRestart(true);
                            }

                            mRv.setAdapter(adapter);
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }

                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }
                },true));

    }
}
