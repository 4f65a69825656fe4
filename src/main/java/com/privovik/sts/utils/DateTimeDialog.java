/*
 * The constructor builds the whole dialog once. It turns the initial text into a Calendar, fills a
 * date picker and a 24-hour time picker from it, and wraps both in an AlertDialog whose 确定 button
 * assembles the chosen moment. hideOrShow then toggles that same dialog, so the pickers keep
 * whatever the user last set between showings.
 */
package com.privovik.sts.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Date and time (hour:minute) picker. It opens on the given "yyyy-MM-dd HH:mm" text (now when it
 * does not parse) and hands the picked moment to the listener on 确定.
 */
public class DateTimeDialog {

    public interface MyOnDateSetListener {
        void onDateSet(Date date);
    }

    private AlertDialog dialog;

    public DateTimeDialog(Context context, String time, final MyOnDateSetListener listener) {
        Calendar calendar = TimeUtil.stringToCalendar(time);
        // The pickers are created with a holo light dialog context so they take that theme's look,
        // matching the dialog's own theme.
        Context themed = new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog);
        LinearLayout layout = new LinearLayout(themed);
        layout.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(themed);
        datePicker.setCalendarViewShown(false);
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
        final TimePicker timePicker = new TimePicker(themed);
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        layout.addView(datePicker);
        layout.addView(timePicker);
        dialog = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT)
                .setView(layout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        datePicker.clearFocus();
                        timePicker.clearFocus();
                        // The calendar starts from now in the default time zone, and then every
                        // field is overwritten.
                        Calendar picked = Calendar.getInstance();
                        // Seconds here and milliseconds on the next line are zeroed so the Date
                        // lands exactly on the picked minute. For example, picking 09:05 gives
                        // 09:05:00.000 on that day, not the seconds left over from
                        // Calendar.getInstance.
                        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
                        picked.set(Calendar.MILLISECOND, 0);
                        if (listener != null) {
                            listener.onDateSet(picked.getTime());
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    /**
     * Shows the dialog, or closes it when it is showing.
     */
    public void hideOrShow() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        } else {
            dialog.show();
        }
    }
}
