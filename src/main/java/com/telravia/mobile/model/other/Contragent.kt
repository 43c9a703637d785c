package com.telravia.mobile.model.other

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize
import java.time.LocalDate

/**
 * Legal details of a customer or company; edited field by field on the edit screens.
 */
@Parcelize
data class Contragent(
    var contragentType: ContragentType? = null,
    var legalName: String? = null,
    var legalAddress: String? = null,
    var INN: String? = null,
    var OKPO: String? = null,
    var KPP: String? = null,
    var OGRN: String? = null,
    var OGRNIP: String? = null,
    var certificateNumber: String? = null,
    var certificateDate: LocalDate? = null,
    var BIK: String? = null,
    var bank: String? = null,
    var bankAddress: String? = null,
    var corrAccount: String? = null,
    var bankAccount: String? = null,
) : Queryable, Parcelable
