package com.privovik.sts.function.visit.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One marketing activity running at the visited outlet, built on screen from the rows of
 * VisitSelectActivityBeen that share its activity id, with those rows as VisitClass items.
 */
public class VisitActivityBeen implements Serializable {

    private int id;
    private int activity_id;
    private String activity_name;
    private int activity_type;
    private int activity_item_type;
    private int visit_implement_type;
    private int org_id;
    private String org_name;
    private String point_name;
    private String start_time;
    private String end_time;
    private ArrayList<VisitClass> mVisitSelectActivityBeen;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public int getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
    }

    public int getActivity_item_type() {
        return activity_item_type;
    }

    public void setActivity_item_type(int activity_item_type) {
        this.activity_item_type = activity_item_type;
    }

    public void setVisit_implement_type(int visit_implement_type) {
        this.visit_implement_type = visit_implement_type;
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

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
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

    public ArrayList<VisitClass> getmVisitSelectActivityBeen() {
        return mVisitSelectActivityBeen;
    }

    public void setmVisitSelectActivityBeen(ArrayList<VisitClass> mVisitSelectActivityBeen) {
        this.mVisitSelectActivityBeen = mVisitSelectActivityBeen;
    }

    /**
     * One product line of the activity: product, row id, product name, the counted number and the
     * execution type (visit_implement_type) it belongs to.
     */
    public static class VisitClass implements Serializable {

        private int product_id;
        private int id;
        private String product_name;
        private int numBer;
        private int visit_implement_type;

        public VisitClass(int product_id, int id, String product_name, int numBer, int visit_implement_type) {
            this.product_id = product_id;
            this.id = id;
            this.product_name = product_name;
            this.numBer = numBer;
            this.visit_implement_type = visit_implement_type;
        }

        public int getProduct_id() {
            return product_id;
        }

        public int getId() {
            return id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public int getVisit_implement_type() {
            return visit_implement_type;
        }
    }
}
