/*
 * Table from EntityMark ordinal to switch case number: BAD 1, CALL 2, EXPIRED 3, VIP 4, set once
 * in the static initializer.
 */
package com.telravia.mobile.presentation.app.model;

import com.telravia.mobile.model.app.EntityMark;

public abstract class EntityMarkKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[EntityMark.values().length];
        // NoSuchFieldError is caught for each constant, so a mark missing at run time reads 0
        // instead of breaking class setup.
        try {
            iArr[EntityMark.BAD.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EntityMark.CALL.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EntityMark.EXPIRED.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EntityMark.VIP.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
