/*
 * Turns app data into text for the user and adds two small access helpers, all compiled into the
 * shared AppUtils class. toErrorMessage picks a localized message by the throwable's type, falling
 * back to getErrorMessage for HTTP codes. Two formatters render a DeliveryAddress in different
 * layouts, and TaskStatus gets a label. getDone reads a finished Future, and a Bundle extension
 * rebuilds a ListableField list. Strings come from App.APPLICATION resources, so results follow
 * the app's locale.
 */
@file:JvmMultifileClass
@file:JvmName("AppUtils")

package com.telravia.mobile.presentation.app.utils

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.os.Bundle
import android.text.Html
import android.text.TextUtils


import com.google.android.exoplayer2.PlaybackException
import com.telravia.core.trimIfBlankNull
import com.telravia.core.android.lenientFormat
import com.telravia.mobile.R
import com.telravia.mobile.data.repository.ApplicationRepositoryImpl
import com.telravia.mobile.domain.exception.AuthException
import com.telravia.mobile.exception.GraphQLNonUserException
import com.telravia.mobile.exception.GraphQLObjectNotFoundException
import com.telravia.mobile.exception.GraphQLUserException
import com.telravia.mobile.exception.HttpException
import com.telravia.mobile.exception.MgGraphQLNonUserException
import com.telravia.mobile.exception.MgGraphQLUserException
import com.telravia.mobile.model.DeliveryAddress
import com.telravia.mobile.model.filter.TaskStatus
import com.telravia.mobile.model.geohelper.GeoResponseException
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.app.deprecated.ServiceHelper
import com.telravia.mobile.presentation.main.previewfields.models.ListableField

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Collections
import java.util.Locale
import java.util.concurrent.Future
import java.util.regex.Pattern

/**
 * The future must already be done, otherwise this throws at once rather than block. get therefore
 * returns without waiting. The loop only retries on InterruptedException, so ExecutionException
 * and CancellationException pass to the caller.
 */
fun getDone(future: Future<*>): Any? {
    if (!future.isDone) {
        throw IllegalStateException(lenientFormat("Future was expected to be done: %s", future))
    }
    var interrupted = false
    try {
        // Keep waiting through interruptions, then restore the interrupt flag.
        while (true) {
            try {
                return future.get()
            } catch (e: InterruptedException) {
                interrupted = true
            }
        }
    } finally {
        // The interrupt swallowed by the retry loop is re-raised here, so code further up still
        // sees the thread as interrupted.
        if (interrupted) {
            Thread.currentThread().interrupt()
        }
    }
}

/**
 * Returns null when the key is absent or its value is not a parcelable array. An empty array gives
 * an empty list. An element that is not a ListableField fails the cast, and a null element fails
 * at !!.
 */
fun Bundle.getOrThrowNullableList(key: String?): ArrayList<ListableField>? {
    val arrayList = ArrayList<ListableField>()
    val parcelableArray = getParcelableArray(key) ?: return null
    for (parcelable in parcelableArray) {
        arrayList.add(ListableField::class.java.cast(parcelable)!!)
    }
    return arrayList
}

/**
 * The type checks run in order and the first match wins. For example, FileNotFoundException is an
 * IOException, and because it is tested earlier it keeps its own message instead of the generic
 * I/O one.
 */
