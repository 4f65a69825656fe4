/*
 * Builds and submits an order for one point: a new order made from the point's contract groups, a
 * return linked to an earlier order, or a return without a link; with intent value modify 1 it
 * reopens a saved order for editing instead. onCreate reads the point from the intent, then either
 * fills the mode spinner (new entry) or loads the saved order through bindModifyDatas. For new
 * orders, bindData and then bindTerminal load contract groups into mNewAddQuery, shown as a tab
 * strip, and the selected tab's contract items become the rows in mNewAddOrder. Quantities are
 * edited in the showModifyNum popup, which writes to the row and, for new orders, to the tab's
 * contract item as well. The fields type, modify, modfy_type and product_type are shared across
 * the handlers and decide which checks run. commitDatas turns this state into a parameter map for
 * RetrofitService.subOrder and, on success, posts OrderReStartEvent and closes the screen.
 */
package com.privovik.sts.function.order_pilot;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.privovik.sts.function.order.show.OrderItemModel;
import com.privovik.sts.function.order_new.been.NewAddOrderAdress;
import com.privovik.sts.function.order_new.been.NewAddOrderBeen;
import com.privovik.sts.function.order_new.been.OrderReStartEvent;
import com.privovik.sts.function.order_new.been.OrdreNewDetailBeen;
import com.privovik.sts.function.order_pilot.adapter.NewAddOrderActivitySelcetAdapter;
import com.privovik.sts.function.order_pilot.adapter.NewAddOrderAdapter;
import com.privovik.sts.function.order_pilot.adapter.NewAddOrderReceiptAdapter;
import com.privovik.sts.function.order_pilot.adapter.ShopPayAdapter;
import com.privovik.sts.function.order_pilot.been.NewAddOrderBeens;
import com.privovik.sts.function.order_pilot.been.NewAddQuery;
import com.privovik.sts.function.order_pilot.been.ProductModels;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.TimeUtil;
import com.privovik.sts.utils.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Function :订单
 */

public class NewAddOrderActivity extends BaseActivity {

    public static final int STATE_BREAK_DOWN = 1;
    public static final int STATE_BUSINESS_TRIP = 3;
    public static final int STATE_OVER_TIME = 2;

    /**
     * Toolbar heading; hidden for new entry in onCreate, and set by initModifyToolbar to the
     * heading of the edit mode when an order is reopened.
     */
    @InjectView(R.id.a_cost_sp_text)
    TextView mTitle;//控件标题
    @InjectView(R.id.toolbar_title_image)
    ImageView mImage;//返回
    @InjectView(R.id.tv01)
    TextView mTv01;//选择商品
    @InjectView(R.id.tv02)
    TextView mTv02;
    /**
     * Payment label, filled from the "sale_type" dictionary when a saved order or a linked order
     * is loaded.
     */
    @InjectView(R.id.activity_new_add_order_pay)
    TextView mPay;//支付方式
    /**
     * Vertical list of order rows, backed by mNewAddOrderAdapter over mNewAddOrder.
     */
    @InjectView(R.id.activity_new_add_order_rv)
    RecyclerView mRecyclerView;//添加订单展示列表
    /**
     * Horizontal strip of contract tabs backed by mNewAddQuery; hidden when editing and for linked
     * returns.
     */
    @InjectView(R.id.activity_new_add_order_select)
    RecyclerView mRecyclerViewSelct;//公司烟
    @InjectView(R.id.activity_new_add_order_linear01)
    LinearLayout mLinear01;//选择商品添加布局
    @InjectView(R.id.activity_new_add_order_linear02)
    LinearLayout mLinear02;//第二个总布局
    /**
     * Shown instead of mLinear01 while there are fewer than 3 rows after a product result; both
     * rows open OrderAddProductActivity when clicked.
     */
    @InjectView(R.id.activity_new_add_order_linear_list)
    LinearLayout mLinearList;//选择商品添加布局3个以上
    @InjectView(R.id.activity_new_add_order_linear05)
    LinearLayout mLinear05;//发货来源（经销商）
    @InjectView(R.id.activity_new_add_order_linear05_pay)
    LinearLayout mLinear05_pay;//支付方式选择
    @InjectView(R.id.activity_new_add_order_linear06)
    LinearLayout mLinear06;//关联订单
    @InjectView(R.id.activity_new_add_order_linear07)
    LinearLayout mLinear07;//提货时间
    @InjectView(R.id.activity_new_add_order_linear09)
    LinearLayout mLinearPay;
    @InjectView(R.id.activity_new_add_order)
    LinearLayout mLinear;//总布局
    @InjectView(R.id.activity_new_add_order_text07)
    TextView mOrderPickTime;//提货时间
    /**
     * Order total; tab switching and the quantity popup write the raw double, while product
     * results and loaded orders write a "#,##0.00" figure after a currency sign.
     */
    @InjectView(R.id.activity_new_add_order_count)
    TextView mText05;//订单总价
    /**
     * Shows the order-type prompt or choice for the tab (from its sup value), or the source name
     * when a saved or linked order is loaded.
     */
    @InjectView(R.id.activity_new_add_order_text03)
    TextView mText03;//订单类型
    @InjectView(R.id.activity_new_add_order_text03_pay)
    TextView mText03_pay;//支付方式
    @InjectView(R.id.activity_new_add_order_text04)
    TextView mText04;//收货地址
    @InjectView(R.id.activity_new_add_order_pick_time)
    TextView mText07;//商户名称
    @InjectView(R.id.activity_new_add_order_Title)
    TextView mOrderTitle;//订单标题
    @InjectView(R.id.activity_new_add_order_linear08)
    LinearLayout mLinear08;//关联订单内容
    @InjectView(R.id.activity_new_add_order_suorce)
    TextView mSuorce;//发货源
    @InjectView(R.id.activity_new_add_order_memo)
    EditText mEditText;//备注
    /**
     * Mode spinner filled by initToolbar with codes 1 and 2; hidden when editing.
     */
    @InjectView(2131690501)
    Spinner mSp;

    /**
     * Adapter for the row list; each refresh passes null and then mNewAddOrder again.
     */
    private NewAddOrderAdapter mNewAddOrderAdapter;//添加产品
    private NewAddOrderReceiptAdapter mNewAddOrderReceiptAdapter;//收货信息
    private ShopPayAdapter mShopPayAdapter;//支付方式
    private NewAddOrderActivitySelcetAdapter mNewAddOrderActivitySelcetAdapter;//公司
    /**
     * Code of the spinner item last selected; set to 1 before the spinner is filled, then read
     * back from each selection.
     */
    private int state = 0;//提交订单类型  0初始   1新增   2退货
    /**
     * Rows on screen; positions from row clicks index this list and, for new orders, the same
     * index in the selected tab's contract list.
     */
    private ArrayList<NewAddOrderBeen> mNewAddOrder = new ArrayList<>();//提交的商品
    private ArrayList<NewAddOrderBeens> mNewAddRelative = new ArrayList<>();//关联产品
    /**
     * Decides which branch commitDatas and the popups take; set by the spinner for new entry and
     * by initModifyToolbar when editing.
     */
    private int type = 1;//订单类型 1新增订单，2无关联退货，3关联退货
    /**
     * day, month and year hold the last chosen pick date; month is 1-based here, so the date
     * dialog is given month - 1.
     */
    private int day;
    private int month;
    private int year;
    /**
     * Intent value; in edit mode it is first used to fetch the saved order and is then replaced by
     * that order's own point id.
     */
    private long point_id;
    /**
     * Keeps the intent's point_id, which commitDatas sends as "id" when an order is edited.
     */
    private long modify_point_id;
    /**
     * 1 means a saved order is being edited; read from the intent with 0 as the default.
     */
    private int modify;
    /**
     * time holds the last accepted pick date text; times holds the date just picked before it is
     * checked.
     */
    private String time, times;
    /**
     * Index of the selected tab in mNewAddQuery; showModifyNum forces it to 0 for linked returns.
     */
    private int product_type = 0;
    /**
     * Last order type picked in showWindow; commitDatas reads the copy stored on each tab rather
     * than this field.
     */
    public int sup;
    private ArrayList<OrdreNewDetailBeen.ItemsBean> itemsBeans;
    /**
     * Set to 1 by initModifyToolbar for saved order types 1, 7 and 10; then rows are edited
     * directly and commit builds items from mNewAddOrder.
     */
    private int modfy_type;//修改的标示
    private String org_name;//商店名称
    private String point_name;
    /**
     * order_type of the loaded order, which initModifyToolbar maps to a screen mode.
     */
    private int order_types;//商品的类型
    /**
     * Null or not, this decides between the unlinked and linked return modes for saved order type
     * 4.
     */
    private Object related_order_id;//是否为关联商品
    private int point_type;
    /**
     * Order id returned with result code 10; sent as related_order_id for linked returns.
     */
    private int yes_id;//关联订单的id。
    private String point_code;
    /**
     * Number of tabs of agreement type 1 or 2 kept by bindData; used to recognise the tab that
     * bindTerminal appends after them.
     */
    private int product_size;//合同的数量
    /**
     * Last chosen payment code; -1 until a choice is made or a saved order supplies one.
     */
    private int sale_type = -1;//支付方式
    /**
     * Recomputed before each use as the sum of price × (product_num + money_num + no_num) over the
     * rows; for price 12.5, product_num 4, money_num 0 and no_num 1 a row adds 62.5.
     */
    private double count_price = 0;//订单的总价
    /**
     * Item list sent as "items"; cleared and rebuilt on every commit.
     */
    ArrayList<ProductModels> mModel = new ArrayList<>();//新增订单集合
    /**
     * Items of the linked order; for a new linked return the first item's supply type and id are
     * sent.
     */
    private ArrayList<OrderItemModel.ItemsBean> mItemsBean = new ArrayList<>();//关联订单的数据
    /**
     * Contract tabs; each holds its contract item list, sup, sale_type, sale name and memo, and a
     * new order's commit reads quantities from here rather than from the rows.
     */
    private ArrayList<NewAddQuery> mNewAddQuery = new ArrayList<>();//合同分类
    /**
     * list and list2 hold the supply names of the edited item's sub-items, split by point_type 1
     * versus others; both are cleared each time the quantity popup opens.
     */
    private List<String> list = new ArrayList<>();//发货快递
    private List<String> list2 = new ArrayList<>();//发货快镖
    /**
     * Copy of point_type passed to OrderAddProductActivity for unlinked returns.
     */
    private int no_point_type;//没有关联退货的时候的PointType
    /**
     * Agreement type of the loaded order; value 1 turns on the stock checks for edited orders.
     */
    private int agreement_type;

    /**
     * Maximum digits after the decimal point kept by the quantity watchers.
     */
    private int digits = 2;//价格小数位数

    /**
     * Supply id to send; 0 means none chosen and is reset to 0 whenever the spinner changes mode.
     */
    private int supply_id;  //发货供应商id
    /**
     * Supply type; commit writes "supply_type" only for 0, 1 or 4, so the starting value 5 sends
     * none.
     */
    private int mSourcId = 5;//发货源

    //收货地址
    private ArrayList<NewAddOrderAdress> mNewAddOrderAdress = new ArrayList<>();

