/*
 * Builds a return order from a list of product cells. The order is either linked to an existing
 * order or has no link, chosen by the "type" extra. onCreate reads the extras, sets up a one-field
 * form, and sets up the grid; when editing, loadUpData fills the grid from the server. The user
 * picks a sales point or a source order, and onActivityResult brings those choices back. Each cell
 * opens a popup (showPPW) whose buttons (btnListener) and confirm action write counts and price
 * into the ProductModel, then recompute the total with checkMoney. onViewClicked posts only the
 * checked items. mData is the list the adapter shows, and the popup shares mGive, mPromotion,
 * isSale and the three EditText fields with btnListener.
 */
package com.privovik.sts.function.order.touch;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.commonlibrary.net.NetWork;
import com.privovik.commonlibrary.utils.StringUtil;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.dot.SelectDotActivity;
import com.privovik.sts.function.order.add.OrderAddAdapter;
import com.privovik.sts.function.order.add.OrderAddItemActivity;
import com.privovik.sts.function.order.add.ProductModel;
import com.privovik.sts.function.order.show.OrderItemModel;
import com.privovik.sts.function.order.show.OrderShowActivity;
import com.privovik.sts.input.InputForm;
import com.privovik.sts.input.InputInfo;
import com.privovik.sts.input.InputType;
import com.privovik.sts.input.OnInputClickListener;
import com.privovik.sts.model.PointList;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.privovik.sts.view.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the int extras "type" (ORDER_TOUCH or ORDER_NO_TOUCH), "order_type" and "orderId" when it
 * starts.
 */
public class OrderTouchActivity extends BaseActivity {
    @InjectView(R.id.a_order_touch_if)
    InputForm mFrom;
    @InjectView(R.id.a_order_touch_rv)
    RecyclerView mRv;
    @InjectView(R.id.a_order_touch_money)
    TextView mMoney;
    @InjectView(R.id.a_order_touch_submit)
    TextView mSubmit;
    /**
     * These point at the inputs of the popup opened most recently, because showPPW reassigns them
     * each time. btnListener and the confirm button read them.
     */
    EditText market;
    EditText promotion;
    EditText give;


    private Context mContext;
    private OrderAddAdapter mAdapter;

    /**
     * When the extra is missing this is -1. Then neither init*View runs and no form field is set
     * up.
     */
    private int type = 0;
    /**
     * Passed through unchanged as "order_type" on submit.
     */
    private int order_type = 0;
    /**
     * True once the list comes from a linked order. The item click listener then treats every cell
     * as a product, with no trailing add cell.
     */
    private boolean isShow = false;
    /**
     * The same list is handed to the adapter. In unlinked mode its last element is an empty
     * ProductModel that acts as the add cell.
     */
    private ArrayList<ProductModel> mData = new ArrayList<>();
    /**
     * Total recomputed by checkMoney and sent as "order_amount".
     */
    private double money = 0.00;
    /**
     * Id of the linked source order. -10 means none is chosen, and onViewClicked refuses to submit
     * while it stays -10.
     */
    private int id = -10;
    /**
     * In unlinked mode the confirm button writes this into the item.
     */
    private int isSale = 0;  //1-销售; 2-促销