fun Throwable.toErrorMessage(): String {
    val string: String
    if (this is AuthException) {
        val authMessage = message
        // The auth message is matched exactly. Any other auth text is shown unchanged.
        if (authMessage == "User account is disabled.") {
            string = App.APPLICATION.getString(R.string.error_message_auth_disabled_account)
        } else if (authMessage == "Invalid username and password combination") {
            string = App.APPLICATION.getString(R.string.error_message_auth_invalid_credentials)
        } else {
            string = authMessage
        }
    } else if (this is GraphQLUserException) {
        var fieldName = field
        if (fieldName != null) {
            // Only the last dotted segment is looked up. For example, "customer.address.city"
            // matches "city". A segment not in the table gives null.
            val localizedField = when (fieldName.split(".").lastOrNull()) {
                "OGRNIP" -> App.APPLICATION.getString(R.string.field_name_ogrnip)
                "customerComment" -> App.APPLICATION.getString(R.string.field_name_customer_comment)
                "certificateNumber" -> App.APPLICATION.getString(R.string.field_name_certificate_number)
                "lastName" -> App.APPLICATION.getString(R.string.field_name_last_name)
                "building" -> App.APPLICATION.getString(R.string.field_name_building)
                "amount" -> App.APPLICATION.getString(R.string.field_name_amount)
                "number" -> App.APPLICATION.getString(R.string.field_name_number)
                "paidAt" -> App.APPLICATION.getString(R.string.field_name_paid_at)
                "region" -> App.APPLICATION.getString(R.string.field_name_region)
                "certificateDate" -> App.APPLICATION.getString(R.string.field_name_ceritifcate_date)
                "status" -> App.APPLICATION.getString(R.string.field_name_status)
                "street" -> App.APPLICATION.getString(R.string.field_name_street)
                "tariff" -> App.APPLICATION.getString(R.string.field_name_delivery_service_tariff_name)
                "bankAccount" -> App.APPLICATION.getString(R.string.field_name_bank_account)
                "weight" -> App.APPLICATION.getString(R.string.field_name_weight)
                "shipmentStore" -> App.APPLICATION.getString(R.string.field_name_shipment_store)
                "shipmentDate" -> App.APPLICATION.getString(R.string.field_name_shipment_date)
                "corrAccount" -> App.APPLICATION.getString(R.string.field_name_corr_account)
                "orderType" -> App.APPLICATION.getString(R.string.field_name_order_type)
                "managerComment" -> App.APPLICATION.getString(R.string.field_name_manager_comment)
                "deliveryNetCost" -> App.APPLICATION.getString(R.string.field_name_delivery_net_cost)
                "BIK" -> App.APPLICATION.getString(R.string.field_name_bik)
                "INN" -> App.APPLICATION.getString(R.string.field_name_inn)
                "KPP" -> App.APPLICATION.getString(R.string.field_name_kpp)
                "sex" -> App.APPLICATION.getString(R.string.field_name_sex)
                "OGRN" -> App.APPLICATION.getString(R.string.field_name_ogrn)
                "OKPO" -> App.APPLICATION.getString(R.string.field_name_okpo)
                "city" -> App.APPLICATION.getString(R.string.field_name_city)
                "code" -> App.APPLICATION.getString(R.string.field_name_code)
                "flat" -> App.APPLICATION.getString(R.string.field_name_flat)
                "mark" -> App.APPLICATION.getString(R.string.field_name_mark)
                "site" -> App.APPLICATION.getString(R.string.field_name_site)
                "text" -> App.APPLICATION.getString(R.string.field_name_text)
                "block" -> App.APPLICATION.getString(R.string.field_name_block)
                "email" -> App.APPLICATION.getString(R.string.field_name_email)
                "floor" -> App.APPLICATION.getString(R.string.field_name_floor)
                "house" -> App.APPLICATION.getString(R.string.field_name_house)
                "index" -> App.APPLICATION.getString(R.string.field_name_index)
                "metro" -> App.APPLICATION.getString(R.string.field_name_metro)
                "phone" -> App.APPLICATION.getString(R.string.phone)
                "firstName" -> App.APPLICATION.getString(R.string.field_name_first_name)
                "performer" -> App.APPLICATION.getString(R.string.field_name_performer)
                "customer" -> App.APPLICATION.getString(R.string.field_name_customer)
                "deliveryCost" -> App.APPLICATION.getString(R.string.field_name_delivery_cost)
                "deliveryDate" -> App.APPLICATION.getString(R.string.field_name_delivery_date)
                "deliveryType" -> App.APPLICATION.getString(R.string.field_name_delivery_type)
                "orderProducts" -> App.APPLICATION.getString(R.string.order_content)
                "manager" -> App.APPLICATION.getString(R.string.field_name_manager)
                "commentary" -> App.APPLICATION.getString(R.string.field_name_commentary)
                "comment" -> App.APPLICATION.getString(R.string.field_name_comment)
                "country" -> App.APPLICATION.getString(R.string.field_name_country)
                "birthday" -> App.APPLICATION.getString(R.string.field_name_birthday)
                "orderMethod" -> App.APPLICATION.getString(R.string.field_name_order_method)
                "customerCorporate" -> App.APPLICATION.getString(R.string.field_name_customer_corporate)
                "datetime" -> App.APPLICATION.getString(R.string.field_name_datetime)
                "patronymic" -> App.APPLICATION.getString(R.string.field_name_patronymic)
                else -> null
            }
            if (localizedField != null) {
                fieldName = localizedField
            } else {
                // Indexed paths such as "payments.0.type" are normalized before matching.
                val pattern = Pattern.compile(".[0-9]+")
                // Reached only when the lookup missed. For example, "payments.0.type" ends in
                // "type", which is not in the table; its ".0" is then replaced with ".*", giving
                // "payments.*.type", which gets the payment-type label.
                if (pattern.matcher(fieldName).replaceAll(".*") == "payments.*.type") {
                    fieldName = App.APPLICATION.getString(R.string.field_name_payment_type)
                }
            }
        }
        val userMessage = message
        if (fieldName != null) {
            // With a field name, raw or localized, the message names the field and carries the
            // server's text after it.
            string = String.format(App.APPLICATION.getString(R.string.error_message_graphql_user), fieldName, userMessage)
        } else {
            // Without a field, one known code has its own string. Any other text has its HTML
            // markup stripped to plain text.
            if (userMessage == "request_has_already_been_sent") {
                string = App.APPLICATION.getString(R.string.error_message_request_has_already_been_sent)
            } else {
                string = Html.fromHtml(userMessage, 0).toString()
            }
        }
    } else if (this is MgGraphQLUserException) {
        val errorCode = code
        if (errorCode != null) {
            // A known code returns its localized text directly, skipping the general prefix below.
            val mapped = when (errorCode) {
                "ERROR_MESSAGE_TEXT_CONTENT_LENGTH" -> App.APPLICATION.getString(R.string.mgerror_message_text_content_length)
                "ERROR_ACCESS_DENIED" -> App.APPLICATION.getString(R.string.mgerror_access_denied)
                "ERROR_MESSAGE_PRIVATE_QUOTE" -> App.APPLICATION.getString(R.string.mgerror_message_private_quote)
                "ERROR_CHANNEL_MESSAGE_UNSUPPORTED" -> App.APPLICATION.getString(R.string.mgerror_channel_message_unsupported)
                "ERROR_CHAT_WITH_YOURSELF" -> App.APPLICATION.getString(R.string.mgerror_chat_with_yourself)
                "ERROR_INVALID_PARAMS" -> App.APPLICATION.getString(R.string.mgerror_invalid_params)
                "ERROR_MESSAGE_QUOTED_NOT_EXISTS" -> App.APPLICATION.getString(R.string.mgerror_message_quoted_not_exists)
                "ERROR_DIALOG_ALREADY_CLOSED" -> App.APPLICATION.getString(R.string.mgerror_dialog_already_closed)
                "ERROR_MESSAGE_FILE_SIZE_LIMIT" -> App.APPLICATION.getString(R.string.mgerror_message_file_size_limit)
                "ERROR_USER_NOT_MESSAGE_OWNER" -> App.APPLICATION.getString(R.string.mgerror_user_not_message_owner)
                "ERROR_USER_NOT_CHAT_MEMBER" -> App.APPLICATION.getString(R.string.mgerror_user_not_chat_member)
                "ERROR_QUICK_RESPONSE_GROUP_DUPLICATE_NAME" -> App.APPLICATION.getString(R.string.mgerror_quick_response_group_duplicate_name)
                "ERROR_MESSAGE_NO_FILES" -> App.APPLICATION.getString(R.string.mgerror_message_no_files)
                "ERROR_RESPONSIBLE_ALREADY_ASSIGNED" -> App.APPLICATION.getString(R.string.mgerror_responsible_already_assigned)
                "ERROR_QUICK_RESPONSE_DUPLICATE_NAME" -> App.APPLICATION.getString(R.string.mgerror_quick_response_duplicate_name)
                "ERROR_ENTITY_NOT_FOUND" -> App.APPLICATION.getString(R.string.mgerror_entity_not_found)
                "ERROR_DIALOG_UNASSIGNED" -> App.APPLICATION.getString(R.string.mgerror_dialog_unassigned)
                "ERROR_CUSTOMER_BLOCKED" -> App.APPLICATION.getString(R.string.mgerror_customer_blocked)
                "ERROR_DIALOG_NOT_LATEST" -> App.APPLICATION.getString(R.string.mgerror_dialog_not_latest)
                else -> null
            }
            if (mapped != null) {
                return mapped
            }
        }
        val generalMessage = App.APPLICATION.getString(R.string.messages_error_general)
        // An unknown or null code falls back to the general prefix, followed by the server message
        // with its markup stripped.
        string = generalMessage + ": " + Html.fromHtml(message, 0).toString()
    } else if (this is GraphQLNonUserException) {
        string = App.APPLICATION.getString(R.string.error_message_general)
    } else if (this is MgGraphQLNonUserException) {
        string = App.APPLICATION.getString(R.string.error_message_general)
    } else if (this is GraphQLObjectNotFoundException) {
        // Only ordinals 0 and 1 are handled. Any other ordinal throws
        // NoWhenBranchMatchedException.
        val ordinal = objectType.ordinal
        if (ordinal == 0) {
            string = App.APPLICATION.getString(R.string.error_message_object_not_found_chat)
        } else {
            if (ordinal != 1) {
                throw NoWhenBranchMatchedException()
            }
            string = App.APPLICATION.getString(R.string.error_message_object_not_found_general)
        }
    } else if (this is HttpException) {
        // The app's own HttpException and Retrofit's both take their status code through
        // getErrorMessage. For example, 503 gives the server-error message.
        string = getErrorMessage(code)
    } else if (this is retrofit2.HttpException) {
        string = getErrorMessage(code())
    } else if (this is FileNotFoundException) {
        // Missing-file and geo errors show their own message when there is one, and a fallback
        // string when it is null.
        string = message ?: App.APPLICATION.getString(R.string.error_message_general)
    } else if (this is GeoResponseException) {
        string = message ?: App.APPLICATION.getString(R.string.error_message_general_geohelper)
    } else if (this is IOException) {
        string = App.APPLICATION.getString(R.string.error_message_io)
    } else if (this is PlaybackException) {
        val playbackErrorCode = errorCode
        // Maps the player's numeric error code to a constant name for the message. For example,
        // 2001 becomes "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED". An unlisted code of 1000000 or
        // more reads "custom error code", and any lower one reads "invalid error code".
        val codeName = when (playbackErrorCode) {
            5001 -> "ERROR_CODE_AUDIO_TRACK_INIT_FAILED"
            5002 -> "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED"
            7000 -> "ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED"
            7001 -> "ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED"
            1000 -> "ERROR_CODE_UNSPECIFIED"
            1001 -> "ERROR_CODE_REMOTE_ERROR"
            1002 -> "ERROR_CODE_BEHIND_LIVE_WINDOW"
            1003 -> "ERROR_CODE_TIMEOUT"
            1004 -> "ERROR_CODE_FAILED_RUNTIME_CHECK"
            2000 -> "ERROR_CODE_IO_UNSPECIFIED"
            2001 -> "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED"
            2002 -> "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT"
            2003 -> "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE"
            2004 -> "ERROR_CODE_IO_BAD_HTTP_STATUS"
            2005 -> "ERROR_CODE_IO_FILE_NOT_FOUND"
            2006 -> "ERROR_CODE_IO_NO_PERMISSION"
            2007 -> "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED"
            2008 -> "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE"
            3001 -> "ERROR_CODE_PARSING_CONTAINER_MALFORMED"
            3002 -> "ERROR_CODE_PARSING_MANIFEST_MALFORMED"
            3003 -> "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED"
            3004 -> "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED"
            4001 -> "ERROR_CODE_DECODER_INIT_FAILED"
            4002 -> "ERROR_CODE_DECODER_QUERY_FAILED"
            4003 -> "ERROR_CODE_DECODING_FAILED"
            4004 -> "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES"
            4005 -> "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED"
            6000 -> "ERROR_CODE_DRM_UNSPECIFIED"
            6001 -> "ERROR_CODE_DRM_SCHEME_UNSUPPORTED"
            6002 -> "ERROR_CODE_DRM_PROVISIONING_FAILED"
            6003 -> "ERROR_CODE_DRM_CONTENT_ERROR"
            6004 -> "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED"
            6005 -> "ERROR_CODE_DRM_DISALLOWED_OPERATION"
            6006 -> "ERROR_CODE_DRM_SYSTEM_ERROR"
            6007 -> "ERROR_CODE_DRM_DEVICE_REVOKED"
            6008 -> "ERROR_CODE_DRM_LICENSE_EXPIRED"
            else -> if (playbackErrorCode >= 1000000) "custom error code" else "invalid error code"
        }
        string = String.format(App.APPLICATION.getString(R.string.error_message_player), codeName)
    } else {
        // Any throwable not matched above gets the general error message.
        string = App.APPLICATION.getString(R.string.error_message_general)
    }
    return string
}

