/*
 * Splits each product of a shipping order into scan batches and records scanned QR codes against
 * them. onCreate reads the order from the intent, and refreshData divides every product's unsent
 * count into batches sized to the pack sizes a scan returns. initView shows the products through
 * an adapter holding the same product list. getData asks the server which codes a QR code covers
 * and, if the product and batch fit, adds them to that batch and redraws the list.
 */
package com.privovik.sts.function.logistics_scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.logistics_scan.adapter.LogisticsScanProductAdapter;
import com.privovik.sts.function.logistics_scan.bean.LogisticsData;
import com.privovik.sts.function.logistics_scan.bean.ProductInfo;
import com.privovik.sts.function.logistics_scan.bean.QRCodeData;
import com.privovik.sts.function.logistics_scan.bean.ScanProduct;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.MyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ScanLogisticsProductActivity extends BaseActivity {

    @InjectView(R.id.logistics_scan_product_order_code_tv)
    TextView orderCodeTv;
    @InjectView(R.id.logistics_scan_product_rv)
    RecyclerView mRv;

    private LogisticsScanProductAdapter adapter;
    private LogisticsData logisticsData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logistics_scan_product_activity_layout);
        ButterKnife.inject(this);
        App.setStatusWhiteBarColor(this);
        setCenterWhiteToolbar("扫产品码");
        // The order must arrive as a serializable entry named data inside a bundle extra also
        // named data; without that bundle this line throws.
        logisticsData= (LogisticsData) getIntent().getBundleExtra("data").getSerializable("data");
        refreshData();
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==Activity.RESULT_OK){
            // Request code 1 is the only one acted on; its success is passed back to the caller
            // and this screen closes.
            if (requestCode==1){
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Batches the unsent count greedily: all full sets of 9 form one batch, the remainder's full
     * sets of 3 a second, and any leftover 1 or 2 a third. For example, 23 unsent gives batches of
     * 18, 3 and 2; 7 gives 6 and 1; 0 gives an empty list.
     */
    private void refreshData() {
        for (ScanProduct scanProduct:logisticsData.getProductList()) {
            ArrayList<ProductInfo> products=new ArrayList<>();
            int lastCount=scanProduct.getUnsentCount();

            if (scanProduct.getUnsentCount()>=9){
                lastCount=scanProduct.getUnsentCount()%9;
                // This one batch covers every multiple of nine, so a count of 18 is filled by two
                // scans of nine.
                products.add(new ProductInfo(scanProduct.getUnsentCount()-scanProduct.getUnsentCount()%9));
            }

            if (lastCount>=3){
                products.add(new ProductInfo(lastCount-lastCount%3));
                lastCount=lastCount%3;
            }

            if (lastCount>0){
                products.add(new ProductInfo(lastCount));
            }

            scanProduct.setProducts(products);
        }
    }

    private void initView() {
        orderCodeTv.setText(logisticsData.getOrderCode());
        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LogisticsScanProductAdapter(this, logisticsData.getProductList());
        mRv.setAdapter(adapter);
    }

    private void getData(String code){
        Map<String,Object> vs=new HashMap<>();
        vs.put("qr_code",code);
        RetrofitService.getQRProduct(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<QRCodeData>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<QRCodeData> baseModel) {
                        if (baseModel.getCode()==1){
                            if (baseModel.getData()==null || baseModel.getData().size()==0){
                                MyToast.showError("该码没有产品");
                                return;
                            }

                            // Collects each returned entry's code_three value; these are what gets
                            // stored on the batch.
                            ArrayList<String> codes=new ArrayList<>();
                            for (QRCodeData data:baseModel.getData()){
                                codes.add(data.getCode_three());
                            }

                            ArrayList<QRCodeData> codeDatas=baseModel.getData();
                            boolean isThisProduct=false;
                            boolean isThisCount=false;
                            for (ScanProduct scanProduct:logisticsData.getProductList()){
                                // The product is matched by the first returned entry's product id
                                // alone.
                                if (scanProduct.getProductId()==codeDatas.get(0).getProduct_id()){
                                    //扫到船运单的产品
                                    for (ProductInfo info:scanProduct.getProducts()){
                                        // Batches already fully scanned are skipped, so the scan
                                        // goes to the next open one.
                                        if (info.getCount()-info.getScanCount()==0){
                                            continue;
                                        }

                                        // The scan size must fit the batch: 9 or more accepts 9
                                        // codes, 3 to 8 accepts 3, and 1 or 2 accepts a single
                                        // code. The first open batch that fits takes the scan.
                                        if ((info.getCount()>=9 && codeDatas.size()==9)
                                                || (info.getCount()>=3 && info.getCount()<9 && codeDatas.size()==3)
                                                || ((info.getCount()==1 || info.getCount()==2) && codeDatas.size()==1)){

                                            //检测是否扫描重复
                                            for (String oldCode:info.getCodes()){
                                                // Only the first returned code is checked against
                                                // the codes the batch already holds; a match rejects
                                                // the whole scan.
                                                if (oldCode.equals(codeDatas.get(0).getCode_three())){
                                                    MyToast.showError("扫描的码是重复的，请核对");
                                                    return;
                                                }
                                            }
                                            info.getCodes().addAll(codes);
                                            // Scan count grows by the number of codes returned;
                                            // for example, a scan of 3 on a batch of 6 moves it
                                            // from 0 to 3.
                                            info.setScanCount(info.getScanCount()+codeDatas.size());
                                            isThisCount=true;
                                            adapter.notifyDataSetChanged();
                                            break;
                                        }
                                    }
                                    // The product was found, but no open batch fits this scan
                                    // size, so nothing is recorded.
                                    if (!isThisCount){
                                        MyToast.showError("请扫描正确数量的二维码");
                                        return;
                                    }
                                    isThisProduct=true;
                                    break;
                                }
                            }
                            // No product of the order matched the scanned product.
                            if (!isThisProduct){
                                MyToast.showError("本次发货没有该产品");
                            }
                        }else {
                            MyToast.showError(baseModel.getMsg());
                        }
                    }
                },true));
    }
}
