/*
 * Binds the dot map screen layout's views to the activity's fields and wires its click handlers.
 * inject looks up each required view in source by id, casts it to the field's type and sends
 * clicks on the all radio button and the submit button to onViewClicked. reset clears the fields
 * again.
 */
package com.privovik.sts.function.dot;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class DotMapScreenActivity$$ViewInjector {
    /**
     * Each findRequiredView call takes the view id and a description that ButterKnife puts in its
     * error if the view is absent. The cast that follows throws if the layout gives that id to a
     * view of another type.
     */
    public static void inject(ButterKnife.Finder finder, final DotMapScreenActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.dot_map_screen_title_org_rv, "field 'titleOrgRv'");
        target.titleOrgRv = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.dot_map_screen_org_rv, "field 'orgRv'");
        target.orgRv = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.dot_map_screen_org_user_rv, "field 'userRv'");
        target.userRv = (RecyclerView) view;
        // The all button is both stored in allBtn and given a click listener, so one lookup serves
        // both.
        view = finder.findRequiredView(source, R.id.dot_map_screen_all_rb, "field 'allBtn' and method 'onViewClicked'");
        target.allBtn = (RadioButton) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View clickedView
                    ) {
                        target.onViewClicked(clickedView);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.dot_map_screen_org_hint_tv, "field 'orghint'");
        target.orghint = (TextView) view;
        view = finder.findRequiredView(source, R.id.dot_map_screen_user_hint_tv, "field 'userHint'");
        target.userHint = (TextView) view;
        // The submit button gets only a listener and no field, so reset has nothing to clear for
        // it.
        view = finder.findRequiredView(source, R.id.dot_map_screen_submit_btn, "method 'onViewClicked'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View clickedView
                    ) {
                        target.onViewClicked(clickedView);
                    }
                }
        );
    }

    /**
     * Only the field references are nulled; the click listeners set in inject stay on the views.
     */
    public static void reset(DotMapScreenActivity target) {
        target.titleOrgRv = null;
        target.orgRv = null;
        target.userRv = null;
        target.allBtn = null;
        target.orghint = null;
        target.userHint = null;
    }
}
