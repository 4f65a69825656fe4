/*
 * Lets the user give quantities to the products of one activity type with an on-screen numeric
 * keypad, then returns them to the caller as the activity result. onCreate reads the
 * ActivityCreateType from the intent and starts getProductData. That method loads the product
 * list, carries over counts from products already in that type, builds the grid and lets a tap
 * select one item. Keypad clicks edit numbText and, once an item is selected (selectIndex not -1),
 * write the number into that item's count. Results go back under the extra "data", from the
 * confirm key when the item type is 1 and from the toolbar submit item otherwise. Both paths first
 * refuse counts below an item's old_count.
 */
package com.privovik.sts.function.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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
import com.privovik.sts.function.activity.adapter.ActivityTypeProductAdapter;
import com.privovik.sts.function.activity.bean.ActivityCreateType;
import com.privovik.sts.function.activity.bean.ActivityTypeProduct;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ActivityCreateProductActivity extends BaseActivity {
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
    @InjectView(R.id.activity_create_product_keyboard)
    View keybord;
    /**
     * Type passed in the intent. An activity_item_type of 1 selects a single-product mode, where
     * confirm submits directly and the toolbar submit item is not shown.
     */
    private ActivityCreateType activityType;
    /**
     * Product list from the server. It is null until a successful reply, which the submit handler
     * checks for.
     */
    private ArrayList<ActivityTypeProduct> mData;
    private ActivityTypeProductAdapter productAdapter;
    /**
     * Keypad text, starting at "0". A digit is only appended while the result still parses as an
     * int, because the text is passed to Integer.valueOf each time it is written into a count.
     */
    private String numbText = "0";
    /**
     * Position in mData of the selected product, or -1 when none is selected. Keypad edits only
     * reach a count when it is not -1.
     */
    private int selectIndex = -1;
    /**
     * Read from the intent extra isOverActivity, false when the extra is absent.
     */
    private boolean isOverActivity = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_product_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        // activityType must be in the intent: its getters are called on the next lines, so a
        // missing extra leads to a NullPointerException.
        activityType = (ActivityCreateType) getIntent().getSerializableExtra("activity_type");
        isOverActivity = getIntent().getBooleanExtra("isOverActivity", false);
        setCenterToolbarColor(activityType.getActivity_item_type_name());
        // In single-product mode the confirm key gets a submit label, since there it returns the
        // result and closes the screen.
        if(activityType.getActivity_item_type() == 1){
            confirm.setText("提交");
        }
        // mData and productAdapter are only assigned inside the response callback, so both are
        // null until the reply arrives.
        getProductData();
    }

    /**
     * Single handler for every keypad view, where the view id picks the action. Digits go through
     * setNumb. empty resets the text to "0" without touching the selected count. delete drops the
     * last digit and updates the count. confirm applies the text.
     */
    @OnClick({R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine, R.id.zero, R.id.dot, R.id.key_board_camera, R.id.confirm,R.id.empty, R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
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
            case R.id.zero:
                setNumb("0");
                break;
            case R.id.empty:
                numbText = "0";
                numb.setText(numbText);
                break;
            case R.id.delete:
                // A one-character text falls back to "0" rather than becoming empty, e.g. "53"
                // becomes "5" and then "0". This leaves a digit for Integer.valueOf below.
                if (numbText.length() == 1) {
                    numbText = "0";
                } else {
                    numbText = numbText.substring(0, numbText.length() - 1);
                }
                numb.setText(numbText);
                if (selectIndex != -1) {
                    mData.get(selectIndex).setCount(Integer.valueOf(numbText));
                    productAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.confirm:
                // Confirm needs a selection, and the typed number may not be below the item's
                // old_count. For example, old_count 5 with text "3" is refused with a toast.
                if(selectIndex == -1){
                    ToastUtil.show("请先选择产品");
                    break;
                }
                if(mData.get(selectIndex).getOld_count() > Integer.valueOf(numbText)){
                    ToastUtil.show("修改的数量只能比之前的数量大！");
                    break;
                }
                // In single-product mode every count is zeroed first, so only the selected product
                // carries a quantity. A quantity of zero is refused. Otherwise the one item is
                // returned in a list under "data" and the screen finishes.
                if (activityType.getActivity_item_type() == 1) {
                    for (ActivityTypeProduct data : mData) {
                        data.setCount(0);
                    }
                    mData.get(this.selectIndex).setCount(Integer.valueOf(numbText));
                    if(mData.get(selectIndex).getCount() <= 0){
                        ToastUtil.show("录入的产品必须大于0");
                        break;
                    }
                    Intent intent = new Intent();
                    ArrayList<ActivityTypeProduct> products = new ArrayList<>();
                    ActivityTypeProduct product = mData.get(selectIndex);
                    products.add(product);
                    if (products.size() == 0) {
                        ToastUtil.show("请先录入产品");
                        break;
                    }
                    intent.putExtra("data", products);
                    setResult(RESULT_OK, intent);
                    finish();
                }else{
                    // In other modes confirm only stores the number on the selected item. The
                    // whole list is sent later from the toolbar submit item.
                    mData.get(this.selectIndex).setCount(Integer.valueOf(numbText));
                    productAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Appends one digit to numbText and mirrors it into the selected item's count. A text equal to
     * zero with no dot is replaced rather than extended, so "0" then "5" gives "5", not "05".
     * Otherwise the digit is kept only if the result still parses as an int. For example, "53"
     * plus "7" gives "537", while "2147483647" plus "0" overflows, isIntText returns false and the
     * key is ignored with no toast.
     */
    private void setNumb(String str) {
        if (Double.valueOf(numbText) == 0 && !numbText.contains(".")) {
            numbText = str;
        } else if (isIntText(numbText + str)) {
            numbText += str;
        } else {
            return;
        }
        numb.setText(numbText);
        // The new text is shown even with no selection, and the toast tells the user that no
        // product count changed.
        if (selectIndex == -1) {
            ToastUtil.show("请先选择需要的产品！");
        } else {
            mData.get(selectIndex).setCount(Integer.valueOf(numbText));
            productAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reports whether text parses with Integer.valueOf. A value past Integer.MAX_VALUE or a
     * non-digit character gives false.
     */
    private boolean isIntText(String text) {
        try {
            Integer.valueOf(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void getProductData() {
        Map<String, Object> param = new HashMap<>();
        // The request is keyed by both the activity type and the item type of the passed
        // ActivityCreateType.
        param.put("activity_type", activityType.getActivity_type());
        param.put("activity_item_type", activityType.getActivity_item_type());
        // Only call does any work in this class; onError and finished are empty. So mData stays
        // null unless a reply with code 1 arrives.
        RetrofitService.getActivityTypeProduct(param).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ActivityTypeProduct>>() {
            @Override
            public void onError(String errorMessage, int code) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<ActivityTypeProduct> baseModel) {
                // Code 1 marks success. Any other code shows the server's message as a toast.
                if (baseModel.getCode() == 1) {
                    mData = baseModel.getData();
                    if (mData == null || mData.size() == 0) {
                        ToastUtil.show("没有活动内容，请联系管理员维护");
                    } else {
                        // Products already held by the passed type are matched to the fresh list
                        // by an equal positive product_id or an equal positive promotion_id. Their
                        // count and old_count are then copied onto the matching entries.
                        if (activityType.getProducts() != null) {
                            for (ActivityTypeProduct product : activityType.getProducts()) {
                                for (ActivityTypeProduct data : mData) {
                                    if ((product.getProduct_id() > 0 && product.getProduct_id() == data.getProduct_id()) || (product.getPromotion_id() > 0 && product.getPromotion_id() == data.getPromotion_id())) {
                                        data.setCount(product.getCount());
                                        data.setOld_count(product.getOld_count());
                                        // A matched product of item type 1 also restores the check
                                        // mark, the selection and the keypad text. If several
                                        // match, the last one sets selectIndex.
                                        if (product.getActivity_item_type() == 1) {
                                            data.setChecked(true);
                                            selectIndex = mData.indexOf(data);
                                            numbText = product.getCount() + "";
                                            numb.setText(numbText);
                                        }
                                    }
                                }
                            }
                        }
                        // More than eight products are laid out in two rows by using half the
                        // size, rounded up, as the span. For example, 11 products give 11 / 2 = 5,
                        // plus 1 for the remainder, so 6 columns. Up to eight products use four
                        // columns.
                        if (mData.size() > 8) {
                            int count = mData.size() / 2;
                            if (mData.size() % 2 > 0) {
                                count += 1;
                            }
                            productRv.setLayoutManager(new GridLayoutManager(ActivityCreateProductActivity.this, count));
                        } else {
                            productRv.setLayoutManager(new GridLayoutManager(ActivityCreateProductActivity.this, 4));
                        }
                        productAdapter = new ActivityTypeProductAdapter(ActivityCreateProductActivity.this, mData);
                        productAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Tapping the already selected item does nothing. Otherwise all
                                // checks are cleared and type-1 items have their counts zeroed, so
                                // at most one of them keeps a quantity. The keypad text is then
                                // loaded from the new item's count, so typing continues from it.
                                if (!mData.get(position).isChecked()) {
                                    for (ActivityTypeProduct data : mData) {
                                        data.setChecked(false);
                                        if(data.getActivity_item_type() == 1){
                                            data.setCount(0);
                                        }
                                    }
                                    mData.get(position).setChecked(true);
                                    productAdapter.notifyDataSetChanged();
                                    selectIndex = position;
                                    numbText = mData.get(position).getCount() + "";
                                    numb.setText(numbText);
                                }
                            }

                            @Override
                            public void onItemLongClick(View view, int position) {

                            }
                        });
                        productRv.setAdapter(productAdapter);
                    }
                } else {
                    ToastUtil.show(baseModel.getMsg());
                }
            }
        },true));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // The submit item is only added outside single-product mode, because there confirm already
        // returns the result.
        if(activityType.getActivity_item_type() != 1){
            inflater.inflate(R.menu.order_out_going_submit, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.order_out_going_submit_btn: {
                // mData is null until the product request has succeeded.
                if (mData == null) {
                    ToastUtil.show("请先录入产品");
                    break;
                }
                Intent intent = new Intent();
                ArrayList<ActivityTypeProduct> products = new ArrayList<>();
                // Type 1 returns the checked items. Other types return every item with a nonzero
                // count, but the first item whose count is below its old_count aborts with a toast
                // and returns true, skipping the super call.
                if (activityType.getActivity_item_type() == 1) {
                    for (ActivityTypeProduct data : mData) {
                        if (data.isChecked()) {
                            products.add(data);
                        }
                    }
                } else {
                    for (ActivityTypeProduct data : mData) {
                        if (data.getOld_count() > data.getCount()) {
                            ToastUtil.show("修改的数量只能比之前的数量大！");
                            return true;
                        }
                        if (data.getCount() != 0) {
                            products.add(data);
                        }
                    }
                }
                if (products.size() == 0) {
                    ToastUtil.show("请先录入产品");
                    break;
                }
                intent.putExtra("data", products);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
        // Every path except the old_count refusal ends here, including the toast breaks and a
        // successful finish.
        return super.onOptionsItemSelected(item);
    }
}
