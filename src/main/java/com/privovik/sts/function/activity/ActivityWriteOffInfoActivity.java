/*
 * Shows one activity write-off record, fetched by the id passed in the launching intent, and
 * splits its line items into a product list and a cost list. It also attaches bottom fragments
 * that depend on how the screen was opened. onCreate reads the table_id, process_id, isFlow and
 * read_only extras, starts the asynchronous fetch in bindData, and then chooses which fragments to
 * add. The fetched record is kept in data, which the action-bar button later reads to open the
 * execution list for the same activity, bear point and org.
 */
package com.privovik.sts.function.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.activity.adapter.WriteOffInfoAdapter;
import com.privovik.sts.function.activity.bean.WriteOffInfoData;
import com.privovik.sts.function.fragment.ApprovalBottomFragment;
import com.privovik.sts.function.fragment.FlowBottomFragment;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.NetUtils;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;

public class ActivityWriteOffInfoActivity extends BaseActivity{

    @InjectView(R.id.activity_fragment_bottom)
    FrameLayout frameLayout;
    @InjectView(R.id.write_off_info_product_rv)
    RecyclerView productRv;
    @InjectView(R.id.write_off_info_cost_rv)
    RecyclerView costRv;
    @InjectView(R.id.write_off_info_time_tv)
    TextView time;
    @InjectView(R.id.write_off_info_org_name_tv)
    TextView org_name;
    @InjectView(R.id.write_off_info_memo_tv)
    TextView memoTv;
    @InjectView(R.id.write_off_point_name_tv)
    TextView pointName;
    /**
     * Record id and process id from the intent; both default to 0 when the extra is absent.
     */
    private long table_id,process_id;
    /**
     * Passed with table_id to every bottom fragment and to the read-marking call, so they know
     * which kind of record they act on.
     */
    private String table_name="t_market_activity_reimbursement";
    private WriteOffInfoAdapter productAdapter,costAdapter;
    private boolean isFlow;
    /**
     * Null until a fetch succeeds; the menu click handler checks it before use.
     */
    private WriteOffInfoData data;
    private TextView selectTv;
    /**
     * A value of 1 selects read-only viewing; any other value, including the default 0, does not.
     */
    private int  read_only;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.write_off_info_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("活动核销详情");

        table_id=getIntent().getLongExtra("table_id",0);
        process_id=getIntent().getLongExtra("process_id",0);
        isFlow=getIntent().getBooleanExtra("isFlow",false);

        bindData();
        //底部流程
        read_only=getIntent().getIntExtra("read_only",0);
        FragmentManager fragmentManager=getSupportFragmentManager();
        FragmentTransaction transaction=fragmentManager.beginTransaction();
        // There are three cases. A flow entry not marked read-only shows the
        // activity_fragment_bottom frame, with a FlowBottomFragment (flag true) plus an
        // ApprovalBottomFragment carrying process_id. With read_only 1, only a FlowBottomFragment
        // with true is added and the record is marked read. Otherwise a FlowBottomFragment with
        // false is added. For example, isFlow true with read_only 1 takes the second case.
        if(isFlow&&read_only!=1){
            // Only this case makes the frame visible; the other cases leave it at its layout
            // visibility.
            frameLayout.setVisibility(View.VISIBLE);
            transaction.add(R.id.activity_fragment_bottom,new FlowBottomFragment(table_id,table_name,true));
            transaction.add(R.id.fragment_bottom,new ApprovalBottomFragment(table_id,table_name,process_id));

        }else {
            if (read_only==1){
                transaction.add(R.id.fragment_bottom,new FlowBottomFragment(table_id,table_name,true));
                //标记查看方式为1 不管是否审批 都是调用已读接口
                NetUtils.zhiliaoData(ActivityWriteOffInfoActivity.this,table_id,table_name);

            }else{
                transaction.add(R.id.fragment_bottom,new FlowBottomFragment(table_id,table_name,false));
            }

        }
        // All fragments go in through this single transaction, so they are attached together.
        // On recreation the restored fragments are kept instead.
        if (savedInstanceState == null) {
            transaction.commit();
        }
    }

    /**
     * Requests the record for table_id and fills the views in the success callback. onError and
     * finished do nothing, so after a failure the views stay unfilled and data stays null.
     */
    private void bindData() {
        RetrofitService.getWriteOffInfo(table_id).
                subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<WriteOffInfoData>>() {

                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<WriteOffInfoData> model) {
                        // Code 1 marks success; any other code only shows the server message.
                        if (model.getCode() == 1) {
                            // Only the first element of the returned list is shown.
                            data = model.getData().get(0);
                            // Keeps the first 10 characters of create_time, so a 19-character
                            // timestamp is cut to its leading 10; create_time must be at least 10
                            // characters long.
                            time.setText(data.getCreate_time().substring(0, 10));
                            org_name.setText(data.getOrg_name());
                            pointName.setText("承担网点：" + data.getBear_point_name());
                            ArrayList<WriteOffInfoData.WriteOffInfoItemData> productData = new ArrayList<>();
                            ArrayList<WriteOffInfoData.WriteOffInfoItemData> costData = new ArrayList<>();
                            for (WriteOffInfoData.WriteOffInfoItemData itemData : data.getItemList()) {
                                // An item with both product_id and promotion_id equal to 0 is a
                                // cost line; an item with either id set is a product line. For
                                // example, product_id 0 with promotion_id 7 lands in productData.
                                if (itemData.getProduct_id() == 0&&itemData.getPromotion_id() == 0) {
                                    costData.add(itemData);
                                } else {
                                    productData.add(itemData);
                                }
                            }
                            // The memo line is set only when a memo exists, so memoTv otherwise
                            // keeps its layout text.
                            if(!TextUtils.isEmpty(data.getMemo())){
                                memoTv.setText("备注：" + data.getMemo());
                            }
                            // Both adapters are built after the split loop, so each receives its
                            // finished list.
                            productRv.setLayoutManager(new LinearLayoutManager(ActivityWriteOffInfoActivity.this));
                            productAdapter = new WriteOffInfoAdapter(ActivityWriteOffInfoActivity.this, productData);
                            productRv.setAdapter(productAdapter);

                            costRv.setLayoutManager(new LinearLayoutManager(ActivityWriteOffInfoActivity.this));
                            costAdapter = new WriteOffInfoAdapter(ActivityWriteOffInfoActivity.this, costData);
                            costRv.setAdapter(costAdapter);
                        }else{
                            ToastUtil.show(model.getMsg());
                        }
                    }
                }, true));
    }

    /**
     * Turns the menu item's action view into a white 14-size text button that opens
     * ImplementListActivity for the loaded record.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_org_memu_layout, menu);
        MenuItem item = menu.findItem(R.id.activity_org_my_btn);
        selectTv = (TextView) MenuItemCompat.getActionView(item);
        selectTv.setText("执行列表");
        selectTv.setTextColor(Color.WHITE);
        selectTv.setTextSize(14);
        selectTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before the record has loaded does nothing.
                if (data == null) {
                    return;
                }
                Intent intent=new Intent(ActivityWriteOffInfoActivity.this,ImplementListActivity.class);
                intent.putExtra("activity_id",data.getActivity_id());
                intent.putExtra("bear_point_id",data.getBear_point_id());
                intent.putExtra("org_id",data.getOrg_id());
                startActivity(intent);
            }
        });
        return true;
    }
}
