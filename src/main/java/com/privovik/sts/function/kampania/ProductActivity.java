/*
 * Models a sales activity that takes part in the workflow base class WfProcess and turns itself
 * into a read-only list of InputInfo fields for display. The private builder adds fields in a
 * fixed order: title, code, type, status, validity period, range, budget, one table, content,
 * attachments, issuer and issue time. The table depends on activity_category: category 2 shows the
 * ActivityConf buy-and-give rows, every other value shows the ActivityInfoItem rows, each through
 * a new ActivityInfoAdapter kept in the adapter field. The range text is derived from the nested
 * ActivityRanges entries and cached on first read.
 */
package com.privovik.sts.function.kampania;

import android.app.Activity;

import com.privovik.commonlibrary.utils.StringUtil;
import com.privovik.sts.App;
import com.privovik.sts.adapter.ActivityInfoAdapter;
import com.privovik.sts.adapter.AnnexGalleryAdapter;
import com.privovik.sts.db.DictionaryItem;
import com.privovik.sts.input.InputInfo;
import com.privovik.sts.input.InputType;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.model.WfProcess;

import java.util.ArrayList;

/**
 * 功能描述：活动
 */
public class ProductActivity extends WfProcess {

    private long id;//活动ID
    private String activity_name;//活动标题
    private String content;//活动内容
    private String activity_code;//活动code
    private int activity_type;//活动类型
    private String start_time;//开始时间
    private String end_time;//结束时间
    private int enable;//是否开启活动
    private String activity_range;//活动范围
    private String issued_user;//签发人
    private String issued_time;//签发时间
    private String modify_time;//最新修改时间
    /**
     * Only the value 2 is tested in this class, where it selects the buy-and-give table.
     */
    int activity_category;//活动类别(1、产品 ;2、买赠)
    private String issued_user_name,issued_main_org,issued_main_role;//签发人信息（正职部门）
    /**
     * Source for getActivity_range while activity_range is still empty.
     */
    ArrayList<ActivityRanges> ranges;//范围对象
    ArrayList<ActivityInfoItem> activityDetials;//活动产品列表对象
    ArrayList<ActivityConf> activityConfs;//活动买赠配置对象
    ArrayList<ActivityPromotion> promotions;//活动买赠配置对象
    ArrayList<Attachment> attachments;//附件
    /**
     * Replaced on every display build with an adapter over whichever list the category selects.
     */
    private ActivityInfoAdapter adapter;
    double budget_amount,already_amount;//预算金额
    long in_wf_count,already_wf_count;//进行中最大限购,已经审批最大限购

    public String getActivity_code() {
        return activity_code;
    }

    public void setActivity_code(String activity_code) {
        this.activity_code = activity_code;
    }

    public String getIssued_main_role() {
        return issued_main_role;
    }

    public void setIssued_main_role(String issued_main_role) {
        this.issued_main_role = issued_main_role;
    }

    public ArrayList<ActivityInfoItem> getActivityDetials() {
        return activityDetials;
    }

    public void setActivityDetials(ArrayList<ActivityInfoItem> activityDetials) {
        this.activityDetials = activityDetials;
    }

    public double getAlready_amount() {
        return already_amount;
    }

    public void setAlready_amount(double already_amount) {
        this.already_amount = already_amount;
    }

    public long getIn_wf_count() {
        return in_wf_count;
    }

    public void setIn_wf_count(long in_wf_count) {
        this.in_wf_count = in_wf_count;
    }

    public long getAlready_wf_count() {
        return already_wf_count;
    }

    public void setAlready_wf_count(long already_wf_count) {
        this.already_wf_count = already_wf_count;
    }

    public int getActivity_category() {
        return activity_category;
    }

