/*
 * Holds string helpers for display. They turn workflow approval records into multi-line text and
 * rewrite sized image URLs. They compute thumbnail boxes from the sizes embedded in those URLs and
 * cut long text behind a clickable "more" label that opens a dialog. They also drop a trailing
 * ".0" from number, money and percentage formats. The methods are independent static helpers. The
 * three URL helpers use the same guard and find the size part between the first ".jpg_" and the
 * last ".jpg".
 */
package com.privovik.sts.utils;

import android.content.Context;
import android.graphics.Point;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.privovik.sts.function.order.show.OrderItemModel;
import com.privovik.sts.model.ProcessRecord;
import com.orhanobut.logger.Logger;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class StringUtil {

    protected static String Tag = "StringUtil";

    /**
     * Plain substring test; String.indexOf throws NullPointerException when str or sp is null.
     */
    public static boolean isIn(String str, String sp) {

        return str.indexOf(sp) != -1;

    }

    /**
     * matches() requires the whole string to fit, so only exactly 11 digits pass: a 1, then one of
     * 3, 4, 5, 7 or 8, then nine more digits; empty or null input gives false.
     */
    public static boolean isMobile(String mobiles) {

        String num = "[1][34578]\\d{9}";

        return TextUtils.isEmpty(mobiles) ? false : mobiles.matches(num);

    }

    /**
     * Writes each record as organisation, role, user in parentheses and four tabs, then the label
     * for its result code. Codes 0 to 5 have labels; any other code adds nothing. An indented
     * remark line follows when a remark is present.
     */
    public static String getResultMsg(ArrayList<OrderItemModel.WfProcessRecordsBean> wf_process_records) {
        String returnMsg = "";
        for (OrderItemModel.WfProcessRecordsBean beans : wf_process_records) {
            returnMsg += beans.getOrg_name() + beans.getRole_name() + "(" + beans.getUser_name() + ")\t\t\t\t";

            String result = "";

            switch (beans.getResult()) {
                case 0:
                    result = "提交审核";
                    break;
                case 1:
                    result = "审核通过";
                    break;
                case 2:
                    result = "打回修改";
                    break;
                case 3:
                    result = "已阅";
                    break;
                case 4:
                    result = "拒绝";
                    break;
                case 5:
                    result = "提交";
                    break;
                default:
                    ;
            }

            returnMsg += result;
            if (!TextUtils.isEmpty(beans.getRemark())) {
                returnMsg += "\n\t\t备注：" + beans.getRemark();
            }

            // The last record gets no trailing newline: with 3 records, positions 0 and 1 get one
            // and position 2 does not; indexOf returns the position of the first element equal to
            // beans.
            if (wf_process_records.size() - 1 != wf_process_records.indexOf(beans)) {
                returnMsg += "\n";
            }
        }
        return returnMsg;
    }

    /**
     * Same text layout and result labels as getResultMsg, built from ProcessRecord items.
     */
    public static String getResultMsg1(ArrayList<ProcessRecord> wf_process_records) {
        String returnMsg = "";
        for (ProcessRecord beans : wf_process_records) {
            returnMsg += beans.getOrg_name() + beans.getRole_name() + "(" + beans.getUser_name() + ")\t\t\t\t";

            String result = "";

            switch (beans.getResult()) {
                case 0:
                    result = "提交审核";
                    break;
                case 1:
                    result = "审核通过";
                    break;
                case 2:
                    result = "打回修改";
                    break;
                case 3:
                    result = "已阅";
                    break;
                case 4:
                    result = "拒绝";
                    break;
                case 5:
                    result = "提交";
                    break;
                default:
                    ;
            }

            returnMsg += result;
            if (!TextUtils.isEmpty(beans.getRemark())) {
                returnMsg += "\n\t\t备注：" + beans.getRemark();
            }

            if (wf_process_records.size() - 1 != wf_process_records.indexOf(beans)) {
                returnMsg += "\n";
            }
        }
        return returnMsg;
    }

    /**
     * @param str
     * @param urlWidth   wanted url olny width parm
     * @param urlHength wanted url olny hight parm
     * @return the url with its ".jpg_WxH" size part replaced by a square size, rounded down to hundreds (at least 100)
     */
    public static String getThumb(String str, int urlWidth, int urlHength) {
        String newStr = str;

        // Only non-empty, non-"null", non-local URLs from the one image host are rewritten;
        // anything else comes back unchanged.
        if (!TextUtils.isEmpty(str) && !str.equals("null") && !str.startsWith("file://") && str.contains("alicdn.com/imgextra")
                ) {

            // indexStart points just past ".jpg_" and indexEnd at the last ".jpg", so
            // "a.jpg_800x600.jpg" yields the slice "800x600".
            int indexStart = str.indexOf(".jpg_") + ".jpg_".length();
            int indexEnd = str.lastIndexOf(".jpg");
            // For "a.jpg_800x600" the only ".jpg" is the one inside ".jpg_", so indexEnd is 1,
            // below indexStart of 6, and the URL is returned as is.
            if (indexEnd < indexStart) {
                return newStr;
            }

            String[] widthAndHight = str.substring(indexStart, indexEnd).split("x");

            if (widthAndHight.length == 2) {

                try {
                    // Non-numeric parts throw NumberFormatException, which is caught with no
                    // action, leaving newStr as the original URL.
                    int widthSrc = Integer.parseInt(widthAndHight[0]);
                    int hightSrc = Integer.parseInt(widthAndHight[1]);

                    // The square side is the smaller of the image's short side and the larger
                    // requested side, rounded down to hundreds with a floor of 100. Example: an
                    // 800x600 image with a 350x250 request gives min(600, 350) = 350, which rounds
                    // to 300, so the URL becomes "...300x300.jpg".
                    int minSize = Math.min(widthSrc, hightSrc);
                    int size = Math.max(urlWidth, urlHength);

                    int i;
                    if ((Math.min(minSize, size)) / 100 == 0) {
                        i = 100;
                    } else {
                        i = (Math.min(minSize, size)) / 100 * 100;
                    }

                    newStr = str.substring(0, indexStart) + i + "x" + i + str.substring(indexEnd, str.length());

                    Logger.i(Tag, Tag + " getThumb:" + newStr);

                } catch (NumberFormatException e) {

                }

            }
        }
        return newStr;
    }

    /**
     * Fits the embedded size into a 400x400 box, keeping the aspect ratio with the longer side at
     * 400; URLs that fail the checks or the parse give 400x400.
     */
    public static Point getThumbSize(String str) {

        int defaultWidth = 400;
        int defaultHight = 400;
        Point sizeData = new Point(defaultWidth, defaultHight);

        if (!TextUtils.isEmpty(str) && !str.equals("null") && !str.startsWith("file://") && str.contains("alicdn.com/imgextra")
                ) {

            int indexStart = str.indexOf(".jpg_") + ".jpg_".length();
            int indexEnd = str.lastIndexOf(".jpg");
            if (indexEnd < indexStart) {
                return sizeData;
            }

            String[] widthAndHight = str.substring(indexStart, indexEnd).split("x");

            if (widthAndHight.length == 2) {

                try {
                    int widthSrc = Integer.parseInt(widthAndHight[0]);
                    int hightSrc = Integer.parseInt(widthAndHight[1]);

                    // Integer arithmetic: 800x600 gives x = 400 and y = 400*600/800 = 300, while
                    // 300x900 gives y = 400 and x = 133; equal sides give 400x400.
                    if (hightSrc >= widthSrc) {
                        sizeData.y = defaultHight;
                        sizeData.x = defaultWidth * widthSrc / hightSrc;
                    } else {
                        sizeData.x = defaultWidth;
                        sizeData.y = defaultHight * hightSrc / widthSrc;
                    }

                } catch (NumberFormatException e) {

                }

            }
        }

        return sizeData;
    }

    /**
     * @param str
     * @return the url with its ".jpg_WxH..." size part removed
     */
    public static String getOrg(String str) {
        String newStr = str;

        if (!TextUtils.isEmpty(str) && !str.equals("null") && !str.startsWith("file://") && str.contains("alicdn.com/imgextra")
                ) {

            // Here ".jpg_" must be present; the text from it up to the last ".jpg" is cut out, so
            // "a.jpg_800x600.jpg" becomes "a.jpg".
            int indexStart = str.indexOf(".jpg_");
            if (indexStart == -1) {
                return newStr;
            }
            int indexEnd = str.lastIndexOf(".jpg");

            newStr = str.substring(0, indexStart) + str.substring(indexEnd, str.length());

            Logger.i(Tag, Tag + " getOrg:" + newStr);

        }

        return newStr;
    }


    /**
     * Holds the dialog title and the full, uncut text, and passes both to MessageBoxUtil.Show when
     * its span is clicked.
     */
    static class MyUrlSpan extends ClickableSpan {

        private Context context;
        private String str;
        private String titleString;

        public MyUrlSpan(Context context, String titleString, String str) {

            this.context = context;
            this.titleString = titleString;
            this.str = str;

        }

        @Override
        public void onClick(View widget) {

            MessageBoxUtil.Show(context, titleString, str.toString(),null);

        }

    }

    // 截取前 maxNumb 个字符，后接可点击的"更多"，点击后弹框显示全文
    public static void createMoreString(Context context, TextView tv, String str, String dialogTitle, int maxNumb) {

        // str must be at least maxNumb characters long, or substring throws
        // StringIndexOutOfBoundsException; the span covers maxNumb to maxNumb+2, which is exactly
        // the two-character label.
        SpannableString sbs = new SpannableString(str.substring(0, maxNumb) + "更多");

        sbs.setSpan(new MyUrlSpan(context, dialogTitle, str), maxNumb, maxNumb + 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv.setText(sbs);

        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, and
        // the label would not respond.
        tv.setMovementMethod(LinkMovementMethod.getInstance());

    }

    // 默认截取前 40 个字符
    public static void createMoreString(Context context, TextView tv, String str, String dialogTitle) {

        createMoreString(context, tv, str, dialogTitle, 40);

    }

    /**
     * Relies on Double.toString, so 3.0 gives "3" and 2.5 stays "2.5"; 1.0E7 doesn't end in ".0"
     * and is returned in that exponent form.
     */
    public static String formatDouble(double d) {
        String fd = (d + "");
        if (fd.endsWith(".0")) {
            fd = fd.replace(".0", "");
        }
        return fd;

    }

    /**
     * 最大格式为###,##0.0
     */
    public static String formatMoney(double money) {
        // Scales by ten thousand or a hundred million and appends the matching unit character:
        // 123456 becomes 12.3456 and then "12.3" plus the unit, while 9999.99 stays unscaled as
        // "9,999.9".
        String str = "";
        if (money < 10000) {
            str = getMoney(money);

        } else if (money < 100000000) {
            str = getMoney(money / 10000) + "万";

        } else {
            str = getMoney(money / 100000000) + "亿";
        }

        return str;

    }

    /**
     * 最大格式为###,##0.0
     */
    public static String getMoney(double money) {

        // Groups thousands and keeps one decimal, cut toward zero rather than rounded: 1234.56
        // gives "1,234.5" and 12.0 gives "12".
        DecimalFormat df = new DecimalFormat("###,##0.0");
        df.setRoundingMode(RoundingMode.DOWN);
        String fd = df.format(money);
        if (fd.endsWith(".0")) {
            fd = fd.replace(".0", "");
        }
        return fd;

    }

    /**
     * 最大格式为0.0
     */
    public static String getPercentage(double percentage) {

        // Same truncation without grouping: 12.39 gives "12.3" and 0.07 formats as "0.0", which is
        // then trimmed to "0".
        DecimalFormat df = new DecimalFormat("0.0");
        df.setRoundingMode(RoundingMode.DOWN);
        String fd = df.format(percentage);
        if (fd.endsWith(".0")) {
            fd = fd.replace(".0", "");
        }
        return fd;

    }

}
