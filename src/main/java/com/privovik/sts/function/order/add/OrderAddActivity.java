/*
 * Screen for creating an order or editing an existing one for a sales point. Start-up runs as a
 * chain of requests: the user's organizations are loaded and de-duplicated, then the library list
 * is fetched in growing pages, then the sale points for the chosen organization. Only after that
 * does a Handler message build the input form, and an edit loads the stored order on top of it.
 * Products are shown as tiles in a grid. Each tile opens a popup where the user sets sale or
 * promotion mode, a price and quantities, and the running total is recomputed after each change.
 * On submit the form is checked, then the checked rows are sent as JSON together with the point,
 * source and memo fields.
 */
package com.privovik.sts.function.order.add;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.commonlibrary.utils.StringUtil;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.contract.bean.Agreement;
import com.privovik.sts.function.contract.bean.AgreementRulesProduct;
import com.privovik.sts.function.dot.SelectDotActivity;
import com.privovik.sts.function.order.show.OrderItemModel;
import com.privovik.sts.function.purchase.bean.Library;
import com.privovik.sts.function.screentone_manage.Point;
import com.privovik.sts.input.InputForm;
import com.privovik.sts.input.InputInfo;
import com.privovik.sts.input.InputParams;
import com.privovik.sts.input.InputSelectTree;
import com.privovik.sts.input.InputType;
import com.privovik.sts.input.OnInputClickListener;
import com.privovik.sts.input.OnValueChangeListener;
import com.privovik.sts.model.OrganizationModel;
import com.privovik.sts.model.PointList;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.privovik.sts.view.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrderAddActivity extends BaseActivity {
    /**
     * Request code for the point picker. onActivityResult uses it to tell a point result apart
     * from a product result.
     */
    private static final int REQUEST_CODE_POINT = 1;
    @InjectView(R.id.a_order_add_if)
    InputForm mFrom;
    @InjectView(R.id.a_order_add_rv)
    RecyclerView mRv;
    @InjectView(R.id.a_order_add_task)
    TextView mTask;
    @InjectView(R.id.a_order_add_accomplish)
    TextView mAccomplish;
    @InjectView(R.id.a_order_add_ll)
    LinearLayout mLL;
    @InjectView(R.id.a_order_add_baiance)
    TextView mBaiance;
    @InjectView(R.id.a_order_add_total)
    TextView mTotal;
    @InjectView(R.id.a_order_add_button)
    Button mButton;
    private Context mContext;
    private static final int REQUEST_CODE_MORE = 2;
    private OrderAddAdapter mAdapter;
    /**
     * Rows shown in the grid. When isShowAdd is true, the last row is a blank ProductModel that
     * acts as the "add product" tile. showPPW and onActivityResult depend on that tile being last.
     */
    private ArrayList<ProductModel> mData = new ArrayList<>();
    /**
     * The selected point. It is set by the point picker, or built by upDataOrder, and showPPW
     * reads its point type.
     */
    private PointList list;
    /**
     * Index into orgData of the main organization. It is set in setMain and moved when duplicates
     * are removed.
     */
    private int crrentId;
    /**
     * Top-level options for the shipping-source selector, ids 1 and 2. handleMessage and getSale
     * hand them back to the tree box each time it is refreshed.
     */
    private ArrayList<InputParams> paramses = new ArrayList<>();
    /**
     * Child options for the source tree: key 0 holds the library users and key 1 the sale points.
     * getLiabrary replaces the whole map, and getSale overwrites key 1.
     */
    private HashMap<Integer, ArrayList<? extends InputParams>> map = new HashMap<>();
    EditText promotion;
    EditText market, give;
    String mMarket;
    /**
     * Working copies of the popup counters. The up and down buttons change them, and they are
     * seeded from the model each time a popup opens.
     */
    int mGive, mPromotion;
    /**
     * Organization id sent to getSale. It starts as the main organization's id and changes when
     * the user picks another organization.
     */
    private long dataId;
    ArrayList<OrganizationAllModel.OrganizationBean> orgData = new ArrayList<>();
    /**
     * Point id. -10 means no point has been chosen yet, and verification rejects submission while
     * it keeps that value.
     */
    long id = -10;
    /**
     * Order total from the last checkMoney run. It is sent unchanged as order_amount.
     */
    double money = 0;
    int order_type = 0;
    //0：没选是销售还是促销 1：销售，2：促销
    private int isSale = 0;
    /**
     * A value above 0 means an existing order is being edited.
     */
    private long orderId;
    /**
     * State of the source-tree refresh in getSale. 0 means the form has not been built yet, 1 that
     * it has. 2 means an edit load is in progress, so the tree is refreshed without clearing the
     * selected value.
     */
    private int isFirst = 0;
    /**
     * Point passed in by the caller. When it is present, initView preselects it and loads its
     * products at once.
     */
    private PointList customerList;
    private boolean isShowAdd = true;
    /**
     * The point's circulation money. getDotBalance subtracts the server figure from it, so it must
     * be set before that call.
     */
    private double workingCapital;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_order_add);
        ButterKnife.inject(this);
        mContext = this;
        // -10 is the default when the caller gives no order_type. The value is sent as is.
        order_type = getIntent().getIntExtra("order_type", -10);
        // Read as an int extra and widened to long. 0 means a new order.
        orderId = getIntent().getIntExtra("orderId", 0);
        customerList = (PointList) getIntent().getSerializableExtra("customerList");
        if (customerList != null) {
            workingCapital = customerList.getCirculation_money();
        }
        if (orderId > 0) {
            setToolbarTitle("修改订单");
        } else {
            setToolbarTitle("新增订单");
        }
        // The adapter must exist before any request returns, because initNet and upDataOrder hand
        // data to it.
        bindData();
        // Starts the load chain setMain → getLiabrary → getSale → initView. The form stays empty
        // until it finishes.
        setMain();
    }

    private void initNet() {
        // Loads the contract products for point id and rebuilds mData from scratch. Agreement →
        // item → product entries are flattened into one tile each, marked as both contract and
        // product. With contract products the add tile is dropped (isShowAdd false). With none, or
        // with an error code, the list is only the blank add tile. Any rows picked earlier are
        // discarded.
        RetrofitService.getContractProduct(id)
                .subscribe(RetrofitService.newSubscriber(mContext, new ActionRequest<BaseModel<Agreement>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<Agreement> baseModel) {
                        if (baseModel.getCode() == 1) {
                            mData = new ArrayList<>();
                            if (baseModel.getData().size() != 0) {
                                for (Agreement date : baseModel.getData()) {
                                    for (Agreement.Item itme : date.getItem()) {
                                        for (AgreementRulesProduct llData : itme.getItemItems()) {
                                            ProductModel data = new ProductModel();
                                            data.setId((int) llData.getProduct_id());
                                            data.setPrice(llData.getContract_price() + "");
                                            data.setName(llData.getProduct_name());
                                            data.setPact(true);
                                            data.setProduct(true);
                                            data.setContract_id(llData.getContract_id());
                                            mData.add(data);
                                        }
                                    }
                                }
                                // The true flag is passed only for the contract-product list,
                                // which has no add tile at its end.
                                mAdapter.setData(mData, true);
                                isShowAdd = false;
                            } else {
                                mData.add(new ProductModel());
                                isShowAdd = true;
                                mAdapter.setData(mData);
                            }
                        } else {
                            mData = new ArrayList<>();
                            mData.add(new ProductModel());
                            isShowAdd = true;
                            mAdapter.setData(mData);
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
        // The balance and contract-money requests start at once and do not wait for the product
        // list to arrive.
        getDotBalance(id);
        getContractMoney();
    }

    private void getContractMoney() {
        // Fills the task and completed amounts from the first data element and shows the row that
        // holds them. On an error code the row keeps its current visibility.
        RetrofitService.getNewContractUserMoney(id)
                .subscribe(RetrofitService.newSubscriber(mContext, new ActionRequest<BaseModel<OrderMoneyModel>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<OrderMoneyModel> baseModel) {
                        if (baseModel.getCode() == 1) {
                            mLL.setVisibility(View.VISIBLE);
                            OrderMoneyModel data = baseModel.getData().get(0);
                            mTask.setText("任务金额\t\t" + data.getTaskMoney() + "(元)");
                            mAccomplish.setText("完成金额\t\t" + data.getCompleteMoney() + "(元)");
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }));
    }

    private void bindData() {
        // Three-column grid. FullyGridLayoutManager is used for mRv.
        mRv.setLayoutManager(new FullyGridLayoutManager(mContext, 3));
        mAdapter = new OrderAddAdapter(mContext, mData);
        mRv.setAdapter(mAdapter);
        // Tapping a tile always opens showPPW. That either edits the row or, for the add tile,
        // launches the product picker.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                showPPW(position);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // The radio button acts as a toggle. If it is already checked, the row is deselected, its
        // number, send and promotion counts are reset to 0 and the total is recomputed. If it is
        // unchecked, the popup opens, and only confirming there can check the row.
        mAdapter.setOnItemRBClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ProductModel model = mData.get(position);
                RadioButton mRB = (RadioButton) view;
                if (mRB.isChecked()) {
                    model.setCheck(false);
                    model.setNumber(0);
                    model.setSend(0);
                    model.setPromotion(0);
                    mRB.setChecked(false);
                    mAdapter.notifyDataSetChanged();
                    checkMoney();
                } else {
                    showPPW(position);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * The last position is the add tile only while isShowAdd is true. With a contract list the
     * last row is a real product and gets the popup.
     */
    private void showPPW(final int position) {
        final ProductModel model = mData.get(position);
        if (position == mData.size() - 1 && isShowAdd) {
            Intent intent = new Intent(mContext, OrderAddItemActivity.class);
            intent.putExtra("point_type", list.getPoint_type());
            startActivityForResult(intent, REQUEST_CODE_MORE);

        } else {
            // Builds the edit popup from scratch on each call. The popup's EditTexts are stored in
            // the activity fields promotion, market and give, so btnListener always works on the
            // popup opened last.
            LinearLayout root = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.order_add_pup_layout, null);
            final PopupWindow popupWindow = new PopupWindow(mContext);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setContentView(root);
            popupWindow.setOutsideTouchable(false);
            // The background drawable is set so that touches outside the popup and the back key
            // can dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            // 设置好参数之后再show
            View rootview = LayoutInflater.from(mContext).inflate(R.layout.a_order_add, null);
            // A fresh copy of the layout is inflated only to supply a window token anchor. The
            // popup sits at the bottom of the screen.
            popupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
            //点击空白区域 PopupWindow消失
            popupWindow.setOutsideTouchable(true);
            // Dims the activity while the popup is open. The dismiss listener below puts the alpha
            // back to 1.
            setBackgroundAlpha(0.5f);
            popupWindow.setAnimationStyle(R.style.PopupWindow);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1);
                }
            });
            TextView name = (TextView) root.findViewById(R.id.p_order_add_name);
            name.setText(model.getName());
            ImageView img = (ImageView) root.findViewById(R.id.p_order_add_img);
            Glide.with(mContext).load(model.getImg()).error(R.mipmap.product_load_failed).into(img);
            TextView size = (TextView) root.findViewById(R.id.p_order_add_size);
            size.setText(model.getSize());
            promotion = (EditText) root.findViewById(R.id.p_order_add_promotion_number);
            market = (EditText) root.findViewById(R.id.p_order_add_market_number);
            give = (EditText) root.findViewById(R.id.p_order_add_give_number);
            // In this popup the promotion field shows the model's send count, and the confirm
            // handler writes it back with setSend.
            promotion.setText(model.getSend() + "");

            // A row already in promotion mode opens with promotion labels, the sale-only block
            // hidden and the price box locked. mPromotion is read back from the field that was
            // just filled.
            if (model.isSale() == 2) {
                ((TextView) root.findViewById(R.id.order_add_pup_promotion)).setTextColor(getResources().
                        getColorStateList(R.color.bule));
                ((TextView) root.findViewById(R.id.order_add_pup_sale)).setTextColor(getResources().
                        getColorStateList(R.color.normal_text));
                ((TextView) root.findViewById(R.id.order_add_pup_first_tv)).setText("促销金额");
                ((TextView) root.findViewById(R.id.order_add_pup_second_tv)).setText("促销数量");
                root.findViewById(R.id.order_add_pup_promotion_ll).setVisibility(View.GONE);
                market.setFocusable(false);
                mPromotion = Integer.valueOf(promotion.getText().toString());
                isSale = 2;
            } else {
                isSale = 1;
            }
            // Rows loaded from an existing order, or added as non-products, keep their mode. The
            // button for the other mode is hidden, so the user cannot switch.
            if (model.isUpDate()) {
                if (model.isSale() == 1) {
                    root.findViewById(R.id.order_add_pup_promotion).setVisibility(View.GONE);
                } else {
                    root.findViewById(R.id.order_add_pup_sale).setVisibility(View.GONE);
                }
            }
            // Contract rows are always sales. Both mode buttons are hidden and the contract price
            // cannot be edited.
            if (model.isPact()) {
                root.findViewById(R.id.order_add_pup_two_btn_ll).setVisibility(View.GONE);
                isSale = 1;
                model.setSale(1);
                market.setFocusable(false);
            }
            // The counters restart from the model's saved quantities each time the popup opens,
            // not from the last popup.
            if (model.getNumber() > 0) {
                mGive = model.getNumber();
            } else {
                mGive = 0;
            }
            if (model.getSend() > 0) {
                mPromotion = model.getSend();
            } else {
                mPromotion = 0;
            }
            // The price is shown only for sale rows. The text "null" is excluded because string
            // concatenation turns a null price into that text, as in initNet's price + "".
            if (model.getPrice() != null && !model.getPrice().equals("null") && model.isSale() != 2) {
                market.setText(model.getPrice());
            } else {
                market.setText("0");
            }
            if (model.getNumber() > 0) {
                give.setText(model.getNumber() + "");
            }

            // Mode switches and the plus/minus buttons share btnListener. Confirm has its own
            // handler because it needs this row's model.
            root.findViewById(R.id.order_add_pup_sale).setOnClickListener(btnListener);
            root.findViewById(R.id.order_add_pup_promotion).setOnClickListener(btnListener);
            root.findViewById(R.id.p_order_add_give_up).setOnClickListener(btnListener);
            root.findViewById(R.id.p_order_add_give_down).setOnClickListener(btnListener);
            root.findViewById(R.id.p_order_add_promotion_up).setOnClickListener(btnListener);
            root.findViewById(R.id.p_order_add_promotion_down).setOnClickListener(btnListener);
            root.findViewById(R.id.p_order_add_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The price text is read as is. An empty box becomes "0", and Double.valueOf
                    // below parses it.
                    mMarket = market.getText().toString();
                    if (StringUtil.isEmpty(mMarket)) {
                        mMarket = "0";
                    }
                    // Empty fields count as 0. Integer.valueOf throws on non-numeric text, so the
                    // quantity fields must hold digits.
                    mGive = StringUtil.isEmpty(give.getText().toString()) ? 0 : Integer.valueOf(give.getText().toString());
                    // The model's mode, price and quantity are set before validation, so they stay
                    // changed even when the cost-price check below returns and keeps the popup
                    // open.
                    model.setSale(isSale);
                    model.setPrice(mMarket);
                    model.setNumber(mGive);
                    // For a sale with any quantity, the price must be at least the cost price. For
                    // example, with cost 8.0 a price of 7.5 shows a toast and returns. A zero
                    // price that passes this check does not change the row's checked flag.
                    if (model.isSale() == 1) {
                        mPromotion = StringUtil.isEmpty(promotion.getText().toString()) ? 0 : Integer.valueOf(promotion.getText().toString());
                        model.setSend(mPromotion);
                        if (mGive > 0 || mPromotion > 0) {
                            if (Double.valueOf(mMarket) < model.getCost_price()) {
                                ToastUtil.show("销售产品单价不能小于：" + model.getCost_price());
                                return;
                            }
                            if (Double.valueOf(mMarket) != 0) {
                                model.setCheck(true);
                            }
                        } else {
                            model.setCheck(false);
                        }
                    } else {
                        // A promotion row is checked only when its quantity is positive. Price is
                        // not looked at.
                        if (mGive > 0) {
                            model.setCheck(true);
                        } else {
                            model.setCheck(false);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    checkMoney();
                    popupWindow.dismiss();
                }
            });
        }
    }

    /**
     * Recomputes the total from every row: price × number, counting only rows whose price is above
     * 0. The promotion count is part of the condition but adds nothing itself. For example, rows
     * (12.5, 4) and (3, 0) give 50.0, shown as "￥50.0". An empty price counts as 0. The add tile's
     * null price is skipped only if StringUtil.isEmpty treats null as empty.
     */
    private void checkMoney() {
        money = 0;
        for (int i = 0; i < mData.size(); i++) {
            ProductModel model = mData.get(i);
            double a = 0;
            if (!StringUtil.isEmpty(model.getPrice())) {
                a = Double.parseDouble(model.getPrice());
            }
            if (a > 0 && (model.getNumber() != 0 || model.getPromotion() != 0)) {
                if (model.getNumber() != 0) {
                    money += model.getNumber() * a;
                }
            }
        }
        mTotal.setText("￥" + money);
    }


    /**
     * Shared handler for the popup buttons. It works on the market, give and promotion fields,
     * which hold the popup opened last.
     */
    public View.OnClickListener btnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Switches to sale mode. The sale-only block reappears, the price becomes editable
                // again and takes focus, and price and quantity are reset to 0.
                case R.id.order_add_pup_sale:
                    ((TextView) v).setTextColor(getResources().
                            getColorStateList(R.color.bule));
                    ((TextView) v.getRootView().findViewById(R.id.order_add_pup_promotion)).setTextColor(getResources().
                            getColorStateList(R.color.normal_text));
                    v.getRootView().findViewById(R.id.order_add_pup_promotion_ll).setVisibility(View.VISIBLE);
                    ((TextView) v.getRootView().findViewById(R.id.order_add_pup_first_tv)).setText("销售单价");
                    ((TextView) v.getRootView().findViewById(R.id.order_add_pup_second_tv)).setText("销售数量");
                    market.setFocusable(true);
                    market.setFocusableInTouchMode(true);
                    market.requestFocus();
                    market.setText("0");
                    mGive = 0;
                    give.setText("0");
                    isSale = 1;
                    break;
                // Switches to promotion mode. The sale-only block is hidden, the price box is
                // locked, and the price and both counters are cleared to 0.
                case R.id.order_add_pup_promotion:
                    ((TextView) v).setTextColor(getResources().
                            getColorStateList(R.color.bule));
                    ((TextView) v.getRootView().findViewById(R.id.order_add_pup_sale)).setTextColor(getResources().
                            getColorStateList(R.color.normal_text));
                    v.getRootView().findViewById(R.id.order_add_pup_promotion_ll).setVisibility(View.GONE);
                    ((TextView) v.getRootView().findViewById(R.id.order_add_pup_first_tv)).setText("促销金额");
                    ((TextView) v.getRootView().findViewById(R.id.order_add_pup_second_tv)).setText("促销数量");
                    market.setFocusable(false);
                    market.setText("0");
                    mGive = 0;
                    give.setText("0");
                    promotion.setText("0");
                    isSale = 2;
                    break;
                // The plus and minus buttons change the stored counters and copy them back to the
                // text. A value typed into the box is not read here.
                case R.id.p_order_add_give_up:
                    mGive++;
                    give.setText(mGive + "");
                    break;
                case R.id.p_order_add_give_down:
                    // Counters do not go below 0. At 0 the minus button only shows a toast.
                    if (mGive == 0) {
                        Toast.makeText(mContext, "不能再减了", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mGive--;
                    give.setText(mGive + "");
                    break;
                case R.id.p_order_add_promotion_up:
                    mPromotion++;
                    promotion.setText(mPromotion + "");
                    break;
                case R.id.p_order_add_promotion_down:
                    if (mPromotion == 0) {
                        Toast.makeText(mContext, "不能再减了", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mPromotion--;
                    promotion.setText(mPromotion + "");
                    break;
            }
        }
    };

    /**
     * Builds the form: organization (1), sales point (2), shipping source tree (3) and memo (4).
     * These ids are used later in getInputBox and getValue. It runs only once orgData and map are
     * filled, so it is called from the handler at the end of the load chain.
     */
    private void initView() {
        ArrayList<InputInfo> infos = new ArrayList<>();
        InputInfo info = new InputInfo(1, "发起组织", "", "", InputType.SELECT);
        info.setParams(orgData);
        infos.add(info);

        String tv = "";
        // A point passed in by the caller is preselected here, which starts the product and
        // balance loads at once.
        if (customerList != null) {
            id = customerList.getId();
            tv = customerList.getPoint_name();
            initNet();
        }
        // The point box does not open its own list. A tap launches SelectDotActivity, and the
        // result comes back in onActivityResult under REQUEST_CODE_POINT.
        info = new InputInfo(2, "销售网点", "请选择", tv, InputType.SELECT_CALLBACK)
                .setRequired(true);
        info.setClickListener(new OnInputClickListener() {
            @Override
            public void onInputClickBefore(View view) {
                Intent intent = new Intent(mContext, SelectDotActivity.class);
                intent.putExtra("mark", SelectDotActivity.MARK_SELECT_CUSTOMER);
                startActivityForResult(intent, REQUEST_CODE_POINT);
            }
        });
        infos.add(info);
        InputInfo info3 = new InputInfo(3, "发货源", "", "", InputType.SELECT_TREE);
        paramses = new ArrayList<>();
        InputParams params = new InputParams(1, "公司发货");
        paramses.add(params);
        InputParams params2 = new InputParams(2, "经销商发货");
        paramses.add(params2);
        info3.setParams(paramses, map);
        infos.add(info3);

        InputInfo info5 = new InputInfo(4, "备注", "请输入", "", InputType.MARK);
        infos.add(info5);
        mFrom.setInfos(infos);
        // The main organization is chosen by default before the change listener is attached, so
        // this initial value does not start the listener.
        mFrom.getInputBox(1).setValue(orgData.get(crrentId));
        // Choosing another organization stores its id and reloads the sale points. Because isFirst
        // is 1 by then, the source box is cleared and rebuilt through message 2.
        mFrom.getInputBox(1).setOnValueChangeListener(new OnValueChangeListener() {


            @Override
            public boolean onValueChanged(Object old, Object now) {
                if (now != null && now != "") {
                    dataId = (((InputParams) now).getId());
                    getSale();
                }
                return false;
            }
        });
        // For an edit, isFirst is set to 2 before the order loads. A getSale reply that comes
        // during the load then refreshes the source tree without clearing the value restored from
        // the order.
        if (orderId != 0) {
            isFirst = 2;
            upDataOrder();
        }
    }

    /**
     * Restores an existing order into the form and grid: organization, point, memo, shipping
     * source and one row per item. Every restored row is checked and locked to its mode, and the
     * add tile is added at the end.
     */
    private void upDataOrder() {
        RetrofitService.queryOrderById((int) orderId)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<OrderItemModel>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<OrderItemModel> baseModel) {
                        if (baseModel.getCode() == 1) {
                            OrderItemModel itemModel = baseModel.getData().get(0);
                            for (OrganizationAllModel.OrganizationBean bean : orgData) {
                                if (bean.getId() == itemModel.getOrg_id()) {
                                    mFrom.getInputBox(1).setValue(bean);
                                }
                            }
                            InputParams params = new InputParams();
                            params.setId(itemModel.getPoint_id());
                            params.setCode(itemModel.getPoint_id());
                            params.setValue(itemModel.getPointName());
                            mFrom.getInputBox(2).setValue(params);
                            id = itemModel.getPoint_id();
                            // getPoint fetches the point's circulation money and then the balance,
                            // which gives workingCapital before getDotBalance uses it.
                            getPoint(id);
                            // A PointList is made here only to carry point_type, which showPPW
                            // needs when the add tile is tapped.
                            if (list == null) {
                                list = new PointList();
                            }
                            list.setPoint_type(itemModel.getPointType());
                            mFrom.getInputBox(4).setValue(itemModel.getMemo());
                            InputParams params1 = new InputParams();
                            params1.setCode(itemModel.getSupply_id());
                            // Supply type 0 is restored as id 0 with the library name.
                            // onViewClicked turns id 0 back into supply_type 0, and both cases
                            // send the code as supply_id.
                            if (itemModel.getSupply_type() == 0) {//公司发货
                                params1.setId(0);
                                params1.setValue(itemModel.getLibrary_name());
                            } else {
                                params1.setId(itemModel.getSupply_id());
                                params1.setValue(itemModel.getSupply_name());
                            }
                            mFrom.getInputBox(3).setValue(params1);
                            for (OrderItemModel.ItemsBean itdem : itemModel.getItems()) {
                                ProductModel data = new ProductModel();
                                data.setName(itdem.getProductName());
                                data.setImg(itdem.getImage_url());
                                data.setUpDate(true);
                                if (itdem.getContract_id() > 0) {
                                    data.setContract_id(itdem.getContract_id());
                                    data.setPact(true);
                                }
                                data.setPrice(itdem.getProduct_price() + "");
                                // The row id is taken from product_id, then promotion_id, then
                                // product_promotion_id, whichever is first positive. Only the
                                // first case counts as a product.
                                if (itdem.getProduct_id() > 0) {
                                    data.setId(itdem.getProduct_id());
                                    data.setProduct(true);
                                } else if (itdem.getPromotion_id() > 0) {
                                    data.setId(itdem.getPromotion_id());
                                } else {
                                    data.setId(itdem.getProduct_promotion_id());
                                }
                                // An item is a sale only when it has both a count and a price.
                                // Otherwise it is loaded as a promotion using its promotion count.
                                if (itdem.getProduct_count() > 0 && itdem.getProduct_price() != 0) {
                                    data.setNumber(itdem.getProduct_count());
                                    data.setSend(itdem.getGift_count());
                                    data.setSale(1);
                                } else {
                                    data.setSale(2);
                                    data.setNumber(itdem.getPromotion_count());
                                }
                                data.setCheck(true);
                                mData.add(data);
                            }
                            // Appends the add tile. isShowAdd is still true here, so the last row
                            // stays the add tile.
                            mData.add(new ProductModel());
                            mAdapter.setData(mData);
                            checkMoney();
                            getContractMoney();
                        }
                    }
                }, true));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_POINT:
                    // Picking a point replaces the selection, id and circulation money. initNet
                    // then reloads that point's product list, and all current rows are dropped.
                    list = (PointList) data.getSerializableExtra("data");
                    mFrom.getInputBox(2).setValue(list.getPoint_name());
                    id = list.getId();
                    workingCapital = list.getCirculation_money();
                    initNet();
                    break;
                case REQUEST_CODE_MORE:
                    // A product whose id is already in the list is rejected with a toast. The add
                    // tile's id is compared as well.
                    ProductModel model = (ProductModel) data.getSerializableExtra("data");
                    boolean isHave = false;
                    for (ProductModel mode : mData) {
                        if (mode.getId() == model.getId()) {
                            isHave = true;
                            Toast.makeText(mContext, "该产品已经存在，请重新选择", Toast.LENGTH_SHORT).show();
                            break;
                        }
                    }
                    // New rows start with no mode. A non-product is forced into locked promotion
                    // mode. A product keeps mode 0 until the user confirms in the popup.
                    if (!isHave) {
                        isSale = 0;
                        model.setSale(0);
                        if (!model.isProduct()) {
                            model.setSale(2);
                            model.setUpDate(true);
                        }
                        // Keeps the add tile last. For example, [A, B, +] becomes [A, B, C, +] and
                        // the popup opens for C at index 2.
                        mData.remove(mData.size() - 1);
                        mData.add(model);
                        mData.add(new ProductModel());
                        mAdapter.setData(mData);
                        showPPW(mData.indexOf(model));
                    }
                    break;
            }
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the whole activity window's alpha. 0.5 dims it behind the popup and 1 restores
        // it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    @OnClick(R.id.a_order_add_button)
    public void onViewClicked() {
        // Nothing is sent unless verification passes. The amount is the total from the last
        // checkMoney run and is not recalculated here.
        if (verification()) {
            // Request body. Items holds only checked rows, as a JSON array string, and id is added
            // only when editing.
            Map<String, Object> map = new HashMap<>();
            map.put("point_id", id);
            map.put("order_type", order_type);
            map.put("memo", mFrom.getValue(4).toString());
            map.put("order_amount", money);
            map.put("related_order_id", -2);
            map.put("is_return", 0);//0:正常订单 1:退货订单
            if (orderId > 0) {
                map.put("id", orderId);
            }
            // A selected source with id 0 is sent as supply_type 0, and any other id as 1.
            // supply_id is taken from the code, not the id. With no source selected neither is sent.
            if (mFrom.getValue(3) instanceof InputParams) {
                if (((InputParams) mFrom.getValue(3)).getId() != 0) {
                    map.put("supply_type", 1);
                } else {
                    map.put("supply_type", 0);
                }
                map.put("supply_id", ((InputParams) mFrom.getValue(3)).getCode());
            }
            ArrayList<ProductModel> mModel = new ArrayList<>();
            int count = 0;
            for (ProductModel model : mData) {
                if (model.isCheck()) {
                    mModel.add(model);
                    if (model.isSale() == 2) {
                        count++;
                    }
                }
            }
            map.put("items", ProductModel.toJsonArray(mModel).toString());
            // On success the screen closes. On an error code it stays open and shows the server
            // message.
            RetrofitService.subOrder(map)
                    .subscribe(RetrofitService.newSubscriber(mContext, new ActionRequest<BaseModel>() {
                        @Override
                        public void onError(String errorMessage, int errorCode) {

                        }

                        @Override
                        public void finished() {

                        }

                        @Override
                        public void call(BaseModel baseModel) {
                            if (baseModel.getCode() == 1) {
                                ToastUtil.show(mContext, "提交成功");
                                finish();
                            } else {
                                ToastUtil.show(mContext, baseModel.getMsg());
                            }
                        }
                    }, true));

        }
    }

    /**
     * 添加前校验
     */
    private boolean verification() {
        // The checks run in order, and each failure shows its own message and stops: form fields,
        // point chosen, at least one checked row, then at least one sale row.
        if (!mFrom.verification()) {
            return false;
        }
        if (id == -10) {
            Toast.makeText(mContext, "请选择销售网点", Toast.LENGTH_SHORT).show();
            return false;
        }
        int size = 0;
        for (int i = 0; i < mData.size(); i++) {

            ProductModel model = mData.get(i);
            if (model.isCheck()) {
                size++;
            }
        }
        if (size < 1) {
            Toast.makeText(mContext, "请选择要下订单的商品", Toast.LENGTH_SHORT).show();
            return false;
        }
        int productNum = 0;
        // Sale rows are counted over every row, checked or not.
        for (ProductModel model : mData) {
            if (model.isSale() == 1) {
                productNum++;
            }
        }
        if (productNum == 0) {
            Toast.makeText(mContext, "请添加销售产品或销售物料", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void setMain() {
        // Loads the user's organizations into orgData and records the index and id of the main
        // one. Duplicates are then removed and message 0 starts the library load. If several
        // entries are marked as main, the last one wins.
        RetrofitService.getUserRoleByUserId()
                .subscribe(RetrofitService.newSubscriber(mContext, new ActionRequest<BaseModel<OrganizationAllModel>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<OrganizationAllModel> baseModel) {
                        if (baseModel.getCode() == 1) {
                            OrganizationAllModel.OrganizationBean orgModel = new OrganizationAllModel.OrganizationBean();
                            for (int i = 0; i < baseModel.getData().size(); i++) {
                                OrganizationAllModel model = baseModel.getData().get(i);
                                OrganizationModel modelData = model.getOrganization();
                                OrganizationAllModel.OrganizationBean bean = new OrganizationAllModel.OrganizationBean();
                                bean.setCode((int) modelData.getId());
                                bean.setValue(modelData.getOrg_name());
                                bean.setId((int) modelData.getId());
                                orgData.add(bean);
                                if (model.getIs_main() == 1) {
                                    crrentId = i;
                                    dataId = modelData.getId();
                                }
                            }
                            // Removes repeated organization ids while keeping crrentId on the main
                            // organization. If the main index is at or after the duplicate, the
                            // earlier copy is removed and the index moves back one. For example,
                            // ids [5, 7, 5] with crrentId 2 become [7, 5] with crrentId 1.
                            for (int i = 0; i < orgData.size(); i++) {
                                for (int j = orgData.size() - 1; j > i; j--) {
                                    if (orgData.get(j).getId() == orgData.get(i).getId()) {
                                        if (crrentId >= j) {
                                            crrentId--;
                                            orgData.remove(i);
                                        } else {
                                            orgData.remove(j);
                                        }
                                    }
                                }
                            }
                            mHandler.sendEmptyMessage(0);
                        }
                    }
                }, true));
    }

    /**
     * Starts the next step of the load chain. Message 0 loads the libraries, 1 builds the form for
     * the first time, and 2 clears and rebuilds the source tree after an organization change.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    getLiabrary(100);
                    break;
                case 1:
                    isFirst = 1;
                    initView();
                    break;
                case 2:
                    // The selected source is cleared first, because its old sale point may not
                    // belong to the new organization.
                    mFrom.getInputBox(3).setValue("");
                    ((InputSelectTree) (mFrom.getInputBox(3))).closeSelected();
                    ((InputSelectTree) (mFrom.getInputBox(3))).setParams(paramses);
                    ((InputSelectTree) (mFrom.getInputBox(3))).setHashMapParams(map);
                    ((InputSelectTree) (mFrom.getInputBox(3))).refreshData(paramses, map);
                    break;
            }
        }
    };


    /**
     * Fetches libraries from offset 0. A full page means there may be more, so the request is
     * repeated with a page 100 larger. For example, 230 libraries take calls of 100, 200 and 300
     * before the list is used. They fill key 0 of a new map, and getSale follows.
     */
    private void getLiabrary(final int page_size) {
        Map<String, Object> vs = new HashMap<>();
        vs.put("page_start", 0);
        vs.put("page_size", page_size);
        RetrofitService.getLibrary(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<Library>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<Library> baseModel) {
                        if (baseModel.getCode() == 1) {
                            if (baseModel.getData().size() == page_size) {
                                getLiabrary(page_size + 100);
                            } else {
                                map = new HashMap<>();
                                ArrayList<InputParams> librarys = new ArrayList<>();
                                for (Library item : baseModel.getData()) {
                                    librarys.add(new InputParams((int) item.getUser_id(), item.getUser_name()));
                                }
                                map.put(0, librarys);
                                getSale();
                            }
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }

    /**
     * Loads the sale points of organization dataId into key 1 of map. isFirst then decides what
     * happens: 0 builds the form, 1 asks the handler to clear and refresh the tree, and 2
     * refreshes without clearing and returns to 1.
     */
    private void getSale() {
        RetrofitService.getSale(dataId)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<OrderAddSale>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<OrderAddSale> baseModel) {
                        if (baseModel.getCode() == 1) {
                            ArrayList<InputParams> params = new ArrayList<>();
                            for (OrderAddSale sale : baseModel.getData()) {
                                InputParams params1 = new InputParams();
                                params1.setId(sale.getId());
                                params1.setValue(sale.getPoint_name());
                                params1.setCode((int) sale.getId());
                                params.add(params1);
                            }
                            map.put(1, params);
                            if (isFirst == 0) {
                                mHandler.sendEmptyMessage(1);
                            } else if (isFirst == 1) {
                                mHandler.sendEmptyMessage(2);
                            } else {
                                isFirst = 1;
                                ((InputSelectTree) (mFrom.getInputBox(3))).setParams(paramses);
                                ((InputSelectTree) (mFrom.getInputBox(3))).setHashMapParams(map);
                                ((InputSelectTree) (mFrom.getInputBox(3))).refreshData(paramses, map);
                            }

                        }
                    }
                }));
    }

    /**
     * Balance is workingCapital minus the first value returned. For example, 5000.0 − 1200 shows
     * "3800.0". workingCapital has to be set for this point before the call.
     */
    private void getDotBalance(long id) {
        RetrofitService.getDotBalance(id)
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
                            mBaiance.setText((workingCapital - Double.valueOf(baseModel.getData().get(0).toString())) + "");
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }

    private void getPoint(long id) {
        // After the point's circulation money is stored, the balance is requested for the current
        // id field, not the parameter.
        RetrofitService.getPoint((int) id)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<Point>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<Point> baseModel) {
                        if (baseModel.getCode() == 1) {
                            workingCapital = baseModel.getData().get(0).getCirculation_money();
                            getDotBalance(OrderAddActivity.this.id);
                        }
                    }
                }, true));
    }
}
