/*
 * Tests that CoreService, once started from a signed-in main screen, turns server pushes into
 * notifications or screens and uploads queued photos. signedInWithCoreService takes the service
 * intent the main screen started, builds and starts CoreService under Robolectric, and waits until
 * Backend has recorded the socket login. Each test then pushes messages through Backend or queues
 * Attachment rows through AttachmentDao and broadcasts CoreService.ACTION with ACTION_IMG. It
 * reads the results from the notification and activity shadows and from Backend's acks and
 * attachments records. The service field links the helper to closeLink, which shuts the socket
 * after every test.
 */
package com.privovik.sts.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.JsonObject;
import com.privovik.sts.App;
import com.privovik.sts.AppTest;
import com.privovik.sts.data.ModelType;
import com.privovik.sts.db.AttachmentDao;
import com.privovik.sts.function.frame.FrameActivity;
import com.privovik.sts.model.Attachment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import standin.Backend;

/**
 * After the sync CoreService keeps the socket link to the server, shows its business pushes
 * as notifications and uploads the photos the screens queue.
 */
public class CoreServiceTest extends AppTest {

    /**
     * Set by signedInWithCoreService. It stays null when a test fails before the service is built,
     * which closeLink checks.
     */
    private CoreService service;

    /** Signs in and runs the CoreService that SynActivity started, until the stand-in has its socket login. */
    private Application signedInWithCoreService() {
        FrameActivity frame = mainScreen();
        // getNextStartedService removes the intent from Robolectric's queue, so this takes the
        // first service the main screen started, which must be CoreService.
        Intent started = shadowOf(frame.getApplication()).getNextStartedService();
        assertEquals(CoreService.class.getName(), started.getComponent().getClassName());
        // The start id is 1 with no flags; get() returns the live service so closeLink can reach
        // its socket.
        service = Robolectric.buildService(CoreService.class, started).create().startCommand(0, 1).get();
        // The socket login is recorded as "id,token" of the signed-in user, for example "1001,abc"
        // for id 1001 and token abc.
        String login = App.getUserModel().getId() + "," + App.getUserModel().getToken();
        // The socket connects off the test thread, so the login is polled for instead of asserted
        // at once.
        waitUntil("the socket login", () -> Backend.socketLogins().contains(login));
        return frame.getApplication();
    }

    @After
    public void closeLink() {
        // Reconnection is switched off before the socket is closed, so this test's link does not
        // come back while the next test runs.
        if (service != null && service.skt != null) {
            service.reconnection = false;
            service.skt.disConnect();
        }
    }

