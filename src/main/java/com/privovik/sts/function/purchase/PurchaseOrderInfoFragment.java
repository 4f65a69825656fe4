/*
 * Shows an existing purchase order read-only, with an optional approval panel underneath.
 * getInstance stores the order id and the isFlow flag as arguments, and onCreate reads them back.
 * onCreateView finds the views, and onViewCreated hides the toolbar and the submit button before
 * bindData requests the order. When the order arrives, initView fills a display-only form and a
 * non-editable item grid, and in flow mode it adds a FlowBottomFragment for the order to the
 * bottom container.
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
import com.privovik.sts.function.purchase.adapter.PurchaseOrderAdapter;
import com.privovik.sts.function.purchase.bean.PurchaseOrder;
import com.privovik.sts.input.InputForm;
import com.privovik.sts.input.InputInfo;
import com.privovik.sts.input.InputType;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;

public class PurchaseOrderInfoFragment extends BaseFragment {


    private InputForm mForm;
    private RecyclerView mRv;
    private View toolbar;
    private PurchaseOrderAdapter adapter;
    private long id;
    private Button btn;
    private boolean isFlow;
    private FrameLayout purchase_apply_fragment_bottom;
    private ArrayList<PurchaseOrder.Item> mData;


    /**
     * The id and flag go through a Bundle, which keeps them across recreation of the fragment;
     * onCreate is where they are read back.
     */
    public static final PurchaseOrderInfoFragment getInstance(long id, boolean isFlow) {
        PurchaseOrderInfoFragment fragment = new PurchaseOrderInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        bundle.putBoolean("isFlow", isFlow);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getArguments().getLong("id");
        isFlow = getArguments().getBoolean("isFlow");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the add-agreement layout. The toolbar and the button found here are hidden in
        // onViewCreated, which leaves the form, the grid and the bottom frame.
        View view = inflater.inflate(R.layout.activity_agreement_add_layout, null);
        btn = (Button) view.findViewById(R.id.agreement_add_button);
        toolbar = view.findViewById(R.id.a_apply_toolbar);
        mForm = (InputForm) view.findViewById(R.id.agreement_add_inputForm);
        mRv = (RecyclerView) view.findViewById(R.id.agreement_add_recyclerView);
        purchase_apply_fragment_bottom = (FrameLayout) view.findViewById(R.id.purchase_apply_fragment_bottom);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setVisibility(View.GONE);
        btn.setVisibility(View.GONE);
        bindData();
    }

    private void bindData() {
        //获取采购单详细信息
        RetrofitService.getOrderProcurement(id).subscribe(
                RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<PurchaseOrder>>() {
                    @Override
                    public void call(BaseModel<PurchaseOrder> result) {
                        // Only the first order in the data list is shown. On a failure code the
                        // message is shown but the fragment stays open, unlike the edit screen.
                        if (result.getCode() == 1) {
                            initView(result.getData().get(0));
                        } else {
                            ToastUtil.show(result.getMsg());
                        }
                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void onError(String msg, int code) {

                    }
                }, true));
    }

    private void initView(PurchaseOrder data) {
        ArrayList<InputInfo> infos = new ArrayList<>();
        // Each box takes its text straight from the loaded order, and box 1 shows the order title
        // under the related-application label.
        infos.add(new InputInfo(1, "关联采购申请", data.getOrder_title(), InputType.STRING).setDisplay(true));
        infos.add(new InputInfo(2, "供应商", data.getUnit_name(), InputType.STRING).setDisplay(true));
        infos.add(new InputInfo(3, "采购库管", data.getLibrary_name(), InputType.STRING).setDisplay(true));
        infos.add(new InputInfo(4, "要求交货日期", data.getDelivered_date(), InputType.STRING).setDisplay(true));
        infos.add(new InputInfo(5, "备注", data.getMemo(), InputType.MARK).setDisplay(true));
        mForm.setInfos(infos);
        mRv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // mData is the same list object given to the adapter, so the click handler below opens the
        // item at the tapped position.
        mData = data.getItems();
        // false selects the adapter's non-editable mode.
        adapter = new PurchaseOrderAdapter(getActivity(), mData, false);
        adapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), PurchaseOrderMoreActivity.class);
                intent.putExtra("data", mData.get(position));
                // The item screen is opened with isInfo set and through startActivity, so no
                // result comes back and the list never changes here.
                intent.putExtra("isInfo", true);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mRv.setAdapter(adapter);
        if (isFlow) {
            //展示确认审批表单
            purchase_apply_fragment_bottom.setVisibility(View.VISIBLE);
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            // The bottom panel gets the order id and the table name t_order_procurement.
            fragmentTransaction.add(R.id.purchase_apply_fragment_bottom, new FlowBottomFragment(id, "t_order_procurement", true));
            // The commit happens only when the container is empty, so a second call cannot stack
            // another panel on top of an existing one.
            if (getChildFragmentManager().findFragmentById(R.id.purchase_apply_fragment_bottom) == null) {
                fragmentTransaction.commit();
            }
        }
    }
}
