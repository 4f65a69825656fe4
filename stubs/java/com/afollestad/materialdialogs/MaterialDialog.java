/*
 * Stand-in for the material-dialogs fork (com.afollestad.materialdialogs): a real android Dialog
 * built in code (title with divider, custom view, content text or item list, a progress bar, a
 * "more" footer and positive/negative buttons). Buttons report to ButtonCallback, a tapped item to
 * ListCallback, and the fork's MoreCallback gets init() when the dialog is first shown and onMore()
 * when the footer is tapped. setData/setValue carry the app's own list data and current choice.
 */
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds the whole dialog in code, once, in the constructor: the title (hidden while empty), an
 * optional divider and content text, and then a body frame. The body holds the custom view, the
 * item list and a centred progress bar, followed by the "more" footer and a button row with
 * negative before positive. Values read only there, such as title, content, colours and initial
 * items, are fixed at build(). Callbacks and autoDismiss are read from the same Builder at each
 * tap, so later Builder changes still reach them. The list stays hidden while it is empty or the
 * progress bar shows. Unlike the library's themed layouts, this stub draws fixed colours and sizes
 * and sets the window to 85% of screen width in onStart.
 */
public class MaterialDialog extends Dialog {

    protected final Builder mBuilder;
    private final TextView titleView;
    private final ListView listView;
    private final ProgressBar progressBar;
    private final TextView footerView;
    private final ItemAdapter itemAdapter = new ItemAdapter();
    private final List<CharSequence> items = new ArrayList<>();
    private boolean singleChoice;
    private int selectedIndex = -1;
    private List<?> data;
    private Object value;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        mBuilder = builder;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = builder.context;
        boolean dark = builder.theme == Theme.DARK;
        int textColor = dark ? Color.WHITE : 0xDE000000;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(4));
        background.setColor(builder.backgroundColor != 0 ? builder.backgroundColor
                : (dark ? 0xFF424242 : Color.WHITE));
        root.setBackground(background);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(builder.titleColor != 0 ? builder.titleColor : textColor);
        titleView.setPadding(dp(24), dp(20), dp(24), dp(12));
        titleView.setText(builder.title);
        titleView.setVisibility(TextUtils.isEmpty(builder.title) ? View.GONE : View.VISIBLE);
        root.addView(titleView);
        if (builder.titleDividerColor != 0) {
            View divider = new View(context);
            divider.setBackgroundColor(builder.titleDividerColor);
            root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, dp(1) / 2)));
        }

        if (!TextUtils.isEmpty(builder.content)) {
            TextView contentView = new TextView(context);
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            contentView.setTextColor(dark ? 0xB3FFFFFF : 0x8A000000);
            contentView.setPadding(dp(24), dp(8), dp(24), dp(16));
            contentView.setText(builder.content);
            root.addView(contentView);
        }

        FrameLayout body = new FrameLayout(context);
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        if (builder.customView != null) {
            View custom = builder.customView;
            if (custom.getParent() instanceof ViewGroup) {
                ((ViewGroup) custom.getParent()).removeView(custom);
            }
            if (builder.wrapCustomViewInScroll) {
                ScrollView scrollView = new ScrollView(context);
                scrollView.addView(custom);
                custom = scrollView;
            }
            body.addView(custom);
        }
        listView = new ListView(context);
        listView.setAdapter(itemAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemTapped(view, position);
            }
        });
        body.addView(listView);
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.GONE);
        body.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        progressBar.setPadding(0, dp(16), 0, dp(16));

        footerView = new TextView(context);
        footerView.setText("更多");
        footerView.setGravity(Gravity.CENTER);
        footerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        footerView.setTextColor(0xFF3296FA);
        footerView.setPadding(dp(16), dp(12), dp(16), dp(12));
        footerView.setVisibility(View.GONE);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBuilder.moreCallback != null) {
                    mBuilder.moreCallback.onMore(MaterialDialog.this);
                }
            }
        });
        root.addView(footerView);

        if (builder.positiveText != null || builder.negativeText != null) {
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            buttons.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            buttons.setPadding(dp(8), dp(4), dp(8), dp(8));
            if (builder.negativeText != null) {
                buttons.addView(newButton(builder.negativeText, builder.negativeColor, textColor, false));
            }
            if (builder.positiveText != null) {
                buttons.addView(newButton(builder.positiveText, builder.positiveColor, textColor, true));
            }
            root.addView(buttons);
        }

        if (builder.items != null) {
            items.addAll(Arrays.asList(builder.items));
        }
        singleChoice = builder.singleChoice;
        selectedIndex = builder.selectedIndex;
        refreshList();

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private TextView newButton(CharSequence text, int color, int fallbackColor, final boolean positive) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setTextColor(color != 0 ? color : fallbackColor);
        button.setPadding(dp(16), dp(10), dp(16), dp(10));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBuilder.callback != null) {
                    if (positive) {
                        mBuilder.callback.onPositive(MaterialDialog.this);
                    } else {
                        mBuilder.callback.onNegative(MaterialDialog.this);
                    }
                }
                if (mBuilder.autoDismiss) {
                    dismiss();
                }
            }
        });
        return button;
    }

    private void onItemTapped(View view, int position) {
        selectedIndex = position;
        itemAdapter.notifyDataSetChanged();
        if (mBuilder.listCallback != null) {
            mBuilder.listCallback.onSelection(this, view, position, items.get(position));
        }
        if (mBuilder.autoDismiss) {
            dismiss();
        }
    }

    private void refreshList() {
        listView.setVisibility(items.isEmpty() || progressBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        itemAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mBuilder.moreCallback != null) {
            mBuilder.moreCallback.init(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
            window.setLayout((int) (metrics.widthPixels * 0.85f), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public final Builder getBuilder() {
        return mBuilder;
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    /** Replaces the list's items; the current choice is kept if it is still in range. */
    public void setItems(CharSequence... newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(Arrays.asList(newItems));
        }
        if (selectedIndex >= items.size()) {
            selectedIndex = -1;
        }
        refreshList();
    }

    /** Marks the item at index as the current choice and scrolls to it. */
    public void setSelectedIndex(int index) {
        singleChoice = true;
        selectedIndex = index;
        itemAdapter.notifyDataSetChanged();
        if (index >= 0 && index < items.size()) {
            listView.setSelection(index);
        }
    }

    /** Shows the progress bar in place of the list while the items load. */
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }

    public void hindProgress() {
        progressBar.setVisibility(View.GONE);
        refreshList();
    }

    /** Shows the "more" footer; tapping it calls MoreCallback.onMore. */
    public void showFooter() {
        footerView.setVisibility(View.VISIBLE);
    }

    public void hideFooter() {
        footerView.setVisibility(View.GONE);
    }

    /** The app's objects behind the items, in the same order. */
    public void setData(List<?> data) {
        this.data = data;
    }

    public List<?> getData() {
        return data;
    }

    /** The app's current choice (for example the chosen item's id); null while nothing is chosen. */
    public void setValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    private class ItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return singleChoice ? 1 : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView) convertView;
            if (view == null) {
                view = (TextView) LayoutInflater.from(parent.getContext()).inflate(singleChoice
                        ? android.R.layout.simple_list_item_single_choice
                        : android.R.layout.simple_list_item_1, parent, false);
                view.setTextColor(mBuilder.theme == Theme.DARK ? Color.WHITE : 0xDE000000);
            }
            view.setText(items.get(position));
            if (view instanceof android.widget.Checkable) {
                ((android.widget.Checkable) view).setChecked(position == selectedIndex);
            }
            return view;
        }
    }

    public static class Builder {

        protected final Context context;
        protected Theme theme = Theme.LIGHT;
        protected CharSequence title;
        protected CharSequence content;
        protected int backgroundColor;
        protected int titleColor;
        protected int titleDividerColor;
        protected View customView;
        protected boolean wrapCustomViewInScroll;
        protected ButtonCallback callback;
        protected CharSequence positiveText;
        protected CharSequence negativeText;
        protected int positiveColor;
        protected int negativeColor;
        protected boolean autoDismiss = true;
        protected CharSequence[] items;
        protected ListCallback listCallback;
        protected boolean singleChoice;
        protected int selectedIndex = -1;
        protected MoreCallback moreCallback;

        public Builder(Context context) {
            this.context = context;
        }

        private int color(int res) {
            return context.getResources().getColor(res, context.getTheme());
        }

        public Builder theme(Theme theme) {
            this.theme = theme;
            return this;
        }

        public Builder backgroundColorRes(int colorRes) {
            backgroundColor = color(colorRes);
            return this;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder titleColorRes(int colorRes) {
            titleColor = color(colorRes);
            return this;
        }

        public Builder titleDividerColorRes(int colorRes) {
            titleDividerColor = color(colorRes);
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder customView(View view, boolean wrapInScrollView) {
            customView = view;
            wrapCustomViewInScroll = wrapInScrollView;
            return this;
        }

        public Builder callback(ButtonCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder positiveText(int textRes) {
            return positiveText(context.getText(textRes));
        }

        public Builder positiveText(CharSequence text) {
            positiveText = text;
            return this;
        }

        public Builder positiveColorRes(int colorRes) {
            positiveColor = color(colorRes);
            return this;
        }

        public Builder positiveColor(int color) {
            positiveColor = color;
            return this;
        }

        public Builder negativeText(int textRes) {
            return negativeText(context.getText(textRes));
        }

        public Builder negativeText(CharSequence text) {
            negativeText = text;
            return this;
        }

        public Builder negativeColorRes(int colorRes) {
            negativeColor = color(colorRes);
            return this;
        }

        /** Whether a button or item tap closes the dialog; read at the moment of the tap. */
        public Builder autoDismiss(boolean dismiss) {
            autoDismiss = dismiss;
            return this;
        }

        public Builder items(CharSequence... items) {
            this.items = items;
            return this;
        }

        /** A plain list: a tap reports the item and closes the dialog. */
        public Builder itemsCallback(ListCallback callback) {
            listCallback = callback;
            return this;
        }

        /** A list that marks the current choice (selectedIndex, -1 for none). */
        public Builder itemsCallbackSingleChoice(int selectedIndex, ListCallback callback) {
            this.selectedIndex = selectedIndex;
            singleChoice = true;
            listCallback = callback;
            return this;
        }

        public Builder moreCallback(MoreCallback callback) {
            moreCallback = callback;
            return this;
        }

        public MoreCallback getMoreCallback() {
            return moreCallback;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }

    public abstract static class ButtonCallback {

        public void onPositive(MaterialDialog dialog) {
        }

        /**
         * This stub never calls this method because it has no neutral button, unlike the library,
         * where tapping the neutral button reports here.
         */
        public void onNeutral(MaterialDialog dialog) {
        }

        public void onNegative(MaterialDialog dialog) {
        }
    }

    public interface ListCallback {

        void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    /** The fork's lazily loaded list: init() when the dialog is first shown, onMore() from the footer. */
    public interface MoreCallback {

        boolean init(MaterialDialog dialog);

        void onMore(MaterialDialog dialog);
    }
}
