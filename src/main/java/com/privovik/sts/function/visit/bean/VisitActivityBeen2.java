package com.privovik.sts.function.visit.bean;

import com.privovik.sts.model.Attachment;

import java.util.ArrayList;

/**
 * One execution group of the selected activity: the products of one visit_implement_type as
 * VisitBeen rows with the counts entered, and the photos taken for the group.
 */
public class VisitActivityBeen2 extends VisitActivityBeen {

    private ArrayList<VisitBeen> mVisitBeen;
    private ArrayList<Attachment> mAttachment;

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
    public static class VisitBeen extends VisitClass {

        private int count;

        public VisitBeen(int product_id, int id, String product_name, int numBer, int visit_implement_type, int count) {
            super(product_id, id, product_name, numBer, visit_implement_type);
            this.count = count;
        }
    }
}
