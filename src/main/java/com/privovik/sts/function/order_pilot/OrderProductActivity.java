/*
 * Lets the user set the quantity, price and gift for one product line of an order, then hands the
 * choices back to the launching screen. onCreate reads the product and any earlier choices from
 * the launching intent's extras and sets up the unit, the price field and the quantity watchers.
 * onViewClicked handles the steppers, the pick-time toggle, the gift chooser, two count popups and
 * the confirm button. The typed quantity in mEditNub, num from the rebate popup and numPick from
 * the money popup are summed and checked against can_product_num. That limit is filled by
 * bindProductNum for point_type 1 and set to 1000000000 otherwise. Confirm adds the results to the
 * launching intent and finishes with result code 2.
 */
package com.privovik.sts.function.order_pilot;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.privovik.sts.function.order_new.been.OrderProductBeen;
import com.privovik.sts.function.order_pilot.adapter.OrderProductGiftAdapter;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrderProductActivity extends BaseActivity {
    @InjectView(R.id.activity_order_product_image)
    ImageView mImageView;
    //名字
    @InjectView(R.id.activity_order_product_product)
    TextView mProduct;
    //原价格
    @InjectView(R.id.activity_order_product_et02)
    TextView mEditN;
    //单位
    @InjectView(R.id.activity_order_product_et03_unit)
    TextView mTextUnit;
    //修改后价格
    @InjectView(R.id.activity_order_product_et03)
    EditText mEditNubPrice;
    /**
     * Quantity ordered: whole numbers for most units, up to two decimals when unit is 9. Its value
     * plus num and numPick is what the limit checks compare with can_product_num.
     */
    @InjectView(R.id.activity_order_product_et)
    EditText mEditNub;
    /**
     * Shows can_product_num, or ∞ when point_type is not 1.
     */
    @InjectView(R.id.activity_order_product_num)
    TextView mGetNum;
    @InjectView(R.id.activity_order_product_l01)
    LinearLayout mLinearLayout01;
    @InjectView(R.id.activity_order_product_l02)
    LinearLayout mLinearLayout02;
    @InjectView(R.id.activity_order_product_l03)
    LinearLayout mLinearLayout03;
    @InjectView(R.id.activity_order_product_l05)
    LinearLayout mLinearLayout05;
    /**
     * Minus and plus rows for mEditNub. onViewClicked ignores both when unit is 9.
     */
    @InjectView(R.id.activity_order_product_jian)
    LinearLayout mLinearLayoutJian;
    @InjectView(R.id.activity_order_product_jia)
    LinearLayout mLinearLayoutJia;
    @InjectView(R.id.activity_new_add_order_text01)
    TextView mText01;
    @InjectView(R.id.activity_new_add_order_text06)
    TextView mText06;
    @InjectView(R.id.activity_new_add_order_text02)
    TextView mText02;
    @InjectView(R.id.activity_new_add_order_text07)
    TextView mText07;
    /**
     * Gift quantity, prefilled from a non-zero give_num and returned as give_product_num. Its
     * watcher trims it to two decimals.
     */
    @InjectView(R.id.activity_new_add_order_edit)
    EditText mEditText;
    @InjectView(R.id.activity_new_add_order_text03)
    TextView mText03;
    @InjectView(R.id.activity_new_add_order_text05)
    TextView mText05;//赠送金额
    @InjectView(R.id.activity_new_add_order_text04)
    EditText mText04;//提货时间
    /**
     * The launching intent, kept so that confirm can add its results to it and return it through
     * setResult.
     */
    private Intent intent;
    private OrderProductGiftAdapter mOrderProductGiftAdapter;
    /**
     * Gift rules, of which only the first entry is ever read. onActivityResult adds or updates
     * that entry when a gift is chosen. A non-empty list switches on the gift-count display and
     * the order_give_item_id result.
     */
    private ArrayList<OrderProductBeen> mOrderProductBeen = new ArrayList<>();
    @InjectView(R.id.activity_imag01)
    ImageView image01;
    @InjectView(R.id.activity_imag02)
    ImageView image02;
    @InjectView(R.id.activity_order_product_pick_time_imag)
    ImageView image;
    /**
     * Pick-time toggle state, true while the icon shows on. Each tap flips it together with
     * is_time and control_pick.
     */
    private boolean isF = true;
    @InjectView(R.id.activity_order_product_liner4)
    LinearLayout mLinearLayout04;
    private String product_time;//提货时间
    private String time;
    /**
     * Stays 0 until the pick-time toggle is first tapped, then alternates between 1 and 2. While
     * it is 1, is_all goes into the count request and bindProductNum recomputes the gift count.
     */
    private int is_time;
    private int product_id;//产品id
    private int point_id;//用户id
    private String product_name;//产品名字
    private double product_price;//产品价格
    private int position;
    /**
     * Quantity carried in from the caller. For units other than 9 it is shown truncated to an int,
     * so 3.7 shows as 3.
     */
    private double product_num;
    private int give_num;
    private int money_num;//赠送金额的数量
    private int no_unm;//无金额的数量
    
  
    private int ss;//赠送金额的数量
    private int sss;//赠送金额的数量
    
    private int unit;
    /**
     * Starts at 1 and is returned as is on confirm. The first pick-time tap sets it to 0 and the
     * next sets it back to 1.
     */
    private int control_pick = 1;
    private int pro_num;
    /**
     * Upper bound for mEditNub plus num plus numPick. It is 0 until assigned, which for point_type
     * 1 means until bindProductNum gets a successful answer.
     */
    private int can_product_num;
    private int digits = 2;//设置保留的小数位
    /**
     * A value of 1 means the limit comes from the server. Any other value gets the 1000000000
     * limit and hides rows 03 and 05.
     */
    private int point_type;
    private int type;
    /**
     * The layout must be set and the views injected before any field is touched here. The extras
     * must be read before the unit and type branches that depend on them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_product);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("产品数量");
        // The caller must launch with extras, since getExtras is dereferenced directly. Absent int
        // and double keys read as 0 unless a default is given, and absent strings read as null.
        intent = getIntent();
        Bundle bundle = intent.getExtras();
        product_id = bundle.getInt("product_id");
        point_id = bundle.getInt("point_id");
        product_name = bundle.getString("name");
        product_price = bundle.getDouble("price");
        position = bundle.getInt("position");
        product_num = bundle.getDouble("product_num", 0);
        time = bundle.getString("time");
        type = bundle.getInt("type", 0);
        point_type = bundle.getInt("point_type");//获取是否是可配货的点
        //默认的是购买产品赠送数量等于0
        mText02.setText("");
        give_num = bundle.getInt("give_num", 0);
        money_num = bundle.getInt("money_num", 0);
        no_unm = bundle.getInt("no_unm", 0);
        unit = bundle.getInt("unit", 0);
        // A give_num of 0 leaves the gift field empty instead of showing 0.
        if (give_num != 0) {
            mEditText.setText("" + give_num);
        }
        // Unit 9 lets both the quantity and the gift field take decimals and hides image01 and
        // image02. The jian and jia handlers also do nothing for this unit.
        if (unit == 9) {//9代表水  单位千克的
            mEditNub.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            mTextUnit.setText("元/kg");
            image01.setVisibility(View.GONE);
            image02.setVisibility(View.GONE);
            mEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // A carried-in quantity of 0 leaves the field empty rather than showing 0.0.
            if (product_num != 0) {
                mEditNub.setText("" + product_num);
            }
        } else if (unit == 15) {//15代表的是桶
            // Other units count whole items, so the double is truncated: 2.9 becomes 2.
            pro_num = (int) product_num;
            if (product_num != 0) {
                mEditNub.setText("" + pro_num);
            }
            mTextUnit.setText("元/桶");
        } else {//非9  代表的是瓶
            pro_num = (int) product_num;
            if (product_num != 0) {
                mEditNub.setText("" + pro_num);
            }
            mTextUnit.setText("元/瓶");
        }
        // Counts chosen earlier in the two popups are restored into numPick and num. This way the
        // limit checks include them before either popup is opened again.
        if (money_num > 0) {
            numPick = money_num;
            mText05.setText("购买数量:" + money_num);
        }
        if (no_unm > 0) {
            num = no_unm;
            mText03.setText("购买数量:" + no_unm);
        }
        mProduct.setText("" + product_name);
        // Type 3 keeps the original price fixed and returns product_price unchanged. Other types
        // let the price be edited and check it on confirm.
        if (type == 3) {
            mEditN.setVisibility(View.VISIBLE);
            mEditNubPrice.setVisibility(View.GONE);
            mEditN.setText("" + product_price);
        } else {
            mEditN.setVisibility(View.GONE);
            mEditNubPrice.setVisibility(View.VISIBLE);
            mEditNubPrice.setText("" + product_price);
        }
        //不是配货点的情况  所有的赠送等于0
        if (point_type != 1) {
            // Any point_type other than 1 gets a limit of 1000000000, displayed as ∞, so the
            // quantity checks only trip beyond that total.
            can_product_num = 1000000000;
            mGetNum.setText("∞");
            //金额凑数优惠
            mLinearLayout03.setVisibility(View.GONE);
            mLinearLayout05.setVisibility(View.GONE);
        }
        //限制两位小数点
        mEditNub.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trims to digits places after the point. For 12.345 the point is at index 2 and
                // 6-1-2=3 exceeds 2, so the text becomes subSequence(0,5), which is 12.34. setText
                // re-enters this watcher, which then finds nothing to trim.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + digits + 1);
                        mEditNub.setText(s);
                        mEditNub.setSelection(s.length());
                    }
                }
                // A lone point becomes 0. with the cursor after it.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    mEditNub.setText(s);
                    mEditNub.setSelection(2);
                }
                // A leading 0 followed by anything but a point collapses to just 0, so typing 05
                // leaves 0.
                if (s.toString().startsWith("0") &&s.toString().trim().length() > 1&& !s.toString().substring(1, 2).equals(".")) {
                    mEditNub.setText(s.subSequence(0, 1));
                    mEditNub.setSelection(1);
                    return;
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Only warns, and only when a gift rule exists: the typed text is kept even if
                // over the limit. For example, limit 20, typed 15, numPick 3 and num 4 sum to 22,
                // which is over 20, so the toast shows.
                if (!TextUtils.isEmpty(s.toString())) {
                    if (mOrderProductBeen.size() != 0) {
                        if (can_product_num < (Double.parseDouble(s.toString().trim()) + numPick + num)) {
                            ToastUtil.show("订单数量不可大于可提货数量");
                        }
                    }
                }
            }
        });
        // Returning false leaves the editor action to the default handling.
        mEditNub.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });
        //限制两位小数点
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Applies the same two-decimal trimming and leading-zero rules as mEditNub to the
                // gift quantity, with no limit check afterwards.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + digits + 1);
                        mEditText.setText(s);
                        mEditText.setSelection(s.length());
                    }
                }
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    mEditText.setText(s);
                    mEditText.setSelection(2);
                }
                if (s.toString().startsWith("0") &&s.toString().trim().length() > 1&& !s.toString().substring(1, 2).equals(".")) {
                    mEditText.setText(s.subSequence(0, 1));
                    mEditText.setSelection(1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
    //绑定订单数量
    private void bindProductNum() {
        // Asks the server how many of this product the point can supply at time. is_all is added
        // only while is_time is 1, which is after an odd number of toggle taps.
        Map<String, Object> maps = new HashMap<>();
        maps.put("point_id", point_id);
        maps.put("product_id", product_id);
        maps.put("time", time);
        if (is_time == 1) {
            maps.put("is_all", 1);
        }
        RetrofitService.getProductCount(maps)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
                    @Override
                    public void call(BaseModel mData) {
                        // Code 1 means success. The first data element is read as a Double and
                        // truncated, so 12.8 becomes a limit of 12. Any other code shows the
                        // server message and keeps the old limit.
                        if (mData.getCode() == 1) {
                            double x = (double) mData.getData().get(0);
                            can_product_num = (int) x;
                            mGetNum.setText("" + can_product_num);
                            // The gift count is recomputed only while is_time is 1. Otherwise only
                            // the limit display changes.
                            if (is_time == 1) {
                                if (!TextUtils.isEmpty(mEditNub.getText().toString().trim())) {
                                    // Gift count = give_num × ((int quantity + numPick) /
                                    // buy_num). When getBuy_num returns an int the division
                                    // truncates. For example, give 1, buy 10, quantity 23.5 and
                                    // numPick 5 give 1 × (28/10) = 2. num counts toward the limit
                                    // but not toward gifts.
                                    if (can_product_num >= ((Double.parseDouble(mEditNub.getText().toString().trim()) + numPick + num))) {
                                        if (mOrderProductBeen.size() != 0) {
                                            //赠送数量（购买数量+金额数量）/购买数量
                                            mText02.setText(((mOrderProductBeen.get(0).getGive_num()) * (((int) Double.parseDouble(mEditNub.getText().toString().trim()) + numPick) / mOrderProductBeen.get(0).getBuy_num()) + ""));
                                            //优惠金额的
                                        } else {
                                            mText02.setText("0");
                                        }
                                    } else {
                                        ToastUtil.show("订单数量不可大于可提货数量");
                                    }
                                } else {
                                    // With no typed quantity, numPick alone feeds both the limit
                                    // check and the gift count.
                                    if (can_product_num >= ((numPick + num))) {
                                        if (mOrderProductBeen.size() != 0) {
                                            //赠送数量（购买数量+金额数量）/购买数量
                                            mText02.setText(((mOrderProductBeen.get(0).getGive_num()) * ((numPick) / mOrderProductBeen.get(0).getBuy_num()) + ""));
                                            //优惠金额的
                                        } else {
                                            mText02.setText("0");
                                        }
                                    } else {
                                        ToastUtil.show("订单数量不可大于可提货数量");
                                    }
                                }
                            }
                        } else {
                            ToastUtil.show(mData.getMsg());
                        }
                    }

                    // Errors and completion are ignored, so can_product_num keeps its previous
                    // value.
                    @Override
                    public void onError(String error, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }
                }, true));
    }
    @OnClick({R.id.activity_new_add_order_image01, R.id.activity_new_add_order_image03, R.id.activity_new_add_order_image07, R.id.activity_order_product_jian, R.id.activity_order_product_jia, R.id.activity_order_product_yes,
            R.id.activity_order_product_pick_time, R.id.activity_new_add_order_image05})
    public void onViewClicked(View view) {
        // Every click bound by the injector lands here and is dispatched by view id. The
        // same-named stepper ids inside the popups are separate views with their own listeners and
        // never reach this method.
        switch (view.getId()) {
            case R.id.activity_new_add_order_image03:
                showRebatePopueWindow();
                break;
            case R.id.activity_new_add_order_image07://赠品信息加号
                // Opens the gift chooser with request code 5. onActivityResult handles the answer
                // but keys on result code 1, not on the request code.
                Intent intent = new Intent(OrderProductActivity.this, OrderAddProductTwoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("point_type", point_type);
                intent.putExtras(bundle);
                startActivityForResult(intent, 5);
                break;
            case R.id.activity_order_product_jian:
                // Steppers act only for non-decimal units. The text is parsed as an int and the
                // decrement stops at 0, so 0 or an empty field becomes 0.
                if (unit != 9) {//9代表水
                    if (!TextUtils.isEmpty(mEditNub.getText().toString())) {
                        if (Integer.parseInt(mEditNub.getText().toString().trim()) > 0) {
                            mEditNub.setText("" + (Integer.parseInt(mEditNub.getText().toString().trim()) - 1));
                        } else {
                            mEditNub.setText("0");
                        }
                    } else {
                        mEditNub.setText("0");
                    }
                }
                break;
            case R.id.activity_order_product_jia:
                if (unit != 9) {
                    // An empty field becomes 1; otherwise the value goes up by one. No upper bound
                    // is applied here, and only the mEditNub watcher's toast reacts to the limit.
                    if (mEditNub.getText().toString().equals("")) {
                        mEditNub.setText("1");
                    } else {
                        mEditNub.setText("" + (Integer.parseInt(mEditNub.getText().toString().trim()) + 1));
                    }
                }
                break;
            case R.id.activity_new_add_order_image05:
                showRebateMoneyPopueWindow();
                break;
            case R.id.activity_order_product_pick_time:
                // The first tap (isF true) sets is_time 1, control_pick 0 and the off icon, and
                // the next tap reverses all three. Point type 1 re-queries the limit on every tap
                // so that is_all follows the toggle. Other points go back to the 1000000000 limit.
                if (isF) {
                    is_time = 1;
                    isF = false;
                    control_pick=0;
                    image.setBackgroundResource(R.drawable.icon_off);
                    //如果是配货点  就取消时间的点
                    if (point_type == 1) {
                        bindProductNum();
                    } else {
                        can_product_num = 1000000000;
                        mGetNum.setText("∞");
                        //金额凑数优惠
                        mLinearLayout03.setVisibility(View.GONE);
                        mLinearLayout05.setVisibility(View.GONE);
                    }
                } else {
                    is_time = 2;
                    isF = true;
                    control_pick=1;
                    image.setBackgroundResource(R.drawable.icon_on);
                    //如果是配货点  就取消时间的点
                    if (point_type == 1) {
                        bindProductNum();
                    } else {
                        can_product_num = 1000000000;
                        mGetNum.setText("∞");
                        //金额凑数优惠
                        mLinearLayout03.setVisibility(View.GONE);
                        mLinearLayout05.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.activity_order_product_yes:
                // position is sent back unchanged from the launching extras.
                Bundle bundle1 = new Bundle();
                bundle1.putInt("position", position);
                // Type 3 returns the original product_price. Every other type checks the edited
                // price first and returns it instead. In both, product_num is put only when the
                // quantity is non-empty, and order_give_item_id only when a quantity is present
                // and a gift rule exists.
                if (type == 3) {
                    if (!TextUtils.isEmpty(mEditNub.getText().toString())) {
                        if (mOrderProductBeen.size() != 0) {
                            // Double.valueOf keeps decimal quantities for unit 9. For other units
                            // the whole number comes back as a double, so 3 is returned as 3.0.
                            bundle1.putDouble("product_num", Double.valueOf(mEditNub.getText().toString()));
                            if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                                bundle1.putDouble("give_product_num", Double.valueOf(mEditText.getText().toString()));
                            }
                            bundle1.putInt("order_give_item_id", mOrderProductBeen.get(0).getId());
                            bundle1.putString("product_time", mText04.getText().toString());
                            //有时间
                            bundle1.putInt("money_num", numPick);
                            bundle1.putInt("no_num", num);
                            bundle1.putInt("control_pick", control_pick);
                            bundle1.putDouble("product_price", product_price);
                        } else {
                            bundle1.putDouble("product_num", Double.valueOf(mEditNub.getText().toString()));
                            bundle1.putString("product_time", mText04.getText().toString());
                            bundle1.putInt("no_num", num);
                            bundle1.putInt("money_num", numPick);
                            bundle1.putInt("control_pick", control_pick);
                            bundle1.putDouble("product_price", product_price);
                            if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                                bundle1.putDouble("give_product_num", Double.valueOf(mEditText.getText().toString()));
                            }
                        }
                    } else {
                        if (mOrderProductBeen.size() != 0) {//判断有赠品
                            if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                                bundle1.putDouble("give_product_num", Double.valueOf(mEditText.getText().toString()));
                            }
                            bundle1.putString("product_time", mText04.getText().toString());
                            bundle1.putInt("no_num", num);
                            bundle1.putInt("money_num", numPick);
                            bundle1.putInt("control_pick", control_pick);
                            bundle1.putDouble("product_price", product_price);
                        } else {
                            if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                                bundle1.putDouble("give_product_num", Double.valueOf(mEditText.getText().toString()));
                            }
                            bundle1.putString("product_time", mText04.getText().toString());
                            bundle1.putInt("no_num", num);
                            bundle1.putDouble("product_price", product_price);
                            bundle1.putInt("money_num", numPick);
                            bundle1.putInt("control_pick", control_pick);
                        }
                    }
                } else {
                    // Rejects an empty edited price or one below the original. An equal price passes.
                    if (TextUtils.isEmpty(mEditNubPrice.getText().toString().trim()) || product_price > Double.parseDouble(mEditNubPrice.getText().toString())) {
                        ToastUtil.show("改的价格必须大于原价格");
                        return;
                    }
                    // Same structure as the type 3 branch, except that product_price is the parsed
                    // edited price. For example, an original 5.0 edited to 5.5 returns 5.5.
                    if (!TextUtils.isEmpty(mEditNub.getText().toString())) {
                        if (mOrderProductBeen.size() != 0) {
                            bundle1.putDouble("product_num", Double.valueOf(mEditNub.getText().toString()));
                            if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                                bundle1.putDouble("give_product_num", Double.valueOf(mEditText.getText().toString()));
                            }
                            bundle1.putDouble("product_price", Double.parseDouble(mEditNubPrice.getText().toString()));
                            bundle1.putInt("order_give_item_id", mOrderProductBeen.get(0).getId());
                            bundle1.putString("product_time", mText04.getText().toString());
                            //有时间
                            bundle1.putInt("money_num", numPick);
                            bundle1.putInt("no_num", num);
                            bundle1.putInt("control_pick", control_pick);
                        } else {
                            bundle1.putDouble("product_num", Double.valueOf(mEditNub.getText().toString()));
                            bundle1.putString("product_time", mText04.getText().toString());
                            bundle1.putInt("no_num", num);
                            bundle1.putInt("money_num", numPick);
                            bundle1.putDouble("product_price", Double.parseDouble(mEditNubPrice.getText().toString()));
                            bundle1.putInt("control_pick", control_pick);
                            if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                                bundle1.putDouble("give_product_num", Double.valueOf(mEditText.getText().toString()));
                            }
                        }
                    } else {
                        if (mOrderProductBeen.size() != 0) {//判断有赠品
                            if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                                bundle1.putDouble("give_product_num", Double.valueOf(mEditText.getText().toString()));
                            }
                            bundle1.putString("product_time", mText04.getText().toString());
                            bundle1.putInt("no_num", num);
                            bundle1.putInt("money_num", numPick);
                            bundle1.putDouble("product_price", Double.parseDouble(mEditNubPrice.getText().toString()));
                            bundle1.putInt("control_pick", control_pick);
                        } else {
                            if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                                bundle1.putDouble("give_product_num", Double.valueOf(mEditText.getText().toString()));
                            }
                            bundle1.putDouble("product_price", Double.parseDouble(mEditNubPrice.getText().toString()));
                            bundle1.putString("product_time", mText04.getText().toString());
                            bundle1.putInt("no_num", num);
                            bundle1.putInt("money_num", numPick);
                            bundle1.putInt("control_pick", control_pick);
                        }
                    }
                }
                // putExtras merges into the launching intent, so keys not written here keep their
                // incoming values. With an empty quantity, the original product_num extra goes
                // back as it came. The caller receives this intent with result code 2.
                this.intent.putExtras(bundle1);
                setResult(2, this.intent);
                finish();
                break;
        }
    }
    /**
     * Count chosen in the rebate popup (image03). It is added to the typed quantity in every limit
     * check, is left out of the gift count, and is returned as no_num.
     */
    private int num = 0;
    /**
     * Count chosen in the money popup (image05). It is added to the typed quantity both for the
     * limit checks and for the gift count, and is returned as money_num.
     */
    private int numPick = 0;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code, not the request code, so any child returning code 1 is
        // treated as a gift choice, and its data must carry extras.
        switch (resultCode) {
            case 1://赠品
                Bundle bundle = data.getExtras();
                mText07.setText("" + bundle.getString("product_name"));
                // Only one gift rule is kept: an existing first entry is renamed and re-pointed,
                // otherwise a new entry is built from the id and name.
                if (mOrderProductBeen.size() != 0) {
                    mOrderProductBeen.get(0).setGive_product_name(bundle.getString("product_name"));
                    mOrderProductBeen.get(0).setGive_product_id(bundle.getInt("product_id"));
                } else {
                    mOrderProductBeen.add(new OrderProductBeen(bundle.getInt("product_id"), bundle.getString("product_name")));
                }
                break;
        }
    }
    private void bindData() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("point_id", point_id);
        maps.put("product_id", product_id);
        RetrofitService.getCJOrderGiveByProduct(maps)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<OrderProductBeen>>() {
                    @Override
                    public void call(BaseModel<OrderProductBeen> mData) {
                        if (mData.getCode() == 1) {
                            mOrderProductBeen = mData.getData();
                            if (mData.getData().size() != 0) {
                                if (mData.getData().get(0).getGive_num() == 0) {
                                    mLinearLayout01.setVisibility(View.GONE);
                                    mLinearLayout02.setVisibility(View.GONE);
                                } else {
                                    mText01.setText("[" + "买" + mData.getData().get(0).getBuy_num() + "]  " + mData.getData().get(0).getBuy_product_name());
                                    mText06.setText("[" + "赠" + mData.getData().get(0).getGive_num() + "]  " + mData.getData().get(0).getGive_product_name());
                                }
                            } else {
                                mText01.setText("该产品没买赠活动");
                            }
                        } else {
                            ToastUtil.show(mData.getMsg());
                        }
                    }

                    @Override
                    public void onError(String error, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }
                }, true));
    }
    //隔日下单操作
    private void bindGiftData() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("point_id", point_id);
        RetrofitService.getPointCashMoney(maps)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
                    @Override
                    public void call(BaseModel mData) {
                        if (mData.getCode() == 1) {
                            double x = (double) mData.getData().get(0);
                            ss = (int) x;
                            if(ss!=0){
                            	mLinearLayout03.setVisibility(View.GONE);
                            	if(no_unm==0){
                            		mText03.setText("可购买数量:" + new DecimalFormat("#,##0").format(ss / product_price));
                            	}
                            	
                            }else{
                            	mLinearLayout03.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtil.show(mData.getMsg());
                            mLinearLayout03.setVisibility(View.GONE);
                        }
                    }
                    @Override
                    public void onError(String error, int errorCode) {
                    }
                    @Override
                    public void finished() {
                    }
                }, true));
    }
    
  //配货时间
    private void bindTimeData() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("point_id", point_id);
        RetrofitService.getProductTimeNum(maps)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
                    @Override
                    public void call(BaseModel mData) {
                        if (mData.getCode() == 1) {
                            product_time = (String) mData.getData().get(0);
                            if (!TextUtils.isEmpty(product_time)) {
                                mText04.setText(product_time);
                            }
                        } else {
                            ToastUtil.show(mData.getMsg());
                        }
                    }

                    @Override
                    public void onError(String error, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }
                }, true));
        
    }

    private void showGiftPopueWindow() {
        View popView = View.inflate(this, R.layout.pop_wind_delivery_order, null);
        LinearLayout mLinearLayoutImage = (LinearLayout) popView.findViewById(R.id.pop_wind_order_linear01);
        RecyclerView mRecyclerView02 = (RecyclerView) popView.findViewById(R.id.pop_wind_order_rv);
        LinearLayout mLinearLayout = (LinearLayout) popView.findViewById(R.id.pop_wind_order_linear02);
        int weight = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels * 4 / 7;
        final PopupWindow popupWindow = new PopupWindow(popView, weight, height);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        mLinearLayoutImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        //适配配货管理
        LinearLayoutManager mLinearLayoutManagerDoing = new LinearLayoutManager(this);
        mLinearLayoutManagerDoing.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView02.setLayoutManager(mLinearLayoutManagerDoing);
        mOrderProductGiftAdapter = new OrderProductGiftAdapter(this);
        mRecyclerView02.setAdapter(mOrderProductGiftAdapter);
        
        //图文点击
       
        mOrderProductGiftAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();//获取当前Activity所在的窗体
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);//设置
            }
        });
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        //设置窗体后面的activity半透明
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
    }
    private void showRebatePopueWindow() {
        // Popup for the count paid from the amount ss. It shows ss, the count it buys, and a
        // stepper whose value becomes num on confirm. Its local mEditText, mLinearLayout01 and
        // mLinearLayout02 shadow the activity fields of the same names and refer only to views
        // inside the popup.
        View popView = View.inflate(this, R.layout.pop_wind_rebate_order_money, null);
        LinearLayout mLinearLayoutImage = (LinearLayout) popView.findViewById(R.id.pop_wind_order_linear01);
        LinearLayout mLinearLayout = (LinearLayout) popView.findViewById(R.id.pop_wind_order_linear02);
        TextView mMoney = (TextView) popView.findViewById(R.id.pop_wind_rebate_order_money);
        TextView mNumb = (TextView) popView.findViewById(R.id.pop_wind_rebate_order_numb);
        LinearLayout mLinearLayout01 = (LinearLayout) popView.findViewById(R.id.activity_order_product_jian);
        LinearLayout mLinearLayout02 = (LinearLayout) popView.findViewById(R.id.activity_order_product_jia);
        final EditText mEditText = (EditText) popView.findViewById(R.id.activity_order_product_et);
        // Full screen width and four sevenths of the screen height, so a 1920 px tall screen gives
        // 1097 px.
        int weight = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels * 4 / 7;
        final PopupWindow popupWindow = new PopupWindow(popView, weight, height);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        mMoney.setText("" + new DecimalFormat("#,##0").format(ss));
        // DecimalFormat #,##0 rounds half-even and groups thousands, so ss 10000 at price 3 gives
        // 3333.33, shown as 3,333.
        mNumb.setText("可购买数量：" + new DecimalFormat("#,##0").format(ss / product_price));
        // A count restored from no_unm prefills the stepper. The watcher is attached later, so
        // this value is not compared with capCount(ss) until the text next changes.
        if (no_unm > 0) {
            mEditText.setText("" + no_unm);
        }
        mLinearLayout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Minus: an empty field becomes 0; otherwise the value drops by one and stops at
                // 0.
                if (mEditText.getText().toString().equals("")) {
                    mEditText.setText("0");
                } else {
                    if (Integer.parseInt(mEditText.getText().toString().trim()) > 0) {
                        mEditText.setText("" + (Integer.parseInt(mEditText.getText().toString().trim()) - 1));
                    } else {
                        mEditText.setText("0");
                    }
                }
            }
        });
        mLinearLayout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plus: from empty it starts at 1 only when capCount(ss) is positive. Otherwise it
                // rises by one until it reaches capCount(ss) and then stays at that cap.
                if (mEditText.getText().toString().equals("")) {
                    if (capCount(ss) > 0) {
                        mEditText.setText("1");
                    }
                } else {
                    if (Integer.parseInt(mEditText.getText().toString().trim()) < capCount(ss)) {
                        mEditText.setText("" + (Integer.parseInt(mEditText.getText().toString().trim()) + 1));
                    } else {
                        mEditText.setText("" + capCount(ss));
                    }
                }
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // A typed value above capCount(ss) is replaced by the cap. The setText re-enters
                // this method, which then finds the value within range.
                if (!TextUtils.isEmpty(s.toString())) {
                    if (Integer.parseInt(s.toString().trim()) > capCount(ss)) {
                        mEditText.setText("" + capCount(ss));
                    }
                }
            }
        });
        mLinearLayoutImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // newNum is the popup value, or 0 when empty. It is tested with the typed quantity
                // and numPick before num is replaced, so a rejected value leaves num and mText03
                // as they were.
                int newNum = TextUtils.isEmpty(mEditText.getText().toString()) ? 0 : Integer.parseInt(mEditText.getText().toString().trim());
                if (!TextUtils.isEmpty(mEditNub.getText().toString().trim())) {
                    // The limit check uses this popup's new value. The popup closes whether or
                    // not num changed.
                    if (can_product_num >= ((Double.parseDouble(mEditNub.getText().toString().trim()) + numPick + newNum))) {
                        if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                            num = Integer.parseInt(mEditText.getText().toString().trim());
                        } else {
                            num = 0;
                        }
                        if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                            mText03.setText("购买数量:" + Integer.parseInt(mEditText.getText().toString().trim()));
                        } else {
                            mText03.setText("购买数量:" + 0);
                        }
                    } else {
                        ToastUtil.show("订单数量不可大于可提货数量");
                    }
                } else {
                    if (can_product_num >= ((numPick + newNum))) {
                        if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                            num = Integer.parseInt(mEditText.getText().toString().trim());
                            mText03.setText("购买数量:" + Integer.parseInt(mEditText.getText().toString().trim()));
                        } else {
                            num = 0;
                            mText03.setText("购买数量:" + 0);
                        }
                    } else {
                        ToastUtil.show("订单数量不可大于可提货数量");
                    }
                }
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();//获取当前Activity所在的窗体
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);//设置
            }
        });
        // The activity window is dimmed to half alpha while the popup shows, and onDismiss sets it
        // back to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        //设置窗体后面的activity半透明
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
    }
    
    
    /**
     * With balance 100 and price 3.5, the divisor is 3 and the result is 33. At price 0.5 the int
     * cast is 0, so the result is 100/0.5 = 200.
     */
    private int capCount(int balance) {
        // Whole-yuan prices keep the truncated divisor; prices below one yuan divide as doubles.
        return (int) product_price > 0 ? balance / (int) product_price : (int) (balance / product_price);
    }

    //隔日下单金额操作
    private void bindGiftMoneyData() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("point_id", point_id);
        RetrofitService.getPointIsCashMoney(maps)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
                    @Override
                    public void call(BaseModel mData) {
                        if (mData.getCode() == 1) {
                            double x = (double) mData.getData().get(0);
                            sss = (int) x;
                            if(sss!=0){
                            	mLinearLayout03.setVisibility(View.VISIBLE);
                            	if(money_num==0){
                            		mText05.setText("可购买数量:" + new DecimalFormat("#,##0").format(sss / product_price));
                            	}
                            	
                            }else{
                            	mLinearLayout03.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtil.show(mData.getMsg());
                            mLinearLayout03.setVisibility(View.GONE);
                        }
                    }
                    @Override
                    public void onError(String error, int errorCode) {
                    }
                    @Override
                    public void finished() {
                    }
                }, true));
    }
    
    private void showRebateMoneyPopueWindow() {
        // Same layout and stepper rules as the rebate popup, but fed by the amount sss and
        // money_num, and its confirm writes numPick. Unlike that popup, numPick is assigned before
        // the limit check, so a value over the limit is kept with only a toast, and mText05 still
        // shows it.
        View popView = View.inflate(this, R.layout.pop_wind_rebate_order, null);
        LinearLayout mLinearLayoutImage = (LinearLayout) popView.findViewById(R.id.pop_wind_order_linear01);
        LinearLayout mLinearLayout = (LinearLayout) popView.findViewById(R.id.pop_wind_order_linear02);
        TextView mMoney = (TextView) popView.findViewById(R.id.pop_wind_rebate_order_money);
        TextView mNumb = (TextView) popView.findViewById(R.id.pop_wind_rebate_order_numb);
        LinearLayout mLinearLayout01 = (LinearLayout) popView.findViewById(R.id.activity_order_product_jian);
        LinearLayout mLinearLayout02 = (LinearLayout) popView.findViewById(R.id.activity_order_product_jia);
        final EditText mEditText = (EditText) popView.findViewById(R.id.activity_order_product_et);
        int weight = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels * 4 / 7;
        final PopupWindow popupWindow = new PopupWindow(popView, weight, height);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        mMoney.setText("" + new DecimalFormat("#,##0").format(sss));
        mNumb.setText("可购买数量：" + new DecimalFormat("#,##0").format(sss / product_price));
        if (money_num > 0) {
            mEditText.setText("" + money_num);
        }
        mLinearLayout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEditText.getText().toString().equals("")) {
                    mEditText.setText("0");
                } else {
                    if (Integer.parseInt(mEditText.getText().toString().trim()) > 0) {
                        mEditText.setText("" + (Integer.parseInt(mEditText.getText().toString().trim()) - 1));
                    } else {
                        mEditText.setText("0");
                    }
                }
            }
        });
        mLinearLayout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEditText.getText().toString().equals("")) {
                    if (capCount(sss) > 0) {
                        mEditText.setText("1");
                    }
                } else {
                    if (Integer.parseInt(mEditText.getText().toString().trim()) < capCount(sss)) {
                        mEditText.setText("" + (Integer.parseInt(mEditText.getText().toString().trim()) + 1));
                    } else {
                        mEditText.setText("" + capCount(sss));
                    }
                }
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    if (Integer.parseInt(s.toString().trim()) > capCount(sss)) {
                        mEditText.setText("" + capCount(sss));
                    }
                }
            }
        });
        mLinearLayoutImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field sets numPick to 0.
                if (!TextUtils.isEmpty(mEditText.getText().toString().trim())) {
                    numPick = Integer.parseInt(mEditText.getText().toString().trim());
                } else {
                    numPick = 0;
                }
                // Recomputes the gift count the same way bindProductNum does, using the new
                // numPick. num counts only toward the limit.
                if (!TextUtils.isEmpty(mEditNub.getText().toString().trim())) {
                    if (can_product_num >= ((Double.parseDouble(mEditNub.getText().toString().trim()) + numPick + num))) {
                        if (mOrderProductBeen.size() != 0) {
                            //赠送数量（购买数量+金额数量）/购买数量
                            mText02.setText(((mOrderProductBeen.get(0).getGive_num()) * (((int) Double.parseDouble(mEditNub.getText().toString().trim()) + numPick) / mOrderProductBeen.get(0).getBuy_num()) + ""));
                            //优惠金额的
                        } else {
                            mText02.setText("0");
                        }
                    } else {
                        ToastUtil.show("订单数量不可大于可提货数量");
                    }
                } else {
                    if (can_product_num >= ((numPick + num))) {
                        if (mOrderProductBeen.size() != 0) {
                            //赠送数量（购买数量+金额数量）/购买数量
                            mText02.setText(((mOrderProductBeen.get(0).getGive_num()) * ((numPick) / mOrderProductBeen.get(0).getBuy_num()) + ""));
                            //优惠金额的
                        } else {
                            mText02.setText("0");
                        }
                    } else {
                        ToastUtil.show("订单数量不可大于可提货数量");
                    }
                }
                // mText05 is updated after the check, whatever its outcome.
                if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                    mText05.setText("购买数量:" + Integer.parseInt(mEditText.getText().toString().trim()));
                } else {
                    mText05.setText("购买数量:" + 0);
                }
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();//获取当前Activity所在的窗体
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);//设置
            }
        });
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        //设置窗体后面的activity半透明
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
    }
}
