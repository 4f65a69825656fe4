/*
 * Shows a filter screen with four single-choice groups and keeps each group's chosen code in an
 * int field. When the confirming view is pressed, it posts all four codes on the default EventBus.
 * onCreate inflates the layout, binds the views and calls inItBelong to write labels, styles and
 * default codes. Every option click goes through onViewClicked, which gives the clicked option
 * #70a8ff with drawCycle(true), gives its siblings #797979 with drawCycle(false), and stores the
 * group's code. Choosing a belong option other than the first hides the flow and dot sections and
 * zeroes their codes.
 */
package com.privovik.sts.function.dot;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.dot.bean.MessageEvent;
import com.privovik.sts.view.TextViewSelView;

import de.greenrobot.event.EventBus;

/**
 * State lives in the four code fields plus the views' own styles, and each click case keeps the
 * two in step. inItBelong is the only method that sets all four codes at once.
 */
public class ScreeningActivity extends BaseActivity
{
    /**
     * Each annotated field is filled by the view injector during ButterKnife.inject in onCreate
     * and is null before that call.
     */
    @InjectView(R.id.activity_screen_belong_01)
    TextViewSelView mBelong01;
    @InjectView(R.id.activity_screen_belong_02)
    TextViewSelView mBelong02;
    @InjectView(R.id.activity_screen_belong_03)
    TextViewSelView mBelong03;
    @InjectView(R.id.activity_screen_belong_04)
    TextViewSelView mBelong04;
    @InjectView(R.id.activity_screen_type_01)
    TextViewSelView mType01;
    @InjectView(R.id.activity_screen_type_02)
    TextViewSelView mType02;
    @InjectView(R.id.activity_screen_type_03)
    TextViewSelView mType03;
    @InjectView(R.id.activity_screen_type_04)
    TextViewSelView mType04;
    @InjectView(R.id.activity_screen_type_05)
    TextViewSelView mType05;
    @InjectView(R.id.activity_screen_type_06)
    TextViewSelView mType06;
    @InjectView(R.id.activity_screen_type_07)
    TextViewSelView mType07;
    @InjectView(R.id.activity_screen_type_08)
    TextViewSelView mType08;
    @InjectView(R.id.activity_screen_flow_01)
    TextViewSelView mFlow01;
    @InjectView(R.id.activity_screen_flow_02)
    TextViewSelView mFlow02;
    @InjectView(R.id.activity_screen_flow_03)
    TextViewSelView mFlow03;
    @InjectView(R.id.activity_screen_flow_04)
    TextViewSelView mFlow04;
    @InjectView(R.id.activity_screen_dot_01)
    TextViewSelView mDot01;
    @InjectView(R.id.activity_screen_dot_02)
    TextViewSelView mDot02;
    @InjectView(R.id.activity_screen_dot_03)
    TextViewSelView mDot03;
    @InjectView(R.id.activity_screen_dot_04)
    TextViewSelView mDot04;
    @InjectView(R.id.activity_screen_reset_01)
    TextView mReset01;
    @InjectView(R.id.activity_screen_reset_02)
    TextView mReset02;
    @InjectView(R.id.activity_screen_flow)
    LinearLayout mFlow;
    /**
     * mFlow and mDot follow the belong choice. They are shown for belong code 1 and set to GONE
     * for codes 2 to 4.
     */
    @InjectView(R.id.activity_screen_dot)
    LinearLayout mDot;

    /*
    1是 我的客户，2 是共享，3 是下属，4 是全部
     */
    private int point_belong = 1;
    /*
    1是经销商，2是餐饮，3是名烟酒，5是商超，6是团购，7是散酒客户，9是老酒铺
     */
    private int point_type = 0;
    /*
    3是审核通过，1是审核中，2是打回修改，4是拒绝中止
      */
    private int wf_state = 0;
    /*
    1是正常，2是未启用，3是已退店，4是退店申请
      */
    private int current_state = 0;


