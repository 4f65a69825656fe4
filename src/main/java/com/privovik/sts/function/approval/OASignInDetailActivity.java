/*
 * Shows one approval record from the t_oa_sign table. It reads the record ID, process ID and mode
 * flags from the launching Intent, then adds fragments for the review flow and, when reviewing,
 * for the approve action. It then requests the record over Retrofit and fills the text fields and
 * a horizontal picture list from the first item returned. Views are injected in onCreate before
 * inItView runs. The attachment list read by the picture click handler is replaced when the
 * response arrives.
 */
package com.privovik.sts.function.approval;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.approval.adapter.OAContractPictureAdapter;
import com.privovik.sts.function.approval.been.SignInDetailBeen;
import com.privovik.sts.function.fragment.ApprovalBottomFragment;
import com.privovik.sts.function.fragment.FlowBottomFragment;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ImageUtil;
import com.privovik.sts.utils.NetUtils;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OASignInDetailActivity extends BaseActivity  {

    @InjectView(R.id.activity_oasignin_title)
    TextView mTitle;
    @InjectView(R.id.activity_oasignin_content)
    TextView mContent;
    @InjectView(R.id.activity_oasignin_time)
    TextView mContractTime;
    @InjectView(R.id.activity_oasignin_time_end)
    TextView mContractTimeEnd;
    @InjectView(R.id.activity_oasignin_type)
    TextView mContractType;

    @InjectView(R.id.activity_oasignin_recycle)
    RecyclerView mRecyclerViewPicture;

    /**
     * Adapter for the horizontal picture list; the response callback uses it to load attachments.
     */
    private OAContractPictureAdapter mOAContractPictureAdapter;
    @InjectView(R.id.activity_oasignin_say)
    TextView mSay;

    /**
     * Attachments shown in the picture list; the click handler indexes this by adapter position.
     */
    private ArrayList<Attachment> mAttachment = new ArrayList<Attachment>();
    @InjectView(R.id.activity_order_new_detail_frame)
    FrameLayout frameLayout;
    //审核按钮的TextView
    @InjectView(R.id.fragment_bottom_text)
    TextView mTextView;
    /**
     * Set to 1 from the Intent to show the flow fragment without the approval action.
     */
    private int read_only;
    private long id;
    /**
     * Table name passed to both bottom fragments and to NetUtils.zhiliaoData with the record ID.
     */
    private String table_name = "t_oa_sign";
    private long process_id;

    /**
     * True when the screen is opened to review the record rather than only to view it.
     */
    private boolean isFlow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oasign_in_detail);
        // Must follow setContentView, because the injector finds the views in the content that was
        // just set.
        ButterKnife.inject(this);
        App.setStatusBarColor(this, Color.parseColor("#222b2f"));
        setCenterToolbarColor("签呈审批表");

        inItView(savedInstanceState);
    }

    /**
     * 绑定视图
     */
    private void inItView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A missing extra gives 0, and that 0 is then used as the record ID in the request.
        id = intent.getLongExtra("table_id", 0);
        process_id = intent.getLongExtra("process_id", 0);
        isFlow = intent.getBooleanExtra("isFlow", false);

        if(isFlow) {
            setCenterToolbarColor("签呈审批表审核");
        } else {
            setCenterToolbarColor("签呈审批表详情");
        }
        read_only = getIntent().getIntExtra("read_only", 0);

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        // Reviewing and not read-only: show the bottom text and frame, put the flow fragment in
        // the frame and the approval fragment in the bottom slot.
        if(isFlow && read_only != 1){
            mTextView.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.VISIBLE);
            transaction.add(R.id.activity_order_new_detail_frame, new FlowBottomFragment(id, table_name, true));
            transaction.add(R.id.fragment_bottom, new ApprovalBottomFragment(id,table_name,process_id));
        }else{
            mTextView.setVisibility(View.GONE);

            // Read-only shows the flow fragment with true in the bottom slot and sends the record
            // to NetUtils.zhiliaoData; plain viewing passes false instead.
            if (read_only == 1) {
                //显示审核流程
                transaction.add(R.id.fragment_bottom, new FlowBottomFragment(id, table_name, true));
                //审核数据给zhilao
                NetUtils.zhiliaoData(this, id, table_name);
            }else {
                transaction.add(R.id.fragment_bottom, new FlowBottomFragment(id, table_name, false));
            }
        }

        // After recreation the fragment manager restores the fragments it already added, so
        // committing again would add them twice; on that path the transaction is built but never
        // committed.
        if (savedInstanceState == null) {
            transaction.commit();
        }

        // Starts the request before the adapter below exists; the callback dereferences
        // mOAContractPictureAdapter when it runs.
        bindData();
        //初始化适配器
        LinearLayoutManager mHoriLayoutManager3 = new LinearLayoutManager(this);
        //设置水平方向
        mHoriLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewPicture.setLayoutManager(mHoriLayoutManager3);
        // Created with null data; the response callback fills it through setBackOnePicture.
        mOAContractPictureAdapter = new OAContractPictureAdapter(this, null);
        mRecyclerViewPicture.setAdapter(mOAContractPictureAdapter);
        mOAContractPictureAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // An attachment with a server URL is opened through ImageUtil.getUrl with true;
                // otherwise its local path is opened with false.
                if(!TextUtils.isEmpty(mAttachment.get(position).getAttr_url())) {
                    ImageUtil.initImageView(ImageUtil.getUrl(mAttachment.get(position).getAttr_url()), OASignInDetailActivity.this, true);
                }else {
                    ImageUtil.initImageView(mAttachment.get(position).getPath(), OASignInDetailActivity.this, false);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });


    }

    /**
     * 绑定数据
     */
    public void bindData() {
        // The request carries only the record ID under the key "id".
        Map<String, Object> vs = new HashMap<>();
        vs.put("id", id);
        RetrofitService.getOaSignById(vs).subscribe(RetrofitService.newSubscriber(this
                , new ActionRequest<BaseModel<SignInDetailBeen>>() {
            @Override
            public void call(BaseModel<SignInDetailBeen> signInDetailBeenBaseModel) {
                // Code 1 marks success; any other code shows the server message as a toast and
                // leaves the fields unchanged.
                if (signInDetailBeenBaseModel.getCode() == 1) {
                    mTitle.setText(signInDetailBeenBaseModel.getData().get(0).getTitle());
                    mContent.setText(signInDetailBeenBaseModel.getData().get(0).getContent());
                    // Keeps the first ten characters of each time string, so both start and end
                    // values must be at least that long.
                    mContractTime.setText(signInDetailBeenBaseModel.getData().get(0).getStart_time().substring(0, 10));
                    mContractTimeEnd.setText(signInDetailBeenBaseModel.getData().get(0).getEnd_time().substring(0, 10));

                    // sign_type values 2 to 7 each map to a fixed label; any other value leaves
                    // the type text as it was.
                    if (signInDetailBeenBaseModel.getData().get(0).getSign_type() == 2) {
                        mContractType.setText("市场类(产品价格)");
                    } else if (signInDetailBeenBaseModel.getData().get(0).getSign_type() == 3) {
                        mContractType.setText("市场类(其他)");
                    } else if (signInDetailBeenBaseModel.getData().get(0).getSign_type() == 4) {
                        mContractType.setText("行政类");
                    } else if (signInDetailBeenBaseModel.getData().get(0).getSign_type() == 5) {
                        mContractType.setText("生产订单（新产品/年份潭酒）");
                    } else if (signInDetailBeenBaseModel.getData().get(0).getSign_type() == 6) {
                        mContractType.setText("生产订单（区域/贴牌产品）");
                    } else if (signInDetailBeenBaseModel.getData().get(0).getSign_type() == 7) {
                        mContractType.setText("生产订单（已有主线产品/年份潭酒）");
                    }

                    // The list returned by the adapter replaces mAttachment, so item clicks index
                    // the same attachments the list displays.
                    mAttachment = mOAContractPictureAdapter.setBackOnePicture(signInDetailBeenBaseModel.getData().get(0).getAttachments());

                } else {
                    ToastUtil.show(signInDetailBeenBaseModel.getMsg());
                }
            }

            @Override
            public void onError(String error, int code) {
            }
            @Override
            public void finished() {
            }
            }, true));

    }

}
