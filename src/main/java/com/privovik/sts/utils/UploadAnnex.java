/*
 * Uploads one attachment file and its metadata as a hand-built multipart/form-data POST and
 * returns the response body as text. On failure it returns a status string instead. Upload checks
 * the logged-in user and the file, then collects form fields from the Attachment. It streams the
 * fields and then the file bytes through a ContentProducer, and picks one of two endpoints from
 * the static flag. Results are "-1" for no user, a non-200 status, no entity or any exception,
 * "-2" for a missing file, and otherwise the body text.
 */
package com.privovik.sts.utils;

import com.privovik.commonlibrary.net.NetWork;
import com.privovik.commonlibrary.utils.Logs;
import com.privovik.sts.App;
import com.privovik.sts.data.ModelType;
import com.privovik.sts.model.Attachment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentProducer;
import org.apache.http.entity.EntityTemplate;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

/**
 * 上传附件的工具类
 */
public class UploadAnnex {

    private static final String TAG = "UploadAnnex";
    /**
     * Shared by the Content-Type header and every part delimiter in the body; the two must match
     * for the server to split the parts.
     */
    private static final String BOUNDARY = "#FORM_part_FORM#";//边界标识
    private static final String HYPHENS = "--";
    private static final String END = "\r\n";
    /**
     * Static and reassigned on every upload, so it only ever holds the most recent request.
     */
    private static HttpPost post;
    /**
     * In milliseconds; applied below as both the connect timeout and the socket read timeout.
     */
    private static int timeoutConnection = 60000;
    private static int timeoutSocket = 60000;

    public static boolean flag = true;      //为false时上传到活动图片接口，每次上传后复位为true

