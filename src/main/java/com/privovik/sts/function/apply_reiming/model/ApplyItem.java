/*
 * Holds one line item of a request as a serializable bean and renders it as a table row through
 * TableDisplay. Almost all members are plain field accessors; only toStringArray holds logic. That
 * method reads the item's own fields plus two lookups on App: a dictionary entry looked up by
 * category and integer code, and a cost budget looked up by id. It chooses among nine row layouts,
 * first by isCode, then by whether the cost budget value is empty, then by apply_detial. Every
 * layout has seven columns, and blank fields are shown as "无".
 */
package com.privovik.sts.function.apply_reiming.model;

import com.privovik.commonlibrary.utils.StringUtil;
import com.privovik.sts.App;
import com.privovik.sts.db.DictionaryItem;
import com.privovik.sts.input.TableDisplay;
import com.privovik.sts.model.Attachment;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable, so every non-transient field below, including the attachment list, is part of the
 * serialized form. TableDisplay is met by toStringArray, the only method that does more than get
 * or set a field.
 */
public class ApplyItem implements TableDisplay, Serializable {
    /**
     * Plain integer with no reader in this class besides its getter. Its default of 0 is kept
     * until the setter is called.
     */
    private int product_catena;

    public int getProduct_catena() {
        return product_catena;
    }

