/*
 * Picks the drawable for a customer's two marks from two nullable flags, where a null flag counts
 * as false.
 */
package com.telravia.mobile.presentation.app.model;

import com.telravia.mobile.R;

public abstract class AbstractCustomerKt {
    /**
     * Both flags give the combined VIP-and-bad drawable, the first flag alone gives the VIP one,
     * and the second alone gives the bad one.
     */
    public static final int getMarksDrawableResId(Boolean bool, Boolean bool2) {
        boolean booleanValue = bool != null ? bool.booleanValue() : false;
        boolean booleanValue2 = bool2 != null ? bool2.booleanValue() : false;
        if (booleanValue && booleanValue2) {
            return R.drawable.ic_vip_bad_text;
        }
        if (booleanValue) {
            return R.drawable.ic_vip_text;
        }
        // With neither flag set the result is 0, which is not a valid Android resource id, so it
        // stands for no drawable.
        return booleanValue2 ? R.drawable.ic_bad_text : 0;
    }
}
