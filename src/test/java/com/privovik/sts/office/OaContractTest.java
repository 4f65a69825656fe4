package com.privovik.sts.office;

import static com.privovik.sts.Screens.find;
import static com.privovik.sts.Screens.openTile;
import static com.privovik.sts.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.privovik.sts.AppTest;
import com.privovik.sts.R;
import com.privovik.sts.function.approval.OAManagemetActivity;
import com.privovik.sts.function.approval.OASignInActivity;
import com.privovik.sts.function.approval.OASignInDetailActivity;
import com.privovik.sts.function.approval.SelectOATypeActivity;
import com.privovik.sts.function.frame.FrameActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs 44 and 45: the OA approval list, a petition's detail, and the petition form's checks. */
public class OaContractTest extends AppTest {

    /** Job 44/45: the OA list shows my forms; a petition row opens its detail. */
    @Test
    public void browseOaFormsAndOpenPetition() {
        FrameActivity frame = mainScreen();
        openTile(frame, "OA审批");
        OAManagemetActivity oa = next(OAManagemetActivity.class);
        View root = oa.getWindow().getDecorView();
        waitUntil("the OA forms", () -> find(root, "国窖1573春节促销价格调整") != null);
        assertTrue(texts(root).contains("类型（市场签呈（产品价格）审批）"));

        tap(root, "国窖1573春节促销价格调整");
        View row = find(root, "国窖1573春节促销价格调整");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.visit_info_item_text2).performClick();
        OASignInDetailActivity detail = next(OASignInDetailActivity.class);
        View shown = detail.getWindow().getDecorView();
        waitUntil("the petition", () -> find(shown, "春节期间终端价下调20元，申请费用补贴。") != null);
        assertTrue(texts(shown).contains("2019-04-15"));
    }

    /** Job 45: a petition without its type is refused with the form's message. */
    @Test
    public void petitionNeedsItsType() {
        FrameActivity frame = mainScreen();
        openTile(frame, "OA审批");
        OAManagemetActivity oa = next(OAManagemetActivity.class);
        click(oa, R.id.oa_management_add_btn_ll);
        SelectOATypeActivity types = next(SelectOATypeActivity.class);
        click(types, R.id.select_oa_type_signature_approval_tv);
        OASignInActivity petition = next(OASignInActivity.class);
        type(petition, R.id.activity_oasignin_title, "年份酒生产订单");
        click(petition, R.id.activity_oasignin_commit);
        assertEquals("请选择签呈类型", ShadowToast.getTextOfLatestToast());
    }
}
