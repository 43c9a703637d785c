/*
 * Constants are built in one of two ways. Some get an explicit label, sort name and renderer;
 * every such entry passes a null sort name and no group. Others are built from an
 * OrderFilterField, and the secondary constructor copies that field's label, sort name, renderer
 * and group. group falls back to Main when none was given, and getPresentation turns the label
 * resource into text with the caller's context.
 */
package com.telravia.mobile.presentation.main.orders.selectablefields

import android.content.Context
import android.text.style.ForegroundColorSpan
import com.telravia.mobile.R
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.presentation.main.previewfields.models.GroupOFields
import com.telravia.mobile.presentation.main.previewfields.models.SettingsSelectableField
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import java.util.Locale
import kotlin.jvm.functions.Function6

/**
 * The fields an order's list row can show. A field is saved under its ordinal
 * (PreviewFieldsOwnerPresentation.OrderPreviewFieldsOwnerPresentation reads it back), and
 * [valueProvider] renders it from (order, default currency code, context, locale, fixed-length
 * preview, span of the dash and of inactive values).
 */
@Parcelize
enum class OrdersPreviewField(
    val displayStringResId: Int,
    val sortableFiledName: String?,
    val valueProvider: @RawValue Function6<Order.Set2, String, Context, Locale, Boolean, ForegroundColorSpan, Any?>,
    private val customGroup: GroupOFields? = null,
) : SettingsSelectableField {
    /**
     * Declaration order is the saved number, so a new field belongs at the end. Reordering
     * constants makes stored settings point at other fields.
     */
    PHONE(R.string.orders_field_phone, null, PhonePreview),
    ADDITIONAL_PHONE(R.string.orders_field_additional_phone, null, AdditionalPhonePreview()),
    EMAIL(R.string.orders_field_email, null, EmailPreview),
    CUSTOMER_TYPE(R.string.orders_field_customer_type, null, CustomerTypePreview),
    MANAGER(R.string.orders_field_manager, null, ManagerNickNamePreview),
    /**
     * Built through the secondary constructor, so this entry's label, sort name, renderer and
     * group all come from OrderTypeNameField. Its sort name and group can therefore differ from
     * the null and Main of the explicit entries.
     */
    ORDER_TYPE(OrderTypeNameField),
    ORDER_METHOD(OrderMethodNameField),
    SITE(R.string.orders_field_site, null, SitePreview()),
    COUNTRY(CountryNameField),
    SUMM(R.string.orders_field_summ, null, SummPreview),
    TOTAL_SUMM(R.string.orders_field_total_summ, null, TotalSummPreview),
    PREPAY_SUM(PrepaySumField),
    PAYMENT_REMAINDER(PaymentRemainderField),
    PAYMENT_TYPES(PaymentTypeNamesField),
    DISCOUNT_MANUAL_AMOUNT(R.string.orders_field_discount_manual_amount, null, DiscountManualAmountPreview),
    DISCOUNT_MANUAL_PERCENT(R.string.orders_field_discount_manual_percent, null, DiscountManualPercentPreview),
    PRODUCTS(R.string.orders_field_products, null, ProductsPreviewField),
    PRODUCTS_DISCOUNT(R.string.orders_field_products_discount, null, ProductsDiscountPreview),
    DELIVERY_ADDRESS(R.string.orders_field_delivery_address, null, DeliveryAddressPreview),
    DELIVERY_CITY(R.string.orders_field_delivery_city, null, DeliveryCityPreview()),
    DELIVERY_REGION(R.string.orders_field_delivery_region, null, DeliveryRegionPreview()),
    DELIVERY_METRO(R.string.orders_field_delivery_metro, null, DeliveryMetroPreview()),
    DELIVERY_INDEX(R.string.orders_field_delivery_index, null, DeliveryIndexPreview()),
    DELIVERY_DATE(R.string.orders_field_delivery_date, null, DeliveryDatePreview),
    DELIVERY_TIME(R.string.orders_field_delivery_time, null, DeliveryTimePreview),
    DELIVERY_COST(R.string.orders_field_delivery_cost, null, DeliveryCostPreview()),
    DELIVERY_NET_COST(R.string.orders_field_delivery_net_cost, null, DeliveryNetCostPreview()),
    DELIVERY_TYPE(R.string.orders_field_delivery_type, null, DeliveryTypePreview()),
    DELIVERY_SERVICE(R.string.orders_field_delivery_service, null, DeliveryServicePreview()),
    DIMENSIONS(R.string.orders_field_dimensions, null, DimensionsPreview()),
    WEIGHT(R.string.orders_field_weight, null, WeightPreview()),
    SHIPMENT_DATE(ShipmentDateField),
    SHIPMENT_STORE(R.string.orders_field_shipment_store, null, ShipmentStorePreviewField),
    SHIPPED(R.string.orders_field_shipped, null, ShippedPreviewField),
    CUSTOMER_COMMENT(CustomerCommentField),
    MANAGER_COMMENT(R.string.orders_field_manager_comment, null, ManagerCommentPreview()),
    ATTACHMENTS(R.string.orders_field_attachments, null, AttachmentsPreview()),
    MESSENGER_LAST_DIALOG(MgLastDialogPreviewField),
    SOURCE(SourceNameField),
    SOURCE_MEDIUM(SourceMediumField),
    SOURCE_CAMPAIGN(SourceCampaignField),
    SOURCE_KEYWORD(SourceKeywordField),
    SOURCE_AD_CONTENT(SourceAdContentField),
    ;

    /**
     * Wraps the field's Kotlin function type in a Function6 object that forwards all six arguments
     * unchanged. Both ways of building a constant then expose the same valueProvider type, with
     * the result widened from CharSequence? to Any?.
     */
    constructor(field: OrderFilterField) : this(
        field.displayStringResId,
        field.sortableFiledName,
        object : Function6<Order.Set2, String, Context, Locale, Boolean, ForegroundColorSpan, Any?> {
            override fun invoke(
                order: Order.Set2,
                defaultCurrencyCode: String,
                context: Context,
                locale: Locale,
                isFixedLengthPreview: Boolean,
                dashSpan: ForegroundColorSpan,
            ): Any? = field.valueProvider(order, defaultCurrencyCode, context, locale, isFixedLengthPreview, dashSpan)
        },
        field.customGroup,
    )

    /**
     * Every constant given an explicit resource leaves customGroup null and so lands in Main. Only
     * constants built from an OrderFilterField can report another group, and only when that field
     * carries one.
     */
    override val group: GroupOFields get() = customGroup ?: OrdersGroupOFields.Main

    /**
     * This is the stored number. For example, PHONE is 0, ADDITIONAL_PHONE 1 and EMAIL 2; moving a
     * constant changes which field an existing setting refers to.
     */
    override val ordinalVal: Int get() = ordinal

    /**
     * Resolved with the given context each time, so the text follows that context's locale and
     * configuration.
     */
    override fun getPresentation(context: Context): String = context.getString(displayStringResId)
}
