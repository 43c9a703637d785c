/*
 * Creates one instance of each listed converter, all built from the same Moshi, and registers it
 * on the Room builder. Because they are passed as instances, the DAO implementations get them back
 * by class with getTypeConverter, as UserSettingsDao_Impl and UserSortingDao_Impl do. The function
 * returns the same builder (apply), so it chains with the other builder calls. It must run before
 * build(), since only converters added by then reach the database.
 */
package com.telravia.mobile.data.room.di

import androidx.room.RoomDatabase
import com.squareup.moshi.Moshi
import com.telravia.mobile.data.room.AppDatabase
import com.telravia.mobile.data.room.converters.TransferStatusConverter
import com.telravia.mobile.data.room.converters.common.StringListConverter
import com.telravia.mobile.data.room.converters.common.StringSetConverter
import com.telravia.mobile.data.room.converters.filters.AbstractUserListConverter
import com.telravia.mobile.data.room.converters.filters.AnalyticsPeriodConverter
import com.telravia.mobile.data.room.converters.filters.AnalyticsSwitchConverter
import com.telravia.mobile.data.room.converters.filters.AnalyticsWidgetTypeConverter
import com.telravia.mobile.data.room.converters.filters.ChannelListConverter
import com.telravia.mobile.data.room.converters.filters.ChatTagInfoListConverter
import com.telravia.mobile.data.room.converters.filters.ChatUserListConverter
import com.telravia.mobile.data.room.converters.filters.CourierListConverter
import com.telravia.mobile.data.room.converters.filters.DeliveryTypeSet1Converter
import com.telravia.mobile.data.room.converters.filters.GroupSet1ListConverter
import com.telravia.mobile.data.room.converters.filters.LastMessageAuthorListConverter
import com.telravia.mobile.data.room.converters.filters.MGChannelListConverter
import com.telravia.mobile.data.room.converters.filters.OrderMethodListConverter
import com.telravia.mobile.data.room.converters.filters.OrderTypeListConverter
import com.telravia.mobile.data.room.converters.filters.PaymentStatusSet1ListConverter
import com.telravia.mobile.data.room.converters.filters.PaymentTypeSet1ListConverter
import com.telravia.mobile.data.room.converters.filters.PriceTypeConverter
import com.telravia.mobile.data.room.converters.filters.ProductGroupSet1ListConverter
import com.telravia.mobile.data.room.converters.filters.RelativeDateRangeConverter
import com.telravia.mobile.data.room.converters.filters.ScalarCustomFieldFilterListConverter
import com.telravia.mobile.data.room.converters.filters.SegmentConverter
import com.telravia.mobile.data.room.converters.filters.SiteConverter
import com.telravia.mobile.data.room.converters.filters.SiteListConverter
import com.telravia.mobile.data.room.converters.filters.SourceAdContentConverter
import com.telravia.mobile.data.room.converters.filters.SourceCampaignConverter
import com.telravia.mobile.data.room.converters.filters.SourceMediumConverter
import com.telravia.mobile.data.room.converters.filters.SourceNameListConverter
import com.telravia.mobile.data.room.converters.filters.StatusSet1ListConverter
import com.telravia.mobile.data.room.converters.filters.StoreConverter
import com.telravia.mobile.data.room.converters.filters.StoreListConverter
import com.telravia.mobile.data.room.converters.filters.SubscridedSubscriptionListConverter
import com.telravia.mobile.data.room.converters.filters.TagListConverter
import com.telravia.mobile.data.room.converters.filters.TaskStatusConverter
import com.telravia.mobile.data.room.converters.filters.TaskTermConverter
import com.telravia.mobile.data.room.converters.filters.TicketStatusGroupConverter
import com.telravia.mobile.data.room.converters.filters.UserSet1Converter
import com.telravia.mobile.data.room.converters.filters.UserSet1ListConverter
import com.telravia.mobile.data.room.converters.settings.ActivePreviewFieldsConverter
import com.telravia.mobile.data.room.converters.sorting.SavedSortingFieldConverter

/**
 * Gives the database builder every Moshi-backed converter that AppDatabase_Impl lists as
 * required: Room refuses to open the database while one of them is missing.
 */
fun RoomDatabase.Builder<AppDatabase>.addTypeConverters(moshi: Moshi): RoomDatabase.Builder<AppDatabase> = apply {
    // Every converter is built eagerly here, once per builder, and shared by every DAO that looks
    // it up by class. The order of the list does not affect those lookups. A new converter class
    // that the database needs must also be added here, constructed with the same Moshi as the
    // others.
    listOf(
        TransferStatusConverter(moshi), StringListConverter(moshi), StringSetConverter(moshi),
        AbstractUserListConverter(moshi), AnalyticsPeriodConverter(moshi), AnalyticsSwitchConverter(moshi),
        AnalyticsWidgetTypeConverter(moshi), ChannelListConverter(moshi), ChatTagInfoListConverter(moshi),
        ChatUserListConverter(moshi), CourierListConverter(moshi), DeliveryTypeSet1Converter(moshi),
        GroupSet1ListConverter(moshi), LastMessageAuthorListConverter(moshi), MGChannelListConverter(moshi),
        OrderMethodListConverter(moshi), OrderTypeListConverter(moshi), PaymentStatusSet1ListConverter(moshi),
        PaymentTypeSet1ListConverter(moshi), PriceTypeConverter(moshi), ProductGroupSet1ListConverter(moshi),
        RelativeDateRangeConverter(moshi), ScalarCustomFieldFilterListConverter(moshi), SegmentConverter(moshi),
        SiteConverter(moshi), SiteListConverter(moshi), SourceAdContentConverter(moshi), SourceCampaignConverter(moshi),
        SourceMediumConverter(moshi), SourceNameListConverter(moshi), StatusSet1ListConverter(moshi),
        StoreConverter(moshi), StoreListConverter(moshi), SubscridedSubscriptionListConverter(moshi),
        TagListConverter(moshi), TaskStatusConverter(moshi), TaskTermConverter(moshi), TicketStatusGroupConverter(moshi),
        UserSet1Converter(moshi), UserSet1ListConverter(moshi), ActivePreviewFieldsConverter(moshi),
        SavedSortingFieldConverter(moshi),
    ).forEach { addTypeConverter(it) }
}
