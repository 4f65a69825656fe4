/*
 * Shows one attendance application (leave, overtime, business trip or compensatory rest) and hosts
 * the bottom fragments for its approval flow. onCreate reads the record id and flow flags from the
 * intent and picks which fragments go into the two bottom containers. bindData then fetches the
 * record by id and fills the form. The record's holiday_type decides the title, the days label and
 * which optional rows (address, leave type, attachment image) become visible. table_name ties the
 * fragments and the flow call to the same kind of record.
 */
package com.privovik.sts.function.attendance;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.Leave.Leave;
import com.privovik.sts.function.fragment.ApprovalBottomFragment;
import com.privovik.sts.function.fragment.FlowBottomFragment;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ImageUtil;
import com.privovik.sts.utils.NetUtils;
import com.privovik.sts.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 申请详情界面
 *
 */
public class ApplicationInfoActivity extends BaseActivity {
    /**
     * Flow name passed to every bottom fragment and to NetUtils.zhiliaoData, so they all refer to
     * the same table of records.
     */
    private String table_name = "t_checkwork_holiday";
    //调休天数
    @InjectView(R.id.application_info_break_down_numb_tv)
    TextView AdjustableDaysOfRest;
    //开始时间
    @InjectView(R.id.application_info_start_time_tv)
    TextView startTime;
    //结束时间
    @InjectView(R.id.application_info_end_time_tv)
    TextView endTime;
    //标题
    @InjectView(R.id.application_info_days_numb_title_tv)
    TextView daysNumbTitle;
    //天数
    @InjectView(R.id.application_info_break_down_days_numb_tv)
    TextView breakDownDaysNumb;
    //地点
    @InjectView(R.id.application_info_address_tv)
    TextView address;
    //详细原因
    @InjectView(R.id.application_info_memo_et)
    TextView memo;
    //请假天数布局
    @InjectView(R.id.application_info_days_ll)
    LinearLayout daysLL;
    @InjectView(R.id.application_info_days_line_v)
    View daysLine;
    //地点布局
    @InjectView(R.id.application_info_address_line)
    View addressLine;
    @InjectView(R.id.application_info_address_ll)
    LinearLayout addressLL;
    //审批
    @InjectView(R.id.activity_fragment_bottom)
    FrameLayout frameLayout;
    //附件图片
    @InjectView(R.id.application_info_img)
    ImageView imgView;
    @InjectView(R.id.application_info_type_ll)
    LinearLayout typeLL;
    @InjectView(R.id.application_info_type_tv)
    TextView typeTv;
    @InjectView(R.id.application_info_type_v)
    View typeV;
    /**
     * Record id from the intent; it is -1 when the extra is missing, and it is passed as-is to the
     * fetch and to the fragments.
     */
    private long id;
    /**
     * Only the approval fragment receives process_id; it defaults to 0.
     */
    private long process_id;
    /**
     * isFlow and read_only together pick one of three fragment setups in onCreate; read_only
     * counts as set only when it equals 1.
     */
    private boolean isFlow;
    private int read_only;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.application_info_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("申请详情");
        id = getIntent().getLongExtra("id", -1);
        process_id = getIntent().getLongExtra("process_id", 0);
        isFlow = getIntent().getBooleanExtra("isFlow", false);
        read_only = getIntent().getIntExtra("read_only", 0);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Branch order matters: read_only == 1 wins over isFlow, so a read-only record never gets
        // the approval fragment. Example: isFlow true with read_only 0 adds both fragments, while
        // isFlow true with read_only 1 takes the second branch.
        if (isFlow && read_only != 1) {
            // Only this branch puts a fragment into the upper container, so it is made visible
            // here.
            frameLayout.setVisibility(View.VISIBLE);
            fragmentTransaction.add(R.id.activity_fragment_bottom, new FlowBottomFragment(id, table_name, true));
            fragmentTransaction.add(R.id.fragment_bottom, new ApprovalBottomFragment(id, table_name, process_id));
        } else if (read_only == 1) {
            fragmentTransaction.add(R.id.fragment_bottom, new FlowBottomFragment(id, table_name, true));
            // NetUtils.zhiliaoData runs with the same id and table name every time this read-only
            // screen opens, but not when it is recreated from saved state.
            if (savedInstanceState == null) {
                NetUtils.zhiliaoData(this,id,table_name);
            }
        }else {
            // Neither flow nor read-only: the flow fragment gets false as its third argument,
            // unlike the other two branches.
            fragmentTransaction.add(R.id.fragment_bottom, new FlowBottomFragment(id, table_name, false));
        }
        // On recreation the fragment manager restores the fragments added earlier, so the newly
        // built ones are left uncommitted to avoid adding a second copy.
        if (savedInstanceState == null) {
            fragmentTransaction.commit();
        }
        // bindData runs on every creation, including recreation, so the record is fetched again
        // each time.
        bindData();

    }

    /**
     * Requests the record by id and fills the views from the response once it arrives.
     */
    private void bindData() {
        RetrofitService.getCheckWorkHolidayById(id)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<Leave>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }


                    @Override
                    public void call(BaseModel<Leave> baseModel) {
                        if (baseModel.getCode() == 1) {
                            // Only the first record in the data list is used.
                            final Leave data = baseModel.getData().get(0);
                            // holiday_type picks the title and extra rows: 10, 9 and 0 have their
                            // own cases, and every other value falls into the leave case. Example:
                            // type 9 shows the address row with the site text and labels the count
                            // as trip days.
                            switch (data.getHoliday_type()) {
                                case 10:
                                    //加班
                                    setCenterToolbarColor("加班申请详情");
                                    daysNumbTitle.setText("加班天数");
                                    // Only the first attachment is shown, as a thumbnail with 160
                                    // passed as its size; a null or empty list leaves the image
                                    // view untouched.
                                    if (data.getAttachmentList() == null || data.getAttachmentList().size() == 0) {

                                    } else {
                                        imgView.setVisibility(View.VISIBLE);
                                        final Attachment annex = data.getAttachmentList().get(0);
                                        String url = ImageUtil.getUrl(annex.getAttr_url());
                                        App.getInstance().zoomShowImageAndDp(url,imgView,160);
                                        // Tapping the thumbnail opens the same URL through
                                        // ImageUtil.initImageView; annex is final so that the
                                        // listener can capture it.
                                        imgView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                String url = ImageUtil.getUrl(annex.getAttr_url());
                                                ImageUtil.initImageView(url, ApplicationInfoActivity.this, true);
                                            }
                                        });
                                    }
                                    break;
                                case 9:
                                    //出差
                                    setCenterToolbarColor("出差申请详情");
                                    addressLL.setVisibility(View.VISIBLE);
                                    address.setText(data.getSite());
                                    daysNumbTitle.setText("出差天数");
                                    break;
                                case 0:
                                    //调休
                                    setCenterToolbarColor("调休申请详情");
                                    daysNumbTitle.setText("调休天数");
                                    break;
                                default:
                                    //请假
                                    typeLL.setVisibility(View.VISIBLE);
                                    typeV.setVisibility(View.VISIBLE);
                                    typeTv.setText(App.getDictionaryItem("holiday_type",data.getHoliday_type()).getValue());
                                    setCenterToolbarColor("请假申请详情");
                                    daysNumbTitle.setText("请假天数");
                                    // Same attachment handling as the overtime case.
                                    if (data.getAttachmentList() == null || data.getAttachmentList().size() == 0) {

                                    } else {
                                        imgView.setVisibility(View.VISIBLE);
                                        final Attachment annex = data.getAttachmentList().get(0);
                                        //病假的证明图片
                                        String url = ImageUtil.getUrl(annex.getAttr_url());
                                        App.getInstance().zoomShowImageAndDp(url,imgView,160);
                                        imgView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                String url = ImageUtil.getUrl(annex.getAttr_url());
                                                ImageUtil.initImageView(url, ApplicationInfoActivity.this, true);
                                            }
                                        });
                                    }
                                    break;
                            }
                            // These run after the switch whatever the type, so a new case only
                            // needs to set what differs.
                            startTime.setText(data.getStart_time());
                            endTime.setText(data.getEnd_time());
                            // Prefixing "" turns the count into a String before it reaches
                            // setText.
                            breakDownDaysNumb.setText("" + data.getHoliday_count());
                            memo.setText(data.getMemo());


                        } else {
                            // Any code other than 1 only shows the server message, and the views
                            // keep their layout defaults.
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }


    /**
     * 直聊  状态为3
     */
    private void zhiliaoData() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("flowName", table_name);
        vs.put("itemId", id);
        vs.put("result", 3);
        vs.put("remark", "");
        RetrofitService.execWorkFlowSuccess(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel baseModel) {
                        if (baseModel.getCode() != 1) {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }
}
