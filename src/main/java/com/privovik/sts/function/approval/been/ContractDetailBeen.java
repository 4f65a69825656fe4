/*
 * Holds the details of one contract as plain properties: parties and places, money amounts, dates
 * kept as strings, workflow codes, item rows and attachments. The item rows are
 * SeriesAlcoholContractInfoData, the type that SeriesAlcoholContractAdapter renders. No setter
 * validates or converts its argument. Unlike the other beans in this package, the class does not
 * implement Serializable.
 */
package com.privovik.sts.function.approval.been;

import com.privovik.sts.model.Attachment;

import java.util.ArrayList;

public class ContractDetailBeen {
    /**
     * distributor and area_id are long, while id, org_id, point_id and user_id are int, so values
     * beyond the int range fit only in the first two.
     */
    private long distributor;//经销商
    /**
     * Held as text; nothing here parses it.
     */
    private String rebate;
    private int bar_code_count;//一码可激活条码数量
    private double first_year_sale_target;//目标（箱）
    /**
     * These assessment dates, like create_time, start_time and end_time, are strings in whatever
     * form the setter received; nothing here parses or orders them.
     */
    private String first_year_assessment_start_time;
    private String first_year_assessment_end_time;

    /**
     * Reward, package and money amounts are doubles that read 0.0 when never set, so a zero amount
     * cannot be told apart from an absent one.
     */
    private double observe_price_appoint_reward;
    private double complete_duties_reward;
    private double free_package_strong_fragrance;
    private double free_package_light_fragrance;
    private long area_id;
    /**
     * first_money, coo_money and bond_money are separate values. No total is computed from them
     * here, and final_amount is stored, not derived.
     */
    private double first_money;
    private double coo_money;
    /**
     * A raw int code; any value is accepted.
     */
    private int coo_type;
    private String area_item;
    private String point_address;
    /**
     * Both lists are stored and returned by reference, so a caller that edits a list from a getter
     * edits this object's list. Either list is null until set.
     */
    private ArrayList<SeriesAlcoholContractInfoData> oaContractItems;
    private ArrayList<Attachment> attachments;
    private double bond_money;
    private String contract_code;
    /**
     * A double, although the other type and state codes in this class are int.
     */
    private double contract_type;
    private String create_time;
    private String end_time;
    private double final_amount;
    private double first_product_money;
    private double first_service_money;
    private int id;
    private String memo;
    /**
     * org_id and org_name, like point_id with point_name and user_id with user_name, are set
     * independently, so nothing here keeps an id and its name in agreement.
     */
    private int org_id;
    private String org_name;
    private int point_id;
    private String point_name;
    /**
     * Stored as given; this class defines no values for it.
     */
    private int point_type;
    private String start_time;
    private int user_id;
    private String user_name;
    /**
     * wf_state and wf_submit are plain ints with no constants defined here; they read 0 when never
     * set.
     */
    private int wf_state;
    private int wf_submit;
    private double first_produce_count;

    public long getDistributor() {
        return distributor;
    }

    public void setDistributor(long distributor) {
        this.distributor = distributor;
    }

    public String getRebate() {
        return rebate;
    }

    public void setRebate(String rebate) {
        this.rebate = rebate;
    }

    public int getBar_code_count() {
        return bar_code_count;
    }

    public void setBar_code_count(int bar_code_count) {
        this.bar_code_count = bar_code_count;
    }

    public double getFirst_year_sale_target() {
        return first_year_sale_target;
    }

    public void setFirst_year_sale_target(double first_year_sale_target) {
        this.first_year_sale_target = first_year_sale_target;
    }

    public String getFirst_year_assessment_start_time() {
        return first_year_assessment_start_time;
    }

    public void setFirst_year_assessment_start_time(String first_year_assessment_start_time) {
        this.first_year_assessment_start_time = first_year_assessment_start_time;
    }

    public String getFirst_year_assessment_end_time() {
        return first_year_assessment_end_time;
    }

