/*
 * Carries one product rule of an agreement: the product, its four prices, the rebate terms, and
 * two optional rebate goods, each given by id, name and quantity. Agreement.Item.toArrayItems
 * reads it to build the JSON for one product. There, each rebate good is written only when its id
 * is above zero.
 */
package com.privovik.sts.function.contract.bean;

import java.io.Serializable;

/**
 * 描述： 购酒规则的商品实体
 */

public class AgreementRulesProduct implements Serializable {
    private long product_id;//产品id
    /**
     * The image, the names, unit and contract_id are held here, but toArrayItems does not write
     * them.
     */
    private String product_img;
    private String product_name;//产品名字
    private double terminal_price;//中端协议价
    private double retail_price;//零售价
    private double out_field_price;// 价格	(出场价)
    private double contract_price;// 合同价
    private int rebate_type;//返利类型
    /**
     * Read together with rebate_type. Nothing in this class links the two fields, so any pairing
     * can be set.
     */
    private double rebate_proportion;//返利比例或返利金额
    private int rebate_num;//返利基数
    private long contract_id;//契约的id
    /**
     * A double, so fractional quantities are kept as they are. toArrayItems writes it only when
     * rebate_promotion_id is above zero.
     */
    private double rebate_promotion_num;//返利促销酒数量
    private String rebate_promotion_name;//返利促销酒的名字
    private long rebate_promotion_id;//返利促销酒的产品id
    /**
     * Sent only together with rebate_product_id under the same above-zero rule, so a quantity set
     * while that id is 0 is not sent.
     */
    private double rebate_product_num;//返利数字产品的数量
    private long rebate_product_id;//返利数字产品的产品id
    private String rebate_product_name;//返利数字产品的名字
    private int unit;//单位

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public long getContract_id() {
        return contract_id;
    }

    public void setContract_id(long contract_id) {
        this.contract_id = contract_id;
    }

    public String getProduct_img() {
        return product_img;
    }

    public void setProduct_img(String product_img) {
        this.product_img = product_img;
    }

    public long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(long product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public double getTerminal_price() {
        return terminal_price;
    }

    public void setTerminal_price(double terminal_price) {
        this.terminal_price = terminal_price;
    }

    public double getRetail_price() {
        return retail_price;
    }

    public void setRetail_price(double retail_price) {
        this.retail_price = retail_price;
    }

    public double getOut_field_price() {
        return out_field_price;
    }

    public void setOut_field_price(double out_field_price) {
        this.out_field_price = out_field_price;
    }

    public double getContract_price() {
        return contract_price;
    }

    public void setContract_price(double contract_price) {
        this.contract_price = contract_price;
    }

    public int getRebate_type() {
        return rebate_type;
    }

    public void setRebate_type(int rebate_type) {
        this.rebate_type = rebate_type;
    }

    public double getRebate_proportion() {
        return rebate_proportion;
    }

    public void setRebate_proportion(double rebate_proportion) {
        this.rebate_proportion = rebate_proportion;
    }

    public int getRebate_num() {
        return rebate_num;
    }

    public void setRebate_num(int rebate_num) {
        this.rebate_num = rebate_num;
    }

    public long getRebate_product_id() {
        return rebate_product_id;
    }

    public void setRebate_product_id(long rebate_product_id) {
        this.rebate_product_id = rebate_product_id;
    }

    public String getRebate_product_name() {
        return rebate_product_name;
    }

    public void setRebate_product_name(String rebate_product_name) {
        this.rebate_product_name = rebate_product_name;
    }

    public double getRebate_product_num() {
        return rebate_product_num;
    }

    public void setRebate_product_num(double rebate_product_num) {
        this.rebate_product_num = rebate_product_num;
    }

    public long getRebate_promotion_id() {
        return rebate_promotion_id;
    }

    public void setRebate_promotion_id(long rebate_promotion_id) {
        this.rebate_promotion_id = rebate_promotion_id;
    }

    public String getRebate_promotion_name() {
        return rebate_promotion_name;
    }

    public void setRebate_promotion_name(String rebate_promotion_name) {
        this.rebate_promotion_name = rebate_promotion_name;
    }

    public double getRebate_promotion_num() {
        return rebate_promotion_num;
    }

    public void setRebate_promotion_num(double rebate_promotion_num) {
        this.rebate_promotion_num = rebate_promotion_num;
    }
}