/**
 * Parts are kept in the order index, country, region, city, text, and joined with ", ". Only
 * non-null results of trimIfBlankNull are added, so if every part is empty the result is "".
 */
fun toFormatAddress(address: DeliveryAddress): String {
    val arrayList = ArrayList<String>()
    val index = address.index
    if (index != null) {
        val trimmedIndex = index.trimIfBlankNull()
        if (trimmedIndex != null) {
            arrayList.add(trimmedIndex)
        }
    }
    val country = address.country
    if (country != null) {
        val trimmedCountry = country.trimIfBlankNull()
        if (trimmedCountry != null) {
            // The trimmed country value is not added as given; what goes in is the result of
            // ServiceHelper.getCountryNameByIso.
            arrayList.add(ServiceHelper.getCountryNameByIso(trimmedCountry))
        }
    }
    val region = address.region
    if (region != null) {
        val trimmedRegion = region.trimIfBlankNull()
        if (trimmedRegion != null) {
            arrayList.add(trimmedRegion)
        }
    }
    val city = address.city
    if (city != null) {
        val trimmedCity = city.trimIfBlankNull()
        if (trimmedCity != null) {
            arrayList.add(trimmedCity)
        }
    }
    val text = address.text
    if (text != null) {
        val trimmedText = text.trimIfBlankNull()
        if (trimmedText != null) {
            arrayList.add(trimmedText)
        }
    }
    // For example, index "101000", blank country and region, and city "Moscow" give "101000,
    // Moscow".
    return arrayList.joinToString(", ")
}