    public void setFirst_year_assessment_end_time(String first_year_assessment_end_time) {
        this.first_year_assessment_end_time = first_year_assessment_end_time;
    }

    /**
     * A double, so fractional counts are kept. Its field is declared at the end of the list, away
     * from these accessors.
     */
    public double getFirst_produce_count() {
        return first_produce_count;
    }

    public void setFirst_produce_count(double first_produce_count) {
        this.first_produce_count = first_produce_count;
    }

    public double getObserve_price_appoint_reward() {
        return observe_price_appoint_reward;
    }

    public void setObserve_price_appoint_reward(double observe_price_appoint_reward) {
        this.observe_price_appoint_reward = observe_price_appoint_reward;
    }

    public double getComplete_duties_reward() {
        return complete_duties_reward;
    }

    public void setComplete_duties_reward(double complete_duties_reward) {
        this.complete_duties_reward = complete_duties_reward;
    }

    public double getFree_package_strong_fragrance() {
        return free_package_strong_fragrance;
    }

    public void setFree_package_strong_fragrance(double free_package_strong_fragrance) {
        this.free_package_strong_fragrance = free_package_strong_fragrance;
    }

    public double getFree_package_light_fragrance() {
        return free_package_light_fragrance;
    }

    public void setFree_package_light_fragrance(double free_package_light_fragrance) {
        this.free_package_light_fragrance = free_package_light_fragrance;
    }

    public long getArea_id() {
        return area_id;
    }

    public void setArea_id(long area_id) {
        this.area_id = area_id;
    }

    public double getFirst_money() {
        return first_money;
    }

    public void setFirst_money(double first_money) {
        this.first_money = first_money;
    }

    public double getCoo_money() {
        return coo_money;
    }

    public void setCoo_money(double coo_money) {
        this.coo_money = coo_money;
    }

    public int getCoo_type() {
        return coo_type;
    }

    public void setCoo_type(int coo_type) {
        this.coo_type = coo_type;
    }

    public String getArea_item() {
        return area_item;
    }

    public void setArea_item(String area_item) {
        this.area_item = area_item;
    }

    public String getPoint_address() {
        return point_address;
    }

    public void setPoint_address(String point_address) {
        this.point_address = point_address;
    }

    public ArrayList<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(ArrayList<Attachment> attachments) {
        this.attachments = attachments;
    }

    public double getBond_money() {
        return bond_money;
    }

    public void setBond_money(double bond_money) {
        this.bond_money = bond_money;
    }

    public String getContract_code() {
        return contract_code;
    }

    public void setContract_code(String contract_code) {
        this.contract_code = contract_code;
    }

    public double getContract_type() {
        return contract_type;
    }

    public void setContract_type(double contract_type) {
        this.contract_type = contract_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public double getFinal_amount() {
        return final_amount;
    }

    public void setFinal_amount(double final_amount) {
        this.final_amount = final_amount;
    }

    public double getFirst_product_money() {
        return first_product_money;
    }

    public void setFirst_product_money(double first_product_money) {
        this.first_product_money = first_product_money;
    }

    public double getFirst_service_money() {
        return first_service_money;
    }

    public void setFirst_service_money(double first_service_money) {
        this.first_service_money = first_service_money;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getOrg_id() {
        return org_id;
    }

    public void setOrg_id(int org_id) {
        this.org_id = org_id;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public int getPoint_id() {
        return point_id;
    }

    public void setPoint_id(int point_id) {
        this.point_id = point_id;
    }

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    public int getPoint_type() {
        return point_type;
    }

    public void setPoint_type(int point_type) {
        this.point_type = point_type;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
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

    public ArrayList<SeriesAlcoholContractInfoData> getOaContractItems() {
        return oaContractItems;
    }

    /**
     * Replaces the stored reference; a list returned earlier by the getter is not changed.
     */
    public void setOaContractItems(ArrayList<SeriesAlcoholContractInfoData> oaContractItems) {
        this.oaContractItems = oaContractItems;
    }
}
