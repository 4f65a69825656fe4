/*
 * Shows the details of one marketing activity whose id arrives as a long intent extra. onCreate
 * rejects a zero or missing id. Otherwise it finds the form and toolbar and requests the activity
 * from the server. On a success code it stores the first returned record in productActivity, and
 * bindData puts its name in the toolbar and its display rows in the form. The options menu offers
 * a two-item list whose choices open ApplyAddActivity with that record's id and name, and it does
 * nothing until the record has loaded.
 */
package com.privovik.sts.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.commonlibrary.utils.Logs;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.apply_reiming.ui.ApplyAddActivity;
import com.privovik.sts.input.InputForm;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.MessageBoxUtil;
import com.privovik.sts.utils.ToastUtil;

public class MarketingDetailActivity extends BaseActivity {

    private String TAG = "MarketingDetailActivity";

    /**
     * Activity id taken from the intent; 0 means the extra was absent.
     */
    long id;
    InputForm form;
    /**
     * Null until the server response arrives; the menu callback checks it before building an
     * intent.
     */
    ActivityInfo productActivity;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // Opens a list dialog instead of acting directly; the user's pick is handled in the
            // callback.
            case R.id.menu_menu_menu:
                String[] arraysValue = new String[] { "费用申请", "物料申请"};
                MessageBoxUtil.ShowList(MarketingDetailActivity.this, arraysValue, new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // Picks made before the request succeeds are ignored, since there is no id
                        // or name to pass on yet.
                        if (productActivity == null) {
                            return;
                        }
                        switch (which){
                            // Each choice copies only the loaded activity's id and name into a new
                            // ProductActivityList, passed under the activity key.
                            case 0:
                                Intent intent = new Intent(MarketingDetailActivity.this, ApplyAddActivity.class);
                                ProductActivityList activityList = new ProductActivityList();
                                activityList.setId(productActivity.getId());
                                activityList.setActivity_name(productActivity.getActivity_name());
                                intent.putExtra("activity", activityList);
                                startActivity(intent);
                                break;
                            case 1:
                                Intent intent1 = new Intent(MarketingDetailActivity.this, ApplyAddActivity.class);
                                ProductActivityList activityList1 = new ProductActivityList();
                                activityList1.setId(productActivity.getId());
                                activityList1.setActivity_name(productActivity.getActivity_name());
                                intent1.putExtra("activity", activityList1);
                                startActivity(intent1);
                                break;
                        }
                    }
                });

                break;

            default:
                break;
        }
        // The superclass result is returned even when the menu item was handled here.
        return super.onOptionsItemSelected(item);
    }

    Toolbar mToolbar;

    /**
     * Must run after setContentView because it looks up the toolbar in the inflated layout;
     * bindData later relies on mToolbar being set.
     */
    private void initToolbar() {
        mToolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The navigation icon finishes this activity directly through the click listener below.
        mToolbar.setNavigationIcon(R.drawable.ic_menu_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                MarketingDetailActivity.this.finish();
            }
        });
        mToolbar.setTitle("活动详情");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_marketing_detail);
        Logs.e(TAG, TAG + " onCreate");

        // getLongExtra returns the default 0 when the extra is missing, so 0 serves as the
        // invalid-id marker.
        id = getIntent().getLongExtra("id", 0);
        if(id == 0){
            ToastUtil.showActivityParamsError(this);
            // On this path initView and initToolbar never run, so form and mToolbar stay unset.
            finish();
        }else{
            // The views are set up before the request, so form and mToolbar exist when the
            // callback calls bindData.
            initView();
            initToolbar();
            RetrofitService.getProductActivity(id).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ActivityInfo>>(){
                @Override
                public void onError(String errorMessage, int errorCode) {

                }

                @Override
                public void call(BaseModel<ActivityInfo> baseModel) {
                    // Code 1 marks success, and only the first element of the returned data list
                    // is used; an empty list would throw at get(0).
                    if (baseModel.getCode() == 1) {
                        productActivity = baseModel.getData().get(0);
                        bindData();
                    } else {
                        // Any other code shows the server message as a toast and leaves
                        // productActivity null, so the menu choices stay inert.
                        ToastUtil.show(MarketingDetailActivity.this, baseModel.getMsg());
                    }
                }

                @Override
                public void finished() {

                }
            }));
        }
    }

    private void initView(){
        form = (InputForm)findViewById(R.id.a_marketing_detail_form);
    }

    /**
     * Called only from the success callback, after initView and initToolbar have set form and
     * mToolbar.
     */
    private void bindData(){
        mToolbar.setTitle(productActivity.getActivity_name());
        // The form rows are produced by the activity record itself, which is given this screen as
        // context.
        form.setInfos(productActivity.getDisplayInfos(this));
    }
}
