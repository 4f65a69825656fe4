/*
 * Shows the activity_form dictionary entries as a three-column grid of types. initView builds
 * mData once from the dictionary, leaving out one code, and hands the list to TypeAdapter, which
 * renders it.
 */
package com.privovik.sts.function.implement;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.db.DictionaryItem;
import com.privovik.sts.function.implement.adapter.TypeAdapter;
import com.privovik.sts.function.implement.bean.TypeData;

import java.util.ArrayList;
import java.util.List;

public class SelectTypeActivity extends BaseActivity {

    @InjectView(R.id.select_implement_type_rv)
    RecyclerView mRv;

    private TypeAdapter adapter;
    private ArrayList<TypeData> mData = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_implement_type_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("选择报备活动");
        initView();
    }

    private void initView() {
        List<DictionaryItem> list = App.getDictionary("activity_form");
        for (DictionaryItem it : list) {
            // Every entry except code 6 is kept, in dictionary order. A dictionary with codes 1 to
            // 6, for example, yields five tiles.
            if (it.getCode() != 6)
                mData.add(new TypeData(it.getCode(), it.getValue()));
        }
        // Three columns, so five entries fill one full row plus two cells of the next.
        mRv.setLayoutManager(new GridLayoutManager(this,3));
        adapter = new TypeAdapter(this, mData);
        mRv.setAdapter(adapter);
    }
}
