/*
 * Binds the three RecyclerView fields of GuangXuanActivity to their layout views, and sends clicks
 * on the submit view to onViewClicked; reset clears those fields again.
 */
package com.privovik.sts.function.visit;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class GuangXuanActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final GuangXuanActivity target, Object source)
    {
        View view;
        // findRequiredView fails when the id is missing from the layout, and the quoted text names
        // the member in that failure.
        view = finder.findRequiredView(source, R.id.guangxuan_promotion_list, "field 'mPRv'");
        target.mPRv = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.guangxuan_image_list, "field 'mIPv'");
        target.mIPv = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.guangxuan_compe_image_list, "field 'compeImgRv'");
        target.compeImgRv = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.guangxuan_submit_tv, "method 'onViewClicked'");
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(
                    View p0
            )
            {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the field references are cleared here; the click listener stays on the submit view.
     */
    public static void reset(GuangXuanActivity target)
    {
        target.mPRv = null;
        target.mIPv = null;
        target.compeImgRv = null;
    }
}
