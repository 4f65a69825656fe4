/*
 * Stand-in for LitePal (org.litepal): the query made by DataSupport.where(clause, values...);
 * find() returns the matching rows as model objects.
 */
package org.litepal.crud;

import java.util.Arrays;
import java.util.List;

public class ClusterQuery {

    private final String mSelection;
    private final String[] mArgs;

    ClusterQuery(String[] conditions) {
        mSelection = conditions == null || conditions.length == 0 ? null : conditions[0];
        mArgs = conditions == null || conditions.length < 2 ? null
                : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.query(modelClass, mSelection, mArgs);
    }
}
