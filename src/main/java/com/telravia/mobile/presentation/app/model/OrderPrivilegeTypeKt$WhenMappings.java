/*
 * Table from OrderPrivilegeType ordinal to switch case number: PERSONAL_DISCOUNT 1, LOYALTY_LEVEL
 * 2, LOYALTY_EVENT 3, NONE 4. NONE has its own case, separate from the 0 left for unmapped
 * constants.
 */
package com.telravia.mobile.presentation.app.model;

import com.telravia.mobile.model.order.OrderPrivilegeType;

public abstract class OrderPrivilegeTypeKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[OrderPrivilegeType.values().length];
        // Each write is guarded separately against NoSuchFieldError.
        try {
            iArr[OrderPrivilegeType.PERSONAL_DISCOUNT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[OrderPrivilegeType.LOYALTY_LEVEL.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[OrderPrivilegeType.LOYALTY_EVENT.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[OrderPrivilegeType.NONE.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
