/*
 * Screen for writing a daily report for one date, which defaults to today. initView sets the date,
 * installs a 30-character limit on the summary field and calls getData. getData loads that date's
 * figures from the server, keeps them in mData and shows only the sections and rows whose figures
 * are nonzero. Picking a new date in the dialog resets the shared date fields and reloads.
 * Submitting requires a date, a non-empty summary and loaded figures, then posts them and closes
 * the screen when the server returns code 1.
 */
package com.privovik.sts.function.day_report;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.day_report.bean.DayReportItemData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class WriteDayReportActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.inject in onCreate; these are null before that call.
     */
    @InjectView(R.id.write_day_report_time_tv)
    TextView timeTv;
    @InjectView(R.id.write_day_report_sell_tv)
    TextView sellTv;
    @InjectView(R.id.write_day_report_dong_tv)
    TextView dongTv;
    @InjectView(R.id.write_day_report_use_cost_tv)
    TextView useCostTv;
    @InjectView(R.id.write_day_report_order_tv)
    TextView orderTv;
    @InjectView(R.id.write_day_report_delivery_tv)
    TextView deliveryTv;
    @InjectView(R.id.write_day_report_dot_new_tv)
    TextView dotNewTv;
    @InjectView(R.id.write_day_report_dot_visit_tv)
    TextView dotVisitTv;
    @InjectView(R.id.write_day_report_atmosphere_tv)
    TextView atmosphereTv;
    @InjectView(R.id.write_day_report_memo_et)
    EditText memoEt;

    /**
     * Section containers, rows and divider views whose visibility getData sets from the loaded
     * figures.
     */
    @InjectView(R.id.write_day_report_caiwu_ll)
    LinearLayout caiwuLL;
    @InjectView(R.id.write_day_report_kehu_ll)
    LinearLayout kehuLL;
    @InjectView(R.id.write_day_report_yunying_ll)
    LinearLayout yunyingLL;
    @InjectView(R.id.write_day_report_fenwei_ll)
    LinearLayout fenweiLL;
    @InjectView(R.id.write_day_report_xiaoshoudacheng_ll)
    LinearLayout xiaoshoudachengLL;
    @InjectView(R.id.dongxiao_line_v)
    View dongxiaoLine;
    @InjectView(R.id.write_day_report_zhongduandongxiao_ll)
    LinearLayout zhongduandongxiaoLL;
    @InjectView(R.id.feiyong_line_v)
    View feiyongLine;
    @InjectView(R.id.write_day_report_feiyongshiyong_ll)
    LinearLayout feiyongshiyongLL;
    @InjectView(R.id.write_day_report_kehudingdan_ll)
    LinearLayout kehudingdanLL;
    @InjectView(R.id.kehu_line_v)
    View kehuLine;
    @InjectView(R.id.write_day_report_kehufahuo_ll)
    LinearLayout kehufahuoLL;
    @InjectView(R.id.write_day_report_kehukaifa_ll)
    LinearLayout kehukaifaLL;
    @InjectView(R.id.yunying_line_v)
    View yunyingLine;
    @InjectView(R.id.write_day_report_kehubaifang_ll)
    LinearLayout kehubaifangLL;

    /**
     * month holds 1 to 12, so it is one more than the 0-based month that Calendar and
     * DatePickerDialog use.
     */
    private int day, month, year;
    /**
     * time is the selected date as year-MM-dd with zero padding. memo is the last accepted summary
     * text and stays null until the field's text first changes.
     */
    private String time, memo;
    /**
     * Set by a successful getData response for the current time and cleared when a load starts;
     * submitData reads it.
     */
    private DayReportItemData mData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, because inject looks the views up in
        // it.
        setContentView(R.layout.write_day_report_activity_layout);
        ButterKnife.inject(this);

        App.setStatusBarColor(this);
        setCenterToolbarColor("写日报");


        // Runs after inject because initView writes to timeTv and memoEt.
        initView();
    }

    private void initView() {
        Calendar calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar months start at 0, hence the +1. For example, month 3 and day 5 are padded to
        // "-03-05", while two-digit values such as 12 are left unpadded.
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);
        time = year + "-" + (month < 10 ? "0" + month : month)
                + "-" + (day < 10 ? "0" + day : day);
        timeTv.setText(time);

        memoEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // If the text grows past 30 characters, the field is reset to memo, the last accepted
            // text. That setText fires this method again with the old text, which is at most 30
            // characters, so memo keeps its value. For example, pasting 40 characters into a field
            // holding 10 restores the 10.
            @Override
            public void afterTextChanged(Editable s) {
                // Empty text skips the length check and stores "" in memo, which the submit check
                // then rejects.
                if (!TextUtils.isEmpty(s.toString())) {
                    if (s.length() > 30) {
                        ToastUtil.show("最多输入30个字符！");
                        memoEt.setText(memo);
                        return;
                    }
                }
                memo = s.toString();
            }
        });

        // Loads the figures for today's date, which was set above.
        getData();
    }

    /**
     * Both ids reach here through the listeners attached during injection; the switch on the view
     * id picks the action.
     */
    @OnClick({R.id.write_day_report_time_tv, R.id.write_day_report_submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.write_day_report_time_tv:
                // The dialog opens on the current selection; month - 1 converts back to the
                // 0-based month it expects.
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int y, int monthOfYear, int dayOfMonth) {
                        year = y;
                        month = monthOfYear + 1;
                        day = dayOfMonth;
                        time = year + "-" + (month < 10 ? "0" + month : month) +
                                "-" + (day < 10 ? "0" + day : day);
                        timeTv.setText(time);
                        // Reloads for the new date. getData clears mData first, so submit is
                        // refused until the new figures arrive.
                        getData();
                    }
                }, year, month - 1, day).show();
                break;
            case R.id.write_day_report_submit_tv:
                if (TextUtils.isEmpty(time)) {
                    ToastUtil.show("请选择日期！");
                } else if (TextUtils.isEmpty(memo)) {
                    ToastUtil.show("请输入总结！");
                } else {
                    submitData();
                }
                break;
        }
    }

    /**
     * Posts the date, the summary and the items of the loaded figures. Nothing is posted until
     * getData has set mData. Code 1 closes the screen; any other code shows the server message and
     * keeps the screen open.
     */
    private void submitData() {
        if (mData == null) {
            ToastUtil.show("数据未加载！");
            return;
        }
        // The date goes under "daily_date" here, whereas getData sends it under "time". The items
        // value comes from mData.toSubmitData.
        Map<String, Object> vs = new HashMap<>();
        vs.put("daily_date", time);
        vs.put("summary", memo);
        vs.put("items", mData.toSubmitData());

        RetrofitService.addDaily(vs)
                .subscribe(RetrofitService.newSubscriber(this,
                        new ActionRequest<BaseModel>() {

                            @Override
                            public void onError(String errorMessage, int errorCode) {

                            }

                            @Override
                            public void finished() {

                            }

                            @Override
                            public void call(BaseModel baseModel) {
                                if (baseModel.getCode() == 1) {
                                    ToastUtil.show("操作成功！");
                                    finish();
                                } else {
                                    ToastUtil.show(baseModel.getMsg());
                                }
                            }
                        }, true));
    }


    /**
     * Clears mData and requests the figures for the current time. On code 1, it stores the first
     * returned item and sets each section's visibility from it.
     */
    private void getData() {
        mData = null;
        // The date of this request is captured so that a late reply for an earlier date is
        // dropped. For example, if date A is picked and then date B before A's reply arrives, A's
        // reply sees time equal to B and returns. mData then stays null until B's reply comes.
        final String reqTime = time;
        Map<String, Object> vs = new HashMap<>();
        vs.put("time", time);
        RetrofitService.getDailyItem(vs)
                .subscribe(RetrofitService.newSubscriber(this,
                        new ActionRequest<BaseModel<DayReportItemData>>() {
                            @Override
                            public void onError(String errorMessage, int errorCode) {
                            }

                            @Override
                            public void finished() {

                            }

                            @Override
                            public void call(BaseModel<DayReportItemData> baseModel) {
                                if (!reqTime.equals(time)) {
                                    return;
                                }
                                if (baseModel.getCode() == 1) {
                                    // get(0) requires the data list to hold at least one element
                                    // whenever the code is 1.
                                    mData = baseModel.getData().get(0);

                                    //财务数据
                                    if (mData.getReceive_money() == 0 && mData.getOrder_money_point() == 0 && mData.getApply_money() == 0) {
                                        caiwuLL.setVisibility(View.GONE);
                                    } else {
                                        caiwuLL.setVisibility(View.VISIBLE);

                                        //销售达成
                                        if (mData.getReceive_money() != 0) {
                                            xiaoshoudachengLL.setVisibility(View.VISIBLE);
                                            sellTv.setText(mData.getReceive_money() + "");
                                            if (mData.getOrder_money_point() != 0) {
                                                dongxiaoLine.setVisibility(View.VISIBLE);
                                            } else {
                                                dongxiaoLine.setVisibility(View.GONE);
                                            }
                                            if (mData.getApply_money() != 0) {
                                                feiyongLine.setVisibility(View.VISIBLE);
                                            } else {
                                                feiyongLine.setVisibility(View.GONE);
                                            }
                                        } else {
                                            xiaoshoudachengLL.setVisibility(View.GONE);
                                            dongxiaoLine.setVisibility(View.GONE);
                                            feiyongLine.setVisibility(View.GONE);
                                        }

                                        //终端动销
                                        if (mData.getOrder_money_point() != 0) {
                                            zhongduandongxiaoLL.setVisibility(View.VISIBLE);
                                            dongTv.setText(mData.getOrder_money_point() + "");
                                            if (mData.getApply_money() != 0) {
                                                feiyongLine.setVisibility(View.VISIBLE);
                                            } else {
                                                feiyongLine.setVisibility(View.GONE);
                                            }
                                        } else {
                                            zhongduandongxiaoLL.setVisibility(View.GONE);
                                        }

                                        //费用使用
                                        if (mData.getApply_money() != 0) {
                                            feiyongshiyongLL.setVisibility(View.VISIBLE);
                                            useCostTv.setText(mData.getApply_money() + "");
                                        } else {
                                            feiyongshiyongLL.setVisibility(View.GONE);
                                        }
                                    }

                                    //客户数据
                                    if (mData.getOrder_money_org() == 0 && mData.getStock_money() == 0) {
                                        kehuLL.setVisibility(View.GONE);
                                    } else {
                                        kehuLL.setVisibility(View.VISIBLE);

                                        //客户订单
                                        if (mData.getOrder_money_org() != 0) {
                                            kehudingdanLL.setVisibility(View.VISIBLE);
                                            orderTv.setText(mData.getOrder_money_org() + "");
                                            if (mData.getStock_money() != 0) {
                                                kehuLine.setVisibility(View.VISIBLE);
                                            } else {
                                                kehuLine.setVisibility(View.GONE);
                                            }
                                        } else {
                                            kehudingdanLL.setVisibility(View.GONE);
                                            kehuLine.setVisibility(View.GONE);
                                        }

                                        //客户发货
                                        if (mData.getStock_money() != 0) {
                                            kehufahuoLL.setVisibility(View.VISIBLE);
                                            deliveryTv.setText(mData.getStock_money() + "");
                                        } else {
                                            kehufahuoLL.setVisibility(View.GONE);
                                        }

                                    }

                                    //运营数据
                                    if (mData.getPoint_count() == 0 && mData.getPoint_visit() == 0) {
                                        yunyingLL.setVisibility(View.GONE);
                                    } else {
                                        yunyingLL.setVisibility(View.VISIBLE);

                                        //客户开发
                                        if (mData.getPoint_count() != 0) {
                                            kehukaifaLL.setVisibility(View.VISIBLE);
                                            dotNewTv.setText(mData.getPoint_count() + "个");
                                            if (mData.getPoint_visit() != 0) {
                                                yunyingLine.setVisibility(View.VISIBLE);
                                            } else {
                                                yunyingLine.setVisibility(View.GONE);
                                            }
                                        } else {
                                            kehukaifaLL.setVisibility(View.GONE);
                                            yunyingLine.setVisibility(View.GONE);
                                        }

                                        //客户拜访
                                        if (mData.getPoint_visit() != 0) {
                                            kehubaifangLL.setVisibility(View.VISIBLE);
                                            dotVisitTv.setText(mData.getPoint_visit() + "次");
                                        } else {
                                            kehubaifangLL.setVisibility(View.GONE);
                                        }
                                    }

                                    //市场氛围
                                    if (mData.getPoint_visit_org() != 0) {
                                        fenweiLL.setVisibility(View.VISIBLE);
                                        atmosphereTv.setText(mData.getPoint_visit_org() + "家");
                                    } else {
                                        fenweiLL.setVisibility(View.GONE);
                                    }
                                } else {
                                    // Any code other than 1 shows the server's message and leaves
                                    // mData null, so submitData will refuse to post.
                                    ToastUtil.show(baseModel.getMsg());
                                }
                            }
                        }, true));
    }
}
