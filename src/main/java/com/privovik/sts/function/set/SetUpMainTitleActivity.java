/*
 * Shows a vertical list on the main title screen through SetUpMainTitleAdapter. onCreate binds the
 * views, builds the adapter from this activity and gives it an item listener, then attaches the
 * layout manager and the adapter to mRecyclerView.
 */
package com.privovik.sts.function.set;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.set.adapter.SetUpMainTitleAdapter;

public class SetUpMainTitleActivity extends BaseActivity {

    @InjectView(R.id.set_up_login_set_confirm_rv)
    RecyclerView mRecyclerView;
    @InjectView(R.id.set_up_login_set_confirm_tv)
    TextView mTextView;

    private SetUpMainTitleAdapter mSetUpMainTitleAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_up_main_title);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("主职务");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Rows stack from top to bottom.
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSetUpMainTitleAdapter = new SetUpMainTitleAdapter(this);
        // The adapter receives an OnItemClickListener with handlers for a tap and a long press at
        // a given position; both bodies are empty, so item clicks cause no action here.
        mSetUpMainTitleAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mSetUpMainTitleAdapter);
    }

    private void loadData() {

    }
}
