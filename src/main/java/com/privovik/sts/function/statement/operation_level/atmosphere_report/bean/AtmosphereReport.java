/*
 * Data holder for one report: a point count, an actual number and a budget number, plus a list
 * that breaks the actual/budget pair down by integer point type. Each field is a plain
 * getter/setter pair, and nothing is computed or validated. With no @SerializedName, the field
 * names must equal the JSON keys in the sample comment for name-based JSON mapping to fill them.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class AtmosphereReport implements Serializable {

    /**
     * point_num : 0.0
     * num : 0.0
     * budget_num : 0.0
     * point_list : [{"point_type":1,"num":0,"budget_num":0},{"point_type":2,"num":0,"budget_num":0},{"point_type":3,"num":0,"budget_num":0},{"point_type":4,"num":0,"budget_num":0},{"point_type":5,"num":0,"budget_num":0}]
     */

    private double point_num;
    private double num;
    private double budget_num;
    /**
     * Null until setPoint_list is called. The setter stores the given list itself, so later
     * changes to that list show through the getter.
     */
    private ArrayList<PointListBean> point_list;

    public double getPoint_num() {
        return point_num;
    }

    public void setPoint_num(double point_num) {
        this.point_num = point_num;
    }

    public double getNum() {
        return num;
    }

    public void setNum(double num) {
        this.num = num;
    }

    public double getBudget_num() {
        return budget_num;
    }

    public void setBudget_num(double budget_num) {
        this.budget_num = budget_num;
    }

    public ArrayList<PointListBean> getPoint_list() {
        return point_list;
    }

    public void setPoint_list(ArrayList<PointListBean> point_list) {
        this.point_list = point_list;
    }

    /**
     * Static, so it can be built and serialized without an enclosing AtmosphereReport. It
     * implements Serializable because serializing point_list also serializes its elements.
     */
    public static class PointListBean implements Serializable {
        /**
         * point_type : 1
         * num : 0.0
         * budget_num : 0.0
         */

        private int point_type;
        private double num;
        private double budget_num;

        public int getPoint_type() {
            return point_type;
        }

        public void setPoint_type(int point_type) {
            this.point_type = point_type;
        }

        public double getNum() {
            return num;
        }

        public void setNum(double num) {
            this.num = num;
        }

        public double getBudget_num() {
            return budget_num;
        }

        public void setBudget_num(double budget_num) {
            this.budget_num = budget_num;
        }
    }
}
