package com.telravia.mobile.data.room.converters

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Moshi
import com.telravia.mobile.model.mg.download.TransferStatus

/** Stores one TransferStatus in a column as JSON. */
@ProvidedTypeConverter
class TransferStatusConverter(moshi: Moshi) : AbstractConverter<TransferStatus>(moshi, TransferStatus::class, 0)
