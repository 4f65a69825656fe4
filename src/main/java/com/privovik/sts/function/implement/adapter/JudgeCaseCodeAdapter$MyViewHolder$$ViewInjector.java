/*
 * Looks up the delete icon and text view of one case-number row under source and stores them in
 * JudgeCaseCodeAdapter.MyViewHolder. findRequiredView fails with the field description if either
 * id is missing, and reset nulls both fields.
 */
package com.privovik.sts.function.implement.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class JudgeCaseCodeAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final JudgeCaseCodeAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.judge_case_code_item_delete_iv, "field 'deleteIv'");
    target.deleteIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.judge_case_code_item_content_tv, "field 'contentTv'");
    target.contentTv = (TextView) view;
  }

  public static void reset(JudgeCaseCodeAdapter.MyViewHolder target) {
    target.deleteIv = null;
    target.contentTv = null;
  }
}
