/*
 * Checks that a detail screen's attachments open correctly. The test seeds the backend with a PDF
 * file, adds it to customer 203's attachment list and queues a share request for that customer as
 * a to-do for 李四. It then opens the request from his to-do tab, collects the gallery thumbnails
 * with a recursive walk of the view tree, and taps them in order. The first must start the image
 * viewer, and the second must download the document into the app's docment folder and start a view
 * intent on it. A repeated tap on the document must reuse the local file.
 */
package com.privovik.sts.service;

import static com.privovik.sts.Screens.listed;
import static com.privovik.sts.Screens.reveal;
import static com.privovik.sts.Screens.root;
import static com.privovik.sts.Screens.shows;
import static com.privovik.sts.Screens.tap;
import static com.privovik.sts.Screens.tapRow;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.privovik.commonlibrary.utils.SDCardUtil;
import com.privovik.sts.AppTest;
import com.privovik.sts.R;
import com.privovik.sts.activity.ImageViewActivity;
import com.privovik.sts.function.commission.ApprovalDetailActivity;
import com.privovik.sts.function.frame.FrameActivity;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.view.CategoryGallery;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.Backend;

/**
 * The attachments of a detail screen: a picture opens in the viewer, a document is
 * downloaded from the server and opened.
 */
public class AttachmentViewTest extends AppTest {

    @Test
    public void pictureOpensInViewerAndDocumentIsDownloadedOnceAndOpened() throws Exception {
        // The bytes are kept so the downloaded file can be compared with what the backend served.
        byte[] pdf = "%PDF-1.4 合同".getBytes("UTF-8");
        Backend.putFile("9002.pdf", pdf);
        // the customer's door photo of the seed, and a document the office filed with it
        JsonObject point = Backend.records("points").stream().filter(p -> p.get("id").getAsInt() == 203).findFirst().get();
        // The new attachment's attr_url points at files/9002.pdf, the name passed to putFile
        // above.
        point.getAsJsonArray("attachments").add(JsonParser.parseString(
                "{\"id\":9002,\"file_name\":\"合同.pdf\",\"file_type\":\"pdf\",\"attr_url\":\"files/9002.pdf\"}"));
        Backend.put("points", point);
        // a request to share that customer waits for 李四, who opens it from his to-do tab
        Backend.put("point_shares", "{\"id\":9101,\"point_id\":203,\"point_name\":\"江南人家酒楼\",\"create_user\":1002,\"wf_state\":1}");
        // table_id and table_name tie this audit row to share record 9101 in t_point_share.
        Backend.put("audits", "{\"id\":9101,\"assign_id\":1000,\"create_id\":1002,\"create_name\":\"王五\",\"table_id\":9101,"
                + "\"table_name\":\"t_point_share\",\"item_name\":\"客户共享\",\"memo\":\"江南人家酒楼\",\"difference\":0,\"read_only\":0,"
                + "\"flow_collection\":\"point_shares\",\"flow_state\":\"wf_state\",\"flow_approved\":3,\"flow_sent_back\":2}");
        FrameActivity frame = mainScreenAs("lisi");
        tap(frame.findViewById(R.id.frame_ct), "待办事项");
        waitUntil("the request", () -> listed(root(frame), "概要:江南人家酒楼"));
        // The request row is tapped through its i_comm_ll view rather than through the summary
        // text itself.
        tapRow(root(frame), "概要:江南人家酒楼", R.id.i_comm_ll);
        Activity detail = next(ApprovalDetailActivity.class);
        // the customer with its phone and attachments, above the approval
        shows(detail, "联系电话", "13911110003");
        // The attachments arrive after the screen opens; two are expected, the seed's door photo
        // first and the added PDF second, and the taps below rely on that order.
        waitUntil("the attachments", () -> thumbnails(detail).size() == 2);
        List<View> thumbs = thumbnails(detail);

        open(thumbs.get(0));
        Intent viewer = shadowOf(detail.getApplication()).getNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives the Attachment object itself as the annex extra, so its URL shows
        // which picture was opened.
        assertEquals("files/point-203.jpg", ((Attachment) viewer.getSerializableExtra("annex")).getAttr_url());
        launch(viewer);

        open(thumbs.get(1));
        // A one-element array lets the lambda keep the intent it polled, since a local variable
        // captured by a lambda must be effectively final.
        Intent[] opened = new Intent[1];
        // The document opens only after its download finishes, so the next started activity is
        // polled until one appears.
        waitUntil("the downloaded document to open", () ->
                (opened[0] = shadowOf(detail.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        assertEquals("application/pdf", opened[0].getType());
        File file = new File(opened[0].getData().getPath());
        // The copy is saved in the docment folder under the app's root path.
        assertEquals(new File(SDCardUtil.APP_ROOT_PATH + "/docment"), file.getParentFile());
        assertArrayEquals(pdf, Files.readAllBytes(file.toPath()));

        // once downloaded, the local copy opens at once, without asking the server again
        Backend.putFile("9002.pdf", new byte[]{1});
        // The served file now holds a single byte, so an unchanged URI and unchanged local bytes
        // show that no second download took place.
        open(thumbs.get(1));
        Intent again = shadowOf(detail.getApplication()).getNextStartedActivity();
        assertEquals(opened[0].getData(), again.getData());
        assertArrayEquals(pdf, Files.readAllBytes(file.toPath()));
    }

    /** Taps a thumbnail once it is in sight. */
    private static void open(View thumbnail) {
        reveal(thumbnail);
        thumbnail.performClick();
        // Idling the main looper runs the work the click posted before the caller checks for a
        // started activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The thumbnails the attachment gallery of the screen shows. */
    private static List<View> thumbnails(Activity activity) {
        List<View> out = new ArrayList<>();
        // The walk starts outside any gallery, so only thumbnails inside a CategoryGallery are
        // collected, in view-tree order.
        collect(activity.getWindow().getDecorView(), out, false);
        return out;
    }

    private static void collect(View view, List<View> out, boolean inGallery) {
        // Views with the thumbnail id that sit outside a CategoryGallery are skipped.
        if (inGallery && view.getId() == R.id.d_annex_gallery_img) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Once a CategoryGallery has been passed, the flag stays true for all of its
                // descendants.
                collect(((ViewGroup) view).getChildAt(i), out, inGallery || view instanceof CategoryGallery);
            }
        }
    }
}
