/*
 * Holds visitCount and pointBVisitCount plus a list of PracticalList rows, each with a pointType,
 * a string value and three counts. Fields are read and written only through direct accessors, so
 * the class computes nothing and keeps no totals consistent with its rows.
 */
package com.privovik.sts.function.visit.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 拜访报表 -- 按时间统计
 */
public class VisitReportTime implements Serializable {

    private int visitCount;
    private int pointBVisitCount;
    /**
     * Null until setPracticalList runs; the getter returns the stored list itself, so callers who
     * modify it modify this report.
     */
    private List<PracticalList> practicalList;

    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public int getPointBVisitCount() {
        return pointBVisitCount;
    }

    public void setPointBVisitCount(int pointBVisitCount) {
        this.pointBVisitCount = pointBVisitCount;
    }

    public List<PracticalList> getPracticalList() {
        return practicalList;
    }

    public void setPracticalList(List<PracticalList> practicalList) {
        this.practicalList = practicalList;
    }

    /**
     * Static nested with just the implicit no-arg constructor, so a row is created empty and
     * filled through setters, reading 0 for unset counts and null for value.
     */
    public static class PracticalList {

        /**
         * Set independently of typeVisitCount and typeBCount; nothing here keeps the three counts
         * related, so any totals must be worked out by the code that fills the row.
         */
        private int typeVisitNotCount;
        private int pointType;
        private int typeBCount;
        private int typeVisitCount;
        private String value;

        public int getTypeVisitNotCount() {
            return typeVisitNotCount;
        }

        public void setTypeVisitNotCount(int typeVisitNotCount) {
            this.typeVisitNotCount = typeVisitNotCount;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getPointType() {
            return pointType;
        }

        public void setPointType(int pointType) {
            this.pointType = pointType;
        }

        public int getTypeBCount() {
            return typeBCount;
        }

        public void setTypeBCount(int typeBCount) {
            this.typeBCount = typeBCount;
        }

        public int getTypeVisitCount() {
            return typeVisitCount;
        }

        public void setTypeVisitCount(int typeVisitCount) {
            this.typeVisitCount = typeVisitCount;
        }
    }
}
