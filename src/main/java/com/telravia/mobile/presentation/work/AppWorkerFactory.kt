package com.telravia.mobile.presentation.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.telravia.mobile.domain.repository.MGRepository
import com.telravia.mobile.domain.repository.MgFilesRepository
import com.telravia.mobile.model.mg.chat.message.Message
import com.telravia.mobile.presentation.fcm.helpers.mg.MgHelper
import com.telravia.mobile.presentation.fcm.helpers.notification.NotificationsHelper
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * TelraviaApp hands this factory to WorkManager, so the app's workers get their repositories and
 * helpers from the singleton component instead of WorkManager's reflective default, which only
 * knows the (Context, WorkerParameters) constructor.
 */
class AppWorkerFactory(
    private val mgRepository: MGRepository,
    private val mgFilesRepository: MgFilesRepository,
    private val workManagerHelper: WorkManagerHelper,
    private val notificationsHelper: NotificationsHelper,
    private val errorMessageFlow: MutableSharedFlow<Message>,
    private val mgHelper: MgHelper,
) : WorkerFactory() {

    /**
     * Work enqueued by an older build may name a class this build no longer has; returning null
     * lets WorkManager try its default factory and then fail that work alone.
     */
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? = when (workerClassName) {
        MgFileUploadWorker::class.java.name -> MgFileUploadWorker(
            appContext, workerParameters, mgFilesRepository, mgRepository, workManagerHelper,
            errorMessageFlow,
        )
        MgFileDownloadWorker::class.java.name -> MgFileDownloadWorker(
            appContext, workerParameters, mgFilesRepository, workManagerHelper,
        )
        MgUploadMsgWorker::class.java.name -> MgUploadMsgWorker(
            appContext, workerParameters, mgRepository, errorMessageFlow,
        )
        NotificationsWorker::class.java.name -> NotificationsWorker(
            appContext, workerParameters, notificationsHelper, mgHelper,
        )
        else -> null
    }
}
