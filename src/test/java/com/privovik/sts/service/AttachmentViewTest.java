package com.privovik.sts.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.privovik.commonlibrary.utils.SDCardUtil;
import com.privovik.sts.AppTest;
import com.privovik.sts.R;
import com.privovik.sts.activity.ImageViewActivity;
import com.privovik.sts.function.commission.ApprovalDetailActivity;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.view.CategoryGallery;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.Backend;

/**
 * Job 65: the attachments of a detail screen: a picture opens in the viewer, a document is
 * downloaded from the server and opened.
 */
public class AttachmentViewTest extends AppTest {

    @Test
    public void pictureOpensInViewerAndDocumentIsDownloadedOnceAndOpened() throws Exception {
        byte[] pdf = "%PDF-1.4 合同".getBytes("UTF-8");
        Backend.putFile("9002.pdf", pdf);
        // the customer's door photo of the seed, and a document the office filed with it
        JsonObject point = Backend.records("points").stream().filter(p -> p.get("id").getAsInt() == 203).findFirst().get();
        point.getAsJsonArray("attachments").add(JsonParser.parseString(
                "{\"id\":9002,\"file_name\":\"合同.pdf\",\"file_type\":\"pdf\",\"attr_url\":\"files/9002.pdf\"}"));
        Backend.put("points", point);
        mainScreen();

        // the customer's detail screen
        Activity detail = launch(new Intent(RuntimeEnvironment.getApplication(), ApprovalDetailActivity.class)
                .putExtra("table_id", point.get("id").getAsLong()).putExtra("table_name", "t_point")
                .putExtra("isFlow", false).putExtra("name", ""));
        waitUntil("the attachments", () -> thumbnails(detail).size() == 2);
        List<View> thumbs = thumbnails(detail);

        thumbs.get(0).performClick();
        Intent viewer = shadowOf(detail.getApplication()).getNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("files/point-203.jpg", ((Attachment) viewer.getSerializableExtra("annex")).getAttr_url());
        launch(viewer);

        thumbs.get(1).performClick();
        Intent[] opened = new Intent[1];
        waitUntil("the downloaded document to open", () ->
                (opened[0] = shadowOf(detail.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        assertEquals("application/pdf", opened[0].getType());
        File file = new File(opened[0].getData().getPath());
        assertEquals(new File(SDCardUtil.APP_ROOT_PATH + "/docment"), file.getParentFile());
        assertArrayEquals(pdf, Files.readAllBytes(file.toPath()));

        // once downloaded, the local copy opens at once, without asking the server again
        Backend.putFile("9002.pdf", new byte[]{1});
        thumbs.get(1).performClick();
        Intent again = shadowOf(detail.getApplication()).getNextStartedActivity();
        assertEquals(opened[0].getData(), again.getData());
        assertArrayEquals(pdf, Files.readAllBytes(file.toPath()));
    }

    /** The thumbnails the attachment gallery of the screen shows. */
    private static List<View> thumbnails(Activity activity) {
        List<View> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out, false);
        return out;
    }

    private static void collect(View view, List<View> out, boolean inGallery) {
        if (inGallery && view.getId() == R.id.d_annex_gallery_img) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out, inGallery || view instanceof CategoryGallery);
            }
        }
    }
}
