/*
 * Dialog that lets the user pick a year, month and day on three number wheels and reports the
 * choice to an EventFinish callback as yyyy-MM-dd text. It is sized to 80% of the display width,
 * and init fills the wheels from the date string passed in, or from today. When the year or month
 * changes, the day wheel's maximum is reset to that month's length, with leap years counted. OK,
 * cancel and clear each call onFinish once, with a date, null or an empty string respectively, and
 * then dismiss.
 */
package com.privovik.sts.input;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.privovik.commonlibrary.net.EventFinish;
import com.privovik.sts.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import net.simonvt.numberpicker.NumberPicker;

@SuppressLint("NewApi")
public class DatePicker extends Dialog implements NumberPicker.OnValueChangeListener {
    private String TAG = "DatePicker";
 
    /**
     * Used both to parse the incoming date and to format the chosen one, so input and output share
     * the yyyy-MM-dd pattern.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Two-digit pattern for the month and day wheels, so 7 shows as 07.
     */
    DecimalFormat df = new DecimalFormat("00");

    NumberPicker picker_year;
    NumberPicker picker_month;
    NumberPicker picker_day;

    int id;
    Button btn_ok;
    Button btn_cancel;
    Button btn_clean;
    TextView txt_title;

    String title;

    /**
     * Only the four-argument constructor sets event, title and sdate; with the other constructors
     * event stays null and the buttons just dismiss.
     */
    EventFinish event;
    String sdate;

	public DatePicker(Context context, int theme) {
		super(context,theme);
	}

   public DatePicker(Context context,String title,String date,EventFinish event) {
        super(context,R.style.MyDialogStyle);
        this.title = title;
        this.event = event;
        this.sdate = date;
    }

    public DatePicker(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_datepicker);
        
        WindowManager m = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);  
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT; 
        // Width is 80% of the default display, for example 864 pixels on a 1080-pixel-wide screen;
        // height follows the content.
        p.width = (int)(d.getWidth() * 0.8); 
        getWindow().setAttributes(p);

        picker_year = (NumberPicker)findViewById(R.id.a_datepicker_picker_year);
        picker_month = (NumberPicker)findViewById(R.id.a_datepicker_picker_month);
        picker_day = (NumberPicker)findViewById(R.id.a_datepicker_picker_day);
        // init dereferences the three pickers, so it must run after they are looked up.
        init();
        btn_ok = (Button)findViewById(R.id.a_datepicker_btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                Calendar calendar = Calendar.getInstance();
                // The month wheel is 1-based while Calendar months are 0-based, so one is
                // subtracted; choosing 3 sets Calendar month 2.
                calendar.set(picker_year.getValue(),picker_month.getValue()-1 , picker_day.getValue());
                Intent intent = new Intent();
                if(event != null){
                	event.onFinish(format.format(calendar.getTime()));
                }
                dismiss();
            }
        });

        btn_cancel = (Button)findViewById(R.id.a_datepicker_btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                if(event != null){
                	event.onFinish(null);
                }
                dismiss();
            }
        });
        
        btn_clean = (Button)findViewById(R.id.a_datepicker_btn_clean);
        btn_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
            	if(event != null){
            		// Clear reports an empty string, which differs from the null sent by cancel,
            		// so callers can tell clearing apart from cancelling.
            		event.onFinish("");
            	}
            	dismiss();
            }
        });
    }

    public void init(){
        picker_year.setOnValueChangedListener(this);
        picker_month.setOnValueChangedListener(this);
        picker_day.setOnValueChangedListener(this);
        
        picker_year.setMaxValue(2050);
    	picker_year.setMinValue(2014);
        picker_year.setFocusable(true);
        picker_year.setFocusableInTouchMode(true);
        
        picker_month.setMaxValue(12);
        picker_month.setMinValue(1);
        picker_month.setFocusable(true);
        picker_month.setFocusableInTouchMode(true);
        
        // The day wheel starts with the widest range, 1 to 31, and is narrowed below once the
        // month is known.
        picker_day.setMaxValue(31);
        picker_day.setMinValue(1);
        picker_day.setFocusable(true);
        picker_day.setFocusableInTouchMode(true);
        
        picker_month.setFormatter(new NumberPicker.Formatter() {
			
			@Override
			public String format(int value) {
				return df.format(value);
			}
		});
        
        picker_day.setFormatter(new NumberPicker.Formatter() {
			
			@Override
			public String format(int value) {
				return df.format(value);
			}
		});
        
        Date date = new Date();
        // A null or empty date keeps today; an unparsable one prints its stack trace and also
        // keeps today.
        if(sdate!=null&&!sdate.equals("")){
        	try {
				date = format.parse(sdate);
			} catch (ParseException e) {
				e.printStackTrace();
			}
        }
        Log.e(TAG, format.format(date));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        picker_year.setValue(calendar.get(Calendar.YEAR));
        picker_month.setValue(calendar.get(Calendar.MONTH)+1);
        
        // The day maximum is set from the month before the day value is applied.
        switch(picker_month.getValue()){
            case 1:case 3:case 5:case 7:case 8:case 10:case 12:
                picker_day.setMaxValue(31);
                break;
            case 4:case 6:case 9:case 11:
                picker_day.setMaxValue(30);
                break;
            case 2:
            	int leap = picker_year.getValue();
                // Leap years are those divisible by 400, or by 4 but not by 100; 2016 gives 29
                // days and 2015 gives 28.
                if(leap%400==0 || (leap%4==0 && leap%100 != 0))
                    picker_day.setMaxValue(29);
                else
                    picker_day.setMaxValue(28);
                break;
        }
        picker_day.setValue(calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Changes are told apart by view id; a change on the day wheel needs no work.
        switch (picker.getId()) {
            case R.id.a_datepicker_picker_year:
                
            	// A year change matters only in February, where the leap-year rule chooses 28 or
            	// 29.
            	if(picker_month.getValue() == 2){
            		if(newVal%400==0 || (newVal%4==0 && newVal%100 != 0))
                        picker_day.setMaxValue(29);
                    else
                        picker_day.setMaxValue(28);
            	}
                break;
            case R.id.a_datepicker_picker_month:
            	// Same month-length table as in init, applied again whenever the month wheel
            	// moves.
            	switch(newVal){
                case 1:case 3:case 5:case 7:case 8:case 10:case 12:
                    picker_day.setMaxValue(31);
                    break;
                case 4:case 6:case 9:case 11:
                    picker_day.setMaxValue(30);
                    break;
                case 2:
                	int leap = picker_year.getValue();
                    if(leap%400==0 || (leap%4==0 && leap%100 != 0))
                        picker_day.setMaxValue(29);
                    else
                        picker_day.setMaxValue(28);
                    break;
            	}
            	break;
        }
    }
}
