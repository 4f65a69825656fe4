/*
 * Holds a paged list of visit records together with two top-level counts, as a tree of plain
 * mutable holders with no behaviour beyond getters and setters. The outer object carries total,
 * today and a PageBean. That PageBean pairs one PageBeanBean of paging numbers with a list of
 * LstBean rows. Each row can hold a list of PointVisitItemNewsBean items, and each item can hold
 * attachments and a list of PointVisitProductPromotionNewsBean entries. No method checks, derives
 * or links values, so every field holds exactly what was last set, or its Java default.
 */
package com.privovik.sts.function.visit.bean;

import com.privovik.sts.model.Attachment;

import java.util.List;

/**
 * Nothing is set at construction: the ints start at 0 and page starts as null.
 */
public class VisitNewUnderlingbeen {
    /**
     * Nothing links total to today, or either of them to the totalCount in the nested paging bean;
     * each is set on its own.
     */
    private int total;
    private int today;
    /**
     * Stays null until setPage is called, so callers of getPage must handle null before reaching
     * the paging data or rows.
     */
    private PageBean page;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getToday() {
        return today;
    }

    public void setToday(int today) {
        this.today = today;
    }

    public PageBean getPage() {
        return page;
    }

    /**
     * Stores the given reference, so later changes made to that PageBean through another variable
     * also show through getPage.
     */
    public void setPage(PageBean page) {
        this.page = page;
    }

    /**
     * Groups the paging numbers with the rows of the current page; both fields start as null and
     * are set separately.
     */
    public static class PageBean {
        private PageBeanBean pageBean;
        /**
         * Null until setLst is called; an empty list and a missing list are therefore two
         * different states for callers.
         */
        private List<LstBean> lst;

        public PageBeanBean getPageBean() {
            return pageBean;
        }

        public void setPageBean(PageBeanBean pageBean) {
            this.pageBean = pageBean;
        }

        /**
         * Returns the stored list itself, so adding or removing through the result changes this
         * bean's rows.
         */
        public List<LstBean> getLst() {
            return lst;
        }

        public void setLst(List<LstBean> lst) {
            this.lst = lst;
        }

        /**
         * None of the six values is computed from the others: setting pageSize to 10 and
         * totalCount to 25 leaves pageCount at 0 until setPageCount is called with whatever value
         * the caller wants.
         */
        public static class PageBeanBean {
            /**
             * No range check is made, so zero, negative and out-of-range page numbers are all
             * stored as given.
             */
            private int currentPage;
            private int pageCount;
            private int pageSize;
            /**
             * No check keeps rowStart at or below rowEnd, or keeps both inside totalCount.
             */
            private int rowEnd;
            private int rowStart;
            private int totalCount;

            public int getCurrentPage() {
                return currentPage;
            }

            public void setCurrentPage(int currentPage) {
                this.currentPage = currentPage;
            }

            public int getPageCount() {
                return pageCount;
            }

            public void setPageCount(int pageCount) {
                this.pageCount = pageCount;
            }

            public int getPageSize() {
                return pageSize;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public int getRowEnd() {
                return rowEnd;
            }

            public void setRowEnd(int rowEnd) {
                this.rowEnd = rowEnd;
            }

            public int getRowStart() {
                return rowStart;
            }

            public void setRowStart(int rowStart) {
                this.rowStart = rowStart;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }
        }
        /**
         * Fields typed as Object can hold a value of any runtime type, while the int and double
         * fields read as 0 or 0.0 when never set.
         */
        public static class LstBean {

            /**
             * Because these Object fields have no fixed type, a caller must check the runtime type
             * with instanceof before casting, or the cast throws ClassCastException.
             */
            private Object long_time;
            private Object plan_id;
            private Object final_plan_count;
            private Object visit_time;
            private Object workinName;
            /**
             * Held as text with no parsing, so comparing or ordering two times needs the caller to
             * parse start_time and end_time first.
             */
            private String start_time;
            private Object next_visit_time;
            private Object org_name;
            /**
             * A primitive double starts at 0.0, so a row whose range was never set cannot be told
             * apart from one set to 0.0.
             */
            private double end_miss_range;
            private Object point_type;
            private double end_gpsy;
            private Object point_address;
            private Object plan_count;

