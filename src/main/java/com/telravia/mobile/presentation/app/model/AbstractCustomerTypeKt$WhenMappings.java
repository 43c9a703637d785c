/*
 * Table from AbstractCustomerType ordinal to switch case number: CUSTOMER gives 1,
 * CUSTOMER_CORPORATE gives 2, and anything else gives 0.
 */
package com.telravia.mobile.presentation.app.model;

import com.telravia.mobile.model.customer.AbstractCustomerType;

public abstract class AbstractCustomerTypeKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[AbstractCustomerType.values().length];
        // A constant missing at run time throws NoSuchFieldError, which is caught, so its slot
        // stays 0.
        try {
            iArr[AbstractCustomerType.CUSTOMER.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AbstractCustomerType.CUSTOMER_CORPORATE.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
