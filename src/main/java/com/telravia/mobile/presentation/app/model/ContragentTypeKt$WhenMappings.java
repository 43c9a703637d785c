/*
 * Table from ContragentType ordinal to switch case number: INDIVIDUAL 1, LEGAL_ENTITY 2,
 * ENTERPRENEUR 3, UNKNOWN 4. Readers index it with a constant's ordinal().
 */
package com.telravia.mobile.presentation.app.model;

import com.telravia.mobile.model.other.ContragentType;

public abstract class ContragentTypeKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[ContragentType.values().length];
        // Each assignment sits in its own try, so a constant that is absent at run time leaves
        // only its own slot at 0.
        try {
            iArr[ContragentType.INDIVIDUAL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ContragentType.LEGAL_ENTITY.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ContragentType.ENTERPRENEUR.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ContragentType.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
