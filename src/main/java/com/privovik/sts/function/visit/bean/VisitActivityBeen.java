package com.privovik.sts.function.visit.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One marketing activity running at the visited outlet, built on screen from the rows of
 * VisitSelectActivityBeen that share its activity id, with those rows as VisitClass items.
 */
public class VisitActivityBeen extends VisitSelectActivityBeen {

    private ArrayList<VisitClass> mVisitSelectActivityBeen;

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
