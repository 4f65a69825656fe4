/*
 * Pairs a visit_implement_type code with a boolean flag, both given to the constructor and
 * changeable afterwards; nothing is validated.
 */
package com.privovik.sts.function.visit.bean;

public class VisitNewUnderlingLabelBeen {
    private int visit_implement_type;
    private boolean isTrue;


    public VisitNewUnderlingLabelBeen(int visit_implement_type, boolean isTrue) {
        this.visit_implement_type = visit_implement_type;
        this.isTrue = isTrue;
    }



    public int getVisit_implement_type() {
        return visit_implement_type;
    }

    public void setVisit_implement_type(int visit_implement_type) {
        this.visit_implement_type = visit_implement_type;
    }

    /**
     * The accessors follow the JavaBean boolean naming: the flag is read with isTrue() and written
     * with setTrue().
     */
    public boolean isTrue() {
        return isTrue;
    }

    public void setTrue(boolean aTrue) {
        isTrue = aTrue;
    }


}
