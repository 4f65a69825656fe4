/*
 * Declares an empty public class with no fields or methods.
 */
package com.privovik.sts.function.back_payment.adapter;

public class PersonalBackDetailsAdapter {
}
