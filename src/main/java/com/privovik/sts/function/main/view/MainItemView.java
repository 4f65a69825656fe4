/*
 * A LinearLayout row that shows a name, a current value over a maximum, a progress bar and a
 * percentage. The constructor inflates the item layout, binds the child views and applies an
 * optional name attribute. setName and the two setData overloads then update those bound views.
 * Both overloads fill the bar completely once current reaches max, and otherwise scale it to a
 * truncated percentage. The long overload also lets a mode flag swap which drawable marks those
 * two cases.
 */
package com.privovik.sts.function.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * 主页面item
 */
public class MainItemView extends LinearLayout {

    private static final int COLOR_BLUE = Color.parseColor("#649fea");
    /**
     * Despite its name, this colour is applied to the left number whenever current is below max,
     * while the right number uses TEXT_COLOR_GRAY.
     */
    private static final int TEXT_COLOR_RED = Color.parseColor("#bfc7d8");
    private static final int TEXT_COLOR_GRAY = Color.parseColor("#a3abc0");

    /**
     * These fields are set by ButterKnife.inject in the constructor and nulled by the injector's
     * reset, so each is null before inject runs.
     */
    @InjectView(R.id.main_item_name_tv)
    TextView nameTv;

    @InjectView(R.id.main_item_num_left_tv)
    TextView leftNum;

    @InjectView(R.id.main_item_num_right_tv)
    TextView rightNum;

    @InjectView(R.id.main_item_progress_pb)
    ProgressBar progressBar;

    @InjectView(R.id.main_item_proportion_tv)
    TextView proportion;

    public MainItemView(Context context) {
        this(context, null);
    }

    public MainItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public MainItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //布局inflate
        LayoutInflater.from(context).inflate(R.layout.main_item_layout, this);
        // This must follow inflate, because the injector looks the views up among this view's
        // children, and those exist only after the layout is inflated.
        ButterKnife.inject(this);

        //获取int布局中设置title文字
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs,
                R.styleable.MainItemView);

        // Index 0 is the first attribute of the MainItemView styleable. A missing or empty value
        // leaves whatever text the layout gave nameTv.
        String name = mTypedArray.getString(0);
        if (!TextUtils.isEmpty(name)) {
            nameTv.setText(name);
        }
        // Returns the TypedArray for reuse, so it must not be read after this call.
        mTypedArray.recycle();

    }

    public void setName(String name) {
        // Null or empty names are ignored, which keeps the previous text rather than clearing it.
        if (!TextUtils.isEmpty(name)) {
            nameTv.setText(name);
        }
    }

    public void setData(double currentNum, double maxNum) {
        // Example: current 3.456 with max 10 shows "3.46" and "/10", sets the bar to 34 and shows
        // "34%".
        leftNum.setText("" + formatDouble(currentNum));
        rightNum.setText("/" + formatDouble(maxNum));
        if (currentNum >= maxNum) {
            progressBar.setMax(100);
            progressBar.setProgress(100);
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.main_item_progressbars_blue));
            leftNum.setTextColor(COLOR_BLUE);
            rightNum.setTextColor(COLOR_BLUE);
        } else {
            progressBar.setProgress((int) (currentNum / maxNum * 100));
            progressBar.setMax(100);
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.main_item_progressbars_bg));
            leftNum.setTextColor(TEXT_COLOR_RED);
            rightNum.setTextColor(TEXT_COLOR_GRAY);
        }
        // A zero max reads "100%" whatever current is. Otherwise the ratio is truncated, not
        // rounded, and can pass 100: current 15 with max 10 gives "150%".
        if (maxNum == 0.0) {
            proportion.setText("100%");
        } else {
            int num = (int) ((currentNum / maxNum) * 100);
            proportion.setText(num + "%");
        }
    }

    //添加重载，调正进度条颜色
    public void setData(long currentNum, long maxNum, int mode) {
        // Each long passes through a String to getArrangeNumb, so 1234567 shows as "1,234,567" and
        // a max of 2000 shows as "/2,000".
        leftNum.setText("" + getArrangeNumb("" + currentNum));
        rightNum.setText("/" + getArrangeNumb("" + maxNum));
        if (currentNum >= maxNum) {
            progressBar.setMax(100);
            progressBar.setProgress(100);
            // Mode 1 uses the blue drawable when the target is reached and the bg drawable below
            // it, and any other mode swaps the two. The text colours do not depend on mode.
            if (mode == 1) {
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.main_item_progressbars_blue));
            } else {
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.main_item_progressbars_bg));
            }
            leftNum.setTextColor(COLOR_BLUE);
            rightNum.setTextColor(COLOR_BLUE);
        } else {
            // The cast to double avoids integer division: current 1 with max 3 gives 33 here,
            // where long division would give 0.
            progressBar.setProgress((int) (((double) currentNum / maxNum) * 100));
            progressBar.setMax(100);
            if (mode == 1) {
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.main_item_progressbars_bg));
            } else {
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.main_item_progressbars_blue));
            }
            leftNum.setTextColor(TEXT_COLOR_RED);
            rightNum.setTextColor(TEXT_COLOR_GRAY);
        }
        // Unlike the double overload, a zero max shows "100%" only when current is positive.
        // Current 0 with max 0 shows "0%", even though the branch above drew a full bar.
        if (maxNum == 0) {
            if (currentNum > 0) {
                proportion.setText("100%");
            } else {
                proportion.setText("0%");
            }
        } else {
            int num = (int) (((double) currentNum / maxNum) * 100);
            proportion.setText(num + "%");
        }
    }

    public static String getArrangeNumb(String numStr) {
        // The pattern ",###" groups digits by thousands with the default locale's separator and
        // drops the fraction, rounding half-even, so "1234.5" becomes "1,234".
        DecimalFormat decimalFormat = new DecimalFormat(",###"); //千分位
        // A null string throws NullPointerException and non-numeric text throws
        // NumberFormatException. Long values beyond 2^53 can lose precision when converted to
        // double.
        return decimalFormat.format(Double.parseDouble(numStr));
    }

    //格式化double
    public static String formatDouble(double value) {
        // BigDecimal.valueOf(double) takes the shortest decimal form, and UP rounds away from zero. For
        // example, 1.234 becomes 1.24 and -1.231 becomes -1.24. NaN or an infinite value throws
        // NumberFormatException here.
        BigDecimal bg = BigDecimal.valueOf(value).setScale(2, RoundingMode.UP);  //保留两位小数，向上取
        NumberFormat format = NumberFormat.getInstance();
        // With grouping off, 12345.67 formats as "12345.67" with no separator. NumberFormat keeps
        // at most three fraction digits by default, which is enough for the two set above.
        format.setGroupingUsed(false);
        double num = bg.doubleValue();
        // Whole values print without a fraction. 4.001 rounds up to 4.01 and prints "4.01", while
        // 4.0 passes this check and prints "4" through the long cast.
        if (Math.round(num) - num == 0) {
            return format.format((long) num);
        }
        return format.format(num);
    }
}
