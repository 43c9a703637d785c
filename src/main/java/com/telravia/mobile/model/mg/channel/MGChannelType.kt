package com.telravia.mobile.model.mg.channel

/**
 * Type of a chat channel as the CRM reports it.
 */
enum class MGChannelType {
    WHATSAPP,
    TELEGRAM,
    FBMESSENGER,
    INSTAGRAM,
    VK,
    VIBER,
    SKYPE,
    ODNOKLASSNIKI,
    CONSULTANT,
    YANDEX_CHAT,
    AVITO,
    YOULA,
    DROM,
    OZON,
    WILDBERRIES,
    YANDEX_MARKET,
    MEGA_MARKET,
    CUSTOM,
}
