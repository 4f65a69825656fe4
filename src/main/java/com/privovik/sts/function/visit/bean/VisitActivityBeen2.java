package com.privovik.sts.function.visit.bean;

import com.privovik.sts.model.Attachment;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One execution group of the selected activity: the products of one visit_implement_type as
 * VisitBeen rows with the counts entered, and the photos taken for the group.
 */
public class VisitActivityBeen2 implements Serializable {

    private int id;
    private int activity_id;
    private String activity_name;
    private int activity_type;
    private int activity_item_type;
    private int visit_implement_type;
    private int org_id;
    private ArrayList<VisitBeen> mVisitBeen;
    private ArrayList<Attachment> mAttachment;

    public void setId(int id) {
        this.id = id;
    }

    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
    }

    public void setActivity_item_type(int activity_item_type) {
        this.activity_item_type = activity_item_type;
    }

    public void setVisit_implement_type(int visit_implement_type) {
        this.visit_implement_type = visit_implement_type;
    }

    public void setOrg_id(int org_id) {
        this.org_id = org_id;
    }

    public ArrayList<VisitBeen> getmVisitBeen() {
        return mVisitBeen;
    }

    public void setmVisitBeen(ArrayList<VisitBeen> mVisitBeen) {
        this.mVisitBeen = mVisitBeen;
    }

    public ArrayList<Attachment> getmAttachment() {
        return mAttachment;
    }

    public void setmAttachment(ArrayList<Attachment> mAttachment) {
        this.mAttachment = mAttachment;
    }

    /**
     * One product of the group: product, row id, name, the number entered, its execution type and
     * a second count.
     */
    public static class VisitBeen implements Serializable {

        private int product_id;
        private int id;
        private String product_name;
        private int numBer;
        private int visit_implement_type;
        private int count;

        public VisitBeen(int product_id, int id, String product_name, int numBer, int visit_implement_type, int count) {
            this.product_id = product_id;
            this.id = id;
            this.product_name = product_name;
            this.numBer = numBer;
            this.visit_implement_type = visit_implement_type;
            this.count = count;
        }

        public String getProduct_name() {
            return product_name;
        }

        public int getNumBer() {
            return numBer;
        }

        public void setNumBer(int numBer) {
            this.numBer = numBer;
        }

        public int getVisit_implement_type() {
            return visit_implement_type;
        }
    }
}
