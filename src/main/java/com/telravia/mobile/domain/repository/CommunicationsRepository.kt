package com.telravia.mobile.domain.repository

import androidx.paging.PagingSource
import com.telravia.mobile.model.filter.LetterTemplateFilter
import com.telravia.mobile.model.filter.SmsTemplateFilter
import com.telravia.mobile.model.letter.LetterTemplate
import com.telravia.mobile.model.letter.LetterTemplateEventType
import com.telravia.mobile.model.order.plate.LetterTemplateOrderPlate
import com.telravia.mobile.model.sms.SmsTemplate

/** Letters, SMS and chat messages about orders, and their templates. */
interface CommunicationsRepository {
    fun getTemplates(searchKeys: String?, filter: LetterTemplateFilter?): PagingSource<String, LetterTemplate>

    suspend fun loadLetterTemplateOrderPlates(type: LetterTemplateEventType): List<LetterTemplateOrderPlate>

    fun smsTemplatesPaged(filter: SmsTemplateFilter?, query: String?): PagingSource<String, SmsTemplate>

    suspend fun lettersCount(orderId: String): Int

    suspend fun smsCount(orderId: String): Int

    suspend fun mgMessagesCount(orderId: String): Int
}