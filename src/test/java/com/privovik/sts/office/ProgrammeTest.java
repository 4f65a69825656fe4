package com.privovik.sts.office;

import static com.privovik.sts.office.Screens.find;
import static com.privovik.sts.office.Screens.openTile;
import static com.privovik.sts.office.Screens.tap;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.privovik.sts.AppTest;
import com.privovik.sts.R;
import com.privovik.sts.function.activity.ActivityManagementActivity;
import com.privovik.sts.function.activity.EscrowStockActivity;
import com.privovik.sts.function.activity.EscrowStockListActivity;
import com.privovik.sts.function.frame.FrameActivity;

import org.junit.Test;

/** Jobs 39-43: the activity programme module (内测版活动). */
public class ProgrammeTest extends AppTest {

    /** Job 43: from the write-off tab, the escrow stock of the organisation and one product's movements. */
    @Test
    public void escrowStock() {
        FrameActivity frame = mainScreen();
        openTile(frame, "内测版活动");
        ActivityManagementActivity programmes = next(ActivityManagementActivity.class);
        programmes.findViewById(R.id.activity_management_activity_write_off_rb).performClick();
        click(programmes, R.id.activity_management_title_two_btn_ll);
        EscrowStockActivity stock = next(EscrowStockActivity.class);
        View root = stock.getWindow().getDecorView();
        waitUntil("the escrow stock", () -> find(root, "国窖1573 500ml") != null);
        assertTrue(texts(root).containsAll(java.util.List.of("X36", "品鉴酒杯", "X200")));

        tap(root, "国窖1573 500ml");
        EscrowStockListActivity moves = next(EscrowStockListActivity.class);
        View shown = moves.getWindow().getDecorView();
        waitUntil("the movements", () -> find(shown, "三月品鉴会") != null);
        assertTrue(texts(shown).contains("品鉴会-徐汇名酒坊"));
    }
}
