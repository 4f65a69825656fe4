/*
 * Plain, non-serializable holder for one channel row after a click expands the channel list: a
 * point_type code plus the type_b_num and type_num figures, read and written only through
 * accessors.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.bean;

//展开点击渠道列表实体类
public class BranchNewLocationsAddReportClickChannel {

    private int point_type;
    private double type_b_num;

    public int getPoint_type() {
        return point_type;
    }

    public void setPoint_type(int point_type) {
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
