/*
 * Shows one order's details and, for one caller, a flow panel under them. onCreateView finds the
 * views. onViewCreated then starts the detail request with bindData, sets up a vertical list and
 * its adapter, and adds a FlowBottomFragment for the same id when order_name equals
 * "myExamineListFragment". The request callback fills the header texts from the first returned
 * order and passes the items with a non-zero final count to that adapter. The callback uses
 * mOrderNewDetailAdapter, which onViewCreated assigns right after starting the request.
 */
package com.privovik.sts.function.order_new.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseFragment;
import com.privovik.sts.function.fragment.FlowBottomFragment;
import com.privovik.sts.function.order_new.adapter.OrderNewDetailAdapter;
import com.privovik.sts.function.order_new.been.OrdreNewDetailBeen;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * All state arrives through the constructor and is kept in fields, saved with the instance state
 * for recreation. Nothing is placed in the fragment's arguments Bundle.
 */
@SuppressLint("ValidFragment")
public class ShowNewOrderFrament extends BaseFragment {

    /**
     * Order id sent to getOrderDetail and to the flow panel; it is saved under "id" so it survives
     * recreation.
     */
    private long id;
    /**
     * Set by the constructor, or from getActivity() in onCreateView when the no-argument
     * constructor was used; it is used for inflating, for the list and for the request subscriber.
     */
    private Context mContext;
    private RecyclerView mRecyclerView;
    private FrameLayout frameLayout;
    private OrderNewDetailAdapter mOrderNewDetailAdapter;
    /**
     * Holds what the adapter returns after the last list update in bindData.
     */
    private ArrayList<OrdreNewDetailBeen.ItemsBean> itemsBeans;
    private TextView mTitle, mTitleMoney, mText01, mText02, mText03, mText04, mTitleMoneyBelow;

    private boolean isFlow;
    private TextView mText05;
    private ImageView mImageView;
    private TextView mTextViewtitle;
    private TextView mTextViewtitleRite;
    /**
     * Names the screen that opened this fragment; only the value "myExamineListFragment" adds the
     * flow panel.
     */
    private String order_name;

    @SuppressLint("ValidFragment")
    public ShowNewOrderFrament(long id, boolean isFlow, Context mContext, String order_name) {
        this.id = id;
        this.isFlow = isFlow;
        this.mContext = mContext;
        this.order_name = order_name;
    }

