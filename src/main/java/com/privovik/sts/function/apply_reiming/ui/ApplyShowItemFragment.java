/*
 * Shows one apply record read-only, loaded by the id passed into getInstance. onCreate reads the
 * id, table name and flow flag from the arguments. onCreateView reuses the add-form layout and
 * builds two adapters. onViewCreated hides the edit controls and starts the fetch. On a successful
 * reply, initView fills the InputForm with display rows, adds a FlowBottomFragment when isFlow is
 * set, and calls initRecycler. initRecycler splits the detail lines into a cost grid and a product
 * grid, and a tap on either grid opens ApplyCostInfoActivity.
 */
package com.privovik.sts.function.apply_reiming.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.adapter.AnnexGalleryAdapter;
import com.privovik.sts.base.BaseFragment;
import com.privovik.sts.function.activity_new.ActivityInfoActivity;
import com.privovik.sts.function.apply_reiming.ApplyCostInfoActivity;
import com.privovik.sts.function.apply_reiming.adapter.ApplyShowAdapter;
import com.privovik.sts.function.apply_reiming.model.ApplyItem;
import com.privovik.sts.function.apply_reiming.model.ApplyModel;
import com.privovik.sts.function.fragment.FlowBottomFragment;
import com.privovik.sts.input.InputForm;
import com.privovik.sts.input.InputInfo;
import com.privovik.sts.input.InputType;
import com.privovik.sts.input.OnInputClickListener;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.net.RetrofitService;

import java.io.Serializable;
import java.util.ArrayList;

public class ApplyShowItemFragment extends BaseFragment{

