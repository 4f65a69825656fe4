/*
 * Every public constructor funnels into one private constructor that builds the view: a vertical
 * layout holding a spinner-only DatePicker and, when label text is given, a CheckBox below it.
 * Both buttons are routed to this dialog's own onClick. Only the positive button reports anything.
 * It reads the picker's current year, month and day at that moment and passes them to whichever
 * listener was supplied.
 */
package com.privovik.sts.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.LinearLayout;

/**
 * Date dialog with the same callback shape as android.app.DatePickerDialog (month 0-based): a
 * year/month/day spinner picker that can be limited to the year, and can carry a check box whose
 * state is handed back with the date.
 */
public class DatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

    /**
     * Plain date callback, taken by every constructor except the check-box one.
     */
    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    /**
     * Date callback that also receives the check box state; only the check-box constructor
     * supplies it.
     */
    public interface OnDateSetAndCheckBoxListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth, boolean checked);
    }

    private DatePicker datePicker;
    private CheckBox checkBox;
    /**
     * The public constructors fill in at most one of the two listeners; onClick calls each one
     * that is non-null.
     */
    private OnDateSetListener dateSetListener;
    private OnDateSetAndCheckBoxListener checkBoxListener;

    public DatePickerDialog(Context context, OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        this(context, 0, listener, year, monthOfYear, dayOfMonth);
    }

    /**
     * theme 0 takes the default light dialog theme.
     */
    public DatePickerDialog(Context context, int theme, OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        this(context, theme, listener, null, year, monthOfYear, dayOfMonth, false, null, false);
    }

    /**
     * flag does not change the picker: it shows year, month and day as the six-argument form.
     */
    public DatePickerDialog(Context context, int theme, OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth, int flag) {
        this(context, theme, listener, year, monthOfYear, dayOfMonth);
    }

    /**
     * onlyYear hides month and day; the listener then gets the given month and day back.
     */
    public DatePickerDialog(Context context, int theme, OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth, boolean onlyYear) {
        this(context, theme, listener, null, year, monthOfYear, dayOfMonth, onlyYear, null, false);
    }

    /**
     * Adds a check box labelled checkBoxText, initially checked as given.
     */
    public DatePickerDialog(Context context, int theme, OnDateSetAndCheckBoxListener listener, int year, int monthOfYear, int dayOfMonth,
                            String checkBoxText, boolean checked) {
        this(context, theme, null, listener, year, monthOfYear, dayOfMonth, false, checkBoxText, checked);
    }

    private DatePickerDialog(Context context, int theme, OnDateSetListener dateSetListener, OnDateSetAndCheckBoxListener checkBoxListener,
                             int year, int monthOfYear, int dayOfMonth, boolean onlyYear, String checkBoxText, boolean checked) {
        // Theme 0 means none was given and maps to the holo light theme; any other value is used
        // as a style resource as is.
        super(context, theme == 0 ? AlertDialog.THEME_HOLO_LIGHT : theme);
        this.dateSetListener = dateSetListener;
        this.checkBoxListener = checkBoxListener;

        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        datePicker = new DatePicker(getContext());
        datePicker.setCalendarViewShown(false);
        // No change listener is attached, so nothing is watched while the user scrolls; the values
        // are read only when 确定 is pressed.
        datePicker.init(year, monthOfYear, dayOfMonth, null);
        // Month and day are hidden rather than removed, so getMonth and getDayOfMonth still return
        // the initial values passed in, which is what the listener receives in year-only mode.
        if (onlyYear) {
            hideSpinner("month");
            hideSpinner("day");
        }
        layout.addView(datePicker);
        // Without label text no check box exists, and onClick then reports false for it.
        if (checkBoxText != null) {
            checkBox = new CheckBox(getContext());
            checkBox.setText(checkBoxText);
            checkBox.setChecked(checked);
            layout.addView(checkBox);
        }
        setView(layout);
        setButton(BUTTON_POSITIVE, "确定", this);
        setButton(BUTTON_NEGATIVE, "取消", this);
    }

    private void hideSpinner(String name) {
        // Looks up the platform's own id for the spinner named "month" or "day". getIdentifier
        // returns 0 when the platform has no such id, and then nothing is hidden and the picker
        // keeps showing all three fields.
        int id = Resources.getSystem().getIdentifier(name, "id", "android");
        View spinner = id == 0 ? null : datePicker.findViewById(id);
        if (spinner != null) {
            spinner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The negative button lands here too; returning early makes cancel report nothing, while
        // the dialog still closes.
        if (which != BUTTON_POSITIVE) {
            return;
        }
        // Taking focus away makes a spinner commit a number still being typed into it, so the
        // values read next include it.
        datePicker.clearFocus();
        if (dateSetListener != null) {
            dateSetListener.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
        if (checkBoxListener != null) {
            checkBoxListener.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                    checkBox != null && checkBox.isChecked());
        }
    }
}
