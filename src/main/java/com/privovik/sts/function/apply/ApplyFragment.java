/*
 * Builds the app's function grid: thirteen top-level entries, each pairing a label, an icon and a
 * list of child actions from initChildrens, shown three per row in a RecyclerView. Tapping an
 * entry whose label matches a case in the click switch starts that screen directly. Any other
 * entry opens a centered popup grid of its children and dims the activity window until the popup
 * closes. Tapping a child copies its parameter map into Intent extras and starts its target class,
 * or shows a toast when the target is BaseActivity. The toolbar icon starts SetUpActivity.
 */
package com.privovik.sts.function.apply;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.activity.ActivityAddActivity;
import com.privovik.sts.activity.ActivityShowListActivity;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.base.BaseFragment;
import com.privovik.sts.data.WfState;
import com.privovik.sts.function.activity.ActivityManagementActivity;
import com.privovik.sts.function.apply_reiming.ui.ApplyAddActivity;
import com.privovik.sts.function.apply_reiming.ui.ApplyReimingAddActivity;
import com.privovik.sts.function.apply_reiming.ui.ApplyReimingShowActivity;
import com.privovik.sts.function.apply_reiming.ui.ApplyShowActivity;
import com.privovik.sts.function.attendance.AttendanceManagementActivity;
import com.privovik.sts.function.back_payment.ReportMoneyBackActivity;
import com.privovik.sts.function.clocking_in.ClockListActivity;
import com.privovik.sts.function.clocking_in.OverTimeAddActivity;
import com.privovik.sts.function.clocking_in.OverTimeShowActivity;
import com.privovik.sts.function.clocking_in.SubordinatesShowActivity;
import com.privovik.sts.function.contract.AgreementAddActivity;
import com.privovik.sts.function.contract.ContractCostActivity;
import com.privovik.sts.function.contract.ContractShowListActivity;
import com.privovik.sts.function.dot.DotManagementActivity;
import com.privovik.sts.function.order_new.OrderNewManagementActivity;
import com.privovik.sts.function.outgoing.OutGoingManagementActivity;
import com.privovik.sts.function.pricelist.PriceListActivity;
import com.privovik.sts.function.purchase.PurchaseApplyActivity;
import com.privovik.sts.function.purchase.PurchaseOrderActivity;
import com.privovik.sts.function.purchase.PurchaseOrderListActivity;
import com.privovik.sts.function.screentone_manage.CustomerActivity;
import com.privovik.sts.function.screentone_manage.CustomerAddActivity;
import com.privovik.sts.function.set.SetUpActivity;
import com.privovik.sts.function.stock.StockListActivity;
import com.privovik.sts.function.visit.VisitManagementActivity;
import com.privovik.sts.model.RoleBean;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ApplyFragment extends BaseFragment {


    /**
     * The three views are bound by ButterKnife.inject in onCreateView and are null again after
     * onDestroyView, so they are only usable between those two callbacks.
     */
    @InjectView(R.id.f_apply_main)
    RecyclerView mRecycler;
    @InjectView(R.id.frame_toolbar_set)
    ImageView mSet;
    @InjectView(R.id.frame_toolbar_name)
    TextView mName;

    /**
     * Index i here lines up with icons[i] and with the i-th list added to resource. The click
     * switch matches on these exact strings, so a renamed label must also be renamed in its case,
     * or the entry falls through to the popup.
     */
    private String[] names = {"客户管理", "产品价格", "订单管理",  "考勤管理", "拜访管理",
            "活动管理（新）","回款上报",  "申请报销","合同管理" ,"活动管理（旧）", "采购管理", "库存管理", "产品库存"};
    /**
     * Needs at least as many entries as names, or init throws while filling the grid.
     */
    private int[] icons = {R.mipmap.dot_to_sts, R.mipmap.price_sts, R.mipmap.order_sts,
              R.mipmap.check_wprk_attendance_sts, R.mipmap.visit_sts, R.mipmap.activity_sts,
              R.mipmap.return_money_sts, R.mipmap.apply_sts, R.mipmap.contract_sts, R.mipmap.activity_sts,
              R.mipmap.purchase_sts, R.mipmap.stock_sts, R.mipmap.prouduct_main};
    /**
     * Holds one child list per top-level entry, in the order addChildren is called. initChildrens
     * clears it before each rebuild.
     */
    private ArrayList<ArrayList<PoPBean>> resource = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent ignores the layout parameters of the XML root element.
        View view = inflater.inflate(R.layout.f_apply, null);
        // Binding has to happen here, before onViewCreated runs init, because init reads mName and
        // mRecycler straight away.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        mName.setText("应用");

        // Has to run before the loop below, which reads resource.get(i) for every i from 0 to 12.
        initChildrens();

        // Three columns: 13 entries give four full rows plus one entry on a fifth row.
        mRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The click listener looks up the tapped entry by adapter position in this same list, so
        // list order and grid order match.
        final ArrayList<ApplyBean> mData = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            ApplyBean bean = new ApplyBean();
            bean.setName(names[i]);
            bean.setIcon(icons[i]);
            bean.setmDate(resource.get(i));
            mData.add(bean);
        }
        final ApplyAdapter mAdapter = new ApplyAdapter(getActivity(), mData);
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Entries with a case start their screen directly. Their child lists, even
                // non-empty ones such as those for 客户管理, 考勤管理 and 活动管理（新）, are never shown by this
                // fragment.
                switch (mData.get(position).getName()){
                    case "拜访管理":
                        Intent intent1 = new Intent(getActivity(), VisitManagementActivity.class);
                        startActivity(intent1);
                        break;
                    case "产品价格":
                        Intent intent2 = new Intent(getActivity(), PriceListActivity.class);
                        startActivity(intent2);
                        break;

                    case "回款上报":
                        Intent intent = new Intent(getActivity(), ReportMoneyBackActivity.class);
                        startActivity(intent);
                        break;

                    case "客户管理":
                        Intent dotIntent = new Intent(getActivity(), DotManagementActivity.class);
                        startActivity(dotIntent);
                        break;

                    case "考勤管理":
                        Intent checkIntent = new Intent(getActivity(), AttendanceManagementActivity.class);
                        startActivity(checkIntent);
                        break;

                    case "活动管理（新）":
                        Intent activityIntent = new Intent(getActivity(), ActivityManagementActivity.class);
                        startActivity(activityIntent);
                        break;

                    case "订单管理":
                        Intent orderIntent = new Intent(getActivity(), OrderNewManagementActivity.class);
                        startActivity(orderIntent);
                        break;
                    case "产品库存":
                        Intent stockIntent = new Intent(getActivity(), StockListActivity.class);
                        startActivity(stockIntent);

                        break;

                    default:
                        // Reached by 申请报销, 合同管理, 活动管理（旧）, 采购管理 and 库存管理, the five labels that have
                        // no case. Each opens a popup of its child list.
                        clickItem(mData.get(position));
                        break;
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    private void initChildrens() {
        // Clearing first keeps the list at exactly thirteen entries when the view is rebuilt after
        // onDestroyView. Without it, new lists would be appended after the old ones and indexes 0
        // to 12 would keep pointing at the old ones.
        resource.clear();
        HashMap<String, HashMap<String, Object>> paramMap = new HashMap<>();
        HashMap<String, Object> param = new HashMap<>();
        // Parameter maps are looked up by the child's 1-based position as a string, so key "1"
        // belongs to the first child, here 显示网点. Both maps are empty, so neither child gets
        // extras.
        paramMap.put("1", param);
        param = new HashMap<>();
        paramMap.put("2", param);
        addChildren(new String[]{"显示网点", "新增网点"},
                new int[]{R.mipmap.application_personnel_matters, R.mipmap.application_activty_icon},
                new Class[]{CustomerActivity.class, CustomerAddActivity.class}, paramMap, 1);

        paramMap = new HashMap<>();
        // Empty arrays yield an empty child list, but the call is still needed to fill slot 1
        // (产品价格) so that later slots stay aligned with names.
        addChildren(new String[]{}, new int[]{},
                new Class[]{}, paramMap, 2);

        paramMap = new HashMap<>();
        addChildren(new String[]{}, new int[]{},
                new Class[]{}, paramMap, 3);

        paramMap = new HashMap<>();
        param = new HashMap<>();
        // Worked example: the first four attendance children all start OverTimeAddActivity and
        // differ only by the int extra "type". 加班申请 gets 10, 调休申请 0, 出差申请 9 and 请假申请 1.
        param.put("type", 10);
        paramMap.put("1", param);
        param = new HashMap<>();
        param.put("type", 0);
        paramMap.put("2", param);
        param = new HashMap<>();
        param.put("type", 9);
        paramMap.put("3", param);
        param = new HashMap<>();
        param.put("type", 1);
        paramMap.put("4", param);
        param = new HashMap<>();
        paramMap.put("5", param);
        param = new HashMap<>();
        paramMap.put("6", param);
        param = new HashMap<>();
        paramMap.put("7", param);
        // Seven names, seven icons and seven classes. addChildren indexes icons and classes by the
        // same position as names, so the three arrays must stay the same length.
        addChildren(new String[]{"加班申请", "调休申请", "出差申请", "请假申请", "考勤列表", "打卡记录","下级人员"},
                new int[]{R.mipmap.application_overtime_apply, R.mipmap.application_off,
                        R.mipmap.application_apply, R.mipmap.application_work_display,
                        R.mipmap.application_work_display, R.mipmap.daka,R.mipmap.application_work_display},
                new Class[]{OverTimeAddActivity.class, OverTimeAddActivity.class,
                        OverTimeAddActivity.class, OverTimeAddActivity.class,
                        OverTimeShowActivity.class,ClockListActivity.class,SubordinatesShowActivity.class}, paramMap, 4);

        paramMap = new HashMap<>();
        addChildren(new String[]{}, new int[]{},
                new Class[]{}, paramMap, 5);

        paramMap = new HashMap<>();
        param = new HashMap<>();
        paramMap.put("1", param);
        param = new HashMap<>();
        paramMap.put("2", param);
        addChildren(new String[]{"显示活动", "新增活动"},
                new int[]{R.mipmap.application_activty_display, R.mipmap.application_activty_plus},
                new Class[]{ActivityShowListActivity.class, ActivityAddActivity.class}, paramMap, 6);
        paramMap = new HashMap<>();
        addChildren(new String[]{}, new int[]{},
                new Class[]{}, paramMap, 7);

        paramMap = new HashMap<>();
        param = new HashMap<>();
        // Reimbursement group: child 3 (待申请) targets BaseActivity, so tapping it shows the toast
        // instead of starting a screen, even though it has an empty parameter map.
        paramMap.put("1", param);
        param = new HashMap<>();
        param.put("type", 1);
        paramMap.put("2", param);
        param = new HashMap<>();
        param.put("type", 2);
        paramMap.put("3", param);
        param = new HashMap<>();
        paramMap.put("4", param);
        param = new HashMap<>();
        param.put("type", 3);
        paramMap.put("5", param);
        param = new HashMap<>();
        param.put("type", 4);
        // The wf_states value is copied into the Intent by whichever instanceof branch matches its
        // runtime type in the popup click handler.
        param.put("wf_states", WfState.TOSUBMIT.getCode());
        paramMap.put("6", param);
        addChildren(new String[]{"新增申请", "显示申请", "待申请", "新增报销", "显示报销", "待报销"},
                new int[]{R.mipmap.new_application_icon, R.mipmap.display_request_icon,
                        R.mipmap.pending_application_icon, R.mipmap.new_application_icon,
                        R.mipmap.display_request_icon, R.mipmap.pending_application_icon},
                new Class[]{ApplyAddActivity.class, ApplyShowActivity.class,
                        BaseActivity.class, ApplyReimingAddActivity.class,
                        ApplyReimingShowActivity.class, ApplyReimingShowActivity.class}, paramMap, 8);

        paramMap = new HashMap<>();
        param = new HashMap<>();
        param.put("type", 2);
        paramMap.put("1", param);

        // Becomes true when any stored role has id 9. The loop keeps scanning after a match, which
        // does not change the result.
        boolean isJL = false;
        for (RoleBean role : SharedPreferencesUtil.getRoles()) {
            if (role.getId() == 9) {
                isJL = true;
            }
        }
        // 经销商合同 is sent with type 3 and 贴牌合同 with type 4 in both branches.
        if (isJL) {
            param = new HashMap<>();
            param.put("type", 3);
            paramMap.put("2", param);
            param = new HashMap<>();
            param.put("type", 4);
            paramMap.put("3", param);
            param = new HashMap<>();
            paramMap.put("4", param);
            param = new HashMap<>();
            paramMap.put("5", param);
            addChildren(new String[]{"陈列合同", "经销商合同", "贴牌合同", "费用合同", "合同列表"},
                    new int[]{R.mipmap.application_new_contract_icon,R.mipmap.application_new_contract_icon,R.mipmap.application_new_contract_icon,
                            R.mipmap.application_new_contract_icon, R.mipmap.application_display_contract_icon},
                    new Class[]{AgreementAddActivity.class, AgreementAddActivity.class,AgreementAddActivity.class,
                            ContractCostActivity.class, ContractShowListActivity.class}, paramMap, 9);
        } else {
            param = new HashMap<>();
            param.put("type", 4);
            paramMap.put("2", param);
            param = new HashMap<>();
            paramMap.put("3", param);
            param = new HashMap<>();
            paramMap.put("4", param);
            addChildren(new String[]{"陈列合同", "贴牌合同","费用合同", "合同列表"},
                    new int[]{R.mipmap.application_new_contract_icon,R.mipmap.application_new_contract_icon,
                            R.mipmap.application_new_contract_icon, R.mipmap.application_display_contract_icon},
                    new Class[]{AgreementAddActivity.class,AgreementAddActivity.class,
                            ContractCostActivity.class, ContractShowListActivity.class}, paramMap, 9);
        }

        paramMap = new HashMap<>();
        param = new HashMap<>();
        paramMap.put("1", param);
        param = new HashMap<>();
        paramMap.put("2", param);
        addChildren(new String[]{"显示活动", "新增活动"},
                new int[]{R.mipmap.application_activty_display, R.mipmap.application_activty_plus},
                new Class[]{ActivityShowListActivity.class, ActivityAddActivity.class}, paramMap, 10);

        // Purchase group: 询报价管理 targets BaseActivity and therefore only shows the toast. The other
        // three children receive empty parameter maps.
        paramMap = new HashMap<>();
        param = new HashMap<>();
        paramMap.put("1", param);
        param = new HashMap<>();
        paramMap.put("2", param);
        param = new HashMap<>();
        paramMap.put("3", param);
        param = new HashMap<>();
        paramMap.put("4", param);
        addChildren(new String[]{"采购申请", "询报价管理", "采购订单", "查询采购订单"},
                new int[]{R.mipmap.application_purchase_apply_icon, R.mipmap.application_purchase_inquiry_icon,
                        R.mipmap.application_purchase_shopping_icon, R.mipmap.application_purchase_query_icon},
                new Class[]{PurchaseApplyActivity.class, BaseActivity.class, PurchaseOrderActivity.class,
                        PurchaseOrderListActivity.class}, paramMap, 11);

        paramMap = new HashMap<>();
        param = new HashMap<>();
        paramMap.put("1", param);
        param = new HashMap<>();
        paramMap.put("2", param);
        // Three stock children but only keys "1" and "2". 出库管理 therefore gets a null parameter
        // map, and the click handler adds no extras for it. The first two children target
        // BaseActivity and only show the toast.
        addChildren(new String[]{"出入库流水", "现存量管理", "出库管理"},
                new int[]{R.mipmap.application_stock_account_icon, R.mipmap.application_stock_exist_icon, R.mipmap.application_stock_out_icon},
                new Class[]{BaseActivity.class, BaseActivity.class, OutGoingManagementActivity.class}, paramMap, 12);

        paramMap = new HashMap<>();
        // Fills the last slot, index 12, for 产品库存, which has a case in the switch and so never
        // needs children.
        addChildren(new String[]{}, new int[]{},
                new Class[]{}, paramMap, 13);
    }

    /**
     * Builds and shows a popup for one entry's child list. The window is dimmed while the popup is
     * up and restored when it is dismissed.
     */
    private void clickItem(final ApplyBean applyBean) {
        LinearLayout root = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.i_apply_popup_window, null);
        final PopupWindow popWindow = new PopupWindow(getContext());
        // A non-null background lets touches outside the popup and the back key dismiss it on
        // older platform versions.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        // Focusable makes the popup take key and touch input, so the back key closes it instead of
        // reaching the activity.
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.setContentView(root);
        popWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // The same list backs the adapter and the click handler below, so an adapter position
        // indexes the tapped child directly.
        final ArrayList<PoPBean> mData = applyBean.getmDate();
        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.i_apply_window_rv);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        final ApplyPoPWindowAdapter mAdapter = new ApplyPoPWindowAdapter(getContext(), mData);
        recyclerView.setAdapter(mAdapter);

        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.f_apply, null);
        //设置动画
        popWindow.setAnimationStyle(R.style.PopupWindow);
        // Gravity.CENTER with zero x and y offsets places the popup in the middle of the screen.
        popWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        popWindow.setOutsideTouchable(true);
        //设置背景
        setBackgroundAlpha(0.5f);
        //设置监听
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal path, including outside touches, the back key and the
                // explicit dismiss after a child tap, so the window never stays dimmed.
                setBackgroundAlpha(1.0f);
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The Intent is built before the BaseActivity check. For placeholder children it
                // is discarded unused.
                PoPBean been = mData.get(position);
                Intent intent = new Intent(getActivity(),been.getChangeView());
                if (been.getParameter() != null) {
                    // A null parameter map, which occurs when addChildren found no key for the
                    // child's position, skips extras entirely.
                    Set<Map.Entry<String, Object>> entries = been.getParameter().entrySet();
                    for (Map.Entry<String, Object> entry : entries) {
                        Object key = entry.getKey();
                        Object val = entry.getValue();
                        // Order matters: Integer, Double, Float, Long and Boolean are also
                        // Serializable, so they are tested first to use the typed putExtra
                        // overloads. Date and any other Serializable value go in as Serializable.
                        // Values of other types are silently left out. For example, {type=4}
                        // becomes the int extra type=4.
                        if (val instanceof Integer) {
                            intent.putExtra((String) key, (int) val);
                        } else if (val instanceof String) {
                            intent.putExtra((String) key, (String) val);
                        } else if (val instanceof Double) {
                            intent.putExtra((String) key, (double) val);
                        }else if (val instanceof Float) {
                            intent.putExtra((String) key, (float) val);
                        }else if (val instanceof Long) {
                            intent.putExtra((String) key, (long) val);
                        }else if (val instanceof Boolean) {
                            intent.putExtra((String) key, (boolean) val);
                        }else if (val instanceof Date) {
                            intent.putExtra((String) key, (Date) val);
                        } else if (val instanceof Serializable) {
                            intent.putExtra((String) key, (Serializable) val);
                        }
                    }
                }
                // BaseActivity is used as a placeholder target. Tapping such a child only shows
                // the toast.
                if (been.getChangeView() == BaseActivity.class){
                    ToastUtil.show("敬请期待！");
                }else {
                    getActivity().startActivity(intent);
                }
                // Closes the popup after either outcome. Dismissing it fires the listener that
                // sets the window alpha back to 1.0.
                if (popWindow.isShowing()) {
                    popWindow.dismiss();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

//    设置灰色背景
    public void setBackgroundAlpha(float alpha) {
        // Changing alpha on the activity's window attributes dims the whole activity, not just
        // this fragment. The change only takes effect once setAttributes is called. getActivity()
        // must be non-null, so this only works while the fragment is attached.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * 添加子集内容
     */
    private void addChildren(String[] names, int[] icons, Class[] tClass, HashMap<String, HashMap<String, Object>> hashmaps, int i) {
        // Appends one list to resource, and its position there equals the number of earlier calls.
        // With classes present, it loops over names and reads icons[j] and tClass[j] at the same
        // j, so both arrays must be at least as long as names. Each parameter map is fetched with
        // key "" + (j + 1): j = 0 gives "1", and a missing key yields null. With an empty class
        // array, children are built without a target or parameters; every such call here also
        // passes empty names, giving an empty list.
        ArrayList<PoPBean> been = new ArrayList<>();
        if (tClass.length > 0) {
            for (int j = 0; j < names.length; j++) {
                PoPBean pBean = new PoPBean(names[j], icons[j], tClass[j], hashmaps.get("" + (j + 1)));
                been.add(pBean);
            }
        } else {
            for (int j = 0; j < names.length; j++) {
                PoPBean pBean = new PoPBean(names[j], icons[j]);
                been.add(pBean);
            }
        }
        resource.add(been);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mSet, mName and mRecycler through the injector's reset.
        ButterKnife.reset(this);
    }

    @OnClick(R.id.frame_toolbar_set)
    public void onViewClicked() {
        // The injector attaches a listener that calls this method when the toolbar icon is tapped.
        // It starts SetUpActivity through the host activity.
        getActivity().startActivity(new Intent(getActivity(), SetUpActivity.class));
    }
}
