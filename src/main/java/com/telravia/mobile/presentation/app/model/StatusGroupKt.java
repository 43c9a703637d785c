/*
 * Resolves the visuals for order status groups. The background color comes from the group's own
 * color string when parseColor returns a value, and otherwise from a theme attribute. The icon
 * lookup and the predefined check key on the same six group codes, and a null or any other code
 * gets the default icon and counts as not predefined. Keep the two switches in step when adding a
 * code.
 */
package com.telravia.mobile.presentation.app.model;

import android.content.Context;

import com.telravia.core.android.StringKt;
import com.telravia.mobile.UiUtils;
import com.telravia.mobile.R;
import com.telravia.mobile.model.order.StatusGroup;

import kotlin.jvm.internal.Intrinsics;

public abstract class StatusGroupKt {
    public static final int getBackgroundColor(StatusGroup.Set1 statusGroup, Context context) {
        Intrinsics.checkNotNullParameter(statusGroup, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Integer parseColor = StringKt.parseColor(statusGroup.getColors().getBackground());
        // When parseColor gives null, the color falls back to the theme attribute
        // colorOrderStatusDefault, with -7829368 as the literal value if the attribute does not
        // resolve.
        return parseColor != null ? parseColor.intValue() : UiUtils.resolveColor(context, R.attr.colorOrderStatusDefault, -7829368);
    }

    /**
     * Maps a group code to a drawable taken from the theme. String switch matching is
     * case-sensitive, so "New" gets the default icon.
     */
    public static final int getIconResId(Context context, String groupCode) {
        if (groupCode == null) {
            return UiUtils.resolveDrawableResId(context, R.attr.drawableOrderStatusDefault);
        }
        switch (groupCode) {
            case "new":
                return UiUtils.resolveDrawableResId(context, R.attr.drawableOrderStatusNew);
            case "assembling":
                return UiUtils.resolveDrawableResId(context, R.attr.drawableOrderStatusAssembling);
            case "complete":
                return UiUtils.resolveDrawableResId(context, R.attr.drawableOrderStatusComplete);
            case "approval":
                return UiUtils.resolveDrawableResId(context, R.attr.drawableOrderStatusApproval);
            case "delivery":
                return UiUtils.resolveDrawableResId(context, R.attr.drawableOrderStatusDelivery);
            case "cancel":
                return UiUtils.resolveDrawableResId(context, R.attr.drawableOrderStatusCancel);
            default:
                break;
        }
        return UiUtils.resolveDrawableResId(context, R.attr.drawableOrderStatusDefault);
    }

    /**
     * True only for the six codes that getIconResId has dedicated icons for. StatusKt uses this to
     * decide whether to tint the icon and which text color to use.
     */
    public static final boolean isPredefined(String groupCode) {
        if (groupCode == null) {
            return false;
        }
        switch (groupCode) {
            case "new":
                return true;
            case "assembling":
                return true;
            case "complete":
                return true;
            case "approval":
                return true;
            case "delivery":
                return true;
            case "cancel":
                return true;
            default:
                break;
        }
        return false;
    }
}
