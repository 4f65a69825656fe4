/*
 * Binds the four view fields of a WriteOffContentAdapter row holder to the views of its inflated
 * row layout, and clears them again. inject finds each id under the given source and casts it to
 * the field's type; reset nulls each of those fields.
 */
package com.privovik.sts.function.activity.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class WriteOffContentAdapter$MyViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final WriteOffContentAdapter.MyViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.write_off_content_item_logo_img, "field 'logoImg'");
        target.logoImg = (ImageView) view;
        view = finder.findRequiredView(source, R.id.write_off_content_item_name_tv, "field 'nameTv'");
        target.nameTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.write_off_content_item_hint_tv, "field 'hintTv'");
        target.hintTv = (TextView) view;
        // The view with this id must be an EditText in the layout, because the cast fails for any
        // other widget.
        view = finder.findRequiredView(source, R.id.write_off_content_item_num_et, "field 'numEt'");
        target.numEt = (EditText) view;
    }

    public static void reset(WriteOffContentAdapter.MyViewHolder target) {
        target.logoImg = null;
        target.nameTv = null;
        target.hintTv = null;
        target.numEt = null;
    }
}
