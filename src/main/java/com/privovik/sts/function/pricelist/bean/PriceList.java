/*
 * Serializable record for one product price entry, holding ids, several price figures, a quantity
 * and a unit, with a getter and setter for each field. Each constructor fills a different subset
 * of fields, and any field it does not set stays at Java's default of zero or null. Because it is
 * Serializable, a whole entry can travel through an Intent extra. The price list adapter reads
 * only the product name and the sale price.
 */
package com.privovik.sts.function.pricelist.bean;

import java.io.Serializable;

public class PriceList implements Serializable{

    /**
     * factory_price, min_price, org_id, price_type and product_catena are set by no constructor,
     * so they change only through their setters.
     */
    private double factory_price;
    private long id;
    private double min_price;
    private long org_id;
    private int point_type;
    private int price_type;
    private long product_id;
    private int product_catena;
    private String product_name;
    private double sale_price;
    private int unit;
    private double acc_price;
    private long contract_id;
    private double product_price;

    public double getProduct_price() {
        return product_price;
    }

    public void setProduct_price(double product_price) {
        this.product_price = product_price;
    }

    public long getContract_id() {
        return contract_id;
    }

    public void setContract_id(long contract_id) {
        this.contract_id = contract_id;
    }

    public double getAcc_price() {
        return acc_price;
    }

    public void setAcc_price(double acc_price) {
        this.acc_price = acc_price;
    }

    public double getFactory_price() {
        return factory_price;
    }

    public void setFactory_price(double factory_price) {
        this.factory_price = factory_price;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public PriceList() {
    }

    /**
     * Sets only num; every id, price and the name stay at zero or null.
     */
    public PriceList(int num) {
        this.num = num;
    }

    /**
     * Sets the product id, name, sale price and acc price; product_price, contract_id and num stay
     * zero.
     */
    public PriceList(long product_id, String product_name, double sale_price, double acc_price) {
        this.product_id = product_id;
        this.product_name = product_name;
        this.sale_price = sale_price;
        this.acc_price = acc_price;
    }

    /**
     * Here product_price comes before sale_price, while the seven-argument constructor takes it
     * after acc_price, so moving a call from one constructor to the other without reordering its
     * arguments puts the prices in the wrong fields.
     */
    public PriceList(long product_id,String product_name,double product_price,double sale_price,double acc_price,long contract_id) {
        this.product_id = product_id;
        this.product_name = product_name;
        this.product_price = product_price;
        this.sale_price = sale_price;
        this.acc_price = acc_price;
        this.contract_id = contract_id;
    }

    /**
     * Also sets num and unit, but contract_id stays zero.
     */
    public PriceList(long product_id, String product_name, double sale_price,double acc_price,double product_price,int num,int unit) {
        this.product_id = product_id;
        this.product_name = product_name;
        this.sale_price = sale_price;
        this.acc_price = acc_price;
        this.product_price = product_price;
        this.num = num;
        this.unit = unit;
    }

    /**
     * The only constructor that sets id and point_type; acc_price, product_price and unit stay
     * zero.
     */
    public PriceList(long id, int point_type, long product_id, String product_name, double sale_price, int num) {
        this.id = id;
        this.point_type = point_type;
        this.product_id = product_id;
        this.product_name = product_name;
        this.sale_price = sale_price;
        this.num = num;
    }

    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getProduct_catena() {
        return product_catena;
    }

    public void setProduct_catena(int product_catena) {
        this.product_catena = product_catena;
    }

    public double getGuide_price() {
        return guide_price;
    }

    public void setGuide_price(double guide_price) {
        this.guide_price = guide_price;
    }

    /**
     * No constructor sets guide_price; only setGuide_price changes it from zero.
     */
    private double guide_price;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getMin_price() {
        return min_price;
    }

    public void setMin_price(double min_price) {
        this.min_price = min_price;
    }

    public long getOrg_id() {
        return org_id;
    }

    public void setOrg_id(long org_id) {
        this.org_id = org_id;
    }

    public int getPoint_type() {
        return point_type;
    }

    public void setPoint_type(int point_type) {
        this.point_type = point_type;
    }

    public int getPrice_type() {
        return price_type;
    }

    public void setPrice_type(int price_type) {
        this.price_type = price_type;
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

    public double getSale_price() {
        return sale_price;
    }

    public void setSale_price(double sale_price) {
        this.sale_price = sale_price;
    }
}
