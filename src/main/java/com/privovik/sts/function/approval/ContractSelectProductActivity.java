/*
 * Lets the user pick one product for a contract and returns it to the caller as an activity
 * result. onCreate reads the point id, the distributor id and the contract's existing products
 * from the intent. initView then sets up the list, and bindData loads the products for the point.
 * A tap on a product already in that list gets a toast; any other product is returned with its
 * point id and RESULT_OK, and the screen closes.
 */
package com.privovik.sts.function.approval;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.privovik.sts.function.approval.adapter.ContractProductAdapter;
import com.privovik.sts.function.approval.been.ProductData;
import com.privovik.sts.function.approval.been.SeriesAlcoholContractInfoData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ContractSelectProductActivity extends BaseActivity {

  private ContractProductAdapter adapter;
  @InjectView(R.id.contract_select_product_rv) RecyclerView mRv;
  private ArrayList<ProductData> mData = new ArrayList<>();
  /**
   * May be null when the caller passes no "data" extra; isHaveThisProduct then treats every
   * product as new.
   */
  private ArrayList<SeriesAlcoholContractInfoData> datas; // 已经含有的产品数据
  private long point_id;
  /**
   * When above 0, only products whose point id equals it are listed; 0, the default, lists all.
   */
  private long distributor_id;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.contract_select_product_activity_layout);
    ButterKnife.inject(this);
    App.setStatusBarColor(this);
    point_id = getIntent().getLongExtra("point_id", 0);
    datas = (ArrayList<SeriesAlcoholContractInfoData>) getIntent().getSerializableExtra("data");
    distributor_id = getIntent().getLongExtra("distributor_id", 0);
    setCenterToolbarColor("选择产品");
    initView();
  }

  private void initView() {
    mRv.setLayoutManager(new LinearLayoutManager(this));
    adapter = new ContractProductAdapter(this, mData);
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override public void onItemClick(View view, int postion) {
        if (isHaveThisProduct(postion)) {
          ToastUtil.show("已经有当前产品，请重新选择！");
        } else {
          Intent intent = new Intent();
          // The picked product's own point id is returned as distributor_id, so the caller
          // receives the point the product belongs to.
          intent.putExtra("data", (Serializable) mData.get(postion));
          intent.putExtra("distributor_id",mData.get(postion).getPoint_id());
          setResult(RESULT_OK, intent);
          finish();
        }
      }

      @Override public void onItemLongClick(View view, int postion) {

      }
    });
    mRv.setAdapter(adapter);
    bindData();
  }

  private boolean isHaveThisProduct(int postion) {

    if (datas == null){
      return false;
    }
    for (SeriesAlcoholContractInfoData data : datas){
      // Matching is by product id only; the first equal id ends the scan with true.
      if (mData.get(postion).getProduct_id() == data.getProduct_id()){
        return true;
      }
    }
    return false;
  }

  private void bindData() {
    Map<String, Object> params = new HashMap<>();
    params.put("point_id", point_id);
    RetrofitService.getContractProductPage(params)
        .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ProductData>>() {
          @Override public void onError(String errorMessage, int errorCode) {

          }

          @Override public void finished() {

          }

          @Override public void call(BaseModel<ProductData> data) {
            if (data.getCode() == 1) {
              // E.g. with distributor_id 5, a response of products with point ids 5, 7 and 5 lists
              // only the two with 5.
              if (distributor_id > 0){
                for (ProductData i : data.getData()) {
                  if (distributor_id == i.getPoint_id()) {
                    mData.add(i);

                  }
                }
              } else {
                mData.addAll(data.getData());
              }

              // mData was passed to the adapter in initView; the change is announced here so the
              // list redraws.
              adapter.notifyDataSetChanged();
            } else {
              ToastUtil.show(data.getMsg());
            }
          }
        }, true));
  }
}
