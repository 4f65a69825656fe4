/*
 * Read-only view of one contract, fetched by the id passed to getInstance. onCreate reads the
 * arguments, onCreateView looks up the views, and onViewCreated hides the toolbar and send button
 * before getData loads the contract. On success, initView fills a display-only form and a
 * three-column grid of rule items, and tapping an item opens a detail screen. When isFlow is true,
 * a FlowBottomFragment is placed in the bottom container, and a response code other than 1 closes
 * the host activity.
 */
package com.privovik.sts.function.contract;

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
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseFragment;
import com.privovik.sts.function.contract.adapter.AgreementProductItemAdapter;
import com.privovik.sts.function.contract.bean.Agreement;
import com.privovik.sts.function.fragment.FlowBottomFragment;
import com.privovik.sts.input.InputForm;
import com.privovik.sts.input.InputInfo;
import com.privovik.sts.input.InputType;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @Info only show info ,contain list of agreement rules
 */
public class AgreementInfoFragment extends BaseFragment {
    RecyclerView mRv;
    View toolbar;
    Button btn;
    InputForm mForm;
    private AgreementProductItemAdapter adapter;
    private long id;
    private String tableName;
    FrameLayout contact_fragment_bottom;
    private boolean isFlow;

    /**
     * Create the fragment through this factory, because onCreate reads id, tableName and isFlow
     * from the arguments set here.
     */
    public static final AgreementInfoFragment getInstance(long id, String tableName, boolean isFlow) {
        AgreementInfoFragment fragment = new AgreementInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        bundle.putString("tableName", tableName);
        bundle.putBoolean("isFlow", isFlow);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getArguments().getLong("id");
        tableName = getArguments().getString("tableName");
        isFlow = getArguments().getBoolean("isFlow");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are looked up by hand and kept in fields because initView needs them later, when
        // the network reply arrives.
        View view = inflater.inflate(R.layout.contart_list_activity, null);
        mRv = (RecyclerView) view.findViewById(R.id.agreement_info_recyclerview);
        toolbar = view.findViewById(R.id.toolbar);
        btn = (Button) view.findViewById(R.id.send_button);
        mForm = (InputForm) view.findViewById(R.id.agreement_inputform);
        contact_fragment_bottom = (FrameLayout) view.findViewById(R.id.contact_fragment_bottom);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout includes a toolbar and a send button, which this display-only screen hides.
        toolbar.setVisibility(View.GONE);
        btn.setVisibility(View.GONE);
        mForm.setBackgroundResource(R.drawable.input_form_bg);
        getData();
    }

    /**
     * Runs only from a successful getData reply, after every item's rabate_fre has been set.
     */
    private void initView(final Agreement data) {

        ArrayList<InputInfo> infos = new ArrayList<>();
        // Display-only entries with the same ids 1 to 6 and the same labels as the add screen's
        // form.
        infos.add(new InputInfo(1, "合同编号", data.getCode(), InputType.STRING).setDisplay(true));
        infos.add(new InputInfo(2, "网点名称", data.getPoint_name(), InputType.STRING).setDisplay(true));
        infos.add(new InputInfo(3, "授权区域", data.getArea_name(), InputType.STRING).setDisplay(true));
        infos.add(new InputInfo(4, "负责人", data.getDuty_user_name(), InputType.STRING).setDisplay(true));
        infos.add(new InputInfo(5, "开始时间", data.getStart_time(), InputType.STRING).setDisplay(true));
        infos.add(new InputInfo(6, "结束时间", data.getEnd_time(), InputType.STRING).setDisplay(true));
        mForm.setInfos(infos);
        adapter = new AgreementProductItemAdapter(getContext(), data.getItem(), false);
        adapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped item is taken from data by position and passed as a Serializable
                // extra to the detail screen.
                Intent intent = new Intent(getContext(), AgreementRulesInfoActivity.class);
                intent.putExtra("data", (Serializable) data.getItem().get(position));
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRv.setAdapter(adapter);

        // The bottom container is shown and filled only in flow mode, and the flow fragment
        // receives this fragment's id and tableName.
        if (isFlow) {
            contact_fragment_bottom.setVisibility(View.VISIBLE);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.contact_fragment_bottom, new FlowBottomFragment(id, tableName, true));
            transaction.commit();
        }
    }

    private void getData() {
        RetrofitService
                .getAgreementById(id)
                .subscribe(RetrofitService.newSubscriber(getContext(), new ActionRequest<BaseModel<Agreement>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void call(BaseModel<Agreement> baseModel) {
                        // Same mapping as the add screen: dictionary codes 1, 2, 3 and 4 give
                        // rabate_fre 1, 3, 6 and 12, and any other code keeps the received value.
                        if (baseModel.getCode() == 1) {
                            Agreement data = baseModel.getData().get(0);
                            for (int i = 0; i < data.getItem().size(); i++) {
                                Agreement.Item item = data.getItem().get(i);
                                switch (App.getDictionaryItem("new_contract_rule", item.getItem_type()).getCode()) {
                                    case 1:
                                        item.setRabate_fre(1);
                                        break;
                                    case 2:
                                        item.setRabate_fre(3);
                                        break;
                                    case 3:
                                        item.setRabate_fre(6);
                                        break;
                                    case 4:
                                        item.setRabate_fre(12);
                                        break;
                                }
                            }
                            initView(data);
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                            // With no contract to show, the message is displayed and the host
                            // activity is closed.
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void finished() {

                    }
                }, true));
    }
}
