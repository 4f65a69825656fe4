/*
 * Binds the XRecyclerView of a SelectUserActivity to its mRv field in inject and sets that field
 * back to null in reset; the view must exist under that id in source.
 */
package com.privovik.sts.function.scan_out_stock;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SelectUserActivity$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final SelectUserActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.select_user_rv, "field 'mRv'");
        target.mRv = (XRecyclerView) view;
    }

    public static void reset(SelectUserActivity target) {
        target.mRv = null;
    }
}
