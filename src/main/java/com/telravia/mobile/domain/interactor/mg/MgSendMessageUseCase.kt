package com.telravia.mobile.domain.interactor.mg

import com.telravia.mobile.domain.repository.MGRepository
import com.telravia.mobile.domain.repository.MgFilesRepository

/** Sends a queued chat message, uploading its files first. */
class MgSendMessageUseCase(
    private val mgRepository: MGRepository,
    private val mgFilesRepository: MgFilesRepository,
)
