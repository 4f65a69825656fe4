/*
 * Holds point counts: a total, a count of new points and a list of per-type entries, each with a
 * point type number, a count kept in ountc and a text value. It only stores values, which start at
 * 0 or null until set.
 */
package com.privovik.sts.function.dot.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class DotCount implements Serializable {
    private int newPointCount;
    private int pointCount;
    private ArrayList<ClassifyCount> classifyCount;

    public int getNewPointCount() {
        return newPointCount;
    }

    public void setNewPointCount(int newPointCount) {
        this.newPointCount = newPointCount;
    }

    public int getPointCount() {
        return pointCount;
    }

    public void setPointCount(int pointCount) {
        this.pointCount = pointCount;
    }

    public ArrayList<ClassifyCount> getClassifyCount() {
        return classifyCount;
    }

    public void setClassifyCount(ArrayList<ClassifyCount> classifyCount) {
        this.classifyCount = classifyCount;
    }

    /**
     * As a non-static inner class, each ClassifyCount keeps a reference to an enclosing DotCount,
     * so it can only be created through one, and Java serialization of it also writes that
     * DotCount.
     */
    public class ClassifyCount implements Serializable {
        private int point_type;
        private int ountc;
        private String value;

        public int getPoint_type() {
            return point_type;
        }

        public void setPoint_type(int point_type) {
            this.point_type = point_type;
        }

        public int getOuntc() {
            return ountc;
        }

        public void setOuntc(int ountc) {
            this.ountc = ountc;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
