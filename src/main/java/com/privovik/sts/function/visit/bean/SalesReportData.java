/*
 * Pairs the visit's own-product sales entries, which reuse DisplayProduct, with Competitor
 * entries. It only stores the two lists by reference, has no serialization of its own, and both
 * lists are null until set.
 */
package com.privovik.sts.function.visit.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**销售上报实体类*/

public class SalesReportData implements Serializable {
    private ArrayList<DisplayProduct> salesProduct;
    private ArrayList<Competitor> competitorProduct;

    public ArrayList<DisplayProduct> getSalesProduct() {
        return salesProduct;
    }

    public void setSalesProduct(ArrayList<DisplayProduct> salesProduct) {
        this.salesProduct = salesProduct;
    }

    public ArrayList<Competitor> getCompetitorProduct() {
        return competitorProduct;
    }

    public void setCompetitorProduct(ArrayList<Competitor> competitorProduct) {
        this.competitorProduct = competitorProduct;
    }
}
