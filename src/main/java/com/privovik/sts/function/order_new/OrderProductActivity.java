/*
 * Edits one product line of an order (quantity, unit price, gift quantity and two rebate-backed
 * purchase counts) and returns the values to the launching screen under result code 2. onCreate
 * reads the caller's extras, fills the form and installs input filters. onViewClicked then drives
 * the +/- buttons, the pick-time toggle, two rebate popups, the gift-product picker and the
 * confirm button. The popups commit their counts into num and numPick, and the pick-up checks add
 * them to the typed quantity and compare the sum with can_product_num. mOrderProductBeen holds the
 * buy-and-give offer, and its first element supplies the gift ratio and the item id.
 */
package com.privovik.sts.function.order_new;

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
import com.privovik.sts.function.order_new.adapter.OrderProductGiftAdapter;
import com.privovik.sts.function.order_new.been.OrderProductBeen;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrderProductActivity extends BaseActivity {
    //产品 ID
    private int product_id;
    //客户ID
    private int point_id;
    //产品图片
    @InjectView(R.id.activity_order_product_image)
    ImageView mImageView;
    //产品名称
    private String product_name;
    //产品名称
    @InjectView(R.id.activity_order_product_product)
    TextView mProduct;
    //产品单价
    private double product_price;
    //产品单价
    @InjectView(R.id.activity_order_product_et02)
    TextView mEditN;
    //单位
    @InjectView(R.id.activity_order_product_et03_unit)
    TextView mTextUnit;
    //修改价格
    @InjectView(R.id.activity_order_product_et03)
    EditText mEditNubPrice;
    //产品数量
    @InjectView(R.id.activity_order_product_et)
    EditText mEditNub;
    //可提货数量
    @InjectView(R.id.activity_order_product_num)
    TextView mGetNum;

    /**
     * bindData hides this row together with mLinearLayout02 when the offer's give count is 0.
     */
    @InjectView(R.id.activity_order_product_l01)
    LinearLayout mLinearLayout01;//买送活动

    @InjectView(R.id.activity_order_product_l02)
    LinearLayout mLinearLayout02;//送货数量

    /**
     * Hidden whenever the pick-up limit is set to the unlimited value, and in every branch of
     * bindGiftData. bindGiftMoneyData shows it only when its amount sss is non-zero, so when both
     * requests run, whichever response arrives last decides the row's visibility.
     */
    @InjectView(R.id.activity_order_product_l03)
    LinearLayout mLinearLayout03;//金额返利

    /**
     * Stays 0 until the pick-time toggle is first tapped, then alternates between 1 (toggle off)
     * and 2 (toggle on). bindProductNum sends is_all=1 and recomputes the gift count only when
     * this is 1.
     */
    private int is_time;

    /**
     * The quantity sent by the caller, with a default of 0. For unit 9 it is shown as a decimal;
     * for other units it is truncated to pro_num first.
     */
    private double product_num;

    /**
     * Passed unchanged as the "time" parameter of the pick-up count request in bindProductNum.
     */
    private String time;

    /**
     * Hidden together with mLinearLayout03 whenever can_product_num is set to the unlimited value.
     */
    @InjectView(R.id.activity_order_product_l05)
    LinearLayout mLinearLayout05;//现金返利

    /**
     * Read from the caller and sent back unchanged under "position", so the caller can tell which
     * row of its list the result belongs to.
     */
    private int position;

    /**
     * The launching intent. The confirm button reuses it as the result intent, so the result
     * carries the caller's original extras plus the keys written on confirm.
     */
    private Intent intent;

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
     * Replaced by a new adapter each time showGiftPopueWindow builds its list.
     */
    private OrderProductGiftAdapter mOrderProductGiftAdapter;

    @InjectView(R.id.activity_new_add_order_edit)
    EditText mEditText;

    @InjectView(R.id.activity_new_add_order_text03)
    TextView mText03;
    /**
     * Preset gift quantity from the caller. It is copied into mEditText only when it is non-zero,
     * so 0 leaves the field empty.
     */
    private int give_num;
    /**
     * Preset count for the sss-based rebate popup. When it is above 0, onCreate seeds numPick with
     * it and the popup opens prefilled with it.
     */
    private int money_num;
    /**
     * Preset count for the ss-based rebate popup. When it is above 0, onCreate seeds num with it
     * and showRebatePopueWindow prefills its field with it.
     */
    private int no_unm;
    @InjectView(R.id.activity_new_add_order_text05)
    TextView mText05;
    /**
     * 3 means the price is fixed: it is shown read-only in mEditN and product_price is returned.
     * Any other value shows the editable mEditNubPrice and returns whatever the user typed there.
     */
    private int type;
    /**
     * product_num truncated toward zero for units other than 9; for example, 2.7 becomes 2.
     */
    private int pro_num;

    @InjectView(R.id.activity_new_add_order_text04)
    EditText mText04;

    /**
     * 9 selects per-kg pricing: decimal input is allowed and the +/- buttons do nothing. 15 labels
     * the price per barrel, and any other value labels it per bottle.
     */
    private int unit;

    @InjectView(R.id.activity_imag01)
    ImageView image01;

    @InjectView(R.id.activity_imag02)
    ImageView image02;

    @InjectView(R.id.activity_order_product_pick_time_imag)
    ImageView image;

    @InjectView(R.id.activity_order_product_liner4)
    LinearLayout mLinearLayout04;

    private int keyword;
    private int mNub;
    /**
     * The amount from getPointCashMoney truncated to int. It drives bindGiftData and the cap in
     * showRebatePopueWindow.
     */
    private int ss;
    /**
     * The amount from getPointIsCashMoney truncated to int. It drives bindGiftMoneyData and the
     * cap in showRebateMoneyPopueWindow.
     */
    private int sss;
    /**
     * The pick-up limit. It stays 0 until bindProductNum succeeds, unless point_type is not 1, in
     * which case 1000000000 is used and "∞" is shown.
     */
    private int can_product_num;
    /**
     * The text from getProductTimeNum. When it is non-empty it is written into mText04, which
     * confirm returns as product_time.
     */
    private String product_time;
    private int point_type;
    /**
     * Starts empty. bindData replaces it with the server's list, and onActivityResult either adds
     * one entry or edits element 0. Code here reads only element 0.
     */
    private ArrayList<OrderProductBeen> mOrderProductBeen = new ArrayList<>();
    /**
     * true while the pick-time icon shows icon_on. Each tap on the toggle flips it and flips
     * control_pick in step.
     */
    private boolean isF = true;
    /**
     * 1 while the toggle is on and 0 while it is off. Returned on confirm under "control_pick".
     */
    private int control_pick = 1;
    /**
     * The largest number of decimals that the quantity and gift watchers keep.
     */
    private int digits = 2;
    /**
     * The committed count from the ss rebate popup. It is returned as "no_num" and counted in the
     * pick-up checks.
     */
    private int num = 0;
    /**
     * The committed count from the sss rebate popup. It is returned as "money_num", counted in the
     * pick-up checks and added to the quantity when the gift count is computed.
     */
    private int numPick = 0;

    /**
     * One handler for all eight ids; the view injector wires each of those views to call it. Each
     * case reads the current form text at the moment of the click, so no value needs to be cached
     * between clicks.
     */
    @OnClick({R.id.activity_order_product_yes
            , R.id.activity_order_product_jian
            , R.id.activity_new_add_order_image03
            , R.id.activity_new_add_order_image05
            , R.id.activity_order_product_jia
            , R.id.activity_order_product_pick_time
            , R.id.activity_new_add_order_image07
            , R.id.activity_new_add_order_image01
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_order_product_yes:
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                double product_pricess = Double.parseDouble(mEditN.getText().toString().trim());
                // With a fixed price (type 3), product_price is returned as sent.
                // order_give_item_id is included only when an offer entry exists, and it is the id
                // of element 0.
                if (type == 3) {
                    if (!TextUtils.isEmpty(mEditNub.getText().toString())) {
                        if (mOrderProductBeen.size() != 0) {
                            // Double.valueOf keeps decimal per-kg quantities such as 2.5 intact,
                            // instead of cutting them to whole units.
                            bundle.putDouble("product_num", Double.valueOf(mEditNub.getText().toString()));
                            if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                                bundle.putDouble("give_product_num", Double.valueOf(mEditText.getText().toString()));
                            }
                            int posit = mOrderProductBeen.get(0).getId();
                            bundle.putInt("order_give_item_id", posit);
                            bundle.putString("product_time", mText04.getText().toString());
                            bundle.putInt("money_num", numPick);
                            bundle.putInt("no_num", num);
                            bundle.putInt("control_pick", control_pick);
                            bundle.putDouble("product_price", product_price);
                        } else {
                            bundle.putDouble("product_num", Double.valueOf(mEditNub.getText().toString()));
                            bundle.putString("product_time", mText04.getText().toString());
                            bundle.putInt("no_num", num);
                            bundle.putInt("money_num", numPick);
                            bundle.putInt("control_pick", control_pick);
                            bundle.putDouble("product_price", product_price);
                            if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                                bundle.putDouble("give_product_num", Double.valueOf(mEditText.getText().toString()));
                            }
                        }
                    } else {
                        // When the quantity field is empty, product_num is not written. Because
                        // the result reuses the launching intent, any product_num extra the caller
                        // sent comes back unchanged.
                        if (mOrderProductBeen.size() != 0) {
                            if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                                bundle.putDouble("give_product_num", Double.valueOf(mEditText.getText().toString()));
                            }
                            bundle.putString("product_time", mText04.getText().toString());
                            bundle.putInt("no_num", num);
                            bundle.putInt("money_num", numPick);
                            bundle.putInt("control_pick", control_pick);
                            bundle.putDouble("product_price", product_price);

                        } else {
                            if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                                bundle.putDouble("give_product_num", Double.valueOf(mEditText.getText().toString()));
                            }
                            bundle.putString("product_time", mText04.getText().toString());
                            bundle.putInt("no_num", num);
                            bundle.putDouble("product_price", product_price);
                            bundle.putInt("money_num", numPick);
                            bundle.putInt("control_pick", control_pick);
                        }

                    }
                } else {
                    // Equal prices pass. An empty price or one below the launch price is refused,
                    // and then the screen stays open with nothing returned.
                    if (TextUtils.isEmpty(mEditNubPrice.getText().toString().trim())
                            || product_price > Double.parseDouble(mEditNubPrice.getText().toString())) {
                        ToastUtil.show("改的价格必须大于原价格");
                        return;
                    }
                    // Past the price check, the four branches mirror the type 3 branches, except
                    // that the returned product_price is the typed price instead of the launch
                    // price.
                    if (!TextUtils.isEmpty(mEditNub.getText().toString())) {
                        if (mOrderProductBeen.size() != 0) {
                            bundle.putDouble("product_num", Double.valueOf(mEditNub.getText().toString()));
                            if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                                bundle.putDouble("give_product_num", Double.valueOf(mEditText.getText().toString()));
                            }
                            bundle.putDouble("product_price", Double.parseDouble(mEditNubPrice.getText().toString()));
                            int posit = mOrderProductBeen.get(0).getId();
                            bundle.putInt("order_give_item_id", posit);
                            bundle.putString("product_time", mText04.getText().toString());
                            bundle.putInt("money_num", numPick);
                            bundle.putInt("no_num", num);
                            bundle.putInt("control_pick", control_pick);
                        } else {
                            bundle.putDouble("product_num", Double.valueOf(mEditNub.getText().toString()));
                            bundle.putString("product_time", mText04.getText().toString());
                            bundle.putInt("no_num", num);
                            bundle.putInt("money_num", numPick);
                            bundle.putDouble("product_price", Double.parseDouble(mEditNubPrice.getText().toString()));
                            bundle.putInt("control_pick", control_pick);
                            if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                                bundle.putDouble("give_product_num", Double.valueOf(mEditText.getText().toString()));
                            }
                        }

                    } else {
                        if (mOrderProductBeen.size() != 0) {
                            if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                                bundle.putDouble("give_product_num", Double.valueOf(mEditText.getText().toString()));
                            }
                            bundle.putString("product_time", mText04.getText().toString());
                            bundle.putInt("no_num", num);
                            bundle.putInt("money_num", numPick);
                            bundle.putDouble("product_price", Double.parseDouble(mEditNubPrice.getText().toString()));
                            bundle.putInt("control_pick", control_pick);

                        } else {
                            if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                                bundle.putDouble("give_product_num", Double.valueOf(mEditText.getText().toString()));
                            }
                            bundle.putDouble("product_price", Double.parseDouble(mEditNubPrice.getText().toString()));
                            bundle.putString("product_time", mText04.getText().toString());
                            bundle.putInt("no_num", num);
                            bundle.putInt("money_num", numPick);
                            bundle.putInt("control_pick", control_pick);
                        }
                    }
                }
                // putExtras merges these keys into the launching intent's existing extras and
                // overwrites only keys of the same name.
                intent.putExtras(bundle);
                // The caller recognises the edited line by result code 2, and finish closes the
                // screen right after.
                setResult(2, intent);
                finish();
                break;
            case R.id.activity_new_add_order_image03:
                showRebatePopueWindow();
                break;
            case R.id.activity_new_add_order_image05:
                showRebateMoneyPopueWindow();
                break;
            case R.id.activity_order_product_jian:
                // Per-kg quantities may be decimals, which Integer.parseInt below cannot read, so
                // both buttons do nothing in that mode.
                if (unit == 9) {
                    return;
                }
                if (!TextUtils.isEmpty(mEditNub.getText().toString())) {
                    // Floors at zero: "3" becomes "2", "0" stays "0", and an empty field becomes
                    // "0".
                    if (Integer.parseInt(mEditNub.getText().toString().trim()) > 0) {
                        mEditNub.setText("" + (Integer.parseInt(mEditNub.getText().toString().trim()) - 1));
                    } else {
                        mEditNub.setText("0");
                    }
                } else {
                    mEditNub.setText("0");
                }
                break;
            case R.id.activity_order_product_jia:
                if (unit == 9) {
                    return;
                }
                // An empty field becomes "1" and "4" becomes "5". No limit is checked here; the
                // quantity watcher shows the warning toast once the sum passes can_product_num.
                if (mEditNub.getText().toString().equals("")) {
                    mEditNub.setText("1");
                } else {
                    mEditNub.setText("" + (Integer.parseInt(mEditNub.getText().toString().trim()) + 1));
                }
                break;
            case R.id.activity_order_product_pick_time:
                // The first tap (isF true) turns the toggle off: is_time becomes 1 and
                // control_pick 0. The next tap turns it back on with is_time 2. Both branches then
                // refetch the limit, or reset it to unlimited when point_type is not 1.
                if (isF) {
                    is_time = 1;
                    isF = false;
                    control_pick = 0;
                    image.setBackgroundResource(R.drawable.icon_off);
                    if (point_type == 1) {
                        bindProductNum();
                    } else {
                        // 1000000000 stands in for no limit. The label shows "∞" and both rebate
                        // rows are hidden.
                        can_product_num = 1000000000;
                        mGetNum.setText("∞");
                        mLinearLayout03.setVisibility(View.GONE);
                        mLinearLayout05.setVisibility(View.GONE);
                    }
                } else {
                    is_time = 2;
                    isF = true;
                    control_pick = 1;
                    image.setBackgroundResource(R.drawable.icon_on);
                    if (point_type == 1) {
                        bindProductNum();
                    } else {
                        can_product_num = 1000000000;
                        mGetNum.setText("∞");
                        mLinearLayout03.setVisibility(View.GONE);
                        mLinearLayout05.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.activity_new_add_order_image07:
                // This local intent shadows the field, so the launching intent kept for the result
                // is not replaced. The picker's answer comes back through onActivityResult.
                Intent intent = new Intent(OrderProductActivity.this, OrderAddProductTwoActivity.class);
                Bundle bundless = new Bundle();
                bundless.putInt("point_type", point_type);
                intent.putExtras(bundless);
                startActivityForResult(intent, 5);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code rather than on request code 5. Code 1 carries the picked
        // gift product's name and id.
        switch (resultCode) {
            case 1:
                Bundle bundle = data.getExtras();
                mText07.setText("" + bundle.getString("product_name"));
                // An existing offer entry gets the new gift product. With no entry, a new one is
                // built from the picked id and name, so confirm can still read element 0.
                if (mOrderProductBeen.size() != 0) {
                    mOrderProductBeen.get(0).setGive_product_name(bundle.getString("product_name"));
                    mOrderProductBeen.get(0).setGive_product_id(bundle.getInt("product_id"));
                } else {
                    mOrderProductBeen.add(new OrderProductBeen(bundle.getInt("product_id")
                            , bundle.getString("product_name")));

                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_product);
        // Must run before any @InjectView field is touched; the text and visibility calls below
        // all depend on it.
        ButterKnife.inject(OrderProductActivity.this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("产品数量");
        intent = getIntent();
        // Missing numeric extras read as 0. With default 0, type selects the editable price and
        // unit selects per-bottle pricing.
        Bundle bundle = intent.getExtras();
        product_id = bundle.getInt("product_id");
        point_id = bundle.getInt("point_id");
        product_name = bundle.getString("name");
        product_price = bundle.getDouble("price");
        position = bundle.getInt("position");
        product_num = bundle.getDouble("product_num", 0);
        time = bundle.getString("time");
        type = bundle.getInt("type", 0);
        point_type = bundle.getInt("point_type");
        // The gift-count label starts empty and is filled only by the later gift recalculations.
        mText02.setText("");
        give_num = bundle.getInt("give_num", 0);
        money_num = bundle.getInt("money_num", 0);
        no_unm = bundle.getInt("no_unm", 0);
        unit = bundle.getInt("unit", 0);

        if (give_num != 0) {
            mEditText.setText("" + give_num);
        }
        // Per-kg mode lets both quantity fields take decimals and hides image01 and image02. Here
        // the quantity is shown as a double, so 3 appears as "3.0" and 2.5 as "2.5".
        if (unit == 9) {
            mEditNub.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            mTextUnit.setText("元/kg");
            image01.setVisibility(View.GONE);
            image02.setVisibility(View.GONE);
            mEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            if (product_num != 0) {
                mEditNub.setText("" + product_num);
            }
        } else if (unit == 15) {
            pro_num = (int) product_num;
            if (product_num != 0) {
                mEditNub.setText("" + pro_num);
            }
            mTextUnit.setText("元/桶");
        } else {
            pro_num = (int) product_num;
            if (product_num != 0) {
                mEditNub.setText("" + pro_num);
            }
            mTextUnit.setText("元/瓶");
        }
        // Preset rebate counts become the committed counts right away, so a confirm without
        // opening either popup still returns them.
        if (money_num > 0) {
            numPick = money_num;
            mText05.setText("购买数量:" + money_num);
        }
        if (no_unm > 0) {
            num = no_unm;
            mText03.setText("购买数量:" + no_unm);
        }
        mProduct.setText("" + product_name);
        // Only one of the two price widgets is visible. The launch price goes into whichever one
        // shows; for example, 12.5 is written as "12.5".
        if (type == 3) {
            mEditN.setVisibility(View.VISIBLE);
            mEditNubPrice.setVisibility(View.GONE);
            mEditN.setText("" + product_price);
        } else {
            mEditN.setVisibility(View.GONE);
            mEditNubPrice.setVisibility(View.VISIBLE);
            mEditNubPrice.setText("" + product_price);
        }

        // For point_type 1 the limit stays 0 until the pick-time toggle calls bindProductNum.
        if (point_type != 1) {
            can_product_num = 1000000000;
            mGetNum.setText("∞");
            mLinearLayout03.setVisibility(View.GONE);
            mLinearLayout05.setVisibility(View.GONE);
        }

        mEditNub.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cuts extra decimals: with digits 2, "1.234" becomes "1.23". The nested setText
                // fires this watcher again on the shortened text, which then passes unchanged.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + digits + 1);
                        mEditNub.setText(s);
                        mEditNub.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0.", with the cursor placed after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    mEditNub.setText(s);
                    mEditNub.setSelection(2);
                }

                // A leading zero followed by anything but a dot collapses to "0": "05" becomes
                // "0", while "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mEditNub.setText(s.subSequence(0, 1));
                        mEditNub.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This only warns; the text is kept. The check runs only when an offer entry
                // exists. With limit 10, quantity 8, numPick 2 and num 1, the sum 11 exceeds 10,
                // so the toast shows.
                if (!TextUtils.isEmpty(s.toString())) {
                    if (mOrderProductBeen.size() != 0) {
                        if (can_product_num < Double.parseDouble(s.toString().trim()) + numPick + num) {
                            ToastUtil.show("订单数量不可大于可提货数量");
                        }
                    }
                }
            }
        });


        mEditNub.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the keyboard's action key to its default handling.
                return false;
            }
        });


        // The gift-quantity field gets the same filters as the quantity field (decimal trim, "."
        // to "0.", leading-zero collapse) but no limit check.
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + digits + 1);
                        mEditText.setText(s);
                        mEditText.setSelection(s.length());
                    }
                }
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    mEditText.setText(s);
                    mEditText.setSelection(2);
                }

                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mEditText.setText(s.subSequence(0, 1));
                        mEditText.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Asks for the pick-up limit of this point and product. is_all=1 is added only after the
     * toggle is switched off. A failed request leaves the limit and its label as they were.
     */
    private void bindProductNum() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("point_id", point_id);
        vs.put("product_id", product_id);
        vs.put("time", time);
        if (is_time == 1) {
            vs.put("is_all", 1);
        }
        RetrofitService.getProductCount(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel baseModel) {
                        if (baseModel.getCode() == 1) {
                            // The cast expects the first data element to be a Double; it is then
                            // truncated, so 12.9 becomes a limit of 12.
                            double pos_num = (double) baseModel.getData().get(0);
                            can_product_num = (int) pos_num;
                            mGetNum.setText("" + can_product_num);
                            // Only with the toggle off is the gift count redone: (numPick + whole
                            // quantity) / buy count × give count. For buy 5, give 1, numPick 2 and
                            // quantity 8, that is 10 / 5 × 1, giving 2.
                            if (is_time == 1) {
                                if (!TextUtils.isEmpty(mEditNub.getText().toString().trim())) {
                                    if (can_product_num >= Double.parseDouble(mEditNub.getText().toString().trim()) + numPick + num) {
                                        if (mOrderProductBeen.size() != 0) {
                                            mText02.setText("" + (numPick + (int) Double.parseDouble(mEditNub.getText().toString().trim())) / (mOrderProductBeen.get(0).getBuy_num()) * (mOrderProductBeen.get(0).getGive_num()));
                                        } else {
                                            mText02.setText("0");
                                        }
                                    } else {
                                        ToastUtil.show("订单数量不可大于可提货数量");
                                    }
                                } else {
                                    // With an empty quantity field, only numPick feeds the gift
                                    // count, while the check still adds num.
                                    if (can_product_num >= numPick + num) {
                                        if (mOrderProductBeen.size() != 0) {
                                            mText02.setText("" + numPick / (mOrderProductBeen.get(0).getBuy_num()) * (mOrderProductBeen.get(0).getGive_num()));
                                        } else {
                                            mText02.setText("0");
                                        }
                                    } else {
                                        ToastUtil.show("订单数量不可大于可提货数量");
                                    }
                                }
                            }
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }

                    }
                }, true));
    }

    /**
     * Loads the buy-and-give offer for this point and product. A successful response replaces
     * mOrderProductBeen entirely, including any entry made earlier by onActivityResult.
     */
    private void bindData() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("point_id", point_id);
        vs.put("product_id", product_id);
        RetrofitService.getCJOrderGiveByProduct(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<OrderProductBeen>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<OrderProductBeen> baseModel) {
                        if (baseModel.getCode() == 1) {
                            mOrderProductBeen = baseModel.getData();
                            if (baseModel.getData().size() != 0) {
                                // A give count of 0 hides both offer rows; otherwise the buy and
                                // give rows show "[买N]" and "[赠M]" with their product names.
                                if (baseModel.getData().get(0).getGive_num() == 0) {
                                    mLinearLayout01.setVisibility(View.GONE);
                                    mLinearLayout02.setVisibility(View.GONE);
                                } else {
                                    mText01.setText("[买" + baseModel.getData().get(0).getBuy_num() + "]  " + baseModel.getData().get(0).getBuy_product_name());
                                    mText06.setText("[赠" + baseModel.getData().get(0).getGive_num() + "]  " + baseModel.getData().get(0).getGive_product_name());
                                }
                            } else {
                                // An empty list leaves the rows visible with a message saying the
                                // product has no buy-and-give offer.
                                mText01.setText("该产品没买赠活动");
                            }
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }

                    }
                }, true));
    }

    /**
     * Fetches the cash amount ss for the point. Every branch hides mLinearLayout03. A non-zero ss
     * without a preset no_unm writes the affordable count into mText03.
     */
    private void bindGiftData() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("point_id", point_id);
        RetrofitService.getPointCashMoney(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel baseModel) {
                        if (baseModel.getCode() == 1) {
                            double pos_num = (double) baseModel.getData().get(0);
                            ss = (int) pos_num;
                            if (ss != 0) {
                                mLinearLayout03.setVisibility(View.GONE);
                                if (no_unm == 0) {
                                    // DecimalFormat "#,##0" shows no decimals and groups
                                    // thousands: ss 100 at price 30 gives 3.33, shown as "3".
                                    mText03.setText("可购买数量:" + new DecimalFormat("#,##0").format(ss / product_price));
                                }
                            } else {
                                mLinearLayout03.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                            mLinearLayout03.setVisibility(View.GONE);
                        }
                    }
                }, true));
    }

    /**
     * Fetches a time text for the point. Only a non-empty first data element replaces what mText04
     * already shows.
     */
    private void bindTimeData() {
        Map<String, Object> pametes = new HashMap<>();
        pametes.put("point_id", point_id);
        RetrofitService.getProductTimeNum(pametes)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
                    @Override
                    public void call(BaseModel baseModel) {
                        if (baseModel.getCode() == 1) {
                            product_time = (String) baseModel.getData().get(0);
                            if (!TextUtils.isEmpty(product_time)) {
                                mText04.setText(product_time);
                            }
                        } else {
                            ToastUtil.show(baseModel.getMsg());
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

    /**
     * popwindows 赠送
     */
    private void showGiftPopueWindow() {

        // Full screen width and 4/7 of the screen height, anchored at the bottom. The list uses a
        // fresh OrderProductGiftAdapter whose item clicks do nothing, and the views with ids
        // linear01 and linear02 both just dismiss the popup.
        View popView = View.inflate(OrderProductActivity.this, R.layout.pop_wind_delivery_order, null);
        LinearLayout mLinearLayoutImage = (LinearLayout) popView.findViewById(R.id.pop_wind_order_linear01);
        RecyclerView mRecyclerView02 = (RecyclerView) popView.findViewById(R.id.pop_wind_order_rv);
        LinearLayout mLinearLayout = (LinearLayout) popView.findViewById(R.id.pop_wind_order_linear02);
        int weight = this.getResources().getDisplayMetrics().widthPixels;
        // Multiplies before dividing in int: a height of 1920 px gives 7680 / 7 = 1097.
        int height = this.getResources().getDisplayMetrics().heightPixels * 4 / 7;
        final PopupWindow popupWindow = new PopupWindow(popView, weight, height);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        // Focusable plus outside-touchable lets a touch outside the popup dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        mLinearLayoutImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView02.setLayoutManager(mLinearLayoutManager);
        mOrderProductGiftAdapter = new OrderProductGiftAdapter(this);
        mRecyclerView02.setAdapter(mOrderProductGiftAdapter);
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

        // Restores full opacity on every dismissal, undoing the dimming below; without this the
        // screen would stay half-transparent.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f; //0.0-1.0
        getWindow().setAttributes(lp);
        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
    }


    /**
     * popwindows 返利
     */
    private void showRebatePopueWindow() {
        // Rebate popup for the ss amount. The local mLinearLayout01, mLinearLayout02 and mEditText
        // shadow the fields and refer to the popup's own minus, plus and count views. The screen's
        // quantity is still read from mEditNub.
        View popView = View.inflate(OrderProductActivity.this, R.layout.pop_wind_rebate_order_money, null);
        LinearLayout mLinearLayoutImage = (LinearLayout) popView.findViewById(R.id.pop_wind_order_linear01);
        LinearLayout mLinearLayout = (LinearLayout) popView.findViewById(R.id.pop_wind_order_linear02);
        final TextView mMoney = (TextView) popView.findViewById(R.id.pop_wind_rebate_order_money);
        final TextView mNumb = (TextView) popView.findViewById(R.id.pop_wind_rebate_order_numb);
        LinearLayout mLinearLayout01 = (LinearLayout) popView.findViewById(R.id.activity_order_product_jian);
        LinearLayout mLinearLayout02 = (LinearLayout) popView.findViewById(R.id.activity_order_product_jia);
        final EditText mEditText = (EditText) popView.findViewById(R.id.activity_order_product_et);
        int weight = this.getResources().getDisplayMetrics().widthPixels;
        int height = this.getResources().getDisplayMetrics().heightPixels * 4 / 7;
        final PopupWindow popupWindow = new PopupWindow(popView, weight, height);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        mMoney.setText("" + new DecimalFormat("#,##0").format(ss));
        // The shown count divides by the full price, but the cap truncates a price of 1 or more first. ss 100
        // at 11.9 shows "8" (8.40), while the cap is 100 / 11 = 9.
        mNumb.setText("可购买数量：" + new DecimalFormat("#,##0").format(ss / product_price));
        // Opens with the preset no_unm when it is above 0, otherwise with whatever the layout
        // holds.
        if (no_unm > 0) {
            mEditText.setText("" + no_unm);
        }
        mLinearLayout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same floor-at-zero stepping as the main minus button, applied to the popup's
                // count.
                if (mEditText.getText().toString().equals("")) {
                    mEditText.setText("0");
                } else {
                    if (Integer.parseInt(mEditText.getText().toString().trim()) > 0)
                        mEditText.setText("" + (Integer.parseInt(mEditText.getText().toString().trim()) - 1));
                    else
                        mEditText.setText("0");
                }
            }
        });
        mLinearLayout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps up but never past rebateCap(ss). An empty field becomes "1" only when the
                // cap is at least 1, and a value already at or above the cap is set to the cap.
                if (mEditText.getText().toString().equals("")) {
                    if (rebateCap(ss) > 0) {
                        mEditText.setText("1");
                    }
                } else {
                    if (Integer.parseInt(mEditText.getText().toString().trim()) < rebateCap(ss))
                        mEditText.setText("" + (Integer.parseInt(mEditText.getText().toString().trim()) + 1));
                    else
                        mEditText.setText("" + rebateCap(ss));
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
                // Clamps typed values to the cap: with a cap of 9, typing "15" becomes "9", and
                // the nested setText passes this check the second time.
                if (!TextUtils.isEmpty(s.toString())) {
                    if (Integer.parseInt(s.toString().trim()) > rebateCap(ss)) {
                        mEditText.setText("" + rebateCap(ss));
                    }
                }
            }
        });
        mLinearLayoutImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

            }
        });
        mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty popup field counts as 0. The check uses this new value in place of the
                // old num, so the count being replaced is not counted twice.
                int newNum = TextUtils.isEmpty(mEditText.getText().toString()) ? 0 : Integer.parseInt(mEditText.getText().toString().trim());
                if (!TextUtils.isEmpty(mEditNub.getText().toString().trim())) {
                    // With limit 20, quantity 10, numPick 3 and a new count of 5, the sum 18 fits,
                    // so num becomes 5. If the sum does not fit, num and mText03 keep their old
                    // values and only the toast shows.
                    if (can_product_num >= Double.parseDouble(mEditNub.getText().toString().trim()) + numPick + newNum) {
                        if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                            num = Integer.parseInt(mEditText.getText().toString().trim());
                        } else {
                            num = 0;
                        }
                        if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                            mText03.setText("购买数量:" + Integer.parseInt(mEditText.getText().toString().trim()));
                        } else {
                            mText03.setText("购买数量:0");
                        }
                    } else {
                        ToastUtil.show("订单数量不可大于可提货数量");
                    }
                } else {
                    if (can_product_num >= numPick + newNum) {
                        if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                            num = Integer.parseInt(mEditText.getText().toString().trim());
                            mText03.setText("购买数量:" + Integer.parseInt(mEditText.getText().toString().trim()));
                        } else {
                            num = 0;
                            mText03.setText("购买数量:0");
                        }
                    } else {
                        ToastUtil.show("订单数量不可大于可提货数量");
                    }
                }
                // Dismisses on both paths, so a refused count is dropped rather than left open for
                // correction.
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f; //0.0-1.0
        getWindow().setAttributes(lp);
        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * A price of 1 or more is truncated and used with integer division. A price below 1 is divided
     * exactly and the result truncated, so money 100 at price 0.5 gives 200. A price of 0 gives
     * Integer.MAX_VALUE, because Java narrows Infinity to that value.
     */
    private int rebateCap(int money) {
        return (int) product_price > 0 ? money / (int) product_price : (int) (money / product_price);
    }

    /**
     * Fetches the cash amount sss for the point. A non-zero value shows mLinearLayout03, while
     * zero or an error response hides it.
     */
    private void bindGiftMoneyData() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("point_id", point_id);
        RetrofitService.getPointIsCashMoney(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel baseModel) {
                        if (baseModel.getCode() == 1) {
                            double pos_num = (double) baseModel.getData().get(0);
                            sss = (int) pos_num;
                            if (sss != 0) {
                                mLinearLayout03.setVisibility(View.VISIBLE);
                                if (money_num == 0) {
                                    // Without a preset money_num, mText05 shows sss divided by the
                                    // full price, e.g. 250 at 50 is shown as "5".
                                    mText05.setText("可购买数量:" + new DecimalFormat("#,##0").format(sss / product_price));
                                }
                            } else {
                                mLinearLayout03.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                            mLinearLayout03.setVisibility(View.GONE);
                        }
                    }
                }, true));
    }

    /**
     * popwindows 返利
     */
    private void showRebateMoneyPopueWindow() {
        // Same popup shape as showRebatePopueWindow, but it is driven by sss and money_num and
        // commits into numPick.
        View popView = View.inflate(OrderProductActivity.this, R.layout.pop_wind_rebate_order, null);
        LinearLayout mLinearLayoutImage = (LinearLayout) popView.findViewById(R.id.pop_wind_order_linear01);
        LinearLayout mLinearLayout = (LinearLayout) popView.findViewById(R.id.pop_wind_order_linear02);
        final TextView mMoney = (TextView) popView.findViewById(R.id.pop_wind_rebate_order_money);
        final TextView mNumb = (TextView) popView.findViewById(R.id.pop_wind_rebate_order_numb);
        LinearLayout mLinearLayout01 = (LinearLayout) popView.findViewById(R.id.activity_order_product_jian);
        LinearLayout mLinearLayout02 = (LinearLayout) popView.findViewById(R.id.activity_order_product_jia);
        final EditText mEditText = (EditText) popView.findViewById(R.id.activity_order_product_et);
        int weight = this.getResources().getDisplayMetrics().widthPixels;
        int height = this.getResources().getDisplayMetrics().heightPixels * 4 / 7;
        final PopupWindow popupWindow = new PopupWindow(popView, weight, height);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        mMoney.setText("" + new DecimalFormat("#,##0").format(sss));
        mNumb.setText("可购买数量：" + new DecimalFormat("#,##0").format(sss / product_price));
        // Prefilled only when the preset money_num is above 0.
        if (money_num > 0) {
            mEditText.setText("" + money_num);
        }
        mLinearLayout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEditText.getText().toString().equals("")) {
                    mEditText.setText("0");
                } else {
                    if (Integer.parseInt(mEditText.getText().toString().trim()) > 0)
                        mEditText.setText("" + (Integer.parseInt(mEditText.getText().toString().trim()) - 1));
                    else
                        mEditText.setText("0");
                }
            }
        });
        mLinearLayout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The plus button is capped by rebateCap(sss), just as the other popup is capped
                // by ss.
                if (mEditText.getText().toString().equals("")) {
                    if (rebateCap(sss) > 0) {
                        mEditText.setText("1");
                    }
                } else {
                    if (Integer.parseInt(mEditText.getText().toString().trim()) < rebateCap(sss))
                        mEditText.setText("" + (Integer.parseInt(mEditText.getText().toString().trim()) + 1));
                    else
                        mEditText.setText("" + rebateCap(sss));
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
                    // Typed values above rebateCap(sss) are cut back to the cap.
                    if (Integer.parseInt(s.toString().trim()) > rebateCap(sss)) {
                        mEditText.setText("" + rebateCap(sss));
                    }
                }
            }
        });
        mLinearLayoutImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

            }
        });
        mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // numPick takes the new count before the limit check, so it keeps that value even
                // when the toast below is shown.
                if (!TextUtils.isEmpty(mEditText.getText().toString().trim())) {
                    numPick = Integer.parseInt(mEditText.getText().toString().trim());
                } else {
                    numPick = 0;
                }
                if (!TextUtils.isEmpty(mEditNub.getText().toString().trim())) {
                    // When the sum fits, the gift count is recomputed with the new numPick. For
                    // buy 4, give 1, numPick 2 and quantity 6, that is 8 / 4 × 1, giving 2.
                    if (can_product_num >= Double.parseDouble(mEditNub.getText().toString().trim()) + numPick + num) {
                        if (mOrderProductBeen.size() != 0) {
                            mText02.setText("" + (numPick + (int) Double.parseDouble(mEditNub.getText().toString().trim())) / (mOrderProductBeen.get(0).getBuy_num()) * (mOrderProductBeen.get(0).getGive_num()));
                        } else {
                            mText02.setText("0");
                        }
                    } else {
                        ToastUtil.show("订单数量不可大于可提货数量");
                    }

                } else {
                    // With an empty quantity field, only numPick feeds the gift count, while the
                    // check still adds num.
                    if (can_product_num >= numPick + num) {
                        if (mOrderProductBeen.size() != 0) {
                            mText02.setText("" + numPick / (mOrderProductBeen.get(0).getBuy_num()) * (mOrderProductBeen.get(0).getGive_num()));
                        } else {
                            mText02.setText("0");
                        }
                    } else {
                        ToastUtil.show("订单数量不可大于可提货数量");
                    }

                }
                // mText05 is updated whether or not the limit check passed, so it always matches
                // numPick.
                if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                    mText05.setText("购买数量:" + Integer.parseInt(mEditText.getText().toString().trim()));
                } else {
                    mText05.setText("购买数量:0");
                }
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        // Dims the activity window to half opacity while the popup is open; the dismiss listener
        // above sets it back to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f; //0.0-1.0
        getWindow().setAttributes(lp);
        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
    }
}
