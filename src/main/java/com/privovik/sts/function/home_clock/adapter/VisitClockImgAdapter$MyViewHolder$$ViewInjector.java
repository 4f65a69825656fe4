/*
 * Looks up the row's picture and delete icon by id and stores them in a VisitClockImgAdapter
 * holder; findRequiredView throws when an id is missing, naming the field in the message.
 */
package com.privovik.sts.function.home_clock.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class VisitClockImgAdapter$MyViewHolder$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final VisitClockImgAdapter.MyViewHolder target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.visit_clock_img_item_iv, "field 'imgIv'");
        target.imgIv = (ImageView) view;
        view = finder.findRequiredView(source, R.id.visit_clock_img_item_delete_iv, "field 'deleteIv'");
        target.deleteIv = (ImageView) view;
    }

    /**
     * Drops both view references so the holder no longer keeps the row's views.
     */
    public static void reset(VisitClockImgAdapter.MyViewHolder target)
    {
        target.imgIv = null;
        target.deleteIv = null;
    }
}
