/*
 * Shows one order's detail. It fetches the order by id, fills the header labels and info lines
 * from the first record of the response, and lists the items whose final count is non-zero.
 * onCreateView restores the saved values and binds the views, and onViewCreated starts the request
 * and then attaches the item adapter that the response fills. When the origin string is
 * "myExamineListFragment", it also shows a frame and adds a FlowBottomFragment for the same id
 * into it.
 */
package com.privovik.sts.function.order_pilot.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseFragment;
import com.privovik.sts.function.fragment.FlowBottomFragment;
import com.privovik.sts.function.order_new.been.OrdreNewDetailBeen;
import com.privovik.sts.function.order_pilot.adapter.OrderNewDetailAdapter;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * All state comes in through the constructor below and is kept across recreation in the saved
 * instance state.
 */
@SuppressLint("ValidFragment")
public class ShowNewOrderFrament extends BaseFragment {

    /**
     * Context used to inflate the layout and to build the adapter and the request subscriber. It
     * is not saved, so after recreation through the empty constructor it stays null until
     * onCreateView takes the hosting activity.
     */
    private Context mContext;

    private RecyclerView mRecyclerView;

    /**
     * Order id sent to getOrderDetail and passed to FlowBottomFragment.
     */
    private long id;

    private boolean isFlow;

    private OrderNewDetailAdapter mOrderNewDetailAdapter;

    private ArrayList<OrdreNewDetailBeen.ItemsBean>itemsBeans;

    private TextView mTitle,mTitleMoney,mTitleMoneyBelow,mText01,mText02,mText03,mText04;

    private FrameLayout frameLayout;

    //订单名称
    private String order_name;

    private ImageView  mImageView;//右箭头

    private TextView mTextViewtitle;

    private TextView mTextViewtitleRite;//右标题

    /**
     * Stores the values in fields rather than in arguments. onSaveInstanceState writes id, isFlow
     * and order_name, so an instance rebuilt with the empty constructor can read them back in
     * onCreateView.
     */
    @SuppressLint("ValidFragment")
    public ShowNewOrderFrament(long id, boolean isFlow, Context mContext, String order_name) {
        this.id = id;
        this.isFlow = isFlow;
        this.mContext = mContext;
        this.order_name = order_name;
    }

    /**
     * Used when the system recreates the fragment; the fields keep their defaults until
     * onCreateView restores them from the saved state.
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
        // Saved values replace the current fields; the current fields act only as fallbacks when a
        // key is missing.
        if (savedInstanceState != null) {
            id = savedInstanceState.getLong("id", id);
            isFlow = savedInstanceState.getBoolean("isFlow", isFlow);
            order_name = savedInstanceState.getString("order_name", order_name);
        }
        if (mContext == null) {
            mContext = getActivity();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.show_new_order_frament, container, false);

        mTitle = (TextView) view.findViewById(R.id.activity_order_new_detail_title);
        mTitleMoney = (TextView) view.findViewById(R.id.activity_order_new_detail_title_money);

        mTitleMoneyBelow = (TextView) view.findViewById(R.id.activity_order_new_detail_title_money_below);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.activity_order_new_detail_rv);

        mText01 = (TextView) view.findViewById(R.id.activity_order_new_detail_text01);
        mText02 = (TextView) view.findViewById(R.id.activity_order_new_detail_text02);
        mText03 = (TextView) view.findViewById(R.id.activity_order_new_detail_text03);
        mText04 = (TextView) view.findViewById(R.id.activity_order_new_detail_text04);

        frameLayout = (FrameLayout) view.findViewById(R.id.activity_order_new_detail_frame);

        //标题
        mImageView =(ImageView) view.findViewById(R.id.toolbar_title_image);
        mTextViewtitle = (TextView) view.findViewById(R.id.toolbar_title);
        mTextViewtitleRite = (TextView) view.findViewById(R.id.toolbar_titles);



        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // bindData only starts the request; the labels and the adapter are filled when the
        // response arrives.
        bindData();

        LinearLayoutManager mLinearLayoutManager1 = new LinearLayoutManager(mContext);
        mLinearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager1);
        mOrderNewDetailAdapter = new OrderNewDetailAdapter(mContext,null);
        mRecyclerView.setAdapter(mOrderNewDetailAdapter);
        mOrderNewDetailAdapter.setmListener(new OnItemClickListener(){

            @Override
            public void onItemClick(View v, int postion) {

            }

            @Override
            public void onItemLongClick(View v, int postion) {

            }
        });

        //判断是否是待审核进入

        if("myExamineListFragment".equals(order_name)){

            // For this origin the bottom panel goes into the frame, which this branch also makes
            // visible. The transaction is built every time but committed only on a first creation.
            FragmentManager manager = getFragmentManager();

            FragmentTransaction transaction = manager.beginTransaction();

            frameLayout.setVisibility(View.VISIBLE);

            transaction.add(R.id.activity_order_new_detail_frame
                    , new FlowBottomFragment(id,"t_order",true));
            // Once recreated, the panel is restored by the fragment manager and not added again.
            if (savedInstanceState == null) {
                transaction.commit();
            }
        }


    }

    //网络请求
    private void bindData() {

        // onError and finished are empty, so a failed request leaves the labels as inflated as far
        // as this code is concerned.
        RetrofitService.getOrderDetail(id)
                .subscribe(RetrofitService.newSubscriber(mContext, new ActionRequest<BaseModel<OrdreNewDetailBeen>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<OrdreNewDetailBeen> baseModel) {
                        // Code 1 is treated as success; any other code shows the server message as
                        // a toast. Only the first element of the data list is read, so that list
                        // must be non-empty on success.
                        if (baseModel.getCode() == 1) {

                            mTitle.setText(""+baseModel.getData().get(0).getPointName());
                            // Formats with thousands grouping and two decimals: 1234.5 becomes
                            // "1,234.50" and 0 becomes "0.00".
                            mTitleMoney.setText(""+new DecimalFormat("#,##0.00").format(baseModel.getData().get(0).getFinal_amount()));

                            mText01.setText("订单编号: "+baseModel.getData().get(0).getCode());
                            mText02.setText("创建人: "+baseModel.getData().get(0).getCreateUserName());

                            // String concatenation would print a null supplier name as "null", so
                            // the label is shown with an empty value instead; the memo below is
                            // handled the same way.
                            if(baseModel.getData().get(0).getSupply_name()!=null){
                                mText03.setText("发货源: "+baseModel.getData().get(0).getSupply_name());
                            }
                            else {
                                mText03.setText("发货源: ");
                            }

                            if(baseModel.getData().get(0).getMemo()!=null){
                                mText04.setText("备注: "+baseModel.getData().get(0).getMemo());
                            }
                            else {
                                mText04.setText("备注: ");
                            }

                            // Keeps only items whose final count is not exactly 0.0, so counts of
                            // 2.0, 0.0 and 1.5 give two rows.
                            ArrayList<OrdreNewDetailBeen.ItemsBean>mItemsBean = new ArrayList<>();
                            for (int i = 0;i<baseModel.getData().get(0).getItems().size();i++){
                                if(baseModel.getData().get(0).getItems().get(i).getFinal_product_count()!=0.0){
                                    mItemsBean.add(baseModel.getData().get(0).getItems().get(i));
                                }
                            }

                            // The adapter receives null before the filtered list, and the value
                            // returned by the second call is kept in itemsBeans.
                            itemsBeans = mOrderNewDetailAdapter.setOrderNewDetailAdapter(null);
                            itemsBeans = mOrderNewDetailAdapter.setOrderNewDetailAdapter(mItemsBean);




                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }
}
