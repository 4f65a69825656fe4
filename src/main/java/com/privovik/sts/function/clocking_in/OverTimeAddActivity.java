/*
 * Builds and submits one application form for overtime, leave, business travel or time off, chosen
 * by an integer type. onCreate reads the type and an optional existing Leave record from the
 * intent. A record switches the screen into edit mode, and its holiday type overrides the passed
 * type. initView fills three InputForm panels with field definitions keyed by numeric ids and
 * prefills them in edit mode; for time off it also asks the server for the available day balance.
 * onViewClicked reads the same ids back, checks that start is before end and, for time off, checks
 * the balance, then posts a map through subLeave and closes on success.
 */
package com.privovik.sts.function.clocking_in;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.db.DictionaryItem;
import com.privovik.sts.function.Leave.Leave;
import com.privovik.sts.input.InputForm;
import com.privovik.sts.input.InputInfo;
import com.privovik.sts.input.InputParams;
import com.privovik.sts.input.InputType;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.TimeUtil;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OverTimeAddActivity extends BaseActivity {
    //0：调休 1：请假 9：出差 10：加班

    public static final int TYPE_OFF = 0;
    public static final int TYPE_LEAVE = 1;
    public static final int TYPE_BUSINESS_TRAVEL = 9;
    public static final int TYPE_OVER_TIME = 10;


    /**
     * Selected application type. It is -1 when the intent has neither a "type" extra nor a record;
     * then no toolbar title is set and the duration field gets the leave label.
     */
    private int type;
    /**
     * Available time-off days set by getOffDay. It stays 0.0 until the response arrives, so a
     * submit before then is compared against zero.
     */
    private double offDay;

    @InjectView(R.id.top_form)
    InputForm topForm;
    @InjectView(R.id.center_form)
    InputForm centerForm;
    @InjectView(R.id.bottom_form)
    InputForm bottomForm;

    /**
     * A non-null value means edit mode, which also adds "id" to the submitted map.
     */
    private Leave leave;//修改

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.over_time_a);
        ButterKnife.inject(this);
        type = getIntent().getIntExtra("type", -1);
        leave = (Leave) getIntent().getSerializableExtra("data");
        // In edit mode the record's own holiday type replaces the intent extra, so the form layout
        // follows the record.
        if (leave != null) type = leave.getHoliday_type();//修改
        setToolBar();
        initView();
    }

    private void setToolBar() {
        String title = "";
        // Edit mode adds a prefix to the title. A type matching no case leaves setToolbarTitle
        // uncalled.
        if (leave != null) title += "修改";//修改
        switch (type) {
            case TYPE_OVER_TIME:
                setToolbarTitle(title + "加班申请");
                break;
            case TYPE_BUSINESS_TRAVEL:
                setToolbarTitle(title + "出差申请");
                break;
            case TYPE_LEAVE:
                setToolbarTitle(title + "请假申请");
                break;
            case TYPE_OFF:
                setToolbarTitle(title + "调休申请");
                break;
        }
    }

    private void initView() {
        ArrayList<InputInfo> infos;
        infos = new ArrayList<>();
        //开始时间
        ArrayList<InputInfo> subInfos = new ArrayList<>();
        InputInfo startInfo;
        subInfos.add(new InputInfo(11, "日期", "", "", InputType.DATE)
                .setRequired(true)
                .setTitleVisable(false));
        subInfos.add(new InputInfo(12, "时间", "", "", InputType.TIME)
                .setRequired(true)
                .setTitleVisable(false));
        // Start time is a nested FORM whose date and time sub-fields use ids 11 and 12. The edit
        // prefill and onViewClicked address them on topForm by these sub-ids directly.
        startInfo = new InputInfo(1, "开始时间", "", subInfos, InputType.FORM).setParams(0).setRequired(true);
        infos.add(startInfo);
        //结束时间
        subInfos = new ArrayList<>();
        InputInfo endInfo;
        subInfos.add(new InputInfo(21, "日期", "", "", InputType.DATE)
                .setRequired(true)
                .setTitleVisable(false));
        subInfos.add(new InputInfo(22, "时间", "", "", InputType.TIME)
                .setRequired(true)
                .setTitleVisable(false));
        // End time sub-fields use ids 21 and 22 and are read the same way as the start fields.
        endInfo = new InputInfo(2, "结束时间", "", subInfos, InputType.FORM).setParams(0).setRequired(true);
        infos.add(endInfo);
        String time;
        // Id 3 depends on the type: a display-only balance for time off, a required destination
        // for business travel, and absent for overtime and leave. Code that reads box 3 checks the
        // type first.
        if (type == TYPE_OFF) {
            InputInfo countInfo = new InputInfo(3, "可调天数", "0.0天", InputType.STRING).setDisplay(true);
            infos.add(countInfo);
            time = "调休时间";
        } else if (type == TYPE_OVER_TIME) {
            time = "加班时间";
        } else if (type == TYPE_BUSINESS_TRAVEL) {
            InputInfo destinationInfo = new InputInfo(3, "出差地点", "请输入", "", InputType.STRING).setRequired(true);
            infos.add(destinationInfo);
            time = "出差时间";
        } else {
            time = "请假时间";
        }
        // Id 4 holds the duration in days for every type; only its label changes.
        InputInfo durationInfo = new InputInfo(4, time, "请输入天数", "", InputType.DOUBLE).setRequired(true);
        infos.add(durationInfo);

        topForm.setInfos(infos);
        //中部表单
        infos = new ArrayList<>();
        InputInfo typeInfo = new InputInfo(1, "类型", "请选择", "", InputType.SELECT).setRequired(true);

        ArrayList<DictionaryItem> items = new ArrayList<>();
        // Choices come from the "holiday_type" dictionary. The entry matching the current type is
        // preselected. Only for leave are the other entries offered too, excluding travel, time
        // off and overtime, so every other type shows a single choice.
        for (DictionaryItem item : App.getDictionary("holiday_type")) {
            if (type == item.getCode()) {
                item.setSelected(true);
                items.add(item);
            } else if (type == TYPE_LEAVE) {
                if (item.getCode() != TYPE_BUSINESS_TRAVEL &&
                        item.getCode() != TYPE_OFF &&
                        item.getCode() != TYPE_OVER_TIME) {
                    items.add(item);
                }
            }
        }
        typeInfo.setParams(items);
        infos.add(typeInfo);
        centerForm.setInfos(infos);

        //原因
        ArrayList<InputInfo> bottomInfos = new ArrayList<>();
        InputInfo reasonInfo = new InputInfo(1, "原因", "请输入", "", InputType.MARK);
        bottomInfos.add(reasonInfo);
        bottomForm.setInfos(bottomInfos);

        //修改
        if (leave != null) {
            // The prefill slices the stored timestamps by position: characters 0–9 become the date
            // and 11–15 the hour and minute. This needs a "yyyy-MM-dd HH:mm…" layout at least 16
            // characters long, or substring throws.
            topForm.getInputBox(11).setValue(leave.getStart_time().substring(0, 10));
            topForm.getInputBox(12).setValue(leave.getStart_time().substring(11, 16));
            topForm.getInputBox(21).setValue(leave.getEnd_time().substring(0, 10));
            topForm.getInputBox(22).setValue(leave.getEnd_time().substring(11, 16));
            topForm.getInputBox(4).setValue(leave.getHoliday_count());
            if (type == TYPE_BUSINESS_TRAVEL) {
                topForm.getInputBox(3).setValue(leave.getSite());
            } else if (type == TYPE_OFF) {
                // The balance is requested only after topForm has its fields, so the callback can
                // write into box 3.
                getOffDay();
            }
            centerForm.getInputBox(1).setValue(App.getDictionaryItem("holiday_type", leave.getHoliday_type()));
            bottomForm.getInputBox(1).setValue(leave.getMemo());
        } else if (type == TYPE_OFF) {
            // 调休可调天数
            getOffDay();
        }
    }

    /**
     * An empty data list sets the balance to 0.0; otherwise the first element's text is parsed,
     * e.g. "1.5" gives 1.5, shown in box 3 as "1.5天". A non-success code shows the server message
     * and closes the screen.
     */
    private void getOffDay() {
        RetrofitService.getSumday()
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
                    @Override
                    public void call(BaseModel baseModel) {
                        if (baseModel.getCode() == 1) {
                            if (baseModel.getData().size() == 0) {
                                offDay = 0.0;
                            } else {
                                offDay = Double.valueOf(baseModel.getData().get(0).toString());
                            }
                            topForm.getInputBox(3).setValue(offDay + "天");
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                            finish();
                        }
                    }

                    @Override
                    public void onError(String errorMessage, int errorCode) {
                    }

                    @Override
                    public void finished() {
                    }
                }, true));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code TYPE_OVER_TIME is handled. It writes the returned record's start and
        // end dates, joined by "至", into box 4.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TYPE_OVER_TIME:// 加班
                    Leave leave = (Leave) data.getSerializableExtra("data");
                    topForm.getInputBox(4).setValue(
                            leave.getStart_time().substring(0, 10) + "至" + leave.getEnd_time().substring(0, 10));
                    break;
            }
        }
    }


    @OnClick(R.id.activity_allforms_submitbutton)
    public void onViewClicked() {
        // Only the top and center forms are verified; the reason field in bottomForm is not marked
        // required.
        if (!topForm.verification() || !centerForm.verification())
            return;
        // Each timestamp is built from date, a space, the time and ":00" seconds. This string goes
        // to TimeUtil and is sent to the server.
        String start_Time = topForm.getValue(11).toString() + " " + topForm.getValue(12).toString() + ":00";
        String end_Time = topForm.getValue(21).toString() + " " + topForm.getValue(22).toString() + ":00";
        if (!TimeUtil.compareTwoTime(start_Time, end_Time)) {
            ToastUtil.show("开始时间不能大于结束时间");
            return;
        }
        if (type == TYPE_OFF) {
            // For time off, the span from start to end as measured in days by TimeUtil must not
            // exceed the loaded balance. The number typed into box 4 is not part of this check.
            if (offDay < TimeUtil.getTimeDifferenceDay(start_Time, end_Time)) {
                ToastUtil.show("可调休天数不足");
                return;
            }
        }
        Map<String, Object> vs = new HashMap<>();
        if (leave != null) vs.put("id", leave.getId());//修改
        vs.put("start_time", start_Time);
        vs.put("end_time", end_Time);
        vs.put("memo", bottomForm.getValue(1).toString());
        // The type sent is the code of the item selected in the center form, not the type field.
        // Except for leave, only one item can be selected.
        vs.put("holiday_type", ((InputParams) centerForm.getValue(1)).getCode());
        vs.put("isSubmitWf", 1);

        // Site is sent only for business travel, the one type whose box 3 is an editable
        // destination.
        if (type == TYPE_BUSINESS_TRAVEL) vs.put("site", topForm.getValue(3).toString());// 出差地点
        vs.put("holiday_count", topForm.getValue(4).toString());
        RetrofitService.subLeave(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {

                    @Override
                    public void onError(String errorMessage, int errorCode) {
                    }

                    @Override
                    public void finished() {
                    }

                    @Override
                    public void call(BaseModel baseModel) {
                        // Success closes the screen; a failure keeps it open with the server
                        // message so the user can submit again.
                        if (baseModel.getCode() == 1) {
                            ToastUtil.show("操作成功");
                            finish();
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }
}
