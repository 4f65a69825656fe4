/*
 * Lets the user pick one cost type for an activity and enter its amount on an on-screen keypad,
 * then returns the chosen type to the caller. getProductData loads the cost types for the
 * activity_type extra's code into mData and preselects the one matching the data extra, if one is
 * given. It then fills a grid with them, and tapping a grid entry sets selectIndex and loads its
 * amount into the display. Keypad taps edit numbText through onViewClicked and setNumb. Confirm
 * writes the amount into the selected entry, zeros the others and finishes with RESULT_OK and that
 * entry as the data extra.
 */
package com.privovik.sts.function.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.db.DictionaryItem;
import com.privovik.sts.function.activity.adapter.ActivityTypeCostAdapter;
import com.privovik.sts.function.activity.bean.ActivityCreateType;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ActivityTypeCostActivity extends BaseActivity {

    @InjectView(R.id.one)
    Button one;
    @InjectView(R.id.two)
    Button two;
    @InjectView(R.id.three)
    Button three;
    @InjectView(R.id.four)
    Button four;
    @InjectView(R.id.five)
    Button five;
    @InjectView(R.id.six)
    Button six;
    @InjectView(R.id.seven)
    Button seven;
    @InjectView(R.id.eight)
    Button eight;
    @InjectView(R.id.dot)
    Button dot;
    @InjectView(R.id.zero)
    Button zero;
    @InjectView(R.id.delete)
    ImageButton delete;
    @InjectView(R.id.confirm)
    Button confirm;
    @InjectView(R.id.empty)
    ImageView empty;
    @InjectView(R.id.key_board_text)
    TextView numb;
    @InjectView(R.id.activity_create_product_rv)
    RecyclerView productRv;

    /**
     * Amount being typed, kept as text so a trailing dot such as 12. can be shown; it never
     * becomes empty and falls back to 0.
     */
    private String numbText = "0";
    /**
     * Stays -1 until a cost entry is tapped or preselected, and confirm refuses to submit while it
     * is -1.
     */
    private int selectIndex = -1; //判断哪个选中
    /**
     * Cost types from the last successful load; it stays null if the request fails, but confirm
     * stops at the selectIndex check first.
     */
    private ArrayList<ActivityCreateType> mData;
    /**
     * Its code is sent with the request, so getProductData fails if the activity_type extra is
     * missing.
     */
    private DictionaryItem activityType;
    /**
     * Previously chosen cost or null; it is used only to preselect the matching entry with its
     * amounts.
     */
    private ActivityCreateType cost;
    private ActivityTypeCostAdapter costAdapter;

    private boolean isOverActivity = false;
    private String memoString = "";
    /**
     * Reads the extras before getProductData, which needs activityType; the confirm button is
     * relabelled before any data arrives.
     */
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_product_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        activityType = (DictionaryItem) getIntent().getSerializableExtra("activity_type");
        cost = (ActivityCreateType)getIntent().getSerializableExtra("data");

        isOverActivity = getIntent().getBooleanExtra("isOverActivity",false);
        setCenterToolbarColor("活动费用");
        confirm.setText("提交");
        getProductData();
    }

    @OnClick({R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine, R.id.dot, R.id.zero, R.id.delete, R.id.confirm,R.id.empty,R.id.key_board_camera})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.empty:
                // Clears the amount straight to 0, whatever was typed.
                numbText = "0";
                numb.setText(numbText);
                break;
            case R.id.one:
                setNumb("1");
                break;
            case R.id.two:
                setNumb("2");
                break;
            case R.id.three:
                setNumb("3");
                break;
            case R.id.four:
                setNumb("4");
                break;
            case R.id.five:
                setNumb("5");
                break;
            case R.id.six:
                setNumb("6");
                break;
            case R.id.seven:
                setNumb("7");
                break;
            case R.id.eight:
                setNumb("8");
                break;
            case R.id.nine:
                setNumb("9");
                break;
            case R.id.dot:
                // A second dot is ignored, so pressing dot twice after 3 still shows 3.
                if (!numbText.contains(".")) {
                    numbText += ".";
                    numb.setText(numbText);
                }
                break;
            case R.id.zero:
                setNumb("0");
                break;
            case R.id.delete:
                // Delete drops the last character and falls back to 0 when one character is left:
                // 12.5 becomes 12., then 12, then 1, then 0.
                if (numbText.length() != 1) {
                    numbText = numbText.substring(0, numbText.length() - 1);
                } else {
                    numbText = "0";
                }
                numb.setText(numbText);
                break;
            case R.id.confirm:
                //执行提交
                if (selectIndex == -1) {
                    ToastUtil.show("请先选择费用");
                    break;
                }
                // The new amount may not be lower than old_money; for example, old 100 with 80
                // typed is refused.
                if (mData.get(selectIndex).getOld_money() > Double.valueOf(numbText)){
                    ToastUtil.show("修改费用不能比之前录入的费用小，不能小于：" + mData.get(selectIndex).getOld_money());
                    return;
                }

                //重置所有的值
                for (ActivityCreateType temp : mData) {
                    temp.setMoney(0);
                }

                //当前选中项设置为输入的金额
                mData.get(selectIndex).setMoney(Double.valueOf(numbText));
                Intent intent = new Intent();
                // After the reset only the selected entry can hold a positive amount, so at most
                // one entry goes into the data extra. A typed 0 leaves none, and the toast below
                // is shown instead.
                boolean isNull = true;
                for (ActivityCreateType temp : mData) {
                    if (temp.getMoney() > 0) {
                        isNull = false;
                        intent.putExtra("data", temp);
                    }
                }
                if (isNull) {
                    ToastUtil.show("请录入费用");
                    break;
                }
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * 设置数字按钮
     * @param ints
     */
    private void setNumb(String ints){
        // Blocks a third decimal digit. The substring runs from the dot up to, but not including,
        // the last character. For 1.2 it is the dot alone, so 3 is appended to give 1.23; for 1.23
        // it is .2, length 2, and the digit is refused.
        if (numbText.contains(".")){
            int index = numbText.indexOf(".");
            String sub = numbText.substring(index,numbText.length()-1);
            if (sub.length() == 2){
                ToastUtil.show("请精确到小数点后两位");
                return;
            }
        }
        // When the value is zero, a plain 0 is replaced so no leading zero builds up (0 then 7
        // gives 7). After a dot the digit is appended instead (0. then 5 gives 0.5, and 0.0 then 5
        // gives 0.05).
        if (Double.valueOf(numbText) == 0){
            if (numbText.contains(".")){
                numbText = numbText + ints;
            }else {
                numbText = ints;
            }
        }else {
            numbText = numbText + ints;
        }
        numb.setText(numbText);
    }

    private void getProductData() {
        Map<String, Object> vs = new HashMap<>();
        // Sends the activity type's code with operation_type 0; the returned list is the set of
        // cost types shown in the grid.
        vs.put("activity_type", activityType.getCode());
        vs.put("operation_type", 0);
        RetrofitService.getActivityContentTypeOrCost(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ActivityCreateType>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                    }

                    @Override
                    public void finished() {
                    }

                    @Override
                    public void call(BaseModel<ActivityCreateType> baseModel) {
                        if (baseModel.getCode() == 1) {
                            mData = baseModel.getData();
                            // An empty or missing list stops here, so no adapter or layout manager
                            // is set and the grid stays empty.
                            if (mData == null || mData.size() == 0) {
                                ToastUtil.show("没有活动费用，请联系管理员维护");
                                return;
                            }
                            //根据之前选择的费用勾选
                            if (cost != null) {
                                for (ActivityCreateType temp : mData) {
                                    // A matching cost_code takes over the earlier money and
                                    // old_money, and that money becomes the display text as a
                                    // double string, such as 50.0. If several entries match, the
                                    // last one sets selectIndex.
                                    if (cost.getCost_code() == temp.getCost_code()) {
                                        temp.setChecked(true);
                                        temp.setMoney(cost.getMoney());
                                        temp.setOld_money(cost.getOld_money());
                                        numbText = cost.getMoney() + "";
                                        numb.setText(numbText);
                                        selectIndex = mData.indexOf(temp);
                                    }
                                }
                            }
                            costAdapter = new ActivityTypeCostAdapter(ActivityTypeCostActivity.this, mData);
                            costAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // Tapping the entry that is already checked does nothing.
                                    // Otherwise the check moves here, and the entry's stored
                                    // amount replaces what was typed.
                                    if (!mData.get(position).isChecked()) {
                                        for (ActivityCreateType info : mData) { //设置所有未选中
                                            info.setChecked(false);
                                        }
                                        mData.get(position).setChecked(true);
                                        // money 0 shows as 0 rather than 0.0, so the next digit
                                        // from setNumb replaces it instead of being appended after
                                        // a dot.
                                        if (mData.get(position).getMoney() == 0) {
                                            numbText = "0";
                                        } else {
                                            numbText = mData.get(position).getMoney() + "";
                                        }
                                        numb.setText(numbText);
                                        selectIndex = position;
                                        costAdapter.notifyDataSetChanged();
                                    }
                                }
                                @Override
                                public void onItemLongClick(View view, int position) {
                                }
                            });
                            // Up to eight entries use four columns. Beyond that, the column count
                            // is half the size rounded up, which gives two rows; for example, 11
                            // entries make 6 columns.
                            if (mData.size() > 8) {
                                int temp = mData.size() / 2;
                                if (mData.size() % 2 > 0) {
                                    temp++;
                                }
                                productRv.setLayoutManager(new GridLayoutManager(ActivityTypeCostActivity.this, temp));
                                productRv.setAdapter(costAdapter);
                            } else {
                                productRv.setLayoutManager(new GridLayoutManager(ActivityTypeCostActivity.this, 4));
                                productRv.setAdapter(costAdapter);
                            }
                        } else {
                            // Any code other than 1 shows the server message and leaves mData as
                            // it was.
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }
}
