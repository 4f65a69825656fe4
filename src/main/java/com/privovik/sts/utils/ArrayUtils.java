/*
 * Tests whether an int array holds a value by scanning every element; an empty array yields false.
 */
package com.privovik.sts.utils;

public class ArrayUtils {

    public static boolean contains(int[] ls,int code){
        boolean isContains=false;
        for (int l:ls) {
            if(l==code)
                isContains=true;
        }
        return isContains;
    }

}