            private Object order_id;
            /**
             * This bean holds three separate coordinate pairs: end_gpsx and end_gpsy, start_gpsx
             * and start_gpsy, and pgpsx and pgpsy. No code relates one pair to another.
             */
            private double end_gpsx;
            private Object visit_all_count;
            private Object day_no;
            private String time;
            /**
             * Typed int here, while VisitPoint keeps point_id as long; copying from here into
             * VisitPoint widens the value automatically, but copying the other way needs an
             * explicit cast.
             */
            private int point_id;
            private String point_name;

            /**
             * Null until setPointVisitItemNews is called; setting it stores the caller's list
             * reference rather than a copy.
             */
            private List<PointVisitItemNewsBean> pointVisitItemNews;
            /**
             * A plain int with no constants or check attached here, so any value is stored as
             * given.
             */
            private int visit_type;
            private String end_address;
            private Object visit_out_plan_count;

            private String end_time;
            private Object menu_name;
            private double start_gpsx;
            private double start_gpsy;
            private int user_id;
            private String visitName;
            private String start_address;
            private Object this_point_score;
            private double start_miss_range;
            /**
             * An int rather than a boolean, and the setter accepts any value.
             */
            private int is_atmosphere;
            private Object memo;
            private Object is_auto_end;
            private int id;
            /**
             * Declared after the other fields, but their accessors come first in the class; order
             * has no effect on behaviour.
             */
            private double pgpsx;
            private double pgpsy;
            private String paddress;

            public double getPgpsx() {
                return pgpsx;
            }

            public void setPgpsx(double pgpsx) {
                this.pgpsx = pgpsx;
            }

            public double getPgpsy() {
                return pgpsy;
            }

            public void setPgpsy(double pgpsy) {
                this.pgpsy = pgpsy;
            }

            public String getPaddress() {
                return paddress;
            }

            public void setPaddress(String paddress) {
                this.paddress = paddress;
            }

            public Object getLong_time() {
                return long_time;
            }

            public void setLong_time(Object long_time) {
                this.long_time = long_time;
            }

            public Object getPlan_id() {
                return plan_id;
            }

            public void setPlan_id(Object plan_id) {
                this.plan_id = plan_id;
            }

            public Object getFinal_plan_count() {
                return final_plan_count;
            }

            public void setFinal_plan_count(Object final_plan_count) {
                this.final_plan_count = final_plan_count;
            }

            public Object getVisit_time() {
                return visit_time;
            }

            public void setVisit_time(Object visit_time) {
                this.visit_time = visit_time;
            }

            public Object getWorkinName() {
                return workinName;
            }

