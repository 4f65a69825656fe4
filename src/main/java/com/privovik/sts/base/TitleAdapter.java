package com.privovik.sts.base;

import android.content.Context;

import com.privovik.sts.function.screentone_manage.CustomerActivity;

import java.util.ArrayList;

/**
 * Toolbar spinner adapter: the same adapter as CustomerActivity.TitleAdapter (18sp items, white
 * text when closed, black on grey in the drop-down), usable without a CustomerActivity at hand.
 */
public class TitleAdapter<T> extends CustomerActivity.TitleAdapter<T> {

    public TitleAdapter(Context context, ArrayList<T> stringArray) {
        // The inner class needs an enclosing instance; it uses none of its members.
        new CustomerActivity().super(context, stringArray);
    }
}
