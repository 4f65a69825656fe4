/*
 * Holds one policy item recorded on a visit, with the same layout as the other CProducts classes:
 * ids, type codes, label, memo and a list of count entries. Seven fields are set by the
 * constructor, while the Object fields and the list stay null until their setters run. Getters
 * return the stored values and references as they are. The list elements belong to
 * VisitSelectManagerBeen's nested class, not to the PointVisitProductPromotionNewsbeen declared
 * inside this class.
 */
package com.privovik.sts.function.visit.bean;

import java.util.List;

public class CProductsPolicyBeen {

    private int activity_id;
    /**
     * The Object-typed fields (is_extends, attachments, activity_name, org_id, activity_type) can
     * hold any value and are not set by the constructor; read them with a type check or cast.
     */
    private Object is_extends;
    private Object attachments;
    private Object activity_name;
    private String memo;
    private Object org_id;
    private int visit_implement_type;
    private int visit_id;
    private String implement_label;
    /**
     * id and activity_id are separate ints, passed to the constructor in third and first place.
     */
    private int id;
    private Object activity_type;
    private int activity_item_type;
    /**
     * Null until its setter runs; it then holds the caller's list instance, so later changes to
     * that list show here.
     */
    private List<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen> pointVisitProductPromotionNews;

    /**
     * Positional mapping differs from declaration order: (6, 4, 15, "K", "x", 50, 3) sets
     * activity_id 6, activity_item_type 4, id 15, implement_label "K", memo "x", visit_id 50,
     * visit_implement_type 3; swapping adjacent ints still compiles.
     */
    public CProductsPolicyBeen(int activity_id, int activity_item_type, int id, String implement_label, String memo, int visit_id, int visit_implement_type) {
        this.activity_id = activity_id;
        this.activity_item_type = activity_item_type;
        this.id = id;
        this.implement_label = implement_label;
        this.memo = memo;
        this.visit_id = visit_id;
        this.visit_implement_type = visit_implement_type;
    }

    public int getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }

    public int getActivity_item_type() {
        return activity_item_type;
    }

    public void setActivity_item_type(int activity_item_type) {
        this.activity_item_type = activity_item_type;
    }

    public Object getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(Object activity_name) {
        this.activity_name = activity_name;
    }

    public Object getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(Object activity_type) {
        this.activity_type = activity_type;
    }

    public Object getAttachments() {
        return attachments;
    }

    public void setAttachments(Object attachments) {
        this.attachments = attachments;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImplement_label() {
        return implement_label;
    }

    public void setImplement_label(String implement_label) {
        this.implement_label = implement_label;
    }

    public Object getIs_extends() {
        return is_extends;
    }

    public void setIs_extends(Object is_extends) {
        this.is_extends = is_extends;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Object getOrg_id() {
        return org_id;
    }

    public void setOrg_id(Object org_id) {
        this.org_id = org_id;
    }

    /**
     * Returns the list reference stored by the setter, or null if never set.
     */
    public List<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen> getPointVisitProductPromotionNews() {
        return pointVisitProductPromotionNews;
    }

    public void setPointVisitProductPromotionNews(List<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen> pointVisitProductPromotionNews) {
        this.pointVisitProductPromotionNews = pointVisitProductPromotionNews;
    }

    public int getVisit_id() {
        return visit_id;
    }

    public void setVisit_id(int visit_id) {
        this.visit_id = visit_id;
    }

    public int getVisit_implement_type() {
        return visit_implement_type;
    }

    public void setVisit_implement_type(int visit_implement_type) {
        this.visit_implement_type = visit_implement_type;
    }


    /**
     * Entry that describes either a product or a promotion count; the constructor chosen fills its
     * fields and leaves the others at 0 or null.
     */
    public static class PointVisitProductPromotionNewsbeen {

        private int promotion_id;
        private int product_id;

        /**
         * competition_id, visit_item_id, id, visit_id, dictionary_id and memo are settable only
         * through their setters.
         */
        private int competition_id;
        private int visit_item_id;
        private int id;
        private String promotion_name;
        private int visit_id;
        private int last_count;
        private int display_count;
        private int dictionary_id;
        private String memo;
        private String competition_name;
        private String product_name;

        /**
         * Product form with three arguments: sets product_id, display_count and product_name;
         * promotion_id, last_count and promotion_name keep 0 or null.
         */
        public PointVisitProductPromotionNewsbeen(int product_id, int display_count, String product_name) {
            this.product_id = product_id;
            this.display_count = display_count;
            this.product_name = product_name;
        }


        /**
         * Promotion form with four arguments: (3, 8, 5, "R") gives promotion_id 3, last_count 8,
         * display_count 5 and promotion_name "R"; product_id stays 0.
         */
        public PointVisitProductPromotionNewsbeen(int promotion_id, int last_count, int display_count, String promotion_name) {
            this.promotion_id = promotion_id;
            this.last_count = last_count;
            this.display_count = display_count;
            this.promotion_name = promotion_name;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        /**
         * competition_name is set by neither constructor; only its setter assigns it.
         */
        public String getCompetition_name() {
            return competition_name;
        }

        public void setCompetition_name(String competition_name) {
            this.competition_name = competition_name;
        }

        public String getPromotion_name() {
            return promotion_name;
        }

        public void setPromotion_name(String promotion_name) {
            this.promotion_name = promotion_name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getVisit_id() {
            return visit_id;
        }

        public void setVisit_id(int visit_id) {
            this.visit_id = visit_id;
        }

        public int getVisit_item_id() {
            return visit_item_id;
        }

        public void setVisit_item_id(int visit_item_id) {
            this.visit_item_id = visit_item_id;
        }

        public int getPromotion_id() {
            return promotion_id;
        }

        public void setPromotion_id(int promotion_id) {
            this.promotion_id = promotion_id;
        }

        public int getProduct_id() {
            return product_id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public int getCompetition_id() {
            return competition_id;
        }

        public void setCompetition_id(int competition_id) {
            this.competition_id = competition_id;
        }

        public int getDictionary_id() {
            return dictionary_id;
        }

        public void setDictionary_id(int dictionary_id) {
            this.dictionary_id = dictionary_id;
        }

        public int getLast_count() {
            return last_count;
        }

        public void setLast_count(int last_count) {
            this.last_count = last_count;
        }

        /**
         * display_count comes from whichever constructor ran; no code links it to last_count.
         */
        public int getDisplay_count() {
            return display_count;
        }

        public void setDisplay_count(int display_count) {
            this.display_count = display_count;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }
    }
}
