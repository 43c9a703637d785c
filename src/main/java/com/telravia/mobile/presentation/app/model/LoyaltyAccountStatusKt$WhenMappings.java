/*
 * Table from LoyaltyAccountStatus ordinal to switch case number: NOT_CONFIRMED 1, ACTIVATED 2,
 * DEACTIVATED 3. Any other status reads 0.
 */
package com.telravia.mobile.presentation.app.model;

import com.telravia.mobile.model.loyalty.LoyaltyAccountStatus;

public abstract class LoyaltyAccountStatusKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized by values(), so it covers every constant, whether listed or not.
        int[] iArr = new int[LoyaltyAccountStatus.values().length];
        try {
            iArr[LoyaltyAccountStatus.NOT_CONFIRMED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[LoyaltyAccountStatus.ACTIVATED.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[LoyaltyAccountStatus.DEACTIVATED.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
