/*
 * Shows a paged, pull-to-refresh list of points filtered by belonging, type, review state,
 * availability and keyword, with per-row actions in a long-press bottom sheet. The filters are
 * fields set by defaults, by EventBus MessageEvents, or by the host calling getNubData or
 * getNub1Data. Each of these resets page to 0 and calls bindData, which sends the filters to
 * RetrofitService.getPointList. The result replaces mData through the adapter, and the first row's
 * totals go to the host DotManagementActivity's counter. Before editing, showing a QR code,
 * ordering or requesting a share through getPointShare, row actions compare the current user with
 * the point's maintainer or sharer.
 */
package com.privovik.sts.function.dot.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.commonlibrary.net.NetWork;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.OnlyLoadBaseFragment;
import com.privovik.sts.db.DictionaryItem;
import com.privovik.sts.dialog.DoubleButtonDialog;
import com.privovik.sts.function.dot.DotAddActivity;
import com.privovik.sts.function.dot.DotManagementActivity;
import com.privovik.sts.function.dot.adapter.DotTypeListAdapter;
import com.privovik.sts.function.dot.bean.MessageEvent;
import com.privovik.sts.function.order.OrderType;
import com.privovik.sts.function.order.add.OrderAddActivity;
import com.privovik.sts.model.PointList;
import com.privovik.sts.model.PointShare;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.ToastUtil;
import com.privovik.sts.utils.ZxingUtils;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;

public class DotTypeFragment extends OnlyLoadBaseFragment {
    @InjectView(R.id.dot_type_add_new_point_btn)
    LinearLayout addNewPoint;

    @InjectView(R.id.dot_type_rv)
    XRecyclerView mRv;

    /**
     * Created in initView and also used by bindData's callback, so a response must not arrive
     * before the view is set up.
     */
    private DotTypeListAdapter adapter;

    /**
     * Holds whatever the adapter's setmData returns, and click handlers read their row from it by
     * position, so it must stay in step with what the adapter shows.
     */
    private ArrayList<PointList> mData;

    /**
     * Bottom-sheet menu entries; the long-press handler switches on each entry's id, not on its
     * position in this list.
     */
    private ArrayList<TieBean> data;

    /**
     * The order_type dictionary, loaded on first use in the order action and then kept, so its
     * code-0 entry is removed only once.
     */
    private ArrayList<DictionaryItem> items;


    /**
     * Always sent to the server as point_belong, starting at 5 until an event or getNubData
     * replaces it.
     */
    private int point_belong = 5;

    //网点类型
    private int point_type;

    //审核状态
    private int wf_state;

    private int share_way = 7;

    /**
     * A value of 0 means the current_state filter is left out of the request.
     */
    private int current_state = 0;

    /**
     * Always sent as keyword; MessageEvent clears it, while getNubData and getNub1Data replace it.
     */
    private String keyWord = "";

    /**
     * Zero-based page index; bindData turns it into an offset of page * 20, so page 2 requests
     * rows 40 to 59.
     */
    private int page = 0;

    @Override
    protected int setContentView() {
        return R.layout.dot_type_fragment_layout;
    }

    @Override
    protected void lazyLoad() {
        // The first visible load always starts over from page 0 and replaces the list.
        page = 0;
        bindData(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // EventBus rejects registering the same subscriber twice, and the view can be recreated
        // while the fragment lives on, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered only when the fragment itself is destroyed, matching the guarded
        // registration above.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MessageEvent event){
        // Copies all four filter values from the event, clears the keyword and reloads from the
        // first page, so a filter change never keeps an old search or paging position.
        point_belong = event.getMessage();
        point_type = event.getMessage2();
        wf_state = event.getMessage3();
        current_state = event.getMessage4();
        keyWord = "";
        page = 0;
        bindData(true);
    }

    /**
     * 初始化控件，控件部分事件监听器初始化
     */
    private void initView() {
//        点击添加网点跳转到填写网点信息界面
        addNewPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DotAddActivity.class);
                startActivity(intent);
            }
        });
        //网点列表
        adapter = new DotTypeListAdapter(getActivity(), mData);
