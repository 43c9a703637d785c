/*
 * Table from StoreType ordinal to switch case number: TYPE_ONLINE 1, TYPE_RETAIL 2, TYPE_SUPPLIER
 * 3, TYPE_WAREHOUSE 4, UNKNOWN 5. UNKNOWN gets case 5, so it differs from 0, the value for
 * constants not listed here.
 */
package com.telravia.mobile.presentation.app.model;

import com.telravia.mobile.model.store.StoreType;

public abstract class StoreTypeKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[StoreType.values().length];
        // A constant missing at run time is skipped through the caught NoSuchFieldError.
        try {
            iArr[StoreType.TYPE_ONLINE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[StoreType.TYPE_RETAIL.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[StoreType.TYPE_SUPPLIER.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[StoreType.TYPE_WAREHOUSE.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[StoreType.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