    /**
     * The layout must be set before inject can find the views, and inject must run before
     * inItBelong dereferences them. savedInstanceState is not read, so a recreated screen starts
     * again from the defaults rather than the last choices.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screening);
        ButterKnife.inject(this);
        // Color.parseColor turns the hex literal into an ARGB int before it is passed to
        // App.setStatusBarColor.
        App.setStatusBarColor(this, Color.parseColor("#222b2f"));
        setCenterToolbarColor("条件筛选");
        // Leaves the screen with mBelong01 selected, belong code 1, and 0 in the other three
        // codes.
        inItBelong();
    }

    /**
     * The ids listed here are the clickable options. An id that reaches the switch without a
     * matching case leaves all state untouched.
     */
    @OnClick({R.id.activity_screen_belong_01, R.id.activity_screen_belong_02,
            R.id.activity_screen_belong_03, R.id.activity_screen_belong_04,
            R.id.activity_screen_type_01, R.id.activity_screen_type_02, R.id.activity_screen_type_03,
            R.id.activity_screen_type_04, R.id.activity_screen_flow_01,
            R.id.activity_screen_flow_02, R.id.activity_screen_flow_03, R.id.activity_screen_flow_04,
            R.id.activity_screen_dot_01, R.id.activity_screen_dot_02, R.id.activity_screen_dot_03, R.id.activity_screen_dot_04,
            R.id.activity_screen_reset_01, R.id.activity_screen_reset_02, R.id.activity_screen_type_05, R.id.activity_screen_type_06, R.id.activity_screen_type_07,
            R.id.activity_screen_type_08})
    public void onViewClicked(View view) {
        // Each option case rewrites the styles of the whole group instead of tracking the previous
        // choice, so the result does not depend on click order. For example, pressing belong_03
        // and then belong_01 leaves only mBelong01 in the selected look, with point_belong 1.
        switch (view.getId()) {
            case R.id.activity_screen_belong_01:
                mBelong01.setColor("#70a8ff");
                mBelong01.drawCycle(true);
                mBelong02.setColor("#797979");
                mBelong02.drawCycle(false);
                mBelong02.setColor("#797979");
                mBelong02.drawCycle(false);
                mBelong03.setColor("#797979");
                mBelong03.drawCycle(false);
                mBelong04.setColor("#797979");
                mBelong04.drawCycle(false);
                // Belong code 1 shows both sections again but does not touch wf_state or
                // current_state. Earlier choices still apply, and after a switch through codes 2
                // to 4 both codes are already 0.
                mFlow.setVisibility(View.VISIBLE);
                mDot.setVisibility(View.VISIBLE);
                point_belong = 1;
                break;
            case R.id.activity_screen_belong_02:
                mBelong02.setColor("#70a8ff");
                mBelong02.drawCycle(true);
                mBelong01.setColor("#797979");
                mBelong01.drawCycle(false);
                mBelong03.setColor("#797979");
                mBelong03.drawCycle(false);
                mBelong04.setColor("#797979");
                mBelong04.drawCycle(false);
                // Codes 2 to 4 hide both sections. clearFlowDot only restyles the eight options,
                // so the next lines zero the two codes to keep hidden filters out of the posted
                // event.
                mFlow.setVisibility(View.GONE);
                mDot.setVisibility(View.GONE);
                point_belong = 2;
                clearFlowDot();
                wf_state = 0;
                current_state = 0;
                break;
            case R.id.activity_screen_belong_03:
                mBelong03.setColor("#70a8ff");
                mBelong03.drawCycle(true);
                mBelong04.setColor("#797979");
                mBelong04.drawCycle(false);
                mBelong02.setColor("#797979");
                mBelong02.drawCycle(false);
                mBelong01.setColor("#797979");
                mBelong01.drawCycle(false);
                mFlow.setVisibility(View.GONE);
                mDot.setVisibility(View.GONE);
                point_belong = 3;
                clearFlowDot();
                wf_state = 0;
                current_state = 0;
                break;
            case R.id.activity_screen_belong_04:
                mBelong04.setColor("#70a8ff");
                mBelong04.drawCycle(true);
                mBelong01.setColor("#797979");
                mBelong01.drawCycle(false);
                mBelong03.setColor("#797979");
                mBelong03.drawCycle(false);
                mBelong02.setColor("#797979");
                mBelong02.drawCycle(false);
                mFlow.setVisibility(View.GONE);
                mDot.setVisibility(View.GONE);
                point_belong = 4;
                clearFlowDot();
                wf_state = 0;
                current_state = 0;
                break;
            // Type buttons are not in code order. From the labels set in inItBelong, the mapping
            // is type_01 to 1, type_02 to 3, type_03 to 2, type_04 to 6, type_05 to 5, type_06 to
            // 9 and type_07 to 7, matching the point_type field comment. Each type case restyles
            // only mType01 to mType07.
            case R.id.activity_screen_type_01:
                mType01.setColor("#70a8ff");
                mType01.drawCycle(true);
                mType02.setColor("#797979");
                mType02.drawCycle(false);
                mType03.setColor("#797979");
                mType03.drawCycle(false);
                mType04.setColor("#797979");
                mType04.drawCycle(false);
                mType05.setColor("#797979");
                mType05.drawCycle(false);
                mType06.setColor("#797979");
                mType06.drawCycle(false);
                mType07.setColor("#797979");
                mType07.drawCycle(false);
                point_type = 1;
                break;
            case R.id.activity_screen_type_02:
                mType01.setColor("#797979");
                mType01.drawCycle(false);
                mType02.setColor("#70a8ff");
                mType02.drawCycle(true);
                mType03.setColor("#797979");
                mType03.drawCycle(false);
                mType04.setColor("#797979");
                mType04.drawCycle(false);
                mType05.setColor("#797979");
                mType05.drawCycle(false);
                mType06.setColor("#797979");
                mType06.drawCycle(false);
                mType07.setColor("#797979");
                mType07.drawCycle(false);
                // mType02 carries the label 名烟酒, which the field comment lists as 3, hence 3
                // rather than 2.
                point_type = 3;
                break;
            case R.id.activity_screen_type_03:
                mType01.setColor("#797979");
                mType01.drawCycle(false);
                mType02.setColor("#797979");
                mType02.drawCycle(false);
                mType03.setColor("#70a8ff");
                mType03.drawCycle(true);
                mType04.setColor("#797979");
                mType04.drawCycle(false);
                mType05.setColor("#797979");
                mType05.drawCycle(false);
                mType06.setColor("#797979");
                mType06.drawCycle(false);
                mType07.setColor("#797979");
                mType07.drawCycle(false);
                // mType03 is labelled 餐饮, code 2 in the field comment.
                point_type = 2;
                break;
            case R.id.activity_screen_type_04:
                mType01.setColor("#797979");
                mType01.drawCycle(false);
                mType02.setColor("#797979");
                mType02.drawCycle(false);
                mType03.setColor("#797979");
                mType03.drawCycle(false);
                mType04.setColor("#70a8ff");
                mType04.drawCycle(true);
                mType05.setColor("#797979");
                mType05.drawCycle(false);
                mType06.setColor("#797979");
                mType06.drawCycle(false);
                mType07.setColor("#797979");
                mType07.drawCycle(false);
                point_type = 6;
                break;
            // Flow codes also follow the labels rather than the button order: flow_01 (审核通过) gives
            // 3, flow_02 gives 1, flow_03 gives 2 and flow_04 gives 4. wf_state 0 means no flow
            // choice.
            case R.id.activity_screen_flow_01:
                mFlow01.setColor("#70a8ff");
                mFlow01.drawCycle(true);
                mFlow02.setColor("#797979");
                mFlow02.drawCycle(false);
                mFlow03.setColor("#797979");
                mFlow03.drawCycle(false);
                mFlow04.setColor("#797979");
                mFlow04.drawCycle(false);
                wf_state = 3;
                break;
            case R.id.activity_screen_flow_02:
                mFlow01.setColor("#797979");
                mFlow01.drawCycle(false);
                mFlow02.setColor("#70a8ff");
                mFlow02.drawCycle(true);
                mFlow03.setColor("#797979");
                mFlow03.drawCycle(false);
                mFlow04.setColor("#797979");
                mFlow04.drawCycle(false);
                wf_state = 1;
                break;
            case R.id.activity_screen_flow_03:
                mFlow01.setColor("#797979");
                mFlow01.drawCycle(false);
                mFlow02.setColor("#797979");
                mFlow02.drawCycle(false);
                mFlow03.setColor("#70a8ff");
                mFlow03.drawCycle(true);
                mFlow04.setColor("#797979");
                mFlow04.drawCycle(false);
                wf_state = 2;
                break;
            case R.id.activity_screen_flow_04:
                mFlow01.setColor("#797979");
                mFlow01.drawCycle(false);
                mFlow02.setColor("#797979");
                mFlow02.drawCycle(false);
                mFlow03.setColor("#797979");
                mFlow03.drawCycle(false);
                mFlow04.setColor("#70a8ff");
                mFlow04.drawCycle(true);
                wf_state = 4;
                break;
            // Dot codes: dot_01 (正常) gives 1, dot_02 (已退店) gives 3, dot_03 (未启用) gives 2 and
            // dot_04 (退店申请) gives 4. current_state stays 0 until one of them is picked.
            case R.id.activity_screen_dot_01:
                mDot01.setColor("#70a8ff");
                mDot01.drawCycle(true);
                mDot02.setColor("#797979");
                mDot02.drawCycle(false);
                mDot03.setColor("#797979");
                mDot03.drawCycle(false);
                mDot04.setColor("#797979");
                mDot04.drawCycle(false);
                current_state = 1;
                break;
            case R.id.activity_screen_dot_02:
                mDot01.setColor("#797979");
                mDot01.drawCycle(false);
                mDot02.setColor("#70a8ff");
                mDot02.drawCycle(true);
                mDot03.setColor("#797979");
                mDot03.drawCycle(false);
                mDot04.setColor("#797979");
                mDot04.drawCycle(false);
                current_state = 3;
                break;
            case R.id.activity_screen_dot_03:
                mDot01.setColor("#797979");
                mDot01.drawCycle(false);
                mDot02.setColor("#797979");
                mDot02.drawCycle(false);
                mDot03.setColor("#70a8ff");
                mDot03.drawCycle(true);
                mDot04.setColor("#797979");
                mDot04.drawCycle(false);
                current_state = 2;
                break;
            case R.id.activity_screen_dot_04:
                mDot01.setColor("#797979");
                mDot01.drawCycle(false);
                mDot02.setColor("#797979");
                mDot02.drawCycle(false);
                mDot03.setColor("#797979");
                mDot03.drawCycle(false);
                mDot04.setColor("#70a8ff");
                mDot04.drawCycle(true);
                current_state = 4;
                break;
            // Restores labels, styles and all four codes through inItBelong, then shows both
            // sections. inItBelong does not change visibility, and an earlier belong code of 2 to
            // 4 may have hidden them.
            case R.id.activity_screen_reset_01:
                inItBelong();
                mFlow.setVisibility(View.VISIBLE);
                mDot.setVisibility(View.VISIBLE);
                break;
            // Posts the four current codes in one MessageEvent, in the order belong, type, flow,
            // dot, to subscribers of the default bus, then closes the screen. Unchosen groups
            // arrive as 0. For example, with 共享客户 and 团购 chosen, the event carries 2, 6, 0, 0.
            case R.id.activity_screen_reset_02:
                EventBus.getDefault().post(new MessageEvent(point_belong, point_type, wf_state, current_state));
                finish();
                break;
            // These three type cases sit after the reset cases in the switch. Case order has no
            // effect on which case runs, so type_05 still gives code 5 for 商超.
            case R.id.activity_screen_type_05:
                mType01.setColor("#797979");
                mType01.drawCycle(false);
                mType02.setColor("#797979");
                mType02.drawCycle(false);
                mType03.setColor("#797979");
                mType03.drawCycle(false);
                mType04.setColor("#797979");
                mType04.drawCycle(false);
                mType05.setColor("#70a8ff");
                mType05.drawCycle(true);
                mType06.setColor("#797979");
                mType06.drawCycle(false);
                mType07.setColor("#797979");
                mType07.drawCycle(false);
                point_type = 5;
                break;
            case R.id.activity_screen_type_06:
                mType01.setColor("#797979");
                mType01.drawCycle(false);
                mType02.setColor("#797979");
                mType02.drawCycle(false);
                mType03.setColor("#797979");
                mType03.drawCycle(false);
                mType04.setColor("#797979");
                mType04.drawCycle(false);
                mType05.setColor("#797979");
                mType05.drawCycle(false);
                mType06.setColor("#70a8ff");
                mType06.drawCycle(true);
                mType07.setColor("#797979");
                mType07.drawCycle(false);
                // 老酒铺 maps to 9. No button produces type code 4 or 8.
                point_type = 9;
                break;
            case R.id.activity_screen_type_07:
                mType01.setColor("#797979");
                mType01.drawCycle(false);
                mType02.setColor("#797979");
                mType02.drawCycle(false);
                mType03.setColor("#797979");
                mType03.drawCycle(false);
                mType04.setColor("#797979");
                mType04.drawCycle(false);
                mType05.setColor("#797979");
                mType05.drawCycle(false);
                mType06.setColor("#797979");
                mType06.drawCycle(false);
                mType07.setColor("#70a8ff");
                mType07.drawCycle(true);
                point_type = 7;
                break;
        }
    }

