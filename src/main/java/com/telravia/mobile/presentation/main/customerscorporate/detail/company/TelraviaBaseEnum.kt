package com.telravia.mobile.presentation.main.customerscorporate.detail.company

/** The legal-entity requisites of a company's form whose input reports losing focus. */
enum class TelraviaBaseEnum {
    CONTRAGENT_NAME,
    CONTRAGENT_ADDRESS,
    CONTRAGENT_INN,
    CONTRAGENT_OKPO,
    CONTRAGENT_KPP,
    CONTRAGENT_OGRN,
    CONTRAGENT_OGRNIP,
    CONTRAGENT_SVID,
    CONTRAGENT_BIK,
    CONTRAGENT_BANK,
    CONTRAGENT_BANK_ADDR,
    CONTRAGENT_BANK_CORR,
    CONTRAGENT_BANK_ACC,
}
