/*
 * Describes one contract item: names, fragrance type, degree, base wine, prices and distribution
 * targets for up to three years. SeriesAlcoholContractAdapter reads the names, fragrance, degree,
 * wine, package, wine and settlement prices and the three targets. Whether several of these are
 * above zero decides which lines the adapter shows. It is Serializable and holds only primitives
 * and strings.
 */
package com.privovik.sts.function.approval.been;

import java.io.Serializable;

public class SeriesAlcoholContractInfoData implements Serializable {
    /**
     * id, price, product_price, sale_price, service_price, contract_id and edit_price are not read
     * by the adapter; here they are only got and set.
     */
    private int id;
    private double price;
    private double product_price;
    private double sale_price;
    private double service_price;
    /**
     * A product_id above 0 makes the adapter show product_name; 0, the unset value, keeps it
     * hidden.
     */
    private long product_id;
    private int contract_id;
    private double edit_price;

    private String  product_name;//产品正式名称
    private String temporary_product_name;//产品暂定名称

    /**
     * When never set this is 0, which the adapter shows with the non-1 label.
     */
    private int fragrance_type;//香型1酱香，其他浓香
    /**
     * Shown without a trailing .0, so 53.0 reads as 53°.
     */
    private double degree;//度数
    private String use_wine;//使用酒体
    /**
     * The adapter adds the package price line only when this is above 0.
     */
    private double package_price;//包装价格
    private double wine_price;//酒水价格（元/500ml）
    /**
     * The first target is always shown; the second and third rows appear only for values above 0.
     * All three are printed rounded to whole boxes with thousands separators, so 1500.0 shows as
     * 1,500.
     */
    private double first_year_target;//第一年铺货目标（箱）
    private double second_year_target;//第二年铺货目标（箱）
    private double third_year_target;//第三年铺货目标（箱）
    /**
     * Shown only when above 0, and printed as Java's plain double text.
     */
    private double settlement_price;//结算价格

    public double getEdit_price() {
        return edit_price;
    }

    public void setEdit_price(double edit_price) {
        this.edit_price = edit_price;
    }

    public int getContract_id() {
        return contract_id;
    }

    public void setContract_id(int contract_id) {
        this.contract_id = contract_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getProduct_price() {
        return product_price;
    }

    public void setProduct_price(double product_price) {
        this.product_price = product_price;
    }

    public double getSale_price() {
        return sale_price;
    }

    public void setSale_price(double sale_price) {
        this.sale_price = sale_price;
    }

    public double getService_price() {
        return service_price;
    }

    public void setService_price(double service_price) {
        this.service_price = service_price;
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

    public String getTemporary_product_name() {
        return temporary_product_name;
    }

    public void setTemporary_product_name(String temporary_product_name) {
        this.temporary_product_name = temporary_product_name;
    }

    public int getFragrance_type() {
        return fragrance_type;
    }

    public void setFragrance_type(int fragrance_type) {
        this.fragrance_type = fragrance_type;
    }

    public double getDegree() {
        return degree;
    }

    public void setDegree(double degree) {
        this.degree = degree;
    }

    public String getUse_wine() {
        return use_wine;
    }

    public void setUse_wine(String use_wine) {
        this.use_wine = use_wine;
    }

    public double getWine_price() {
        return wine_price;
    }

    public void setWine_price(double wine_price) {
        this.wine_price = wine_price;
    }

    public double getPackage_price() {
        return package_price;
    }

    public void setPackage_price(double package_price) {
        this.package_price = package_price;
    }

    public double getSettlement_price() {
        return settlement_price;
    }

    public void setSettlement_price(double settlement_price) {
        this.settlement_price = settlement_price;
    }

    public double getFirst_year_target() {
        return first_year_target;
    }

    public void setFirst_year_target(double first_year_target) {
        this.first_year_target = first_year_target;
    }

    public double getSecond_year_target() {
        return second_year_target;
    }

    public void setSecond_year_target(double second_year_target) {
        this.second_year_target = second_year_target;
    }

    public double getThird_year_target() {
        return third_year_target;
    }

    public void setThird_year_target(double third_year_target) {
        this.third_year_target = third_year_target;
    }
}