    public void setProduct_catena(int product_catena) {
        this.product_catena = product_catena;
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

    /**
     * Declared below its own accessors. Java field order has no effect on access, so org_name,
     * org_id and balance work the same wherever they appear.
     */
    private String org_name;
    private long org_id;
    private double balance;

    /**
     * A boolean field named with an "is" prefix gets the accessor pair isWait and setWait. Bean
     * tools therefore see a property named "wait", not "isWait".
     */
    private boolean isWait;

    public boolean isWait() {
        return isWait;
    }

    public void setWait(boolean wait) {
        isWait = wait;
    }

    public double getNew_balance() {
        return new_balance;
    }

    public void setNew_balance(double new_balance) {
        this.new_balance = new_balance;
    }

    /**
     * Not used by toStringArray. Any link to balance is made by callers through the setters, not
     * by this class.
     */
    private double new_balance;

    private double modifyNum;

    public double getModifyNum() {
        return modifyNum;
    }

    public void setModifyNum(double modifyNum) {
        this.modifyNum = modifyNum;
    }

    private int stock_num;

    public int getStock_num() {
        return stock_num;
    }

    public void setStock_num(int stock_num) {
        this.stock_num = stock_num;
    }

    /**
     * Stored as a double while stock_num is an int. Callers that compare the two get widening of
     * the int to double.
     */
    private double wait_count;

    public double getWait_count() {
        return wait_count;
    }

    public void setWait_count(double wait_count) {
        this.wait_count = wait_count;
    }

    private int activity_item_type;

    public int getActivity_item_type() {
        return activity_item_type;
    }

    public void setActivity_item_type(int activity_item_type) {
        this.activity_item_type = activity_item_type;
    }

    private int reimbursement_count;//报销数量

    public int getReimbursement_count() {
        return reimbursement_count;
    }

    public void setReimbursement_count(int reimbursement_count) {
        this.reimbursement_count = reimbursement_count;
    }

    private double reimbursement_amount;//报销金额


    public double getReimbursement_amount() {
        return reimbursement_amount;
    }

    public void setReimbursement_amount(double reimbursement_amount) {
        this.reimbursement_amount = reimbursement_amount;
    }

    private long apply_detial_id;

    public long getApply_detial_id() {
        return apply_detial_id;
    }

    public void setApply_detial_id(long apply_detial_id) {
        this.apply_detial_id = apply_detial_id;
    }

    private int return_count;

    public int getReturn_count() {
        return return_count;
    }

    public void setReturn_count(int return_count) {
        this.return_count = return_count;
    }

    private String sale_memo;

    public String getSale_memo() {
        return sale_memo;
    }

    public void setSale_memo(String sale_memo) {
        this.sale_memo = sale_memo;
    }

    /**
     * Follows the same naming rule as isWait. The accessors isRelationActivity and
     * setRelationActivity expose a property named "relationActivity".
     */
    private boolean isRelationActivity;

    public boolean isRelationActivity() {
        return isRelationActivity;
    }

    public void setRelationActivity(boolean relationActivity) {
        isRelationActivity = relationActivity;
    }

    private String annual_budget;

    public String getAnnual_budget() {
        return annual_budget;
    }

    public void setAnnual_budget(String annual_budget) {
        this.annual_budget = annual_budget;
    }

    private int sale_source;

    public int getSale_source() {
        return sale_source;
    }

    public void setSale_source(int sale_source) {
        this.sale_source = sale_source;
    }

    //过期产品所属公司id
    private long be_org_id;

    public long getBe_org_id() {
        return be_org_id;
    }

    public void setBe_org_id(long be_org_id) {
        this.be_org_id = be_org_id;
    }

    //是否过期产品是否是本公司产品（1:yes二不是
    private int is_be_org;

    public int getIs_be_org() {
        return is_be_org;
    }

    public void setIs_be_org(int is_be_org) {
        this.is_be_org = is_be_org;
    }

    //原始活动表id
    private long activity_item_id;

    public long getActivity_item_id() {
        return activity_item_id;
    }

    public void setActivity_item_id(long activity_item_id) {
        this.activity_item_id = activity_item_id;
    }

    //活动名称
    private String promotion_name;
    //活动产品名称
    private String product_name_activity;

    public String getPromotion_name() {
        return promotion_name;
    }

    public void setPromotion_name(String promotion_name) {
        this.promotion_name = promotion_name;
    }

    public String getProduct_name_activity() {
        return product_name_activity;
    }

    public void setProduct_name_activity(String product_name_activity) {
        this.product_name_activity = product_name_activity;
    }

    private double costs;

    public double getCosts() {
        return costs;
    }

    public void setCosts(double costs) {
        this.costs = costs;
    }

    private long point_id;

    public long getPoint_id() {
        return point_id;
    }

    public void setPoint_id(long point_id) {
        this.point_id = point_id;
    }

    private String point_name;

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    /**
     * Has the accessor pair isActivity and setActivity. It is separate from in_activity, which is
     * an int and has its own getter and setter.
     */
    private boolean isActivity;

    public boolean isActivity() {
        return isActivity;
    }

    public void setActivity(boolean activity) {
        isActivity = activity;
    }

    private int cost_type;

    public int getCost_type() {
        return cost_type;
    }

    public void setCost_type(int cost_type) {
        this.cost_type = cost_type;
    }

    /**
     * Has an int getter and setter only. Nothing in this class reads it, so any meaning it has is
     * set by the code that fills the item.
     */
    private int key;

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    private int item_type;

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    private String product_name;

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    private double value;

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    private String cost;

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    private String in_stock_code;

    public String getIn_stock_code() {
        return in_stock_code;
    }

    public void setIn_stock_code(String in_stock_code) {
        this.in_stock_code = in_stock_code;
    }

    private long warehouse_id;

    public long getWarehouse_id() {
        return warehouse_id;
    }

    public void setWarehouse_id(long warehouse_id) {
        this.warehouse_id = warehouse_id;
    }

    private String warehouse_name;

    public String getWarehouse_name() {
        return warehouse_name;
    }

    public void setWarehouse_name(String warehouse_name) {
        this.warehouse_name = warehouse_name;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    private double price;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Like allMoney and useMoney, it holds money as a String rather than a number. Only allMoney
     * and useMoney are shown by toStringArray.
     */
    private String leftMoney;

    public String getLeftMoney() {
        return leftMoney;
    }

    public void setLeftMoney(String leftMoney) {
        this.leftMoney = leftMoney;
    }

    /**
     * Defaults to false and selects the row layout. When true, the last two columns are allMoney
     * and useMoney. When false, they are the bearer name and a channel or budget label.
     */
    private boolean isCode;

    public boolean isCode() {
        return isCode;
    }

    public void setCode(boolean code) {
        isCode = code;
    }

    /**
     * Shown as the sixth column when isCode is true. A value that StringUtil reports as empty is
     * replaced by "无", so an unset field is never printed as "null" there.
     */
    private String allMoney;

    public String getAllMoney() {
        return allMoney;
    }

    public void setAllMoney(String allMoney) {
        this.allMoney = allMoney;
    }

    /**
     * Shown as the seventh column when isCode is true, with the same "无" substitution as allMoney.
     */
    private String useMoney;

    public String getUseMoney() {
        return useMoney;
    }

    public void setUseMoney(String useMoney) {
        this.useMoney = useMoney;
    }

    /**
     * Used as the integer code for two dictionary lookups in toStringArray. It is the key in the
     * "channel" category when the cost budget value is empty, and in the "point_type" category
     * otherwise.
     */
    private int channel;

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    //费用科目ID
    private long cost_budget_id;

    public long getCost_budget_id() {
        return cost_budget_id;
    }

    public void setCost_budget_id(long cost_budget_id) {
        this.cost_budget_id = cost_budget_id;
    }

    private int in_activity;

    public int getIn_activity() {
        return in_activity;
    }

    /**
     * The parameter is named is_from_activity, but the value goes into in_activity. Callers should
     * treat getIn_activity as returning exactly what was passed here.
     */
    public void setIn_activity(int is_from_activity) {
        this.in_activity = is_from_activity;
    }

    /**
     * The bear_* ids are kept for callers. Only bear_org_name and bear_point_name are read,
     * directly rather than through getters, when a row is built.
     */
    private long bear_org_id;

    public long getBear_org_id() {
        return bear_org_id;
    }

    public void setBear_org_id(long bear_org_id) {
        this.bear_org_id = bear_org_id;
    }

    private long bear_point_id;

    public long getBear_point_id() {
        return bear_point_id;
    }

    public void setBear_point_id(long bear_point_id) {
        this.bear_point_id = bear_point_id;
    }

    private String bear_org_name;

    /**
     * Used as the sixth column only when bear_org_name is empty. If both names are empty the
     * column shows "无". For example, an empty org name with the point name "P" gives "P".
     */
    private String bear_point_name;

    public String getBear_org_name() {
        return bear_org_name;
    }

    public void setBear_org_name(String bear_org_name) {
        this.bear_org_name = bear_org_name;
    }

    public String getBear_point_name() {
        return bear_point_name;
    }

    public String getApply_purpose_name() {
        return apply_purpose_name;
    }

    public void setApply_purpose_name(String apply_purpose_name) {
        this.apply_purpose_name = apply_purpose_name;
    }

    public void setBear_point_name(String bear_point_name) {
        this.bear_point_name = bear_point_name;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public ArrayList<Attachment> getApplyItemAttachments() {
        return applyItemAttachments;
    }

    public void setApplyItemAttachments(ArrayList<Attachment> applyItemAttachments) {
        this.applyItemAttachments = applyItemAttachments;
    }

    /**
     * Rendered in the fourth column as "有" when the list is non-null and holds at least one
     * element. A null list and an empty list both render "无".
     */
    private ArrayList<Attachment> applyItemAttachments;

    /**
     * Has package access (no modifier), as do promotion_id, product_id, item_name, memo and unit.
     * Classes in this package can read or write them without going through the accessors.
     */
    long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    private long apply_id;

    public long getApply_id() {
        return apply_id;
    }

    public void setApply_id(long apply_id) {
        this.apply_id = apply_id;
    }

    /**
     * Picks the first two columns of every layout. A value of 1 shows this value itself and
     * apply_amount, so with apply_amount 250.0 the row starts "1", "250.0". Any other value, 2
     * included, shows item_name and apply_count.
     */
    private int apply_detial;

    public int getApply_detial() {
        return apply_detial;
    }

    public void setApply_detial(int apply_detial) {
        this.apply_detial = apply_detial;
    }

    private int apply_top_type;

    public int getApply_top_type() {
        return apply_top_type;
    }

    public void setApply_top_type(int apply_top_type) {
        this.apply_top_type = apply_top_type;
    }

    /**
     * Used as the code in the "apply_purpose" dictionary lookup that fills the third column. A
     * code with no entry is shown as "无".
     */
    private int apply_purpose;

    public int getApply_purpose() {
        return apply_purpose;
    }

    public void setApply_purpose(int apply_purpose) {
        this.apply_purpose = apply_purpose;
    }

    private String apply_purpose_name;

    long promotion_id;

    public long getPromotion_id() {
        return promotion_id;
    }

    public void setPromotion_id(long promotion_id) {
        this.promotion_id = promotion_id;
    }

    long product_id;

    public long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(long product_id) {
        this.product_id = product_id;
    }

    /**
     * First column whenever apply_detial is not 1. It is joined with "" before display, so a null
     * name becomes the text "null" instead of a substitute.
     */
    String item_name;

    String memo;

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Shown through double-to-string conversion, so a count of 3 appears as "3.0". The same
     * applies to apply_amount when apply_detial is 1.
     */
    private double apply_count;

    public double getApply_count() {
        return apply_count;
    }

    public void setApply_count(double apply_count) {
        this.apply_count = apply_count;
    }

    private double apply_amount;

    public double getApply_amount() {
        return apply_amount;
    }

    public void setApply_amount(double apply_amount) {
        this.apply_amount = apply_amount;
    }

    /**
     * Has an int getter and setter and is not used in building the row.
     */
    int unit;
    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    // Table row columns; the last columns depend on isCode and on whether a cost budget is set
    @Override
    public String[] toStringArray() {
        // Looked up once before any branch, because all nine layouts use it for the third column.
        // Each layout checks it for null and shows "无" in that case, rather than failing.
        DictionaryItem dictionaryItem = App.getDictionaryItem("apply_purpose", getApply_purpose());
        // The code layout ignores the cost budget, bear names and channel. It fills columns six
        // and seven from allMoney and useMoney, and makes no call to App.getCostBudget.
        if (isCode) {
            // The apply_detial == 2 layout and the fallback layout build the same columns; only
            // the attachment test is written the other way round. The result is the same for any
            // value other than 1.
            return getApply_detial() == 1 ?
                    new String[]{
                            getApply_detial() + "",
                            getApply_amount() + "",
                            dictionaryItem == null ? "无" : dictionaryItem.getValue() + "",
                            (getApplyItemAttachments() == null || getApplyItemAttachments().isEmpty() ? "无" : "有") ,
                            StringUtil.isEmpty(getMemo()) ? "无" : getMemo(),
                            StringUtil.isEmpty(getAllMoney()) ? "无" : getAllMoney() + "",
                            StringUtil.isEmpty(getUseMoney()) ? "无" : getUseMoney() + ""
                    }
                    : getApply_detial() == 2 ?
                    new String[]{
                            getItem_name() + "",
                            getApply_count() + "",
                            dictionaryItem == null ? "无" : dictionaryItem.getValue() + "",
                            (getApplyItemAttachments() != null && !getApplyItemAttachments().isEmpty() ? "有" : "无") ,
                            StringUtil.isEmpty(getMemo()) ? "无" : getMemo(),
                            StringUtil.isEmpty(getAllMoney()) ? "无" : getAllMoney() + "",
                            StringUtil.isEmpty(getUseMoney()) ? "无" : getUseMoney() + ""
                    }
                    : new String[]{
                    getItem_name() + "",
                    getApply_count() + "",
                    dictionaryItem == null ? "无" : dictionaryItem.getValue() + "",
                    (getApplyItemAttachments() == null || getApplyItemAttachments().isEmpty() ? "无" : "有") ,
                    StringUtil.isEmpty(getMemo()) ? "无" : getMemo(),
                    StringUtil.isEmpty(getAllMoney()) ? "无" : getAllMoney() + "",
                    StringUtil.isEmpty(getUseMoney()) ? "无" : getUseMoney() + ""
            };
        } else {
            // Fetches the cost budget for cost_budget_id and compares its value with "" by equals.
            // A match sends the row to the channel label; any other value falls through to the
            // budget layouts below.
            if(App.getCostBudget(getCost_budget_id()).getValue().equals("")){
                // The seventh column is the value of the "channel" dictionary entry for the
                // channel code. The sixth column shows bear_org_name, else bear_point_name, else
                // "无".
                return getApply_detial() == 1 ?
                        new String[]{
                                getApply_detial() + "",
                                getApply_amount() + "",
                                dictionaryItem == null ? "无" : dictionaryItem.getValue() + "",
                                (getApplyItemAttachments() == null || getApplyItemAttachments().isEmpty() ? "无" : "有"),
                                StringUtil.isEmpty(getMemo()) ? "无" : getMemo(),
                                StringUtil.isEmpty(bear_org_name) ? (StringUtil.isEmpty(bear_point_name) ? "无" : bear_point_name) : (StringUtil.isEmpty(bear_org_name) ? "无" : bear_org_name),
                                App.getDictionaryItem("channel",getChannel()).getValue()

                        }
                        : getApply_detial() == 2 ?
                        new String[]{
                                getItem_name() + "",
                                getApply_count() + "",
                                dictionaryItem == null ? "无" : dictionaryItem.getValue() + "",
                                (getApplyItemAttachments() != null && !getApplyItemAttachments().isEmpty() ? "有" : "无"),
                                StringUtil.isEmpty(getMemo()) ? "无" : getMemo(),
                                StringUtil.isEmpty(bear_org_name) ? (StringUtil.isEmpty(bear_point_name) ? "无" : bear_point_name) : (StringUtil.isEmpty(bear_org_name) ? "无" : bear_org_name),
                                App.getDictionaryItem("channel",getChannel()).getValue()
                        }
                        : new String[]{
                        getItem_name() + "",
                        getApply_count() + "",
                        dictionaryItem == null ? "无" : dictionaryItem.getValue() + "",
                        (getApplyItemAttachments() == null || getApplyItemAttachments().isEmpty() ? "无" : "有") ,
                        StringUtil.isEmpty(getMemo()) ? "无" : getMemo(),
                        StringUtil.isEmpty(bear_org_name)?(StringUtil.isEmpty(bear_point_name)?"无":bear_point_name):(StringUtil.isEmpty(bear_org_name)?"无":bear_org_name) ,
                        App.getDictionaryItem("channel",getChannel()).getValue()
                        };
            }
            // Reached only when the budget value is non-empty. The seventh column is the
            // "point_type" entry's value for the channel code with the budget value appended, so
            // entry value A and budget value B give "AB". Both lookups run again for each layout
            // built here, in addition to the lookup made at the earlier check.
            return getApply_detial() == 1 ?
                    new String[]{
                            getApply_detial() + "",
                            getApply_amount() + "",
                            dictionaryItem == null ? "无" : dictionaryItem.getValue() + "",
                            (getApplyItemAttachments() == null || getApplyItemAttachments().isEmpty() ? "无" : "有") ,
                            StringUtil.isEmpty(getMemo()) ? "无" : getMemo(),
                            StringUtil.isEmpty(bear_org_name)?(StringUtil.isEmpty(bear_point_name)?"无":bear_point_name):(StringUtil.isEmpty(bear_org_name)?"无":bear_org_name) ,
                            App.getDictionaryItem("point_type",getChannel()).getValue() + App.getCostBudget(getCost_budget_id()).getValue()
                           }
                    : getApply_detial() == 2 ?
                    new String[]{
                            getItem_name() + "",
                            getApply_count() + "",
                            dictionaryItem == null ? "无" : dictionaryItem.getValue() + "",
                            (getApplyItemAttachments() != null && !getApplyItemAttachments().isEmpty() ? "有" : "无"),
                            StringUtil.isEmpty(getMemo()) ? "无" : getMemo(),
                            StringUtil.isEmpty(bear_org_name)?(StringUtil.isEmpty(bear_point_name)?"无":bear_point_name):(StringUtil.isEmpty(bear_org_name)?"无":bear_org_name) ,
                            App.getDictionaryItem("point_type",getChannel()).getValue() + App.getCostBudget(getCost_budget_id()).getValue()

                    }
                    : new String[]{
                    getItem_name() + "",
                    getApply_count() + "",
                    dictionaryItem == null ? "无" : dictionaryItem.getValue() + "",
                    (getApplyItemAttachments() == null || getApplyItemAttachments().isEmpty() ? "无" : "有") ,
                    StringUtil.isEmpty(getMemo()) ? "无" : getMemo(),
                    StringUtil.isEmpty(bear_org_name)?(StringUtil.isEmpty(bear_point_name)?"无":bear_point_name):(StringUtil.isEmpty(bear_org_name)?"无":bear_org_name) ,
                    App.getDictionaryItem("point_type",getChannel()).getValue() + App.getCostBudget(getCost_budget_id()).getValue()
                    };
        }
    }
}