    public void setActivity_category(int activity_category) {
        this.activity_category = activity_category;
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

    public String getModify_time() {
        return modify_time;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    public ArrayList<ActivityConf> getActivityConfs() {
        return activityConfs;
    }

    public void setActivityConfs(ArrayList<ActivityConf> activityConfs) {
        this.activityConfs = activityConfs;
    }

    public String getIssued_user_name() {
        return issued_user_name;
    }

    public void setIssued_user_name(String issued_user_name) {
        this.issued_user_name = issued_user_name;
    }

    public String getIssued_main_org() {
        return issued_main_org;
    }

    public void setIssued_main_org(String issued_main_org) {
        this.issued_main_org = issued_main_org;
    }

    public ArrayList<ActivityPromotion> getPromotions() {
        return promotions;
    }

    public void setPromotions(ArrayList<ActivityPromotion> promotions) {
        this.promotions = promotions;
    }

    public ArrayList<ActivityRanges> getRanges() {
        return ranges;
    }

    public void setRanges(ArrayList<ActivityRanges> ranges) {
        this.ranges = ranges;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public String getActivity_range() {
        // The range text is computed once and stored back into activity_range, so later edits to
        // ranges are not reflected until activity_range is emptied again.
        if (StringUtil.isEmpty(activity_range)){
            if (ranges==null||ranges.size()==0){
                // With no ranges the activity counts as nationwide for all point types.
                activity_range="全国（全类型）";
            }else {
                activity_range="";
                // Joins each range name followed by the enumeration comma; two ranges East（A） and
                // 全国（全类型） build East（A）、全国（全类型）、 before the trim below.
                for (ActivityRanges r:ranges){
                    activity_range+=r.getRangeName()+"、";
                }
                // Drops the separator left after the last name.
                if (activity_range.length()>1){
                    activity_range = activity_range.substring(0,activity_range.length()-1);
                }
            }
        }
        return activity_range;
    }

    public void setActivity_range(String activity_range) {
        this.activity_range = activity_range;
    }

    public String getIssued_user() {
        return issued_user;
    }

    public void setIssued_user(String issued_user) {
        this.issued_user = issued_user;
    }

    public String getIssued_time() {
        return issued_time;
    }

    public void setIssued_time(String issued_time) {
        this.issued_time = issued_time;
    }

    /**
     * Entry point for plain viewing; it calls the shared builder with the flag false.
     */
    public ArrayList<InputInfo> getDisplayInfos(Activity context) {
        return getDisplayInfos(context, false);
    }

    /**
     * Each call builds a fresh list and fresh adapters, so the returned list belongs to the
     * caller.
     */
    private ArrayList<InputInfo> getDisplayInfos(Activity context, boolean proceed){
        ArrayList<InputInfo> infos = new ArrayList<>();
        InputInfo info;
        infos.add(new InputInfo(1, "活动标题", getActivity_name(),InputType.STRING).setDisplay(true));
        infos.add(new InputInfo(1, "活动编号", getActivity_code(),InputType.STRING).setDisplay(true));
        // A type with no entry in the activity_type dictionary shows as an empty string instead of
        // failing.
        DictionaryItem item = App.getDictionaryItem("activity_type",getActivity_type());
        infos.add(new InputInfo(2, "活动类型", item==null?"":item.getValue(),InputType.STRING).setDisplay(true));
        // Only enable == 1 reads as valid; 0 or any other value is shown as expired.
        infos.add(new InputInfo(4, "活动状态", getEnable()==1?"有效":"已过期",InputType.STRING).setDisplay(true));
        // Start and end are joined as stored with a tilde; a null end appears as the text null
        // through concatenation.
        infos.add(new InputInfo(3, "有效时间", getStart_time()+"~"+getEnd_time(),InputType.STRING).setDisplay(true));
        infos.add(new InputInfo(5, "活动范围", getActivity_range(),InputType.STRING).setDisplay(true));
        // The double gets Java's default formatting, so a budget of 1500 shows as 1500.0元.
        infos.add(new InputInfo(2, "预算金额", getBudget_amount()+"元",InputType.STRING).setDisplay(true));
        // Category 2 (buy-and-give) picks the configuration rows; every other category, including
        // an unset 0, picks the product detail rows.
        if (getActivity_category()==2) {//买赠
            adapter = new ActivityInfoAdapter(context, getActivityConfs());
            info = new InputInfo(10, "买赠配置", "无", getActivityConfs(), InputType.TABLE).setDisplay(true);
            // Four headers with width weights 3,1,3,1 match the four cells
            // ActivityConf.toStringArray returns.
            info.setParams(new String[]{"购买", "数量", "赠送", "数量"}, new int[]{3, 1, 3, 1},adapter);
            infos.add(info);
        }else {
            adapter = new ActivityInfoAdapter(context,getActivityDetials());
            info= new InputInfo(10, "产品/物料", "无",  getActivityDetials(), InputType.TABLE).setDisplay(true);
            // Weights 3,1,1,2 match ActivityInfoItem.toStringArray's name, count, unit and memo
            // cells.
            info.setParams(new String[]{"产品/物料", "数量", "单位", "备注"}, new int[]{3, 1, 1, 2},adapter);
            infos.add(info);
        }
        infos.add(new InputInfo(1, "活动内容", getContent(),InputType.MARK).setDisplay(true));
        // This local adapter shadows the field, so the field keeps the table adapter while the
        // attachments get their own gallery adapter.
        AnnexGalleryAdapter adapter = new AnnexGalleryAdapter(context,getAttachments());
        // Attachments are listed without delete controls.
        adapter.setDeleteable(false);
        infos.add(new InputInfo(5,"附件",getAttachments(),InputType.ANNEX).setDisplay(true).setParams(adapter));
        // Issuer text reads name(org role); any null part appears as the word null through
        // concatenation.
        info = new InputInfo(7,"签发人",getIssued_user_name()+"("+getIssued_main_org()+getIssued_main_role()+")",InputType.STRING).setDisplay(true);
        infos.add(info);
        // The raw issue time passes through StringUtil.getTime before it is shown.
        infos.add(new InputInfo(1, "申请时间", StringUtil.getTime(getIssued_time()),InputType.STRING).setDisplay(true));
        return infos;
    }

    /**
     * Override of the WfProcess hook for the workflow view; it builds the list through the same
     * private builder with the flag true.
     */
    @Override
    public ArrayList<InputInfo> getProceeDisplayInfo(Activity activity) {
        ArrayList<InputInfo> infos = getDisplayInfos(activity, true);
        return infos;
    }

    /**
     * One organisation and point-type scope of an activity; getActivity_range joins the names
     * these produce.
     */
    public static class ActivityRanges{
        int id,org_id,point_type,activity_id;
        int wf_state,wf_submit;
        String start_time;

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

        public String getOrg_name() {
            return org_name;
        }

        public void setOrg_name(String org_name) {
            this.org_name = org_name;
        }

        /**
         * Read by getRangeName only when org_id is neither 0 nor -1.
         */
        String org_name;

        public int getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(int activity_id) {
            this.activity_id = activity_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOrg_id() {

            return org_id;
        }

        public void setOrg_id(int org_id) {
            this.org_id = org_id;
        }

        public int getPoint_type() {
            return point_type;
        }

        public void setPoint_type(int point_type) {
            this.point_type = point_type;
        }

        /**
         * Builds the org part followed by the point-type part in full-width parentheses. An org_id
         * of 0 or -1 means nationwide, otherwise org_name is used; a point_type of 0 or -1, or one
         * with no dictionary entry, means all types. Example: org_id 5, org_name East, point_type
         * 2 with dictionary value A gives East（A）, while org_id -1 with point_type 0 gives
         * 全国（全类型）.
         */
        public String getRangeName(){
            String range = "";
            if (org_id==0||org_id==-1){
                range+="全国";
            }else{
                range+=org_name;
            }

            if (point_type==0||point_type==-1){
                range+="（全类型）";
            }else{
                DictionaryItem item = App.getDictionaryItem("point_type",point_type);
                range+="（"+(item==null?"全类型":item.getValue())+"）";
            }
            return range;
        }
    }
}