            public void setWorkinName(Object workinName) {
                this.workinName = workinName;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public Object getNext_visit_time() {
                return next_visit_time;
            }

            public void setNext_visit_time(Object next_visit_time) {
                this.next_visit_time = next_visit_time;
            }

            public Object getOrg_name() {
                return org_name;
            }

            public void setOrg_name(Object org_name) {
                this.org_name = org_name;
            }

            public double getEnd_miss_range() {
                return end_miss_range;
            }

            public void setEnd_miss_range(double end_miss_range) {
                this.end_miss_range = end_miss_range;
            }

            public Object getPoint_type() {
                return point_type;
            }

            public void setPoint_type(Object point_type) {
                this.point_type = point_type;
            }

            public double getEnd_gpsy() {
                return end_gpsy;
            }

            public void setEnd_gpsy(double end_gpsy) {
                this.end_gpsy = end_gpsy;
            }

            public Object getPoint_address() {
                return point_address;
            }

            public void setPoint_address(Object point_address) {
                this.point_address = point_address;
            }

            public Object getPlan_count() {
                return plan_count;
            }

            public void setPlan_count(Object plan_count) {
                this.plan_count = plan_count;
            }

            public Object getOrder_id() {
                return order_id;
            }

            public void setOrder_id(Object order_id) {
                this.order_id = order_id;
            }

            public double getEnd_gpsx() {
                return end_gpsx;
            }

            public void setEnd_gpsx(double end_gpsx) {
                this.end_gpsx = end_gpsx;
            }

            public Object getVisit_all_count() {
                return visit_all_count;
            }

            public void setVisit_all_count(Object visit_all_count) {
                this.visit_all_count = visit_all_count;
            }

            public Object getDay_no() {
                return day_no;
            }

            public void setDay_no(Object day_no) {
                this.day_no = day_no;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public int getPoint_id() {
                return point_id;
            }

            public void setPoint_id(int point_id) {
                this.point_id = point_id;
            }

            public String getPoint_name() {
                return point_name;
            }

            public void setPoint_name(String point_name) {
                this.point_name = point_name;
            }

            public int getVisit_type() {
                return visit_type;
            }

            public void setVisit_type(int visit_type) {
                this.visit_type = visit_type;
            }

            public String getEnd_address() {
                return end_address;
            }

            public void setEnd_address(String end_address) {
                this.end_address = end_address;
            }

            public Object getVisit_out_plan_count() {
                return visit_out_plan_count;
            }

            public void setVisit_out_plan_count(Object visit_out_plan_count) {
                this.visit_out_plan_count = visit_out_plan_count;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public Object getMenu_name() {
                return menu_name;
            }

            public void setMenu_name(Object menu_name) {
                this.menu_name = menu_name;
            }

            public double getStart_gpsx() {
                return start_gpsx;
            }

            public void setStart_gpsx(double start_gpsx) {
                this.start_gpsx = start_gpsx;
            }

            public double getStart_gpsy() {
                return start_gpsy;
            }

            public void setStart_gpsy(double start_gpsy) {
                this.start_gpsy = start_gpsy;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getVisitName() {
                return visitName;
            }

            public void setVisitName(String visitName) {
                this.visitName = visitName;
            }

            public String getStart_address() {
                return start_address;
            }

            public void setStart_address(String start_address) {
                this.start_address = start_address;
            }

            public Object getThis_point_score() {
                return this_point_score;
            }

            public void setThis_point_score(Object this_point_score) {
                this.this_point_score = this_point_score;
            }

            public double getStart_miss_range() {
                return start_miss_range;
            }

            public void setStart_miss_range(double start_miss_range) {
                this.start_miss_range = start_miss_range;
            }

            public int getIs_atmosphere() {
                return is_atmosphere;
            }

            public void setIs_atmosphere(int is_atmosphere) {
                this.is_atmosphere = is_atmosphere;
            }

            public Object getMemo() {
                return memo;
            }

            public void setMemo(Object memo) {
                this.memo = memo;
            }

            public Object getIs_auto_end() {
                return is_auto_end;
            }

            public void setIs_auto_end(Object is_auto_end) {
                this.is_auto_end = is_auto_end;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }


            /**
             * Returns the live list, so changes made through the result are changes to this row.
             */
            public List<PointVisitItemNewsBean> getPointVisitItemNews() {
                return pointVisitItemNews;
            }

            public void setPointVisitItemNews(List<PointVisitItemNewsBean> pointVisitItemNews) {
                this.pointVisitItemNews = pointVisitItemNews;
            }

            /**
             * One item of a visit row. It carries its own ids and label, a list of Attachment
             * objects and a nested list of product or promotion entries, and each of these is null
             * until set.
             */
            public static class PointVisitItemNewsBean {


                private int id;
                /**
                 * Nothing ties visit_id to the enclosing row's id; whoever fills the bean keeps
                 * the two consistent if that is needed.
                 */
                private int visit_id;
                private int visit_implement_type;
                private String implement_label;

                /**
                 * Typed int here but Object in VisitPolicyChannelBeen, so moving the value between
                 * the two types needs boxing one way and a type check and cast the other way.
                 */
                private int is_extends;

                /**
                 * Element type comes from the model package; the setter stores the list reference
                 * as given, with no copy and no null check.
                 */
                private List<Attachment> attachments;
                private List<PointVisitProductPromotionNewsBean> pointVisitProductPromotionNews;

                private Object activity_type;
                private Object activity_item_type;
                /**
                 * Typed String here, while memo is Object in LstBean and in
                 * PointVisitProductPromotionNewsBean, so the three cannot be assigned to one
                 * another without conversion.
                 */
                private String memo;
                private Object org_id;
                private Object activity_id;

                private Object activity_name;

                /**
                 * A primitive flag that reads false until setTrue(true) is called.
                 */
                private boolean isTrue;

                /**
                 * With this getter and setter pair, the flag is read through isTrue() and written
                 * through setTrue, not through a method named after the field.
                 */
                public boolean isTrue() {
                    return isTrue;
                }

                public void setTrue(boolean aTrue) {
                    isTrue = aTrue;
                }

                public Object getActivity_id() {
                    return activity_id;
                }

                public void setActivity_id(Object activity_id) {
                    this.activity_id = activity_id;
                }

                public Object getActivity_item_type() {
                    return activity_item_type;
                }

                public void setActivity_item_type(Object activity_item_type) {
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

                public int getIs_extends() {
                    return is_extends;
                }

                public void setIs_extends(int is_extends) {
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

                public List<Attachment> getAttachments() {
                    return attachments;
                }

                public void setAttachments(List<Attachment> attachments) {
                    this.attachments = attachments;
                }

                public List<PointVisitProductPromotionNewsBean> getPointVisitProductPromotionNews() {
                    return pointVisitProductPromotionNews;
                }

                public void setPointVisitProductPromotionNews(List<PointVisitProductPromotionNewsBean> pointVisitProductPromotionNews) {
                    this.pointVisitProductPromotionNews = pointVisitProductPromotionNews;
                }

                /**
                 * Declares no constructor, so the default no-arg one applies and every field
                 * starts at 0 or null. Its ids and memo are Object, whereas the nested class in
                 * VisitPolicyChannelBeen holds them as int and String.
                 */
                public static class PointVisitProductPromotionNewsBean {
                    /**
                     * Competition, dictionary and promotion ids are Object here, so callers must
                     * check the runtime type before reading them as numbers.
                     */
                    private Object competition_id;

                    private String competition_name;
                    private Object dictionary_id;
                    /**
                     * display_count and last_count are plain ints with no range check; a count of
                     * 0 is also what an unset field reads as.
                     */
                    private int display_count;
                    private int id;
                    private int last_count;
                    private Object memo;
                    private int product_id;
                    private String product_name;
                    private Object promotion_id;
                    private String promotion_name;
                    /**
                     * These two fields are not linked to the enclosing item's visit_id and id; a
                     * caller who needs them to match must set them to match.
                     */
                    private int visit_id;
                    private int visit_item_id;

                    public Object getCompetition_id() {
                        return competition_id;
                    }

                    public void setCompetition_id(Object competition_id) {
                        this.competition_id = competition_id;
                    }

                    public String getCompetition_name() {
                        return competition_name;
                    }

                    public void setCompetition_name(String competition_name) {
                        this.competition_name = competition_name;
                    }

                    public Object getDictionary_id() {
                        return dictionary_id;
                    }

                    public void setDictionary_id(Object dictionary_id) {
                        this.dictionary_id = dictionary_id;
                    }

                    public int getDisplay_count() {
                        return display_count;
                    }

                    public void setDisplay_count(int display_count) {
                        this.display_count = display_count;
                    }

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public int getLast_count() {
                        return last_count;
                    }

                    public void setLast_count(int last_count) {
                        this.last_count = last_count;
                    }

                    public Object getMemo() {
                        return memo;
                    }

                    public void setMemo(Object memo) {
                        this.memo = memo;
                    }

                    public int getProduct_id() {
                        return product_id;
                    }

                    public void setProduct_id(int product_id) {
                        this.product_id = product_id;
                    }

                    public String getProduct_name() {
                        return product_name;
                    }

                    public void setProduct_name(String product_name) {
                        this.product_name = product_name;
                    }

                    public Object getPromotion_id() {
                        return promotion_id;
                    }

                    public void setPromotion_id(Object promotion_id) {
                        this.promotion_id = promotion_id;
                    }

                    public String getPromotion_name() {
                        return promotion_name;
                    }

                    public void setPromotion_name(String promotion_name) {
                        this.promotion_name = promotion_name;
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
                }
            }
        }
    }
}
