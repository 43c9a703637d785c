package com.telravia.mobile.data.room.converters.filters

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Moshi
import com.telravia.mobile.data.room.converters.AbstractConverter
import com.telravia.mobile.model.ticket.TicketStatusGroup

/** Stores one TicketStatusGroup in a column as JSON. */
@ProvidedTypeConverter
class TicketStatusGroupConverter(moshi: Moshi) : AbstractConverter<TicketStatusGroup>(moshi, TicketStatusGroup::class, 0)
