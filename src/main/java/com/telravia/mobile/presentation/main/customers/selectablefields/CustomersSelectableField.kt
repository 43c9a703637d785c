package com.telravia.mobile.presentation.main.customers.selectablefields

import android.content.Context
import android.text.style.ForegroundColorSpan
import com.telravia.mobile.R
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.customer.dto.CustomerSet2DynamicPropertiesModel
import com.telravia.mobile.model.settings.SettingsYesNo
import com.telravia.mobile.presentation.main.previewfields.models.GroupOFields
import com.telravia.mobile.presentation.main.previewfields.models.SettingsSelectableField
import kotlinx.parcelize.Parcelize

/**
 * The fields a customer's list row can show. A field is saved under its ordinal
 * (PreviewFieldsOwnerPresentation.CustomerPreviewFieldsOwnerPresentation reads it back), and the
 * ordinal also picks the customer properties the list requests for it: entry n of
 * dynamicPropertiesSelectors followed by customFieldsSelectors. [valueBlock] renders the field from
 * (customer, context, default currency code, yes/no labels, span of the dash and inactive values).
 */
@Parcelize
enum class CustomersSelectableField(
    val displayStringResId: Int,
    @JvmField val valueBlock: Function5<Customer.Set2, Context, String, SettingsYesNo?, ForegroundColorSpan, CharSequence?>,
) : SettingsSelectableField {
    PHONE(R.string.customers_field_phone, PhoneValue),
    EMAIL(R.string.customers_field_email, EmailValue),
    LAST_ORDER_CREATED_AT(R.string.customers_field_last_order_created_at, LastOrderCreatedAtValue),
    CREATED_AT(R.string.customers_field_created_at, CreatedAtValue),
    SOURCE_NAME(R.string.customers_field_source, SourceNameValue),
    SOURCE_MEDIUM(R.string.customers_field_source_medium, SourceMediumValue),
    SOURCE_KEYWORD(R.string.customers_field_source_keyword, SourceKeywordValue),
    SOURCE_CAMPAIGN(R.string.customers_field_source_campaign, SourceCampaignValue),
    SOURCE_AD_CONTENT(R.string.customers_field_source_ad_content, SourceAdContentValue),
    MARGIN_SUMM(R.string.label_margin_summ, MarginSummValue),
    TOTAL_SUMM(R.string.label_total_summ, TotalSummValue),
    AVERAGE_SUMM(R.string.label_average_summ, AverageSummValue),
    ORDERS_COUNT(R.string.label_orders_count, OrdersCountValue),
    MANAGER(R.string.customers_field_manager, ManagerNickNameValue),
    BIRTHDAY(R.string.customers_field_birthday, BirthdayValue),
    ATTACHMENTS_COUNT(R.string.customers_field_attachments_count, AttachmentsCountValue),
    SITE(R.string.customers_field_site, SiteNameValue),
    SEX(R.string.customers_field_sex, SexValue),
    ADDRESS(R.string.customers_field_address, AddressValue),
    SUBSCRIPTIONS(R.string.customers_field_subscriptions, SubscriptionsValue),
    CITY(R.string.customers_field_city, CityValue),
    REGION(R.string.customers_field_region, RegionValue),
    DISCOUNT_CARD(R.string.discount_card_number, DiscountCardValue),
    COUNTRY(R.string.customers_field_country, CountryValue),
    CHAT_PREVIEW(R.string.customers_field_chat_preview, ChatPreviewValue),
    ;

    override val group: GroupOFields get() = CustomersGroupOFields.Main

    override val ordinalVal: Int get() = ordinal

    override fun getPresentation(context: Context): String = context.getString(displayStringResId)

    /** The customer properties the list requests so that this field can be shown. */
    val dynamicPropertiesSelector: CustomerSet2DynamicPropertiesModel.() -> Unit
        get() = (dynamicPropertiesSelectors + customFieldsSelectors)[ordinal]

    companion object {
        /** The properties of the custom fields shown in the rows, requested with every page. */
        val customFieldsPropertiesSelector: CustomerSet2DynamicPropertiesModel.() -> Unit
            get() = customFieldsSelectors.last()
    }
}
