/*
 * Models a visit record as serializable beans and turns its nested item data into org.json
 * objects. The outer bean holds the visit's point, user, times, addresses, GPS values and counts,
 * plus a list of item beans; each item bean holds labels, memo, ids, attachments and a list of
 * product or promotion lines. Serialization runs inward: toJsonObjects on an item writes its own
 * keys, then calls toJsonArray on the lines, which calls each line's private toJsonObject. The
 * outer bean has no JSON method of its own, so only items and lines are turned into JSON here.
 */
package com.privovik.sts.function.visit.bean;

import com.privovik.sts.model.Attachment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public  class VisitSelectManagerBeen implements Serializable{

        /**
         * Many fields here are typed Object, so they hold whatever a setter is given, such as
         * boxed numbers, strings or null, and a reader must check the runtime type before casting.
         */
        private Object day_no;
        private Object end_address;
        private Object end_gpsx;
        private Object end_gpsy;
        private double end_miss_range;
        private Object end_time;
        private Object final_plan_count;
        /**
         * The int ids and visit_type default to 0 when never set, unlike the Object fields, which
         * default to null.
         */
        private int id;
        private Object is_atmosphere;
        private Object is_auto_end;
        private Object long_time;
        private String memo;
        private Object menu_name;
        private Object next_visit_time;
        private Object order_id;
        private Object org_name;
        private Object plan_count;
        private Object plan_id;
        private Object point_address;
        private int point_id;
        private Object point_name;
        private Object point_type;
        private String start_address;
        /**
         * Start coordinates and miss range are primitive doubles defaulting to 0.0, while the
         * matching end coordinates are Object and default to null, so an unset start reads as 0.0
         * and an unset end as null.
         */
        private double start_gpsx;
        private double start_gpsy;
        private double start_miss_range;
        private String start_time;
        private Object this_point_score;
        private Object time;
        private int user_id;
        private Object visitName;
        private Object visit_all_count;
        private Object visit_out_plan_count;
        private Object visit_time;
        private int visit_type;
        private Object workinName;
        /**
         * Starts null; nothing in this class creates the list, so getPointVisitItemNews returns
         * null until a caller sets one.
         */
        private List<PointVisitItemNewsBean> pointVisitItemNews;

        public Object getDay_no() {
            return day_no;
        }

        public void setDay_no(Object day_no) {
            this.day_no = day_no;
        }

        public Object getEnd_address() {
            return end_address;
        }

        public void setEnd_address(Object end_address) {
            this.end_address = end_address;
        }

        public Object getEnd_gpsx() {
            return end_gpsx;
        }

        public void setEnd_gpsx(Object end_gpsx) {
            this.end_gpsx = end_gpsx;
        }

        public Object getEnd_gpsy() {
            return end_gpsy;
        }

        public void setEnd_gpsy(Object end_gpsy) {
            this.end_gpsy = end_gpsy;
        }

        public double getEnd_miss_range() {
            return end_miss_range;
        }

        public void setEnd_miss_range(double end_miss_range) {
            this.end_miss_range = end_miss_range;
        }

        public Object getEnd_time() {
            return end_time;
        }

        public void setEnd_time(Object end_time) {
            this.end_time = end_time;
        }

        public Object getFinal_plan_count() {
            return final_plan_count;
        }

        public void setFinal_plan_count(Object final_plan_count) {
            this.final_plan_count = final_plan_count;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getIs_atmosphere() {
            return is_atmosphere;
        }

        public void setIs_atmosphere(Object is_atmosphere) {
            this.is_atmosphere = is_atmosphere;
        }

        public Object getIs_auto_end() {
            return is_auto_end;
        }

        public void setIs_auto_end(Object is_auto_end) {
            this.is_auto_end = is_auto_end;
        }

        public Object getLong_time() {
            return long_time;
        }

        public void setLong_time(Object long_time) {
            this.long_time = long_time;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public Object getMenu_name() {
            return menu_name;
        }

        public void setMenu_name(Object menu_name) {
            this.menu_name = menu_name;
        }

        public Object getNext_visit_time() {
            return next_visit_time;
        }

        public void setNext_visit_time(Object next_visit_time) {
            this.next_visit_time = next_visit_time;
        }

        public Object getOrder_id() {
            return order_id;
        }

        public void setOrder_id(Object order_id) {
            this.order_id = order_id;
        }

        public Object getOrg_name() {
            return org_name;
        }

        public void setOrg_name(Object org_name) {
            this.org_name = org_name;
        }

        public Object getPlan_count() {
            return plan_count;
        }

        public void setPlan_count(Object plan_count) {
            this.plan_count = plan_count;
        }

        public Object getPlan_id() {
            return plan_id;
        }

        public void setPlan_id(Object plan_id) {
            this.plan_id = plan_id;
        }

        public Object getPoint_address() {
            return point_address;
        }

        public void setPoint_address(Object point_address) {
            this.point_address = point_address;
        }

        public int getPoint_id() {
            return point_id;
        }

        public void setPoint_id(int point_id) {
            this.point_id = point_id;
        }

        public Object getPoint_name() {
            return point_name;
        }

        public void setPoint_name(Object point_name) {
            this.point_name = point_name;
        }

        public Object getPoint_type() {
            return point_type;
        }

        public void setPoint_type(Object point_type) {
            this.point_type = point_type;
        }

        public String getStart_address() {
            return start_address;
        }

        public void setStart_address(String start_address) {
            this.start_address = start_address;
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

        public double getStart_miss_range() {
            return start_miss_range;
        }

        public void setStart_miss_range(double start_miss_range) {
            this.start_miss_range = start_miss_range;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public Object getThis_point_score() {
            return this_point_score;
        }

        public void setThis_point_score(Object this_point_score) {
            this.this_point_score = this_point_score;
        }

        public Object getTime() {
            return time;
        }

        public void setTime(Object time) {
            this.time = time;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public Object getVisitName() {
            return visitName;
        }

        public void setVisitName(Object visitName) {
            this.visitName = visitName;
        }

        public Object getVisit_all_count() {
            return visit_all_count;
        }

        public void setVisit_all_count(Object visit_all_count) {
            this.visit_all_count = visit_all_count;
        }

        public Object getVisit_out_plan_count() {
            return visit_out_plan_count;
        }

        public void setVisit_out_plan_count(Object visit_out_plan_count) {
            this.visit_out_plan_count = visit_out_plan_count;
        }

        public Object getVisit_time() {
            return visit_time;
        }

        public void setVisit_time(Object visit_time) {
            this.visit_time = visit_time;
        }

        public int getVisit_type() {
            return visit_type;
        }

        public void setVisit_type(int visit_type) {
            this.visit_type = visit_type;
        }

        public Object getWorkinName() {
            return workinName;
        }

        public void setWorkinName(Object workinName) {
            this.workinName = workinName;
        }

        /**
         * Returns the stored list itself, so changes made through it change this bean.
         */
        public List<PointVisitItemNewsBean> getPointVisitItemNews() {
            return pointVisitItemNews;
        }

        public void setPointVisitItemNews(List<PointVisitItemNewsBean> pointVisitItemNews) {
            this.pointVisitItemNews = pointVisitItemNews;
        }

        /**
         * One item of a visit, tied to its visit by visit_id and to its lines through
         * pointVisitProductPromotionNews, and turned into JSON only by the static toJsonObjects.
         */
        public static class PointVisitItemNewsBean implements Serializable {

            private int activity_id;
            private int activity_item_type;
            private Object activity_name;
            private Object activity_type;
            private int id;
            private String implement_label;
            private Object is_extends;
            private String memo;
            private Object org_id;
            private int visit_id;
            private int visit_implement_type;
            /**
             * Declared as List, but toJsonObjects copies it into an ArrayList, because toJsonArray
             * accepts only ArrayList.
             */
            private List<PointVisitProductPromotionNewsbeen> pointVisitProductPromotionNews;
            /**
             * Declared as ArrayList, unlike the lines list, and handed straight to
             * Attachment.toJsonArray without copying.
             */
            private ArrayList<Attachment> attachments;

            /**
             * Builds the item's JSON from id, implement_label, memo, visit_id, org_id, the nested
             * lines, visit_implement_type and attachments. activity_id, activity_item_type,
             * activity_name, activity_type and is_extends are never written. Any exception stops
             * the filling and is printed, and the partly built object is returned with only the
             * keys put before the failure.
             */
            public static JSONObject toJsonObjects(PointVisitItemNewsBean pointVisitItemNewsBean){
                // Created before the try, so the method never returns null: a null argument throws
                // NullPointerException at the first getter, the catch prints it, and an empty
                // object comes back.
                JSONObject object = new JSONObject();
                try {
                    // id and visit_id are ints, so they are always written, as 0 when unset.
                    object.put("id",pointVisitItemNewsBean.getId());
                    // org.json drops a key when put gets a null value, so a null implement_label
                    // or memo leaves that key out instead of writing JSON null.
                    object.put("implement_label",pointVisitItemNewsBean.getImplement_label());
                    object.put("memo",pointVisitItemNewsBean.getMemo());
                    object.put("visit_id",pointVisitItemNewsBean.getVisit_id());
                    // org_id is an Object and is passed as it is; a null removes the key, as with
                    // memo.
                    object.put("org_id",pointVisitItemNewsBean.getOrg_id());
                    // The list is copied into an ArrayList, so any List class is accepted.
                    // A null list becomes "[]". The array
                    // goes in as its string text, not as a nested array, so a reader has to parse
                    // the value a second time.
                    List<PointVisitProductPromotionNewsbeen> lines = pointVisitItemNewsBean.getPointVisitProductPromotionNews();
                    object.put("pointVisitProductPromotionNews",PointVisitProductPromotionNewsbeen.toJsonArray(lines == null ? null : new ArrayList<PointVisitProductPromotionNewsbeen>(lines)).toString());
                    object.put("visit_implement_type",pointVisitItemNewsBean.getVisit_implement_type());
                    // Written as string text as well, like the lines, so both list-valued keys
                    // hold JSON text rather than arrays.
                    object.put("attachments", Attachment.toJsonArray(pointVisitItemNewsBean.getAttachments()).toString());
                }catch (Exception e){
                    e.printStackTrace();

                }
                return object;
            }

            /**
             * Returns the stored list itself, so edits through it change this item and what
             * toJsonObjects writes next.
             */
            public ArrayList<Attachment> getAttachments() {
                return attachments;
            }

            public void setAttachments(ArrayList<Attachment> attachments) {
                this.attachments = attachments;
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

            public List<PointVisitProductPromotionNewsbeen> getPointVisitProductPromotionNews() {
                return pointVisitProductPromotionNews;
            }

            public void setPointVisitProductPromotionNews(List<PointVisitProductPromotionNewsbeen> pointVisitProductPromotionNews) {
                this.pointVisitProductPromotionNews = pointVisitProductPromotionNews;
            }

        }

        /**
         * One product or promotion line under an item; which ids are non-zero decides which id and
         * name keys appear in its JSON.
         */
        public static class PointVisitProductPromotionNewsbeen implements Serializable {

            /**
             * Ints default to 0, which toJsonObject treats as absent for promotion_id and
             * product_id but writes as 0 for every other int key.
             */
            private int competition_id;
            private int dictionary_id;
            private int id;
            private int last_count;
            private String memo;
            private int product_id;
            private int promotion_id;
            private int visit_id;
            private int visit_item_id;

            private int display_count;
            private String product_name;
            private String competition_name;
            private String promotion_name ;

            /**
             * Leaves every int at 0 and every string null, so until setters run the JSON holds
             * only the always-written keys, all with value 0.
             */
            public PointVisitProductPromotionNewsbeen(){

            }
            /**
             * Promotion line: product_id stays 0, so its JSON gets promotion_id and promotion_name
             * but no product keys. With arguments 7, 3, 5 and "P" the object has promotion_id 7,
             * last_count 3, display_count 5 and promotion_name P.
             */
            public PointVisitProductPromotionNewsbeen(int pID, int last_count, int dis, String promotionName){
                this.promotion_id = pID;
                this.last_count = last_count;
                this.display_count = dis;
                this.promotion_name = promotionName;
            }
            /**
             * Product line: promotion_id and last_count stay 0, so its JSON carries product keys
             * only and last_count as 0. With arguments 12, 4 and "Q" it has product_id 12,
             * display_count 4 and product_name Q.
             */
            public PointVisitProductPromotionNewsbeen(int product, int display_count, String productName){
                this.product_id = product;
                this.display_count = display_count;
                this.product_name = productName;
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

            /**
             * Keeps list order and returns an empty array for null. A null element throws
             * NullPointerException out of this method, since the only catch is inside
             * toJsonObject.
             */
            public static JSONArray toJsonArray(ArrayList<PointVisitProductPromotionNewsbeen> productNewsBeen){
                JSONArray array = new JSONArray();
                if (productNewsBeen != null){
                    for (PointVisitProductPromotionNewsbeen promotionNewsbeen : productNewsBeen){
                        array.put(promotionNewsbeen.toJsonObject());
                    }
                }

                return array;
            }
            /**
             * Writes id, visit_id, visit_item_id, last_count and display_count on every call; the
             * id and name pairs depend on the two checks below.
             */
            private JSONObject toJsonObject(){
                JSONObject object = new JSONObject();
                try {
                    object.put("id", this.getId());
                    object.put("visit_id", this.getVisit_id());
                    object.put("visit_item_id", this.getVisit_item_id());
                    // Zero stands for no promotion, so the pair is written only for a non-zero id,
                    // and a negative id still passes. A null promotion_name is dropped by org.json
                    // while promotion_id stays.
                    if (this.getPromotion_id() != 0){
                        object.put("promotion_id", this.getPromotion_id());
                        object.put("promotion_name", this.getPromotion_name());
                    }
                    // Same rule for products; the two checks are independent, so a line with both
                    // ids set carries all four keys and one with neither carries none of them.
                    if (this.getProduct_id() != 0){
                        object.put("product_id", this.getProduct_id());
                        object.put("product_name", this.getProduct_name());
                    }
                    object.put("last_count", this.getLast_count());
                    object.put("display_count", this.getDisplay_count());

                }catch (Exception e){
                    // Printed and swallowed; the caller gets the object with whatever keys were
                    // put before the failure.
                    e.printStackTrace();
                }
                return object;
            }
        }

}
