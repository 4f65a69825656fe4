/*
 * Builds and submits a sales order or a return for one point, or edits an existing one, on a
 * single Android screen. onCreate reads the point from the intent extras, starts the supply-source
 * downloads and wires the product list adapter. It then sets up the three-way title spinner for a
 * new document, or loads the stored order through bindModifyDatas when modify is 1. Every path
 * that adds or edits products writes into the shared mNewAddOrder list, pushes it to
 * mNewAddOrderAdapter and recomputes count_price into mText05. Popups and child screens set the
 * source, address, gift and promotion fields that commitDatas reads when it builds the subOrder
 * request.
 */
package com.privovik.sts.function.order_new;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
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
import com.privovik.sts.function.attendance.adapter.TitleSpinnerAdapter;
import com.privovik.sts.function.order.add.OrderAddSale;
import com.privovik.sts.function.order.show.OrderItemModel;
import com.privovik.sts.function.order_new.adapter.NewAddOrderAdapter;
import com.privovik.sts.function.order_new.adapter.NewAddOrderGiftAdapter;
import com.privovik.sts.function.order_new.adapter.NewAddOrderPromotionAdapter;
import com.privovik.sts.function.order_new.adapter.NewAddOrderReceiptAdapter;
import com.privovik.sts.function.order_new.adapter.OrderPopWindSourcOneAdapter;
import com.privovik.sts.function.order_new.adapter.OrderPopWindSourcThreeAdapter;
import com.privovik.sts.function.order_new.adapter.OrderPopWindSourcTwoAdapter;
import com.privovik.sts.function.order_new.been.NewAddOrderAdress;
import com.privovik.sts.function.order_new.been.NewAddOrderBeen;
import com.privovik.sts.function.order_new.been.OAContractProduct;
import com.privovik.sts.function.order_new.been.OAContractProductItem;
import com.privovik.sts.function.order_new.been.OrderReStartEvent;
import com.privovik.sts.function.order_new.been.OrdreNewDetailBeen;
import com.privovik.sts.function.order_new.been.ProductModels;
import com.privovik.sts.function.order_new.been.ShowGiftsPopueWindow;
import com.privovik.sts.function.order_new.been.SubPointTypeBeen;
import com.privovik.sts.function.pricelist.bean.PriceList;
import com.privovik.sts.function.purchase.bean.Library;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.OnTextChangedListener;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.TimeUtil;
import com.privovik.sts.utils.ToastUtil;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class NewAddOrderActivity extends BaseActivity {
    @InjectView(R.id.toolbar_title_image)
    ImageView mImage;
    @InjectView(R.id.a_cost_sp_text)
    TextView mTitle;
    @InjectView(R.id.activity_new_add_order_Title)
    TextView mOrderTitle;
    @InjectView(R.id.activity_new_add_order_text07)
    TextView mOrderPickTime;
    @InjectView(R.id.activity_new_add_order_rv)
    RecyclerView mRecyclerView;
    @InjectView(R.id.activity_new_add_order_linear01)
    LinearLayout mLinear01;
    @InjectView(R.id.tv01)
    TextView mTv01;
    @InjectView(R.id.activity_new_add_order_linear_list)
    LinearLayout mLinearList;
    @InjectView(R.id.tv02)
    TextView mTv02;
    @InjectView(R.id.activity_new_add_order_linear02)
    LinearLayout mLinear02;
    @InjectView(R.id.activity_new_add_order_linear03)
    LinearLayout mLinear03;
    @InjectView(R.id.activity_new_add_order_text01)
    TextView mText01;
    @InjectView(R.id.activity_new_add_order_text02)
    TextView mText02;
    @InjectView(R.id.activity_new_add_order_linear04)
    LinearLayout mLinear04;
    @InjectView(R.id.activity_new_add_order_text03)
    TextView mText03;
    @InjectView(R.id.activity_new_add_order_text04)
    TextView mText04;
    @InjectView(R.id.activity_new_add_order_linear06)
    LinearLayout mLinear06;
    @InjectView(R.id.activity_new_add_order_linear07)
    LinearLayout mLinear07;
    @InjectView(R.id.activity_new_add_order_linear05)
    LinearLayout mLinear05;
    @InjectView(R.id.activity_new_add_order_count)
    TextView mText05;
    @InjectView(R.id.activity_new_add_order_pick_time)
    TextView mText07;
    @InjectView(R.id.activity_new_add_order_memo)
    EditText mEditText;
    @InjectView(2131690501)
    Spinner mSp;
    /**
     * Code of the selected spinner entry. initToolbar starts it at STATE_BREAK_DOWN, and the
     * spinner listener overwrites it from the selected DictionaryItem before switching on it.
     */
    private int state = 0;
    /**
     * Rows shown in the product list and serialised by commitDatas. bindDatas and bindData replace
     * this reference with their own list, so later adds, edits and removals go to whichever list
     * was assigned last.
     */
    private ArrayList<NewAddOrderBeen> mNewAddOrder = new ArrayList<>();
    /**
     * Document kind read by commitDatas. 1 sends order_type 1 with is_return 0. Both 2 and 3 send
     * order_type 4 with is_return 1, and only 3 sends yes_id as related_order_id. The spinner maps
     * its second entry to 3 and its third entry to 2.
     */
    private int type = 1;
    /**
     * Running total, rebuilt from zero each time as the sum over rows of price times (product_num
     * + money_num + no_num). It is shown in mText05 and sent as order_amount.
     */
    private double count_price = 0;
    /**
     * Point the order belongs to. In modify mode it first holds the id passed under point_id,
     * which bindModifyDatas uses to fetch the order. It is then overwritten with the point id
     * stored in that order.
     */
    private long point_id;
    private int point_contract_id;
    private String point_name;
    private ArrayList<OrderItemModel.ItemsBean> mItemsBean = new ArrayList<>();
    private NewAddOrderAdapter mNewAddOrderAdapter;
    private ArrayList<Library> mLibrary = new ArrayList<>();
    private ArrayList<Library> Library = new ArrayList<>();
    private ArrayList<OrderAddSale> mOrderAddSale = new ArrayList<>();
    private ArrayList<SubPointTypeBeen> mSubPointTypeBeen = new ArrayList<>();
    private ArrayList<NewAddOrderBeen> mNewAddOrderBeen;
    private String time;
    private ArrayList<PriceList> mPriceList;
    private int day, year, month;
    private String times;
    private NewAddOrderReceiptAdapter mNewAddOrderReceiptAdapter;
    private NewAddOrderPromotionAdapter mNewAddOrderPromotionAdapter;
    private OrderPopWindSourcThreeAdapter mOrderPopWindSourcThreeAdapter;
    private OrderPopWindSourcTwoAdapter mOrderPopWindSourcTwoAdapter;
    private OrderPopWindSourcOneAdapter mOrderPopWindSourcOneAdapter;
    /**
     * Id of the order a linked return refers to. It is set from the result with code 10 and sent
     * as related_order_id for type 3.
     */
    private int yes_id;
    /**
     * Zero-based page index for getLiabrary. The request offset is page * 50.
     */
    private int page = 0;
    /**
     * Zero-based page index for getSubPointType. The request offset is page1 * 100.
     */
    private int page1 = 0;
    private ArrayList<ShowGiftsPopueWindow> mShowGiftsPopueWindow;
    private NewAddOrderGiftAdapter mNewAddOrderGiftAdapter;
    /**
     * Kind of supply source. The sourcing popup sets 0 when the library list is expanded, 1 for
     * the sale list and 4 for the sub-point list. The starting value 5 matches none of the
     * supply_type branches in commitDatas, so no supply_type is sent until a list is expanded or a
     * stored order supplies the kind.
     */
    private int mSourcId = 5;
    private String point_code;
    private String org_name;
    /**
     * 1 when the screen edits an existing order. Any other value, including the default 0, means a
     * new document.
     */
    private int modify;
    public static final int STATE_BREAK_DOWN = 1;
    public static final int STATE_OVER_TIME = 2;
    public static final int STATE_BUSINESS_TRIP = 3;
    private int no_point_id;
    private String no_point_name;
    private int no_point_type;
    private Object related_order_id;
    private int order_types;
    private int point_type;
    private int modfy_type;
    private String receiving_address;
    /**
     * Click counters for the three source headers in the sourcing popup. Each tap increments one
     * of them: an even value expands its list and an odd value collapses it. Starting from 1, the
     * first tap gives 2 and expands.
     */
    private int l = 1;
    private int ll = 1;
    private int lll = 1;
    /**
     * Id of the chosen source. commitDatas refuses to submit while it is zero or negative. Every
     * spinner change resets it to 0, which forces a new choice.
     */
    private int supply_id;
    private ArrayList<NewAddOrderAdress> mNewAddOrderAdress = new ArrayList<>();
    private ArrayList<OrdreNewDetailBeen.ItemsBean> itemsBeans;
    /**
     * Promotion budget from bindPromotionPopueWindow. showPromotionPopueWindow subtracts the
     * current selection from it for display. promotion_money02 receives the same fetched amount
     * and is the limit used when editing a single promotion row.
     */
    private double promotion_money;
    private double promotion_money02;
    /**
     * Set to 1 once contract products have been loaded. After that, a type 1 product result keeps
     * both add-product entries hidden instead of applying the three-row rule.
     */
    private int contract;
    /**
     * Copy of the id passed in, kept because bindModifyDatas may replace point_id. It is sent as
     * id when a modified order is submitted.
     */
    private long modify_point_id;
    private String modify_time;
    private int modify_id;
    /**
     * Index of the row being edited by a modify popup. The list click handler sets it just before
     * opening the popup.
     */
    private int positions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_add_order);
        ButterKnife.inject(this);
        App.setStatusBarColor(this, Color.parseColor("#222b2f"));
        mNewAddOrder = new ArrayList<>();
        // Expected extras are point_id as a long, point_name, point_type, point_code, and
        // optionally modify and org_name. getExtras returns null when the intent carries no
        // extras, so the screen must be started with this bundle.
        Bundle bundle = getIntent().getExtras();
        point_id = bundle.getLong("point_id");
        point_name = bundle.getString("point_name");
        point_type = bundle.getInt("point_type");
        modify = bundle.getInt("modify", 0);
        // Taken before any network call, so the id passed in survives after bindModifyDatas
        // reassigns point_id.
        modify_point_id = point_id;
        org_name = bundle.getString("org_name", "");
        point_code = bundle.getString("point_code");
        if (!TextUtils.isEmpty(point_code)) {
            mOrderTitle.setText(point_name);
        } else {
            mOrderTitle.setText(point_name + "");
        }
        mText07.setText(org_name);
        // The three supply-source lists are requested at once so they are ready when the sourcing
        // popup opens. That popup only expands a section whose list is non-empty.
        getSale();
        getSubPointType(true);
        getLiabrary(true);
        // The pickup date defaults to today in year-month-day form. Calendar.MONTH is zero-based,
        // hence the + 1. Single-digit months and days get a leading zero, so month 3 and day 7
        // become 03 and 07.
        final Calendar calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);
        time = year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day);
        mOrderPickTime.setText("" + time);
        // Only the first character, the plus sign, is scaled to 1.3 times normal size. The same
        // spanned text labels both add-product entries.
        SpannableString mSpannableString = new SpannableString("+ 添加产品");
        RelativeSizeSpan mRelativeSizeSpan = new RelativeSizeSpan(1.3f);
        mSpannableString.setSpan(mRelativeSizeSpan, 0, 1, 1);
        mTv01.setText(mSpannableString);
        mTv02.setText(mSpannableString);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The adapter starts with no data. Every later change is pushed by calling
        // setOrderDelivery first with null and then with the list.
        mNewAddOrderAdapter = new NewAddOrderAdapter(this, null);
        mRecyclerView.setAdapter(mNewAddOrderAdapter);
        mNewAddOrderAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The row tag picks the editor. Tag 2 opens the quantity popup, tag 4 opens the
                // promotion popup checked against the budget, and tag 3 only shows a toast. Any
                // other tag opens OrderProductActivity with request code 2. Its reply arrives in
                // onActivityResult with result code 2 and the same position.
                if (mNewAddOrder.get(position).getTag()==2){
                    positions = position;
                    showModifyGiftsPopueWindow();
                }else if (mNewAddOrder.get(position).getTag()==4){
                    positions = position;
                    showModifyPromotionWindow();
                }else if (mNewAddOrder.get(position).getTag()==3){
                    ToastUtil.show("买赠物品不能修改");
                }else {
                    // For point type 1 the bundle also carries money_num and no_unm; otherwise the
                    // two bundles hold the same keys. The type extra is added only for a linked
                    // return (type 3) and is absent for the other kinds.
                    if (point_type == 1) {
                        Intent intent = new Intent(NewAddOrderActivity.this, OrderProductActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putDouble("price", mNewAddOrder.get(position).getPrice());
                        bundle.putInt("point_id", (int) point_id);
                        bundle.putString("name", mNewAddOrder.get(position).getProduct_name());
                        bundle.putInt("product_id", mNewAddOrder.get(position).getProduct_id());
                        bundle.putDouble("product_num", mNewAddOrder.get(position).getProduct_num());
                        bundle.putString("time", time);
                        bundle.putDouble("give_num", mNewAddOrder.get(position).getGive_num());
                        bundle.putInt("money_num", mNewAddOrder.get(position).getMoney_num());
                        bundle.putInt("no_unm", mNewAddOrder.get(position).getNo_num());
                        bundle.putInt("give_product_id", mNewAddOrder.get(position).getGive_product_id());
                        bundle.putString("give_product_name", mNewAddOrder.get(position).getGive_product_name());
                        bundle.putInt("point_type", point_type);
                        bundle.putInt("position", position);
                        bundle.putInt("unit", mNewAddOrder.get(position).getUnit());
                        if (type == 3) {
                            bundle.putInt("type", type);
                        }
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 2);
                    } else {
                        Intent intent = new Intent(NewAddOrderActivity.this, OrderProductActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putDouble("price", mNewAddOrder.get(position).getPrice());
                        bundle.putInt("point_id", (int) point_id);
                        bundle.putString("name", mNewAddOrder.get(position).getProduct_name());
                        bundle.putInt("product_id", mNewAddOrder.get(position).getProduct_id());
                        bundle.putDouble("product_num", mNewAddOrder.get(position).getProduct_num());
                        bundle.putString("time", time);
                        bundle.putInt("point_type", point_type);
                        bundle.putInt("position", position);
                        bundle.putInt("unit", mNewAddOrder.get(position).getUnit());
                        bundle.putInt("give_product_id", mNewAddOrder.get(position).getGive_product_id());
                        bundle.putString("give_product_name", mNewAddOrder.get(position).getGive_product_name());
                        bundle.putDouble("give_num", mNewAddOrder.get(position).getGive_num());
                        if (type == 3) {
                            bundle.putInt("type", type);
                        }
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 2);
                    }

                }

            }

            @Override
            public void onItemLongClick(View view, final int position) {
                // A long press asks for confirmation before removing the row. The position is
                // captured at press time, and after removal the list is pushed to the adapter
                // again.
                DialogUIUtils.showMdAlert(NewAddOrderActivity.this, "提示", "确定删除该产品吗？", new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        mNewAddOrder.remove(position);
                        mNewAddOrderAdapter.setOrderDelivery(null);
                        mNewAddOrderAdapter.setOrderDelivery(mNewAddOrder);

                    }

                    @Override
                    public void onNegative() {
                        DialogUIUtils.dismiss();
                    }
                }).show();
            }
        });
        // A new document gets the spinner and a request for contract products. An edit hides the
        // spinner, because the document kind comes from the stored order in bindModifyDatas.
        if (modify != 1) {
            initToolbar();
            bindDatas();
        } else {
            mSp.setVisibility(View.GONE);
            bindModifyDatas();
        }

    }

    /**
     * Fills the title spinner with the three document kinds. A selection clears the rows, resets
     * the source and changes the visible sections. Depending on the kind, it then reloads contract
     * products or opens the order list.
     */
    private void initToolbar() {
        ArrayList<DictionaryItem> point_types = new ArrayList();
        point_types.add(new DictionaryItem(STATE_BREAK_DOWN, "\t\t\t新增订单\t\t"));
        point_types.add(new DictionaryItem(STATE_OVER_TIME, "\t\t\t关联退货\t\t"));
        point_types.add(new DictionaryItem(STATE_BUSINESS_TRIP, "\t\t无关联退货\t\t\t"));
        TitleSpinnerAdapter adapter = new TitleSpinnerAdapter(this, point_types);
        mSp.setAdapter(adapter);
        state = STATE_BREAK_DOWN;
        mSp.setSelection(0);
        mSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                // Each branch empties mNewAddOrder in place by calling removeAll on itself. It
                // also resets supply_id to 0, mSourcId to 5 and the source label, so neither rows
                // nor source carry over between kinds.
                state = ((DictionaryItem) mSp.getSelectedItem()).getCode();
                switch (state) {
                    // New order: type becomes 1 and contract products are requested again through
                    // bindDatas, which may replace mNewAddOrder with the contract rows.
                    case STATE_BREAK_DOWN:
                        type = 1;
                        mNewAddOrder.removeAll(mNewAddOrder);
                        mNewAddOrderAdapter.setOrderDelivery(null);
                        mNewAddOrderAdapter.setOrderDelivery(mNewAddOrder);
                        supply_id = 0;
                        mSourcId = 5;
                        mText03.setText("请选择发货源");
                        bindDatas();
                        mLinear05.setVisibility(View.VISIBLE);
                        mLinear07.setVisibility(View.GONE);
                        mLinear01.setVisibility(View.VISIBLE);
                        mLinearList.setVisibility(View.GONE);

                        break;
                    // Linked return: type becomes 3 and the add-product entries are hidden.
                    // OrderListActivity is opened with request code 4 so the user picks the
                    // original order. The reply is handled by result code in onActivityResult,
                    // where code 10 carries the chosen id.
                    case STATE_OVER_TIME:
                        type = 3;
                        supply_id = 0;
                        mSourcId = 5;
                        mText03.setText("请选择发货源");
                        mLinear01.setVisibility(View.GONE);
                        mLinearList.setVisibility(View.GONE);
                        mLinear05.setVisibility(View.VISIBLE);
                        mNewAddOrder.removeAll(mNewAddOrder);
                        mNewAddOrderAdapter.setOrderDelivery(null);
                        mNewAddOrderAdapter.setOrderDelivery(mNewAddOrder);
                        mLinear07.setVisibility(View.GONE);
                        Intent intent = new Intent(NewAddOrderActivity.this, OrderListActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", type);
                        bundle.putInt("point_id", (int) point_id);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 4);
                        break;
                    // Unrelated return: type becomes 2, and the current point's id, name and type
                    // are copied into the no_point_* fields. The product chooser reads
                    // no_point_type for this kind.
                    case STATE_BUSINESS_TRIP:
                        mNewAddOrder.removeAll(mNewAddOrder);
                        mNewAddOrderAdapter.setOrderDelivery(null);
                        mNewAddOrderAdapter.setOrderDelivery(mNewAddOrder);
                        type = 2;
                        supply_id = 0;
                        mSourcId = 5;
                        mText03.setText("请选择发货源");
                        mLinear05.setVisibility(View.VISIBLE);
                        mLinear07.setVisibility(View.GONE);
                        no_point_id = (int) point_id;
                        no_point_name = point_name;
                        no_point_type = point_type;
                        mLinear03.setVisibility(View.GONE);
                        mLinear04.setVisibility(View.GONE);
                        mLinear06.setVisibility(View.GONE);
                        mLinear01.setVisibility(View.VISIBLE);
                        mLinearList.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Sets the title and type from the stored order's order_types. Order type 4 without a related
     * order becomes an unrelated return (type 2). Order type 4 with one becomes a linked return
     * (type 3) whose add entries are hidden. Every other value, 1 included, is handled as an
     * ordinary order with modfy_type 1.
     */
    private void initModifyToolbar() {
        if (order_types == 1) {
            mTitle.setText("修改订单");
            type = 1;
            modfy_type = 1;
            mLinear01.setVisibility(View.VISIBLE);
        } else if (order_types == 4) {
            if (related_order_id == null) {
                mTitle.setText("修改无关联退货");
                mLinear07.setVisibility(View.GONE);
                type = 2;
                mLinear01.setVisibility(View.VISIBLE);
            } else {
                mTitle.setText("修改关联退货");
                mLinear07.setVisibility(View.GONE);
                mLinear01.setVisibility(View.GONE);
                mLinearList.setVisibility(View.GONE);
                type = 3;
            }
        } else {
            mTitle.setText("修改订单");
            type = 1;
            modfy_type = 1;
            mLinear01.setVisibility(View.VISIBLE);
        }
        // After this method returns, the list-add entry is hidden for every kind.
        mLinearList.setVisibility(View.GONE);
    }


    /**
     * A single handler serves the back image, both add-product entries, the gift, promotion,
     * source, address and date buttons, and submit.
     */
    @OnClick({R.id.toolbar_title_image, R.id.activity_new_add_order_linear_list, R.id.activity_new_add_order_linear01, R.id.activity_new_add_order_image01, R.id.activity_new_add_order_image02, R.id.activity_new_add_order_image03, R.id.activity_new_add_order_image04,R.id.activity_new_add_order_image07,R.id.activity_new_add_order_commit, 2131690507})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_title_image:
                finish();
                break;
            // Builds a comma-separated list of the product ids already in the order. Rows with ids
            // 7, 12 and 30 give "7,12,30", and an empty order gives an empty string.
            // OrderAddProductActivity receives it as product_id and answers with result code 1.
            case R.id.activity_new_add_order_linear_list:
                String mm = "";
                if (mNewAddOrder != null && mNewAddOrder.size() != 0) {
                    for (int i = 0; i < mNewAddOrder.size(); i++) {
                        if (TextUtils.isEmpty(mm)) {
                            mm = mm + mNewAddOrder.get(i).getProduct_id();
                        } else {
                            mm = mm + "," + mNewAddOrder.get(i).getProduct_id();
                        }
                    }
                }
                // Only types 1 and 2 open the chooser, so for a linked return this click does
                // nothing. Type 2 passes no_point_type instead of point_type.
                if (type == 1) {
                    Intent intent = new Intent(NewAddOrderActivity.this, OrderAddProductActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("point_type", point_type);
                    bundle.putString("product_id", mm);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);
                } else if (type == 2) {
                    Intent intent = new Intent(NewAddOrderActivity.this, OrderAddProductActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("point_type", no_point_type);
                    bundle.putString("product_id", mm);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);
                }
                break;
            // Behaves the same as the list entry above but is reached from the header add button.
            case R.id.activity_new_add_order_linear01:
                String s = "";
                if (mNewAddOrder != null && mNewAddOrder.size() != 0) {
                    for (int i = 0; i < mNewAddOrder.size(); i++) {
                        if (TextUtils.isEmpty(s)) {
                            s = s + mNewAddOrder.get(i).getProduct_id();
                        } else {
                            s = s + "," + mNewAddOrder.get(i).getProduct_id();
                        }
                    }
                }
                if (type == 1) {
                    Intent intent01 = new Intent(NewAddOrderActivity.this, OrderAddProductActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("point_type", point_type);
                    bundle.putString("product_id", s);
                    intent01.putExtras(bundle);
                    startActivityForResult(intent01, 1);
                } else if (type == 2) {
                    Intent intent01 = new Intent(NewAddOrderActivity.this, OrderAddProductActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("point_type", no_point_type);
                    bundle.putString("product_id", s);
                    intent01.putExtras(bundle);
                    startActivityForResult(intent01, 1);
                }
                break;
            // Opens the gift picker only when mShowGiftsPopueWindow has been loaded and is
            // non-empty; otherwise a toast is shown.
            case R.id.activity_new_add_order_image01:
                if (mShowGiftsPopueWindow != null && mShowGiftsPopueWindow.size() != 0) {
                    showGiftsPopueWindow();
                } else {
                    ToastUtil.show("没有赠品");
                }
                break;
            // The promotion popup needs mPriceList, which only getData assigns. While it is null
            // the click does nothing.
            case R.id.activity_new_add_order_image02:
                if(mPriceList!=null) {
                    showPromotionPopueWindow();
                }
                break;
            case R.id.activity_new_add_order_image03:
                showSourcingPopueWindow();
                break;

            case R.id.activity_new_add_order_image04:
                showDeliveryPopueWindow();
                break;

            // The date picker is seeded with the current year, month and day fields. month - 1
            // converts back to the picker's zero-based month.
            case R.id.activity_new_add_order_image07:
                new DatePickerDialog(NewAddOrderActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int y, int monthOfYear, int dayOfMonth) {
                        year = y;
                        month = monthOfYear + 1;
                        day = dayOfMonth;
                        times = year + "-" + (month < 10 ? ("0" + month) : month) + "-" + (day < 10 ? ("0" + day) : day);
                        // TimeUtil.compareToDay judges the picked day at midnight. If it passes,
                        // both time and the label take it. If not, a toast is shown and the label
                        // reverts to the previous time, while year, month and day keep the
                        // rejected date and seed the next dialog.
                        if (TimeUtil.compareToDay(times + " 00:00:00")) {
                            time = times;
                            mOrderPickTime.setText("" + times);
                        } else {
                            ToastUtil.show("提货时间要大于当前时间");
                            mOrderPickTime.setText("" + time);
                        }

                    }
                }, year, month - 1, day).show();
                break;
            // Submission goes through commitDatas, which checks the source and builds the request.
            case R.id.activity_new_add_order_commit:
                commitDatas();
                break;
        }
    }

    /**
     * Dispatches on resultCode rather than requestCode, so any child screen that answers with 1, 2
     * or 10 is handled the same way.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            // Result 1 appends a newly chosen product with all counts zeroed. The chooser's bundle
            // must hold product_name, product_id, price, is_what and unit.
            case 1:
                Bundle bundle = data.getExtras();
                mNewAddOrder.add(new NewAddOrderBeen(
                        bundle.getString("product_name"),
                        bundle.getInt("product_id"),
                        bundle.getDouble("price"),
                        bundle.getInt("is_what"),
                        bundle.getInt("unit"),0,0,0,0));
                mNewAddOrderAdapter.setOrderDelivery(null);
                mNewAddOrderAdapter.setOrderDelivery(mNewAddOrder);
                if (type == 1) {
                    // Without contract products, fewer than three rows shows the list-add entry
                    // and hides the header button, while three or more does the reverse. For
                    // example, going from two rows to three swaps the list entry for the header
                    // button. With contract products loaded, both add entries stay hidden.
                    if (contract != 1) {
                        if (mNewAddOrder.size() < 3) {
                            mLinearList.setVisibility(View.VISIBLE);
                            mLinear02.setVisibility(View.VISIBLE);
                            mLinear01.setVisibility(View.GONE);
                            mLinear03.setVisibility(View.GONE);
                            mLinear04.setVisibility(View.GONE);
                        } else {
                            mLinear02.setVisibility(View.VISIBLE);
                            mLinear01.setVisibility(View.VISIBLE);
                            mLinearList.setVisibility(View.GONE);
                            mLinear03.setVisibility(View.GONE);
                            mLinear04.setVisibility(View.GONE);
                        }
                    }else {
                        mLinear02.setVisibility(View.VISIBLE);
                        mLinear01.setVisibility(View.GONE);
                        mLinearList.setVisibility(View.GONE);
                    }
                } else if (type == 2) {
                    if (mNewAddOrder.size() < 3) {
                        mLinearList.setVisibility(View.VISIBLE);
                        mLinear02.setVisibility(View.VISIBLE);
                        mLinear01.setVisibility(View.GONE);
                        mLinear03.setVisibility(View.GONE);
                        mLinear04.setVisibility(View.GONE);
                    } else {
                        mLinear02.setVisibility(View.VISIBLE);
                        mLinear01.setVisibility(View.VISIBLE);
                        mLinearList.setVisibility(View.GONE);
                        mLinear03.setVisibility(View.GONE);
                        mLinear04.setVisibility(View.GONE);
                    }
                }
                // The total is rebuilt over all rows. Price 12.5 with product_num 4, money_num 2
                // and no_num 0 gives 12.5*4 + 12.5*2 = 75, shown as ￥ 75.00. A total of 1234.5
                // would show as ￥ 1,234.50.
                count_price = 0;
                for (NewAddOrderBeen ite : mNewAddOrder) {
                    count_price += ite.getPrice() * ite.getProduct_num() + ite.getPrice() * ite.getMoney_num() + ite.getPrice() * ite.getNo_num();
                }
                if (mNewAddOrder.size() != 0) {
                    mEditText.setFocusable(true);
                }
                mText05.setText("￥ " + new DecimalFormat("#,##0.00").format(count_price));
                break;
            // Result 2 writes the product screen's edits back into the row at the returned
            // position and sets its tag to 1. The gift, pickup time, control and count fields all
            // come from that reply.
            case 2:
                Bundle bundle2 = data.getExtras();
                // The reply is expected to echo the position sent in the request bundle; -1 is
                // only the default used when the key is absent.
                int posi = bundle2.getInt("position", -1);
                mNewAddOrder.get(posi).setGive_product_name(bundle2.getString("give_product_name", ""));
                mNewAddOrder.get(posi).setGive_product_id(bundle2.getInt("give_product_id"));
                mNewAddOrder.get(posi).setGive_num(bundle2.getDouble("give_product_num", 0.0));
                mNewAddOrder.get(posi).setNo_num(bundle2.getInt("no_num", 0));
                mNewAddOrder.get(posi).setProduct_num(bundle2.getDouble("product_num"));
                mNewAddOrder.get(posi).setPrice(bundle2.getDouble("product_price"));
                mNewAddOrder.get(posi).setOrder_give_item_id(bundle2.getInt("order_give_item_id"));
                mNewAddOrder.get(posi).setProduct_time(bundle2.getString("product_time"));
                mNewAddOrder.get(posi).setMoney_num(bundle2.getInt("money_num", 0));
                mNewAddOrder.get(posi).setControl_pick(bundle2.getInt("control_pick"));
                mNewAddOrder.get(posi).setTag(1);
                mNewAddOrderAdapter.setOrderDelivery(null);
                mNewAddOrderAdapter.setOrderDelivery(mNewAddOrder);

                // Outside a linked return, the same three-row rule as for result 1 decides which
                // add entry is visible. A linked return keeps both hidden.
                if (type != 3) {
                    if (mNewAddOrder.size() < 3) {
                        mLinearList.setVisibility(View.VISIBLE);
                        mLinear02.setVisibility(View.VISIBLE);
                        mLinear01.setVisibility(View.GONE);
                        mLinear03.setVisibility(View.GONE);
                        mLinear04.setVisibility(View.GONE);
                    } else {
                        mLinear02.setVisibility(View.VISIBLE);
                        mLinear01.setVisibility(View.VISIBLE);
                        mLinearList.setVisibility(View.GONE);
                        mLinear03.setVisibility(View.GONE);
                        mLinear04.setVisibility(View.GONE);
                    }
                } else {
                    mLinear02.setVisibility(View.VISIBLE);
                    mLinear01.setVisibility(View.GONE);
                    mLinearList.setVisibility(View.GONE);
                }
                if (mNewAddOrder.size() != 0) {
                    mEditText.setFocusable(true);
                }
                count_price = 0;
                for (NewAddOrderBeen ite : mNewAddOrder) {
                    count_price += ite.getPrice() * ite.getProduct_num() + ite.getPrice() * ite.getMoney_num() + ite.getPrice() * ite.getNo_num();
                }


                mText05.setText("￥ " + new DecimalFormat("#,##0.00").format(count_price));

                break;
            // Result 10 comes from the order list opened for a linked return. The chosen id
            // becomes yes_id, and that order's items are loaded as rows.
            case 10:
                yes_id = data.getExtras().getInt("id");
                bindYesData();
                break;
        }
    }

    /**
     * Loads the stored order for editing, using point_id while it still holds the id passed in.
     * The first response entry supplies the kind, related order, point type, source, point id and
     * items. Rows are rebuilt from the items and the total is recomputed.
     */
    private void bindModifyDatas() {
        RetrofitService.getOrderDetail(point_id).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<OrdreNewDetailBeen>>() {

            @Override
            public void call(BaseModel<OrdreNewDetailBeen> ordreNewDetailBeenBaseModel) {
                if (ordreNewDetailBeenBaseModel.getCode() == 1) {
                    order_types = ordreNewDetailBeenBaseModel.getData().get(0).getOrder_type();
                    related_order_id = ordreNewDetailBeenBaseModel.getData().get(0).getRelated_order_id();
                    // The point type arrives as a string and is parsed, then stored in both
                    // point_type and no_point_type so either add path uses it.
                    no_point_type = point_type = Integer.parseInt(ordreNewDetailBeenBaseModel.getData().get(0).getPointType());
                    supply_id = ordreNewDetailBeenBaseModel.getData().get(0).getSupply_id();
                    mSourcId = ordreNewDetailBeenBaseModel.getData().get(0).getSupply_type();
                    // Source label: the library name for kind 0 and the supply name for kinds 1
                    // and 4. For any other kind the label keeps its current text.
                    if (mSourcId == 0) {
                        mText03.setText("" + ordreNewDetailBeenBaseModel.getData().get(0).getLibrary_name());
                    } else if (mSourcId == 1) {
                        mText03.setText("" + ordreNewDetailBeenBaseModel.getData().get(0).getSupply_name());
                    }else if(mSourcId==4){
                        mText03.setText("" + ordreNewDetailBeenBaseModel.getData().get(0).getSupply_name());
                    }
                    // point_id now becomes the order's own point, which later address, contract
                    // and submit calls use. modify_point_id still holds the id passed in.
                    point_id = ordreNewDetailBeenBaseModel.getData().get(0).getPoint_id();
                    // Called only after order_types and related_order_id are assigned, since it
                    // branches on both.
                    initModifyToolbar();
                    itemsBeans = ordreNewDetailBeenBaseModel.getData().get(0).getItems();
                    mOrderTitle.setText("" + ordreNewDetailBeenBaseModel.getData().get(0).getPointName());
                    if (itemsBeans != null && itemsBeans.size() > 0) {
                        for (int i = 0; i < itemsBeans.size(); i++) {
                            // Items with a promotion id above zero are rebuilt with that id in the
                            // product-id slot and the extra argument 2; other items keep their
                            // product id. In each group, a positive contract id selects the
                            // constructor that also stores it. Gift counts are cast to int.
                            if (itemsBeans.get(i).getProduct_promotion_id()>0){
                                if(itemsBeans.get(i).getContract_id()>0) {
                                    mNewAddOrder.add(new NewAddOrderBeen(
                                            itemsBeans.get(i).getProductName(),
                                            itemsBeans.get(i).getProduct_promotion_id(),
                                            itemsBeans.get(i).getProduct_price(),
                                            itemsBeans.get(i).getFinal_product_count(),
                                            (int)itemsBeans.get(i).getFinal_gift_count(),
                                            itemsBeans.get(i).getContract_id(),2, itemsBeans.get(i).getProductUnit(),"0"));
                                }else {
                                    mNewAddOrder.add(new NewAddOrderBeen(
                                            itemsBeans.get(i).getProductName(),
                                            itemsBeans.get(i).getProduct_promotion_id(),
                                            itemsBeans.get(i).getProduct_price(),
                                            itemsBeans.get(i).getFinal_product_count(),
                                            (int)itemsBeans.get(i).getFinal_gift_count(),
                                            2, 0, 0, itemsBeans.get(i).getProductUnit()));
                                }
                            }else {
                                if (itemsBeans.get(i).getContract_id()>0) {
                                    mNewAddOrder.add(new NewAddOrderBeen(
                                            itemsBeans.get(i).getProductName(),
                                            itemsBeans.get(i).getProduct_id(),
                                            itemsBeans.get(i).getProduct_price(),
                                            itemsBeans.get(i).getFinal_product_count(),
                                            (int)itemsBeans.get(i).getFinal_gift_count(),
                                            itemsBeans.get(i).getContract_id(), itemsBeans.get(i).getProductUnit()));
                                } else {
                                    mNewAddOrder.add(new NewAddOrderBeen(
                                            itemsBeans.get(i).getProductName(),
                                            itemsBeans.get(i).getProduct_id(),
                                            itemsBeans.get(i).getProduct_price(),
                                            itemsBeans.get(i).getFinal_product_count(),
                                            (int)itemsBeans.get(i).getFinal_gift_count(),itemsBeans.get(i).getProductUnit()));
                                }
                            }
                        }
                    }
                    // onCreate creates the adapter before calling this method, so by the time the
                    // response is handled the adapter is normally set.
                    if (mNewAddOrderAdapter != null) {
                        mNewAddOrderAdapter.setOrderDelivery(null);
                        mNewAddOrderAdapter.setOrderDelivery(mNewAddOrder);
                    }
                    count_price = 0;
                    for (NewAddOrderBeen ite : mNewAddOrder) {
                        count_price += ite.getPrice() * ite.getProduct_num() + ite.getPrice() * ite.getMoney_num() + ite.getPrice() * ite.getNo_num();
                    }
                    mText05.setText("￥ " + new DecimalFormat("#,##0.00").format(count_price));
                } else {
                    ToastUtil.show(ordreNewDetailBeenBaseModel.getMsg());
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
     * Submits through sendSubCJOrder with a smaller set of keys: point_id, id when modifying, the
     * order type and its extras, order_state 0, and an optional memo. No item rows are put into
     * this map.
     */
    private void commitData() {
        //提交订单
        Map<String, Object> vs = new HashMap<>();
        vs.put("point_id", point_id);
        if (modify == 1) {
            vs.put("id", modify_point_id);
        }
        // An ordinary order needs a receiving address, taken from the address popup or from the
        // main address found by bindAdressData. Without one, only a toast is shown and nothing is
        // sent.
        if (type == 1) {
            vs.put("order_type", 1);
            vs.put("pick_time", time);
            if (TextUtils.isEmpty(receiving_address)){
                ToastUtil.show("请输入收货详细地址信息");
                return;
            }
            vs.put("receiving_address", receiving_address);
        }
        // Returns are sent as order_type 4 with is_return 1; only the linked kind adds
        // related_order_id.
        if (type == 3) {
            vs.put("order_type", 4);
            vs.put("related_order_id", yes_id);
            vs.put("is_return", 1);
        }
        if (type == 2) {
            vs.put("order_type", 4);
            vs.put("is_return", 1);
        }
        vs.put("order_state", 0);
        // memo is added only when the text is non-empty, and the Editable itself is put rather
        // than its string.
        if (!TextUtils.isEmpty(mEditText.getText().toString())) {
            vs.put("memo", mEditText.getText());
        }
        RetrofitService.sendSubCJOrder(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {

            @Override
            public void call(BaseModel baseModel) {

                // On success, the customer-selection screen is closed only for a new document,
                // OrderReStartEvent(1) is posted and this screen finishes. Any other code shows
                // the server's message.
                if (baseModel.getCode() == 1) {
                    ToastUtil.show("提交成功");
                    if (modify != 1 && SelectCustomerActivity.instace != null) {
                        SelectCustomerActivity.instace.finish();
                    }
                    EventBus.getDefault().post(new OrderReStartEvent(1));
                    finish();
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
     * Builds and sends the request used by the submit button. Every kind sends memo, point_id,
     * order_type, order_amount, is_return, related_order_id and supply_id, plus id when modifying.
     * Items go as a JSON array string. A missing source stops the method before any request is
     * made.
     */
    private void commitDatas() {
        //提交订单
        Map<String, Object> map = new HashMap<>();
        // memo is always sent, possibly as an empty string.
        map.put("memo", mEditText.getText().toString());
        if (type==1){
            map.put("point_id", point_id);
            map.put("order_type", 1);
            // order_amount is recomputed from the rows at submit time with the same formula as the
            // displayed total.
            count_price = 0;
            for (NewAddOrderBeen ite : mNewAddOrder) {
                count_price += ite.getPrice() * ite.getProduct_num() + ite.getPrice() * ite.getMoney_num() + ite.getPrice() * ite.getNo_num();
            }
            map.put("order_amount", count_price);
            // For kinds without a linked order, -2 is sent as related_order_id.
            map.put("related_order_id", -2);
            map.put("is_return", 0);
            if (modify==1){
                map.put("id", modify_point_id);
            }
            // supply_type is put only for mSourcId 0, 1 or 4. With the starting value 5 the key is
            // left out of the request.
            if (mSourcId==1){
                map.put("supply_type", 1);
            }else if (mSourcId==0){
                map.put("supply_type", 0);
            }else if(mSourcId==4){
                map.put("supply_type", 4);
            }
            // A source must have been picked. A supply_id of 0 or below shows a toast and returns
            // before the request.
            if (supply_id<=0){
                ToastUtil.show("请选择发货源");
                return;
            }
            map.put("supply_id", supply_id);
            // Both point_type branches build identical ProductModels. Only rows with a non-zero
            // product_num are sent, so a row set to 0 is left out. An is_what of 2 switches the
            // tenth constructor argument to false.
            ArrayList<ProductModels> mModel =new ArrayList<>();
            if (point_type==1) {
                for (NewAddOrderBeen its : mNewAddOrder) {
                    if (its.getProduct_num() != 0) {
                        if (its.getIs_what() == 2) {
                            mModel.add(new ProductModels(its.getProduct_name(), its.getPrice() + "", its.getProduct_num(), its.getGive_num(), true, true, its.getProduct_id(), false, 1, false, true, false,its.getContract_id()));
                        }else {
                            mModel.add(new ProductModels(its.getProduct_name(), its.getPrice() + "", its.getProduct_num(), its.getGive_num(), true, true, its.getProduct_id(), false, 1, true, true, false,its.getContract_id()));
                        }
                    }
                }
            }else {
                for (NewAddOrderBeen its : mNewAddOrder) {
                    if (its.getProduct_num() != 0) {
                        if (its.getIs_what() == 2) {
                            mModel.add(new ProductModels(its.getProduct_name(), its.getPrice() + "", its.getProduct_num(), its.getGive_num(), true, true, its.getProduct_id(), false, 1, false, true, false,its.getContract_id()));
                        }else {
                            mModel.add(new ProductModels(its.getProduct_name(), its.getPrice() + "", its.getProduct_num(), its.getGive_num(), true, true, its.getProduct_id(), false, 1, true, true, false,its.getContract_id()));
                        }
                    }
                }
            }
            map.put("items", ProductModels.toJsonArray(mModel).toString());
        }else if(type==3) {
            if (modify==1){
                map.put("id", modify_point_id);
            }
            map.put("related_order_id", yes_id);
            map.put("is_return", 1);
            if (modify!=1){
                map.put("supply_type", mItemsBean.get(0).getSupply_type());
                map.put("supply_id", mItemsBean.get(0).getSupply_id());
            }else {
                if (mSourcId==1){
                    map.put("supply_type", 1);
                }else if (mSourcId==0){
                    map.put("supply_type", 0);
                }else if(mSourcId==4){
                    map.put("supply_type", 4);
                }
                if (supply_id<=0){
                    ToastUtil.show("请选择发货源");
                    return;
                }
                map.put("supply_id", supply_id);
            }
            // is_return_goods is sent only for this kind, and the rows are serialised with
            // toJsonArrayTouch instead of toJsonArray.
            map.put("is_return_goods", 1);
            map.put("point_id", point_id);
            map.put("order_type", 4);
            count_price = 0;
            for (NewAddOrderBeen ite : mNewAddOrder) {
                count_price += ite.getPrice() * ite.getProduct_num() + ite.getPrice() * ite.getMoney_num() + ite.getPrice() * ite.getNo_num();
            }
            if (mSourcId==1){
                map.put("supply_type", 1);
            }else if (mSourcId==0){
                map.put("supply_type", 0);
            }else if(mSourcId==4){
                map.put("supply_type", 4);
            }
            if (supply_id<=0){
                ToastUtil.show("请选择发货源");
                return;
            }
            map.put("supply_id", supply_id);
            map.put("order_amount", count_price);
            ArrayList<ProductModels> mModel =new ArrayList<>();
            if (point_type==1) {
                for (NewAddOrderBeen its : mNewAddOrder) {
                    if (its.getProduct_num() != 0) {
                        if (its.getIs_what() == 2) {
                            mModel.add(new ProductModels(its.getProduct_name(), its.getPrice() + "", its.getProduct_num(), its.getGive_num(), true, true, its.getProduct_id(), false, 1, false, true, false,its.getContract_id()));
                        }else {
                            mModel.add(new ProductModels(its.getProduct_name(), its.getPrice() + "", its.getProduct_num(), its.getGive_num(), true, true, its.getProduct_id(), false, 1, true, true, false,its.getContract_id()));
                        }
                    }
                }
            }else {
                for (NewAddOrderBeen its : mNewAddOrder) {
                    if (its.getProduct_num() != 0) {
                        if (its.getIs_what() == 2) {
                            mModel.add(new ProductModels(its.getProduct_name(), its.getPrice() + "", its.getProduct_num(), its.getGive_num(), true, true, its.getProduct_id(), false, 1, false, true, false,its.getContract_id()));
                        }else {
                            mModel.add(new ProductModels(its.getProduct_name(), its.getPrice() + "", its.getProduct_num(), its.getGive_num(), true, true, its.getProduct_id(), false, 1, true, true, false,its.getContract_id()));
                        }
                    }
                }
            }

            map.put("items",ProductModels.toJsonArrayTouch(mModel).toString());
        }else if(type==2){
            if (modify==1){
                map.put("id", modify_point_id);
            }
            if (mSourcId==1){
                map.put("supply_type", 1);
            }else if (mSourcId==0){
                map.put("supply_type", 0);
            }else if(mSourcId==4){
                map.put("supply_type", 4);
            }
            if (supply_id<=0){
                ToastUtil.show("请选择发货源");
                return;
            }
            map.put("supply_id", supply_id);
            map.put("point_id", point_id);
            map.put("related_order_id", -2);
            map.put("is_return", 1);
            map.put("order_type", 4);
            count_price = 0;
            for (NewAddOrderBeen ite : mNewAddOrder) {
                count_price += ite.getPrice() * ite.getProduct_num() + ite.getPrice() * ite.getMoney_num() + ite.getPrice() * ite.getNo_num();
            }
            map.put("order_amount", count_price);

            ArrayList<ProductModels> mModel =new ArrayList<>();
            if (point_type==1) {
                for (NewAddOrderBeen its : mNewAddOrder) {
                    if (its.getProduct_num() != 0) {
                        if (its.getIs_what() == 2) {
                            mModel.add(new ProductModels(its.getProduct_name(), its.getPrice() + "", its.getProduct_num(), its.getGive_num(), true, true, its.getProduct_id(), false, 1, false, true, false,its.getContract_id()));
                        }else {
                            mModel.add(new ProductModels(its.getProduct_name(), its.getPrice() + "", its.getProduct_num(), its.getGive_num(), true, true, its.getProduct_id(), false, 1, true, true, false,its.getContract_id()));
                        }
                    }
                }
            }else {
                for (NewAddOrderBeen its : mNewAddOrder) {
                    if (its.getProduct_num() != 0) {
                        if (its.getIs_what() == 2) {
                            mModel.add(new ProductModels(its.getProduct_name(), its.getPrice() + "", its.getProduct_num(), its.getGive_num(), true, true, its.getProduct_id(), false, 1, false, true, false,its.getContract_id()));
                        }else {
                            mModel.add(new ProductModels(its.getProduct_name(), its.getPrice() + "", its.getProduct_num(), its.getGive_num(), true, true, its.getProduct_id(), false, 1, true, true, false,its.getContract_id()));
                        }
                    }
                }
            }
            map.put("items",ProductModels.toJsonArray(mModel).toString());
        }
        RetrofitService.subOrder(map).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
            @Override
            public void call(BaseModel baseModel) {
                if (baseModel.getCode() == 1) {
                    ToastUtil.show("提交成功");
                    // A new order also closes SelectCustomerActivity through its static instace
                    // field while that screen is still alive. OrderReStartEvent(1) is posted
                    // before this screen finishes.
                    if (modify != 1 && SelectCustomerActivity.instace != null) {
                        SelectCustomerActivity.instace.finish();
                    }
                    EventBus.getDefault().post(new OrderReStartEvent(1));
                    finish();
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
        },true));

    }




    /**
     * Fetches the order chosen for a linked return and appends its items to mNewAddOrder, which
     * the spinner listener emptied beforehand. The first response entry also sets supply_id and
     * mSourcId, and the library name becomes the source label whatever the kind.
     */
    private void bindYesData() {
        RetrofitService.queryOrderById(yes_id).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<OrderItemModel>>() {
            @Override
            public void call(BaseModel<OrderItemModel> orderItemsBeanBaseModel) {
                if (orderItemsBeanBaseModel.getCode() == 1) {
                    // mItemsBean is replaced with the referenced order's items. commitDatas later
                    // reads the supply fields of its first item.
                    mItemsBean = orderItemsBeanBaseModel.getData().get(0).getItems();
                    if (mItemsBean != null && mItemsBean.size() > 0) {
                        for (int i = 0; i < mItemsBean.size(); i++) {
                            // Rows are built as in bindModifyDatas: promotion items use their
                            // promotion id with the extra 2, and a positive contract id, cast to
                            // int, selects the constructor that stores it.
                            if (mItemsBean.get(i).getProduct_promotion_id()>0){
                                if (mItemsBean.get(i).getContract_id() > 0) {
                                    mNewAddOrder.add(new NewAddOrderBeen(
                                            mItemsBean.get(i).getProductName(),
                                            mItemsBean.get(i).getProduct_promotion_id(),
                                            mItemsBean.get(i).getProduct_price(),
                                            mItemsBean.get(i).getFinal_product_count(),
                                            mItemsBean.get(i).getFinal_gift_count(),
                                            (int) mItemsBean.get(i).getContract_id(),2, mItemsBean.get(i).getProductUnit(),"0"));
                                } else {
                                    mNewAddOrder.add(new NewAddOrderBeen(
                                            mItemsBean.get(i).getProductName(),
                                            mItemsBean.get(i).getProduct_promotion_id(),
                                            mItemsBean.get(i).getProduct_price(),
                                            mItemsBean.get(i).getFinal_product_count(),
                                            mItemsBean.get(i).getFinal_gift_count(),
                                            2, 0, 0, mItemsBean.get(i).getProductUnit()));
                                }
                            }else {
                                if (mItemsBean.get(i).getContract_id() > 0) {
                                    mNewAddOrder.add(new NewAddOrderBeen(
                                            mItemsBean.get(i).getProductName(),
                                            mItemsBean.get(i).getProduct_id(),
                                            mItemsBean.get(i).getProduct_price(),
                                            mItemsBean.get(i).getFinal_product_count(),
                                            mItemsBean.get(i).getFinal_gift_count(),
                                            (int) mItemsBean.get(i).getContract_id(), mItemsBean.get(i).getProductUnit()));
                                } else {
                                    mNewAddOrder.add(new NewAddOrderBeen(
                                            mItemsBean.get(i).getProductName(),
                                            mItemsBean.get(i).getProduct_id(),
                                            mItemsBean.get(i).getProduct_price(),
                                            mItemsBean.get(i).getFinal_product_count(),
                                            mItemsBean.get(i).getFinal_gift_count(),
                                            mItemsBean.get(i).getProductUnit()));
                                }
                            }

                        }
                    }
                    // Rows come only from the referenced order, so both add-product entries and
                    // the gift and address sections are hidden while the source section stays
                    // visible.
                    mNewAddOrderAdapter.setOrderDelivery(null);
                    mNewAddOrderAdapter.setOrderDelivery(mNewAddOrder);
                    mLinear02.setVisibility(View.VISIBLE);
                    mLinear01.setVisibility(View.GONE);
                    mLinearList.setVisibility(View.GONE);
                    mLinear03.setVisibility(View.GONE);
                    mLinear04.setVisibility(View.GONE);
                    mLinear05.setVisibility(View.VISIBLE);
                    mLinear06.setVisibility(View.GONE);
                    // Supply id and kind come from the referenced order, so a new linked return is
                    // submitted with that order's source unless the user picks another.
                    supply_id = orderItemsBeanBaseModel.getData().get(0).getSupply_id();
                    mSourcId = orderItemsBeanBaseModel.getData().get(0).getSupply_type();
                    mText03.setText("" + orderItemsBeanBaseModel.getData().get(0).getLibrary_name());
                    count_price = 0;
                    for (NewAddOrderBeen ite : mNewAddOrder) {
                        count_price += ite.getPrice() * ite.getProduct_num() + ite.getPrice() * ite.getMoney_num() + ite.getPrice() * ite.getNo_num();
                    }
                    mText05.setText("￥ " + new DecimalFormat("#,##0.00").format(count_price));
                } else {
                    ToastUtil.show(orderItemsBeanBaseModel.getMsg());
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
     * Requests point contract products. On success, the returned list itself becomes mNewAddOrder,
     * the add entries are hidden and contract is set to 1. On failure, the add entries and product
     * section are hidden and the server's message is shown; point type 1 also hides the header
     * button.
     */
    private void bindData() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("point_id", point_id);
        RetrofitService.getCJPointContractProductByPoint(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<NewAddOrderBeen>>() {
            @Override
            public void call(BaseModel<NewAddOrderBeen> newAddOrderBeenBaseModel) {
                if (newAddOrderBeenBaseModel.getCode() == 1) {

                    mLinear02.setVisibility(View.VISIBLE);
                    mLinear01.setVisibility(View.GONE);
                    mLinearList.setVisibility(View.GONE);
                    mLinear03.setVisibility(View.GONE);
                    mLinear04.setVisibility(View.GONE);
                    mLinear06.setVisibility(View.GONE);
                    mNewAddOrderBeen = mNewAddOrderAdapter.setOrderDelivery(null);
                    mNewAddOrderBeen = mNewAddOrderAdapter.setOrderDelivery(newAddOrderBeenBaseModel.getData());
                    // Earlier rows are dropped: the returned list replaces them rather than being
                    // merged with them.
                    mNewAddOrder = null;
                    mNewAddOrder = newAddOrderBeenBaseModel.getData();
                    contract = 1;
                    count_price = 0;
                    for (NewAddOrderBeen ite : mNewAddOrder) {
                        count_price += ite.getPrice() * ite.getProduct_num() + ite.getPrice() * ite.getMoney_num() + ite.getPrice() * ite.getNo_num();
                    }
                    mText05.setText("￥ " + new DecimalFormat("#,##0.00").format(count_price));
                } else {
                   if (point_type==1){
                       mLinear07.setVisibility(View.GONE);
                       mLinear02.setVisibility(View.GONE);
                       mLinearList.setVisibility(View.GONE);
                       mLinear01.setVisibility(View.GONE);
                   }else {
                       mLinear07.setVisibility(View.GONE);
                       mLinear02.setVisibility(View.GONE);
                       mLinearList.setVisibility(View.GONE);
                   }
                    ToastUtil.show(newAddOrderBeenBaseModel.getMsg());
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
     * Requests OA contract products for point_id and flattens them, so each item of each contract
     * becomes one row carrying its contract's id. Two contracts with three items and one item give
     * four rows. A non-empty result replaces mNewAddOrder, sets contract to 1 and hides both add
     * entries.
     */
    private void bindDatas() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("point_id", point_id);
        RetrofitService.getOaContractProduct(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<OAContractProduct>>() {
            @Override
            public void call(BaseModel<OAContractProduct> newAddOrderBeenBaseModel) {
                if (newAddOrderBeenBaseModel.getCode() == 1) {
                    if (newAddOrderBeenBaseModel.getCode() == 1) {
                        mNewAddOrderBeen = new ArrayList<>();
                        if (newAddOrderBeenBaseModel.getData()!=null&&newAddOrderBeenBaseModel.getData().size() != 0) {
                            for (OAContractProduct oaContractProduct : newAddOrderBeenBaseModel.getData()) {
                                for (OAContractProductItem itemItem : oaContractProduct.getOaContractItems()){
                                    NewAddOrderBeen data = new NewAddOrderBeen();
                                    data.setProduct_id(itemItem.getProduct_id());
                                    data.setPrice(itemItem.getPrice());
                                    data.setProduct_name(itemItem.getProduct_name());
                                    // The contract id comes from the parent contract, cast to int.
                                    data.setContract_id((int) oaContractProduct.getId());
                                    data.setUnit(itemItem.getUnit());
                                    mNewAddOrderBeen.add(data);
                                }
                            }
                            contract = 1;
                            count_price = 0;
                            mNewAddOrderAdapter.setOrderDelivery(null);
                            mNewAddOrderAdapter.setOrderDelivery(mNewAddOrderBeen);
                            mNewAddOrder = null;
                            mNewAddOrder = mNewAddOrderBeen;
                            for (NewAddOrderBeen ite : mNewAddOrder) {
                                count_price += ite.getPrice() * ite.getProduct_num() + ite.getPrice() * ite.getMoney_num() + ite.getPrice() * ite.getNo_num();
                            }
                            mText05.setText("￥ " + new DecimalFormat("#,##0.00").format(count_price));
                            mLinear01.setVisibility(View.GONE);
                            mLinearList.setVisibility(View.GONE);
                        }else {
                            mLinear07.setVisibility(View.GONE);
                            mLinear02.setVisibility(View.GONE);
                            mLinearList.setVisibility(View.GONE);
                            if (point_type==1){
                                mLinear01.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (point_type==1){
                            mLinear07.setVisibility(View.GONE);
                            mLinear02.setVisibility(View.GONE);
                            mLinearList.setVisibility(View.GONE);
                            mLinear01.setVisibility(View.GONE);
                        }else {
                            mLinear07.setVisibility(View.GONE);
                            mLinear02.setVisibility(View.GONE);
                            mLinearList.setVisibility(View.GONE);
                        }
                        ToastUtil.show(newAddOrderBeenBaseModel.getMsg());
                    }
                } else {
                    ToastUtil.show(newAddOrderBeenBaseModel.getMsg());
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
     * Bottom popup for changing the quantity of the row at positions. Minus stops at 0, and plus
     * starts from 1 when the field is empty. Confirm writes the entered whole number into
     * product_num and pushes the list to the adapter again.
     */
    private void showModifyGiftsPopueWindow(){
        View popView = View.inflate(this, R.layout.pop_wind_modify, null);
        LinearLayout mLinearLayoutImage = (LinearLayout) popView.findViewById(R.id.pop_wind_order_linear01);
        LinearLayout mLinearLayout = (LinearLayout) popView.findViewById(R.id.pop_wind_order_linear02);
        TextView textView01 = (TextView) popView.findViewById(R.id.adapter_new_add_order_product01);
        TextView textView02 = (TextView) popView.findViewById(R.id.adapter_new_add_order_product02);
        LinearLayout mLinearjian = (LinearLayout) popView.findViewById(R.id.adapter_new_add_order_jian);
        LinearLayout mLinearjia = (LinearLayout) popView.findViewById(R.id.adapter_new_add_order_jia);
        final EditText mEditText = (EditText) popView.findViewById(R.id.adapter_new_add_order_et);
        // The popup spans the full screen width and four sevenths of the height, computed with
        // integer division: 1920 pixels high gives 7680 / 7 = 1097.
        int weight = this.getResources().getDisplayMetrics().widthPixels;
        int height = this.getResources().getDisplayMetrics().heightPixels * 4 / 7;
        final PopupWindow popupWindow = new PopupWindow(popView, weight, height);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        textView01.setText(""+mNewAddOrder.get(positions).getProduct_name());
        textView02.setText(""+mNewAddOrder.get(positions).getPrice());
        mEditText.setText(""+mNewAddOrder.get(positions).getProduct_num());
        mLinearLayoutImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // The text is parsed as an int on every press, so the field must hold a whole number.
        mLinearjian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Integer.parseInt(mEditText.getText().toString())>0){
                    mEditText.setText(""+(Integer.valueOf(mEditText.getText().toString())-1));
                }else {
                    mEditText.setText("0");
                }
            }
        });
        mLinearjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mEditText.getText().toString())){
                    mEditText.setText(""+(Integer.valueOf(mEditText.getText().toString())+1));
                }else {
                    mEditText.setText("1");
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
            }
        });
        mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNewAddOrder.get(positions).setProduct_num(Integer.valueOf(mEditText.getText().toString()));
                mNewAddOrderAdapter.setOrderDelivery(null);
                mNewAddOrderAdapter.setOrderDelivery(mNewAddOrder);
                popupWindow.dismiss();
            }
        });
        // Dismissing by any route restores full window opacity, undoing the 0.5 dimming applied
        // before the popup is shown.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        // Dims the activity behind the popup; the dismiss listener sets the opacity back.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);

    }
    /**
     * The same quantity popup, built from the pop_wind_modify_relational layout. Confirm also sets
     * the row's tag to 1, so a later list click on that row opens the product screen instead of a
     * popup.
     */
    private void showModifyPopueWindow(){
        View popView = View.inflate(this, R.layout.pop_wind_modify_relational, null);
        LinearLayout mLinearLayoutImage = (LinearLayout) popView.findViewById(R.id.pop_wind_order_linear01);
        LinearLayout mLinearLayout = (LinearLayout) popView.findViewById(R.id.pop_wind_order_linear02);
        TextView textView01 = (TextView) popView.findViewById(R.id.adapter_new_add_order_product01);
        TextView textView02 = (TextView) popView.findViewById(R.id.adapter_new_add_order_product02);
       LinearLayout mLinearjian = (LinearLayout) popView.findViewById(R.id.adapter_new_add_order_jian);
       LinearLayout mLinearjia = (LinearLayout) popView.findViewById(R.id.adapter_new_add_order_jia);
        final EditText mEditText = (EditText) popView.findViewById(R.id.adapter_new_add_order_et);
        int weight = this.getResources().getDisplayMetrics().widthPixels;
        int height = this.getResources().getDisplayMetrics().heightPixels * 4 / 7;
        final PopupWindow popupWindow = new PopupWindow(popView, weight, height);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        textView01.setText(""+mNewAddOrder.get(positions).getProduct_name());
        textView02.setText(""+mNewAddOrder.get(positions).getPrice());
        mEditText.setText(""+mNewAddOrder.get(positions).getProduct_num());
        mLinearLayoutImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        mLinearjian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Integer.parseInt(mEditText.getText().toString())>0){
                    mEditText.setText(""+(Integer.valueOf(mEditText.getText().toString())-1));
                }else {
                    mEditText.setText("0");
                }
            }
        });
        mLinearjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mEditText.getText().toString())){
                    mEditText.setText(""+(Integer.valueOf(mEditText.getText().toString())+1));
                }else {
                    mEditText.setText("1");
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
            }
        });
        mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNewAddOrder.get(positions).setProduct_num(Integer.valueOf(mEditText.getText().toString()));
                mNewAddOrder.get(positions).setTag(1);
                mNewAddOrderAdapter.setOrderDelivery(null);
                mNewAddOrderAdapter.setOrderDelivery(mNewAddOrder);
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
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);

    }
    /**
     * A quantity popup on the pop_wind_modify_relational layout that, unlike the previous one,
     * leaves the row's tag unchanged on confirm.
     */
    private void showModifysPopueWindow(){
        View popView = View.inflate(this, R.layout.pop_wind_modify_relational, null);
        LinearLayout mLinearLayoutImage = (LinearLayout) popView.findViewById(R.id.pop_wind_order_linear01);
        LinearLayout mLinearLayout = (LinearLayout) popView.findViewById(R.id.pop_wind_order_linear02);
        TextView textView01 = (TextView) popView.findViewById(R.id.adapter_new_add_order_product01);
        TextView textView02 = (TextView) popView.findViewById(R.id.adapter_new_add_order_product02);
       LinearLayout mLinearjian = (LinearLayout) popView.findViewById(R.id.adapter_new_add_order_jian);
        LinearLayout mLinearjia = (LinearLayout) popView.findViewById(R.id.adapter_new_add_order_jia);
        final EditText mEditText = (EditText) popView.findViewById(R.id.adapter_new_add_order_et);
        int weight = this.getResources().getDisplayMetrics().widthPixels;
        int height = this.getResources().getDisplayMetrics().heightPixels * 4 / 7;
        final PopupWindow popupWindow = new PopupWindow(popView, weight, height);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        textView01.setText(""+mNewAddOrder.get(positions).getProduct_name());
        textView02.setText(""+mNewAddOrder.get(positions).getPrice());
        mEditText.setText(""+mNewAddOrder.get(positions).getProduct_num());
        mLinearLayoutImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        mLinearjian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Integer.parseInt(mEditText.getText().toString())>0){
                    mEditText.setText(""+(Integer.valueOf(mEditText.getText().toString())-1));
                }else {
                    mEditText.setText("0");
                }
            }
        });
        mLinearjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mEditText.getText().toString())){
                    mEditText.setText(""+(Integer.valueOf(mEditText.getText().toString())+1));
                }else {
                    mEditText.setText("1");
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
            }
        });
        mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNewAddOrder.get(positions).setProduct_num(Integer.valueOf(mEditText.getText().toString()));
                mNewAddOrderAdapter.setOrderDelivery(null);
                mNewAddOrderAdapter.setOrderDelivery(mNewAddOrder);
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
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);

    }
    /**
     * Lists the gifts in mShowGiftsPopueWindow. Typing a quantity updates that entry's num.
     * Confirm appends one row for each entry whose num is above 0, using the gift's name and id
     * and the extra argument 2.
     */
    private void showGiftsPopueWindow(){
        View popView = View.inflate(this, R.layout.pop_wind_order, null);
        LinearLayout mLinearLayoutImage = (LinearLayout) popView.findViewById(R.id.pop_wind_order_linear01);
        RecyclerView mRecyclerView02 = (RecyclerView) popView.findViewById(R.id.pop_wind_order_rv);
        LinearLayout mLinearLayout = (LinearLayout) popView.findViewById(R.id.pop_wind_order_linear02);
        int weight = this.getResources().getDisplayMetrics().widthPixels;
        int height = this.getResources().getDisplayMetrics().heightPixels * 4 / 7;
        final PopupWindow popupWindow = new PopupWindow(popView, weight, height);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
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
        mNewAddOrderGiftAdapter = new NewAddOrderGiftAdapter(this, mShowGiftsPopueWindow);
        mRecyclerView02.setAdapter(mNewAddOrderGiftAdapter);
        mNewAddOrderGiftAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // Empty input counts as 0. An upper_limit of -1 accepts any typed number. Otherwise the
        // amount is capped by the first entry's can_use_num: with can_use_num 5, typing 3 stores
        // 3, while typing 8 or 5 stores 5.
        mNewAddOrderGiftAdapter.setOnTextChangedListener(new OnTextChangedListener() {
            @Override
            public void TextChanged(int position, String result) {
                if (!TextUtils.isEmpty(result)) {
                    if (mShowGiftsPopueWindow.get(position).getUpper_limit() == -1) {
                        mShowGiftsPopueWindow.get(position).setNum(Integer.valueOf(result));
                    } else {
                        if (mShowGiftsPopueWindow.get(0).getCan_use_num() > Integer.valueOf(result)) {
                            mShowGiftsPopueWindow.get(position).setNum(Integer.valueOf(result));
                        } else {
                            mShowGiftsPopueWindow.get(position).setNum(mShowGiftsPopueWindow.get(0).getCan_use_num());
                        }
                    }

                } else {
                    mShowGiftsPopueWindow.get(position).setNum(0);
                }
            }
        });

        mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (ShowGiftsPopueWindow ist : mShowGiftsPopueWindow) {
                    if (ist.getNum()>0){
                        mNewAddOrder.add(new NewAddOrderBeen(
                                ist.getGive_product_name(),
                                ist.getGive_product_id(),
                                ist.getNum(),
                                2
                        ));
                    }

                }
                mNewAddOrderAdapter.setOrderDelivery(null);
                mNewAddOrderAdapter.setOrderDelivery(mNewAddOrder);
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
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Fetches the gifts available to the point into mShowGiftsPopueWindow and summarises the first
     * one in mText01. An upper_limit of -1 gives one text; any other limit gives the gift's name
     * with can_use_num. An empty list shows the no-gift text.
     */
    private void bindShowGiftsPopueWindow() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("point_id", point_id);
        RetrofitService.getCjOrderGiveByPoint(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ShowGiftsPopueWindow>>() {
            @Override
            public void call(BaseModel<ShowGiftsPopueWindow> showGiftsPopueWindowBaseModel) {
                if (showGiftsPopueWindowBaseModel.getCode() == 1) {
                    mShowGiftsPopueWindow = showGiftsPopueWindowBaseModel.getData();
                    if (showGiftsPopueWindowBaseModel.getData().size() == 0) {
                        mText01.setText("没有赠品");
                    } else {
                        if (showGiftsPopueWindowBaseModel.getData().get(0).getUpper_limit() == -1) {
                            mText01.setText("可随意领取" + showGiftsPopueWindowBaseModel.getData().get(0).getGive_product_name());
                        } else {
                            mText01.setText("可领取" + showGiftsPopueWindowBaseModel.getData().get(0).getGive_product_name() + ":" + showGiftsPopueWindowBaseModel.getData().get(0).getCan_use_num());
                        }
                    }
                } else {
                    ToastUtil.show(showGiftsPopueWindowBaseModel.getMsg());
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
     * Fetches the point's promotion budget. The first data element is cast to Double, stored in
     * both promotion_money and promotion_money02, and shown with two decimals. A failure shows the
     * server's message and a zero amount but leaves both fields unchanged.
     */
    private void bindPromotionPopueWindow() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("point_id", point_id);
        RetrofitService.getPointPromotionMoney(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {

            @Override
            public void call(BaseModel baseModel) {
                if (baseModel.getCode() == 1) {
                    promotion_money02=promotion_money = (Double) baseModel.getData().get(0);
                    mText02.setText("可用金额:" + new DecimalFormat("#,##0.00").format(promotion_money));
                } else {
                    ToastUtil.show(baseModel.getMsg());
                    mText02.setText("可用金额:" + 0);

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
     * Quantity popup for a promotion row. Confirm accepts the new quantity only when quantity
     * times the shown price is strictly below promotion_money02. For example, 3 at 20.0 gives 60,
     * which passes against 100 but fails against 60. When accepted, the total is recomputed and
     * the list is pushed again.
     */
    private void showModifyPromotionWindow() {
        View popView = View.inflate(this, R.layout.pop_wind_modify_promotin, null);
        LinearLayout mLinearLayoutImage = (LinearLayout) popView.findViewById(R.id.pop_wind_order_linear01);
        LinearLayout mLinearLayout = (LinearLayout) popView.findViewById(R.id.pop_wind_order_linear02);
        TextView textView01 = (TextView) popView.findViewById(R.id.adapter_new_add_order_product01);
        final TextView textView02 = (TextView) popView.findViewById(R.id.adapter_new_add_order_product02);
        LinearLayout mLinearjian = (LinearLayout) popView.findViewById(R.id.adapter_new_add_order_jian);
        LinearLayout mLinearjia = (LinearLayout) popView.findViewById(R.id.adapter_new_add_order_jia);
        final EditText mEditText = (EditText) popView.findViewById(R.id.adapter_new_add_order_et);
        int weight = this.getResources().getDisplayMetrics().widthPixels;
        int height = this.getResources().getDisplayMetrics().heightPixels * 4 / 7;
        final PopupWindow popupWindow = new PopupWindow(popView, weight, height);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        textView01.setText(""+mNewAddOrder.get(positions).getProduct_name());
        textView02.setText(""+mNewAddOrder.get(positions).getPrice());
        mEditText.setText(""+mNewAddOrder.get(positions).getProduct_num());
        mLinearLayoutImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        mLinearjian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Integer.parseInt(mEditText.getText().toString())>0){
                    mEditText.setText(""+(Integer.valueOf(mEditText.getText().toString())-1));
                }else {
                    mEditText.setText("0");
                }
            }
        });
        mLinearjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mEditText.getText().toString())){
                    mEditText.setText(""+(Integer.valueOf(mEditText.getText().toString())+1));
                }else {
                    mEditText.setText("1");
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
            }
        });
        mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The price is parsed back from textView02, which was filled from the row's price
                // when the popup opened.
                if (Integer.valueOf(mEditText.getText().toString())*Double.parseDouble(textView02.getText().toString())<promotion_money02) {
                    mNewAddOrder.get(positions).setProduct_num(Integer.valueOf(mEditText.getText().toString()));
                    count_price=0;
                    for (NewAddOrderBeen ite : mNewAddOrder) {
                        count_price+=ite.getPrice() * ite.getProduct_num() + ite.getPrice() * ite.getMoney_num() + ite.getPrice() * ite.getNo_num();
                    }
                    mText05.setText("￥ " + new DecimalFormat("#,##0.00").format(count_price));
                    mNewAddOrderAdapter.setOrderDelivery(null);
                    mNewAddOrderAdapter.setOrderDelivery(mNewAddOrder);
                    popupWindow.dismiss();
                }else {
                    ToastUtil.show("所选产品总金额大于可用金额");

                }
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
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);

    }


    /**
     * Promotion product picker over mPriceList. Each quantity change updates the running sum and
     * the remaining budget. Confirm adds one row, built with the constant 4, for each product
     * whose num is above 0, as long as the sum fits within promotion_money. It then removes those
     * products from mPriceList and refreshes the total.
     */
    private void showPromotionPopueWindow() {
        View popView = View.inflate(this, R.layout.pop_wind_promotion_order, null);
        LinearLayout mLinearLayoutImage = (LinearLayout) popView.findViewById(R.id.pop_wind_promotion_order_linear01);
        RecyclerView mRecyclerView03 = (RecyclerView) popView.findViewById(R.id.pop_wind_promotion_order_rv);
        final TextView mTextView01 = (TextView) popView.findViewById(R.id.pop_wind_promotion_order_t01);
        TextView mTextView02 = (TextView) popView.findViewById(R.id.pop_wind_promotion_order_t02);
        final TextView mTextView03 = (TextView) popView.findViewById(R.id.pop_wind_promotion_order_t03);
        TextView mTextView04 = (TextView) popView.findViewById(R.id.pop_wind_promotion_order_t04);
        int weight = this.getResources().getDisplayMetrics().widthPixels;
        int height = this.getResources().getDisplayMetrics().heightPixels * 4 / 7;
        final PopupWindow popupWindow = new PopupWindow(popView, weight, height);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        mLinearLayoutImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        mRecyclerView03.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets mPriceList itself, so the removals made on confirm also shrink what a
        // later opening shows.
        mNewAddOrderPromotionAdapter = new NewAddOrderPromotionAdapter(this, mPriceList);
        mNewAddOrderPromotionAdapter.setOnTextChangedListener(new OnTextChangedListener() {
            @Override
            public void TextChanged(int position, String result) {
                if (!TextUtils.isEmpty(result)) {
                    mPriceList.get(position).setNum(Integer.valueOf(result));
                } else {
                    mPriceList.get(position).setNum(0);
                }
                // The sum is truncated to int after each addition. For example, 3 at 9.99 gives
                // 29.97, kept as 29, and adding 1 at 0.5 gives 29.5, kept as 29. Because count is
                // an int, the figures shown always end in .00.
                int count = 0;
                for (PriceList ist : mPriceList) {
                    count = (int) (count + ist.getNum() * ist.getSale_price());
                }
                mTextView01.setText("" + new DecimalFormat("#,##0.00").format(count));

                mTextView03.setText("剩余余额：" + new DecimalFormat("#,##0.00").format(promotion_money - count));
            }
        });
        mNewAddOrderPromotionAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mRecyclerView03.setAdapter(mNewAddOrderPromotionAdapter);
        mTextView02.setText("可用金额： ￥" + new DecimalFormat("#,##0.00").format(promotion_money));
        mTextView01.setText("0");
        mTextView03.setText("剩余余额：" + new DecimalFormat("#,##0.00").format(promotion_money));
        mTextView04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int m = 0;
                for (PriceList ist : mPriceList) {
                    m = (int) (m + ist.getNum() * ist.getSale_price());
                }
                // A sum equal to the budget is allowed; only a negative remainder is refused, with
                // a toast.
                if ((promotion_money - m) >= 0) {
                    for (PriceList ist : mPriceList) {
                        // The product id is the price-list entry's id cast to int, and an empty
                        // string is passed as the last constructor argument.
                        if (ist.getNum() > 0) {
                            mNewAddOrder.add(new NewAddOrderBeen(
                                    ist.getProduct_name(),
                                    (int) ist.getId(),
                                    ist.getSale_price(),
                                    ist.getNum(),
                                    4, ""));
                        }
                    }

                    // walk backwards so removals do not skip the following entry
                    for(int i=mPriceList.size()-1;i>=0;i--){
                        if (mPriceList.get(i).getNum()>0){
                            mPriceList.remove(i);
                        }
                    }

                    count_price = 0;
                    for (NewAddOrderBeen ite : mNewAddOrder) {
                        count_price += ite.getPrice() * ite.getProduct_num() + ite.getPrice() * ite.getMoney_num() + ite.getPrice() * ite.getNo_num();
                    }
                    mText05.setText("￥ " + new DecimalFormat("#,##0.00").format(count_price));
                    mNewAddOrderAdapter.setOrderDelivery(null);
                    mNewAddOrderAdapter.setOrderDelivery(mNewAddOrder);
                    popupWindow.dismiss();
                }else {
                    ToastUtil.show("买促销品金额大于促销可用金额");
                }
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
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Loads the first page of up to 200 products with product_catena 11 into mPriceList. Once
     * assigned, that list enables the promotion popup.
     */
    private void getData(final boolean isRefresh) {
        Map<String, Object> vs = new HashMap<>();
        vs.put("page_start", 0);
        vs.put("page_size", 200);
        vs.put("product_catena", 11);
        RetrofitService.getProductPage(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<PriceList>>() {
            @Override
            public void call(BaseModel<PriceList> priceListBaseModel) {
                if (priceListBaseModel.getCode() == 1) {
                    mPriceList = priceListBaseModel.getData();
                } else {
                    ToastUtil.show(priceListBaseModel.getMsg());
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
     * Popup with three collapsible source lists: library users, sales points and sub-points.
     * Tapping a header toggles its list and, when expanding, sets mSourcId. Tapping an item sets
     * supply_id and the source label and closes the popup.
     */
    private void showSourcingPopueWindow() {
        View popView = View.inflate(this, R.layout.pop_wind_sourc_order, null);
        LinearLayout mLinearLayoutImage = (LinearLayout) popView.findViewById(R.id.pop_wind_promotion_order_linear01);
        final XRecyclerView mRecyclerView01 = (XRecyclerView) popView.findViewById(R.id.pop_wind_sourc_order01);
        RecyclerView mRecyclerView02 = (RecyclerView) popView.findViewById(R.id.pop_wind_sourc_order02);
        final XRecyclerView mRecyclerView03 = (XRecyclerView) popView.findViewById(R.id.pop_wind_sourc_order03);
        TextView mTextView01 = (TextView) popView.findViewById(R.id.pop_wind_sourc_order_text01);
        TextView mTextView02 = (TextView) popView.findViewById(R.id.pop_wind_sourc_order_text02);
        TextView mTextView03 = (TextView) popView.findViewById(R.id.pop_wind_sourc_order_text03);
        ImageView view1 = (ImageView) popView.findViewById(R.id.pop_wind_sourc_order_image01);
        ImageView view2 = (ImageView) popView.findViewById(R.id.pop_wind_sourc_order_image02);
        ImageView view3 = (ImageView) popView.findViewById(R.id.pop_wind_sourc_order_image03);
        final LinearLayout mLinearLayout01 = (LinearLayout) popView.findViewById(R.id.pop_wind_sourc_01);
        final LinearLayout mLinearLayout02 = (LinearLayout) popView.findViewById(R.id.pop_wind_sourc_02);
        final LinearLayout mLinearLayout03 = (LinearLayout) popView.findViewById(R.id.pop_wind_sourc_03);
        int weight = this.getResources().getDisplayMetrics().widthPixels;
        int height = this.getResources().getDisplayMetrics().heightPixels * 4 / 7;
        final PopupWindow popupWindow = new PopupWindow(popView, weight, height);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        mLinearLayoutImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        mTextView01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counters are fields, so their parity survives between openings. If the
                // library list was expanded when the popup closed, l is even, so the next first
                // tap makes it odd and only collapses; a second tap is needed to expand.
                // Collapsing leaves mSourcId as it was.
                l++;
                if (l % 2 == 0) {
                    mSourcId = 0;
                    if (mLibrary.size() != 0) {
                        mLinearLayout01.setVisibility(View.VISIBLE);
                    }
                } else {
                    mLinearLayout01.setVisibility(View.GONE);
                }

            }
        });
        // Unlike the other two headers, this one also hides its list explicitly when mOrderAddSale
        // is empty.
        mTextView02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll++;
                if (ll % 2 == 0) {
                    mSourcId = 1;
                    if (mOrderAddSale.size() == 0) {
                        mLinearLayout02.setVisibility(View.GONE);
                    } else {
                        mLinearLayout02.setVisibility(View.VISIBLE);
                    }
                } else {
                    mLinearLayout02.setVisibility(View.GONE);
                }
            }
        });
        mTextView03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lll++;
                if (lll % 2 == 0) {
                    mSourcId = 4;
                    if (mSubPointTypeBeen.size() != 0) {
                        mLinearLayout03.setVisibility(View.VISIBLE);
                    }
                } else {
                    mLinearLayout03.setVisibility(View.GONE);
                }
            }
        });
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView01.setLayoutManager(mLinearLayoutManager);
        // Each adapter receives the list object that its field holds at the moment the popup
        // opens.
        mOrderPopWindSourcOneAdapter = new OrderPopWindSourcOneAdapter(this, mLibrary);
        mRecyclerView01.setAdapter(mOrderPopWindSourcOneAdapter);
        mRecyclerView01.setFocusable(false);
        // Pull-to-refresh resets page and reloads the first library page, while load-more advances
        // page and appends. Both indicators are stopped at once, before the request returns.
        mRecyclerView01.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mRecyclerView01.refreshComplete();
                page = 0;
                getLiabrary(true);
            }

            @Override
            public void onLoadMore() {
                mRecyclerView01.loadMoreComplete();
                page++;
                getLiabrary(false);
            }
        });
        mOrderPopWindSourcOneAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mText03.setText(mLibrary.get(position).getUser_name());
                // The library entry's user id, cast to int, becomes supply_id, and its user name
                // becomes the label.
                supply_id =(int) mLibrary.get(position).getUser_id();
                popupWindow.dismiss();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        LinearLayoutManager mLinearLayoutManager1 = new LinearLayoutManager(this);
        mLinearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView02.setLayoutManager(mLinearLayoutManager1);
        mRecyclerView02.setFocusable(false);
        mOrderPopWindSourcTwoAdapter = new OrderPopWindSourcTwoAdapter(this, mOrderAddSale);
        mRecyclerView02.setAdapter(mOrderPopWindSourcTwoAdapter);
        mOrderPopWindSourcTwoAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mText03.setText(mOrderAddSale.get(position).getPoint_name());
                // The sales point's id, cast to int, becomes supply_id.
                supply_id =(int) mOrderAddSale.get(position).getId();
                popupWindow.dismiss();

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        LinearLayoutManager mLinearLayoutManager2 = new LinearLayoutManager(this);
        mLinearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView03.setLayoutManager(mLinearLayoutManager2);
        mRecyclerView03.setFocusable(false);
        mOrderPopWindSourcThreeAdapter = new OrderPopWindSourcThreeAdapter(this, mSubPointTypeBeen);
        mRecyclerView03.setAdapter(mOrderPopWindSourcThreeAdapter);
        // Sub-points use the same refresh and load-more scheme, paged through page1.
        mRecyclerView03.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mRecyclerView03.refreshComplete();
                page1 = 0;
                getSubPointType(true);
            }

            @Override
            public void onLoadMore() {
                mRecyclerView03.loadMoreComplete();
                page1++;
                getSubPointType(false);
            }
        });
        mOrderPopWindSourcThreeAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mText03.setText(mSubPointTypeBeen.get(position).getPoint_name());
                supply_id = mSubPointTypeBeen.get(position).getId();
                popupWindow.dismiss();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // All three sections start collapsed on each opening, whatever the toggle counters hold.
        mLinearLayout01.setVisibility(View.GONE);
        mLinearLayout02.setVisibility(View.GONE);
        mLinearLayout03.setVisibility(View.GONE);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Pages through library users 50 at a time: page 0 asks from offset 0 and page 2 from offset
     * 100. A refresh, or a null list, replaces mLibrary; otherwise the new page is appended.
     */
    private void getLiabrary(final boolean isRefresh) {
        Map<String, Object> vs = new HashMap<>();
        vs.put("page_start", page * 50);
        vs.put("page_size", 50);
        RetrofitService.getLibrary(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<Library>>() {
            @Override
            public void call(BaseModel<Library> libraryBaseModel) {
                if (libraryBaseModel.getCode() == 1) {
                    if (isRefresh || mLibrary == null) {
                        mLibrary = libraryBaseModel.getData();
                    } else {
                        mLibrary.addAll(libraryBaseModel.getData());
                    }
                } else {
                    // A failed load-more steps page back, so the next attempt asks for the same
                    // page again. A failed refresh leaves page unchanged.
                    if (!isRefresh && page > 0) page--;
                    ToastUtil.show(libraryBaseModel.getMsg());
                }

            }

            @Override
            public void onError(String errorMessage, int errorCode) {
                if (!isRefresh && page > 0) page--;

            }

            @Override
            public void finished() {

            }
        }, true));


    }

    /**
     * Loads the sales points for the main organisation from SharedPreferencesUtil into
     * mOrderAddSale. A non-success code is ignored and no message is shown.
     */
    private void getSale() {
        RetrofitService.getSale(SharedPreferencesUtil.getMainOrg()).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<OrderAddSale>>() {
            @Override
            public void call(BaseModel<OrderAddSale> orderAddSaleBaseModel) {
                if (orderAddSaleBaseModel.getCode() == 1) {
                    mOrderAddSale = orderAddSaleBaseModel.getData();
                }
            }

            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }
        }));
    }

    /**
     * Uses the same paging scheme as getLiabrary, with pages of 100 and an empty keyword: page1 3
     * asks from offset 300.
     */
    private void getSubPointType(final boolean isRefresh) {
        Map<String, Object> vs = new HashMap<>();
        vs.put("page_start", page1 * 100);
        vs.put("page_size", 100);
        vs.put("keyword", "");
        RetrofitService.getSubPointType(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<SubPointTypeBeen>>() {
            @Override
            public void call(BaseModel<SubPointTypeBeen> subPointTypeBeenBaseModel) {
                if (subPointTypeBeenBaseModel.getCode() == 1) {
                    if (isRefresh || mSubPointTypeBeen == null) {
                        mSubPointTypeBeen = subPointTypeBeenBaseModel.getData();
                    } else {
                        mSubPointTypeBeen.addAll(subPointTypeBeenBaseModel.getData());
                    }

                } else {
                    if (!isRefresh && page1 > 0) page1--;
                    ToastUtil.show(subPointTypeBeenBaseModel.getMsg());
                }

            }

            @Override
            public void onError(String errorMessage, int errorCode) {
                if (!isRefresh && page1 > 0) page1--;

            }

            @Override
            public void finished() {

            }
        }, true));

    }

    /**
     * Address picker. It requests the addresses first and then builds the adapter with no data;
     * the response handler fills the adapter through setOrderDeliverys once it exists. Picking an
     * address sets point_contract_id, receiving_address and the summary label.
     */
    private void showDeliveryPopueWindow() {
        View popView = View.inflate(this, R.layout.pop_wind_delivery_order, null);
        LinearLayout mLinearLayoutImage = (LinearLayout) popView.findViewById(R.id.pop_wind_order_linear01);
        RecyclerView mRecyclerView02 = (RecyclerView) popView.findViewById(R.id.pop_wind_order_rv);
        LinearLayout mLinearLayout = (LinearLayout) popView.findViewById(R.id.pop_wind_order_linear02);
        int weight = this.getResources().getDisplayMetrics().widthPixels;
        int height = this.getResources().getDisplayMetrics().heightPixels * 4 / 7;
        final PopupWindow popupWindow = new PopupWindow(popView, weight, height);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        bindAdressData();
        mLinearLayoutImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView02.setLayoutManager(mLinearLayoutManager);
        mNewAddOrderReceiptAdapter = new NewAddOrderReceiptAdapter(this, null, point_id);
        mRecyclerView02.setAdapter(mNewAddOrderReceiptAdapter);
        mNewAddOrderReceiptAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                point_contract_id = mNewAddOrderAdress.get(position).getId();
                receiving_address = mNewAddOrderAdress.get(position).getContract_address();
                // The label shows the contact's name, phone and address joined by commas.
                mText04.setText(mNewAddOrderAdress.get(position).getContract_user_name() + "," + mNewAddOrderAdress.get(position).getContract_phone() + "," + mNewAddOrderAdress.get(position).getContract_address());
                popupWindow.dismiss();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // The add button opens OrderNewReceiptInformationActivity with type 1 and point_id. When
        // this screen becomes visible again, onStart reloads the addresses.
        mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewAddOrderActivity.this, OrderNewReceiptInformationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putLong("point_id", point_id);
                intent.putExtras(bundle);
                startActivity(intent);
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
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Addresses are reloaded each time the screen starts, including on return from the address
     * editor. A main address found there overwrites whichever address was picked before.
     */
    @Override
    protected void onStart() {
        super.onStart();
        bindAdressData();
    }

    /**
     * Fetches the point's contacts into mNewAddOrderAdress. Each entry with is_main 1 sets the
     * label, point_contract_id and receiving_address, so with several such entries the last one
     * wins. With none, the earlier selection stays.
     */
    private void bindAdressData() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("point_id", point_id);
        RetrofitService.getPointContactByPointId(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<NewAddOrderAdress>>() {
            @Override
            public void call(BaseModel<NewAddOrderAdress> newAddOrderAdressBaseModel) {
                if (newAddOrderAdressBaseModel.getCode() == 1) {
                    mNewAddOrderAdress = newAddOrderAdressBaseModel.getData();
                    for (NewAddOrderAdress adress : mNewAddOrderAdress) {
                        if (adress.getIs_main() == 1) {
                            mText04.setText(adress.getContract_user_name() + "," + adress.getContract_phone() + "," + adress.getContract_address());
                            point_contract_id = adress.getId();
                            receiving_address = adress.getContract_address();
                        }
                        // The receipt adapter exists only after the address popup has been opened.
                        // Before that, only the fields above are updated.
                        if (mNewAddOrderReceiptAdapter != null) {
                            mNewAddOrderReceiptAdapter.setOrderDeliverys(null);
                            mNewAddOrderReceiptAdapter.setOrderDeliverys(mNewAddOrderAdress);
                        }

                    }
                } else {
                    ToastUtil.show(newAddOrderAdressBaseModel.getMsg());
                }
            }

            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }
        }));
    }


}
