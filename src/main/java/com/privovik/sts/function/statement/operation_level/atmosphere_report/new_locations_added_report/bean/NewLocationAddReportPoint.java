/*
 * Serializable result for the channel view of the new-locations report: two overall counts,
 * point_num and b_point_num, plus a list of per-channel DataMap rows. The list starts null and
 * stays null until setDatamap is called, so callers must check it before iterating.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.bean;

import java.io.Serializable;
import java.util.ArrayList;

//新增网点Bean对象（渠道列表数据）
public class NewLocationAddReportPoint implements Serializable {

    //点数
    private double point_num;
    //期望停留
    private double b_point_num;

    public double getPoint_num() {
        return point_num;
    }

    public void setPoint_num(double point_num) {
        this.point_num = point_num;
    }

    public double getB_point_num() {
        return b_point_num;
    }

    public void setB_point_num(double b_point_num) {
        this.b_point_num = b_point_num;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this
     * object's data.
     */
    public ArrayList<DataMap> getDatamap() {
        return datamap;
    }

    public void setDatamap(ArrayList<DataMap> datamap) {
        this.datamap = datamap;
    }

    //渠道list
    private ArrayList<DataMap> datamap;

    /**
     * Same three fields as BranchNewLocationsAddReportClickChannel, but with point_type as a
     * double.
     */
    public static class DataMap{
        private double point_type;
        private double type_b_num;

        public double getPoint_type() {
            return point_type;
        }

        public void setPoint_type(double point_type) {
            this.point_type = point_type;
        }

        public double getType_b_num() {
            return type_b_num;
        }

        public void setType_b_num(double type_b_num) {
            this.type_b_num = type_b_num;
        }

        public double getType_num() {
            return type_num;
        }

        public void setType_num(double type_num) {
            this.type_num = type_num;
        }

        private double type_num;
    }
}
