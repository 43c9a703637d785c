package com.telravia.mobile.domain.repository

import com.telravia.mobile.model.filter.MgMessageTemplateFilter
import com.telravia.mobile.model.mg.template.MGMessageTemplate
import android.net.Uri
import androidx.paging.PagingSource
import com.telravia.mobile.model.filter.LetterTemplateFilter
import com.telravia.mobile.model.filter.SmsTemplateFilter
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.letter.EmailSender
import com.telravia.mobile.model.letter.EmailSendersFilter
import com.telravia.mobile.model.letter.EmailSendersType
import com.telravia.mobile.model.letter.Letter
import com.telravia.mobile.model.letter.LetterErrorCode
import com.telravia.mobile.model.letter.LetterPreview
import com.telravia.mobile.model.letter.LetterTemplate
import com.telravia.mobile.model.letter.SendLetterRequest
import com.telravia.mobile.model.letter.LetterTemplateEventType
import com.telravia.mobile.model.order.plate.LetterTemplateOrderPlate
import com.telravia.mobile.model.mg.message.MGMessage
import com.telravia.mobile.model.mg.template.MGMessageTemplatePreview
import com.telravia.mobile.model.sender.SenderCheckResult
import com.telravia.mobile.model.sms.Sms
import com.telravia.mobile.model.sms.SmsPreview
import com.telravia.mobile.model.sms.SmsTariff
import com.telravia.mobile.model.sms.SmsTemplate

/** Letters, SMS and chat messages about orders, and their templates. */
interface CommunicationsRepository {
    fun getTemplates(searchKeys: String?, filter: LetterTemplateFilter?): PagingSource<String, LetterTemplate>

    suspend fun loadLetterTemplateOrderPlates(type: LetterTemplateEventType): List<LetterTemplateOrderPlate>

    fun smsTemplatesPaged(filter: SmsTemplateFilter?, query: String?): PagingSource<String, SmsTemplate>

    suspend fun lettersCount(orderId: String): Int

    suspend fun smsCount(orderId: String): Int

    suspend fun mgMessagesCount(orderId: String): Int

    /** The letters of the order [orderId], a page per cursor. */
    fun lettersPaged(orderId: String): PagingSource<String, Letter>

    /** The SMS of the order [orderId], a page per cursor. */
    fun smsPaged(orderId: String): PagingSource<String, Sms>

    /** The template chat messages sent about the order [orderId], a page per cursor. */
    fun mgMessagesPaged(orderId: String): PagingSource<String, MGMessage>

    suspend fun smsTariff(): SmsTariff

    /** The SMS to [recipient] as the CRM will send it. */
    suspend fun smsPreview(recipient: String, message: String, orderId: String?, customerId: String?): SmsPreview

    /** Sends an SMS; true when the CRM took it. */
    suspend fun sendSms(recipient: String, message: String, orderId: String?, customerId: String?): Boolean

    /** A page of [first] sender addresses of the kinds [filter] names, after the cursor [after] (the sender picker). */
    suspend fun emailSenders(filter: EmailSendersFilter?, after: String?, first: Int): Connection<EmailSender>

    /** The first sender address of the kinds [types]; null when the account has none. */
    suspend fun defaultEmailSender(types: List<EmailSendersType>?): EmailSender?

    /** The problems the CRM found with [sender]; null when letters from it will be delivered. */
    suspend fun checkEmailSender(sender: EmailSender): SenderCheckResult?

    suspend fun letterPreview(request: SendLetterRequest): LetterPreview

    /** Sends the letter with the [files] attached; the CRM's errors by field, empty when it went out. */
    suspend fun sendLetter(request: SendLetterRequest, files: List<Uri>): Map<LetterErrorCode, String>

    /** A page of [first] chat message templates after the cursor [after], the ones [filter] keeps. */
    suspend fun mgMessageTemplates(filter: MgMessageTemplateFilter?, after: String?, first: Int): Connection<MGMessageTemplate>?

    /** Sends the chat message template [templateId] to [recipient]; true when it was taken. */
    suspend fun sendMgTemplate(customerId: String?, templateId: String, recipient: String, orderId: String?, channelId: String?): Boolean

    /** The template [templateId] filled in for the customer and the order. */
    suspend fun previewMgTemplate(templateId: String, customerId: String?, orderId: String?): MGMessageTemplatePreview
}
