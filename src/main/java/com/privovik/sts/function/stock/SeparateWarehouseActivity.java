/*
 * Shows how one product's stock is split across warehouses. onCreate takes the product code, name
 * and unit from the launching intent, then bindData posts a stock query for the user's main org.
 * On a success code the reply's rows are filtered into mData, their stock_num values are summed
 * into the header total, and mData is handed to SeparateWarehouseAdapter together with unit. Views
 * are bound by ButterKnife.inject, which has to run before any of them is touched.
 */
package com.privovik.sts.function.stock;

import android.content.ContentValues;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.EventFinish;
import com.privovik.commonlibrary.net.NetWork;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.stock.adapter.SeparateWarehouseAdapter;
import com.privovik.sts.function.stock.bean.ProductStockData;
import com.privovik.sts.net.Http;
import com.privovik.sts.net.JSONParser;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeparateWarehouseActivity extends BaseActivity {

    //分仓信息
    @InjectView(R.id.separate_warehouse_info_rv)
    RecyclerView mRv;
    //分仓数据
    private ArrayList<ProductStockData> mData = new ArrayList<>();
    /**
     * Rebuilt on every successful reply and shares the mData list instance.
     */
    private SeparateWarehouseAdapter adapter;

    @InjectView(R.id.separate_warehouse_product_name_tv)
    TextView productNameTv;
    @InjectView(R.id.separate_warehouse_product_numb_tv)
    TextView productNumbTv;

    @InjectView(R.id.separate_warehouse_no_have_data_view_tv)
    TextView hintTv;
    @InjectView(R.id.separate_warehouse_have_data_view_sv)
    ScrollView haveDataSv;

   //接受传入的产品code值
    private long product_code;
    /**
     * Unit value from the intent's "unit" extra, 0 when absent; passed unchanged to the adapter.
     */
    private int unit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.separate_warehouse_activity_layout);
        // Must follow setContentView so the ids exist, and precede the setText below, which needs
        // productNameTv bound.
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("分仓明细");
        // A missing extra gives 0, which is then sent as the product code.
        product_code = getIntent().getLongExtra("product_code",0);
        productNameTv.setText(getIntent().getStringExtra("product_name"));
        unit = getIntent().getIntExtra("unit",0);
        initView();
    }

    private void initView() {
        bindData();
    }

    private void bindData() {

        String url = NetWork.HTTP_ROOT + "action/query_stock_fromSAP.action";
        ContentValues vs = new ContentValues();
        vs.put("org_id", SharedPreferencesUtil.getMainOrg());
        vs.put("prodcut_code", product_code);
        vs.put("is_stock", 1);

        Http.POST(this, url, vs, new EventFinish() {
            @Override
            public void onFinish(Object obj) {
                if (obj != null) {
                    JSONObject json = (JSONObject) obj;
                    try {
                        if (json.getInt("code") == 1) {
                            ArrayList<ProductStockData> oldData = JSONParser.parseArray((JSONArray) json.get("data"), ProductStockData.class);
                            // On a null or empty list the visibility of the data and hint views
                            // and the total text are left untouched, yet the adapter is still set
                            // below with an empty mData.
                            if (oldData != null && oldData.size() != 0){
                                haveDataSv.setVisibility(View.VISIBLE);
                                hintTv.setVisibility(View.GONE);
                                for (ProductStockData data:oldData){
                                    // Rows with stock_add "9999" or with stock_num exactly "0" are
                                    // skipped; the test is on strings, so "0.0" is kept. mData is
                                    // never cleared, so each successful reply appends to it.
                                    if (!data.getStock_add().equals("9999") && !data.getStock_num().equals("0") && !data.getStock_num().equals("0")){
                                        mData.add(data);
                                    }
                                }
                                BigDecimal num = BigDecimal.ZERO;
                                for (ProductStockData data:mData){
                                    // Each stock_num string is parsed and added to the running
                                    // total. A non-numeric value throws
                                    // NumberFormatException, which the JSONException catch does
                                    // not cover.
                                    num = num.add(BigDecimal.valueOf(Double.valueOf(data.getStock_num())));
                                }
                                // Example: stock_num "10" and "20" sum to 30.0; stripTrailingZeros
                                // gives 3E+1 and toPlainString turns that back into "30", while
                                // "12.50" plus "3" shows as "x15.5".
                                productNumbTv.setText("x" + num.stripTrailingZeros().toPlainString());
                            }
                            mRv.setLayoutManager(new LinearLayoutManager(SeparateWarehouseActivity.this));

                            adapter = new SeparateWarehouseAdapter(SeparateWarehouseActivity.this, mData, unit);
                            mRv.setAdapter(adapter);

                        }else {
                            ToastUtil.show(json.getString("msg"));
                        }

                    } catch (JSONException e) {
                        // Covers a missing code, msg or data key: the error is only logged and the
                        // screen stays as it was.
                        e.printStackTrace();
                    }

                }
            }
        });
    }

}