    @Test
    public void pushesBecomeNotificationsAndQueuedPhotosAreUploaded() throws IOException {
        Application app = signedInWithCoreService();

        // Push type 5 carries a JSON message. Its id 41 is what the acknowledgement below must
        // contain, as the string "41".
        Backend.push(5, "{\"id\":41,\"msg_type\":1,\"title\":\"订单审核\",\"content\":\"您有一条订单待审核\",\"msg_time\":\"2024-05-06T09:30:00\"}");
        waitUntil("the notification", () -> notification(app, "订单审核") != null);
        assertEquals("您有一条订单待审核", notification(app, "订单审核").extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        waitUntil("the acknowledgement", () -> Backend.acks().contains("41"));
        // contentIntent is a PendingIntent; its shadow gives back the Intent it wraps, which must
        // open FrameActivity flagged isPush.
        Intent tap = shadowOf(notification(app, "订单审核").contentIntent).getSavedIntent();
        assertEquals(FrameActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("isPush", false));

        // a photo-taking screen stores its photo in the queue and tells the service
        File photo = file(app, "door.jpg", new byte[]{1, 2, 3, 4, 5});
        Attachment annex = new Attachment();
        annex.setPath(photo.getPath());
        annex.setItem_id(77);
        annex.setModel(ModelType.Visit.getCode());
        annex.setAtt_type(2);
        annex.setBelongs(1);
        annex.setMemo("门头照");
        // item_id 77 is the key later used to find this photo's record among Backend's
        // attachments.
        AttachmentDao.getInstance(app).insert(annex);
        // The broadcast tells the running service that the queue has a new row to send.
        app.sendBroadcast(new Intent(CoreService.ACTION).putExtra(CoreService.ACTION_TYPE, CoreService.ACTION_IMG));

        // Waits for both the server record and the deletion of the local photo, because the upload
        // finishes by removing the file.
        waitUntil("the upload", () -> uploaded(77) != null && !photo.exists());
        JsonObject record = uploaded(77);
        assertEquals("门头照", record.get("memo").getAsString());
        assertEquals(String.valueOf(App.getUserModel().getId()), record.get("user_id").getAsString());
        // attr_url is stored as "files/<name>"; removing the prefix gives the name under which
        // Backend keeps the bytes, which must still be 1 to 5.
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5}, Backend.file(record.get("attr_url").getAsString().substring("files/".length())));
        // An empty queryUpload shows the sent row no longer waits for upload.
        assertTrue(AttachmentDao.getInstance(app).queryUpload().isEmpty());
    }

    @Test
    public void auditPushOpensAtOnceAndEmptyOrMissingItemsAreOnlySettled() throws IOException {
        Application app = signedInWithCoreService();

        // a push without a title is acknowledged but not shown
        Backend.push(5, "{\"id\":42,\"msg_type\":2,\"title\":\"\",\"content\":\"无标题\"}");
        // An empty title is still acknowledged with id 42, although no notification is posted for
        // it.
        waitUntil("the acknowledgement", () -> Backend.acks().contains("42"));
        // an audit-state push opens the to-do tab at once
        Backend.push(7, "{\"id\":43,\"msg_type\":1,\"title\":\"审核结果\",\"content\":\"您的申请已通过\"}");
        // A one-slot array lets the lambda keep the activity intent, because
        // getNextStartedActivity removes it from the queue as it reads it.
        Intent[] opened = new Intent[1];
        waitUntil("the opened screen", () -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(FrameActivity.class.getName(), opened[0].getComponent().getClassName());
        assertTrue(opened[0].getBooleanExtra("isPush", false));
        waitUntil("its acknowledgement", () -> Backend.acks().contains("43"));
        // Neither the audit push, which opened a screen, nor the untitled push was posted as a
        // notification.
        assertTrue(notification(app, "审核结果") == null && notification(app, "") == null);

        // a queued photo whose file is gone is dropped without an upload
        Attachment gone = new Attachment();
        // The file is never created, so the row points at nothing.
        gone.setPath(new File(app.getCacheDir(), "deleted.jpg").getPath());
        gone.setItem_id(78);
        AttachmentDao.getInstance(app).insert(gone);
        app.sendBroadcast(new Intent(CoreService.ACTION).putExtra(CoreService.ACTION_TYPE, CoreService.ACTION_IMG));
        // Once the queue is empty, no record for item 78 may exist: the row was settled without an
        // upload.
        waitUntil("the queue to empty", () -> AttachmentDao.getInstance(app).queryUpload().isEmpty());
        assertNull(uploaded(78));
    }

    /** A photo still being sent when the queue is refilled is sent once; one stored later follows it. */
    @Test
    public void aPhotoBeingSentIsNotQueuedAgain() throws Exception {
        Application app = signedInWithCoreService();
        // a special attachment keeps its file; as a pipe it holds its upload open until written
        File pipe = new File(app.getCacheDir(), "shelf.jpg");
        // mkfifo makes a named pipe and must exit with 0, so the host must provide that command.
        assertEquals(0, new ProcessBuilder("mkfifo", pipe.getPath()).start().waitFor());
        Attachment shelf = new Attachment();
        shelf.setPath(pipe.getPath());
        shelf.setItem_id(79);
        // A special_attr row keeps its file after upload, so the pipe is still there for the write
        // below.
        shelf.setModel(ModelType.special_attr.getCode());
        AttachmentDao.getInstance(app).insert(shelf);
        Intent img = new Intent(CoreService.ACTION).putExtra(CoreService.ACTION_TYPE, CoreService.ACTION_IMG);
        app.sendBroadcast(img);
        // Idling the main looper runs the receiver, so the first upload starts and blocks on the
        // pipe.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Opening a FIFO for writing blocks until a reader opens it, so the test only gets here
        // once the upload is reading.
        try (FileOutputStream out = new FileOutputStream(pipe)) { // opens once the upload reads it
            // The queue is refilled while row 79 is still being sent; the count check at the end
            // requires that this does not send it a second time.
            app.sendBroadcast(img);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // Writing two bytes and then closing the pipe ends the stream, so the blocked upload
            // can finish.
            out.write(new byte[]{6, 7});
        }
        waitUntil("the upload", () -> uploaded(79) != null && AttachmentDao.getInstance(app).queryUpload().isEmpty());

        Attachment door = new Attachment();
        door.setPath(file(app, "door2.jpg", new byte[]{8}).getPath());
        door.setItem_id(80);
        AttachmentDao.getInstance(app).insert(door);
        // A row stored after the pipe upload must still go out on the next broadcast.
        app.sendBroadcast(img);
        waitUntil("the later upload", () -> uploaded(80) != null);
        // Exactly one record for item 79 proves the refill did not send it again.
        assertEquals(1, Backend.records("attachments").stream().filter(r -> r.has("item_id") && r.get("item_id").getAsLong() == 79).count());
    }

    /** A Wi-Fi-only tablet has no mobile network: the service starts, links and checks the network again on a change and on its tick. */
    @Test
    public void serviceRunsWithoutAMobileRadio() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null mobile network info stands for a device with no mobile radio; only Wi-Fi is
        // connected.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Application app = signedInWithCoreService();
        // A connectivity change and then the tick broadcast make the service check the network
        // again.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.sendBroadcast(new Intent(CoreService.SLEEP_SCAN_ACTION));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // network_connect is static on CoreService, so the Wi-Fi link alone must have set it to
        // true.
        assertTrue(CoreService.network_connect);
    }

    /**
     * Returns the first posted notification whose EXTRA_TITLE equals title, or null. Notifications
     * without a title are skipped, so asking for "" only matches an empty title.
     */
    private static Notification notification(Context context, String title) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            CharSequence t = n.extras.getCharSequence(Notification.EXTRA_TITLE);
            if (t != null && t.toString().equals(title)) {
                return n;
            }
        }
        return null;
    }

    /**
     * Returns the first Backend attachments record with this item_id, or null; records without
     * item_id are skipped.
     */
    private static JsonObject uploaded(long itemId) {
        for (JsonObject r : Backend.records("attachments")) {
            if (r.has("item_id") && r.get("item_id").getAsLong() == itemId) {
                return r;
            }
        }
        return null;
    }

    /**
     * Writes bytes to name in the cache directory, replacing any earlier file, and returns it for
     * queuing as a photo.
     */
    private static File file(Context context, String name, byte[] bytes) throws IOException {
        File f = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
        return f;
    }
}
