package com.telravia.mobile.model.logger

/**
 * An analytics event: what happened ([code]), a readable [message] and the event's parameters by
 * [Param.name].
 */
data class LoggerEvent(
    val code: Code,
    val message: String,
    val params: Map<String, Any>? = null,
) {

    /** The events the app reports; [eventName] is the name loggers send. */
    enum class Code(val eventName: String) {
        ScreenView("screen_view"),
        SignUp("sign_up"),
        SaveOrder("save_order"),
        SaveCustomer("save_customer"),
        SaveCustomerCorporate("save_customer_corporate"),
        SaveTask("save_task"),
        SendMessageToChat("send_message_to_chat"),
        SendWABATemplate("send_waba_template"),
        AddReaction("add_reaction"),
        RemoveReaction("remove_reaction"),
        ApplyFilterInChats("apply_filter_in_chats"),
        PaymentInvoiceCopyUrl("payment_invoice_copy_url"),
        PaymentInvoiceShowQr("payment_invoice_show_qr"),
        UpdateAppBannerClickUpdate("update_app_banner_click_update"),
        UpdateAppBannerClickClose("update_app_banner_click_close"),
        Login("login"),
        LongTap("long_tap"),
        OutgoingCall("outgoing_call"),
        TapWABABanner("tap_waba_banner"),
        ImportContact("import_contact"),
        ReceivedNotification("received_notification"),
        OpenedNotification("opened_notification"),
        TapAnalyticsWidgetElement("tap_analytics_widget_element"),
    }

    /** A parameter of an event by the key loggers send it under. */
    sealed class Param(val name: String) {
        /** The screen a screen_view names: loggers send only the code's name and the parameters. */
        object ScreenName : Param("screen_name")
        object MessageType : Param("message_type")
        object ChannelType : Param("channel_type")
        object Quote : Param("quote")
        object EntitiesCount : Param("entities_count")
        object IsNew : Param("is_new")
        object AnalyticsWidgetIsNew : Param("analytics_widget_is_new")
        object CampaignLabel : Param("campaign_label")
        object NotificationType : Param("notification_type")
        object Filter : Param("filter")
        object Sort : Param("sort")
        object Entity : Param("entity")

        /** Where a communication (a message or template) was started. */
        object CommunicationSourcePage : Param("communication_source_page") {
            enum class Source(val code: String) {
                orderList("order_list"),
                orderPage("order_page"),
                customerList("customer_list"),
                blockedChat("blocked_chat"),
            }
        }

        /** Which kind of notification was opened. */
        object NotificationKind : Param("notification_kind") {
            enum class Kind(val code: String) {
                Crm("crm"),
                Mg("mg"),
                Campaign("campaign"),
            }
        }

        /** The element of an analytics widget that was used. */
        object AnalyticsWidgetElementId : Param("analytics_widget_element_id") {
            enum class Id(val code: String) {
                AnnotationLink("annotation_link"),
            }
        }

        /** Where contacts were imported from. */
        object ImportContactSource : Param("import_contact_source") {
            enum class Source(val code: String) {
                CUSTOMER("customer"),
                CUSTOMER_CORPORATE("customer_corporate"),
            }
        }

        /** The screen a WhatsApp banner was shown on. */
        object WABABannerElement : Param("waba_banner_element") {
            enum class Type(val code: String) {
                ORDER("order"),
                ORDER_LIST("order_list"),
                CUSTOMER("customer"),
                CUSTOMER_LIST("customer_list"),
            }
        }

        /** The kind of WhatsApp banner shown. */
        object WABABannerType : Param("waba_banner_type") {
            enum class Type(val code: String) {
                CHAT_BANNER("chat_banner"),
                WABA_BANNER("waba_banner"),
                COMBINED_BANNER("combined_banner"),
            }
        }
    }
}
