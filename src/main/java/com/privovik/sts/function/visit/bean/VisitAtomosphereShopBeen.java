/*
 * Stores one shop-related item of a visit activity as a mutable bean, holding integer ids and type
 * codes, a label and memo, Object-typed fields and a list of rows. The seven-argument constructor
 * is the only way to create one and fills just the int and String fields, so the Object fields and
 * the list begin as null. The list uses VisitSelectManagerBeen's row type. The nested row class
 * here has a promotion constructor with four arguments and a product constructor with three.
 */
package com.privovik.sts.function.visit.bean;

import java.util.List;

public class VisitAtomosphereShopBeen {
    private int activity_id;
    private int activity_item_type;
    /**
     * Typed as Object, like activity_type, attachments, is_extends and org_id, so any value may be
     * stored and callers must check the runtime type before casting. All five are null unless set.
     */
    private Object activity_name;
    private Object activity_type;
    private Object attachments;
    private int id;
    private String implement_label;
    private Object is_extends;
    private String memo;
    private Object org_id;
    private int visit_id;
    private int visit_implement_type;
    /**
     * Element type comes from VisitSelectManagerBeen, so rows made with this file's nested class
     * cannot be put into it. Null until the setter runs.
     */
    private List<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen> pointVisitProductPromotionNews;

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
     * Gives out the held list reference, not a copy, so changes through it alter this bean.
     * Returns null if nothing was set.
     */
    public List<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen> getPointVisitProductPromotionNews() {
        return pointVisitProductPromotionNews;
    }

    /**
     * Keeps the caller's list instance, so both sides see each other's later edits.
     */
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
     * Because this constructor is declared, Java adds no no-argument one. For example, (6, 2, 40,
     * "door", "ok", 12, 3) sets id 40 and visit_id 12, and activity_name and the row list remain
     * null.
     */
    public VisitAtomosphereShopBeen(int activity_id, int activity_item_type, int id, String implement_label, String memo, int visit_id, int visit_implement_type) {
        this.activity_id = activity_id;
        this.activity_item_type = activity_item_type;
        this.id = id;
        this.implement_label = implement_label;
        this.memo = memo;
        this.visit_id = visit_id;
        this.visit_implement_type = visit_implement_type;
    }

    /**
     * Static, so rows exist independently of any shop bean. The field set is filled through one of
     * two constructors told apart by argument count, and untouched fields keep 0 or null.
     */
    public static class PointVisitProductPromotionNewsbeen{
        /**
         * Like competition_name, dictionary_id, id, memo, visit_id and visit_item_id, this can be
         * filled only through its setter.
         */
        private int competition_id;
        private String competition_name;
        private int dictionary_id;
        private int id;
        private String memo;
        private int visit_id;
        private int visit_item_id;

        private int promotion_id;
        private int last_count;
        private int display_count;
        private int product_id;
        private String product_name;
        private String promotion_name;

        /**
         * Builds a promotion row. For example, (15, 2, 7, "gift") sets promotion_id 15, last_count
         * 2, display_count 7 and promotion_name "gift", while product_id stays 0 and product_name
         * null.
         */
        public PointVisitProductPromotionNewsbeen(int promotion_id, int last_count, int display_count, String promotion_name) {
            this.promotion_id = promotion_id;
            this.last_count = last_count;
            this.display_count = display_count;
            this.promotion_name = promotion_name;
        }

        /**
         * Builds a product row, selected when three arguments are given. For example, (9, 30,
         * "soda") sets product_id 9, display_count 30 and product_name "soda", while promotion_id
         * and last_count stay 0 and promotion_name null.
         */
        public PointVisitProductPromotionNewsbeen(int product_id, int display_count, String product_name) {
            this.product_id = product_id;
            this.display_count = display_count;
            this.product_name = product_name;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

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
