package com.telravia.mobile.domain

/** Opens the information banners (chat and WhatsApp Business offers). */
interface IInfoBannerNavDelegate