    /**
     * Lets the framework recreate the fragment; the fields then come from the saved state, and
     * mContext from the activity.
     */
    public ShowNewOrderFrament() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("id", id);
        outState.putBoolean("isFlow", isFlow);
        outState.putString("order_name", order_name);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each read falls back to the current field value when its key is absent.
        if (savedInstanceState != null) {
            id = savedInstanceState.getLong("id", id);
            isFlow = savedInstanceState.getBoolean("isFlow", isFlow);
            order_name = savedInstanceState.getString("order_name", order_name);
        }
        if (mContext == null) {
            mContext = getActivity();
        }
        // The inflater comes from the context given to the constructor (the activity once
        // recreated), not from the inflater parameter. attachToRoot is false because the fragment
        // manager attaches the returned view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.show_new_order_frament, container, false);
        mTitle = view.findViewById(R.id.activity_order_new_detail_title);
        mTitleMoney = view.findViewById(R.id.activity_order_new_detail_title_money);
        mTitleMoneyBelow = view.findViewById(R.id.activity_order_new_detail_title_money_below);
        mRecyclerView = view.findViewById(R.id.activity_order_new_detail_rv);
        mText01 = view.findViewById(R.id.activity_order_new_detail_text01);
        mText02 = view.findViewById(R.id.activity_order_new_detail_text02);
        mText03 = view.findViewById(R.id.activity_order_new_detail_text03);
        mText04 = view.findViewById(R.id.activity_order_new_detail_text04);
        mText05=view.findViewById(R.id.activity_order_new_detail_point_type);
        frameLayout = view.findViewById(R.id.activity_order_new_detail_frame);
        mImageView = view.findViewById(R.id.toolbar_title_image);
        mTextViewtitle = view.findViewById(R.id.toolbar_title);
        mTextViewtitleRite = view.findViewById(R.id.toolbar_titles);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindData();
        LinearLayoutManager mLinearLayoutManager1 = new LinearLayoutManager(mContext);
        mLinearLayoutManager1.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager1);
        mOrderNewDetailAdapter = new OrderNewDetailAdapter(mContext, null);
        mRecyclerView.setAdapter(mOrderNewDetailAdapter);
        mOrderNewDetailAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // Calling equals on the literal means a null order_name skips the panel instead of
        // throwing.
        if ("myExamineListFragment".equals(order_name)) {
            FragmentManager manager = getFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // The frame is made visible only in this branch.
            frameLayout.setVisibility(View.VISIBLE);
            transaction.add(R.id.activity_order_new_detail_frame, new FlowBottomFragment(id, "t_order", false));
            // Once recreated, the panel is restored by the fragment manager and not added again.
            if (savedInstanceState == null) {
                transaction.commit();
            }
        }
    }

    /**
     * Requests the order by id. On code 1 it fills the header and list from the first order in the
     * data; any other code shows the server message as a toast. The error and finished callbacks
     * do nothing here.
     */
    private void bindData() {
        RetrofitService.getOrderDetail(id).subscribe(RetrofitService.newSubscriber(mContext, new ActionRequest<BaseModel<OrdreNewDetailBeen>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {
            }

            @Override
            public void finished() {
            }

            @Override
            public void call(BaseModel<OrdreNewDetailBeen> baseModel) {
                if (baseModel.getCode() == 1) {
                    mTitle.setText("" + baseModel.getData().get(0).getPointName());
                    // Two decimals with thousands grouping, so 1234.5 becomes "1,234.50" under an
                    // English locale.
                    mTitleMoney.setText("" + new DecimalFormat("#,##0.00").format(baseModel.getData().get(0).getFinal_amount()));
                    mText01.setText("订单编号: " + baseModel.getData().get(0).getCode());
                    mText02.setText("创建人: " + baseModel.getData().get(0).getCreateUserName());
                    // A missing supply name leaves only the label, instead of appending the text
                    // "null".
                    if (baseModel.getData().get(0).getSupply_name() != null) {
                        mText03.setText("发货源: " + baseModel.getData().get(0).getSupply_name());
                    } else {
                        mText03.setText("发货源: ");
                    }
                    // The memo prefers the first item's memo, then the order's own memo, and
                    // otherwise leaves the label empty.
                    if (baseModel.getData().get(0).getItems().get(0).getMemo() != null) {
                        mText04.setText("备注: " + baseModel.getData().get(0).getItems().get(0).getMemo());
                    } else {
                        if (baseModel.getData().get(0).getMemo() != null) {
                            mText04.setText("备注: " + baseModel.getData().get(0).getMemo());
                        } else {
                            mText04.setText("备注: ");
                        }

                    }

                    // The point type goes through Integer.valueOf and is looked up in the
                    // "point_type" dictionary; the entry's value is shown.
                    mText05.setText("客户类型："+ App.getDictionaryItem("point_type",Integer.valueOf(baseModel.getData().get(0).getPointType())).getValue());
                    ArrayList<OrdreNewDetailBeen.ItemsBean> mItemsBean = new ArrayList<>();


                    // Items whose final product count is 0 are left out; for example, counts 5, 0
                    // and 2 give a list of two items.
                    for (int i = 0; i < baseModel.getData().get(0).getItems().size(); i++) {
                        if (baseModel.getData().get(0).getItems().get(i).getFinal_product_count() != 0) {
                            mItemsBean.add(baseModel.getData().get(0).getItems().get(i));
                        }

                    }
                    // The adapter is given null first and then the filtered list; the return value
                    // of the second call is what stays in itemsBeans.
                    itemsBeans = mOrderNewDetailAdapter.setOrderNewDetailAdapter(null);
                    itemsBeans = mOrderNewDetailAdapter.setOrderNewDetailAdapter(mItemsBean);

                } else {
                    ToastUtil.show(baseModel.getMsg());
                }
            }
        }, true));
    }
}
