/*
 * Shows the details of one receipt report for approval: the point name, the reported amount, the
 * products as a grid, and the amount left after subtracting the products' total. onCreate reads
 * the report id, name, process id and flow flag from the intent. initView then starts the network
 * load and places the flow and approval panels at the bottom. The server response fills the views
 * and the adapter; getAllProductPrice reads the same mData list, so it must run after that list is
 * replaced.
 */
package com.privovik.sts.function.report_receipts;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.fragment.ApprovalBottomFragment;
import com.privovik.sts.function.fragment.FlowBottomFragment;
import com.privovik.sts.function.report_receipts.adapter.ReportReceiptsAdapter;
import com.privovik.sts.function.report_receipts.bean.ReportReceipts;
import com.privovik.sts.function.report_receipts.bean.ReportReceiptsProduct;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;

public class ReportReceiptsInfoActivity extends BaseActivity {
    @InjectView(R.id.report_receipts_point)
    TextView point;
    @InjectView(R.id.report_receipts_money_numb)
    TextView moneyNumb;
    @InjectView(R.id.report_receipts_surplus)
    TextView surplus;
    @InjectView(R.id.report_receipts_rv)
    RecyclerView mRv;
    private ArrayList<ReportReceiptsProduct> mData = new ArrayList<>();
    private long table_id;
    private String table_name;
    private long process_id;
    private boolean isFlow;
    private ReportReceiptsAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_receipts_info);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("收款上报审核");
        // Missing extras fall back to 0 for the ids and false for isFlow; the fragments below
        // receive these values as they are.
        table_id = getIntent().getLongExtra("table_id", 0);
        table_name = getIntent().getStringExtra("table_name");
        process_id= getIntent().getLongExtra("process_id", 0);
        isFlow = getIntent().getBooleanExtra("isFlow", false);
        initView(savedInstanceState);
    }

    private void initView(Bundle savedInstanceState) {
        getReceiptsInfo();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.activity_fragment_bottom,new FlowBottomFragment(table_id,table_name,true));
        transaction.add(R.id.fragment_bottom,new ApprovalBottomFragment(table_id,table_name,process_id));
        // On a recreated activity the fragment manager restores the fragments it already holds, so
        // the transaction is built but only committed on a fresh start, which avoids a second copy
        // of each panel.
        if (savedInstanceState == null) {
            transaction.commit();
        }
    }

    /**
     * 获取收款上报详情
     */
    private void getReceiptsInfo() {
        RetrofitService.getReceiptsInfo(table_id)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ReportReceipts>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<ReportReceipts> response) {
                        if(response.getCode() == 1){
                            // Only the first report in the returned list is shown.
                            ReportReceipts data = response.getData().get(0);
                            point.setText(data.getPoint_name());
                            moneyNumb.setText(data.getMoney()+"");
                            mData = data.getItems();
                            adapter = new ReportReceiptsAdapter(ReportReceiptsInfoActivity.this, mData);
                            // With the add cell turned off, the grid shows exactly one cell per
                            // product, four per row.
                            adapter.setIsShowAdd(false);
                            mRv.setLayoutManager(new GridLayoutManager(ReportReceiptsInfoActivity.this, 4));
                            mRv.setAdapter(adapter);
                            // The surplus is the reported money minus the products' total; for
                            // example, money 100 with items 10 x 3 and 5 x 2 gives 100 - 40 = 60.
                            surplus.setText((data.getMoney()-getAllProductPrice())+"");
                        }else{
                            ToastUtil.show(response.getMsg());
                        }
                    }
                },true));
    }

    /**
     * 总额
     */
    private double getAllProductPrice() {
        // Sums factory_price times count over mData in double arithmetic; an empty list yields 0.
        double m = 0;
        for (ReportReceiptsProduct product: mData ){
            m += product.getFactory_price()*product.getCount();
        }
        return m;
    }
}
