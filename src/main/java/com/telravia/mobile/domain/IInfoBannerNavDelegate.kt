package com.telravia.mobile.domain

/** Opens the information banners (chat and WhatsApp Business offers). */
interface IInfoBannerNavDelegate {
    /** Shows the banner of type [args] (an InfoBannerNavDelegate.InfoBannerType). */
    fun navigate(args: Any)
}