//        长按弹出菜单数据
        data = new ArrayList<>();
        data.add(new TieBean("绑定客户微信", 2));
        data.add(new TieBean("绑定暗促微信", 3));
        data.add(new TieBean("共享客户", 5));
        // Taps keep at most one row selected: tapping an unselected row clears all others and
        // selects it, and tapping the selected row just deselects it.
        adapter.setItemOnClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                PointList data = mData.get(position);
                if (!data.isSelected()) {
                    for (PointList data1 : mData) {
                        data1.setSelected(false);
                    }
                    data.setSelected(true);
                    adapter.notifyDataSetChanged();
                } else {
                    data.setSelected(false);
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {
                // The row is captured here because the listener below has its own position
                // parameter (the menu index), which hides the row position.
                final PointList customerList = mData.get(position);
//                长按选项监听
                com.dou361.dialogui.DialogUIUtils.showMdBottomSheet(getActivity(), true, mData.get(position).getPoint_name(), data, data.size(), new com.dou361.dialogui.listener.DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {

                        // Dispatches on the TieBean id, so menu labels can be reordered without
                        // changing which action runs.
                        switch (data.get(position).getId()) {
                            case 1:
                                //                        编辑网点
                                if (customerList.getMaintain_user() != App.getUserModel().getId()){
                                    ToastUtil.show("您不是该网点的维护人，不能编辑");
                                    return;
                                }
                                Intent intent = new Intent(getActivity(), DotAddActivity.class);
                                intent.putExtra("point_change", 1);
                                // Both branches pass the point id; when wf_state is not 2 the
                                // editor is also told, through isUpDateDot, to treat this as an
                                // update.
                                if (customerList.getWf_state() == 2) {
                                    intent.putExtra("id", customerList.getId());
                                } else {
                                    intent.putExtra("id", customerList.getId());
                                    intent.putExtra("isUpDateDot", true);
                                }
                                startActivity(intent);

                                break;
                            case 2:
//                        绑定客户微信
                                if (customerList.getIs_share() != App.getUserModel().getId() && customerList.getMaintain_user()!= App.getUserModel().getId()){
                                    return;
                                }
                                // The QR code encodes a link built from the point's id, so each
                                // point gets its own code.
                                Bitmap bitmap = ZxingUtils.createBitmap("http://sts.example/erp/2/?point_id=" + customerList.getId());
                                if (bitmap == null) {
                                    ToastUtil.show("生成二维码错误");
                                    return;
                                }
                                View view = View.inflate(getActivity(), R.layout.zxing_code_layout, null);
                                TextView title = (TextView) view.findViewById(R.id.code_title);
                                title.setText(customerList.getPoint_name());
                                ImageView img = (ImageView) view.findViewById(R.id.code_img);
                                img.setImageBitmap(bitmap);
                                DialogUIUtils.showCustomAlert(getActivity(), view).show();
                                break;
                            case 3:
                                // Unlike case 2, this code points to one fixed page under
                                // NetWork.HTTP_DOWNLOAD and is the same for every point; only the
                                // title shows the point name.
                                Bitmap bitmap1 = ZxingUtils.createBitmap(NetWork.HTTP_DOWNLOAD + "WeChat/web/html/returnWait.html");
                                if (bitmap1 == null) {
                                    ToastUtil.show("生成二维码错误");
                                    return;
                                }
                                View view1 = View.inflate(getActivity(), R.layout.zxing_code_layout, null);
                                TextView title1 = (TextView) view1.findViewById(R.id.code_title);
                                TextView content = (TextView) view1.findViewById(R.id.code_content);
                                content.setText("绑定后，暗促可通过示例微信公众号提现暗促奖励");
                                title1.setText(customerList.getPoint_name());
                                ImageView img1 = (ImageView) view1.findViewById(R.id.code_img);
                                img1.setImageBitmap(bitmap1);
                                DialogUIUtils.showCustomAlert(getActivity(), view1).show();
                                break;
                            case 4:
                                // The dictionary is fetched only when items is null; after the
                                // first load, the same trimmed list is reused.
                                if (items == null) {
                                    items = App.getDictionary("order_type");
                                    if (items != null && !items.isEmpty()) {
                                        DictionaryItem it = null;
                                        // Only the first entry with code 0 is found and removed.
                                        for (DictionaryItem t : items) {
                                            if (t.getCode() == 0) {
                                                it = t;
                                                break;
                                            }
                                        }
                                        if (it != null) {
                                            items.remove(it);
                                        }
                                    }
                                }
                                // Ordering is allowed if the point is shared (share_point_id > 0)
                                // to this user, if this user maintains it, or if its id is -1.
                                // Here the user comes from SharedPreferencesUtil, not
                                // App.getUserModel.
                                if (((customerList.getShare_point_id() > 0) && customerList.getIs_share() == SharedPreferencesUtil.getUserInfo().getId())
                                        || customerList.getMaintain_user() == SharedPreferencesUtil.getUserInfo().getId() || customerList.getId() == -1) {
                                    Intent intent1 = new Intent(getActivity(), OrderAddActivity.class);
                                    intent1.putExtra("customerList", customerList);
                                    // Always opens the order screen as a standard order, with the
                                    // whole point passed in.
                                    intent1.putExtra("order_type", OrderType.STANDARD_ORDER.getCode());
                                    startActivity(intent1);

                                } else {
                                    ToastUtil.show("该网点不能直接下单");
                                }
                                break;
                            case 5:
                                /**
                                 * 客户审批
                                 */


                                if (customerList.getMaintain_user() == App.getUserModel().getId()){
                                    ToastUtil.show("不能共享自己的客户！");
                                    return;
                                }
                                if (customerList.getWf_state() != 3){
                                    ToastUtil.show("当前网点未审核完成！");
                                    return;
                                }
                                if (customerList.getCurrent_state() != 1){
                                    ToastUtil.show("当前网点不可用！");
                                    return;
                                }
                                DoubleButtonDialog dialog = new DoubleButtonDialog(getActivity(),null,"确定申请网点共享吗？","确定","取消",false);
                                dialog.setRightBtnOnClick(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // The share request is sent only from the confirm button;
                                        // cancelling just closes the dialog.
                                        getPointShare(customerList.getId());

                                    }
                                });
                                dialog.setLeftBtnOnClick(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.showDialog();
                                break;

                        }

                    }

                }).show();
            }
        });
        // Both pull-to-refresh and load-more are on, and their callbacks drive page and bindData
        // below.
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setLoadingMoreEnabled(true);
        mRv.setPullRefreshEnabled(true);
        mRv.setAdapter(adapter);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped right away, before the request finishes, so it does not
                // wait for data or errors.
                mRv.refreshComplete();
                // A refresh always restarts at page 0 and replaces the list.
                page = 0;
                bindData(true);
            }

            @Override
            public void onLoadMore() {
                mRv.loadMoreComplete();
                // The page is advanced before the request; bindData's error paths step it back so
                // the next load-more retries the same page.
                page += 1;
                bindData(false);
            }
        });
    }

    /**
     * 弹出搜索条件窗口用户选择搜索的网点类型
     */
    private void showPopueWindow() {
        View view = View.inflate(getActivity(), R.layout.dot_type_popue_window, null);
        TextView textView1 = (TextView) view.findViewById(R.id.dot_type_popue_window_point_type);
        TextView textView2 = (TextView) view.findViewById(R.id.dot_type_popue_window_customer_information);
        TextView textView3 = (TextView) view.findViewById(R.id.dot_type_popue_window_customer);
        TextView textView4 = (TextView) view.findViewById(R.id.dot_type_popue_window_dark_promotion);
        TextView textView5 = (TextView) view.findViewById(R.id.dot_type_popue_window_new_orders);
        TextView textView6 = (TextView) view.findViewById(R.id.dot_type_popue_window_shared_outlets);
        // width and height are computed but the popup is sized MATCH_PARENT in both directions.
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels * 1 / 3;
        final PopupWindow popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Puts the window's alpha back to fully opaque, undoing the 0.5 dimming applied
                // when the popup was shown.
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.5f;
        getActivity().getWindow().setAttributes(lp);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 50);

    }

    /**
     * Entry point for the host to replace every filter at once, including the keyword, and reload
     * from page 0.
     */
    public void getNubData(int point_belong,int point_type,int wf_state,int current_state,String keyWord){
        this.point_belong = point_belong;
        this.point_type = point_type;
        this.wf_state = wf_state;
        this.current_state = current_state;
        this.keyWord = keyWord;
        page = 0;
        bindData(true);
    }

    /**
     * Changes only the keyword and keeps the other filters, then reloads from page 0.
     */
    public void getNub1Data(String keyWord){
        this.keyWord = keyWord;
        page = 0;
        bindData(true);
    }

    /**
     * isRefresh decides whether the adapter is cleared before taking the response, and whether a
     * failure rolls the page back.
     */
    private void bindData(final boolean isRefresh) {
        HashMap<String, Object> vs = new HashMap<>();
        vs.put("keyword",keyWord);
        // With a page size of 20, page 0 starts at 0 and page 3 starts at 60.
        vs.put("page_start",page * 20);
        vs.put("page_size",20);
        // A zero in point_type, wf_state or current_state means that filter is omitted, so 0 can
        // never be sent as a real value for them.
        if (point_type != 0)
            vs.put("point_type",point_type);
        if (wf_state != 0)
            vs.put("wf_state",wf_state);
        if (current_state != 0)
            vs.put("current_state",current_state);
        vs.put("point_belong",point_belong);
        // Results are limited to the user stored in SharedPreferencesUtil.
        vs.put("create_user", SharedPreferencesUtil.getUserInfo().getId());
        RetrofitService.getPointList(vs)
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<com.privovik.commonlibrary.net.BaseModel<PointList>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // Rolls back the increment from onLoadMore on failure; refreshes are at
                        // page 0 already, and the page > 0 check keeps it from going negative.
                        if (!isRefresh && page > 0) page--;

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<PointList> model) {
                        // Only code 1 counts as success; any other code takes the same page
                        // rollback as a transport error and shows the server's message.
                        if (model.getCode() == 1){
                            ArrayList<PointList> data = model.getData();
                            if (isRefresh){
                                // On refresh the adapter is first given null, then the new rows,
                                // so old rows are not kept.
                                adapter.setmData(null);
                                mData = adapter.setmData(data);
                            }else {
                                mData = adapter.setmData(data);
                            }
                            // The totals shown by the host come from the first returned row's
                            // getAllMyPoint and getNewMyPoint, and fall back to "0" and "0" when
                            // there are no rows. This cast requires the fragment to be hosted by
                            // DotManagementActivity.
                            if (mData != null && mData.size() != 0){
                                ((DotManagementActivity)getActivity()).setPointNumb(""+mData.get(0).getAllMyPoint(),""+mData.get(0).getNewMyPoint());
                            }else {
                                ((DotManagementActivity)getActivity()).setPointNumb("0","0");
                            }
                        }else {
                            if (!isRefresh && page > 0) page--;
                            ToastUtil.show(model.getMsg());
                        }
                    }
                },true));
    }

    private void getPointShare(long id){
        PointShare share = new PointShare();
        share.setPoint_id(id);
        // isSubmitWf is set to 1 on every share request.
        share.setIsSubmitWf(1);
        // The organisation comes from the current user's main authority, and the same user is sent
        // as both creator and maintainer of the share.
        share.setOrg_id(App.getUserModel().getMainAuthority().getOrg().getId());
        share.setCreate_user(App.getUserModel().getId());
        share.setMaintain_user(App.getUserModel().getId());
        // The request takes the PointShare's fields as separate arguments rather than the object
        // itself.
        RetrofitService.subPointShare(share.getPoint_id(),share.getIsSubmitWf(),share.getOrg_id(),share.getCreate_user(),share.getMaintain_user())
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel baseModel) {
                            // Code 1 shows the success toast; any other code shows the server's
                            // message.
                            if (baseModel.getCode() == 1){
                                ToastUtil.show("申请网点共享成功");
                            }else {
                                ToastUtil.show(baseModel.getMsg());
                            }

                    }
                },true));
    }
}