    /**
     * Reads the point from the intent, sets today as the pick date, wires the tab strip and row
     * list, then fills the spinner for new entry or loads the saved order, and finally limits the
     * memo length.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_add_order_pilot);
        //绑定控件
        ButterKnife.inject(this);
        //设置状态栏颜色
        App.setStatusBarColor(this, Color.parseColor("#222b2f"));

        mNewAddOrder = new ArrayList<>();
        //获取传递过来的值
        Bundle bundle = getIntent().getExtras();
        // Requires the launching intent to carry extras, since the bundle is used without a null
        // check.
        point_id = bundle.getLong("point_id");
        point_name = bundle.getString("point_name");
        point_type = bundle.getInt("point_type");
        modify_point_id = point_id;
        modify = bundle.getInt("modify", 0);
        org_name = bundle.getString("org_name", "");
        point_code = bundle.getString("point_code");
        // Both branches show point_name; the else concatenates it with an empty string, which
        // turns a null name into the text "null".
        if (!TextUtils.isEmpty(point_code)) {
            mOrderTitle.setText(point_name);
        } else {
            mOrderTitle.setText("" + point_name);
        }
        mText07.setText(org_name);

        //获取当前日期
        Calendar c = Calendar.getInstance();
        // Month and day below 10 get a leading zero: month 3 gives "03" and day 7 gives "07",
        // while month 11 stays "11".
        day = c.get(Calendar.DAY_OF_MONTH);
        month = c.get(Calendar.MONTH) + 1;
        year = c.get(Calendar.YEAR);
        time = year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day);

        mOrderPickTime.setText("" + time);

        //判断是否为修改,如果为修改隐藏公司烟列表
        if (modify == 1) {
            // Editing uses the saved order's items, so the contract tabs are not offered.
            mRecyclerViewSelct.setVisibility(View.GONE);
        }

        //公司烟水平线性排列
        LinearLayoutManager mLinearLayoutManager2 = new LinearLayoutManager(this);
        mLinearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewSelct.setLayoutManager(mLinearLayoutManager2);
        mNewAddOrderActivitySelcetAdapter = new NewAddOrderActivitySelcetAdapter(this, null);
        mRecyclerViewSelct.setAdapter(mNewAddOrderActivitySelcetAdapter);
        // Switching tabs marks only the clicked tab as selected, rebuilds the rows from that tab's
        // contract items, stores the memo on the tab being left, and sets the source and payment
        // rows and the type label for the new tab.
        mNewAddOrderActivitySelcetAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < mNewAddQuery.size(); i++) {
                    if (i == position) {
                        mNewAddQuery.get(position).setMtrue(true);
                    } else {
                        mNewAddQuery.get(i).setMtrue(false);
                    }
                }
                // The null-then-list pair is the refresh pattern used for every adapter in this
                // class.
                mNewAddOrderActivitySelcetAdapter.setOrderDelivery(null);
                mNewAddOrderActivitySelcetAdapter.setOrderDelivery(mNewAddQuery);
                // Rows are rebuilt from the tab's contract items, so quantities and gift counts
                // saved there by the quantity popup come back when the user returns to a tab.
                mNewAddOrder.clear();
                //循环遍历子集合
                for (NewAddQuery.PointAgreeMentItemListBean mm : mNewAddQuery.get(position).getPointAgreeMentItemList()) {
                    NewAddOrderBeen data = new NewAddOrderBeen();
                    data.setProduct_id(mm.getProduct_id());
                    data.setPrice(mm.getPrice());
                    data.setProduct_name(mm.getProduct_name());
                    data.setContract_id(mm.getId());
                    data.setUnit(mm.getUnit());
                    data.setProduct_num(mm.getProduct_nun());
                    data.setGive_num(mm.getGive_num());
                    data.setSupply_name(mm.getSupply_name());
                    if (mm.getAttachments() != null && mm.getAttachments().size() != 0) {
                        data.setAttachments(mm.getAttachments().get(0));
                    }
                    data.setSale_type(mNewAddQuery.get(position).getSale_type());
                    data.setSup(mNewAddQuery.get(position).getSup());
                    data.setStock_num(mm.getStock_num());
                    mNewAddOrder.add(data);
                }

                //给每条根据标签添加备注
                if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                    mNewAddQuery.get(product_type).setMemo(mEditText.getText().toString());
                }

                // Agreement type 4 hides both source and payment rows. Otherwise the first item's
                // agreement type decides the layout; a tab whose rows were all removed takes the
                // company-product layout.
                if (mNewAddQuery.get(position).getAgreement_type() == 4) {
                    //关联退货
                    mLinear05.setVisibility(View.GONE);
                    mLinear05_pay.setVisibility(View.GONE);
                } else {
                    //判断是否为提货
                    if (mNewAddOrder.size() != 0 && mNewAddQuery.get(position).getPointAgreeMentItemList().get(0).getAgreement_type() == 1) {
                        //由经销商发货
                        mLinear05.setVisibility(View.VISIBLE);
                        mLinear05_pay.setVisibility(View.GONE);
                        for (NewAddOrderBeen mm : mNewAddOrder) {
                            mm.setIsyou(true);
                        }
                    } else if (mNewAddOrder.size() != 0 && mNewAddQuery.get(position).getPointAgreeMentItemList().get(0).getAgreement_type() == 0) {
                        //经分销
                        mLinear05.setVisibility(View.GONE);
                        mLinear05_pay.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(mNewAddQuery.get(position).getSale_name())) {
                            mText03_pay.setText(mNewAddQuery.get(position).getSale_name());
                        } else {
                            mText03_pay.setText("请选择支付方式");
                        }
                    } else {
                        //公司产品
                        for (NewAddOrderBeen mm : mNewAddOrder) {
                            mm.setIsyou(true);
                        }
                        mLinear05.setVisibility(View.VISIBLE);
                        if (mNewAddQuery.get(position).getSup() == 1) {
                            //代管仓
                            mLinear05_pay.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(mNewAddQuery.get(position).getSale_name())) {
                                mText03_pay.setText(mNewAddQuery.get(position).getSale_name());
                            } else {
                                mText03_pay.setText("请选择支付方式");
                            }
                        } else {
                            //提货订单
                            mLinear05_pay.setVisibility(View.GONE);
                        }
                    }
                }

                //默认类型
                if (mNewAddQuery.get(position).getSup() == 0) {
                    mText03.setText("请选择发货类型");
                } else if (mNewAddQuery.get(position).getSup() == 2) {
                    mText03.setText("提货订单");
                } else if (mNewAddQuery.get(position).getSup() == 1) {
                    mText03.setText("代管仓订单");
                }

                // This total counts only price × product_num and is shown without formatting, so
                // 62.5 appears as "62.5".
                double money = 0;
                for (NewAddOrderBeen mm : mNewAddOrder) {
                    money += mm.getPrice() * mm.getProduct_num();
                }
                mText05.setText("" + money);
                mNewAddOrderAdapter.setOrderDelivery(null);
                mNewAddOrderAdapter.setOrderDelivery(mNewAddOrder);
                // Updated only after the memo was saved to the old tab; the memo field then shows
                // the new tab's memo.
                product_type = position;
                mEditText.setText(mNewAddQuery.get(position).getMemo());

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        //线性垂直排列
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mNewAddOrderAdapter = new NewAddOrderAdapter(this, null);
        mRecyclerView.setAdapter(mNewAddOrderAdapter);
        // A row click opens the quantity popup unless the row's tag blocks it or a new order's tab
        // still needs an order type.
        mNewAddOrderAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tags 2 and 4 ignore the click; tag 3 marks a gift row and only shows a notice.
                if (mNewAddOrder.get(position).getTag() == 2 || mNewAddOrder.get(position).getTag() == 4) {

                } else if (mNewAddOrder.get(position).getTag() == 3) {
                    ToastUtil.show("买赠物品不能修改");
                } else if (modfy_type == 1) {
                    showModifyNum(position);
                } else if (type == 1) {
                    if (modfy_type != 1) {
                        // Matches the tab appended by bindTerminal: if bindData kept 2 tabs,
                        // product_size is 2, the appended tab makes the size 3, and selecting
                        // index 2 gives 2 == 3 - 1 and 2 + 1 == 3.
                        if (product_type == mNewAddQuery.size() - 1 && product_size + 1 == mNewAddQuery.size()) {
                            showModifyNum(position);
                        } else if (mNewAddQuery.get(product_type).getAgreement_type() == 4 || mNewAddQuery.get(product_type).getAgreement_type() == 0) {
                            //关联退货和经分销
                            showModifyNum(position);
                        } else {
                            // Other tabs need an order type (sup 1 or 2) from showWindow before
                            // quantities can be entered.
                            if (mNewAddQuery.get(product_type).getSup() == 0) {
                                ToastUtil.show("请先选择订单类型");
                            } else {
                                showModifyNum(position);
                            }
                        }
                    } else {
                        showModifyNum(position);
                    }
                } else {
                    showModifyNum(position);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // For a new order the tab's contract item is removed with the row, because commit
                // reads quantities from the contract items.
                mNewAddOrder.remove(position);
                if (type == 1 && modify != 1 && modfy_type != 1) {
                    // The two lists are kept in step because showModifyNum reads the contract item
                    // at the same position as the row.
                    mNewAddQuery.get(product_type).getPointAgreeMentItemList().remove(position);
                }
                mNewAddOrderAdapter.setOrderDelivery(null);
                mNewAddOrderAdapter.setOrderDelivery(mNewAddOrder);
            }
        });
        //判断是否为修改
        if (modify != 1) {
            initToolbar();
            mTitle.setVisibility(View.GONE);
        } else {
            mSp.setVisibility(View.GONE);
            bindModifyDatas();
        }
        //备注输入变化监听
        mEditText.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;//监听前的文本
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                temp = charSequence;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                selectionStart = mEditText.getSelectionStart();
                selectionEnd = mEditText.getSelectionEnd();
                // When the memo exceeds 20 characters, the character before the cursor is removed.
                if (temp.length() > 20) {
                    ToastUtil.show("备注最多输入20个字");
                    editable.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    // setText fires this watcher again. It stops because the length is then no
                    // longer above 20.
                    mEditText.setText(editable);
                    mEditText.setSelection(tempSelection);//设置光标在最后
                }
            }
        });


    }

    /**
     * initToolbar()
     * Function : 初始化业务类型
     */
    private void initToolbar() {
        // Fills the mode spinner and handles its selections; each change clears the rows, resets
        // the supply choice and sets type and the visible sections.
        ArrayList<DictionaryItem> point_types = new ArrayList<>();
        point_types.add(new DictionaryItem(1, "\t\t新增订单 \t\t\t"));
        point_types.add(new DictionaryItem(2, "\t\t关联退货 \t\t\t"));
        TitleSpinnerAdapter adapter = new TitleSpinnerAdapter<>(this, point_types);
        mSp.setAdapter(adapter);
        // Spinner reports its initial selection to the listener once laid out, so case 1 runs and
        // loads the contracts when the screen opens.
        state = 1;
        mSp.setSelection(0);
        mSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Codes come from the DictionaryItem entries above.
                state = ((DictionaryItem) mSp.getSelectedItem()).getCode();
                switch (state) {
                    case 1:
                        // Code 1 is a new order: type 1, the tab strip shown, and contracts
                        // reloaded through bindData.
                        type = 1;
                        mRecyclerViewSelct.setVisibility(View.VISIBLE);
                        // Removing the list from itself empties it while the adapter keeps the
                        // same list instance.
                        mNewAddOrder.removeAll(mNewAddOrder);
                        mNewAddOrderAdapter.setOrderDelivery(null);
                        mNewAddOrderAdapter.setOrderDelivery(mNewAddOrder);
                        supply_id = 0;  //发货供应商id
                        mSourcId = 5;//发货源
                        mTitle.setText("新增订单");
                        mText03.setText("请选择订单类型");
                        bindData();
                        mLinear05.setVisibility(View.VISIBLE);
                        mLinear07.setVisibility(View.GONE);
                        mLinear01.setVisibility(View.VISIBLE);
                        mLinearList.setVisibility(View.GONE);
                        // type was just set to 1, so this block runs and the add-product rows and
                        // source row end up hidden.
                        if (type == 1) {
                            //新增
                            mLinear01.setVisibility(View.GONE);
                            mLinearList.setVisibility(View.GONE);

                            mLinear05.setVisibility(View.GONE);
                        }

                        mLinear.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        // Code 2 is a linked return: type 3, and the order picker opens with
                        // request code 4; its result code 10 brings back the chosen order.
                        type = 3;
                        supply_id = 0;  //发货供应商id
                        mSourcId = 5;//发货源
                        mRecyclerViewSelct.setVisibility(View.GONE);
                        mText03.setText("请选择订单类型");
                        mLinear01.setVisibility(View.GONE);
                        mLinearList.setVisibility(View.GONE);
                        mNewAddOrder.removeAll(mNewAddOrder);
                        mNewAddOrderAdapter.setOrderDelivery(null);
                        mNewAddOrderAdapter.setOrderDelivery(mNewAddOrder);
                        mLinear07.setVisibility(View.GONE);
                        Intent intent = new Intent(NewAddOrderActivity.this, OrderListActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", type);
                        // point_id is narrowed to int for the picker.
                        bundle.putInt("point_id", (int) point_id);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 4);
                        break;
                    case 3:
                        // Code 3 is an unlinked return: type 2, with the add-product row shown so
                        // products can be picked one by one.
                        mNewAddOrder.removeAll(mNewAddOrder);
                        mNewAddOrderAdapter.setOrderDelivery(null);
                        mNewAddOrderAdapter.setOrderDelivery(mNewAddOrder);
                        type = 2;
                        mRecyclerViewSelct.setVisibility(View.GONE);
                        supply_id = 0;  //发货供应商id
                        mSourcId = 5;//发货源
                        mText03.setText("请选择订单类型");
                        mLinear05.setVisibility(View.VISIBLE);
                        mLinear07.setVisibility(View.GONE);
                        // The unlinked return picks products with the point's own type.
                        no_point_type = point_type;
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
     * initModifyToolbar
     * Function  修改订单initToolBar
     */

    private void initModifyToolbar() {

        // Maps the loaded order_type to a screen mode: 1, 7 and 10 edit a new order (type 1,
        // modfy_type 1), 4 edits a return (type 2 without a related order, 3 with one), and 8
        // edits a linked return (type 3); other values keep type at its starting value 1.
        if (order_types == 1) {
            //新增修改
            mTitle.setText("修改订单");
            type = 1;
            modfy_type = 1;
            mLinear01.setVisibility(View.GONE);
        } else if (order_types == 4) {
            // A type 4 order with no related order is edited as an unlinked return, so products
            // can still be added.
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
        } else if (order_types == 7) {
            //新增修改
            mTitle.setText("修改新增订单");
            type = 1;
            modfy_type = 1;
            mLinear01.setVisibility(View.GONE);
        } else if (order_types == 8) {
            mTitle.setText("修改关联退货");
            mLinear07.setVisibility(View.GONE);
            mLinear01.setVisibility(View.GONE);

            mLinearList.setVisibility(View.GONE);
            mLinearPay.setVisibility(View.GONE);
            type = 3;

        } else if (order_types == 10) {
            mTitle.setText("修改订单");

            modfy_type = 1;
            type = 1;
            mLinear01.setVisibility(View.GONE);
            mLinear05_pay.setVisibility(View.GONE);
            mLinear08.setVisibility(View.GONE);
        }

        //屏蔽商品添加显示行
        mLinearList.setVisibility(View.GONE);
    }


    /**
     * Handles the toolbar back arrow, both add-product rows, the order-type, address, pick-date
     * and payment pickers, and the submit button.
     */
    @OnClick(value = {R.id.toolbar_title_image,
                    R.id.activity_new_add_order_linear_list, R.id.activity_new_add_order_linear01,
                    R.id.activity_new_add_order_image03, R.id.activity_new_add_order_image04, R.id.activity_new_add_order_commit,
                    R.id.activity_new_add_order_image03pay,
                    R.id.activity_new_add_order_image07

    }

    )
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_title_image:
                finish();
                break;
            case R.id.activity_new_add_order_linear_list:
                // Both add-product rows do the same thing; only type 1 and type 2 open the product
                // picker, which returns result code 1.
                if (type == 1) {
                    //新增
                    Intent intent = new Intent(NewAddOrderActivity.this, OrderAddProductActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("point_type", point_type);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);
                } else if (type == 2) {
                    //单独的关联退货
                    Intent intent = new Intent(this, OrderAddProductActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("point_type", no_point_type);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.activity_new_add_order_linear01:
                if (type == 1) {
                    //新增
                    Intent intent = new Intent(NewAddOrderActivity.this, OrderAddProductActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("point_type", point_type);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);
                } else if (type == 2) {
                    //单独的关联退货
                    Intent intent = new Intent(this, OrderAddProductActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("point_type", no_point_type);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.activity_new_add_order_image03:
                showWindow();//选择订单类型
                break;
            case R.id.activity_new_add_order_image04:
                showDeliveryPopueWindow();
                break;
            case R.id.activity_new_add_order_image07:
                //选择开始时间
                new DatePickerDialog(NewAddOrderActivity.this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int pickedYear, int monthOfYear, int dayOfMonth) {
                        // The dialog's month is 0-based, so 1 is added before formatting, matching
                        // the formatting in onCreate.
                        year = pickedYear;
                        month = monthOfYear + 1;
                        day = dayOfMonth;
                        times = year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day);
                        // When TimeUtil.compareToDay accepts the picked date it becomes the new
                        // time; otherwise the label goes back to the last accepted date.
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
            case R.id.activity_new_add_order_commit:
                //提交订单
                commitDatas();
                break;
            case R.id.activity_new_add_order_image03pay:
                //支付方式
                showPayWindow();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //新增成功后添加数据进列表
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code, not the request code: 1 adds a picked product, 2 updates a
        // row's quantities, and 10 loads a chosen related order.
        switch (resultCode) {
            case 1://新增

                // A picked product starts with the four trailing constructor arguments set to 0.
                Bundle bundle = data.getExtras();
                mNewAddOrder.add(new NewAddOrderBeen(bundle.getString("product_name"),
                        bundle.getInt("product_id"),
                        bundle.getDouble("price"),
                        bundle.getInt("is_what"),
                        bundle.getInt("unit"),
                        0, 0, 0, 0));
                mNewAddOrderAdapter.setOrderDelivery(null);
                mNewAddOrderAdapter.setOrderDelivery(mNewAddOrder);

                //不论是否为退货，都进行判断
                if (type == 1) {
                    // The add row moves with the row count: after the 2nd row the short row stays,
                    // and from the 3rd row on mLinear01 is shown instead.
                    if (mNewAddOrder.size() < 3) {
                        mLinearList.setVisibility(View.VISIBLE);
                        mLinear02.setVisibility(View.VISIBLE);
                        mLinear01.setVisibility(View.GONE);
                    } else {
                        mLinear02.setVisibility(View.VISIBLE);
                        mLinear01.setVisibility(View.VISIBLE);
                        mLinearList.setVisibility(View.GONE);
                    }
                } else if (type == 2) {
                    if (mNewAddOrder.size() < 3) {
                        mLinearList.setVisibility(View.VISIBLE);
                        mLinear02.setVisibility(View.VISIBLE);
                        mLinear01.setVisibility(View.GONE);
                    } else {
                        mLinear02.setVisibility(View.VISIBLE);
                        mLinear01.setVisibility(View.VISIBLE);
                        mLinearList.setVisibility(View.GONE);
                    }
                }


                // Example: rows of 12.5 × (4 + 0 + 1) and 3 × 2 give 62.5 + 6 = 68.5, shown as "￥
                // 68.50"; 1234.5 would show as "￥ 1,234.50".
                count_price = 0;
                for (NewAddOrderBeen ite : mNewAddOrder) {
                    count_price += ite.getPrice() * ite.getProduct_num() +
                            ite.getPrice() * ite.getMoney_num() + ite.getPrice() * ite.getNo_num();
                }

                if (mNewAddOrder.size() != 0) {
                    // Focus on the memo is allowed once at least one row exists.
                    mEditText.setFocusable(true);//获取焦点 输入
                }

                mText05.setText("￥ " + new DecimalFormat("#,##0.00").format(count_price));
                break;


            case 2://修改数量

                // Result 2 overwrites the row at "position" with the returned quantities, price
                // and gift details and marks it with tag 1.
                Bundle bundle2 = data.getExtras();

                // The returning screen must send "position"; the default -1 would make get throw.
                int posi = bundle2.getInt("position", -1);
                mNewAddOrder.get(posi).setGive_product_name(bundle2.getString("give_product_name", ""));
                mNewAddOrder.get(posi).setGive_product_id(bundle2.getInt("give_product_id"));
                mNewAddOrder.get(posi).setGive_num(bundle2.getDouble("give_product_num", 0));
                mNewAddOrder.get(posi).setNo_num(bundle2.getInt("no_num", 0));
                mNewAddOrder.get(posi).setProduct_num(bundle2.getDouble("product_num"));
                mNewAddOrder.get(posi).setPrice(bundle2.getDouble("product_price"));
                mNewAddOrder.get(posi).setOrder_give_item_id(bundle2.getInt("order_give_item_id"));
                mNewAddOrder.get(posi).setProduct_time(bundle2.getString("product_time"));
                mNewAddOrder.get(posi).setMoney_num(bundle2.getInt("money_num", 0));
                mNewAddOrder.get(posi).setControl_pick(bundle2.getInt("control_pick"));
                mNewAddOrder.get(posi).setTag(1);//给标示符赋值

                mNewAddOrderAdapter.setOrderDelivery(null);
                mNewAddOrderAdapter.setOrderDelivery(mNewAddOrder);

                // Linked returns keep their fixed item list, so both add rows stay hidden.
                if (type != 3) {
                    //不论是否为退货，都进行判断
                    if (mNewAddOrder.size() < 3) {
                        mLinearList.setVisibility(View.VISIBLE);
                        mLinear02.setVisibility(View.VISIBLE);
                        mLinear01.setVisibility(View.GONE);
                    } else {
                        mLinear02.setVisibility(View.VISIBLE);
                        mLinear01.setVisibility(View.VISIBLE);
                        mLinearList.setVisibility(View.GONE);
                    }
                } else {
                    mLinear02.setVisibility(View.VISIBLE);
                    mLinear01.setVisibility(View.GONE);
                    mLinearList.setVisibility(View.GONE);
                }

                if (mNewAddOrder.size() != 0) {
                    mEditText.setFocusable(true);//获取焦点 输入
                }


                count_price = 0;
                for (NewAddOrderBeen ite : mNewAddOrder) {
                    count_price += ite.getPrice() * ite.getProduct_num() +
                            ite.getPrice() * ite.getMoney_num() + ite.getPrice() * ite.getNo_num();
                }

                mText05.setText("￥ " + new DecimalFormat("#,##0.00").format(count_price));
                break;
            case 10:
                // Tabs and rows are cleared first because bindYesData appends to mNewAddOrder.
                yes_id = data.getExtras().getInt("id");
                mNewAddQuery.clear();
                mNewAddOrder.clear();
                bindYesData();
                break;
        }
    }

    private void bindModifyDatas() {
        // Loads the saved order, sets the mode through initModifyToolbar, and turns each saved
        // item into a row; only the first entry of the response data is used.
        RetrofitService.getOrderDetail(point_id)
                .subscribe(RetrofitService.newSubscriber(this,
                        new ActionRequest<BaseModel<OrdreNewDetailBeen>>() {
                            @Override
                            public void onError(String errorMessage, int errorCode) {

                            }

                            @Override
                            public void finished() {

                            }

                            @Override
                            public void call(BaseModel<OrdreNewDetailBeen> baseModel) {
                                if (baseModel.getCode() == 1) {
                                    mLinear01.setVisibility(View.GONE);
                                    mLinearList.setVisibility(View.GONE);
                                    mLinear.setVisibility(View.GONE);
                                    mLinear05.setVisibility(View.GONE);
                                    mLinear05_pay.setVisibility(View.GONE);
                                    //订单的类型
                                    order_types = baseModel.getData().get(0).getOrder_type();
                                    related_order_id = baseModel.getData().get(0).getRelated_order_id();
                                    // The point type arrives as text and must parse as an int,
                                    // otherwise parseInt throws.
                                    no_point_type = point_type = Integer.parseInt(baseModel.getData().get(0).getPointType());
                                    supply_id = baseModel.getData().get(0).getSupply_id();
                                    mSourcId = baseModel.getData().get(0).getSupply_type();
                                    // The source label follows the supply type: 0 shows the
                                    // library name, 1 and 4 the supply name.
                                    if (mSourcId == 0) {
                                        mText03.setText("" + baseModel.getData().get(0).getLibrary_name());
                                    } else if (mSourcId == 1) {
                                        mText03.setText("" + baseModel.getData().get(0).getSupply_name());
                                    } else if (mSourcId == 4) {
                                        mText03.setText("" + baseModel.getData().get(0).getSupply_name());
                                    }
                                    // From here on point_id is the order's point; the intent value
                                    // stays in modify_point_id.
                                    point_id = baseModel.getData().get(0).getPoint_id();
                                    initModifyToolbar();
                                    itemsBeans = baseModel.getData().get(0).getItems();

                                    mOrderTitle.setText("" + baseModel.getData().get(0).getPointName());

                                    if (itemsBeans != null && itemsBeans.size() > 0) {
                                        for (int i = 0; i < itemsBeans.size(); i++) {
                                            // A positive promotion id replaces the product id and
                                            // picks a different constructor; a positive contract
                                            // id also carries the contract.
                                            if (itemsBeans.get(i).getProduct_promotion_id() > 0) {
                                                if (itemsBeans.get(i).getContract_id() > 0) {
                                                    mNewAddOrder.add(new NewAddOrderBeen(itemsBeans.get(i).getProductName(),
                                                            itemsBeans.get(i).getProduct_promotion_id(),
                                                            itemsBeans.get(i).getProduct_price(),
                                                            itemsBeans.get(i).getFinal_product_count(),
                                                            (int) itemsBeans.get(i).getFinal_gift_count(),
                                                            itemsBeans.get(i).getContract_id(),
                                                            2,
                                                            itemsBeans.get(i).getProductUnit(),
                                                            "0"));
                                                    //给商品图片赋值
                                                    if (itemsBeans.get(i).getAttachments() != null && itemsBeans.get(i).getAttachments().size() != 0)
                                                        mNewAddOrder.get(i).setAttachments(itemsBeans.get(i).getAttachments().get(0));
                                                    // get(i) relies on rows being added one per item
                                                    // into a list that started empty, so row i matches
                                                    // item i.
                                                    mNewAddOrder.get(i).setStock_num(itemsBeans.get(i).getStock_num());
                                                } else {
                                                    mNewAddOrder.add(new NewAddOrderBeen(itemsBeans.get(i).getProductName(),
                                                            itemsBeans.get(i).getProduct_promotion_id(),
                                                            itemsBeans.get(i).getProduct_price(),
                                                            itemsBeans.get(i).getFinal_product_count(),
                                                            (int) itemsBeans.get(i).getFinal_gift_count(),
                                                            2, 0, 0, itemsBeans.get(i).getProductUnit()));
                                                    if (itemsBeans.get(i).getAttachments() != null && itemsBeans.get(i).getAttachments().size() != 0)
                                                        mNewAddOrder.get(i).setAttachments(itemsBeans.get(i).getAttachments().get(0));
                                                    mNewAddOrder.get(i).setStock_num(itemsBeans.get(i).getStock_num());

                                                }

                                            } else {
                                                if (itemsBeans.get(i).getContract_id() > 0) {
                                                    mNewAddOrder.add(new NewAddOrderBeen(itemsBeans.get(i).getProductName(),
                                                            itemsBeans.get(i).getProduct_id(),
                                                            itemsBeans.get(i).getProduct_price(),
                                                            itemsBeans.get(i).getFinal_product_count(),
                                                            (int) itemsBeans.get(i).getFinal_gift_count(),
                                                            itemsBeans.get(i).getContract_id(),
                                                            itemsBeans.get(i).getProductUnit()));
                                                    if (itemsBeans.get(i).getAttachments() != null && itemsBeans.get(i).getAttachments().size() != 0)
                                                        mNewAddOrder.get(i).setAttachments(itemsBeans.get(i).getAttachments().get(0));
                                                    mNewAddOrder.get(i).setStock_num(itemsBeans.get(i).getStock_num());
                                                } else {
                                                    mNewAddOrder.add(new NewAddOrderBeen(itemsBeans.get(i).getProductName(),
                                                            itemsBeans.get(i).getProduct_id(),
                                                            itemsBeans.get(i).getProduct_price(),
                                                            itemsBeans.get(i).getFinal_product_count(),
                                                            (int) itemsBeans.get(i).getFinal_gift_count(),
                                                            itemsBeans.get(i).getProductUnit()));
                                                    if (itemsBeans.get(i).getAttachments() != null && itemsBeans.get(i).getAttachments().size() != 0)
                                                        mNewAddOrder.get(i).setAttachments(itemsBeans.get(i).getAttachments().get(0));
                                                    mNewAddOrder.get(i).setStock_num(itemsBeans.get(i).getStock_num());
                                                }
                                            }

                                        }
                                    }

                                    //来源
                                    mSuorce.setText(baseModel.getData().get(0).getSupply_name());
                                    //支付类型
                                    sale_type = baseModel.getData().get(0).getSale_type();
                                    // Looks up the display text for the saved payment code in the
                                    // "sale_type" dictionary.
                                    mPay.setText(App.getDictionaryItem("sale_type", baseModel.getData().get(0).getSale_type()).getValue());

                                    agreement_type = baseModel.getData().get(0).getAgreement_type();
                                    // type is already set by initModifyToolbar at this point; for
                                    // an edited new order with agreement type 1 every row gets
                                    // setIsyou(true).
                                    if (type == 1 && modify == 1 && baseModel.getData().get(0).getAgreement_type() == 1) {
                                        for (int i = 0; i < mNewAddOrder.size(); i++) {
                                            mNewAddOrder.get(i).setIsyou(true);
                                        }
                                    }

                                    if (mNewAddOrderAdapter != null) {
                                        mNewAddOrderAdapter.setOrderDelivery(null);
                                        mNewAddOrderAdapter.setOrderDelivery(mNewAddOrder);
                                    }

                                    count_price = 0;
                                    for (NewAddOrderBeen ite : mNewAddOrder) {
                                        count_price += ite.getPrice() * ite.getProduct_num() +
                                                ite.getPrice() * ite.getMoney_num() + ite.getPrice() * ite.getNo_num();
                                    }

                                    mText05.setText("￥ " + new DecimalFormat("#,##0.00").format(count_price));
                                } else {
                                    ToastUtil.show(baseModel.getMsg());
                                }
                            }
                        }, true));

    }


    //提交订单
    private void commitDatas() {
        // Builds the request map for the current type; every validation failure shows a toast and
        // returns before anything is sent.
        Map<String, Object> map = new HashMap<>();

        if (type == 1) {
            //新增
            map.put("point_id", point_id);
            map.put("is_return", 0);
            map.put("order_type", 7);
            // Editing a new order sends the recomputed amount, related_order_id -2, the order id
            // and the memo, and needs a supply id other than 0.
            if (modify == 1) {
                count_price = 0;
                for (NewAddOrderBeen ite : mNewAddOrder) {
                    count_price += ite.getPrice() * ite.getProduct_num() +
                            ite.getPrice() * ite.getMoney_num() + ite.getPrice() * ite.getNo_num();
                }
                map.put("order_amount", count_price);
                map.put("related_order_id", -2);
                map.put("id", modify_point_id);
                map.put("memo", mEditText.getText().toString());

                if (mSourcId == 1) {    //供应商的id
                    map.put("supply_type", 1);
                } else if (mSourcId == 0) {
                    map.put("supply_type", 0);   //代管仓
                } else if (mSourcId == 4) {
                    map.put("supply_type", 4);   //公司仓库
                }

                if (supply_id == 0) {
                    ToastUtil.show("请选择发货源");
                    return;
                }
                map.put("supply_id", supply_id);
            }
            //新增修改
            if (modfy_type != 1) {
                mModel.clear();

                //给标签添加备注
                if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                    mNewAddQuery.get(product_type).setMemo(mEditText.getText().toString());
                }

                // Walks every tab and every contract item; only items with a nonzero quantity
                // become order items.
                for (int i = 0; i < mNewAddQuery.size(); i++) {
                    for (int j = 0; j < mNewAddQuery.get(i).getPointAgreeMentItemList().size(); j++) {
                        if (mNewAddQuery.get(i).getPointAgreeMentItemList().get(j).getProduct_nun() != 0) {
                            ProductModels mProductModels = new ProductModels();
                            mProductModels.setPrice("" + mNewAddQuery.get(i).getPointAgreeMentItemList().get(j).getPrice());
                            mProductModels.setName(mNewAddQuery.get(i).getPointAgreeMentItemList().get(j).getProduct_name());
                            mProductModels.setNumber(mNewAddQuery.get(i).getPointAgreeMentItemList().get(j).getProduct_nun());
                            mProductModels.setSend(mNewAddQuery.get(i).getPointAgreeMentItemList().get(j).getGive_num());
                            mProductModels.setId(mNewAddQuery.get(i).getPointAgreeMentItemList().get(j).getProduct_id());
                            mProductModels.setContract_id(mNewAddQuery.get(i).getPointAgreeMentItemList().get(j).getId());
                            mProductModels.setSale(1);
                            mProductModels.setProduct(true);

                            // Agreement type 1 needs sup set: sup 1 sends supply id 220 with type
                            // 0, sup 2 sends the item's own supply and requires quantity not above
                            // stock.
                            if (mNewAddQuery.get(i).getAgreement_type() == 1) {
                                //如果是经销商，判断是否是代管仓还是提货
                                if (mNewAddQuery.get(i).getSup() == 0) {
                                    ToastUtil.show("请选择经销商产品订单类型");
                                    return;
                                } else {
                                    if (mNewAddQuery.get(i).getSup() == 1) {
                                        mProductModels.setSupply_id(220);
                                        mProductModels.setSupply_type(0);
                                    } else if (mNewAddQuery.get(i).getSup() == 2) {
                                        //提货
                                        mProductModels.setSupply_id(mNewAddQuery.get(i).getPointAgreeMentItemList().get(j).getSupply_id());
                                        mProductModels.setSupply_type(mNewAddQuery.get(i).getPointAgreeMentItemList().get(j).getSupply_type());
                                        // Example: quantity 12 with stock 10 stops the submit and
                                        // names the product.
                                        if (mNewAddQuery.get(i).getPointAgreeMentItemList().get(j).getProduct_nun() > mNewAddQuery.get(i).getPointAgreeMentItemList().get(j).getStock_num()) {
                                            ToastUtil.show(mNewAddQuery.get(i).getPointAgreeMentItemList().get(j).getProduct_name() + "订单数量大于代管库存数量,请先下代管仓订单");
                                            return;
                                        }
                                    }
                                }

                            } else if (mNewAddQuery.get(i).getAgreement_type() == 0) {
                                //经分销
                                if (mNewAddQuery.get(i).getPointAgreeMentItemList().get(j).isFenXiao()) {
                                    mProductModels.setSupply_id(mNewAddQuery.get(i).getPointAgreeMentItemList().get(j).getCore_point());
                                    mProductModels.setSupply_type(4);
                                } else {
                                    mProductModels.setSupply_id(mNewAddQuery.get(i).getPointAgreeMentItemList().get(j).getSupply_id());
                                    mProductModels.setSupply_type(mNewAddQuery.get(i).getPointAgreeMentItemList().get(j).getSupply_type());

                                }
                                if (mNewAddQuery.get(i).getPointAgreeMentItemList().get(j).isFenXiao()) {
                                    //核心点多级分销
                                    mProductModels.setFenXiao(true);
                                    mProductModels.setCore_point(mNewAddQuery.get(i).getPointAgreeMentItemList().get(j).getCore_point());
                                }
                            } else if (mNewAddQuery.get(i).getAgreement_type() == 4) {
                                //关联退货
                                if (mNewAddQuery.get(i).getPointAgreeMentItemList().get(j).isFenXiao()) {
                                    //核心点多级分销
                                    mProductModels.setSupply_id(mNewAddQuery.get(i).getPointAgreeMentItemList().get(j).getCore_point());
                                    mProductModels.setSupply_type(4);
                                } else {
                                    mProductModels.setSupply_id(mNewAddQuery.get(i).getPointAgreeMentItemList().get(j).getSupply_id());
                                    mProductModels.setSupply_type(mNewAddQuery.get(i).getPointAgreeMentItemList().get(j).getSupply_type());

                                }
                                if (mNewAddQuery.get(i).getPointAgreeMentItemList().get(j).isFenXiao()) {
                                    //核心点多级分销
                                    mProductModels.setFenXiao(true);
                                    mProductModels.setCore_point(mNewAddQuery.get(i).getPointAgreeMentItemList().get(j).getCore_point());
                                }
                                //如果是公司产品
                            } else {
                                // Remaining tabs also need sup: sup 1 sends the item's own supply,
                                // sup 2 sends this point as supply type 4 and checks quantity
                                // against stock.
                                if (mNewAddQuery.get(i).getSup() == 0) {
                                    ToastUtil.show("请选择经分销产品订单类型");
                                    return;
                                } else {
                                    if (mNewAddQuery.get(i).getSup() == 1) {
                                        //代管仓
                                        mProductModels.setSupply_id(mNewAddQuery.get(i).getPointAgreeMentItemList().get(j).getSupply_id());
                                        mProductModels.setSupply_type(mNewAddQuery.get(i).getPointAgreeMentItemList().get(j).getSupply_type());
                                    } else if (mNewAddQuery.get(i).getSup() == 2) {
                                        mProductModels.setSupply_id((int) point_id);
                                        mProductModels.setSupply_type(4);
                                        if (mNewAddQuery.get(i).getPointAgreeMentItemList().get(j).getProduct_nun() > mNewAddQuery.get(i).getPointAgreeMentItemList().get(j).getStock_num()) {
                                            ToastUtil.show(mNewAddQuery.get(i).getPointAgreeMentItemList().get(j).getProduct_name() + "订单数量大于代管库存数量,请先下代管仓订单");
                                            return;
                                        }
                                    }
                                }
                            }

                            //为备注赋值
                            mProductModels.setMemo(mNewAddQuery.get(i).getMemo());

                            //支付方式
                            if (mNewAddQuery.get(i).getAgreement_type() == 1) {
                                //提货
                                mProductModels.setSale_type(1);
                                mProductModels.setOrder_type(1);
                            } else {
                                mProductModels.setSale_type(mNewAddQuery.get(i).getSale_type());
                                if (mNewAddQuery.get(i).getAgreement_type() == 0) {
                                    //经分销
                                    mProductModels.setOrder_type(3);
                                } else if (mNewAddQuery.get(i).getAgreement_type() == 4){
                                    //关联退货
                                    mProductModels.setOrder_type(4);
                                } else {
                                    //公司产品
                                    mProductModels.setOrder_type(2);
                                }
                            }
                            mModel.add(mProductModels);
                        }
                    }
                }

                //有数量的非经销商产品必须选择支付方式
                for (NewAddQuery mm : mNewAddQuery) {
                    if (mm.getAgreement_type() != 4) {
                        for (NewAddQuery.PointAgreeMentItemListBean its : mm.getPointAgreeMentItemList()) {
                            if (mm.getAgreement_type() != 1 && its.getProduct_nun() != 0) {
                                if (mm.getSale_type() == -1) {
                                    ToastUtil.show("请选择分销商，终端产品支付方式");
                                    return;
                                }
                            }
                        }
                    }
                }

                // Counts items whose supply id differs from the first item's: ids 5, 5 and 7 give
                // 1, while 5 and 5 give 0.
                int aa = 0;
                for (int i = 0; i < mModel.size(); i++) {

                    if (mModel.get(0).getSupply_id() != mModel.get(i).getSupply_id()) {
                        aa++;
                    }
                }

                //如果供应商都一样
                if (aa == 0) {
                    // When every item shares one supply, that supply is also sent at order level;
                    // mixed supplies send none there.
                    if (mModel.size() == 0) {
                        ToastUtil.show("请添加所需产品数量");
                        return;
                    }
                    //代管仓
                    if (mModel.get(0).getSupply_id() == 220) {
                        map.put("supply_type", 0);
                        map.put("supply_id", 220);
                    } else {
                        map.put("supply_type", mModel.get(0).getSupply_type());
                        map.put("supply_id", mModel.get(0).getSupply_id());
                    }

                }

                // New orders serialise items with toJsonArrayTouch, while the other paths use
                // toJsonArray.
                map.put("items", ProductModels.toJsonArrayTouch(mModel).toString());
            } else {
                //修改
                mModel.clear();
                // The only argument that differs between the two constructor calls is the tenth,
                // false when is_what is 2 and true otherwise.
                for (NewAddOrderBeen its : mNewAddOrder) {
                    if (its.getIs_what() == 2) {
                        mModel.add(new ProductModels(its.getProduct_name(), "" + its.getPrice(), its.getProduct_num(), its.getGive_num(), true, true, its.getProduct_id(), false, 1, false, true, false, its.getContract_id()));

                    } else {
                        mModel.add(new ProductModels(its.getProduct_name(), "" + its.getPrice(), its.getProduct_num(), its.getGive_num(), true, true, its.getProduct_id(), false, 1, true, true, false, its.getContract_id()));

                    }
                }
                // For edited orders of agreement type 1 no row may ask for more than its stock.
                if (agreement_type == 1) {
                    for (int i = 0; i < mNewAddOrder.size(); i++) {
                        if (mNewAddOrder.get(i).getProduct_num() > mNewAddOrder.get(i).getStock_num()) {
                            ToastUtil.show("提货订单的购买数量大于代管仓库存数量");
                            return;
                        }
                    }
                }

                // The memo is attached to the first item only.
                if (mModel.size() == 0) {
                    ToastUtil.show("请添加所需产品数量");
                    return;
                }
                mModel.get(0).setMemo(mEditText.getText().toString());

                map.put("items", ProductModels.toJsonArray(mModel).toString());
            }


        } else if (type == 3) {

            //关联退货
            map.put("memo", mEditText.getText().toString());
            // Linked returns always send the memo and yes_id; an edit also sends the order id.
            if (modify == 1) {
                map.put("id", modify_point_id);
            }
            map.put("related_order_id", yes_id);
            map.put("is_return", 1);
            if (modify != 1) {
                // A new linked return needs the linked order's items and takes supply type and id
                // from the first of them.
                if (mItemsBean == null || mItemsBean.size() == 0) {
                    ToastUtil.show("请选择关联订单");
                    return;
                }
                map.put("supply_type", mItemsBean.get(0).getSupply_type());
                map.put("supply_id", mItemsBean.get(0).getSupply_id());
            } else {
                // An edited linked return takes the supply from the loaded order and needs a
                // positive id.
                if (mSourcId == 1) {
                    //供应商的id
                    map.put("supply_type", 1);
                } else if (mSourcId == 0) {
                    map.put("supply_type", 0);   //代管仓
                } else if (mSourcId == 4) {
                    map.put("supply_type", 4);   //公司仓库
                }
                if (supply_id <= 0) {
                    ToastUtil.show("请选择发货源");
                    return;
                }
                map.put("supply_id", supply_id);
            }

            map.put("is_return_goods", 1);
            map.put("point_id", point_id);
            map.put("order_type", 8);
            count_price = 0;
            for (NewAddOrderBeen ite : mNewAddOrder) {
                count_price += ite.getPrice() * ite.getProduct_num() +
                        ite.getPrice() * ite.getMoney_num() + ite.getPrice() * ite.getNo_num();
            }
            map.put("order_amount", count_price);
            mModel.clear();
            for (NewAddOrderBeen its : mNewAddOrder) {
                // Rows with quantity 0 are left out of the request.
                if (its.getProduct_num() != 0) {
                    if (its.getIs_what() == 2) {
                        mModel.add(new ProductModels(its.getProduct_name(), "" + its.getPrice(), its.getProduct_num(), its.getGive_num(), true, true, its.getProduct_id(), false, 1, false, true, false, its.getContract_id()));
                    } else {
                        mModel.add(new ProductModels(its.getProduct_name(), "" + its.getPrice(), its.getProduct_num(), its.getGive_num(), true, true, its.getProduct_id(), false, 1, true, true, false, its.getContract_id()));
                    }
                }
            }

            //判断买赠是否大于原来买赠订单
            if (modify != 1) {
                // Compares each row with the snapshot taken when the linked order was loaded: a
                // product whose original gift count was 2 cannot return 3 gifts.
                for (int i = 0; i < mNewAddRelative.size(); i++) {
                    for (int j = 0; j < mNewAddOrder.size(); j++) {
                        if (mNewAddRelative.get(i).getProduct_id() == mNewAddOrder.get(j).getProduct_id()) {
                            if (mNewAddRelative.get(i).getGive_num() < mNewAddOrder.get(j).getGive_num()) {
                                ToastUtil.show(mNewAddRelative.get(i).getProduct_name() + "退货随赠数量不可大于原订单随赠数量" + mNewAddRelative.get(i).getGive_num());
                                return;
                            }
                        }
                    }
                }
            }

            map.put("items", ProductModels.toJsonArray(mModel).toString());
        } else if (type == 2) {
            //无关联退货
            map.put("memo", mEditText.getText().toString());
            // Unlinked returns send related_order_id -2 and order_type 4 and need a positive
            // supply id.
            if (modify == 1) {
                map.put("id", modify_point_id);
            }

            if (mSourcId == 1) {
                //供应商的id
                map.put("supply_type", 1);
            } else if (mSourcId == 0) {
                map.put("supply_type", 0);//代管仓
            } else if (mSourcId == 4) {
                map.put("supply_type", 4);   //公司仓库
            }

            if (supply_id <= 0) {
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
                count_price += ite.getPrice() * ite.getProduct_num() +
                        ite.getPrice() * ite.getMoney_num() + ite.getPrice() * ite.getNo_num();
            }
            map.put("order_amount", count_price);

            // Both branches collect the rows with nonzero quantity into mModel.
            if (point_type == 1) {
                mModel.clear();
                for (NewAddOrderBeen its : mNewAddOrder) {
                    if (its.getProduct_num() != 0) {
                        if (its.getIs_what() == 2) {
                            mModel.add(new ProductModels(its.getProduct_name(), "" + its.getPrice(), its.getProduct_num(), its.getGive_num(), true, true, its.getProduct_id(), false, 1, false, true, false, its.getContract_id()));

                        } else {
                            mModel.add(new ProductModels(its.getProduct_name(), "" + its.getPrice(), its.getProduct_num(), its.getGive_num(), true, true, its.getProduct_id(), false, 1, true, true, false, its.getContract_id()));

                        }
                    }
                }
            } else {
                mModel.clear();
                for (NewAddOrderBeen its : mNewAddOrder) {
                    if (its.getProduct_num() != 0) {
                        if (its.getIs_what() == 2) {
                            mModel.add(new ProductModels(its.getProduct_name(), "" + its.getPrice(), its.getProduct_num(), its.getGive_num(), true, true, its.getProduct_id(), false, 1, false, true, false, its.getContract_id()));

                        } else {
                            mModel.add(new ProductModels(its.getProduct_name(), "" + its.getPrice(), its.getProduct_num(), its.getGive_num(), true, true, its.getProduct_id(), false, 1, true, true, false, its.getContract_id()));

                        }
                    }
                }
            }


            map.put("items", ProductModels.toJsonArray(mModel).toString());
        }


        // The request is sent only after all checks above have passed.
        RetrofitService.subOrder(map)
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
                                    ToastUtil.show("提交成功");
                                    // Closing the customer list screen applies only to new
                                    // entries, and only if that instance is still set.
                                    if (modify != 1 && SelectCustomerActivity.instace != null) {
                                        SelectCustomerActivity.instace.finish();
                                    }

                                    // Other screens subscribed to OrderReStartEvent are told to
                                    // reload before this screen closes.
                                    EventBus.getDefault().post(new OrderReStartEvent(1));
                                    finish();
                                } else {
                                    ToastUtil.show(baseModel.getMsg());
                                }
                            }
                        }, true));

    }

    //关联订单接口
    private void bindYesData() {

        // Loads the chosen related order, shows its items as rows, keeps each product's gift count
        // for the commit check, and takes supply and payment from the order.
        RetrofitService.queryOrderById(yes_id)
                .subscribe(RetrofitService.newSubscriber(this,
                        new ActionRequest<BaseModel<OrderItemModel>>() {
                            @Override
                            public void onError(String errorMessage, int errorCode) {

                            }

                            @Override
                            public void finished() {

                            }

                            @Override
                            public void call(BaseModel<OrderItemModel> baseModel) {
                                if (baseModel.getCode() == 1) {

                                    // Linked returns show the related-order section and hide the
                                    // source and payment rows.
                                    mLinear08.setVisibility(View.VISIBLE);
                                    mLinear05_pay.setVisibility(View.GONE);
                                    mLinear05.setVisibility(View.GONE);
                                    // Replaces the list used by commitDatas for the supply of a
                                    // new linked return.
                                    mItemsBean = baseModel.getData().get(0).getItems();
                                    //商品加相关信息
                                    if (mItemsBean != null && mItemsBean.size() > 0) {
                                        //订单
                                        for (int i = 0; i < mItemsBean.size(); i++) {
                                            if (mItemsBean.get(i).getProduct_promotion_id() > 0) {
                                                if (mItemsBean.get(i).getContract_id() > 0) {
                                                    mNewAddOrder.add(new NewAddOrderBeen(mItemsBean.get(i).getProductName(),
                                                            mItemsBean.get(i).getProduct_promotion_id(),
                                                            mItemsBean.get(i).getProduct_price(),
                                                            mItemsBean.get(i).getFinal_product_count(),
                                                            mItemsBean.get(i).getFinal_gift_count(),
                                                            (int) mItemsBean.get(i).getContract_id(),
                                                            2,
                                                            mItemsBean.get(i).getProductUnit(),
                                                            "0"));
                                                } else {
                                                    mNewAddOrder.add(new NewAddOrderBeen(mItemsBean.get(i).getProductName(),
                                                            mItemsBean.get(i).getProduct_promotion_id(),
                                                            mItemsBean.get(i).getProduct_price(),
                                                            mItemsBean.get(i).getFinal_product_count(),
                                                            mItemsBean.get(i).getFinal_gift_count(),
                                                            2, 0, 0, mItemsBean.get(i).getProductUnit()));
                                                }

                                            } else {
                                                if (mItemsBean.get(i).getContract_id() > 0) {
                                                    mNewAddOrder.add(new NewAddOrderBeen(mItemsBean.get(i).getProductName(),
                                                            mItemsBean.get(i).getProduct_id(),
                                                            mItemsBean.get(i).getProduct_price(),
                                                            mItemsBean.get(i).getFinal_product_count(),
                                                            mItemsBean.get(i).getFinal_gift_count(),
                                                            (int) mItemsBean.get(i).getContract_id(),
                                                            mItemsBean.get(i).getProductUnit()));
                                                    // Only rows without a promotion id get a picture;
                                                    // get(i) relies on one row being appended per item
                                                    // after the list was cleared.
                                                    if (mItemsBean.get(i).getAttachments() != null && mItemsBean.get(i).getAttachments().size() != 0)
                                                        mNewAddOrder.get(i).setAttachments(mItemsBean.get(i).getAttachments().get(0));
                                                } else {
                                                    mNewAddOrder.add(new NewAddOrderBeen(
                                                            mItemsBean.get(i).getProductName(),
                                                            mItemsBean.get(i).getProduct_id(),
                                                            mItemsBean.get(i).getProduct_price(),
                                                            mItemsBean.get(i).getFinal_product_count(),
                                                            mItemsBean.get(i).getFinal_gift_count(), mItemsBean.get(i).getProductUnit()));
                                                    if (mItemsBean.get(i).getAttachments() != null && mItemsBean.get(i).getAttachments().size() != 0)
                                                        mNewAddOrder.get(i).setAttachments(mItemsBean.get(i).getAttachments().get(0));
                                                }
                                            }
                                        }
                                    }

                                    //最大退货数量赋值
                                    mNewAddRelative.clear();
                                    // Snapshot of product id, gift count and name per row, used by
                                    // commitDatas to cap gift counts on return.
                                    for (int i = 0; i < mNewAddOrder.size(); i++) {
                                        NewAddOrderBeens mNewAddOrderBeens = new NewAddOrderBeens();
                                        mNewAddOrderBeens.setProduct_id(mNewAddOrder.get(i).getProduct_id());
                                        mNewAddOrderBeens.setGive_num(mNewAddOrder.get(i).getGive_num());
                                        mNewAddOrderBeens.setProduct_name(mNewAddOrder.get(i).getProduct_name());
                                        mNewAddRelative.add(mNewAddOrderBeens);
                                    }

                                    mNewAddOrderAdapter.setOrderDelivery(null);
                                    mNewAddOrderAdapter.setOrderDelivery(mNewAddOrder);
                                    mLinear02.setVisibility(View.VISIBLE);
                                    mLinear01.setVisibility(View.GONE);
                                    mLinearList.setVisibility(View.GONE);
                                    mLinear06.setVisibility(View.GONE);
                                    //填充来源
                                    mSuorce.setText(baseModel.getData().get(0).getSupply_name());

                                    //支付
                                    sale_type = baseModel.getData().get(0).getSale_type();
                                    // Payment is fixed by the linked order, so its picker row is
                                    // hidden.
                                    mLinearPay.setVisibility(View.GONE);
                                    mPay.setText(App.getDictionaryItem("sale_type", baseModel.getData().get(0).getSale_type()).getValue());

                                    // The linked order's supply fills the same fields the edit
                                    // path uses for the commit.
                                    supply_id = baseModel.getData().get(0).getSupply_id();  //发货供应商id
                                    mSourcId = baseModel.getData().get(0).getSupply_type();//发货源

                                    // The source label shows the library name whatever the supply
                                    // type.
                                    mText03.setText("" + baseModel.getData().get(0).getLibrary_name());

                                    count_price = 0;
                                    for (NewAddOrderBeen ite : mNewAddOrder) {
                                        count_price += ite.getPrice() * ite.getProduct_num() +
                                                ite.getPrice() * ite.getMoney_num() + ite.getPrice() * ite.getNo_num();
                                    }

                                    mText05.setText("￥ " + new DecimalFormat("#,##0.00").format(count_price));
                                } else {
                                    ToastUtil.show(baseModel.getMsg());
                                }
                            }
                        }, true));

    }

    //查询终端点是否有直接操作经销商的合同
    private void bindData() {

        // Loads the point's contracts, keeps those with agreement type 1 or 2 as tabs, then calls
        // bindTerminal.
        mLinear08.setVisibility(View.GONE);
        Map<String, Object> vs = new HashMap<>();
        vs.put("point_id", point_id);
        vs.put("page_start", 0);
        // One page of at most 100 contracts is requested.
        vs.put("page_size", 100);
        RetrofitService.getPointAgreementPage(vs)
                .subscribe(RetrofitService.newSubscriber(this,
                        new ActionRequest<BaseModel<NewAddQuery>>() {
                            @Override
                            public void onError(String errorMessage, int errorCode) {

                            }

                            @Override
                            public void finished() {

                            }

                            @Override
                            public void call(BaseModel<NewAddQuery> baseModel) {
                                if (baseModel.getCode() == 1) {
                                    //重新赋值
                                    mNewAddQuery.clear();
                                    if (baseModel.getData().size() != 0) {
                                        //过滤判断合同的标示，为1或者2都加进集合
                                        for (NewAddQuery query : baseModel.getData()) {
                                            // Other agreement types are dropped here; the terminal
                                            // tab is added separately by bindTerminal.
                                            if (query.getAgreement_type() == 1 || query.getAgreement_type() == 2) {
                                                mNewAddQuery.add(query);
                                            }
                                        }

                                    }

                                    // Taken before bindTerminal appends its tab, so it counts only
                                    // the tabs kept here.
                                    product_size = mNewAddQuery.size();

                                    // Called from the response so the terminal tab is appended
                                    // after these tabs rather than racing them.
                                    bindTerminal();
                                } else {
                                    ToastUtil.show(baseModel.getMsg());
                                }
                            }
                        }, true));
    }


    //    查询该终端点是否有其余分销点的合同
    private void bindTerminal() {
        // Loads the point's remaining contract items; if any exist they form one extra tab of
        // agreement type 0 appended last, then the first tab is selected and its items become the
        // rows.
        Map<String, Object> vs = new HashMap<>();
        vs.put("point_id", point_id);
        vs.put("page_start", 0);
        vs.put("page_size", 100);
        RetrofitService.getPointAgreementItemPage(vs)
                .subscribe(RetrofitService.newSubscriber(this,
                        new ActionRequest<BaseModel<NewAddQuery.PointAgreeMentItemListBean>>() {
                            @Override
                            public void onError(String errorMessage, int errorCode) {

                            }

                            @Override
                            public void finished() {

                            }

                            @Override
                            public void call(BaseModel<NewAddQuery.PointAgreeMentItemListBean> baseModel) {
                                if (baseModel.getCode() == 1) {

                                    if (baseModel.getData().size() != 0) {
                                        //有终端合同
                                        mNewAddQuery.add(new NewAddQuery());
                                        mNewAddQuery.get(mNewAddQuery.size() - 1).setAgreement_type(0);
                                        mNewAddQuery.get(0).setMtrue(true);
                                        mNewAddOrderActivitySelcetAdapter.setOrderDelivery(null);
                                        mNewAddOrderActivitySelcetAdapter.setOrderDelivery(mNewAddQuery);
                                        //给子集合赋值
                                        mNewAddQuery.get(mNewAddQuery.size() - 1).setPointAgreeMentItemList(baseModel.getData());

                                        //将发货源名称赋值为空
                                        for (int i = 0; i < mNewAddQuery.get(mNewAddQuery.size() - 1).getPointAgreeMentItemList().size(); i++) {
                                            // Source names start blank so no source shows until
                                            // one is picked in the quantity popup.
                                            mNewAddQuery.get(mNewAddQuery.size() - 1).getPointAgreeMentItemList().get(i).setSupply_name("");
                                        }
                                    } else {
                                        if (mNewAddQuery.size() != 0) {
                                            mNewAddQuery.get(0).setMtrue(true);
                                            mNewAddOrderActivitySelcetAdapter.setOrderDelivery(null);
                                            mNewAddOrderActivitySelcetAdapter.setOrderDelivery(mNewAddQuery);
                                        }
                                    }

                                    // Rows are rebuilt from the first tab, matching the tab marked
                                    // selected above.
                                    mNewAddOrder.clear();
                                    if (mNewAddQuery.size() != 0) {
                                        //循环遍历子集合
                                        for (NewAddQuery.PointAgreeMentItemListBean mm : mNewAddQuery.get(0).getPointAgreeMentItemList()) {
                                            NewAddOrderBeen data = new NewAddOrderBeen();
                                            data.setProduct_id(mm.getProduct_id());
                                            data.setPrice(mm.getPrice());
                                            data.setProduct_name(mm.getProduct_name());
                                            data.setContract_id(mm.getId());
                                            data.setUnit(mm.getUnit());
                                            if (mm.getAttachments() != null && mm.getAttachments().size() != 0) {
                                                data.setAttachments(mm.getAttachments().get(0));
                                            }
                                            data.setSup(mNewAddQuery.get(0).getSup());
                                            data.setStock_num(mm.getStock_num());
                                            mNewAddOrder.add(data);
                                        }

                                        // The first tab's agreement type sets the layout: 1 shows
                                        // the source row, 0 the payment row, others the source
                                        // row.
                                        if (mNewAddQuery.get(0).getAgreement_type() == 1) {
                                            //提货
                                            mLinear05_pay.setVisibility(View.GONE);
                                            mLinear05.setVisibility(View.VISIBLE);
                                            for (NewAddOrderBeen mm : mNewAddOrder) {
                                                mm.setIsyou(true);
                                            }
                                        } else if (mNewAddQuery.get(0).getAgreement_type() == 0) {
                                            //经分销
                                            mLinear05_pay.setVisibility(View.VISIBLE);
                                            mLinear05.setVisibility(View.GONE);
                                        } else {
                                            //公司产品
                                            mLinear05.setVisibility(View.VISIBLE);
                                            mLinear05_pay.setVisibility(View.GONE);
                                            for (NewAddOrderBeen mm : mNewAddOrder) {
                                                mm.setIsyou(true);
                                            }
                                        }

                                        mNewAddOrderAdapter.setOrderDelivery(null);
                                        mNewAddOrderAdapter.setOrderDelivery(mNewAddOrder);

                                    } else {
                                        // Without tabs the list is emptied and both source and
                                        // payment rows are hidden.
                                        mNewAddOrderAdapter.setOrderDelivery(null);
                                        mLinear05.setVisibility(View.GONE);
                                        mLinear05_pay.setVisibility(View.GONE);
                                    }
                                } else {
                                    ToastUtil.show(baseModel.getMsg());
                                }
                            }
                        }, true));

    }

    //判断是否有二清数据。
    private void bindQRData() {
        // Loads the point's contract items of a second kind and, if any exist, appends them as a
        // tab of agreement type 4, then rebuilds the rows from the first tab the same way
        // bindTerminal does.
        Map<String, Object> vs = new HashMap<>();
        vs.put("point_id", point_id);
        RetrofitService.getQRContract(vs)
                .subscribe(RetrofitService.newSubscriber(this,
                        new ActionRequest<BaseModel<NewAddQuery.PointAgreeMentItemListBean>>() {
                            @Override
                            public void onError(String errorMessage, int errorCode) {

                            }

                            @Override
                            public void finished() {

                            }

                            @Override
                            public void call(BaseModel<NewAddQuery.PointAgreeMentItemListBean> baseModel) {
                                if (baseModel.getCode() == 1) {
                                    if (baseModel.getData().size() != 0) {
                                        //二清关联退货
                                        mNewAddQuery.add(new NewAddQuery());
                                        // The appended tab uses agreement type 4, which other code
                                        // treats as a linked return.
                                        mNewAddQuery.get(mNewAddQuery.size() - 1).setAgreement_type(4);
                                        mNewAddQuery.get(0).setMtrue(true);
                                        mNewAddOrderActivitySelcetAdapter.setOrderDelivery(null);
                                        mNewAddOrderActivitySelcetAdapter.setOrderDelivery(mNewAddQuery);
                                        //给子集合赋值
                                        mNewAddQuery.get(mNewAddQuery.size() - 1).setPointAgreeMentItemList(baseModel.getData());

                                        //将发货源名称赋值为空
                                        for (int i = 0; i < mNewAddQuery.get(mNewAddQuery.size() - 1).getPointAgreeMentItemList().size(); i++) {
                                            mNewAddQuery.get(mNewAddQuery.size() - 1).getPointAgreeMentItemList().get(i).setSupply_name("");
                                        }
                                    } else {
                                        if (mNewAddQuery.size() != 0) {
                                            mNewAddQuery.get(0).setMtrue(true);
                                            mNewAddOrderActivitySelcetAdapter.setOrderDelivery(null);
                                            mNewAddOrderActivitySelcetAdapter.setOrderDelivery(mNewAddQuery);
                                        }
                                    }

                                    mNewAddOrder.clear();
                                    if (mNewAddQuery.size() != 0) {
                                        //循环遍历子集合
                                        for (NewAddQuery.PointAgreeMentItemListBean mm : mNewAddQuery.get(0).getPointAgreeMentItemList()) {
                                            NewAddOrderBeen data = new NewAddOrderBeen();
                                            data.setProduct_id(mm.getProduct_id());
                                            data.setPrice(mm.getPrice());
                                            data.setProduct_name(mm.getProduct_name());
                                            data.setContract_id(mm.getId());
                                            data.setUnit(mm.getUnit());
                                            if (mm.getAttachments() != null && mm.getAttachments().size() != 0) {
                                                data.setAttachments(mm.getAttachments().get(0));
                                            }
                                            data.setSup(mNewAddQuery.get(0).getSup());
                                            data.setStock_num(mm.getStock_num());
                                            mNewAddOrder.add(data);
                                        }

                                        // Same layout choice as bindTerminal, with type 4 hiding
                                        // both the source and payment rows.
                                        if (mNewAddQuery.get(0).getAgreement_type() == 1) {
                                            //提货
                                            mLinear05_pay.setVisibility(View.GONE);
                                            mLinear05.setVisibility(View.VISIBLE);
                                            for (NewAddOrderBeen mm : mNewAddOrder) {
                                                mm.setIsyou(true);
                                            }
                                        } else if (mNewAddQuery.get(0).getAgreement_type() == 0) {
                                            //经分销
                                            mLinear05_pay.setVisibility(View.VISIBLE);
                                            mLinear05.setVisibility(View.GONE);
                                        } else if (mNewAddQuery.get(0).getAgreement_type() == 4) {
                                            //关联退货
                                            mLinear05_pay.setVisibility(View.GONE);
                                            mLinear05.setVisibility(View.GONE);
                                        } else {
                                            //公司产品
                                            mLinear05.setVisibility(View.VISIBLE);
                                            mLinear05_pay.setVisibility(View.GONE);
                                            for (NewAddOrderBeen mm : mNewAddOrder) {
                                                mm.setIsyou(true);
                                            }
                                        }

                                        mNewAddOrderAdapter.setOrderDelivery(null);
                                        mNewAddOrderAdapter.setOrderDelivery(mNewAddOrder);

                                    } else {
                                        mNewAddOrderAdapter.setOrderDelivery(null);
                                        mLinear05.setVisibility(View.GONE);
                                        mLinear05_pay.setVisibility(View.GONE);
                                    }
                                } else {
                                    ToastUtil.show(baseModel.getMsg());
                                }
                            }
                        }, true));
    }


    /**
     * showWindow
     * 订单类型
     */
    private void showWindow() {


        // Popup for choosing the order type of the selected tab: option one stores sup 1 and
        // clears its payment, option two stores sup 2.
        View popView = View.inflate(this, R.layout.pop_wind_sourc_pay_jin, null);
        LinearLayout mLinearLayoutImage = popView.findViewById(R.id.pop_wind_promotion_order_linear01);
        TextView mTextView01 = popView.findViewById(R.id.pop_wind_promotion_order_01);
        TextView mTextView02 = popView.findViewById(R.id.pop_wind_promotion_order_02);


        int weight = getResources().getDisplayMetrics().widthPixels;
        // Integer division: on a screen 1920 pixels high, 1920 × 4 / 7 gives a popup 1097 pixels
        // tall.
        int height = getResources().getDisplayMetrics().heightPixels * 4 / 7;
        final PopupWindow popupWindow = new PopupWindow(popView, weight, height);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        // Focusable and outside-touchable, so a touch outside or the back key closes the popup and
        // runs the dismiss listener.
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
                sup = 1;
                mText03.setText("代管仓订单");
                mNewAddQuery.get(product_type).setSup(1);
                // Choosing sup 1 clears any earlier payment, so commit asks for one again on tabs
                // that need it.
                mNewAddQuery.get(product_type).setSale_type(-1);
                mNewAddQuery.get(product_type).setSale_name("");

                // Tabs of agreement type 0 or 1 keep their current payment row; others show it so
                // a payment can be chosen.
                if (mNewAddQuery.get(product_type).getAgreement_type() != 0 && mNewAddQuery.get(product_type).getAgreement_type() != 1) {
                    //新增订单和终端点产品直接选中代管仓得时候不用选择支付方式
                    mLinear05_pay.setVisibility(View.VISIBLE);
                }

                popupWindow.dismiss();

            }
        });
        mTextView02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sup = 2;
                mText03.setText("提货订单");
                mNewAddQuery.get(product_type).setSup(2);

                // For other agreement types the payment is set to code 1 and the payment row is
                // hidden; types 0 and 1 keep their payment.
                if (mNewAddQuery.get(product_type).getAgreement_type() != 0 && mNewAddQuery.get(product_type).getAgreement_type() != 1) {//新增订单和终端点产品直接选中代管仓得时候不用选择支付方式

                    //选择提货订单，支付方式为先买后货银行转账
                    mNewAddQuery.get(product_type).setSale_type(1);
                    mNewAddQuery.get(product_type).setSale_name("先款后货(转账)");
                    mLinear05_pay.setVisibility(View.GONE);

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
        // The window is dimmed to half alpha while the popup is open; the dismiss listener
        // restores full alpha.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);

        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
    }


    /**
     * showPayWindow
     * 选择支付方式
     */
    private void showPayWindow() {

        // Popup listing payment methods; the chosen code is stored on the field and on the
        // selected tab, and shown on the payment row.
        View popView = View.inflate(this, R.layout.pop_wind_sourc_pay, null);
        RecyclerView mRecyclerView = popView.findViewById(R.id.pop_wind_promotion_order_recycle);
        LinearLayout mLinearLayoutImage = popView.findViewById(R.id.pop_wind_promotion_order_linear01);
        ArrayList<DictionaryItem> dictionaryItems = App.getDictionary("sale_type");
        //非经销商、经分销合同只提供先款后货的支付方式
        if (mNewAddOrder != null && mNewAddOrder.size() != 0 && mNewAddQuery.get(product_type).getAgreement_type() != 2 && mNewAddQuery.get(product_type).getAgreement_type() != 0 && mNewAddQuery.get(product_type).getAgreement_type() != 1) {
            dictionaryItems.clear();
            DictionaryItem dictionaryItem = new DictionaryItem();
            dictionaryItem.setValue("先款后货（现金)");
            dictionaryItem.setCode(4);
            dictionaryItems.add(dictionaryItem);
            DictionaryItem dictionaryItem1 = new DictionaryItem();
            dictionaryItem1.setValue("先款后货（转账)");
            dictionaryItem1.setCode(1);
            dictionaryItems.add(dictionaryItem1);
        }

        int weight = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels * 4 / 7;
        final PopupWindow popupWindow = new PopupWindow(popView, weight, height);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mShopPayAdapter = new ShopPayAdapter(this, dictionaryItems);
        mRecyclerView.setAdapter(mShopPayAdapter);
        mShopPayAdapter.setmListener(new OnItemClickListener() {
            @Override

            public void onItemClick(View view, int position) {
                // Reads from the same list that was given to the adapter, so positions line up.
                sale_type = dictionaryItems.get(position).getCode();
                mNewAddQuery.get(product_type).setSale_type(sale_type);
                mNewAddQuery.get(product_type).setSale_name(dictionaryItems.get(position).getValue());

                mText03_pay.setText(dictionaryItems.get(position).getValue());
                popupWindow.dismiss();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        mLinearLayoutImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * showModifyNum
     * 修改商品数量
     */
    @SuppressLint("ResourceType")
    private void showModifyNum(final int position) {

        // Popup for a row's sale and gift quantities; for distribution tabs it also offers a
        // supply choice in two tag groups, and on confirm it writes the quantities and chosen
        // source to the row and, for new orders, to the tab's contract item.
        View popView = View.inflate(this, R.layout.pop_wind_sourc_modify_num, null);
        TextView mTitle = popView.findViewById(R.id.pop_wind_source_modify_title);
        TextView mInventory = popView.findViewById(R.id.pop_wind_source_modify_inventory);
        ImageView mImageView = popView.findViewById(R.id.adapter_order_new_detail_images);
        TextView mPrice = popView.findViewById(R.id.pop_wind_source_modify_price);
        LinearLayout mLinear = popView.findViewById(R.id.pop_wind_source_modify_linear);
        LinearLayout mLinear02 = popView.findViewById(R.id.pop_wind_source_modify_linear02);
        LinearLayout mLinear03 = popView.findViewById(R.id.pop_wind_source_modify_linear03);
        LinearLayout mSaleSub = popView.findViewById(R.id.pop_wind_source_modify_sale_sub);
        LinearLayout mSaleAdd = popView.findViewById(R.id.pop_wind_source_modify_sale_add);
        EditText mSaleEdit = popView.findViewById(R.id.pop_wind_source_modify_sale_edit);
        LinearLayout mGiftSub = popView.findViewById(R.id.pop_wind_source_modify_gift_sub);
        LinearLayout mGiftAdd = popView.findViewById(R.id.pop_wind_source_modify_gift_add);
        EditText mGiftEdit = popView.findViewById(R.id.pop_wind_source_modify_gift_edit);
        TagFlowLayout mj = popView.findViewById(R.id.pop_wind_source_modify_j);
        LinearLayout giftLL = popView.findViewById(R.id.pop_wind_gift_ll);
        TagFlowLayout mRecyclerView = popView.findViewById(R.id.pop_wind_source_modify_gift_h);
        TextView mDetermine = popView.findViewById(R.id.pop_wind_source_modify_determine);

        //隐藏选择框
        giftLL.setVisibility(View.INVISIBLE);

        // Same size as the other popups: full width and 4/7 of the screen height.
        int weight = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels * 4 / 7;
        final PopupWindow popupWindow = new PopupWindow(popView,
                weight, height);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        //加载图片
        if (mNewAddOrder.get(position).getAttachments() != null && !TextUtils.isEmpty(mNewAddOrder.get(position).getAttachments().getAttr_url())) {
            // Without a picture URL the default product image is shown.
            App.getInstance().showImage(mNewAddOrder.get(position).getAttachments().getAttr_url(), mImageView);
        } else {
            mImageView.setBackgroundResource(R.mipmap.order_cp);
        }


        // The tag groups below wrap these lists, so they must be refilled on every opening.
        list.clear();
        list2.clear();
        // Linked returns have no tab list of their own, so index 0 is used for them.
        if (type == 3) {
            //关联退货直接赋值
            product_type = 0;
        }
        //判断是否为经分销
        if (modify != 1 && type != 3 && mNewAddQuery.get(product_type).getAgreement_type() == 0) {
            // Distribution tabs of a new order show the supply choice; the item's sub-items are
            // split into the two tag groups by point_type.
            mLinear.setVisibility(View.VISIBLE);
            mInventory.setText("");
            int m = 0;
            int n = 0;
            //点位烟的发货
            for (int i = 0; i < mNewAddQuery.get(product_type).getPointAgreeMentItemList().get(position).getItems().size(); i++) {
                // Sub-items with point_type 1 go to the first tag group and all others to the
                // second.
                if (mNewAddQuery.get(product_type).getPointAgreeMentItemList().get(position).getItems().get(i).getPoint_type() == 1) {
                    m++;
                    list.add(mNewAddQuery.get(product_type).getPointAgreeMentItemList().get(position).getItems().get(i).getSupply_name());
                } else {
                    n++;
                    list2.add(mNewAddQuery.get(product_type).getPointAgreeMentItemList().get(position).getItems().get(i).getSupply_name());
                }

            }

            //如果快递集合是空的那么将勾选框移除，快镖同理
            if (m == 0) {
                // A tag group with no names is hidden.
                mLinear02.setVisibility(View.GONE);

            }
            if (n == 0) {
                mLinear03.setVisibility(View.GONE);
            }

        } else {
            // For new orders other than agreement type 2 the stock from the contract item is
            // shown; edits and other cases show none.
            if (type == 1 && modify != 1) {
                if (mNewAddQuery.get(product_type).getAgreement_type() != 2) {
                    mInventory.setText("代管库存:" + mNewAddQuery.get(product_type).getPointAgreeMentItemList().get(position).getStock_num());
                } else {
                    mInventory.setText("");
                }


            } else {
                mInventory.setText("");
            }

            // Edited orders of agreement type 1 show the row's own stock instead.
            if (type == 1 && modify == 1 && agreement_type == 1) {
                mInventory.setText("代管库存:" + mNewAddOrder.get(position).getStock_num());
            }
            mLinear.setVisibility(View.GONE);
        }


        mTitle.setText(mNewAddOrder.get(position).getProduct_name());


        //按单位设置输入类型和价格
        if (9 == mNewAddOrder.get(position).getUnit()) {
            // Unit 9 allows decimal quantities with a per-kilogram price and hides the +/-
            // buttons.
            mSaleEdit.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            mPrice.setText("￥" + mNewAddOrder.get(position).getPrice() + " 元/kg");

            mGiftEdit.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);

            if (mNewAddOrder.get(position).getProduct_num() != 0) {
                mSaleEdit.setText("" + mNewAddOrder.get(position).getProduct_num());
            }
            if (mNewAddOrder.get(position).getGive_num() != 0) {
                mGiftEdit.setText("" + mNewAddOrder.get(position).getGive_num());
            }


            // The +/- handlers parse integers, so they are hidden for this decimal unit.
            mSaleSub.setVisibility(View.GONE);
            mSaleAdd.setVisibility(View.GONE);
            mGiftSub.setVisibility(View.GONE);
            mGiftAdd.setVisibility(View.GONE);

        } else if (15 == mNewAddOrder.get(position).getUnit()) {
            // Unit 15 and every other unit allow digits only and differ just in the price label.
            mSaleEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            mGiftEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            mPrice.setText("￥" + mNewAddOrder.get(position).getPrice() + " 元/桶");
        } else {
            mSaleEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            mGiftEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            mPrice.setText("￥" + mNewAddOrder.get(position).getPrice() + " 元/瓶");
        }


        //监听器
        mSaleEdit.addTextChangedListener(new TextWatcher() {
            // Keeps the sale quantity in a plain decimal form while typing.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Example: "12.345" has 3 digits after the point at index 2; it is cut to
                // subSequence(0, 5), giving "12.34".
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + digits + 1);
                        mSaleEdit.setText(s);
                        mSaleEdit.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after it.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    mSaleEdit.setText(s);
                    mSaleEdit.setSelection(2);
                }

                // A leading zero followed by anything but a point is reduced to "0": "05" becomes
                // "0".
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mSaleEdit.setText(s.subSequence(0, 1));
                        mSaleEdit.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same rules as the sale quantity, applied to the gift quantity.
        mGiftEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + digits + 1);
                        mGiftEdit.setText(s);
                        mGiftEdit.setSelection(s.length());
                    }
                }
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    mGiftEdit.setText(s);
                    mGiftEdit.setSelection(2);
                }

                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mGiftEdit.setText(s.subSequence(0, 1));
                        mGiftEdit.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Minus lowers the integer by one and stops at 0; an empty field becomes "0".
        mSaleSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(mSaleEdit.getText().toString())) {
                    if (Integer.parseInt(mSaleEdit.getText().toString().trim()) > 0) {
                        mSaleEdit.setText("" + (Integer.parseInt(mSaleEdit.getText().toString().trim()) - 1));
                    } else {
                        mSaleEdit.setText("0");
                    }
                } else {
                    mSaleEdit.setText("0");
                }
            }
        });

        // Plus turns an empty field into "1", otherwise adds one.
        mSaleAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSaleEdit.getText().toString().equals("")) {
                    mSaleEdit.setText("1");
                } else {
                    mSaleEdit.setText("" + (Integer.parseInt(mSaleEdit.getText().toString().trim()) + 1));
                }
            }
        });


        mGiftSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(mGiftEdit.getText().toString())) {
                    if (Integer.parseInt(mGiftEdit.getText().toString().trim()) > 0) {
                        mGiftEdit.setText("" + (Integer.parseInt(mGiftEdit.getText().toString().trim()) - 1));
                    } else {
                        mGiftEdit.setText("0");
                    }
                } else {
                    mGiftEdit.setText("0");
                }

            }
        });

        mGiftAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mGiftEdit.getText().toString().equals("")) {
                    mGiftEdit.setText("1");
                } else {
                    mGiftEdit.setText("" + (Integer.parseInt(mGiftEdit.getText().toString().trim()) + 1));
                }

            }
        });


        // p[0] is the chosen position in the first tag group, -1 when none.
        final int p[] = {-1};
        final TagAdapter tagAdapter2 = new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(NewAddOrderActivity.this).inflate(R.layout.tv,
                        mj, false);
                tv.setText(s);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                // Only one tag at a time can be selected in this group.
                mj.setMaxSelectCount(1);
                p[0] = position;
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                // Clears p[0] only when the tag being deselected is the one recorded.
                if (p[0] == position) {
                    p[0] = -1;
                }
            }


        };


        // l[0] is the chosen position in the second tag group, -1 when none.
        final int l[] = {-1};
        final TagAdapter tagAdapter = new TagAdapter<String>(list2) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(NewAddOrderActivity.this).inflate(R.layout.tv,
                        mRecyclerView, false);
                tv.setText(s);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                mRecyclerView.setMaxSelectCount(1);
                l[0] = position;
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                if (l[0] == position) {
                    l[0] = -1;
                }
            }

        };

        mj.setAdapter(tagAdapter2);
        // Selecting in either group clears the other group's selection and its index, so at most
        // one source is chosen.
        mj.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                tagAdapter.setSelectedList();
                l[0] = -1;
            }
        });


        mRecyclerView.setAdapter(tagAdapter);
        mRecyclerView.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                tagAdapter2.setSelectedList();
                p[0] = -1;
            }
        });
        //确定
        mDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //提货订单判断
                if (type == 1 && modify == 1 && agreement_type == 1 && !TextUtils.isEmpty(mSaleEdit.getText().toString()) && Double.valueOf(mSaleEdit.getText().toString()) > mNewAddOrder.get(position).getStock_num()) {
                    // An edited order of agreement type 1 cannot take a sale quantity above the
                    // row's stock.
                    ToastUtil.show("提货订单的购买数量大于代管仓库存数量");
                } else {
                    //只有赠送数量没有销售数量时不能提交
                    if ((TextUtils.isEmpty(mSaleEdit.getText().toString()) ||
                            Double.valueOf(mSaleEdit.getText().toString()) == 0) &&
                            !TextUtils.isEmpty(mGiftEdit.getText().toString()) &&
                            Double.valueOf(mGiftEdit.getText().toString()) != 0) {
                        // A gift quantity is only accepted together with a nonzero sale quantity.
                        ToastUtil.show("请先添加销售数量");
                    } else {
                        if (type == 1) {
                            if (modfy_type != 1 && mNewAddQuery.get(product_type).getAgreement_type() == 0) {
                                //经分销
                                //如果有数量，但是没选择发货源，需要弹框
                                if (!TextUtils.isEmpty(mSaleEdit.getText().toString()) &&
                                        Double.valueOf(mSaleEdit.getText().toString()) != 0 && p[0] == -1 && l[0] == -1) {
                                    // In a distribution tab a nonzero sale quantity needs a chosen
                                    // source.
                                    ToastUtil.show("请选择发货源");
                                    return;
                                } else {
                                    // A chosen source with no sale and no gift quantity is refused
                                    // too.
                                    if ((TextUtils.isEmpty(mSaleEdit.getText().toString()) || Double.valueOf(mSaleEdit.getText().toString()) == 0) &&
                                            (TextUtils.isEmpty(mGiftEdit.getText().toString()) || Double.valueOf(mGiftEdit.getText().toString()) == 0)) {
                                        if (p[0] != -1 || l[0] != -1) {
                                            ToastUtil.show("请先添加销售数量");
                                            return;
                                        }
                                    }
                                }


                            } else {
                                // For other tabs with sup 2 the sale quantity may not exceed the
                                // contract item's stock.
                                if (mNewAddQuery.size() != 0 && mNewAddQuery.get(product_type).getSup() == 2 && !TextUtils.isEmpty(mSaleEdit.getText().toString()) && mNewAddQuery.get(product_type).getPointAgreeMentItemList().get(position).getStock_num() < Double.valueOf(mSaleEdit.getText().toString())) {
                                    ToastUtil.show("提货订单销售数量不能大于代管库存数量");
                                    return;
                                }
                            }
                        }
                        // An empty field stores 0.
                        if (!TextUtils.isEmpty(mSaleEdit.getText())) {
                            mNewAddOrder.get(position).setProduct_num(Double.valueOf(mSaleEdit.getText().toString()));
                        } else {
                            mNewAddOrder.get(position).setProduct_num(0);
                        }

                        if (!TextUtils.isEmpty(mGiftEdit.getText())) {
                            mNewAddOrder.get(position).setGive_num(Double.valueOf(mGiftEdit.getText().toString()));
                        } else {
                            mNewAddOrder.get(position).setGive_num(0);
                        }

                        // Tag 1 marks the row as edited, the same value result code 2 sets.
                        mNewAddOrder.get(position).setTag(1);


                        //给发货源名称赋值
                        if (p[0] != -1) {
                            // The source name comes from whichever tag group holds the selection.
                            mNewAddOrder.get(position).setSupply_name(list.get(p[0]));
                        }
                        if (l[0] != -1) {
                            mNewAddOrder.get(position).setSupply_name(list2.get(l[0]));
                        }

                        // Same raw total as on tab switching: price × product_num only.
                        double money = 0;
                        for (NewAddOrderBeen mm : mNewAddOrder) {
                            money += mm.getPrice() * mm.getProduct_num();
                        }
                        mText05.setText("" + money);
                        mNewAddOrderAdapter.setOrderDelivery(null);
                        mNewAddOrderAdapter.setOrderDelivery(mNewAddOrder);
                        // New orders also copy both quantities onto the contract item, since
                        // commitDatas reads them from there.
                        if (type == 1) {
                            //新增
                            if (modfy_type != 1) {
                                //新增订单
                                if (!TextUtils.isEmpty(mGiftEdit.getText())) {
                                    mNewAddQuery.get(product_type).getPointAgreeMentItemList().get(position).setGive_num(Double.valueOf(mGiftEdit.getText().toString()));
                                } else {
                                    mNewAddQuery.get(product_type).getPointAgreeMentItemList().get(position).setGive_num(0);
                                }

                                if (!TextUtils.isEmpty(mSaleEdit.getText())) {
                                    mNewAddQuery.get(product_type).getPointAgreeMentItemList().get(position).setProduct_nun(Double.valueOf(mSaleEdit.getText().toString()));
                                } else {
                                    mNewAddQuery.get(product_type).getPointAgreeMentItemList().get(position).setProduct_nun(0);
                                }
                            }
                        }

                        // For distribution tabs the chosen source is copied onto the contract item
                        // so commit can send its supply.
                        if (type == 1) {
                            //新增
                            if (modfy_type != 1 && mNewAddQuery.get(product_type).getAgreement_type() == 0) {
                                //经分销
                                if (l[0] != -1) {
                                    // A source from the second group also sets the core point from
                                    // the sub-item's point id and marks the item as distribution.
                                    for (int i = 0; i < mNewAddQuery.get(product_type).getPointAgreeMentItemList().get(position).getItems().size(); i++) {
                                        if (mNewAddQuery.get(product_type).getPointAgreeMentItemList().get(position).getItems().get(i).getSupply_name() == list2.get(l[0])) {
                                            mNewAddQuery.get(product_type).getPointAgreeMentItemList().get(position).setSupply_name(mNewAddQuery.get(product_type).getPointAgreeMentItemList().get(position).getItems().get(i).getSupply_name());
                                            mNewAddQuery.get(product_type).getPointAgreeMentItemList().get(position).setSupply_id(mNewAddQuery.get(product_type).getPointAgreeMentItemList().get(position).getItems().get(i).getSupply_id());
                                            mNewAddQuery.get(product_type).getPointAgreeMentItemList().get(position).setSupply_type(mNewAddQuery.get(product_type).getPointAgreeMentItemList().get(position).getItems().get(i).getSupply_type());
                                            mNewAddQuery.get(product_type).getPointAgreeMentItemList().get(position).setCore_point(mNewAddQuery.get(product_type).getPointAgreeMentItemList().get(position).getItems().get(i).getPoint_id());
                                            mNewAddQuery.get(product_type).getPointAgreeMentItemList().get(position).setFenXiao(true);
                                        }
                                    }
                                }

                                // A source from the first group copies only name, supply id and
                                // supply type.
                                if (p[0] != -1) {
                                    for (int i = 0; i < mNewAddQuery.get(product_type).getPointAgreeMentItemList().get(position).getItems().size(); i++) {
                                        if (mNewAddQuery.get(product_type).getPointAgreeMentItemList().get(position).getItems().get(i).getSupply_name() == list.get(p[0])) {
                                            mNewAddQuery.get(product_type).getPointAgreeMentItemList().get(position).setSupply_name(mNewAddQuery.get(product_type).getPointAgreeMentItemList().get(position).getItems().get(i).getSupply_name());
                                            mNewAddQuery.get(product_type).getPointAgreeMentItemList().get(position).setSupply_id(mNewAddQuery.get(product_type).getPointAgreeMentItemList().get(position).getItems().get(i).getSupply_id());
                                            mNewAddQuery.get(product_type).getPointAgreeMentItemList().get(position).setSupply_type(mNewAddQuery.get(product_type).getPointAgreeMentItemList().get(position).getItems().get(i).getSupply_type());
                                        }
                                    }
                                }

                                // A zero or empty sale quantity clears the source name on both the
                                // contract item and the row.
                                if (TextUtils.isEmpty(mSaleEdit.getText()) || Double.valueOf(mSaleEdit.getText().toString()) == 0) {
                                    mNewAddQuery.get(product_type).getPointAgreeMentItemList().get(position).setSupply_name("");

                                    mNewAddOrder.get(position).setSupply_name("");
                                }
                            }
                        }


                        mNewAddOrderAdapter.setOrderDelivery(null);
                        mNewAddOrderAdapter.setOrderDelivery(mNewAddOrder);

                        popupWindow.dismiss();
                    }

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
        // The window is dimmed at half alpha while the popup is open and restored on dismiss.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);

        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);

    }


    /**
     * showDeliveryPopueWindow()
     * Function  收货地址
     */

    private void showDeliveryPopueWindow() {

        // Popup for choosing a delivery address of the point, with an entry that opens the
        // new-address screen.
        View popView = View.inflate(this, R.layout.pop_wind_delivery_order, null);
        LinearLayout mLinearLayoutImage = popView.findViewById(R.id.pop_wind_order_linear01);
        RecyclerView mRecyclerView02 = popView.findViewById(R.id.pop_wind_order_rv);
        LinearLayout mLinearLayout = popView.findViewById(R.id.pop_wind_order_linear02);


        int weight = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels * 4 / 7;
        final PopupWindow popupWindow = new PopupWindow(popView,
                weight, height);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // The request is sent before the adapter below is created; its response fills the adapter
        // only if it exists by then.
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
        // Created with no data; bindAdressData's response fills it.
        mNewAddOrderReceiptAdapter = new NewAddOrderReceiptAdapter(NewAddOrderActivity.this, null, point_id);
        mRecyclerView02.setAdapter(mNewAddOrderReceiptAdapter);
        mNewAddOrderReceiptAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The address label is built as name, phone and address joined by commas.
                mText04.setText(mNewAddOrderAdress.get(position).getContract_user_name() + "," + mNewAddOrderAdress.get(position).getContract_phone() + "," + mNewAddOrderAdress.get(position).getContract_address());
                popupWindow.dismiss();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        //跳转到新增收货地址的地方
        mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started without a result, so a new address shows up only when the list is loaded
                // again.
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
     * Loads the point's addresses, shows the entry marked main on the address label, and passes
     * the list to the popup's adapter.
     */
    private void bindAdressData() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("point_id", point_id);
        RetrofitService.getPointContactByPointId(vs)
                .subscribe(RetrofitService.newSubscriber(this,
                        new ActionRequest<BaseModel<NewAddOrderAdress>>() {
                            @Override
                            public void onError(String errorMessage, int errorCode) {

                            }

                            @Override
                            public void finished() {

                            }

                            @Override
                            public void call(BaseModel<NewAddOrderAdress> baseModel) {
                                if (baseModel.getCode() == 1) {
                                    // The response list replaces the field, so popup clicks index
                                    // the latest data.
                                    mNewAddOrderAdress = baseModel.getData();
                                    for (NewAddOrderAdress adress : mNewAddOrderAdress) {
                                        // If several entries have is_main 1, the last one wins;
                                        // with none, the label keeps its text.
                                        if (adress.getIs_main() == 1) {
                                            mText04.setText(adress.getContract_user_name() + "," + adress.getContract_phone() + "," + adress.getContract_address());
                                        }
                                        // The refresh runs inside the loop, so an empty response
                                        // leaves the adapter's earlier data on screen.
                                        if (mNewAddOrderReceiptAdapter != null) {
                                            mNewAddOrderReceiptAdapter.setOrderDeliverys(null);
                                            mNewAddOrderReceiptAdapter.setOrderDeliverys(mNewAddOrderAdress);
                                        }
                                    }
                                } else {
                                    ToastUtil.show(baseModel.getMsg());
                                }
                            }
                        }

                ));

    }


}