    /**
     * Writes every option's label and gives all options the unselected look except mBelong01. It
     * then sets the codes to the same values as the field initializers. It does not change mFlow
     * or mDot visibility, so callers that need both shown must set that themselves.
     */
    private void inItBelong() {

        mBelong01.setText("我的客户");
        mBelong01.setColor("#70a8ff");
        mBelong01.drawCycle(true);
        mBelong02.setText("共享客户");
        mBelong02.setColor("#797979");
        mBelong02.drawCycle(false);
        mBelong03.setText("下属客户");
        mBelong03.setColor("#797979");
        mBelong03.drawCycle(false);
        mBelong04.setText("全部客户");
        mBelong04.setColor("#797979");
        mBelong04.drawCycle(false);

        mType01.setText("经销商");
        mType01.setColor("#797979");
        mType01.drawCycle(false);
        mType02.setText("名烟酒");
        mType02.setColor("#797979");
        mType02.drawCycle(false);
        mType03.setText("餐饮");
        mType03.setColor("#797979");
        mType03.drawCycle(false);
        mType04.setText("团购");
        mType04.setColor("#797979");
        mType04.drawCycle(false);
        mType05.setText("商超");
        mType05.setColor("#797979");
        mType05.drawCycle(false);
        mType06.setText("老酒铺");
        mType06.setColor("#797979");
        mType06.drawCycle(false);
        mType07.setText("散酒客户");
        mType07.setColor("#797979");
        mType07.drawCycle(false);
        // mType08 gets an empty label, and this method is the only place that restyles it.
        mType08.setText("");
        mType08.setColor("#797979");
        mType08.drawCycle(false);
        mFlow01.setText("审核通过");
        mFlow01.setColor("#797979");
        mFlow01.drawCycle(false);
        mFlow02.setText("审核中");
        mFlow02.setColor("#797979");
        mFlow02.drawCycle(false);
        mFlow03.setText("打回修改");
        mFlow03.setColor("#797979");
        mFlow03.drawCycle(false);
        mFlow04.setText("拒绝中止");
        mFlow04.setColor("#797979");
        mFlow04.drawCycle(false);
        mDot01.setText("正常");
        mDot01.setColor("#797979");
        mDot01.drawCycle(false);
        mDot02.setText("已退店");
        mDot02.setColor("#797979");
        mDot02.drawCycle(false);
        mDot03.setText("未启用");
        mDot03.setColor("#797979");
        mDot03.drawCycle(false);
        mDot04.setText("退店申请");
        mDot04.setColor("#797979");
        mDot04.drawCycle(false);

        // Resetting the codes keeps them in step with the freshly styled options. Without it, the
        // screen would show no selection but still post the earlier choices.
        point_belong = 1;
        point_type = 0;
        wf_state = 0;
        current_state = 0;
    }

    /**
     * Greys the four flow and four dot options in one pass without changing wf_state,
     * current_state or visibility. The belong cases that call it zero those codes themselves. All
     * eight fields must already be bound, so it cannot run before ButterKnife.inject.
     */
    private void clearFlowDot() {
        for (TextViewSelView v : new TextViewSelView[]{mFlow01, mFlow02, mFlow03, mFlow04, mDot01, mDot02, mDot03, mDot04}) {
            v.setColor("#797979");
            v.drawCycle(false);
        }
    }
}
