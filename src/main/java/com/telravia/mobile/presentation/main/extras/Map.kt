@file:JvmName("MapKt")

package com.telravia.mobile.presentation.main.extras

import com.telravia.mobile.R
import com.telravia.mobile.model.analytics.AnalyticsWidget
import com.telravia.mobile.model.app.EntityMark
import com.telravia.mobile.model.customer.address.CustomerAddress
import com.telravia.mobile.model.customer.tag.Tag
import com.telravia.mobile.model.customfield.CustomDictionaryElement
import com.telravia.mobile.model.order.OrderMethod
import com.telravia.mobile.model.order.OrderType
import com.telravia.mobile.model.order.courier.Courier
import com.telravia.mobile.model.order.delivery.DeliveryType
import com.telravia.mobile.model.order.payment.PaymentStatus
import com.telravia.mobile.model.order.payment.PaymentType
import com.telravia.mobile.model.order.product.OrderProductStatus
import com.telravia.mobile.model.other.ContragentType
import com.telravia.mobile.model.other.Country
import com.telravia.mobile.model.other.Site
import com.telravia.mobile.model.source.SourceAdContent
import com.telravia.mobile.model.source.SourceCampaign
import com.telravia.mobile.model.source.SourceMedium
import com.telravia.mobile.model.source.SourceName
import com.telravia.mobile.model.user.Group
import com.telravia.mobile.model.user.User
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.app.deprecated.ServiceHelper
import com.telravia.mobile.presentation.app.model.toLocalizedString
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.customers.detail.edit.SexType

/*
 * Model values as picker rows (Extra) and back. A row's payload is the model value it was made
 * from, so toSite/toUser give back exactly what was picked.
 */

/** A tag row: a tag without an id (not saved yet) is told apart by its name. */
fun Tag.toExtra(): Extra = Extra(id = id ?: name.orEmpty(), title = name, payload = this)

/** A site row: its id, titled as the app names a site elsewhere (name, else code, else id). */
/** A sex row of the sex picker: the sex code is the id (read back with SexType(extra.id)). */
fun SexType.toExtra(): Extra = Extra(id = code.orEmpty(), title = name)

fun Site.toExtra(): Extra = Extra(id = id, title = name ?: code ?: id, payload = this)

/** A manager row, titled with the nickname as the managers' lists show them. */
fun User.Set1.toExtra(): Extra = Extra(id = id, title = nickName, payload = this)

/** A group row (a task performer may be a group), titled with its name. */
fun Group.Set1.toExtra(): Extra = Extra(id = id, title = name ?: id, payload = this)

fun Courier.toExtra(): Extra = Extra(id = id, title = simpleName, payload = this)

fun PaymentType.Set1.toExtra(): Extra = Extra(id = id, title = name, payload = this)

/** A status an order product line can take; the pick comes back as its payload. */
fun OrderProductStatus.toExtra(): Extra = Extra(id = id, title = name, payload = this)

/** A payment status row: picked statuses come back as their payload. */
fun PaymentStatus.Set1.toExtra(): Extra = Extra(id = id, title = name ?: code, payload = this)

/** A custom dictionary element row: the element code is the id. */
fun CustomDictionaryElement.toExtra(): Extra = Extra(id = code, title = name, payload = this)

/** UTM rows: a UTM value has only its name, which is both id and title. */
fun SourceName.toExtra(): Extra = Extra(id = name, title = name, payload = this)

fun SourceMedium.toExtra(): Extra = Extra(id = name, title = name, payload = this)

fun SourceCampaign.toExtra(): Extra = Extra(id = name, title = name, payload = this)

fun SourceAdContent.toExtra(): Extra = Extra(id = name, title = name, payload = this)

fun OrderType.toExtra(): Extra = Extra(id = id, title = name ?: code, payload = this)

fun OrderMethod.toExtra(): Extra = Extra(id = id, title = name ?: id, payload = this)

fun DeliveryType.Set1.toExtra(): Extra = Extra(id = id, title = name ?: code ?: id, payload = this)

/** A mark row: the id is the constant's name (read back with EntityMark.valueOf), titled as lists show the mark. */
fun EntityMark.toExtra(): Extra = Extra(id = toExtraId(), title = toLocalizedString())

/** The site a picked row was made from; throws when the row holds no site. */
fun Extra.toSite(): Site = payload as Site

/** The manager a picked row was made from; throws when the row holds no manager. */
fun Extra.toUser(): User.Set1 = payload as User.Set1

/** Rows for enum values use the constant's name as id. */
fun EntityMark.toExtraId(): String = name

fun ContragentType.toExtraId(): String = name

/** A contragent type row, as the company editor preselects it (the id is the constant's name). */
fun ContragentType.toExtra(): Extra = Extra(id = toExtraId(), title = toLocalizedString())

/** A country row, as the country picker lists it: its ISO code, titled by the country's name. */
fun Country.toExtra(): Extra = Extra(id = isoCode.orEmpty(), title = ServiceHelper.getCountryNameByIso(isoCode), payload = this)

/** An address row of a corporate customer's address picker, titled by the address's name. */
fun CustomerAddress.toExtra(): Extra = Extra(id = id.orEmpty(), title = name, payload = this)

/** A chart-type row: titled as the widget edit screen names the type. */
fun AnalyticsWidget.ChartType.toExtra(): Extra = Extra(
    id = name,
    title = App.APPLICATION.getString(
        when (this) {
            AnalyticsWidget.ChartType.LINEAR -> R.string.analytics_chart_type_linear
            AnalyticsWidget.ChartType.STACKED -> R.string.analytics_chart_type_stacked
        }
    ),
    payload = this,
)

/** A delivery service's autocomplete suggestion: shown by its label, picked by its value. */
fun com.telravia.mobile.model.data.ExtraDataValue.ExtraAutoCompleteValue.toExtra(): Extra =
    Extra(id = value ?: label.orEmpty(), title = label ?: value, payload = this)
