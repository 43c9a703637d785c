package com.telravia.mobile.data.room.converters.filters

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Moshi
import com.telravia.mobile.data.room.converters.AbstractConverter
import com.telravia.mobile.model.source.SourceCampaign

/** Stores one SourceCampaign in a column as JSON. */
@ProvidedTypeConverter
class SourceCampaignConverter(moshi: Moshi) : AbstractConverter<SourceCampaign>(moshi, SourceCampaign::class, 0)
