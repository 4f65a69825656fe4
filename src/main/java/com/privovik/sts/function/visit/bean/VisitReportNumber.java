/*
 * Holds pointCount and visitCount plus a list of PointTypeCounts, where each entry pairs a
 * pointType and a string value with typeCount and typeVisitCount. Every member is a bare accessor,
 * so no count is computed or checked here.
 */
package com.privovik.sts.function.visit.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 拜访报表 -- 按点数统计
 */
public class VisitReportNumber implements Serializable {

    private int pointCount;
    private int visitCount;
    private List<PointTypeCounts> pointTypeCounts;

    public List<PointTypeCounts> getPointTypeCounts() {
        return pointTypeCounts;
    }

    /**
     * Inside this setter the name PointTypeCounts means the parameter, not the nested class; the
     * list reference is kept as given.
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

    /**
     * Static with only the implicit no-arg constructor, so entries start with zero counts and a
     * null value until the setters run.
     */
    public static class PointTypeCounts {

        private int typeCount;
        private int typeVisitCount;
        private int pointType;
        private String value;

        public int getTypeCount() {
            return typeCount;
        }

        public void setTypeCount(int typeCount) {
            this.typeCount = typeCount;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getTypeVisitCount() {
            return typeVisitCount;
        }

        public void setTypeVisitCount(int typeVisitCount) {
            this.typeVisitCount = typeVisitCount;
        }

        public int getPointType() {
            return pointType;
        }

        public void setPointType(int pointType) {
            this.pointType = pointType;
        }
    }
}