    public static String Upload(final Attachment annex) {
        String code = "";

        // Checked before the file, so a missing user gives "-1" even when the file is also
        // missing.
        if (App.getUserModel() == null) {
            return "-1";
        }

        HttpClient client = null;
        try {
            final File imageFile = new File(annex.getPath());

            if (!imageFile.exists()) {
                return "-2";
            }

            final ArrayList<BasicNameValuePair> pair = new ArrayList<>();
            pair.add(new BasicNameValuePair("user_id", App.getUserModel().getId() + ""));
            pair.add(new BasicNameValuePair("att_type", annex.getAtt_type() + ""));
            pair.add(new BasicNameValuePair("memo", annex.getMemo()));
            pair.add(new BasicNameValuePair("belongs", annex.getBelongs() + ""));
            pair.add(new BasicNameValuePair("item_id", annex.getItem_id() + ""));
            pair.add(new BasicNameValuePair("model", annex.getModel() + ""));

            // Fills in the current local time when the attachment has none; setUpload_time also
            // writes it back into the caller's Attachment.
            if (com.privovik.commonlibrary.utils.StringUtil.isEmpty(annex.getUpload_time())) {
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                annex.setUpload_time(df.format(new Date()));
            }
            pair.add(new BasicNameValuePair("upload_time", annex.getUpload_time()));
            // menu_id is sent only when it is positive.
            if (annex.getMenu_id() > 0) {
                pair.add(new BasicNameValuePair("menu_id", annex.getMenu_id() + ""));
            }

            //拜访
            if (annex.getModel() == ModelType.visit_out.getCode() || annex.getModel() == ModelType.visit_in.getCode()) {
                pair.add(new BasicNameValuePair("visit_id", annex.getItem_id() + ""));
            }

            // Runs when the client writes the request body. Each field becomes a part made of a
            // boundary line, a Content-Disposition header, a blank line, the value and CRLF; a
            // null value gives an empty part. getBytes uses the platform default charset.
            ContentProducer cp = new ContentProducer() {
                @Override
                public void writeTo(OutputStream os) throws IOException {
                    for (NameValuePair nv : pair) {
                        os.write((HYPHENS + BOUNDARY + END).getBytes());
                        os.write(("Content-Disposition: form-data; name=\"" + nv.getName() + "\"" + END + END).getBytes());
                        if (nv.getValue() != null) {
                            os.write(nv.getValue().getBytes());
                        }
                        Logs.e(nv.getName() + ":" + nv.getValue());
                        os.write(END.getBytes());
                    }

                    os.write((HYPHENS + BOUNDARY + END).getBytes());
                    os.write(("Content-Disposition: form-data; name=\"uploadFile\";filename=\"" + imageFile.getName() + "\"" + END).getBytes());
                    os.write(("Content-Type: application/octet-stream" + END + END).getBytes());

                    // The file is streamed in 1 KB chunks rather than loaded whole, and the stream
                    // is closed even when a write fails.
                    FileInputStream fis = new FileInputStream(imageFile);

                    try {
                        int ch;
                        byte[] buf = new byte[1024];
                        while ((ch = fis.read(buf)) != -1) {
                            os.write(buf, 0, ch);
                        }
                    } finally {
                        fis.close();
                    }

                    os.write(END.getBytes());
                    // The closing delimiter is the boundary followed by two hyphens, which ends
                    // the multipart body.
                    os.write((HYPHENS + BOUNDARY + HYPHENS).getBytes());
                    os.write(END.getBytes());
                    os.close();
                }
            };

            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
            HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
            client = new DefaultHttpClient(httpParameters);
            // false selects the activity-image endpoint for this one call; flag is reset right
            // after, so later calls use the default endpoint unless it is set false again.
            if (flag) {
                post = new HttpPost(NetWork.HTTP_ROOT + "upload/file_upload.action");
            } else {
                post = new HttpPost(NetWork.HTTP_ROOT + "upload/file_upload_activityImagePath.action");
            }
            flag = true;
            Logs.e(NetWork.HTTP_ROOT + "upload/file_upload.action");
            post.setHeader("Content-Type", "multipart/form-data;boundary=" + BOUNDARY);
            // EntityTemplate reports an unknown length, so the body is sent without a precomputed
            // size.
            HttpEntity en = new EntityTemplate(cp);
            post.setEntity(en);
            HttpResponse resp = client.execute(post);

            int statusCode = resp.getStatusLine().getStatusCode();
            Logs.e("SendReprot http code :" + statusCode);

            if (statusCode != HttpStatus.SC_OK) {
                return "-1";

            }

            HttpEntity entity = resp.getEntity();
            if (entity != null) {

                long length = entity.getContentLength();
                InputStream is = resp.getEntity().getContent();
                byte[] buf;

                // A length of -1 means the server sent no Content-Length, so the body is read to
                // end of stream into a growing buffer, 128 bytes at a time.
                if (length == -1) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    buf = new byte[128];
                    int ch = -1;
                    while ((ch = is.read(buf)) != -1) {
                        baos.write(buf, 0, ch);
                    }

                    // Decodes with the charset named in the response when there is one, otherwise
                    // with the platform default.
                    return EntityUtils.getContentCharSet(entity) == null ? new String(baos.toByteArray()) : new String(baos.toByteArray(), EntityUtils.getContentCharSet(entity));

                } else {
                    // read() may return fewer bytes than asked for, so the loop runs until the
                    // buffer is full or the stream ends. For example, a 10-byte body that arrives
                    // as 6 bytes and then 4 ends with index at 10.
                    buf = new byte[(int) length];

                    int index = 0;
                    int n;
                    while (index < buf.length && (n = is.read(buf, index, buf.length - index)) != -1) {
                        index += n;
                    }

                    // A zero Content-Length or a stream that ends at once returns an empty string
                    // rather than "-1".
                    if (index == 0) {
                        return "";
                    }

                    return EntityUtils.getContentCharSet(entity) == null ? new String(buf, 0, index) : new String(buf, 0, index, EntityUtils.getContentCharSet(entity));
                }
            } else {
                return "-1";
            }

        } catch (Exception e) {
            e.printStackTrace();
            code = "-1";
        } finally {
            // Runs on every path, including the early returns inside try, and shuts down the
            // connection manager of this call's client.
            if (client != null) {
                client.getConnectionManager().shutdown();
            }
        }
        return code;
    }

}
