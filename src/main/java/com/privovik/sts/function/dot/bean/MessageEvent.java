/*
 * Carries four ints that are set once in the constructor, never changed after that, and read back
 * through getMessage to getMessage4 in the constructor's parameter order.
 */
package com.privovik.sts.function.dot.bean;

public class MessageEvent {
    /**
     * The initial 1 is always overwritten, because the only constructor assigns point_belong.
     */
    private int point_belong=1;
    private int point_type;
    private int wf_state;
    private int current_state;

    public MessageEvent(int point_belong, int point_type, int wf_state, int current_state) {
        this.point_belong=point_belong;
        this.point_type=point_type;
        this.wf_state=wf_state;
        this.current_state=current_state;
    }



    public int getMessage(){
        return point_belong;
    }
    public int getMessage2(){
        return point_type;
    }
    public int getMessage3(){
        return wf_state;
    }
    public int getMessage4(){
        return current_state;
    }

}
