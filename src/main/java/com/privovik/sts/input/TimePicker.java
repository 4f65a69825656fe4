/*
 * A dialog with two-digit hour and minute pickers that starts at a given "HH:mm" time, or at the
 * current time, and reports the choice through an EventFinish callback. Only the four-argument
 * constructor stores the title, the starting time and the callback; the other constructors leave
 * them null. onCreate sizes the window, finds both pickers and calls init before the buttons can
 * read them. OK sends the chosen time as text and Cancel sends null, and both then dismiss the
 * dialog.
 */
package com.privovik.sts.input;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.privovik.commonlibrary.net.EventFinish;
import com.privovik.sts.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import net.simonvt.numberpicker.NumberPicker;

public class TimePicker extends Dialog {
    private String TAG = "TimePicker";
    Button btn_ok, btn_cancel;
    NumberPicker picker_hour, picker_minute;
    TextView txt_title;
    int id;
    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
    /**
     * Pads values to two digits, e.g. 7 becomes "07", both for the picker labels and for the
     * result text.
     */
    DecimalFormat df = new DecimalFormat("00");
    String title,stime;
    EventFinish event;

    public TimePicker(Context context, int themeResId) {
        super(context, themeResId);
    }

    public TimePicker(Context context, String title, String time,EventFinish eventFinish) {
        super(context, R.style.MyDialogStyle);
        this.title=title;
        this.event = eventFinish;
        stime=time;
    }

    public TimePicker(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_timepicker);
        // 设置window的布局参数
        WindowManager m = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE); // 获取屏幕宽、高用
        Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        p.height = WindowManager.LayoutParams.WRAP_CONTENT; // 设置高度
        // The dialog is 80 percent of the display width, e.g. 864 pixels on a 1080-pixel screen,
        // and its height follows the content.
        p.width = (int) (d.getWidth() * 0.8); // 设置宽度
        getWindow().setAttributes(p);
        picker_hour = (NumberPicker) findViewById(R.id.a_timepicker_picker_hour);
        picker_minute = (NumberPicker) findViewById(R.id.a_timepicker_picker_minute);
        init();
        btn_ok = (Button) findViewById(R.id.a_timepicker_btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(event!=null)
                    event.onFinish(df.format(picker_hour.getValue())+":"+df.format(picker_minute.getValue()));
                dismiss();
            }
        });
        btn_cancel = (Button) findViewById(R.id.a_timepicker_btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null result tells the callback that no time was chosen.
                if(event!=null) event.onFinish(null);
                dismiss();
            }
        });
    }

    /**
     * Ranges are set before the start values so those values fall inside 0 to 23 and 0 to 59.
     */
    public void init() {
        picker_hour.setMaxValue(23);
        picker_hour.setMinValue(00);
        picker_hour.setFocusable(true);
        picker_hour.setFocusableInTouchMode(true);
        picker_minute.setMaxValue(59);
        picker_minute.setMinValue(00);
        picker_minute.setFocusable(true);
        picker_minute.setFocusableInTouchMode(true);
        picker_hour.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int v) {
                return df.format(v);
            }
        });
        picker_minute.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int v) {
                return df.format(v);
            }
        });
        Date date = new Date();
        if(stime==null || stime.equals("")){
            Log.e(TAG, format.format(date));
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            picker_hour.setValue(c.get(Calendar.HOUR_OF_DAY));
            picker_minute.setValue(c.get(Calendar.MINUTE));
        }else{
            // Expects two numbers joined by a colon, e.g. "08:30" gives hour 8 and minute 30; text
            // without a colon or with non-digit parts makes parsing throw.
            String[] strs=stime.split(":");
            picker_hour.setValue(Integer.parseInt(strs[0]));
            picker_minute.setValue(Integer.parseInt(strs[1]));
        }
    }
}
