/*
 * Builds a sign-in detail screen: onCreateView inflates its layout and looks up the title,
 * content, time and other text views plus a picture list, and onViewCreated gives that list a
 * horizontal layout and an OAContractPictureAdapter created with null data. The id, flow flag and
 * name survive recreation by being written to the saved state and read back in onCreateView. The
 * context used for inflating and for the adapter comes from the constructor, or from onAttach when
 * the constructor gave none.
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
import android.widget.TextView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseFragment;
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
public class OASignInDetailFragment extends BaseFragment {

    /**
     * Filled in onCreateView and null before it; onViewCreated relies on mRecyclerViewPicture
     * being set there.
     */
    private TextView mTitle;
    private TextView mContent;
    private TextView mContractTime;
    private TextView mContractTimeEnd;
    private TextView mSay;

    private OAContractPictureAdapter mOAContractPictureAdapter;

    private FrameLayout frameLayout;


    /**
     * 附件
     */
    private ArrayList<Attachment> mAttachment = new ArrayList<>();

    private RecyclerView mRecyclerViewPicture;

    /**
     * Set by the constructor or onAttach and cleared in onDetach, so it is only usable while
     * attached.
     */
    private Context mContext;
    private String order_name;
    private long id;
    private boolean isFlow;

    public OASignInDetailFragment() {
    }

    @SuppressLint("ValidFragment")
    public OASignInDetailFragment(long id, boolean isFlow, Context mContext, String name) {
        this.id = id;
        this.isFlow = isFlow;
        this.mContext = mContext;
        this.order_name = name;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The attaching context is used only when no context came through the constructor, as
        // after recreation.
        if (mContext == null) {
            mContext = context;
        }
    }

    @Override
    public void onDetach() {
        // Nulling here lets the next onAttach set the context afresh.
        mContext = null;
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match those read in onCreateView.
        outState.putLong("id", id);
        outState.putBoolean("isFlow", isFlow);
        outState.putString("order_name", order_name);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The field's current value serves as default, so a key absent from the bundle keeps
            // what the constructor set.
            id = savedInstanceState.getLong("id", id);
            isFlow = savedInstanceState.getBoolean("isFlow", isFlow);
            order_name = savedInstanceState.getString("order_name", order_name);
        }
        // Inflated through mContext, not the inflater passed in, and not attached to container.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.activity_oasign_in_detail, container, false);

        mTitle = view.findViewById(R.id.activity_oasignin_title);
        mContent = view.findViewById(R.id.activity_oasignin_content);
        mContractTime = view.findViewById(R.id.activity_oasignin_time);
        mContractTimeEnd = view.findViewById(R.id.activity_oasignin_time_end);
        mRecyclerViewPicture = view.findViewById(R.id.activity_oasignin_recycle);
        mSay = view.findViewById(R.id.activity_oasignin_say);
        frameLayout = view.findViewById(R.id.activity_order_new_detail_frame);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pictures are laid out in one horizontal row.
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
