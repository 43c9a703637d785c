@file:JvmName("ModelFormatKt")

package com.telravia.mobile.presentation.app.model

import android.content.Context
import com.telravia.mobile.model.offer.Offer
import com.telravia.mobile.model.order.product.OrderProduct
import com.telravia.mobile.model.task.Task
import com.telravia.mobile.model.user.AbstractUser
import com.telravia.mobile.model.user.Me
import com.telravia.mobile.presentation.app.utils.format

// Kotlin entry points of the model helpers whose facades (OfferKt, OrderProductKt, MeKt,
// AbstractUserKt, AbstractCustomerKt, TaskKt) are written in Java.

/** The offer's first image, else its product's. */
fun Offer.Set2.getImageUrl() = OfferKt.getImageUrl(this)

/** The ordered offer's first image, else its product's. */
fun Offer.Set1.getImageUrl(): String? = images?.firstOrNull() ?: product?.imageUrl

/** The offer's quantity with its unit, as shown next to the product. */
fun Offer.Set2.getUnitQuantity(context: Context) = OfferKt.getUnitQuantity(this, context)

@JvmName("getUnitQuantityOf")
fun getUnitQuantity(offer: Offer.Set2, context: Context) = OfferKt.getUnitQuantity(offer, context)

/** The ordered product's quantity with its unit. */
fun OrderProduct.getUnitQuantity(context: Context) = OrderProductKt.getUnitQuantity(this, context)

/** The offer's stock with its unit: "12 pcs", "2.5 kg"; no stock reads as 0. */
fun Offer.Set1.getUnitQuantity(context: Context): String =
    format(quantity ?: 0.0, context, unit)

@JvmName("getUnitQuantityOf")
fun getUnitQuantity(orderProduct: OrderProduct, context: Context) = OrderProductKt.getUnitQuantity(orderProduct, context)

/** Whether the signed-in user is an administrator of the CRM. */
fun isAdmin(me: Me?) = MeKt.isAdmin(me)

/** The user's (or group's) display name. */
fun AbstractUser.getName() = AbstractUserKt.getName(this)

/** The icon of a customer's VIP and bad marks (either, both or none). */
fun getMarksDrawableResId(vip: Boolean?, bad: Boolean?) = AbstractCustomerKt.getMarksDrawableResId(vip, bad)

/** The name of the task's performer (user or group). */
val Task.Set1.performerName
    get() = TaskKt.getPerformerName(this)

val Task.Set2.performerName
    get() = TaskKt.getPerformerName(this)
