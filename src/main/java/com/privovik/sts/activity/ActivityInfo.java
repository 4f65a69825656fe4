/*
 * Holds one activity record as plain fields with getters and setters, implementing Serializable,
 * and turns it into an ordered list of read-only InputInfo rows for display. getDisplayInfos reads
 * the fields, looks up dictionary labels through App, picks a table layout by activity_category
 * and builds adapters for the table and the attachments. getActivity_range supplies the range
 * text, building it once from the ActivityRange entries and caching it in activityRange. The
 * nested ActivityRange turns its org and point type into the label used in that text.
 */
package com.privovik.sts.activity;

import android.app.Activity;

import com.privovik.commonlibrary.utils.StringUtil;
import com.privovik.sts.App;
import com.privovik.sts.adapter.ActivityInfoAdapter;
import com.privovik.sts.adapter.AnnexGalleryAdapter;
import com.privovik.sts.db.DictionaryItem;
import com.privovik.sts.function.kampania.ActivityConf;
import com.privovik.sts.function.kampania.ActivityInfoItem;
import com.privovik.sts.input.InputInfo;
import com.privovik.sts.input.InputType;
import com.privovik.sts.model.Attachment;

import java.io.Serializable;
import java.util.ArrayList;

public class ActivityInfo implements Serializable {

    private int activity_category;
    private long activity_code;
    private String activity_name;
    private Object activity_name_code;
    private int activity_type;
    private Object already_amount;
    private Object already_wf_count;
    private double budget_amount;
    private String content;
    private int cost_channel;
    private String cost_type;
    private int enable;
    private String end_time;
    private Object execute_num;
    private long id;
    private Object in_wf_count;
    private String issued_main_org;
    private String issued_main_role;
    private String issued_time;
    private int issued_user;
    private String issued_user_name;
    private String memo;
    private double modify_oper;
    private String modify_time;
    private Object name_jp;
    private Object name_qp;
    private Object promotions;
    private String start_time;
    private int wf_state;
    private int wf_submit;
    /**
     * Source of the range text built by getActivity_range; a null or empty list yields the
     * nationwide default.
     */
    private ArrayList<ActivityRange> ranges;
    private ArrayList<Attachment> attachments;
    private ArrayList<Object> items;
    /**
     * Used by getDisplayInfos only for category 2, where it feeds the table adapter.
     */
    private ArrayList<ActivityConf> activityConfs;
    /**
     * Supplies the table row value in every category and the table adapter in every category
     * except 2.
     */
    private ArrayList<ActivityInfoItem> activityDetials;

    public ArrayList<ActivityConf> getActivityConfs() {
        return activityConfs;
    }

    public void setActivityConfs(ArrayList<ActivityConf> activityConfs) {
        this.activityConfs = activityConfs;
    }

    public ArrayList<ActivityInfoItem> getActivityDetials() {
        return activityDetials;
    }

    public void setActivityDetials(ArrayList<ActivityInfoItem> activityDetials) {
        this.activityDetials = activityDetials;
    }

    /**
     * Returns the cached text as stored, which stays null until getActivity_range or
     * setActivityRange fills it.
     */
    public String getActivityRange() {
        return activityRange;
    }

    /**
     * A value set here wins over ranges, because getActivity_range rebuilds only when
     * StringUtil.isEmpty reports this text empty.
     */
    public void setActivityRange(String activityRange) {
        this.activityRange = activityRange;
    }

    /**
     * Cache for the range text; once filled, later changes to ranges do not alter it.
     */
    private String activityRange;

    public int getActivity_category() {
        return activity_category;
    }

    public void setActivity_category(int activity_category) {
        this.activity_category = activity_category;
    }

    public long getActivity_code() {
        return activity_code;
    }

    public void setActivity_code(long activity_code) {
        this.activity_code = activity_code;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public Object getActivity_name_code() {
        return activity_name_code;
    }

    public void setActivity_name_code(Object activity_name_code) {
        this.activity_name_code = activity_name_code;
    }

    public int getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
    }

    public Object getAlready_amount() {
        return already_amount;
    }

    public void setAlready_amount(Object already_amount) {
        this.already_amount = already_amount;
    }

    public Object getAlready_wf_count() {
        return already_wf_count;
    }

    public void setAlready_wf_count(Object already_wf_count) {
        this.already_wf_count = already_wf_count;
    }

    public ArrayList<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(ArrayList<Attachment> attachments) {
        this.attachments = attachments;
    }

    public double getBudget_amount() {
        return budget_amount;
    }

