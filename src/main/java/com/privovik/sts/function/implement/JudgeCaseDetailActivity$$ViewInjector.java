/*
 * Fills the case detail activity's view fields by looking up each id in the given source and
 * casting the view to the field's declared type. The fields are one FrameLayout, eight text views
 * for the case figures and four RecyclerViews for the product, image and code lists. Clicks on the
 * go-info row are passed to the activity's onClick. reset sets every injected field back to null,
 * but the go-info row keeps its listener because it is never stored.
 */
package com.privovik.sts.function.implement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class JudgeCaseDetailActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final JudgeCaseDetailActivity target, Object source) {
        View view;
        // The frame comes from the id activity_fragment_bottom; the activity makes it visible and
        // places a fragment in it only on the flow path.
        view = finder.findRequiredView(source, R.id.activity_fragment_bottom, "field 'frameLayout'");
        target.frameLayout = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.judge_case_detail_table_count_tv, "field 'tableCountTv'");
        target.tableCountTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.judge_case_detail_person_count_tv, "field 'personCountTv'");
        target.personCountTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.judge_case_detail_person_type_tv, "field 'personTypeTv'");
        target.personTypeTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.judge_case_detail_date_tv, "field 'dateTv'");
        target.dateTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.judge_case_detail_address_tv, "field 'addressTv'");
        target.addressTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.judge_case_detail_cost_tv, "field 'costTv'");
        target.costTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.judge_case_detail_activity_tv, "field 'activityTv'");
        target.activityTv = (TextView) view;
        // reportRv and mRv receive the two groups of case items, which are split by is_case, so
        // swapping these ids would swap the lists on screen.
        view = finder.findRequiredView(source, R.id.judge_case_detail_report_product_rv, "field 'reportRv'");
        target.reportRv = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.judge_case_detail_product_rv, "field 'mRv'");
        target.mRv = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.judge_case_detail_img_rv, "field 'imgRv'");
        target.imgRv = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.judge_case_detail_weixin_person_count_tv, "field 'weixinPersonCountTv'");
        target.weixinPersonCountTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.judge_case_detail_code_rv, "field 'codeRv'");
        target.codeRv = (RecyclerView) view;
        // As with the field lookups, this fails if the row is missing from the layout, even though
        // the row itself is not kept on the target.
        view = finder.findRequiredView(source, R.id.judge_case_detail_go_info_ll, "method 'onClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Each field is cleared on its own, so the order of these assignments does not matter.
     */
    public static void reset(JudgeCaseDetailActivity target) {
        target.frameLayout = null;
        target.tableCountTv = null;
        target.personCountTv = null;
        target.personTypeTv = null;
        target.dateTv = null;
        target.addressTv = null;
        target.costTv = null;
        target.activityTv = null;
        target.reportRv = null;
        target.mRv = null;
        target.imgRv = null;
        target.weixinPersonCountTv = null;
        target.codeRv = null;
    }
}
