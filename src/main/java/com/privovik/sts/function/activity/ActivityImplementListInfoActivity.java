/*
 * Shows a paged list of execution details for one activity, whose id comes from the launching
 * intent, and opens a per-user screen when a row is tapped. initView wires the adapter and the
 * refresh and load-more callbacks. bindData then requests ten rows at a time, using the shared
 * page counter and the isAll filter. Pull-to-refresh, load-more and the action-bar spinner each
 * change page or isAll before calling bindData. A successful response goes to the adapter, and the
 * list the adapter returns is kept in mData for the click handler.
 */
package com.privovik.sts.function.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.db.DictionaryItem;
import com.privovik.sts.function.activity.bean.ActivityImplementDetialData;
import com.privovik.sts.function.attendance.adapter.TitleSpinnerAdapter;
import com.privovik.sts.function.visit.adapter.ImplementInfoAdapter;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**市场活动列表--》市场活动执行列表*/
public class ActivityImplementListInfoActivity extends BaseActivity{

    @InjectView(R.id.implement_info_rv)
    XRecyclerView infoRv;
    private ImplementInfoAdapter adapter;
    /**
     * Starts null and is only filled from the value adapter.setmData returns after a successful
     * load; row clicks index into it by position.
     */
    private ArrayList<ActivityImplementDetialData> mData;
    private Spinner spinner;
    private long activity_id;
    /**
     * Zero-based page index that bindData turns into a row offset of page times ten, so page 2
     * asks for rows starting at 20.
     */
    private int page=0;
    /**
     * Only the value 1 adds is_all to the request; any other value, such as 2, leaves the key out.
     * The value is also forwarded to the per-user screen.
     */
    private int isAll=1;//1 本组织，2所有人

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.implement_info_activity_layout);
        App.setStatusBarColor(this);
        setCenterToolbarColor("活动执行-明细");
        ButterKnife.inject(this);
        activity_id=getIntent().getLongExtra("activity_id",0);
        initView();
    }

    private void initView(){
        adapter=new ImplementInfoAdapter(this,mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent=new Intent(ActivityImplementListInfoActivity.this,ActivityImplementUserListActivity.class);

                // These four extra keys are the ones the per-user list screen reads back in its
                // onCreate.
                intent.putExtra("user_id",mData.get(position).getUser_id());
                intent.putExtra("user_name",mData.get(position).getUser_name());
                intent.putExtra("activity_id",activity_id);
                intent.putExtra("is_all",isAll);

                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        infoRv.setLayoutManager(new LinearLayoutManager(this));
        infoRv.setLoadingMoreEnabled(true);
        infoRv.setPullRefreshEnabled(true);

        infoRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page=0;
                bindData(true);
                // refreshComplete runs right after the request is issued, not when its response
                // arrives.
                infoRv.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // The counter is advanced before the request, and onError steps it back if this
                // load-more fails, so the next attempt asks for the same page.
                page++;
                bindData(false);
                infoRv.loadMoreComplete();
            }
        });

        infoRv.setAdapter(adapter);

        bindData(true);
    }

    private void bindData(final boolean isRefresh){
        Map<String ,Object>vs=new HashMap<>();
        // Offset and size are counted in rows: page 3 gives page_start 30 with page_size 10.
        vs.put("page_start",page*10);
        vs.put("page_size",10);
        vs.put("activity_id",activity_id);
        if (isAll==1){
            vs.put("is_all",isAll);
        }

        RetrofitService.getActivityImplementDetial(vs).subscribe(
                RetrofitService.newSubscriber(this,
                        new ActionRequest<BaseModel<ActivityImplementDetialData>>() {
                            @Override
                            public void onError(String errorMessage, int errorCode) {
                                // Only load-more failures undo the page increment; a failed
                                // refresh leaves page at its reset value of 0.
                                if (!isRefresh){
                                    page--;
                                }
                            }

                            @Override
                            public void finished() {

                            }

                            @Override
                            public void call(BaseModel<ActivityImplementDetialData> activityImplementDetialDataBaseModel) {
                                if (activityImplementDetialDataBaseModel.getCode()==1){
                                    // A refresh first passes null to the adapter and then the new
                                    // rows, while load-more passes the new rows without that null
                                    // step.
                                    if (isRefresh){
                                        adapter.setmData(null);
                                        mData=adapter.setmData(activityImplementDetialDataBaseModel.getData());

                                    }else {
                                        mData=adapter.setmData(activityImplementDetialDataBaseModel.getData());
                                    }
                                }else {
                                    // A response code other than 1 shows the server message and
                                    // leaves the list untouched.
                                    ToastUtil.show(activityImplementDetialDataBaseModel.getMsg());
                                }
                            }
                        }, true));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_management_my_memu_layout, menu);
        MenuItem item = menu.findItem(R.id.activity_my_btn);
        spinner= (Spinner) MenuItemCompat.getActionView(item);
        spinner.setBackgroundResource(R.drawable.spinner_drop_down_shape);

        // Each spinner entry carries the code that becomes isAll: position 0 gives 1 and position
        // 1 gives 2.
        final ArrayList<DictionaryItem>point_types=new ArrayList<>();
        point_types.add(new DictionaryItem(1,"\t\t\t本组织\t\t\t"));
        point_types.add(new DictionaryItem(2, "\t\t\t所有人\t\t\t"));
        TitleSpinnerAdapter adapter=new TitleSpinnerAdapter(this,point_types);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Changing the filter restarts from the first page with a refresh, so the list
                // matches the new scope.
                isAll=point_types.get(position).getCode();
                page=0;
                bindData(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        return true;
    }

}
