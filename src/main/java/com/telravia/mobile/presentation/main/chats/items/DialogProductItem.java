/*
 * Extends a dialog message row with product-specific display values from a ProductMessage: a
 * clickable, emoji-processed name, a price text, image and page URLs, the product id, and a
 * ProductStatus for the add button. The base constructor runs first, so all DialogMessageItem
 * fields exist before these are set.
 */
package com.telravia.mobile.presentation.main.chats.items;

import android.text.SpannableString;

import android.text.Spanned;
import com.telravia.core.android.AndroidUtils;
import com.telravia.mobile.model.mg.chat.message.ProductMessage;
import com.telravia.mobile.presentation.app.model.chats.CostKt;
import com.telravia.mobile.presentation.main.chats.span.ExtendedClickableSpan;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class DialogProductItem extends DialogMessageItem {

    public final CharSequence productNameText;
    public final String productId;
    public final String productImageUrl;
    public final String productPriceText;
    public final String productUrl;
    /**
     * Same object as the one passed to the base constructor; getInfo returns this field.
     */
    public final DialogMessageItem.MessageInfo info;
    public final DialogProductItem.ProductStatus status;

    public DialogProductItem(ProductMessage productMessage, DialogMessageItem.MessageInfo messageInfo, DialogProductItem.ProductStatus productStatus) {
        super(productMessage, messageInfo);
        Intrinsics.checkNotNullParameter(productMessage, "message");
        this.info = messageInfo;
        this.status = productStatus;
        this.productId = productMessage.getProductId();
        SpannableString valueOf = SpannableString.valueOf(productMessage.getName());
        Unit unit = Unit.INSTANCE;
        // The whole product name is one clickable span.
        valueOf.setSpan(new ExtendedClickableSpan(unit), 0, valueOf.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        this.productNameText = AndroidUtils.processEmoji(valueOf);
        String priceText;
        // With a unit, the price reads as the formatted cost, a slash and the unit, for example
        // the cost followed by / kg. Without a unit it is the formatted cost alone.
        if (productMessage.getUnit() != null) {
            priceText = CostKt.format(productMessage.getCost()) + " / " + productMessage.getUnit();
        } else {
            priceText = CostKt.format(productMessage.getCost());
        }
        this.productPriceText = priceText;
        this.productImageUrl = productMessage.getImg();
        this.productUrl = productMessage.getUrl();
    }

    @Override
    public final DialogMessageItem.MessageInfo getInfo() {
        return this.info;
    }

    /**
     * State of the product's add button, read by ordinal in DialogMessageViewBinder: 0 disabled
     * (no customer linked), 1 add enabled, 2 adding in progress, 3 already added to the order.
     */
    public enum ProductStatus {
        /**
         * The constants are read by position, so inserting or reordering them changes what each
         * stored status means.
         */
        DISABLED,
        ENABLED,
        ADDING,
        ADDED
    }
}
