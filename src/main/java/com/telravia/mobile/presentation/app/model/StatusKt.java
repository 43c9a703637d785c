/*
 * Binds an order status into a small tag view: card background and stroke, a group icon with tint,
 * and the status name with its text color. Each color comes from the group's color strings when
 * they parse, and otherwise from theme attributes. Predefined group codes keep the icon's own
 * colors and use the surface text color. The binding overload and setStutus unpack the same three
 * views and delegate to the four-argument bind, and setStutus also sets the card's visibility from
 * whether the status is null.
 */
package com.telravia.mobile.presentation.app.model;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.telravia.core.android.StringKt;
import com.telravia.mobile.UiUtils;
import com.telravia.mobile.R;
import com.telravia.mobile.databinding.ViewTagSmallBinding;
import com.telravia.mobile.model.order.Status;
import com.telravia.mobile.model.order.StatusGroup;

import kotlin.jvm.internal.Intrinsics;

public abstract class StatusKt {
    /**
     * Unlike setStutus, this leaves the card's visibility as it is, so a tag that was hidden stays
     * hidden.
     */
    public static final void bind(ViewTagSmallBinding viewTagSmallBinding, Status.Set1 status) {
        Intrinsics.checkNotNullParameter(viewTagSmallBinding, "binding");
        MaterialCardView materialCardView = viewTagSmallBinding.cvTagSmall;
        Intrinsics.checkNotNullExpressionValue(materialCardView, "cvTagSmall");
        ImageView imageView = viewTagSmallBinding.ivTagSmallStart;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivTagSmallStart");
        TextView textView = viewTagSmallBinding.tvTagSmall;
        Intrinsics.checkNotNullExpressionValue(textView, "tvTagSmall");
        bind(status, materialCardView, imageView, textView);
    }

    /**
     * A status with no group returns early and leaves every view untouched, including colors and
     * text from an earlier bind of the same views.
     */
    public static final void bind(Status.Set1 status, MaterialCardView materialCardView, ImageView imageView, TextView textView) {
        Context context = materialCardView.getContext();
        StatusGroup.Set2 group = status.getGroup();
        if (group == null) {
            return;
        }
        Intrinsics.checkNotNull(context);
        Integer parseColor = StringKt.parseColor(group.getColors().getBackground());
        materialCardView.setCardBackgroundColor(parseColor != null ? parseColor.intValue() : UiUtils.resolveColor(context, R.attr.colorOrderStatusDefault, -7829368));
        // The stroke width is set to the size_1 dimension on every bind, even when the stroke
        // color ends up 0.
        materialCardView.setStrokeWidth(context.getResources().getDimensionPixelOffset(R.dimen.size_1));
        String border = group.getColors().getBorder();
        Integer borderColor;
        // No border string, or one that fails to parse, gives color 0, which is fully transparent
        // ARGB, so the stroke does not show.
        materialCardView.setStrokeColor((border == null || (borderColor = StringKt.parseColor(border)) == null) ? 0 : borderColor.intValue());
        imageView.setVisibility(View.VISIBLE);
        // The icon is forced visible and its drawable chosen by group code, so a code with no
        // dedicated icon shows the default drawable.
        imageView.setImageResource(StatusGroupKt.getIconResId(context, group.getCode()));
        String icon = group.getColors().getIcon();
        String code = group.getCode();
        Number parseColor2 = StringKt.parseColor(icon);
        // Predefined groups keep their icon's own colors
        if (parseColor2 == null) {
            // For example, code "new" with no icon color leaves the tint null, while a custom code
            // gets colorOnOrderStatusDefault, or -1 if the attribute does not resolve.
            parseColor2 = StatusGroupKt.isPredefined(code) ? null : Integer.valueOf(UiUtils.resolveColor(context, R.attr.colorOnOrderStatusDefault, -1));
        }
        // A null tint list clears any tint this ImageView had before, so the drawable shows its
        // own colors.
        imageView.setImageTintList(parseColor2 != null ? ColorStateList.valueOf(parseColor2.intValue()) : null);
        textView.setText(status.getName());
        String text = group.getColors().getText();
        String code2 = group.getCode();
        Integer parseColor3 = StringKt.parseColor(text);
        // Text color priority: the parsed text string first, then the surface color for predefined
        // codes, else colorOnOrderStatusDefault with -1 as the literal fallback.
        textView.setTextColor(parseColor3 != null ? parseColor3.intValue() : StatusGroupKt.isPredefined(code2) ? UiUtils.colorOnSurface(context) : UiUtils.resolveColor(context, R.attr.colorOnOrderStatusDefault, -1));
    }

    /**
     * Takes a nullable status. Null only hides the card, and the other views keep whatever they
     * showed.
     */
    public static final void setStutus(ViewTagSmallBinding viewTagSmallBinding, Status.Set1 status) {
        MaterialCardView materialCardView = viewTagSmallBinding.cvTagSmall;
        Intrinsics.checkNotNullExpressionValue(materialCardView, "cvTagSmall");
        // A null status hides the whole tag.
        materialCardView.setVisibility(status != null ? View.VISIBLE : View.GONE);
        if (status != null) {
            Intrinsics.checkNotNullExpressionValue(materialCardView, "cvTagSmall");
            ImageView imageView = viewTagSmallBinding.ivTagSmallStart;
            Intrinsics.checkNotNullExpressionValue(imageView, "ivTagSmallStart");
            TextView textView = viewTagSmallBinding.tvTagSmall;
            Intrinsics.checkNotNullExpressionValue(textView, "tvTagSmall");
            bind(status, materialCardView, imageView, textView);
        }
    }
}
