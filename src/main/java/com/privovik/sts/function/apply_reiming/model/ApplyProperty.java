/*
 * Serializable holder for one property record: a field string and a value string, each paired with
 * three long ids. Its accessors store and return values without any checks.
 */
package com.privovik.sts.function.apply_reiming.model;

import java.io.Serializable;

/**
 * Package-private, so only types in this package can use it. Its fields have no access modifier
 * either, so same-package code can read or write them without the accessors.
 */
class ApplyProperty implements Serializable {
    long id;
    long apply_detial_id;
    long reimbursement_detial_id;
    String property_field;
    String property_value;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getApply_detial_id() {
        return apply_detial_id;
    }

    public void setApply_detial_id(long apply_detial_id) {
        this.apply_detial_id = apply_detial_id;
    }

    public long getReimbursement_detial_id() {
        return reimbursement_detial_id;
    }

    public void setReimbursement_detial_id(long reimbursement_detial_id) {
        this.reimbursement_detial_id = reimbursement_detial_id;
    }

    public String getProperty_field() {
        return property_field;
    }

    public void setProperty_field(String property_field) {
        this.property_field = property_field;
    }

    public String getProperty_value() {
        return property_value;
    }

    public void setProperty_value(String property_value) {
        this.property_value = property_value;
    }
}
