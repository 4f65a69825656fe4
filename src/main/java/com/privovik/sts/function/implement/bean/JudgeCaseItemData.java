package com.privovik.sts.function.implement.bean;

/**
 * One product line of a case (JudgeCaseData.activityFourThreeCaseItems): the product, the count
 * and unit price used, the count returned and whether the line belongs to the case (is_case 1) or
 * to the report before it. id is the line's own id on the server (0 for a line not yet saved).
 */
public class JudgeCaseItemData extends ImplementItemData {

    private int is_case;

    public JudgeCaseItemData() {
        super(0, null);
    }

    public JudgeCaseItemData(long product_id, String product_name) {
        super(product_id, product_name);
    }

    public int getIs_case() {
        return is_case;
    }
}
