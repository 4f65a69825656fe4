/*
 * Shows one banquet information report. onCreate reads ids and flags from the launching Intent,
 * attaches bottom fragments for the report table, and then bindData fetches the report by id. The
 * response fills text fields for table count, person type, date, address, contacts, activity and
 * initiator. Its items are copied into JudgeCaseItemData objects so the same product adapter as
 * the case screen can list them.
 */
package com.privovik.sts.function.implement;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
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
import com.privovik.sts.function.implement.adapter.CaseDetailSaleProductAdapter;
import com.privovik.sts.function.implement.bean.ImplementData;
import com.privovik.sts.function.implement.bean.ImplementItemData;
import com.privovik.sts.function.implement.bean.JudgeCaseItemData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.MyToast;
import com.privovik.sts.utils.NetUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BanquetReportDetailActivity extends BaseActivity {
    private long id;
    private long process_id;
    private boolean isFlow;
    /**
     * Report table name given to the bottom fragments and, in read-only mode, to
     * NetUtils.zhiliaoData.
     */
    private String table_name="t_activity_four_three_ready";
    @InjectView(R.id.activity_fragment_bottom)
    FrameLayout frameLayout;
    @InjectView(R.id.banquet_report_detail_table_count_tv)
    TextView tableNumbTv;
    @InjectView(R.id.banquet_report_detail_type_tv)
    TextView personTypeTv;
    @InjectView(R.id.banquet_report_detail_date_tv)
    TextView judgeDateTv;
    @InjectView(R.id.banquet_report_detail_address_tv)
    TextView judgeAddressTv;
    @InjectView(R.id.banquet_report_detail_contact_name_tv)
    TextView contactTv;
    @InjectView(R.id.banquet_report_detail_contact_phone_tv)
    TextView contactPhoneTv;
    @InjectView(R.id.banquet_report_detail_activity_tv)
    TextView activityTv;
    @InjectView(R.id.banquet_report_detail_product_rv)
    RecyclerView mRv;
    @InjectView(R.id.banquet_report_detail_initiator_type_tv)
    TextView initiatorTypeTv;
    @InjectView(R.id.banquet_report_detail_initiator_tv)
    TextView initiatorTv;
    /**
     * A value of 1 selects the read-only branch in onCreate; any other value, including the
     * default 0, does not.
     */
    private int read_only;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.banquet_report_detail_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        id=getIntent().getLongExtra("table_id",0);
        process_id=getIntent().getLongExtra("process_id" ,0);
        isFlow=getIntent().getBooleanExtra("isFlow" ,false);
        read_only=getIntent().getIntExtra("read_only", 0);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // This is the same three-way choice as the case screen. If isFlow is true and read_only is
        // not 1, the top frame is shown and an approval fragment is added. If read_only is 1, a
        // FlowBottomFragment with true is added and NetUtils.zhiliaoData is called. Any other case
        // adds a FlowBottomFragment with false.
        if (isFlow && read_only!=1) {
            frameLayout.setVisibility(View.VISIBLE);
            fragmentTransaction.add(R.id.activity_fragment_bottom, new FlowBottomFragment(id, table_name, true));
            fragmentTransaction.add(R.id.fragment_bottom, new ApprovalBottomFragment(id, table_name, process_id));
        } else if(read_only==1){
            fragmentTransaction.add(R.id.fragment_bottom, new FlowBottomFragment(id,table_name,true));
            NetUtils.zhiliaoData(this,id,table_name);
        }else {
            fragmentTransaction.add(R.id.fragment_bottom, new FlowBottomFragment(id, table_name, false));
        }
        // A restored FragmentManager already holds the earlier fragments, so the transaction is
        // committed only on a first start to avoid duplicates.
        if (savedInstanceState == null) {
            fragmentTransaction.commit();
        }
        bindData();
    }

    private void bindData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // All handling is in call; onError and finished leave the screen unchanged.
        RetrofitService.getReportPreparedDetail(map).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ImplementData>>() {
            @Override
            public void onError(String msg, int code) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<ImplementData> listBaseModel) {
                if (listBaseModel.getCode() == 1) {
                    // The first list element is the report; an empty list makes get(0) throw.
                    ImplementData data = listBaseModel.getData().get(0);
                    setCenterToolbarColor(App.getDictionaryItem("activity_form",data.getActivity_form()).getValue()+"信息报备"+(isFlow ? "审核" : "详情"));
                    // Appending an empty string turns the count into a String before it reaches
                    // setText.
                    tableNumbTv.setText(data.getTable_count()+"");
                    personTypeTv.setText(data.getPerson_type());
                    // The date is cut to its first ten characters. The field is not set when the
                    // date is null or empty, and a shorter non-empty value makes substring throw.
                    if (!TextUtils.isEmpty(data.getActivity_date())){
                        judgeDateTv.setText(data.getActivity_date().substring(0,10));
                    }
                    judgeAddressTv.setText(data.getActivity_address());
                    contactTv.setText(data.getContacts());
                    contactPhoneTv.setText(data.getContact_number());
                    activityTv.setText(data.getUnion_activity_name());
                    ArrayList<JudgeCaseItemData> mData=new ArrayList<>();
                    // Every report item is converted with no filter. Product id and name go
                    // through the constructor, and price, count and id through setters; other
                    // JudgeCaseItemData fields keep their defaults.
                    for (ImplementItemData data1:data.getActivityFourThreeReadyItems()){
                        JudgeCaseItemData data2=new JudgeCaseItemData(data1.getProduct_id(),data1.getProduct_name());
                        data2.setProduct_price(data1.getProduct_price());
                        data2.setProduct_count(data1.getProduct_count());
                        data2.setId(data1.getId());
                        mData.add(data2);
                    }
                    // Unlike the case screen, no setType call is made here, so the adapter keeps
                    // whatever type it starts with.
                    CaseDetailSaleProductAdapter adapter=new CaseDetailSaleProductAdapter(BanquetReportDetailActivity.this,mData);
                    mRv.setLayoutManager(new LinearLayoutManager(BanquetReportDetailActivity.this));
                    mRv.setAdapter(adapter);
                    initiatorTypeTv.setText(data.getInitiate_type());
                    initiatorTv.setText(data.getInitiate());
                } else {
                    MyToast.showError(listBaseModel.getMsg());
                }

            }
        }, true));
    }
}
