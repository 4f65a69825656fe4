/*
 * Shows a paged, pull-to-refresh list of activity implement records and routes each tap by
 * `selectType` and the record's `wf_state`. `bindData` fetches pages of ten using `page` as the
 * offset, and every reply goes through `adapter.setmData`, whose return value becomes `mData`, the
 * list the click handlers index into. A tap either opens the detail screen or calls
 * `startToImplement`, which fetches the activity's item list and opens either the prefilled
 * implement editor or the material-collar screen. `onResume` resets to page 0 and reloads, so
 * returning from those screens refreshes the list; on first start `initView` and `onResume` both
 * load page 0.
 */
package com.privovik.sts.function.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.activity.adapter.ActivityImplementListAdapter;
import com.privovik.sts.function.activity.bean.ActivityInfoData;
import com.privovik.sts.function.activity.bean.ActivityInfoItemData;
import com.privovik.sts.function.activity.bean.ImplementInfoData;
import com.privovik.sts.function.activity.bean.ImplementInfoItemData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ActivityImplementListActivity extends BaseActivity {
    @InjectView(R.id.write_off_list_rv)
    XRecyclerView mRv;
    /**
     * Zero-based page index; the request offset is `page * 10`.
     */
    private int page = 0;
    /**
     * Starts as null and is handed to the adapter that way. It is replaced by whatever list
     * `setmData` returns after each successful reply.
     */
    private ArrayList<ImplementInfoData> mData;
    private ActivityImplementListAdapter adapter;
    /**
     * Compared against `ActivityManagementActivity.GO_INTENT_TYPE_MATERIEL_COLLAR`. Any other
     * value, including the default when the extra is missing, uses the detail/editor routing.
     */
    private int selectType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.write_off_list_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        selectType = getIntent().getIntExtra("selectType",0);
        setCenterToolbarColor("活动执行");
        initView();
    }

    private void initView() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 0;
                bindData(true);
                // Called as soon as `bindData` returns, without waiting for the reply callback.
                mRv.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Advances to the next page, for example from page 2 (offset 20) to page 3 (offset
                // 30). The error paths step it back again.
                page = page + 1;
                bindData(false);
                mRv.loadMoreComplete();
            }
        });

        adapter = new ActivityImplementListAdapter(this, mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // In material-collar mode, records with `wf_state` 1, 3 or 4 are refused with a
                // toast. Any other state goes to the material-collar screen through
                // `startToImplement(position, false)`.
                if (selectType==ActivityManagementActivity.GO_INTENT_TYPE_MATERIEL_COLLAR){
                    ImplementInfoData data = mData.get(position);
                    if (data.getWf_state()==3||data.getWf_state()==4 || data.getWf_state() ==1){
                        ToastUtil.show("当前执行不能物料领用！");
                    }else {
                        startToImplement(position,false);
                    }
                } else {
                    // Outside material-collar mode, state 2 opens the editor prefilled from the
                    // record. Every other state opens the detail screen with the record id as
                    // `table_id`. No `isFlow` or `read_only` extras are passed, so that screen
                    // takes its editable-flow-fragment branch.
                    if (mData.get(position).getWf_state()!=2) {
                        Intent intent = new Intent(ActivityImplementListActivity.this, ActivityImplementInfoActivity.class);
                        intent.putExtra("table_id", mData.get(position).getId());
                        startActivity(intent);
                    }else {
                        startToImplement(position,true);
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mRv.setAdapter(adapter);
        bindData(true);
    }

    private void bindData(final boolean isRefresh) {
        Map<String ,Object> vs = new HashMap<>();
        // Example: page 3 sends `page_start` 30 with `page_size` 10.
        vs.put("page_start",page*10);
        vs.put("page_size",10);
        RetrofitService.getActivityImplement(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ImplementInfoData>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // A failed load-more steps `page` back so the next load-more asks for the
                        // same page again. A refresh keeps `page` at 0.
                        if (!isRefresh && page > 0) page--;

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<ImplementInfoData> baseModel) {
                        if (baseModel.getCode() == 1) {
                            if (isRefresh){
                                // A refresh first passes null to the adapter and then the new
                                // page; a load-more passes the page alone. Either way `mData`
                                // takes the list the adapter returns.
                                adapter.setmData(null);
                                mData = adapter.setmData(baseModel.getData());
                            }else {
                                mData = adapter.setmData(baseModel.getData());
                            }
                        }else {
                            // A non-success code rolls back `page` the same way as a transport
                            // error, then shows the server message.
                            if (!isRefresh && page > 0) page--;
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                },true));
    }

    /**
     * Looks up the tapped record's activity by `activity_id`. `isImplement` picks the editor
     * (true) or the material-collar screen (false), and `position` must still index the same
     * record in `mData` when the reply arrives.
     */
    private void startToImplement(final int position, final boolean isImplement) {
        RetrofitService.getActivityItemList(mData.get(position).getActivity_id())
                .subscribe(RetrofitService.newSubscriber(ActivityImplementListActivity.this, new ActionRequest<BaseModel<ActivityInfoData>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<ActivityInfoData> baseModel) {
                        if (baseModel.getCode()==1){
                            // Only the first returned activity is used.
                            ActivityInfoData infoData = baseModel.getData().get(0);
                            ArrayList<ActivityInfoItemData> productData = new ArrayList<>();
                            if (isImplement){
                                // Prefill quantities and attachments from the existing implement items
                                ArrayList<ImplementInfoItemData> infoItemData = mData.get(position).getImplementItems();
                                // Only items with a positive promotion or product id are kept.
                                // Each has its `num` reset to 0 and is then compared with every
                                // implement item of the same `activity_item_type`, matching by
                                // promotion id first and by product id otherwise. There is no
                                // break, so the last match wins, and an item with no match keeps
                                // `num` 0. Example: promotion 5 of type 1 matching an implement
                                // item with `num` 3 and two attachments ends with `num` 3, that
                                // item's id as the collar item id, and both annex fields set.
                                for (ActivityInfoItemData data:infoData.getActivityItems()) {
                                    if (data.getPromotion_id()>0 || data.getProduct_id()>0) {
                                        data.setNum(0);
                                        for (ImplementInfoItemData info : infoItemData) {
                                            if (data.getActivity_item_type() == info.getActivity_item_type()) {
                                                if (data.getPromotion_id()>0 && data.getPromotion_id() == info.getPromotion_id()) {
                                                    data.setNum(info.getNum());
                                                    data.setCollarItemId(info.getId());
                                                    // With no attachments, the annex fields stay as the
                                                    // activity item already had them.
                                                    if (info.getAttachments()==null||info.getAttachments().size()==0){

                                                    }else if(info.getAttachments().size()==1){
                                                        data.setAnnex1(info.getAttachments().get(0));
                                                    }else {
                                                        data.setAnnex1(info.getAttachments().get(0));
                                                        data.setAnnex2(info.getAttachments().get(1));
                                                    }
                                                } else if (data.getProduct_id()>0 && data.getProduct_id() == info.getProduct_id()) {
                                                    data.setNum(info.getNum());
                                                    data.setCollarItemId(info.getId());
                                                    if (info.getAttachments()==null||info.getAttachments().size()==0){

                                                    }else {
                                                        if(info.getAttachments().size()==1){
                                                            data.setAnnex1(info.getAttachments().get(0));
                                                        }else {
                                                            data.setAnnex1(info.getAttachments().get(0));
                                                            data.setAnnex2(info.getAttachments().get(1));
                                                        }
                                                        // Only the product branch also copies the full
                                                        // attachment list; the promotion branch sets just
                                                        // the first two annexes.
                                                        data.setAttachments(info.getAttachments());
                                                    }
                                                }
                                            }
                                        }
                                        productData.add(data);
                                    }
                                }
                                // `isModify` true plus the record's id, memo, address, coordinates
                                // and point tell the editor it is changing an existing implement
                                // record.
                                Intent intent = new Intent(ActivityImplementListActivity.this, ActivityImplementActivity.class);
                                intent.putExtra("activity_id",mData.get(position).getActivity_id());
                                intent.putExtra("activity_name", infoData.getActivity_name());
                                intent.putExtra("activity_type", infoData.getActivity_type());
                                intent.putExtra("data", productData);
                                intent.putExtra("isModify", true);
                                intent.putExtra("memo", mData.get(position).getMemo());
                                intent.putExtra("id", mData.get(position).getId());
                                intent.putExtra("address", mData.get(position).getAddress());
                                intent.putExtra("gpsx", mData.get(position).getGpsx());
                                intent.putExtra("gpsy", mData.get(position).getGpsy());
                                intent.putExtra("point_id", mData.get(position).getPoint_id());
                                startActivity(intent);
                            }else {
                                // The material-collar path uses the same id filter but no prefill,
                                // so items keep the quantities the server returned.
                                for (ActivityInfoItemData data:infoData.getActivityItems()) {
                                    if (data.getPromotion_id()>0 || data.getProduct_id()>0) {
                                        productData.add(data);
                                    }
                                }
                                Intent intent = new Intent(ActivityImplementListActivity.this, MaterielCollarActivity.class);
                                    intent.putExtra("data", productData);
                                    intent.putExtra("isNoDelivery", false);
                                    intent.putExtra("implement_id", mData.get(position).getId());
                                    intent.putExtra("activity_id", mData.get(position).getActivity_id());
                                startActivity(intent);
                            }
                        }else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                },true));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen goes back to the first page and reloads it, which also drops
        // any pages loaded further down.
        page = 0;
        bindData(true);
    }
}
