/*
 * Builds a contract detail screen from a layout, looks up its text, image and list views, and
 * wires two lists: a vertical one with an OAContractAdapter and a horizontal picture strip with an
 * OAContractPictureAdapter, both created with null data. The id, flow flag and name given to the
 * constructor are written to the saved state and read back in onCreateView. The context comes from
 * the constructor or, failing that, from onAttach. onCreateView must run before onViewCreated,
 * since the latter uses the list fields the former fills.
 */
package com.privovik.sts.function.approval.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseFragment;
import com.privovik.sts.function.approval.adapter.OAContractAdapter;
import com.privovik.sts.function.approval.adapter.OAContractPictureAdapter;
import com.privovik.sts.model.Attachment;

import java.util.ArrayList;

/**
 * Takes its id, flow flag, context and name through the constructor instead of a Bundle, so the
 * lint check that flags such constructors is suppressed here. The no-argument constructor serves
 * recreation: id, flag and name come back from the saved state, and the context is the activity
 * it attaches to.
 */
@SuppressLint("ValidFragment")
public class ContractDetailFragment extends BaseFragment {

    /**
     * View references filled by findViewById in onCreateView; they stay null until that runs, so
     * nothing may touch them earlier.
     */
    private TextView mCustomer;
    private ImageView mCustomerChoose;
    private TextView mContractType;
    private LinearLayout mLinearLayout;
    private TextView mContractMoney;
    private TextView mContractTotalMoney;
    private TextView mContractFirstProduct;
    private TextView mContractFirstMoney;
    private ImageView mAddPicture;
    private TextView mSay;

    private OAContractAdapter mOAContractAdapter;
    private OAContractPictureAdapter mOAContractPictureAdapter;

    private FrameLayout frameLayout;

    /**
     * 附件
     */
    private ArrayList<Attachment> mAttachment = new ArrayList<>();

    private RecyclerView mRecyclerView;
    private RecyclerView mRecyclerViewPicture;

    /**
     * Context for inflating and for the adapters and layout managers; set by the constructor or
     * onAttach, and cleared in onDetach.
     */
    private Context mContext;
    private String order_name;
    private long id;
    private boolean isFlow;

    public ContractDetailFragment() {
    }

    /**
     * Only stores the arguments; they outlive a recreation of the fragment only through the keys
     * written in onSaveInstanceState.
     */
    @SuppressLint("ValidFragment")
    public ContractDetailFragment(long id, boolean isFlow, Context mContext, String name) {
        this.id = id;
        this.isFlow = isFlow;
        this.mContext = mContext;
        this.order_name = name;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context passed to the constructor wins; the attaching one is used only when none was
        // given, as after recreation through the no-argument constructor.
        if (mContext == null) {
            mContext = context;
        }
    }

    @Override
    public void onDetach() {
        // Dropping the reference means the fragment keeps no context once detached; a later
        // onAttach fills it again because the null check then passes.
        mContext = null;
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These three keys must match the ones read back in onCreateView.
        outState.putLong("id", id);
        outState.putBoolean("isFlow", isFlow);
        outState.putString("order_name", order_name);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each read uses the current field as default, so a missing key keeps the constructor's
        // value; for example a bundle without "id" leaves id as it was.
        if (savedInstanceState != null) {
            id = savedInstanceState.getLong("id", id);
            isFlow = savedInstanceState.getBoolean("isFlow", isFlow);
            order_name = savedInstanceState.getString("order_name", order_name);
        }
        // Inflates with mContext rather than the supplied inflater; false keeps the view detached
        // so the fragment manager adds it to the container.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.activity_contract_detail, container, false);
        mCustomer = view.findViewById(R.id.activity_contract_customer);
        mCustomerChoose = view.findViewById(R.id.activity_contract_customer_choose);
        mLinearLayout = view.findViewById(R.id.activity_contract_linear);
        mContractType = view.findViewById(R.id.activity_contract_type);
        mContractMoney = view.findViewById(R.id.activity_contract_money);
        mContractTotalMoney = view.findViewById(R.id.activity_contract_total_money);
        mContractFirstProduct = view.findViewById(R.id.activity_contract_first_pruduct_money);
        mContractFirstMoney = view.findViewById(R.id.activity_contract_first_money);
        mRecyclerView = view.findViewById(R.id.activity_contract_recycle);
        mRecyclerViewPicture = view.findViewById(R.id.activity_contract_recycler_picture);
        mAddPicture = view.findViewById(R.id.activity_contract_add_picture);
        mSay = view.findViewById(R.id.activity_contract_say);
        frameLayout = view.findViewById(R.id.activity_order_new_detail_frame);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Contract rows are stacked vertically; the adapter starts with null as its data.
        LinearLayoutManager mHoriLayoutManager4 = new LinearLayoutManager(mContext);
        mHoriLayoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mHoriLayoutManager4);
        mOAContractAdapter = new OAContractAdapter(mContext, null);
        mRecyclerView.setAdapter(mOAContractAdapter);
        mOAContractAdapter.setOnItemClickListener(new OAContractAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onLongClick(View view, int position) {

            }

            @Override
            public void onClick(View view, OAContractAdapter.ViewName item, final int position) {


            }
        });

        // Pictures scroll sideways in their own list, set up the same way.
        LinearLayoutManager mHoriLayoutManager3 = new LinearLayoutManager(mContext);
        mHoriLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewPicture.setLayoutManager(mHoriLayoutManager3);
        mOAContractPictureAdapter = new OAContractPictureAdapter(mContext, null);
        mRecyclerViewPicture.setAdapter(mOAContractPictureAdapter);
        mOAContractPictureAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }

}
