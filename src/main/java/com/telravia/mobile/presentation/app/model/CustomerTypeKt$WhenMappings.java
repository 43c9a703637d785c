/*
 * Table from CustomerType ordinal to switch case number: UNKNOWN 1, ANY 2, CONTACT 3, CUSTOMER 4.
 * The case numbers follow the order listed here, whatever the enum's own order is.
 */
package com.telravia.mobile.presentation.app.model;

import com.telravia.mobile.model.filter.CustomerType;

public abstract class CustomerTypeKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The length matches values(), so every ordinal is in range, and constants not listed read
        // 0.
        int[] iArr = new int[CustomerType.values().length];
        try {
            iArr[CustomerType.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CustomerType.ANY.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CustomerType.CONTACT.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CustomerType.CUSTOMER.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
