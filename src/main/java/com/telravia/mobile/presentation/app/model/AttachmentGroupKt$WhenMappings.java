/*
 * Table from AttachmentGroup ordinal to switch case number, filled once at class initialization:
 * WITH_FILES_AND_ATTACHMENTS 1, WITH_FILES 2, NO_FILES 3.
 */
package com.telravia.mobile.presentation.app.model;

import com.telravia.mobile.model.filter.AttachmentGroup;

public abstract class AttachmentGroupKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Every slot starts at 0, which is the value a lookup sees for an unmapped constant.
        int[] iArr = new int[AttachmentGroup.values().length];
        try {
            iArr[AttachmentGroup.WITH_FILES_AND_ATTACHMENTS.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AttachmentGroup.WITH_FILES.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AttachmentGroup.NO_FILES.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
