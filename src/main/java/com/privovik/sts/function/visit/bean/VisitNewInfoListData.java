package com.privovik.sts.function.visit.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A month of visit plans (get_pointVisitPlan_month): the month's planned and moving-sale visit
 * counts and one TimeListBean per planned day.
 */
public class VisitNewInfoListData implements Serializable {

    private int visit_count;
    private int move_count;
    private ArrayList<TimeListBean> timeList;

    public int getVisit_count() {
        return visit_count;
    }

    public int getMove_count() {
        return move_count;
    }

    public ArrayList<TimeListBean> getTimeList() {
        return timeList;
    }

    /**
     * One planned day ("yyyy-MM-dd") and the visits planned on it.
     */
    public static class TimeListBean implements Serializable {

        private String time;
        private ArrayList<ListBean> list;

        public String getTime() {
            return time;
        }

        public ArrayList<ListBean> getList() {
            return list;
        }

        /**
         * One planned visit: the visit id, the outlet, type 0 not visited / 1 started, the end time
         * (empty while visiting) and new_move, the sections done out of 6.
         */
        public static class ListBean implements Serializable {

            private int id;
            private int point_id;
            private String point_name;
            private int point_type;
            private String address;
            private int type;
            private String end_time;
            private int new_move;

            public int getId() {
                return id;
            }

            public int getPoint_id() {
                return point_id;
            }

            public String getPoint_name() {
                return point_name;
            }

            public int getPoint_type() {
                return point_type;
            }

            public String getAddress() {
                return address;
            }

            public int getType() {
                return type;
            }

            public String getEnd_time() {
                return end_time;
            }

            public int getNew_move() {
                return new_move;
            }
        }
    }
}
