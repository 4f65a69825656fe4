/*
 * Shows one prepared report record, chosen by the table_id intent extra, and attaches flow or
 * approval fragments below it depending on the isFlow and read_only extras. onCreate reads the
 * extras into fields, builds one fragment transaction, and then calls bindData. bindData requests
 * the record by id and fills the injected views from the first element of the response. The id,
 * table_name, process_id and isFlow fields are shared by the fragment setup and the response
 * callback. ButterKnife.inject must run after setContentView and before any view field is used.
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
import com.privovik.sts.function.implement.adapter.DetailProductAdapter;
import com.privovik.sts.function.implement.bean.ImplementData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.MyToast;
import com.privovik.sts.utils.NetUtils;

import java.util.HashMap;
import java.util.Map;

/*
判定报备详情页
 */

public class JudgeReportPreparedDetailActivity extends BaseActivity{

    @InjectView(R.id.judge_report_prepared_detail_table_numb_tv)
    TextView tableNumbTv;
    @InjectView(R.id.judge_report_prepared_detail_person_numb_tv)
    TextView personNumbTv;
    @InjectView(R.id.judge_report_prepared_detail_person_type_tv)
    TextView personTypeTv;
    @InjectView(R.id.judge_report_prepared_detail_judge_date_tv)
    TextView judgeDateTv;
    @InjectView(R.id.judge_report_prepared_detail_judge_address_tv)
    TextView judgeAddressTv;
    @InjectView(R.id.judge_report_prepared_detail_cost_tv)
    TextView costTv;
    @InjectView(R.id.judge_report_prepared_detail_activity_tv)
    TextView activityTv;
    @InjectView(R.id.judge_report_prepared_detail_product_rv)
    RecyclerView mRv;
    @InjectView(R.id.judge_report_prepared_detail_initiator_type_tv)
    TextView initiatorTypeTv;
    @InjectView(R.id.judge_report_prepared_detail_initiator_tv)
    TextView initiatorTv;
    @InjectView(R.id.judge_report_prepared_detail_is_partake_tv)
    TextView isPartakeTv;
    @InjectView(R.id.activity_fragment_bottom)
    FrameLayout frameLayout;

    /**
     * Passed together with id to every bottom fragment and to NetUtils.zhiliaoData.
     */
    private String table_name = "t_activity_four_three_ready";
    /**
     * Taken from the table_id extra; it is 0 when the extra is absent and is still sent to the
     * server that way.
     */
    private long id;
    private long process_id;
    private boolean isFlow;
    /**
     * Only the value 1 counts as read-only; any other value, including the default 0, leaves the
     * screen editable.
     */
    private int read_only;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.judge_report_prepared_detail_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        id = getIntent().getLongExtra("table_id", 0);
        process_id = getIntent().getLongExtra("process_id", 0);
        isFlow = getIntent().getBooleanExtra("isFlow", false);
        read_only = getIntent().getIntExtra("read_only", 0);

        FragmentManager fragmentManager=getSupportFragmentManager();
        FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
        // There are three cases. If isFlow is set and read_only is not 1, the flow fragment goes
        // into activity_fragment_bottom, which is made visible only here, and the approval
        // fragment goes into fragment_bottom. If read_only is 1, only the flow fragment is added,
        // with true, and zhiliaoData is called, so read_only overrides isFlow. Otherwise the flow
        // fragment is added with false.
        if (isFlow && read_only != 1) {
            frameLayout.setVisibility(View.VISIBLE);
            fragmentTransaction.add(R.id.activity_fragment_bottom, new FlowBottomFragment(id, table_name, true));
            fragmentTransaction.add(R.id.fragment_bottom,new ApprovalBottomFragment(id,table_name,process_id));

        } else if (read_only == 1) {
            fragmentTransaction.add(R.id.fragment_bottom,new FlowBottomFragment(id,table_name, true));
            NetUtils.zhiliaoData(this, id, table_name);
        } else {
            fragmentTransaction.add(R.id.fragment_bottom, new FlowBottomFragment(id,table_name, false));
        }
        // The commit happens only on a fresh start. After recreation, the fragment manager
        // restores the fragments it already held, and committing again would add a second copy.
        if (savedInstanceState == null) {
            fragmentTransaction.commit();
        }
        // Runs on every create, including after recreation, so the record is fetched again each
        // time.
        bindData();
    }
    /**
     * Sends {"id": id} to getReportPreparedDetail. Only the success callback does any work;
     * onError and finished are left empty.
     */
    private void bindData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        RetrofitService.getReportPreparedDetail(map)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ImplementData>>() {
                    @Override
                    public void onError(String msg, int code) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<ImplementData> baseModel) {
                        // Only code 1 fills the views. Any other code shows the server's message
                        // as a warning and leaves every field as it is in the layout.
                        if (baseModel.getCode ( ) == 1) {
                            ImplementData data = baseModel.getData ( ).get (0);
                            // The title is the activity_form dictionary value for the record's
                            // form, then a fixed label, then 审核 when isFlow is set or 详情
                            // otherwise.
                            setCenterToolbarColor(App.getDictionaryItem("activity_form",
                                    data.getActivity_form()).getValue()+"信息报备"+(isFlow?"审核":"详情"));

                            // Concatenating with an empty string turns the count into a String, so
                            // setText gets text whatever the count's type.
                            tableNumbTv.setText("" + data.getTable_count ());

                            personNumbTv.setText(data.getPerson_count () + "");

                            personTypeTv.setText(data.getPerson_type ());

                            // Keeps the first ten characters of the date. substring(0,10) needs at
                            // least ten characters, so it throws on shorter non-empty text. An
                            // empty date leaves the view untouched.
                            if(!TextUtils.isEmpty(data.getActivity_date())) {
                                judgeDateTv.setText(data.getActivity_date().substring(0,10));
                            }

                            judgeAddressTv.setText(data.getActivity_address());

                            // The cost is shown only when it is above zero. A trailing ".0" from
                            // the number's default text form is removed: for example, 150.0 shows
                            // as "150" and 150.5 stays "150.5".
                            if(data.getActivity_cost()>0){
                                String s=data.getActivity_cost()+"";
                                if(s.endsWith(".0")){
                                    s=s.replace(".0","");
                                }
                                costTv.setText(s);
                            }

                            activityTv.setText( data.getUnion_activity_name ());


                            // The ready items from the record feed a vertical list through
                            // DetailProductAdapter.
                            DetailProductAdapter adapter=new DetailProductAdapter(JudgeReportPreparedDetailActivity.this, data.getActivityFourThreeReadyItems());
                            mRv.setLayoutManager(new LinearLayoutManager(JudgeReportPreparedDetailActivity.this));
                            mRv.setAdapter(adapter);

                            initiatorTypeTv.setText(data.getInitiate_type());
                            initiatorTv.setText(data.getInitiate());

                            isPartakeTv.setText(data.getHas_employees());


                        }else{
                            // A warning here; the case detail screen shows an error instead for
                            // the same situation.
                            MyToast.showWarn(baseModel.getMsg());
                        }
                    }

                }, true));
    }
}
