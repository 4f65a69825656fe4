/*
 * Bundles two top-level counts with a list of PointTypeCounts entries, each tagged by point_type
 * and a string value and carrying two counts. All members are plain accessors, and unset ints read
 * 0 while the list and strings read null.
 */
package com.privovik.sts.function.visit.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 拜访报表 -- 按点数统计  没有执行的数据
 */
public class VisitReportNotNumber implements Serializable {

    private int pointCount;
    private int visitCount;
    private List<PointTypeCounts> pointTypeCounts;

    public List<PointTypeCounts> getPointTypeCounts() {
        return pointTypeCounts;
    }

    /**
     * The parameter shares the nested class's name, so inside this method PointTypeCounts refers
     * to the argument; the list is stored without copying.
     */
    public void setPointTypeCounts(List<PointTypeCounts> PointTypeCounts) {
        this.pointTypeCounts = PointTypeCounts;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public int getPointCount() {
        return pointCount;
    }

    public void setPointCount(int pointCount) {
        this.pointCount = pointCount;
    }

    public static class PointTypeCounts {

        /**
         * These capitalised field names differ from the lowercase setter parameters only by case,
         * which is why the setters assign without this; if a parameter were renamed to match its
         * field, the assignment would only write the parameter.
         */
        private int VisitCount;
        private int VisitnoCount;
        private int point_type;
        private String value;

        public int getVisitCount() {
            return VisitCount;
        }

        public void setVisitCount(int visitCount) {
            VisitCount = visitCount;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getVisitnoCount() {
            return VisitnoCount;
        }

        public void setVisitnoCount(int visitnoCount) {
            VisitnoCount = visitnoCount;
        }

        public int getPoint_type() {
            return point_type;
        }

        public void setPoint_type(int point_type) {
            this.point_type = point_type;
        }
    }
}
