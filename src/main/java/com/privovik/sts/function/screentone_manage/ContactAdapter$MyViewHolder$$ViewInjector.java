/*
 * Finds the one TextView of a ContactAdapter row and assigns it to txt_msg, or clears it on reset.
 * A missing id, or a widget that is not a TextView, stops injection.
 */
package com.privovik.sts.function.screentone_manage;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

/**
 * ContactAdapter$MyViewHolder$$ViewInjector
 */
public class ContactAdapter$MyViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ContactAdapter.MyViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.d_contact_txt_msg, "field 'txt_msg'");
        target.txt_msg = (TextView) view;
    }

    public static void reset(ContactAdapter.MyViewHolder target) {
        target.txt_msg = null;
    }
}
