/*
 * Shows a filter screen for orders with four groups of options, keeps at most one option per group
 * selected, and on submit posts the chosen codes as an OrderMessageEvent on the default EventBus
 * before closing. onCreate binds the views, then inItBelong writes each option's label, draws
 * every option unselected and zeroes the four filter codes. onViewClicked is the single click
 * handler for all options and both buttons. Choosing an option highlights it, greys its siblings
 * and stores that group's code. The first reset button reruns inItBelong; the second posts the
 * codes and finishes. A code still at 0 means nothing was chosen in that group.
 */
package com.privovik.sts.function.order_new;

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
import com.privovik.sts.function.order_new.been.OrderMessageEvent;
import com.privovik.sts.view.TextViewSelView;

import de.greenrobot.event.EventBus;

public class OrderScreenActivity extends BaseActivity {
    /**
     * Each field is filled by ButterKnife.inject in onCreate from the id in its annotation and is
     * null before that call. Both onViewClicked and inItBelong dereference these fields, so
     * neither may run earlier.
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
    /**
     * The two action buttons: in onViewClicked the first clears all choices and the second submits
     * them.
     */
    @InjectView(R.id.activity_screen_reset_01)
    TextView mReset01;
    @InjectView(R.id.activity_screen_reset_02)
    TextView mReset02;
    /**
     * Containers of the flow and dot rows; they are bound here but nothing else in this class
     * reads them.
     */
    @InjectView(R.id.activity_screen_flow)
    LinearLayout mFlow;
    @InjectView(R.id.activity_screen_dot)
    LinearLayout mDot;

