/*
 * Shows the marketing activity types read from the app dictionary as a four-column grid and opens
 * the activity creation screen for the type that is tapped. onCreate sets the layout and binds mRv
 * before initView runs, because initView configures that RecyclerView. The type list is stored in
 * mData and shared by the adapter and the click handler.
 */
package com.privovik.sts.function.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.db.DictionaryItem;
import com.privovik.sts.function.activity.adapter.ActivityTypeAdapter;

import java.io.Serializable;
import java.util.ArrayList;

/* 选择活动类型*/
public class ActivityTypeSelectActivity extends BaseActivity {

    @InjectView(R.id.activity_type_select_rv)
    RecyclerView mRv;

    private ArrayList<DictionaryItem> mData;

    private ActivityTypeAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_select_layout);
        // Must follow setContentView so the bound RecyclerView exists when it is looked up.
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("活动类型选择");

        initView();
    }


    private void initView() {
        // The same list backs the adapter and the click handler, so a clicked position indexes
        // straight into mData.
        mData = App.getDictionary("market_activity_type");
        mRv.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new ActivityTypeAdapter(this, mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(ActivityTypeSelectActivity.this, ActivityCreateActivity.class);
                // The item is cast to Serializable to be passed as an extra, so the dictionary
                // item type has to implement Serializable or the cast throws when the item is
                // clicked.
                intent.putExtra("dataType", (Serializable) mData.get(position));
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mRv.setAdapter(adapter);
    }
}
