/*
 * Builds the app launcher screen: two three-column grids of icon tiles, where each tile opens a
 * screen, runs a permission check first, or shows a popup of sub-entries. onCreateView inflates
 * the layout and injects the views, then onViewCreated fills the fixed first grid and the second
 * grid. In the second grid, the contract, distribution and stock tiles depend on values read from
 * SharedPreferencesUtil. Both grids use the same click rules, and clickItem's popups dim the
 * activity window through setBackgroundAlpha until they are dismissed.
 */
package com.privovik.sts.function.main.fragment;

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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.base.BaseFragment;
import com.privovik.sts.function.activity.ActivityManagementActivity;
import com.privovik.sts.function.activity_new.ActivityListActivity;
import com.privovik.sts.function.apply.ApplyManagementActivity;
import com.privovik.sts.function.apply.ApplyPoPWindowAdapter;
import com.privovik.sts.function.apply.PoPBean;
import com.privovik.sts.function.approval.OAManagemetActivity;
import com.privovik.sts.function.attendance.AttendanceManagementActivity;
import com.privovik.sts.function.back_payment.ReportMoneyBackActivity;
import com.privovik.sts.function.contract.AgreementAddActivity;
import com.privovik.sts.function.contract.ContractCostActivity;
import com.privovik.sts.function.contract.ContractShowListActivity;
import com.privovik.sts.function.day_report.DayReportManagementActivity;
import com.privovik.sts.function.distribution.DistributionManagementActivity;
import com.privovik.sts.function.distribution.EscrowDeliverGoodsManagementActivity;
import com.privovik.sts.function.dot.DotManagementActivity;
import com.privovik.sts.function.implement.ImplementManagementActivity;
import com.privovik.sts.function.logistics_scan.LogisticsOrderListActivity;
import com.privovik.sts.function.logistics_scan.ScanLogisticsCodeActivity;
import com.privovik.sts.function.logistics_scan.ScanProductActivity;
import com.privovik.sts.function.main.adapter.AppFragmentAdapter;
import com.privovik.sts.function.main.bean.AppBean;
import com.privovik.sts.function.order_new.OrderNewManagementActivity;
import com.privovik.sts.function.pricelist.PriceListActivity;
import com.privovik.sts.function.report_form.ReportFormActivity;
import com.privovik.sts.function.scan_out_stock.ScanOutStockManagementActivity;
import com.privovik.sts.function.scan_return.ReturnScanListActivity;
import com.privovik.sts.function.set.SetUpActivity;
import com.privovik.sts.function.stock.StockListActivity;
import com.privovik.sts.function.visit.VisitManagementActivity;
import com.privovik.sts.model.RoleBean;
import com.privovik.sts.utils.AuthorityUtil;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.ToastUtil;
import com.google.zxing.integration.android.IntentIntegrator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class AppFragment extends BaseFragment {

    /**
     * Toolbar title, bound by the generated injector and set to 应用 once the view exists.
     */
    @InjectView(R.id.frame_toolbar_name)
    TextView mName;

    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;
    @InjectView(R.id.app_fragment_first_rv)
    RecyclerView firstRv;
    @InjectView(R.id.app_fragment_second_rv)
    RecyclerView secondRv;

    // 首页
    private ArrayList<AppBean> firstData;
    /**
     * The click listener indexes firstData by position, so this adapter must show that same list.
     */
    private AppFragmentAdapter firstAdapter;

    //常用
    private ArrayList<AppBean> secondData;
    /**
     * Like the first adapter, this one must wrap secondData, because clicks are resolved against
     * that list by position.
     */
    private AppFragmentAdapter secondAdapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_app_fragment_layout, null);
        // Injection must happen here because both loaders called from onViewCreated use the
        // injected RecyclerViews.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mName.setText("应用");
        // Runs only after onCreateView has injected firstRv and secondRv; called before that, the
        // grids would be null.
        loadFirstData();
        loadSecondData();
    }

    /**
     * Fills the first grid with six fixed tiles, each with a direct target and authority 0, so a
     * tap here always opens its screen without the permission check. At three columns these form
     * two rows.
     */
    private void loadFirstData() {
        firstData = new ArrayList<>();
        ArrayList<PoPBean> beans = new ArrayList<>();
        firstData.add(new AppBean(R.mipmap.dot_to_sts, "客户", DotManagementActivity.class,null,0));
        firstData.add(new AppBean(R.mipmap.return_money_sts, "回款", ReportMoneyBackActivity.class,null,0));
        firstData.add(new AppBean(R.mipmap.order_sts, "订单", OrderNewManagementActivity.class,null,0));
        firstData.add(new AppBean(R.mipmap.visit_sts, "拜访", VisitManagementActivity.class,null,0));
        firstData.add(new AppBean(R.mipmap.activity_implement_sts, "活动执行", ImplementManagementActivity.class, null,0));
        firstData.add(new AppBean(R.mipmap.daily_sts, "日报", DayReportManagementActivity.class,null,0));
        firstAdapter = new AppFragmentAdapter(getActivity(), firstData);
        firstAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes firstData directly, so list order is screen order: position
                // 2 is 订单 and opens OrderNewManagementActivity.
                AppBean data = firstData.get(position);
                // A tile with neither a target nor sub-entries is a placeholder and only shows a
                // toast.
                if (data.getGoActivity() == null && data.getMultipleActivity() == null) {
                    ToastUtil.show("敬请期待！");
                } else if (data.getGoActivity() != null) {
                    // Authority 0 means no check; any other value goes to
                    // AuthorityUtil.openPermission, and the screen opens only when that returns
                    // true.
                    if (data.getAuthority() != 0) {
                        if (AuthorityUtil.openPermission(getActivity(), data.getAuthority())) {
                            Intent intent = new Intent(getActivity(), data.getGoActivity());
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), data.getGoActivity());
                        startActivity(intent);
                    }
                } else if (data.getMultipleActivity() != null) {
                    // Sub-entries open in a popup instead of a new screen.
                    clickItem(data);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });

        // Three columns, matching the popup grid in clickItem.
        firstRv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        firstRv.setAdapter(firstAdapter);
    }

    /**
     * Builds the second grid from fixed tiles, a contract tile added only when isKeFuJL is true,
     * and role-dependent distribution and stock tiles appended last. The grid's size and tile
     * positions therefore vary with the stored roles.
     */
    private void loadSecondData() {
        secondData = new ArrayList<>();
        ArrayList<PoPBean> beans = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        secondData.add(new AppBean(R.mipmap.activity_sts, "市场活动", ActivityListActivity.class,null,0));
        secondData.add(new AppBean(R.mipmap.apply_sts, "申请报销", ApplyManagementActivity.class, null,0));
        // Each PoPBean gets a fresh map; a shared map would leave every contract entry holding the
        // last type put into it. Here 陈列合同 gets type 2, 经销商合同 3 and 贴牌合同 4.
        map = new HashMap<String, Object>();
        ArrayList<PoPBean> contractBeans = new ArrayList<>();
        map.put("type", 2);
        contractBeans.add(new PoPBean("陈列合同", R.mipmap.application_new_contract_icon, AgreementAddActivity.class, map));

        // The extra contract entries and the contract tile are added only in this branch. That
        // tile has no direct target, so tapping it opens the popup.
        if (SharedPreferencesUtil.isKeFuJL()){
            map = new HashMap<String, Object>();map.put("type",3);
            contractBeans.add(new PoPBean("经销商合同",R.mipmap.application_new_contract_icon,AgreementAddActivity.class,map));
            map = new HashMap<String, Object>();map.put("type",4);
            contractBeans.add(new PoPBean("贴牌合同",R.mipmap.application_new_contract_icon,AgreementAddActivity.class,map));
            // 费用合同 and 合同列表 carry no parameters, so the popup puts no extras on their intents.
            contractBeans.add(new PoPBean("费用合同",R.mipmap.application_new_contract_icon, ContractCostActivity.class,null));
            contractBeans.add(new PoPBean("合同列表",R.mipmap.application_display_contract_icon,ContractShowListActivity.class,null));
            secondData.add(new AppBean(R.mipmap.contract_sts, "合同", null, contractBeans,0));
        }
        secondData.add(new AppBean(R.mipmap.prouduct_main, "产品库存", StockListActivity.class, null,0));
        secondData.add(new AppBean(R.mipmap.price_sts, "产品价格", PriceListActivity.class, null,0));
        secondData.add(new AppBean(R.mipmap.check_wprk_attendance_sts, "考勤", AttendanceManagementActivity.class, null,0));
        secondData.add(new AppBean(R.mipmap.activity_sts, "内测版活动", ActivityManagementActivity.class, null,0));
        secondData.add(new AppBean(R.mipmap.oa, "OA审批", OAManagemetActivity.class, null,0));
        secondData.add(new AppBean(R.mipmap.order_pilot, "直配订单管理", com.privovik.sts.function.order_pilot.OrderNewManagementActivity.class, null,0));
        secondData.add(new AppBean(R.mipmap.applicaiton_report_form, "报表", ReportFormActivity.class, null,0));
        // Role id 2 turns on the stock tiles and role id 108 the distribution tile. Because of the
        // else-if, one role sets at most one flag, but separate roles can set both.
        boolean isDistribution=false,isStock=false;
        ArrayList<RoleBean> roles = SharedPreferencesUtil.getRoles();
        for (RoleBean bean : roles) {
            if (bean.getId()==2){
                isStock = true;
            }else if (bean.getId()==108){
                isDistribution=true;
            }
        }

        if (isDistribution){
            // Authority 4 sends this tile through AuthorityUtil.openPermission before it opens.
            secondData.add(new AppBean(R.mipmap.delivery_management, "配送管理", DistributionManagementActivity.class, null,4));
        }
        // These five tiles are appended after everything else, so they always take the last grid
        // positions.
        if (isStock ) {
            secondData.add(new AppBean(R.mipmap.check_wprk_attendance_sts, "扫码出库", ScanOutStockManagementActivity.class, null,0));
            secondData.add(new AppBean(R.mipmap.escrow, "代管发货", EscrowDeliverGoodsManagementActivity.class, null,4));
            secondData.add(new AppBean(R.mipmap.logistics_icon, "扫物流码", ScanLogisticsCodeActivity.class, null,0));
            secondData.add(new AppBean(R.mipmap.logistics_list_icon, "五码-扫码出库", LogisticsOrderListActivity.class, null,0));
            secondData.add(new AppBean(R.mipmap.return_scan_icon, "扫码退货", ReturnScanListActivity.class, null, 0));
        }

        secondAdapter = new AppFragmentAdapter(getActivity(), secondData);
        secondAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same rules as the first grid, plus one special case for ScanProductActivity
                // below.
                AppBean data = secondData.get(position);
                if (data.getGoActivity() == null && data.getMultipleActivity() == null) {
                    ToastUtil.show("敬请期待！");
                } else if (data.getGoActivity() != null) {
                    if (data.getAuthority() != 0) {
                        if (AuthorityUtil.openPermission(getActivity(), data.getAuthority())) {
                            // For ScanProductActivity, a scan starts through IntentIntegrator
                            // instead of a plain intent, with that class as the capture screen,
                            // any barcode format, free orientation and a beep. This case is
                            // reached only for tiles with a non-zero authority. Since the
                            // integrator is built on the activity, the result returns to the
                            // activity's onActivityResult, not to this fragment.
                            if (data.getGoActivity() == ScanProductActivity.class) {
                                IntentIntegrator integrator = new IntentIntegrator(getActivity());
                                integrator.setOrientationLocked(false);
                                integrator.setBeepEnabled(true);
                                integrator.setCaptureActivity(ScanProductActivity.class);
                                integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                                integrator.initiateScan();
                            } else {
                                Intent intent = new Intent(getActivity(), data.getGoActivity());
                                startActivity(intent);
                            }
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), data.getGoActivity());
                        startActivity(intent);
                    }
                } else if (data.getMultipleActivity() != null) {
                    clickItem(data);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        // Same three-column layout as the first grid.
        secondRv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        secondRv.setAdapter(secondAdapter);
    }

    /**
     * The injector binds this to the toolbar settings view; it opens SetUpActivity.
     */
    @OnClick(R.id.frame_toolbar_set)
    public void onViewClicked() {
        getActivity().startActivity(new Intent(getActivity(), SetUpActivity.class));
    }

    /**
     * Shows appBean's sub-entries as a centred three-column popup grid and dims the activity
     * window while it is open. Tapping an entry opens its screen and closes the popup.
     */
    private void clickItem(final AppBean appBean) {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(
                R.layout.i_apply_popup_window, null);
        final PopupWindow popWindow = new PopupWindow(getContext());
        // Together, the background drawable, focus and outside-touch flags let a tap outside the
        // popup or the back key dismiss it.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.setContentView(linearLayout);
        popWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        popWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        ArrayList<PoPBean> mData = appBean.getMultipleActivity();
        RecyclerView recyclerView = (RecyclerView) linearLayout.findViewById(R.id.i_apply_window_rv);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Both the adapter and the click handler read appBean.getMultipleActivity(), so a tapped
        // position maps to the entry shown there.
        ApplyPoPWindowAdapter mAdapter = new ApplyPoPWindowAdapter(getContext(), mData);
        recyclerView.setAdapter(mAdapter);
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.f_apply, null);
        popWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        popWindow.setOutsideTouchable(true);
        // Only the dismiss listener below undoes this half-opacity dimming, so every way of
        // closing the popup must go through dismiss.
        setBackgroundAlpha(0.5f);
        popWindow.setAnimationStyle(R.style.PopupWindow);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                PoPBean been = appBean.getMultipleActivity().get(position);
                Intent intent = new Intent(getActivity(), been.getChangeView());
                if (been.getParameter() != null) {
                    // copy each parameter into the intent as an extra of its own type
                    Set<Map.Entry<String, Object>> entries = been.getParameter().entrySet();
                    for (Object key : entries) {
                        String k = ((Map.Entry<String, Object>) key).getKey();
                        Object v = ((Map.Entry<String, Object>) key).getValue();
                        // The boxed types are tested before the Serializable fallback because they
                        // are all Serializable too, and would otherwise be stored as objects
                        // instead of typed extras. For 陈列合同, the map {type: 2} becomes the int
                        // extra type = 2. Null values and values of any other type are skipped.
                        if (v instanceof Integer) {
                            intent.putExtra(k, (int) v);
                        } else if (v instanceof String) {
                            intent.putExtra(k, (String) v);
                        } else if (v instanceof Double) {
                            intent.putExtra(k, (double) v);
                        } else if (v instanceof Float) {
                            intent.putExtra(k, (float) v);
                        } else if (v instanceof Long) {
                            intent.putExtra(k, (long) v);
                        } else if (v instanceof Boolean) {
                            intent.putExtra(k, (boolean) v);
                        } else if (v instanceof Date) {
                            // Intent has no Date overload, so this call resolves to the
                            // Serializable overload.
                            intent.putExtra(k, (Date) v);
                        } else if (v instanceof Serializable) {
                            intent.putExtra(k, (Serializable) v);
                        }
                    }
                }
                // A BaseActivity target marks an entry as not ready: the intent is built, but only
                // a toast shows.
                if (been.getChangeView() == BaseActivity.class) {
                    ToastUtil.show("敬请期待！");
                } else {
                    getActivity().startActivity(intent);
                }
                // Dismissing also fires the dismiss listener, which restores full window opacity.
                if (popWindow.isShowing()) {
                    popWindow.dismiss();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * Sets the alpha of the hosting activity's window: 0.5 dims it behind a popup and 1 restores
     * it. The fragment must be attached, because this reads getActivity()'s window.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }
}