    private static final int REQUEST_CODE_POINT = 11;
    private static final int REQUEST_CODE_ORDER = 12;
    private static final int REQUEST_CODE_MORE = 13;
    /**
     * Values of the "type" extra.
     */
    public static final int ORDER_TOUCH = 1;
    public static final int ORDER_NO_TOUCH = 2;
    /**
     * 0 means a new order. A positive value means an existing order is being edited: it is loaded
     * at start and sent as "id".
     */
    private int orderId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_order_touch);
        ButterKnife.inject(this);
        mContext = this;
        // Both mode extras default to -1, which matches neither ORDER_TOUCH nor ORDER_NO_TOUCH.
        order_type = getIntent().getIntExtra("order_type", -1);
        type = getIntent().getIntExtra("type", -1);
        orderId = getIntent().getIntExtra("orderId", 0);
        // The title depends on the mode and on whether an order is being edited (orderId != 0).
        if (type == ORDER_TOUCH) {
            if (orderId == 0) {
                setToolbarTitle("关联退货");
            } else {
                setToolbarTitle("修改关联退货");
            }
            initTouchView();
        } else if (type == ORDER_NO_TOUCH) {
            if (orderId == 0) {
                setToolbarTitle("无关联退货");
            } else {
                setToolbarTitle("修改无关联退货");
            }
            initNoTouchView();
        }
        // Runs after the form field is set up, because loadUpData writes into input box 1 of
        // mFrom.
        initView();
    }

    private void initView() {
        //布局管理
        mRv.setLayoutManager(new FullyGridLayoutManager(mContext, 3));
        mAdapter = new OrderAddAdapter(mContext, mData);
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                final ProductModel model = mData.get(position);
                // The last cell opens the product picker only while isShow is false. Example:
                // unlinked list of size 3, so position 2 is the add cell and positions 0 and 1
                // open the edit popup. In linked mode every position opens the popup.
                if (position == mData.size() - 1 && !isShow) {//加号点击事件
                    Intent intent = new Intent(mContext, OrderAddItemActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_MORE);
                } else {
                    showPPW(model);
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        // Editing an existing order, so its items are fetched first.
        if (orderId != 0)
            loadUpData();
    }

    /**
     * Fetches the order being edited and rebuilds mData from the first OrderItemModel returned. It
     * also restores the selection (point or related order id) so that onViewClicked's checks pass.
     */
    private void loadUpData() {
        RetrofitService
                .queryOrderById(orderId)
                .subscribe(RetrofitService.newSubscriber
                        (this, new ActionRequest<BaseModel<OrderItemModel>>() {
                            @Override
                            public void onError(String errorMessage, int errorCode) {

                            }

                            @Override
                            public void finished() {

                            }

                            @Override
                            public void call(BaseModel<OrderItemModel> baseModel) {
                                // Code 1 is success; any other code shows the server message.
                                if (baseModel.getCode() == 1) {
                                    // Kept because onViewClicked reads the supply and point fields
                                    // of items.get(0) in linked mode.
                                    items = baseModel.getData();
                                    OrderItemModel orderItemModel = items.get(0);
                                    // Unlinked: rebuilds pointList from the order so submit has a
                                    // point_id without the user choosing again.
                                    if (type == ORDER_NO_TOUCH) {
                                        pointList = new PointList();
                                        pointList.setId(orderItemModel.getPoint_id());
                                        pointList.setPoint_name(orderItemModel.getPointName());
                                        mFrom.getInputBox(1).setValue(pointList.getPoint_name());
                                    } else {
                                        // Linked: restores the related order id, so id is no
                                        // longer the -10 sentinel.
                                        id = orderItemModel.getRelated_order_id();
                                        mFrom.getInputBox(1).setValue(orderItemModel.getPointName());
                                    }

                                    for (OrderItemModel.ItemsBean bean : orderItemModel.getItems()) {
                                        ProductModel data = new ProductModel();
                                        data.setName(bean.getProductName());
                                        data.setImg(bean.getImage_url());
                                        data.setPrice(bean.getProduct_price() + "");
                                        // Id choice: product_id when positive (and the cell is
                                        // flagged as a product); otherwise promotion_id when
                                        // positive; otherwise product_promotion_id.
                                        if (bean.getProduct_id() <= 0) {
                                            if (bean.getPromotion_id() <= 0)
                                                data.setId(bean.getProduct_promotion_id());
                                            else
                                                data.setId(bean.getPromotion_id());
                                        } else {
                                            data.setId(bean.getProduct_id());
                                            data.setProduct(true);
                                        }
                                        // A line with no gifts and a zero price is treated as a
                                        // promotion (kind 2) counted by promotion_count. Any other
                                        // line is a sale (kind 1) counted by product_count.
                                        if (bean.getGift_count() == 0 && bean.getProduct_price() == 0.0) {
                                            // The count is stored as its absolute value, for
                                            // example -3 becomes 3.
                                            if (bean.getPromotion_count() < 0)
                                                data.setNumber(-bean.getPromotion_count());
                                            else
                                                data.setNumber(bean.getPromotion_count());
                                            // The old count becomes cNumber, which showPPW uses as
                                            // the upper limit of the give field in linked mode.
                                            data.setcNumber(bean.getOld_promotion_count());
                                            data.setSale(2);
                                        } else {
                                            if (bean.getProduct_count() < 0)
                                                data.setNumber(-bean.getProduct_count());
                                            else
                                                data.setNumber(bean.getProduct_count());
                                            data.setcNumber(bean.getOld_product_count());
                                            data.setSale(1);
                                        }
                                        // Gift count also becomes its absolute value. cSend, the
                                        // old gift count, limits the promotion field in linked
                                        // mode.
                                        if (bean.getGift_count() < 0)
                                            data.setSend(-bean.getGift_count());
                                        else
                                            data.setSend(bean.getGift_count());
                                        data.setcSend(bean.getOld_gift_count());
                                        data.setCheck(true);
                                        data.setReturn(true);
                                        if (type == ORDER_TOUCH)
                                            data.setTouch(true);
                                        mData.add(data);
                                    }
                                    // Re-adds the trailing add cell for unlinked orders.
                                    if (type == ORDER_NO_TOUCH) {
                                        mData.add(new ProductModel());
                                    }
                                    // Linked orders show no add cell, so isShow is set and passed
                                    // to the adapter.
                                    if (type == ORDER_TOUCH) {
                                        isShow = true;
                                        mAdapter.setData(mData, isShow);
                                    } else {
                                        mAdapter.setData(mData);
                                    }
                                    checkMoney();
                                } else {
                                    ToastUtil.show(OrderTouchActivity.this, baseModel.getMsg());
                                }
                            }
                        }, true));
    }

    /**
     * Upper limits for the give and promotion counters in linked mode. showPPW sets them from the
     * item's cNumber and cSend.
     */
    int nGive = 0;
    int nPromotion = 0;

    /**
     * Opens a bottom popup for editing one item. It seeds the counters from the model, sets up the
     * fields by mode, and on confirm writes the values back into the model, refreshes the grid and
     * recomputes money.
     */
    private void showPPW(final ProductModel model) {
        LinearLayout rootView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.order_add_pup_layout, null);
        final PopupWindow popupWindow = new PopupWindow(mContext);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(rootView);
        popupWindow.setOutsideTouchable(false);
        // A background drawable is set so that the popup responds to outside touches and back.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);


        View view = LayoutInflater.from(mContext).inflate(R.layout.a_order_add, null);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        popupWindow.setOutsideTouchable(true);
        // Dims the activity window while the popup is shown; the dismiss listener restores full
        // opacity.
        setBackgroundAlpha(0.5f);
        popupWindow.setAnimationStyle(R.style.PopupWindow);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

        TextView name = (TextView) rootView.findViewById(R.id.p_order_add_name);
        name.setText(model.getName());

        ImageView imageView = (ImageView) rootView.findViewById(R.id.p_order_add_img);
        Glide.with(mContext)
                .load(model.getImg())
                .error(R.mipmap.product_load_failed)
                .into(imageView);

        TextView size = (TextView) rootView.findViewById(R.id.p_order_add_size);
        size.setText(model.getSize());

        EditText price = (EditText) rootView.findViewById(R.id.p_order_add_price);
        price.setHint("￥" + model.getPrice());
        if (model.getPrice() == null)
            model.setPrice("0.0");
        // isPact is set for lines loaded from a linked order by initNet: the price is shown
        // read-only with a ￥ prefix. Otherwise the price is editable and prefilled unless it is
        // "0.0".
        if (model.isPact()) {
            price.setFocusableInTouchMode(false);
            price.setText("￥" + model.getPrice());
        } else {
            price.setFocusableInTouchMode(true);
            price.setHint("￥" + model.getPrice());
            if (!model.getPrice().equals("0.0"))
                price.setText(model.getPrice());
        }

        market = (EditText) rootView.findViewById(R.id.p_order_add_market_number);
        promotion = (EditText) rootView.findViewById(R.id.p_order_add_promotion_number);
        give = (EditText) rootView.findViewById(R.id.p_order_add_give_number);
        // The give field and mGive carry the model's number. The promotion field and mPromotion
        // carry its send (gift) count.
        mGive = model.getNumber();
        mPromotion = model.getSend();
        // Linked mode: price fields are read-only and the sale/promotion toggle row is hidden.
        // Increases are capped at the original counts, and the gift row appears only for sale
        // items.
        if (type == ORDER_TOUCH) {
            market.setFocusable(false);
            price.setFocusable(false);
            rootView.findViewById(R.id.order_add_pup_two_btn_ll).setVisibility(View.GONE);
            market.setText(model.getPrice());
            give.setText(model.getNumber() + "");
            nGive = model.getcNumber();
            if (model.isSale() == 1) {
                promotion.setText(model.getSend() + "");
                nPromotion = model.getcSend();
            } else {
                rootView.findViewById(R.id.order_add_pup_promotion_ll).setVisibility(View.GONE);
            }
        } else if (type == ORDER_NO_TOUCH) {
            // Kind 0 marks a product just added by the picker. It starts as a sale with zero
            // counts, so isSale ends equal to the item's kind either way.
            if (model.isSale() == 0) {
                isSale = 1;
                model.setNumber(0);
                model.setSend(0);
                model.setSale(1);
            }
            isSale = model.isSale();
            // Accepts a price that is the text "null" as well as a real null, and turns both into
            // "0" before it is shown.
            if (model.getPrice() == null || model.getPrice().equals("null"))
                model.setPrice("0");
            market.setText(model.getPrice());
            give.setText(model.getNumber() + "");
            // Sale items show the gift count. Promotion items get a read-only price, the promotion
            // label highlighted, and the gift row hidden.
            if (model.isSale() == 1) {
                promotion.setText(model.getSend() + "");
            } else {
                market.setFocusable(false);
                ((TextView) rootView.findViewById(R.id.order_add_pup_sale)).setTextColor(getResources().getColorStateList(R.color.normal_text));
                ((TextView) rootView.findViewById(R.id.order_add_pup_promotion)).setTextColor(getResources().getColorStateList(R.color.bule));
                rootView.findViewById(R.id.order_add_pup_promotion_ll).setVisibility(View.GONE);
            }
        }


        // All six controls share btnListener, which acts on mode and view id. In linked mode the
        // two toggle ids match no case, so they do nothing.
        rootView.findViewById(R.id.order_add_pup_sale).setOnClickListener(btnListener);
        rootView.findViewById(R.id.order_add_pup_promotion).setOnClickListener(btnListener);
        rootView.findViewById(R.id.p_order_add_give_up).setOnClickListener(btnListener);
        rootView.findViewById(R.id.p_order_add_give_down).setOnClickListener(btnListener);
        rootView.findViewById(R.id.p_order_add_promotion_up).setOnClickListener(btnListener);
        rootView.findViewById(R.id.p_order_add_promotion_down).setOnClickListener(btnListener);


        // Confirm: reads the fields back into the model. Empty count fields count as 0.
        rootView.findViewById(R.id.p_order_add_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == ORDER_NO_TOUCH) {
                    if (model.isSale() == 1) {
                        mPromotion = promotion.getText().length() == 0 ? 0 : Integer.valueOf(promotion.getText().toString());
                        model.setSend(mPromotion);
                    }
                    mMarket = market.getText().toString();
                    model.setPrice(mMarket);
                    mGive = give.getText().length() == 0 ? 0 : Integer.valueOf(give.getText().toString());
                    model.setNumber(mGive);
                    // The sale kind stored here is the activity-wide isSale. Opening the popup
                    // seeds it from the item, and the sale/promotion toggle changes it.
                    model.setSale(isSale);
                } else if (type == ORDER_TOUCH) {
                    // In linked mode the kind is not changed; only counts and price are read back.
                    if (model.isSale() == 1) {
                        mPromotion = promotion.getText().length() == 0 ? 0 : Integer.valueOf(promotion.getText().toString());
                        model.setSend(mPromotion);
                    }
                    mMarket = market.getText().toString();
                    model.setPrice(mMarket);
                    mGive = give.getText().length() == 0 ? 0 : Integer.valueOf(give.getText().toString());
                    model.setNumber(mGive);
                }
                // An item with neither gifts nor units is unchecked, so onViewClicked leaves it
                // out. Example: number 0 and send 0 make it unchecked. In linked mode, for a
                // promotion item mPromotion still holds the send value seeded when the popup
                // opened.
                if (mPromotion <= 0 && mGive <= 0) {
                    model.setCheck(false);

                } else {
                    model.setCheck(true);
                }
                mAdapter.notifyDataSetChanged();
                checkMoney();
                popupWindow.dismiss();

            }
        });
    }

    /**
     * Changes the alpha of the whole activity window; showPPW uses 0.5 while the popup is open and
     * 1 on dismiss.
     */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Working values for the open popup. showPPW seeds them, btnListener changes them, and confirm
     * writes them into the model.
     */
    int mGive;
    int mPromotion;
    String mMarket;


    /**
     * Resets money and sums number × unit price over every item. Gift and promotion counts add
     * nothing. Example: price "￥12.5" and number 4 add 50.0.
     */
    private void checkMoney() {
        money = 0.00;
        for (int i = 0; i < mData.size(); i++) {
            ProductModel model = mData.get(i);
            double unitPrice = 0.00;

            if (!StringUtil.isEmpty(model.getPrice()) && model.getPrice() != "0.0") {
                // Strips the ￥ prefix that pact prices carry before parsing.
                String s = model.getPrice().replace("￥", "");
                unitPrice = Double.parseDouble(s);
            }
            // Items with a unit price of 0 or less add nothing. Both mode branches add the same
            // amount.
            if (unitPrice > 0 && (model.getNumber() != 0 || model.getPromotion() != 0)) {
                if (type == ORDER_TOUCH) {  //可关联退货
                    if (model.getNumber() != 0) {
                        money += model.getNumber() * unitPrice;
                    }
                } else {
                    if (model.getNumber() != 0) {
                        money += (model.getNumber() * unitPrice);
                    }
                }
            }

        }
        // Shown with Java's default double text, for example ￥50.0.
        mMoney.setText("￥" + money);
    }

    /**
     * Unlinked mode: counters have no upper limit and stop at 0 with a toast. The two toggles
     * switch the popup between sale and promotion, clear its fields and set isSale. Linked mode:
     * increases stop at nGive or nPromotion with a toast naming the contract quantity. Example:
     * nGive 5 and mGive 5 leave the value at 5.
     */
    public View.OnClickListener btnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (type == ORDER_NO_TOUCH) {
                switch (v.getId()) {
                    case R.id.p_order_add_give_up:
                        mGive++;
                        give.setText(mGive + "");
                        break;
                    case R.id.p_order_add_give_down:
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
                    // Switching to sale re-enables price entry, shows the gift row, relabels the
                    // fields and zeroes them. getRootView reaches the popup's own views.
                    case R.id.order_add_pup_sale:
                        ((TextView) v).setTextColor(getResources().getColorStateList(R.color.bule));
                        ((TextView) v.getRootView().findViewById(R.id.order_add_pup_promotion)).setTextColor(getResources().getColorStateList(R.color.normal_text));

                        v.getRootView().findViewById(R.id.order_add_pup_promotion_ll).setVisibility(View.VISIBLE);
                        ((TextView) v.getRootView().findViewById(R.id.order_add_pup_first_tv)).setText("销售单价");
                        ((TextView) v.getRootView().findViewById(R.id.order_add_pup_second_tv)).setText("销售数量");

                        market.setFocusable(true);//设置输入框可聚集
                        market.setFocusableInTouchMode(true);//设置触摸聚焦
                        market.requestFocus();//请求焦点
                        market.setText("0");
                        promotion.setText("0");
                        mGive = 0;
                        give.setText("0");
                        isSale = 1;
                        break;
                    // Switching to promotion hides the gift row and makes the price read-only. The
                    // gift field is zeroed, but mPromotion is not; confirm skips gift parsing for
                    // promotion items.
                    case R.id.order_add_pup_promotion:
                        ((TextView) v).setTextColor(getResources().getColorStateList(R.color.bule));
                        ((TextView) v.getRootView().findViewById(R.id.order_add_pup_sale)).setTextColor(getResources().getColorStateList(R.color.normal_text));

                        v.getRootView().findViewById(R.id.order_add_pup_promotion_ll).setVisibility(View.GONE);
                        ((TextView) v.getRootView().findViewById(R.id.order_add_pup_first_tv)).setText("促销金额");
                        ((TextView) v.getRootView().findViewById(R.id.order_add_pup_second_tv)).setText("促销数量");

                        market.setFocusable(false);
                        promotion.setText("0");
                        market.setText("0");
                        mGive = 0;
                        give.setText("0");
                        isSale = 2;
                        break;
                }
            }
            else if(type == ORDER_TOUCH){
                switch (v.getId()) {
                    case R.id.p_order_add_give_up:
                        if(mGive<nGive)
                            mGive++;
                        else{
                            Toast.makeText(mContext,"合同数量为"+nGive+"，不能超过合同数量",Toast.LENGTH_SHORT).show();
                        }
                        give.setText(mGive + "");
                        break;
                    case R.id.p_order_add_give_down:
                        if (mGive == 0) {
                            Toast.makeText(mContext, "不能再减了", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        mGive--;
                        give.setText(mGive + "");
                        break;
                    case R.id.p_order_add_promotion_up:
                        if(mPromotion<nPromotion)
                            mPromotion++;
                        else{
                            Toast.makeText(mContext,"合同数量为"+nPromotion+"，不能超过合同数量",Toast.LENGTH_SHORT).show();
                        }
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
        }
    };

    /**
     * Unlinked mode has a single select field, id 1, which opens SelectDotActivity to choose a
     * customer point. The choice comes back as REQUEST_CODE_POINT. Other methods address this
     * field as getInputBox(1).
     */
    private void initNoTouchView() {
        ArrayList<InputInfo> infos = new ArrayList<>();
        //退货网点
        InputInfo inputInfo = new InputInfo(1, "销售网点", "点击选择", "", InputType.SELECT_CALLBACK);
        inputInfo.setClickListener(new OnInputClickListener() {
            @Override
            public void onInputClickBefore(View v) {
                Intent intent = new Intent(mContext, SelectDotActivity.class);
                intent.putExtra("mark",SelectDotActivity.MARK_SELECT_CUSTOMER);
                startActivityForResult(intent, REQUEST_CODE_POINT);

            }
        });
        infos.add(inputInfo);
        mFrom.setInfos(infos);
    }

    private PointList pointList;

    /**
     * Linked mode has a single select field, id 1, which opens OrderShowActivity to choose a
     * returnable order. The choice comes back as REQUEST_CODE_ORDER.
     */
    private void initTouchView() {
        ArrayList<InputInfo> infos = new ArrayList<>();

        //关联订单
        InputInfo inputInfo = new InputInfo(1, "订单", "点击选择", "", InputType.SELECT_CALLBACK);
        inputInfo.setClickListener(new OnInputClickListener() {
            @Override
            public void onInputClickBefore(View v) {
                Intent intent = new Intent(mContext, OrderShowActivity.class);
                intent.putExtra("check_order", 1);
                intent.putExtra("is_return", true);
                startActivityForResult(intent, REQUEST_CODE_ORDER);
            }
        });
        infos.add(inputInfo);
        mFrom.setInfos(infos);
    }

    /**
     * Builds the submit map and posts it. The activity closes only when the server answers code 1.
     */
    @OnClick(R.id.a_order_touch_submit)
    public void onViewClicked() {
        Map<String, Object> ma = new HashMap<>();
        // "id" is sent only when editing, which updates that order.
        if (orderId > 0)
            ma.put("id", orderId);
        // Unlinked mode requires a chosen point and sends related_order_id -2.
        if (type == ORDER_NO_TOUCH) {
            if (pointList == null) {
                Toast.makeText(mContext, "请选择网点", Toast.LENGTH_SHORT).show();
                return;
            }
            ma.put("point_id", pointList.getId());
            ma.put("related_order_id", -2);
            ma.put("is_return", 1);
        } else if (type == ORDER_TOUCH) {
            // Linked mode requires both a chosen order id and loaded items. Supply and point come
            // from the first loaded order.
            if (id == -10 || items == null) {
                Toast.makeText(mContext, "请选择订单", Toast.LENGTH_SHORT).show();
                return;
            }
            ma.put("related_order_id", id);
            ma.put("is_return", 1);
            ma.put("supply_type", items.get(0).getSupply_type());
            ma.put("supply", items.get(0).getSupply_id());
            ma.put("is_return_goods", 1);
            ma.put("point_id", items.get(0).getPointId());
        }
        ma.put("order_type", order_type);
        // Sends the total from the last checkMoney run.
        ma.put("order_amount", money);
        // Only checked items are sent, so the add cell and items with zero counts are left out.
        ArrayList<ProductModel> mModel = new ArrayList<>();
        for (ProductModel model : mData) {
            if (model.isCheck()) {
                mModel.add(model);
            }
        }
        // Each mode uses its own ProductModel serializer for "items".
        if (type == ORDER_TOUCH) {
            ma.put("items", ProductModel.toJsonArrayTouch(mModel).toString());
        } else if (type == ORDER_NO_TOUCH)
                ma.put("items", ProductModel.toJsonArray(mModel).toString());
        RetrofitService
                .subOrder(ma)
                .subscribe(RetrofitService.newSubscriber
                        (mContext, new ActionRequest<BaseModel>() {


                            @Override
                            public void onError(String errorMessage, int errorCode) {

                            }

                            @Override
                            public void finished() {

                            }

                            @Override
                            public void call(BaseModel baseModel) {
                                if (baseModel.getCode() == 1) {
                                    Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
                                    finish();

                                } else {
                                    Toast.makeText(mContext, baseModel.getMsg(), Toast.LENGTH_SHORT).show();

                                }

                            }
                        }, true));

    }

    /**
     * Data of the order loaded most recently; only the first element is read.
     */
    ArrayList<OrderItemModel> items;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored.
        if (resultCode == RESULT_OK) {
            ProductModel model;
            switch (requestCode) {
                // A new point empties the list down to the add cell, so any items already added
                // are dropped.
                case REQUEST_CODE_POINT:
                    pointList = (PointList) data.getSerializableExtra("data");
                    mFrom.getInputBox(1).setValue(pointList.getPoint_name());
                    mData.clear();
                    mData.add(new ProductModel());
                    mAdapter.setData(mData);
                    break;
                case REQUEST_CODE_ORDER:
                    // If the extra is missing the id stays -10, so submit still refuses.
                    id = data.getIntExtra("id", -10);
                    initNet();
                    break;
                case REQUEST_CODE_MORE:
                    model = (ProductModel) data.getSerializableExtra("data");
                    // reject a product that is already in the list
                    for(ProductModel m:mData){
                        if(m.getId()==model.getId()) {
                            Toast.makeText(mContext, "该产品已经存在，请重新选择", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // Kind 0 makes showPPW treat the product as new and start it as a sale with
                    // zero counts.
                    model.setSale(0);
                    // Takes out the trailing add cell, appends the product, then re-adds the add
                    // cell so it stays last. The new product's popup opens at once.
                    mData.remove(mData.size() - 1);
                    mData.add(model);
                    mData.add(new ProductModel());
                    mAdapter.setData(mData);
                    showPPW(model);
                    break;
            }

        }
    }

    /**
     * Loads the chosen source order and replaces mData with its lines, as pact items with their
     * current counts as upper limits. On failure or an empty reply items becomes null, so submit
     * refuses.
     */
    private void initNet() {
        RetrofitService
                .queryOrderById(id)
                .subscribe(RetrofitService.newSubscriber
                        (OrderTouchActivity.this, new ActionRequest<BaseModel<OrderItemModel>>() {
                            @Override
                            public void onError(String errorMessage, int errorCode) {

                            }

                            @Override
                            public void finished() {

                            }

                            @Override
                            public void call(BaseModel<OrderItemModel> baseModel) {
                                if (baseModel.getCode() != 1 || baseModel.getData() == null || baseModel.getData().isEmpty()) {
                                    items = null;
                                    ToastUtil.show(OrderTouchActivity.this, baseModel.getMsg());
                                    return;
                                }
                                // A new list object is built; setData at the end hands it to the
                                // adapter.
                                mData = new ArrayList<>();
                                items = baseModel.getData();
                                mFrom.getInputBox(1).setValue(items.get(0).getPointName());
                                for (int i = 0; i < items.get(0).getItems().size(); i++) {
                                    OrderItemModel.ItemsBean bean = items.get(0).getItems().get(i);
                                    ProductModel model = new ProductModel();
                                    model.setPact(true);
                                    // Here the rule differs from loadUpData's: zero price and zero
                                    // product_count make a promotion line; any other line is a
                                    // sale.
                                    if (bean.getProduct_price() == 0.0 && bean.getProduct_count() == 0) {
                                        model.setSale(2);  //促销
                                        model.setNumber(bean.getPromotion_count());
                                        // cNumber equals the ordered count, so the popup cannot
                                        // raise the number beyond it.
                                        model.setcNumber(bean.getPromotion_count());
                                    } else {
                                        model.setProduct(true);
                                        model.setSale(1);  //销售
                                        model.setNumber(bean.getProduct_count());
                                        model.setcNumber(bean.getProduct_count());
                                    }

                                    model.setPrice((bean.getProduct_price() + ""));
                                    // Image paths are prefixed with NetWork.HTTP_ROOT.
                                    model.setImg(NetWork.HTTP_ROOT + bean.getImage_url());
                                    // Uses product_id when it is non-zero, otherwise promotion_id.
                                    if (bean.getProduct_id() != 0)
                                        model.setId(bean.getProduct_id());
                                    else
                                        model.setId(bean.getPromotion_id());
                                    if (type == ORDER_TOUCH)
                                        model.setTouch(true);
                                    model.setReturn(true);
                                    model.setName(bean.getProductName());
                                    model.setSend(bean.getGift_count());
                                    model.setcSend(bean.getGift_count());
                                    model.setPromotion(bean.getPromotion_count());
                                    model.setcPromotion(bean.getPromotion_count());
                                    model.setCheck(true);
                                    mData.add(model);
                                }
                                // Linked lists get no add cell.
                                isShow = true;
                                mAdapter.setData(mData, isShow);
                            }
                        }, true));

    }

}
