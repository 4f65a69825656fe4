/*
 * Lays out every adapter row as a child of a vertical LinearLayout, with no view recycling.
 * setAdapter stores the adapter and runs buildList, which clears old children, hides the view when
 * there are no rows and tags each child with its row index. update and remove then change single
 * rows by index and depend on those tags matching child positions.
 */
package com.privovik.sts.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.privovik.commonlibrary.utils.Logs;

public class MyListView extends LinearLayout {
    private BaseAdapter mAdapter;
    private String TAG="MyListView";
    LinearLayout header;
    String[] titles;
    int[] weights;
    public MyListView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
    }

    public MyListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(LinearLayout.VERTICAL);
    }

    public void buildList() {
        //如果没有适配器，结束
        if(mAdapter==null){return;}
        //如果子视图数目大于0，表示存在子视图，移除所有子视图
        if(getChildCount()>0) {
            this.removeAllViews();
        }

        //如果所有数目为0，隐藏该视图，当有子视图时显示
        if(mAdapter.getCount() == 0){
            setVisibility(GONE);

        }else{
            setVisibility(VISIBLE);
            //获取适配器管理的字视图数目
            final int N = mAdapter.getCount();
            //循环生成列表视图
            for(int i=0;i<N;i++){
                // getView is called with no convertView and no parent, so each row is built fresh;
                // rows that return null are skipped.
                View view = mAdapter.getView(i, null, null);
                //如果该视图非空
                if(view != null){
                    view.setTag(Integer.valueOf(i));
                    this.addView(view);
                }
            }
        }
    }

    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(BaseAdapter adapter) {
        mAdapter = adapter;
        buildList();
    }

    /**
     * Rebuilds row posi. If the child at posi carries tag posi, it is replaced; otherwise the new
     * view is simply inserted at posi. The view is made visible again when it has no children,
     * because buildList hides an empty list.
     */
    public void update(int posi) {
        if (this.getChildCount() > posi) {
            if (this.getChildAt(posi).getTag().equals(posi))
                this.removeViewAt(posi);
        } else {
            if (getChildCount() == 0) {
                setVisibility(VISIBLE);
            }
        }
        View v = mAdapter.getView(posi, null, null);
        v.setTag(Integer.valueOf(posi));
        this.addView(v, posi);
    }
    /**
     * Drops child posi only when its tag matches, then retags every later child with its new
     * index. For example, removing 1 of 4 children retags the old children 2 and 3 as 1 and 2. An
     * out-of-range index is only logged.
     */
    public void remove(int posi){
        if(this.getChildCount()>posi){
            if(this.getChildAt(posi).getTag().equals(posi)) {
                this.removeViewAt(posi);
                for (int i = posi; i < this.getChildCount(); i++) {
                    this.getChildAt(i).setTag(Integer.valueOf(i));
                }
            }
        }else {
            Logs.e(TAG,"this tableview not have child at "+posi);
        }
    }

}