    /**
     * add shows the cost lines and btnAdd shows the product lines, each as a three-column grid
     * filled in initRecycler.
     */
    private RecyclerView add, btnAdd;
    /**
     * Both adapters start with null data, differ only in their last constructor flag, and get
     * their lists in initRecycler.
     */
    private ApplyShowAdapter mCostAdapter, mProductAdapter;
    private ArrayList<ApplyItem> mDataProduct, mDataCost;
    /**
     * The values go into the arguments Bundle so onCreate can read them back, including after the
     * system recreates the fragment.
     */
    public static final ApplyShowItemFragment getInstance(long id,String tableName,boolean isFlow){
        ApplyShowItemFragment fragment = new ApplyShowItemFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("id",id);
        bundle.putString("tableName",tableName);
        bundle.putBoolean("isFlow",isFlow);
        fragment.setArguments(bundle);
        return fragment;
    }
    private long id;
    private boolean  isFlow;
    private String tableName;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getArguments().getLong("id");
        tableName =  getArguments().getString("tableName");
        // A missing flag counts as false; a missing id reads as 0.
        isFlow = getArguments().getBoolean("isFlow",false);
    }


    private Context context;
    private TextView detail;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating without a parent means the layout params of the layout's root element are not
        // applied.
        View view = inflater.inflate(R.layout.a_apply_add, null);
        context = getContext();
        mCostAdapter = new ApplyShowAdapter(null, context,false, true);
        mProductAdapter = new ApplyShowAdapter(null, context,false , false);
        detail = (TextView) view.findViewById(R.id.text_detail);
        add = (RecyclerView) view.findViewById(R.id.a_apply_add_rv);
        btnAdd = (RecyclerView) view.findViewById(R.id.a_apply_add_rv_bottom);
        a_apply_add_if = (InputForm) view.findViewById(R.id.a_apply_add_if);
        apply_fragment_bottom = (FrameLayout) view.findViewById(R.id.apply_fragment_bottom);
        return view;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The add button and toolbar from the shared layout are hidden so the form only displays
        // data.
        view.findViewById(R.id.a_apply_add_button).setVisibility(View.GONE);
        view.findViewById(R.id.a_apply_toolbar).setVisibility(View.GONE);
        // The fetch starts only after every view field is assigned, because the reply writes into
        // them.
        bindData();
    }

    private FrameLayout apply_fragment_bottom;
    private void bindData() {
        RetrofitService.getApplyById(id)
                .subscribe(
                        RetrofitService.newSubscriber(context, new ActionRequest<BaseModel<ApplyModel>>() {
                            @Override
                            public void onError(String error, int code) {

                            }

                            @Override
                            public void finished() {

                            }

                            @Override
                            public void call(BaseModel<ApplyModel> response) {
                                // Code 1 counts as success and the first record in the data list
                                // is shown. Any other code hides the detail text and leaves the
                                // form empty, and a failed request changes nothing.
                                if (response.getCode() == 1) {
                                    mData = response.getData().get(0);
                                    initView();
                                }
                                else
                                {
                                    detail.setVisibility(View.GONE);
                                }
                            }
                        }, true)
                );
    }

    private ApplyModel mData;

    private void initView() {
        ArrayList<InputInfo> infos = new ArrayList<>();
        infos.add(new InputInfo(12, "申请编号", mData.getApply_code(), InputType.STRING).setDisplay(true));//申请编号
        InputInfo title = new InputInfo(1, "名称", mData.getApply_title(), InputType.STRING).setDisplay(true);
        infos.add(title);
        infos.add(new InputInfo(13, "发货库管", mData.getLibrary_name(), InputType.STRING).setDisplay(true));
        // If the organisation name is empty, the point name is shown with the "网点：" prefix;
        // otherwise the organisation name is shown with the "组织" prefix.
        infos.add(new InputInfo(3, "承担组织", TextUtils.isEmpty(mData.getBear_org_name())?"网点："+mData.getBear_point_name():"组织" + mData.getBear_org_name(), InputType.STRING).setDisplay(true));//承担组织
        infos.add(new InputInfo(10, "支付方式", App.getDictionaryItem("sap_pay_ment", mData.getSap_pay_ment()), InputType.STRING).setDisplay(true));//支付方式
        String mActivityInfoType = "";
        // An activity type of 1 to 3 maps to a fixed label, and any other positive value leaves
        // the label empty. Otherwise a positive apply_type is looked up in the "apply_type"
        // dictionary; for example, activity type 0 with apply_type 4 gives the dictionary's label
        // for 4. When both are zero or less, "无" is shown.
        if (mData.getApply_activity_type() > 0) {
            switch (mData.getApply_activity_type()) {
                case 1:
                    mActivityInfoType = "活动订单";
                    break;
                case 2:
                    mActivityInfoType = "出差订单";
                    break;
                case 3:
                    mActivityInfoType = "申请订单";
                    break;
            }
        } else if (mData.getApply_type() > 0) {
            mActivityInfoType = App.getDictionaryItem("apply_type", mData.getApply_type()).getValue();
        } else {
            mActivityInfoType = "无";
        }
        infos.add(new InputInfo(5, "关联类型", mActivityInfoType , InputType.STRING).setDisplay(true));
        // Only an activity-type-1 record with a non-zero activity id gets a clickable
        // related-order row, which opens ActivityInfoActivity for table "t_product_activity".
        // Every other record gets a plain text row.
        if (mData.getApply_activity_type() == 1 && mData.getActivity_id() != 0) {
            InputInfo relation =
                    new InputInfo(6, "关联订单", mData.getActivity_name(), InputType.SELECT_CALLBACK).
                            setDisplay(false);
            relation.setClickListener(new OnInputClickListener() {
                @Override
                public void onInputClickBefore(View view) {

                    Intent intent = null;
                    // The condition is checked again when the row is tapped, against whatever
                    // mData holds at that moment.
                    if (mData.getApply_activity_type() == 1 && mData.getActivity_id() != 0) {
                        intent = new Intent(getActivity(), ActivityInfoActivity.class);
                        intent.putExtra("table_id", mData.getActivity_id());
                        intent.putExtra("table_name", "t_product_activity");
                        startActivity(intent);
                    }
                }
            });
            infos.add(relation);
        } else {
            infos.add(new InputInfo(6, "关联订单", mData.getActivity_name(), InputType.STRING).setDisplay(true));
        }
        infos.add(new InputInfo(7, "合作单位", mData.getCollaboration_unit_name(), InputType.STRING).setDisplay(true));//合作单位
        String isReimbursement;
        // Only 1 counts as yes; every other value shows "否".
        if (mData.getIs_reimbursement() == 1)
            isReimbursement = "是";
        else
            isReimbursement = "否";
        infos.add(new InputInfo(4, "是否核销", isReimbursement, InputType.STRING).setDisplay(true));
        // Only apply_type 5 gets the warehouse row, which shows in_org_id after a text prefix.
        if (mData.getApply_type() == 5) {
            infos.add(new InputInfo(11, "入库仓库", "SAP仓库编号：" + mData.getIn_org_id(), InputType.STRING).setDisplay(true));
        }
        AnnexGalleryAdapter adapter = new AnnexGalleryAdapter(getActivity(), mData.getApplyAttachments());
        // Deletion is turned off so the attachments can only be viewed.
        adapter.setDeleteable(false);
        InputInfo annex = new InputInfo(9, "附  件", mData.getApplyAttachments(), InputType.ANNEX).setDisplay(true).setParams(adapter);
        annex.setRequired(false);
        // For a record linked to an activity, every cost line (apply_detial 1) is marked with
        // setActivity(true) before initRecycler splits the lines.
        if (mData.getActivity_id() > 0 && mData.getApply_activity_type() == 1) {
            for (int i = 0; i < mData.getApplyDetialList().size(); i++) {
                if (mData.getApplyDetialList().get(i).getApply_detial() == 1) {
                    mData.getApplyDetialList().get(i).setActivity(true);
                }
            }
        }
        // A second gallery adapter is built over the same attachment list with the fragment's
        // context and is also passed to setParams.
        annexs = mData.getApplyAttachments();
        galleryAdapter = new AnnexGalleryAdapter(context, annexs);
        annex.setParams(galleryAdapter);
        infos.add(annex);
        a_apply_add_if.setInfos(infos);
        // The flow panel is nested through the child fragment manager and gets this record's id
        // and table name.
        if(isFlow){
            apply_fragment_bottom.setVisibility(View.VISIBLE);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.apply_fragment_bottom,new FlowBottomFragment(id,tableName,true));
            transaction.commit();
        }
        // Runs only after mData is set, because it reads the detail list from it.
        initRecycler();
    }


    private AnnexGalleryAdapter galleryAdapter;
    private ArrayList<Attachment> annexs = new ArrayList<>();
    private InputForm a_apply_add_if;
    private void initRecycler() {
        // Lines with apply_detial 1 go to the cost list and every other value goes to the product
        // list; details with values 1, 2, 1 give two cost lines and one product line.
        ArrayList<ApplyItem> list = mData.getApplyDetialList();
        mDataCost = new ArrayList<>();
        mDataProduct = new ArrayList<>();
        for (ApplyItem it : list) {
            if (it.getApply_detial() == 1)
                mDataCost.add(it);
            else
                mDataProduct.add(it);
        }

        add.setLayoutManager(new GridLayoutManager(context, 3));
        add.setAdapter(mCostAdapter);
        mCostAdapter.setData(mDataCost);
        mCostAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, ApplyCostInfoActivity.class);
                // The tapped cost line is passed as a Serializable extra together with isCost
                // true.
                intent.putExtra("data", (Serializable) mDataCost.get(position));
                intent.putExtra("isCost", true);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        btnAdd.setLayoutManager(new GridLayoutManager(context, 3));
        btnAdd.setAdapter(mProductAdapter);
        mProductAdapter.setData(mDataProduct);
        mProductAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, ApplyCostInfoActivity.class);
                // Product taps send the line without the isCost extra.
                intent.putExtra("data", (Serializable) mDataProduct.get(position));
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

}
