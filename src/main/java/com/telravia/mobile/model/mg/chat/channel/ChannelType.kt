package com.telravia.mobile.model.mg.chat.channel

/**
 * Type of a chat channel as the chat gateway reports it.
 */
enum class ChannelType {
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