/**
 * Only COMPLETED and PERFORMING have labels. Any other status throws NoWhenBranchMatchedException.
 */
fun TaskStatus.toLocalizedString(): String {
    return when (this) {
        TaskStatus.COMPLETED -> App.APPLICATION.getString(R.string.completed)
        TaskStatus.PERFORMING -> App.APPLICATION.getString(R.string.performing)
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * A non-blank free-text address takes precedence and is returned as is, untrimmed. Only when it is
 * blank is the address assembled from its parts.
 */
fun toStringHomeAddress(address: DeliveryAddress): String {
    val text = address.text
    if (text != null && !text.isBlank()) {
        return text
    }
    val sb = StringBuilder()

    // Skips null or blank values. The separator is written only once the builder holds something,
    // so the first part has no leading separator. A label, when given, precedes the value with one
    // space.
    fun addStr(value: String?, label: String? = null, separator: String = ", ") {
        if (value == null || value.isBlank()) {
            return
        }
        if (!sb.isBlank()) {
            sb.append(separator)
        }
        if (label == null) {
            sb.append(value)
            return
        }
        sb.append(label)
        sb.append(" ")
        sb.append(value)
    }

    addStr(address.street)
    addStr(address.building, App.getAppString(R.string.delivery_adress_building))
    val app = App.APP
    // In English the housing comes before the house. The house is joined with "-" only when both
    // are non-blank: housing "2" and house "15" give the housing label, then "2-15".
    if ((app.applicationRepository as ApplicationRepositoryImpl).primaryLocale.language == Locale("en").language) {
        val housing = address.housing
        if (housing == null || housing.isBlank()) {
            // When either value is blank, addStr skips it, so at most one of the two is written,
            // with the usual ", " separator.
            addStr(address.housing, App.getAppString(R.string.delivery_adress_housing))
            addStr(address.house)
        } else {
            val house = address.house
            if (house == null || house.isBlank()) {
                addStr(address.housing, App.getAppString(R.string.delivery_adress_housing))
                addStr(address.house)
            } else {
                addStr(address.housing, App.getAppString(R.string.delivery_adress_housing))
                addStr(address.house, null, "-")
            }
        }
    } else {
        // In any other language the labeled house comes first, then the labeled housing.
        addStr(address.house, App.getAppString(R.string.delivery_adress_house))
        addStr(address.housing, App.getAppString(R.string.delivery_adress_housing))
    }
    // The flat's label is made from the flat and office labels joined with "/".
    addStr(
        address.flat,
        App.getAppString(R.string.delivery_adress_flat) + "/" + App.getAppString(R.string.delivery_adress_office)
    )
    val block = address.block
    // Block and floor are turned into text with toString. A null value gives null, which addStr
    // skips.
    addStr(block?.toString(), App.getAppString(R.string.delivery_adress_block))
    val floor = address.floor
    addStr(floor?.toString(), App.getAppString(R.string.delivery_adress_floor))
    return sb.toString()
}
