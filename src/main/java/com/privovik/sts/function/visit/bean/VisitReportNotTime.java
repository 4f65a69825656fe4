/*
 * Bundles pointBVisitCount and visitCount with a list of PracticalList entries, each holding a
 * pointType, two counts and a string value. Data moves through direct getters and setters only,
 * with no derived or checked values.
 */
package com.privovik.sts.function.visit.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 拜访报表  --  按时间统计 没有执行的
 */
public class VisitReportNotTime implements Serializable{

    private int pointBVisitCount;
    private int visitCount;
    /**
     * Stays null until setPracticalList is called; the getter returns this same list, so edits
     * made through it change the report.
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
     * Static nested, so entries are created with new VisitReportNotTime.PracticalList() through
     * the implicit no-arg constructor and filled by setters; unset counts read 0 and value reads
     * null.
     */
    public static class PracticalList {

        private int pointType;
        private int pointBCount;
        private int typeNOVisitCount;
        private String value;

        public int getPointType() {
            return pointType;
        }

        public void setPointType(int pointType) {
            this.pointType = pointType;
        }

        public int getTypeNOVisitCount() {
            return typeNOVisitCount;
        }

        public void setTypeNOVisitCount(int typeNOVisitCount) {
            this.typeNOVisitCount = typeNOVisitCount;
        }

        public int getPointBCount() {
            return pointBCount;
        }

        public void setPointBCount(int pointBCount) {
            this.pointBCount = pointBCount;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