    public void setBudget_amount(double budget_amount) {
        this.budget_amount = budget_amount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCost_channel() {
        return cost_channel;
    }

    public void setCost_channel(int cost_channel) {
        this.cost_channel = cost_channel;
    }

    public String getCost_type() {
        return cost_type;
    }

    public void setCost_type(String cost_type) {
        this.cost_type = cost_type;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public Object getExecute_num() {
        return execute_num;
    }

    public void setExecute_num(Object execute_num) {
        this.execute_num = execute_num;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Object getIn_wf_count() {
        return in_wf_count;
    }

    public void setIn_wf_count(Object in_wf_count) {
        this.in_wf_count = in_wf_count;
    }

    public String getIssued_main_org() {
        return issued_main_org;
    }

    public void setIssued_main_org(String issued_main_org) {
        this.issued_main_org = issued_main_org;
    }

    public String getIssued_main_role() {
        return issued_main_role;
    }

    public void setIssued_main_role(String issued_main_role) {
        this.issued_main_role = issued_main_role;
    }

    public String getIssued_time() {
        return issued_time;
    }

    public void setIssued_time(String issued_time) {
        this.issued_time = issued_time;
    }

    public int getIssued_user() {
        return issued_user;
    }

    public void setIssued_user(int issued_user) {
        this.issued_user = issued_user;
    }

    public String getIssued_user_name() {
        return issued_user_name;
    }

    public void setIssued_user_name(String issued_user_name) {
        this.issued_user_name = issued_user_name;
    }

    public ArrayList<Object> getItems() {
        return items;
    }

    public void setItems(ArrayList<Object> items) {
        this.items = items;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public double getModify_oper() {
        return modify_oper;
    }

    public void setModify_oper(double modify_oper) {
        this.modify_oper = modify_oper;
    }

    public String getModify_time() {
        return modify_time;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    public Object getName_jp() {
        return name_jp;
    }

    public void setName_jp(Object name_jp) {
        this.name_jp = name_jp;
    }

    public Object getName_qp() {
        return name_qp;
    }

    public void setName_qp(Object name_qp) {
        this.name_qp = name_qp;
    }

    public Object getPromotions() {
        return promotions;
    }

    public void setPromotions(Object promotions) {
        this.promotions = promotions;
    }

    public ArrayList<ActivityRange> getRanges() {
        return ranges;
    }

    public void setRanges(ArrayList<ActivityRange> ranges) {
        this.ranges = ranges;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public int getWf_state() {
        return wf_state;
    }

    public void setWf_state(int wf_state) {
        this.wf_state = wf_state;
    }

    public int getWf_submit() {
        return wf_submit;
    }

    public void setWf_submit(int wf_submit) {
        this.wf_submit = wf_submit;
    }


    /**
     * Builds the rows fresh on each call, with new adapters bound to the given Activity.
     */
    public ArrayList<InputInfo> getDisplayInfos(Activity activity) {
        return getDisplayInfos(activity, false);
    }

    /**
     * Rows are added in display order: title, code, type, status, validity period, range, budget,
     * the item table, content, attachments, issuer and issue time; every row is marked for
     * display.
     */
    private ArrayList<InputInfo> getDisplayInfos(Activity activity, boolean b) {
        ArrayList<InputInfo> shows = new ArrayList<>();
        shows.add(new InputInfo(1, "活动标题", getActivity_name(), InputType.STRING).setDisplay(true));
        shows.add(new InputInfo(1, "活动编号", getActivity_code(), InputType.STRING).setDisplay(true));
        // Looks up the type label in the activity_type dictionary; when the lookup returns null
        // the row shows an empty string.
        DictionaryItem di = App.getDictionaryItem("activity_type", getActivity_type());
        shows.add(new InputInfo(2, "活动类型", (di == null ? "" : di.getValue()), InputType.STRING).setDisplay(true));
        // Only enable equal to 1 counts as valid; any other value, including 0, shows the expired
        // label.
        shows.add(new InputInfo(4, "活动状态", (getEnable() == 1 ? "有效" : "已过期"), InputType.STRING).setDisplay(true));
        // Joins start and end times with a tilde, e.g. time strings S and E give "S~E".
        shows.add(new InputInfo(3, "有效时间", (getStart_time() + "~" + getEnd_time()), InputType.STRING).setDisplay(true));
        // Reading the range through getActivity_range here also fills the activityRange cache.
        shows.add(new InputInfo(5, "活动范围", getActivity_range(), InputType.STRING).setDisplay(true));
        // Appends the currency suffix to the double's default text, so a budget of 1500 shows as
        // "1500.0元".
        shows.add(new InputInfo(2, "预算金额", (getBudget_amount() + "元"), InputType.STRING).setDisplay(true));
        InputInfo inputInfo;
        int[] width;
        String[] showTitle;
        ActivityInfoAdapter adapterInfo;
        // Category 2 gets a four-column table for bought item, quantity, gift and quantity, with
        // widths {3, 1, 3, 1}; its adapter is built from activityConfs while the row value is
        // still activityDetials.
        if (getActivity_category() == 2) {//买赠
            adapterInfo = new ActivityInfoAdapter(activity, getActivityConfs());
            inputInfo = new InputInfo(10, "买赠配置", "无", getActivityDetials(), InputType.TABLE).setDisplay(true);
            width = new int[]{3, 1, 3, 1};
            showTitle = new String[]{"购买", "数量", "赠送", "数量"};
            inputInfo.setParams(showTitle, width, adapterInfo);
            shows.add(inputInfo);
        } else {//其他
            // Every other category, including 0, uses activityDetials for both the adapter and the
            // value, with columns for item, quantity, unit and remark and widths {3, 1, 1, 2}.
            adapterInfo = new ActivityInfoAdapter(activity, getActivityDetials());
            inputInfo = new InputInfo(10, "产品/物料", "无", getActivityDetials(), InputType.TABLE).setDisplay(true);
            width = new int[]{3, 1, 1, 2};
            showTitle = new String[]{"产品/物料", "数量", "单位", "备注"};
            inputInfo.setParams(showTitle, width, adapterInfo);
            shows.add(inputInfo);
        }
        shows.add(new InputInfo(1, "活动内容", getContent(), InputType.MARK).setDisplay(true));
        // The gallery adapter is built on the same attachment list that the row carries, and
        // deletion is turned off for this read-only view.
        AnnexGalleryAdapter adapter = new AnnexGalleryAdapter(activity, getAttachments());
        adapter.setDeleteable(false);
        shows.add(new InputInfo(5, "附件", getAttachments(), InputType.ANNEX).setDisplay(true).setParams(adapter));
        // The issuer text puts org and role side by side inside brackets after the name, e.g. name
        // A, org B and role C give "A(BC)".
        inputInfo = new InputInfo(7, "签发人", getIssued_user_name() + "(" + getIssued_main_org() + getIssued_main_role() + ")", InputType.STRING).setDisplay(true);
        shows.add(inputInfo);
        // The issue time passes through StringUtil.getTime before display, while the validity
        // times above are shown as stored.
        shows.add(new InputInfo(1, "申请时间", StringUtil.getTime(getIssued_time()), InputType.STRING).setDisplay(true));

        return shows;
    }

    /**
     * Builds the text only when the cache is empty: no ranges give "全国（全类型）"; otherwise each
     * range's label is joined with "、".
     */
    public String getActivity_range() {
        if (StringUtil.isEmpty(activityRange)) {
            if (ranges == null || ranges.size() == 0) {
                activityRange = "全国（全类型）";
            } else {
                // Starts from an empty string so the loop can append one label plus a separator
                // per range.
                activityRange = "";
                for (ActivityRange range : ranges) {
                    activityRange += range.getRangeName() + "、";
                }
                // Drops the trailing separator left by the loop, e.g. labels "全国（全类型）" and "X（Y）"
                // become "全国（全类型）、X（Y）" and no longer end in "、".
                if (activityRange.length() > 1) {
                    activityRange = activityRange.substring(0, activityRange.length() - 1);
                }
            }
        }
        return activityRange;
    }

    /**
     * As a non-static inner class, each instance holds a reference to its enclosing ActivityInfo,
     * so serializing a range also writes that record.
     */
    public class ActivityRange implements Serializable {

        private long activity_id;
        private long id;
        private long org_id;
        private String org_name;
        private int point_type;

        public long getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(long activity_id) {
            this.activity_id = activity_id;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getOrg_id() {
            return org_id;
        }

        public void setOrg_id(long org_id) {
            this.org_id = org_id;
        }

        public String getOrg_name() {
            return org_name;
        }

        public void setOrg_name(String org_name) {
            this.org_name = org_name;
        }

        public int getPoint_type() {
            return point_type;
        }

        public void setPoint_type(int point_type) {
            this.point_type = point_type;
        }

        /**
         * Combines an org part and a point-type part in full-width brackets, e.g. org_id 0 and
         * point_type 0 give "全国（全类型）".
         */
        public String getRangeName() {
            String name;
            // The org_id values 0 and -1 both give the nationwide label; any other id uses
            // org_name as stored.
            if (org_id == 0 || org_id == -1) {
                name = "全国";
            } else {
                name = org_name;
            }
            // A point_type of 0 or -1 gives the all-types label directly; other values are looked
            // up in the point_type dictionary, and a null lookup falls back to the same all-types
            // text.
            if (point_type == 0 || point_type == -1) {
                name += "（全类型）";
            } else {
                DictionaryItem di = App.getDictionaryItem("point_type", point_type);
                name += "（" + (di == null ? "全类型" : di.getValue()) + "）";
            }
            return name;
        }

    }


}
