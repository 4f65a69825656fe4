/*
 * Binds the views of ActivityCreateProductActivity's layout to that activity's fields and sends
 * their clicks to one handler. inject looks up each id in source through the Finder, casts the
 * view to the field's widget type and stores it on target. Fifteen views get a click listener that
 * passes the clicked View to target.onViewClicked, which tells them apart by id. Thirteen of those
 * also keep a field. The nine and camera keys are wired for clicks only, and numb, productRv and
 * keybord are fields with no listener. reset clears all sixteen fields that inject set, so it
 * belongs after the views are no longer used.
 */
package com.privovik.sts.function.activity;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ActivityCreateProductActivity$$ViewInjector
{
    /**
     * The third argument of each findRequiredView call names the field and method the view serves,
     * and the Finder uses it in its error when the id is missing from source. So a layout lacking
     * any of these ids stops the binding at that view.
     */
    public static void inject(final ButterKnife.Finder finder, final ActivityCreateProductActivity target, Object source)
    {
        android.view.View view;
        view =  finder.findRequiredView(source, R.id.one, "field 'one' and method 'onViewClicked'");
        // The cast must match the widget in the layout. A view with this id of another type throws
        // ClassCastException here, before any listener is attached.
        target.one = (android.widget.Button) (view);
        // Every listener forwards to the same onViewClicked, which switches on the view id. A new
        // key therefore needs both a binding here and a case in that switch.
        view.setOnClickListener(new android.view.View.OnClickListener()
        {
            public void onClick(android.view.View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view =  finder.findRequiredView(source, R.id.two, "field 'two' and method 'onViewClicked'");
        target.two = (android.widget.Button) (view);
        view.setOnClickListener(new android.view.View.OnClickListener()
        {
            public void onClick(android.view.View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view =  finder.findRequiredView(source, R.id.three, "field 'three' and method 'onViewClicked'");
        target.three = (android.widget.Button) (view);
        view.setOnClickListener(new android.view.View.OnClickListener()
        {
            public void onClick(android.view.View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view =  finder.findRequiredView(source, R.id.four, "field 'four' and method 'onViewClicked'");
        target.four = (android.widget.Button) (view);
        view.setOnClickListener(new android.view.View.OnClickListener()
        {
            public void onClick(android.view.View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view =  finder.findRequiredView(source, R.id.five, "field 'five' and method 'onViewClicked'");
        target.five = (android.widget.Button) (view);
        view.setOnClickListener(new android.view.View.OnClickListener()
        {
            public void onClick(android.view.View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view =  finder.findRequiredView(source, R.id.six, "field 'six' and method 'onViewClicked'");
        target.six = (android.widget.Button) (view);
        view.setOnClickListener(new android.view.View.OnClickListener()
        {
            public void onClick(android.view.View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view =  finder.findRequiredView(source, R.id.seven, "field 'seven' and method 'onViewClicked'");
        target.seven = (android.widget.Button) (view);
        view.setOnClickListener(new android.view.View.OnClickListener()
        {
            public void onClick(android.view.View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view =  finder.findRequiredView(source, R.id.eight, "field 'eight' and method 'onViewClicked'");
        target.eight = (android.widget.Button) (view);
        view.setOnClickListener(new android.view.View.OnClickListener()
        {
            public void onClick(android.view.View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view =  finder.findRequiredView(source, R.id.dot, "field 'dot' and method 'onViewClicked'");
        target.dot = (android.widget.Button) (view);
        view.setOnClickListener(new android.view.View.OnClickListener()
        {
            public void onClick(android.view.View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view =  finder.findRequiredView(source, R.id.zero, "field 'zero' and method 'onViewClicked'");
        target.zero = (android.widget.Button) (view);
        view.setOnClickListener(new android.view.View.OnClickListener()
        {
            public void onClick(android.view.View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view =  finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
        // delete is bound as an ImageButton and empty as an ImageView, so their layout widgets
        // must be of those types rather than Button.
        target.delete = (android.widget.ImageButton) (view);
        view.setOnClickListener(new android.view.View.OnClickListener()
        {
            public void onClick(android.view.View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view =  finder.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
        target.confirm = (android.widget.Button) (view);
        view.setOnClickListener(new android.view.View.OnClickListener()
        {
            public void onClick(android.view.View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view =  finder.findRequiredView(source, R.id.empty, "field 'empty' and method 'onViewClicked'");
        target.empty = (android.widget.ImageView) (view);
        view.setOnClickListener(new android.view.View.OnClickListener()
        {
            public void onClick(android.view.View p0)
            {
                target.onViewClicked(p0);
            }
        });
        // These three views are stored on fields only and get no click listener.
        view =  finder.findRequiredView(source, R.id.key_board_text, "field 'numb'");
        target.numb = (android.widget.TextView) (view);
        view =  finder.findRequiredView(source, R.id.activity_create_product_rv, "field 'productRv'");
        target.productRv = (android.support.v7.widget.RecyclerView) (view);
        view =  finder.findRequiredView(source, R.id.activity_create_product_keyboard, "field 'keybord'");
        // keybord is kept as a plain View, so whatever widget carries this id will bind.
        target.keybord = (android.view.View) (view);
        // The nine key and the camera key are looked up only to attach the shared listener. No
        // field holds them, so reset has nothing to clear for them.
        view =  finder.findRequiredView(source, R.id.nine, "method 'onViewClicked'");
        view.setOnClickListener(new android.view.View.OnClickListener()
        {
            public void onClick(android.view.View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view =  finder.findRequiredView(source, R.id.key_board_camera, "method 'onViewClicked'");
        view.setOnClickListener(new android.view.View.OnClickListener()
        {
            public void onClick(android.view.View p0)
            {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls the sixteen fields inject assigned, dropping the activity's references to its views.
     * Listeners already set on the views are not removed.
     */
    public static void reset(ActivityCreateProductActivity target)
    {
        target.one = null;
        target.two = null;
        target.three = null;
        target.four = null;
        target.five = null;
        target.six = null;
        target.seven = null;
        target.eight = null;
        target.dot = null;
        target.zero = null;
        target.delete = null;
        target.confirm = null;
        target.empty = null;
        target.numb = null;
        target.productRv = null;
        target.keybord = null;
    }
}
