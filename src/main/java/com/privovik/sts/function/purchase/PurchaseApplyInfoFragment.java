/*
 * Shows one purchase application as read-only. The fragment takes an id and a flow flag as
 * arguments and fetches the record once its view exists. It then fills a three-field form and a
 * three-column grid of material items from that record. Tapping an item opens
 * PurchaseApplyMoreActivity in info mode with that item. When the flow flag is set, a
 * FlowBottomFragment for the same id is placed in the bottom container. The id is read in
 * onCreate, which runs before onViewCreated starts the request.
 */
package com.privovik.sts.function.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseFragment;
import com.privovik.sts.function.fragment.FlowBottomFragment;
import com.privovik.sts.function.purchase.adapter.PurchaseApplyAdapter;
import com.privovik.sts.function.purchase.bean.PurchaseApply;
import com.privovik.sts.input.InputForm;
import com.privovik.sts.input.InputInfo;
import com.privovik.sts.input.InputType;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;

/**
 * 采购申请详情
 */
public class PurchaseApplyInfoFragment extends BaseFragment {

    private View toolbar;
    private Button btn;
    private FrameLayout purchase_apply_fragment_bottom;

    // 显示表单数据
    private InputForm mForm;
    // 显示物料信息
    private RecyclerView mRv;

    // 数据适配器
    private PurchaseApplyAdapter adapter;
    /**
     * Items of the loaded application. Set in initView and indexed by the grid's click positions,
     * so it must be the same list handed to the adapter.
     */
    private ArrayList<PurchaseApply.Item> mData;

    /**
     * Record id from the arguments; it stays 0 only until onCreate reads them.
     */
    private long id = 0;
    private boolean isFlow;

    /**
     * Stores id and isFlow in the arguments bundle under the keys onCreate reads back, so both
     * values are kept when the framework recreates the fragment.
     */
    public static final PurchaseApplyInfoFragment getInstance(long id, boolean isFlow){
        PurchaseApplyInfoFragment fragment = new PurchaseApplyInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        bundle.putBoolean("isFlow",isFlow);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the values stored by getInstance; the keys must match the ones used there.
        id = getArguments().getLong("id");
        isFlow = getArguments().getBoolean("isFlow");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_agreement_add_layout, null);
        btn = view.findViewById(R.id.agreement_add_button);
        toolbar = view.findViewById(R.id.a_apply_toolbar);
        mForm = view.findViewById(R.id.agreement_add_inputForm);
        mRv = view.findViewById(R.id.agreement_add_recyclerView);
        purchase_apply_fragment_bottom = view.findViewById(R.id.purchase_apply_fragment_bottom);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Hides the layout's button and toolbar, leaving the form, the list and the bottom
        // container. Loading starts only after onCreateView has looked up every view that initView
        // uses.
        btn.setVisibility(View.GONE);
        toolbar.setVisibility(View.GONE);
        bindData();
    }

    /**
     * Called from the request callback with the first returned record. Until the request succeeds,
     * the screen shows only the empty layout.
     */
    private void initView(PurchaseApply data){
        ArrayList<InputInfo> infos = new ArrayList<>();
        // Ids 1 to 3 identify the fields within the form, and each field has setDisplay(true).
        infos.add(new InputInfo(1,"发起组织", data.getOrg_name(), InputType.STRING).setDisplay(true));
        infos.add(new InputInfo(2,"申请日期", data.getCreate_time(), InputType.STRING).setDisplay(true));
        infos.add(new InputInfo(3,"要求交货日期", data.getDelivered_date(), InputType.MARK).setDisplay(true));
        mForm.setInfos(infos);

        mData = data.getItems();
        // mData is kept so that the click handler below can pass the tapped item to the detail
        // screen.
        adapter = new PurchaseApplyAdapter(getActivity(), mData, false);
        adapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), PurchaseApplyMoreActivity.class);
                // The item is sent as a Serializable extra. isInfo makes PurchaseApplyMoreActivity
                // fill its fields, set them to display, and turn its button into a plain close.
                intent.putExtra("data", mData.get(position));
                intent.putExtra("isInfo", true);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // Three columns per row.
        mRv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRv.setAdapter(adapter);

        // The bottom container becomes visible only in flow mode. It receives a FlowBottomFragment
        // tied to this id and the table name "t_apply_procurement".
        if (isFlow){
            purchase_apply_fragment_bottom.setVisibility(View.VISIBLE);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.purchase_apply_fragment_bottom, new FlowBottomFragment(id,"t_apply_procurement",true));
            // The transaction is committed only while the container is still empty, so a repeated
            // initView does not stack a second FlowBottomFragment. If the container is not empty,
            // the prepared add is dropped uncommitted.
            if (getChildFragmentManager().findFragmentById(R.id.purchase_apply_fragment_bottom) == null) {
                transaction.commit();
            }
        }
    }

    /**
     * 获取采购申请详情数据
     */
    private void bindData(){
        // Fetches by id. On code 1 only the first element of the returned data is used, and any
        // other code shows the server message as a toast. Errors and completion have no handling.
        RetrofitService.getApplyProcurement(id).subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<PurchaseApply>>() {
            @Override
            public void call(BaseModel<PurchaseApply> baseModel) {
                if (baseModel.getCode() == 1){
                    initView(baseModel.getData().get(0));
                } else{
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
}
