/*
 * Fills the two TextView fields of a SubordinatesAdapter row holder and clears them again. inject
 * looks up each view by resource id under source through the finder and casts it into the holder
 * field, and reset sets both fields back to null.
 */
package com.privovik.sts.function.attendance.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class SubordinatesAdapter$MyViewHolder$$ViewInjector
{

    public static void inject(ButterKnife.Finder finder, final SubordinatesAdapter.MyViewHolder target, Object source)
    {
        View view;
        // The description string names the field, so a failed lookup can report which one had no
        // view.
        view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
        target.textName = (TextView)view;
        view = finder.findRequiredView(source, R.id.text_name_examine, "field 'examine'");
        target.examine = (TextView)view;
    }

    public static void reset(SubordinatesAdapter.MyViewHolder target)
    {
        target.textName = null;
        target.examine = null;
    }
}
