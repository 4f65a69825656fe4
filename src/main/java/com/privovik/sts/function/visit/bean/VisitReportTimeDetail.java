/*
 * Holds one row of a visit report as a serializable bean: a point's name, id and sub-type, an end
 * time kept as text, several per-point counts and a visit time. Fields are read and written only
 * through plain getters and setters with no checks, so unset ints read as 0 and unset strings as
 * null.
 */
package com.privovik.sts.function.visit.bean;

import java.io.Serializable;

public  class VisitReportTimeDetail implements Serializable{

        private String end_time;
        private int id;
        private String point_name;
        private int sub_point_type;
        private int pointBCount;
        private int pointNOVisitCount;
        private int pointVisitCount;
        private int pointVisitNotCount;
        private int visitTime;


        public int getPointNOVisitCount() {
            return pointNOVisitCount;
        }

        public void setPointNOVisitCount(int pointNOVisitCount) {
            this.pointNOVisitCount = pointNOVisitCount;
        }

        public int getSub_point_type() {
            return sub_point_type;
        }

        public void setSub_point_type(int sub_point_type) {
            this.sub_point_type = sub_point_type;
        }

        public int getPointBCount() {
            return pointBCount;
        }

        public void setPointBCount(int pointBCount) {
            this.pointBCount = pointBCount;
        }

        public int getPointVisitCount() {
            return pointVisitCount;
        }

        public void setPointVisitCount(int pointVisitCount) {
            this.pointVisitCount = pointVisitCount;
        }


        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }


        public String getPoint_name() {
            return point_name;
        }

        public void setPoint_name(String point_name) {
            this.point_name = point_name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * The int field is widened on return, so a stored 90 reads back as 90.0, while the setter
         * accepts only whole numbers.
         */
        public double getVisitTime() {
            return visitTime;
        }

        public void setVisitTime(int visitTime) {
            this.visitTime = visitTime;
        }
    }
