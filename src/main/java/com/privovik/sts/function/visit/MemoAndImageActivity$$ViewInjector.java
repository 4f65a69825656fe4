/*
 * Binds views from MemoAndImageActivity's layout into its fields and wires the submit view's click
 * to its handler. reset clears the bound fields again.
 */
package com.privovik.sts.function.visit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class MemoAndImageActivity$$ViewInjector {
    /**
     * Looks up each required view by id in source, casts it to the field's type and assigns it;
     * the quoted text names the member in the error raised when an id is missing.
     */
    public static void inject(ButterKnife.Finder finder, final MemoAndImageActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.shop_inviting_photo_rv, "field 'photoRv'");
        target.photoRv = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.policy_label_rv, "field 'labelRv'");
        target.labelRv = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.policy_compe_img_rv, "field 'compeImgRv'");
        target.compeImgRv = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.shop_inviting_memo, "field 'memo'");
        target.memo = (EditText) view;
        view = finder.findRequiredView(source, R.id.policy_submit_tv, "method 'onViewClicked'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
    }

    /**
     * Nulls the four view fields so the activity no longer holds them.
     */
    public static void reset(MemoAndImageActivity target) {
        target.photoRv = null;
        target.labelRv = null;
        target.compeImgRv = null;
        target.memo = null;
    }
}
