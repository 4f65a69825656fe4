/*
 * Lets the user choose reimbursement applications of one activity and passes them to
 * ActivityWriteOffAddActivity. onCreate reads activity_id and calls bindData. Only a successful
 * response stores the rows in mData and runs initView, which attaches the adapter, the row toggles
 * and the select-all view. isChecked tracks whether select-all is on, and btnChecked draws its
 * icon from that flag. The confirm view sends the checked rows and waits for a result, and a
 * RESULT_OK from that screen is passed back to this screen's caller before it finishes.
 */
package com.privovik.sts.function.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.activity.adapter.SelectApplyAdapter;
import com.privovik.sts.function.apply_reiming.model.ApplyReimbursement;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SelectApplyActivity extends BaseActivity {
    @InjectView(R.id.select_apply_activity_rv)
    RecyclerView mRv;
    @InjectView(R.id.select_apply_all_have_rb)
    TextView allHaveRb;
    private SelectApplyAdapter adapter;
    /**
     * Starts empty so the confirm handler can loop over it before any load has finished.
     */
    private ArrayList<ApplyReimbursement> mData = new ArrayList<>();
    /**
     * True while select-all is on; both row taps and the select-all view update it.
     */
    private boolean isChecked = false;
    private long activity_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_apply_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("选择要核销的申请");
        activity_id = getIntent().getLongExtra("activity_id", 0L);
        bindData();
    }

    /**
     * Runs only from a successful bindData response, so until then the list has no adapter and the
     * select-all view has no listener.
     */
    private void initView() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectApplyAdapter(this, mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Unchecking a row always turns select-all off; checking a row turns it on only
                // when every row is checked, for example the third of three rows once the other
                // two are already checked.
                if (mData.get(position).isChecked()) {
                    mData.get(position).setChecked(false);
                    isChecked = false;
                    btnChecked();
                } else {
                    mData.get(position).setChecked(true);
                    boolean isHave = true;
                    for (ApplyReimbursement data : mData) {
                        if (!data.isChecked()) {
                            isHave = false;
                        }
                    }
                    if (isHave) {
                        isChecked = true;
                        btnChecked();
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mRv.setAdapter(adapter);
        allHaveRb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets every row to the opposite of the current select-all state, then redraws the
                // icon.
                if (isChecked) {
                    isChecked = false;
                    for (ApplyReimbursement data : mData) {
                        data.setChecked(false);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    isChecked = true;
                    for (ApplyReimbursement data : mData) {
                        data.setChecked(true);
                    }
                    adapter.notifyDataSetChanged();
                }
                btnChecked();
            }
        });
    }

    private void btnChecked() {
        if (isChecked) {
            // The drawable goes on the left of the text; the zeros leave the other sides empty.
            allHaveRb.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.apply_selection, 0, 0, 0);
        } else {
            allHaveRb.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.apply_unchecked, 0, 0, 0);
        }
    }

    @OnClick(R.id.select_apply_confirm_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_apply_confirm_tv:
                ArrayList<ApplyReimbursement> sendData = new ArrayList<>();
                for (ApplyReimbursement data : mData) {
                    if (data.isChecked()) {
                        sendData.add(data);
                    }
                }
                // With nothing checked, the user gets a prompt and no screen opens.
                if (sendData.size() == 0) {
                    ToastUtil.show("至少选择一个待报销提交");
                    break;
                }
                Intent intent = new Intent(this, ActivityWriteOffAddActivity.class);
                intent.putExtra("data", sendData);
                // Requests a result under the shared write-off code so that onActivityResult can
                // recognise this return.
                startActivityForResult(intent, ActivityManagementActivity.GO_ADD_WRITE_OFF_CODE);
                break;
        }
    }
    private void bindData() {
        Map<String, Object> map = new HashMap<>();
        // A single request for up to 1000 rows from offset 0 fills the whole list, with no paging.
        map.put("page_start", 0);
        map.put("page_size", 1000);
        map.put("wf_states", 0);
        map.put("my_data", 1);
        map.put("activity_id", activity_id);

        RetrofitService.getApplyReimbursementPage(map)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ApplyReimbursement>>() {
            @Override
            public void onError(String str, int resultCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<ApplyReimbursement> model) {
                if (model.getCode() == 1) {
                    // A null data list is replaced by an empty one so the loops over mData still
                    // work.
                    mData = model.getData();
                    if (mData == null) {
                        mData = new ArrayList<>();
                    }
                    initView();
                } else {
                    ToastUtil.show(model.getMsg());
                }
            }
        }, true));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the write-off screen reports RESULT_OK, this screen reports RESULT_OK to its own
        // caller and closes.
        if (resultCode == RESULT_OK) {
            if (requestCode == ActivityManagementActivity.GO_ADD_WRITE_OFF_CODE) {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }
}
