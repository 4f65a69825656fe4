package com.privovik.sts.shared;

import static com.privovik.sts.Screens.dialog;
import static com.privovik.sts.Screens.openTile;
import static com.privovik.sts.Screens.shows;
import static com.privovik.sts.Screens.tap;
import static com.privovik.sts.Screens.turn;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.privovik.sts.AppTest;
import com.privovik.sts.R;
import com.privovik.sts.function.contract.ContractCostActivity;
import com.privovik.sts.function.frame.FrameActivity;
import com.privovik.sts.input.InputForm;

import org.junit.Test;

import java.time.LocalDate;

/** The date box of the forms (input/DatePicker on the numberpicker): it opens, its wheels turn and the picked date shows in the form. */
public class DateBoxTest extends AppTest {

    @Test
    public void pickedDateShowsInTheForm() {
        FrameActivity frame = mainScreenAs("zhouba");
        openTile(frame, "合同");
        tap(shadowOf(frame.getApplication()).getLatestPopupWindow().getContentView(), "费用合同");
        ContractCostActivity cost = next(ContractCostActivity.class);
        // the 开始时间 box opens on today; the user turns the year and the month one step on
        InputForm form = cost.findViewById(R.id.mForm);
        tapped(form.getInputBox(2)).performClick();
        Dialog box = dialog("确定");
        turn(box.findViewById(R.id.a_datepicker_picker_year), 1);
        turn(box.findViewById(R.id.a_datepicker_picker_month), 1);
        tap(box.getWindow().getDecorView(), "确定");

        LocalDate today = LocalDate.now();
        LocalDate month = LocalDate.of(today.getYear() + 1, today.getMonthValue() % 12 + 1, 1);
        shows(cost, "开始时间", month.withDayOfMonth(Math.min(today.getDayOfMonth(), month.lengthOfMonth())).toString());
    }

    /** The part of a form box that a user taps. */
    private static View tapped(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = tapped(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
