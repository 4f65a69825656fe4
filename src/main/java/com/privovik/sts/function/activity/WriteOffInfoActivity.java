/*
 * Shows the details of one activity reimbursement write-off. onCreate reads the record id, process
 * id and two mode flags from the launching intent, then starts a RetrofitService request for the
 * record. It also adds bottom fragments whose kind and container depend on those flags. When the
 * response reports success, the callback fills the bearer name, memo, toolbar title, a record list
 * and an eight-column attachment grid, using fields set in onCreate.
 */
package com.privovik.sts.function.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.activity.adapter.WriteOffImageAdapter;
import com.privovik.sts.function.activity.adapter.WriteOffInfoListAdapter;
import com.privovik.sts.function.apply_reiming.model.ApplyReimbursement;
import com.privovik.sts.function.fragment.ApprovalBottomFragment;
import com.privovik.sts.function.fragment.FlowBottomFragment;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ImageUtil;
import com.privovik.sts.utils.NetUtils;
import com.privovik.sts.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class WriteOffInfoActivity extends BaseActivity {

    /**
     * The same table name goes with table_id to every bottom fragment and to NetUtils.zhiliaoData.
     */
    private String table_name = "t_apply_reimbursement_top";
    @InjectView(R.id.write_off_info_list_rv)
    RecyclerView mRv;
    @InjectView(R.id.write_off_info_bear_name_tv)
    TextView bearNameTv;
    @InjectView(R.id.write_off_info_img_rv)
    RecyclerView imgRv;
    @InjectView(R.id.write_off_info_memo_tv)
    TextView memoTv;
    @InjectView(R.id.activity_fragment_bottom)
    FrameLayout frameLayout;

    /**
     * Defaults to 0 when the intent has no extra; it is both the request's "id" parameter and a
     * fragment argument.
     */
    private long table_id;
    private long process_id;

    private WriteOffInfoListAdapter adapter;
    private WriteOffImageAdapter imgAdapter;
    /**
     * Selects the toolbar title in the response callback and, together with read_only, the set of
     * bottom fragments.
     */
    private boolean isFlow;
    private int read_only;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.write_off_info_layout);
        // Injection must come before bindData, because the response callback writes straight into
        // these view fields.
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("核销详情");

        table_id = getIntent().getLongExtra("table_id",0);
        process_id = getIntent().getLongExtra("process_id",0);
        isFlow = getIntent().getBooleanExtra("isFlow",false);

        // The request does not depend on read_only, so it can start before read_only is read on
        // the next line.
        bindData();
        read_only = getIntent().getIntExtra("read_only",0);
        FragmentManager manager=getSupportFragmentManager();
        FragmentTransaction transaction=manager.beginTransaction();
        // Three cases. When isFlow is true and read_only is not 1, the flow fragment goes into the
        // bottom frame and an approval fragment goes into fragment_bottom. When read_only is 1,
        // even with isFlow true, only a flow fragment goes into fragment_bottom. In all other
        // cases, a flow fragment whose third argument is false goes into fragment_bottom.
        if(isFlow&&read_only!=1)
        {
            // Only this branch makes the frame visible; the other branches leave it as the layout
            // declares.
            frameLayout.setVisibility(View.VISIBLE);
            transaction.add(R.id.activity_fragment_bottom, new FlowBottomFragment(table_id,table_name,true));
            transaction.add(R.id.fragment_bottom,new ApprovalBottomFragment(table_id,table_name,process_id));

        }else if(read_only==1)
        {
            transaction.add(R.id.fragment_bottom, new FlowBottomFragment(table_id,table_name,true));
            // Like the commit below, this call is skipped when the activity is recreated from
            // saved state.
            if(savedInstanceState==null)
            {
                NetUtils.zhiliaoData(this,table_id,table_name);
            }
        }
        else
        {
            transaction.add(R.id.fragment_bottom, new FlowBottomFragment(table_id,table_name,false));
        }
        // Only one branch adds fragments, so a single commit covers them all. Fragments restored
        // from saved state are already attached, so the commit runs only on a fresh start.
        if(savedInstanceState==null)
        {
            transaction.commit();
        }



    }

    /**
     * 获取详情数据
     */
    private void bindData() {

        // The request carries only the record id, under the key "id".
        Map<String, Object> vs = new HashMap<>();
        vs.put("id",table_id);
        RetrofitService.getActivityReimbursement(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ApplyReimbursement>>() {

                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(final BaseModel<ApplyReimbursement> baseModel) {
                        // A code of 1 marks success; any other code shows the server's message as
                        // a toast, and the views stay empty.
                        if(baseModel.getCode()==1)
                        {
                            // Only the first record supplies the header text and the attachments,
                            // while the list adapter receives every returned record.
                            ApplyReimbursement mData=baseModel.getData().get(0);
                            bearNameTv.setText(mData.getBear_name());
                            memoTv.setText("备注："+mData.getMemo());
                            if(isFlow)
                            {
                                setCenterToolbarColor(mData.getUser_name()+"的活动核销");
                            }else
                            {
                                // The title joins the "market_activity_type" dictionary value for
                                // the record's new_activity_type with the bearer name.
                                setCenterToolbarColor(App.getDictionaryItem("market_activity_type",mData.getNew_activity_type()).getValue()+"核销-"+mData.getBear_name());
                            }

                            mRv.setLayoutManager(new LinearLayoutManager(WriteOffInfoActivity.this));
                            adapter=new WriteOffInfoListAdapter(WriteOffInfoActivity.this,baseModel.getData());
                            mRv.setAdapter(adapter);

                            //---------附件图片
                            imgRv.setLayoutManager(new GridLayoutManager(WriteOffInfoActivity.this,8));
                            // The attachments come from the first record and are laid out in the
                            // eight-column grid set just above.
                            imgAdapter=new WriteOffImageAdapter(WriteOffInfoActivity.this,baseModel.getData().get(0).getApplyReimAttachments(),false,true);
                            imgAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // position indexes the same attachment list the adapter was
                                    // built from, so a tapped cell opens the image of its own
                                    // attachment.
                                    String url= ImageUtil.getUrl(baseModel.getData().get(0).getApplyReimAttachments().get(position).getAttr_url());
                                    ImageUtil.initImageView(url,WriteOffInfoActivity.this,true);
                                }

                                @Override
                                public void onItemLongClick(View view, int position) {

                                }
                            });
                            imgRv.setAdapter(imgAdapter);
                        }else
                        {
                            ToastUtil.show(baseModel.getMsg());
                        }


                    }
                }, true));

    }
}
