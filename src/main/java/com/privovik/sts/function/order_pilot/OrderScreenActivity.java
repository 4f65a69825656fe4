/*
 * Shows a filter form for orders in four option groups and returns the choices to the screen that
 * opened it. Each group is a row of TextViewSelView items; onViewClicked marks the tapped item
 * with the highlight colour and a drawn circle, greys the others in its row, and stores a numeric
 * code in one of the four int fields. The reset button runs inItBelong, which restores labels,
 * colours and zero codes; the search button copies the four ints into an Intent, sets result code
 * 3 and finishes. onCreate must inflate and inject before inItBelong touches the fields.
 */
package com.privovik.sts.function.order_pilot;

import android.content.Intent;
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
import com.privovik.sts.view.TextViewSelView;

public class OrderScreenActivity extends BaseActivity {
    // 单据所属
    @InjectView(R.id.activity_screen_belong_01)
    TextViewSelView mBelong01;
    @InjectView(R.id.activity_screen_belong_02)
    TextViewSelView mBelong02;
    @InjectView(R.id.activity_screen_belong_03)
    TextViewSelView mBelong03;
    @InjectView(R.id.activity_screen_belong_04)
    TextViewSelView mBelong04;
    // 单据状态
    @InjectView(R.id.activity_screen_type_01)
    TextViewSelView mType01;
    @InjectView(R.id.activity_screen_type_02)
    TextViewSelView mType02;
    @InjectView(R.id.activity_screen_type_03)
    TextViewSelView mType03;
    @InjectView(R.id.activity_screen_type_04)
    TextViewSelView mType04;
    // 发货状态
    @InjectView(R.id.activity_screen_flow_01)
    TextViewSelView mFlow01;
    @InjectView(R.id.activity_screen_flow_02)
    TextViewSelView mFlow02;
    @InjectView(R.id.activity_screen_flow_03)
    TextViewSelView mFlow03;
    @InjectView(R.id.activity_screen_flow_04)
    TextViewSelView mFlow04;
    // 单据类型
    @InjectView(R.id.activity_screen_dot_01)
    TextViewSelView mDot01;
    @InjectView(R.id.activity_screen_dot_02)
    TextViewSelView mDot02;
    @InjectView(R.id.activity_screen_dot_03)
    TextViewSelView mDot03;
    @InjectView(R.id.activity_screen_dot_04)
    TextViewSelView mDot04;
    /**
     * Tapping this runs the reset case, which reinitialises every group through inItBelong.
     */
    @InjectView(R.id.activity_screen_reset_01)
    TextView mReset01;
    /**
     * Tapping this runs the search case, which returns the current codes and closes the screen.
     */
    @InjectView(R.id.activity_screen_reset_02)
    TextView mReset02;



    /**
     * These four codes are the only state carried between clicks; each holds the code of the last
     * option tapped in its group, and is 0 until one is tapped or after a reset.
     */
    private int order_type = 0; //单据所属
    private int wf_state = 0; //单据状态
    private int stock_send_state = 0; //发货状态
    private int create_for = 0; //单据类型

    @InjectView(R.id.activity_screen_flow)
    LinearLayout mFlow;
    @InjectView(R.id.activity_screen_dot)
    LinearLayout mDot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_screen);
        // Injection must follow setContentView because the views are looked up in the inflated
        // content; inItBelong below dereferences those fields, so it must come after injection or
        // it would hit null.
        ButterKnife.inject(this);
        //沉浸式状态栏
        App.setStatusBarColor(this, Color.parseColor("#222b2f"));

        setCenterToolbarColor("条件筛选");
        inItBelong();
    }


    /**
     * The eighteen ids listed here match the listeners attached in the injector, so every option
     * and both buttons land in this one method.
     */
    @OnClick({R.id.activity_screen_belong_01, R.id.activity_screen_belong_02, R.id.activity_screen_belong_03, R.id.activity_screen_belong_04,
            R.id.activity_screen_type_01, R.id.activity_screen_type_02, R.id.activity_screen_type_03, R.id.activity_screen_type_04,
            R.id.activity_screen_flow_01, R.id.activity_screen_flow_02, R.id.activity_screen_flow_03, R.id.activity_screen_flow_04,
            R.id.activity_screen_dot_01, R.id.activity_screen_dot_02, R.id.activity_screen_dot_03, R.id.activity_screen_dot_04,
            R.id.activity_screen_reset_01, R.id.activity_screen_reset_02})
    public void onViewClicked(View view) {
        // Ids without a case below reach default and leave both the display and the codes
        // unchanged.
        switch (view.getId()) {
            // Codes are not positional here: the first option of this group stores 7 and the
            // second stores 8, so order_type leaves this screen as 7, 8 or 0.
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
                order_type = 7;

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
                order_type = 8;
                break;

            // Status codes are mapped out of order: option 1 gives 3, option 2 gives 1, option 3
            // gives 2 and option 4 gives 4. For example, tapping type_03 and then search returns
            // wf_state 2, with the other three codes still 0 if untouched.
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

            // Shipping options map in order to 1, 2 and 3; stock_send_state keeps its value when
            // another group is tapped, since each case writes only its own field.
            case R.id.activity_screen_flow_01:
                mFlow01.setColor("#70a8ff");
                mFlow01.drawCycle(true);

                mFlow02.setColor("#797979");
                mFlow02.drawCycle(false);

                mFlow03.setColor("#797979");
                mFlow03.drawCycle(false);
                mFlow04.setColor("#797979");
                mFlow04.drawCycle(false);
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
            // create_for becomes 1 or 2 for the first two options of this group.
            case R.id.activity_screen_dot_01:
                mDot01.setColor("#70a8ff");
                mDot01.drawCycle(true);
                mDot02.setColor("#797979");
                mDot02.drawCycle(false);
                mDot03.setColor("#797979");
                mDot03.drawCycle(false);
                mDot04.setColor("#797979");
                mDot04.drawCycle(false);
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
            // Reset also zeros the codes, so a search right after it returns four zeros.
            case R.id.activity_screen_reset_01:
                //重置
                inItBelong();
                break;
            case R.id.activity_screen_reset_02:
                //搜索
                Intent intent = new Intent();
                intent.putExtra("order_type", order_type);
                intent.putExtra("wf_state", wf_state);
                intent.putExtra("stock_send_state", stock_send_state);
                intent.putExtra("create_for", create_for);
                // The result code is 3, not RESULT_OK (-1), so the caller has to compare against 3
                // to recognise a search; finish right after hands the result back and closes this
                // screen.
                setResult(3, intent);
                finish();
                break;

            default:
                break;
        }

    }


    /**
     * Restores the initial look of every group: it sets each item's label (items that carry no
     * option get an empty string), greys it and clears its circle, then zeros the four codes.
     * onCreate calls it once after injection and the reset button calls it again; it only
     * overwrites state and never reads it, so running it twice gives the same result as once.
     */
    private void inItBelong() {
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


        // Zeroing here keeps the stored codes in step with the cleared display; without it, a
        // search after reset would return choices that are no longer highlighted.
        order_type = 0;
        wf_state = 0;
        stock_send_state = 0;
        create_for = 0;
    }
}
