/*
 * Carries one activity entry chosen for a visit and supplies a comparator for ordering such
 * entries. The entry holds activity, organization, point and product ids and names, start and end
 * times as text, and several integer type codes. The nested comparator sorts by activity_id from
 * highest to lowest and breaks ties on visit_implement_type. It works on raw Objects and casts
 * both arguments, so it may only be given collections of this class.
 */
package com.privovik.sts.function.visit.bean;

import java.io.Serializable;
import java.util.Comparator;

public  class VisitSelectActivityBeen implements Serializable{

    /**
     * Plain int fields default to 0 and string fields to null; the comparator reads only
     * activity_id and visit_implement_type.
     */
    private int activity_id;
    private int activity_item_type;
    private String activity_name;
    private int activity_type;
    private int enable;
    private String end_time;
    private int id;

    private String org_name;
    private String point_name;
    private int market_activity_type;
    private int org_id;
    private int product_id;
    private String product_name;
    private String start_time;
    private int visit_implement_type;

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public int getVisit_implement_type() {
        return visit_implement_type;
    }

    public void setVisit_implement_type(int visit_implement_type) {
        this.visit_implement_type = visit_implement_type;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public int getMarket_activity_type() {
        return market_activity_type;
    }

    public void setMarket_activity_type(int market_activity_type) {
        this.market_activity_type = market_activity_type;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public int getActivity_item_type() {
        return activity_item_type;
    }

    public void setActivity_item_type(int activity_item_type) {
        this.activity_item_type = activity_item_type;
    }

    public int getOrg_id() {
        return org_id;
    }

    public void setOrg_id(int org_id) {
        this.org_id = org_id;
    }

    public int getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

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


    /**
     * Raw Comparator: both arguments are cast to VisitSelectActivityBeen, so any other element
     * type throws ClassCastException during the sort. Sorting entries whose activity ids are 2, 5
     * and 3 yields the order 5, 3, 2.
     */
    public static class VisitSelectActivityBeenComparator implements Comparator {
        @Override
        public int compare(Object lhs, Object rhs) {
            // Starts at -1, the answer kept when lhs has the larger activity_id, which places lhs
            // first; comparing ids 5 and 3 returns -1 without entering the block below.
            int result = -1;
            VisitSelectActivityBeen student1 = (VisitSelectActivityBeen) lhs;
            VisitSelectActivityBeen student2 = (VisitSelectActivityBeen) rhs;
            // The outer test lets both the equal and the smaller case in; only the greater case
            // skips the block and keeps -1.
            if (student1.getActivity_id() <= student2.getActivity_id()) {
                if (student1.getActivity_id() == student2.getActivity_id()) {// same activity: order by visit implement type
                    // Ties on activity_id fall back to visit_implement_type, also descending: of
                    // types 2 and 1, the one with 2 comes first. Equal types yield 0.
                    result = student1.getVisit_implement_type() == student2.getVisit_implement_type() ? 0
                            : student1.getVisit_implement_type() < student2.getVisit_implement_type() ? 1 : -1;
                } else {
                    // Reached only when lhs has the smaller activity_id, so lhs sorts after rhs:
                    // comparing ids 3 and 5 returns 1.
                    result = 1;
                }
            }
            return result;
        }

    }

}