    /**
     * The four filter codes are set by onViewClicked and passed in this order to the
     * OrderMessageEvent constructor; inItBelong puts each back to 0.
     */
    private int order_type = 0;//所属订单(默认0)：1-销售订单 4-销售退货
    /**
     * As onViewClicked sets it, type_01 gives 3, type_02 gives 1, type_03 gives 2 and type_04
     * gives 4.
     */
    private int wf_state = 0;//默认0:审核通过:3-审核中:1-打回修改:2-拒绝中止:4
    /**
     * flow_01, flow_02 and flow_03 set 1, 2 and 3 in onViewClicked.
     */
    private int stock_send_state = 0;//默认0：全部发货：1-部分发货:2-未发货:3
    /**
     * dot_01 sets 1 and dot_02 sets 2.
     */
    private int create_for = 0;//默认0：经销商:1-公司员工:2

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, because inject looks up each annotated
        // id in it and throws when one is missing.
        setContentView(R.layout.activity_order_screen);
        ButterKnife.inject(this);
        // Color.parseColor throws IllegalArgumentException if the hex string is malformed, so that
        // string must stay a valid color.
        App.setStatusBarColor(this, Color.parseColor("#222b2f"));
        setCenterToolbarColor("条件筛选");
        // Labels the options and starts with nothing selected; it relies on the fields bound just
        // above.
        inItBelong();
    }

    @OnClick({R.id.activity_screen_belong_01, R.id.activity_screen_belong_02, R.id.activity_screen_belong_03, R.id.activity_screen_belong_04, R.id.activity_screen_type_01, R.id.activity_screen_type_02, R.id.activity_screen_type_03, R.id.activity_screen_type_04, R.id.activity_screen_flow_01, R.id.activity_screen_flow_02, R.id.activity_screen_flow_03, R.id.activity_screen_flow_04, R.id.activity_screen_dot_01, R.id.activity_screen_dot_02, R.id.activity_screen_dot_03, R.id.activity_screen_dot_04, R.id.activity_screen_reset_01, R.id.activity_screen_reset_02})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id, the same ids listed in @OnClick. Each option case
        // paints the chosen view in the highlight color with its circle drawn, paints the other
        // three in its group grey without a circle, and records that group's code. The last click
        // in a group wins: tapping type_02 then type_04 leaves wf_state at 4 with only mType04
        // highlighted.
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
                // Choices in one group do not touch the others: belong_01 then type_03 leaves
                // order_type at 1 and wf_state at 2.
                order_type = 1;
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
                // A later pick overwrites an earlier one, so belong_01 then belong_02 leaves
                // order_type at 4.
                order_type = 4;
                break;
            case R.id.activity_screen_type_01:
                mType01.setColor("#70a8ff");
                mType01.drawCycle(true);
                mType02.setColor("#797979");
                mType02.drawCycle(false);
                mType03.setColor("#797979");
                mType03.drawCycle(false);
                mType04.setColor("#797979");
                mType04.drawCycle(false);
                wf_state = 3;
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
                wf_state = 1;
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
                wf_state = 2;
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
                wf_state = 4;
                break;
            case R.id.activity_screen_flow_01:
                mFlow01.setColor("#70a8ff");
                mFlow01.drawCycle(true);
                mFlow02.setColor("#797979");
                mFlow02.drawCycle(false);
                mFlow03.setColor("#797979");
                mFlow03.drawCycle(false);
                mFlow04.setColor("#797979");
                mFlow04.drawCycle(false);
                // The flow group runs independently of the type group, so stock_send_state keeps
                // its value when an option in another group is clicked.
                stock_send_state = 1;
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
                stock_send_state = 2;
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
                stock_send_state = 3;
                break;
            case R.id.activity_screen_dot_01:
                mDot01.setColor("#70a8ff");
                mDot01.drawCycle(true);
                mDot02.setColor("#797979");
                mDot02.drawCycle(false);
                mDot03.setColor("#797979");
                mDot03.drawCycle(false);
                mDot04.setColor("#797979");
                mDot04.drawCycle(false);
                // The dot row drives create_for, the last argument of the submitted event.
                create_for = 1;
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
                create_for = 2;
                break;
            case R.id.activity_screen_reset_01:
                //点击清空条件选择
                inItBelong();
                break;
            case R.id.activity_screen_reset_02:
                //点击提交条件选择
                EventBus.getDefault().post(new OrderMessageEvent(order_type, wf_state, stock_send_state, create_for));
                finish();
                break;
            // Ids without a case above leave both the selection and the codes as they were.
            default:
                break;
        }
    }

    /**
     * 初始化,清除条件设置
     */
    private void inItBelong() {
        // Gives each option its label, the grey color and no circle, in group order belong, type,
        // flow, dot. Slots set to an empty label show no text but are still reset to the
        // unselected look.
        mBelong01.setText("销售订单");
        mBelong01.setColor("#797979");
        mBelong01.drawCycle(false);
        mBelong02.setText("退货订单");
        mBelong02.setColor("#797979");
        mBelong02.drawCycle(false);
        mBelong03.setText("");
        mBelong03.setColor("#797979");
        mBelong03.drawCycle(false);
        mBelong04.setText("");
        mBelong04.setColor("#797979");
        mBelong04.drawCycle(false);
        mType01.setText("审核通过");
        mType01.setColor("#797979");
        mType01.drawCycle(false);
        mType02.setText("审核中");
        mType02.setColor("#797979");
        mType02.drawCycle(false);
        mType03.setText("打回修改");
        mType03.setColor("#797979");
        mType03.drawCycle(false);
        mType04.setText("拒绝中止");
        mType04.setColor("#797979");
        mType04.drawCycle(false);
        mFlow01.setText("全部发货");
        mFlow01.setColor("#797979");
        mFlow01.drawCycle(false);
        mFlow02.setText("部分发货");
        mFlow02.setColor("#797979");
        mFlow02.drawCycle(false);
        mFlow03.setText("未发货");
        mFlow03.setColor("#797979");
        mFlow03.drawCycle(false);
        mFlow04.setText("");
        mFlow04.setColor("#797979");
        mFlow04.drawCycle(false);
        mDot01.setText("经销商");
        mDot01.setColor("#797979");
        mDot01.drawCycle(false);
        mDot02.setText("公司员工");
        mDot02.setColor("#797979");
        mDot02.drawCycle(false);
        mDot03.setText("");
        mDot03.setColor("#797979");
        mDot03.drawCycle(false);
        mDot04.setText("");
        mDot04.setColor("#797979");
        mDot04.drawCycle(false);
        // Zeroing the codes keeps the values in step with the views: after this call nothing is
        // highlighted and every code reads 0. A submit right after a reset therefore posts an
        // event with all four codes 0.
        order_type = 0;
        wf_state = 0;
        stock_send_state = 0;
        create_for = 0;
    }
}
