/*
 * Reads the chat and message ids from the broadcast. On an IO coroutine it then either marks the
 * message read or passes the action on as a quick reply. The pending result is finished in every
 * case, so the system can release the receiver. Injection by the base onReceive has to happen
 * first, because the injected fields are read straight after it.
 */
package com.telravia.mobile.presentation.fcm.receivers

import android.content.Context
import android.content.Intent
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.MGRepository
import com.telravia.mobile.presentation.fcm.helpers.mg.MgHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Takes the actions of a chat push: a quick reply typed into the notification, or "mark as
 * read". The work runs after onReceive returns, kept alive by goAsync.
 */
@AndroidEntryPoint
class MgHelperReceiver : Hilt_MgHelperReceiver(0) {

    @Inject
    lateinit var mgHelper: MgHelper

    @Inject
    lateinit var mgRepository: MGRepository

    @Inject
    lateinit var logExceptionUseCase: LogExceptionUseCase

    private val receiverScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun onReceive(context: Context, intent: Intent) {
        // This call must come first: it fills mgHelper, mgRepository and logExceptionUseCase,
        // which the code below reads.
        super.onReceive(context, intent)
        val chatId = intent.getStringExtra(EXTRA_CHAT_ID)
        val messageId = intent.getStringExtra(EXTRA_MESSAGE_ID)
        // A broadcast that lacks either id is logged and dropped. goAsync has not been called yet,
        // so there is nothing to finish.
        if (chatId == null || messageId == null) {
            logExceptionUseCase.log(IllegalArgumentException("Chat and message ids cannot be null!"))
            return
        }
        val action = intent.action
        val pendingResult = goAsync()
        receiverScope.launch {
            try {
                if (action == ACTION_MARK_READ) {
                    markMessageRead(chatId, messageId)
                } else {
                    // When the notification_id extra is missing, the message id's hashCode stands
                    // in as the notification id.
                    messageQuickReply(action, chatId, intent.getIntExtra(EXTRA_NOTIFICATION_ID, messageId.hashCode()), intent)
                }
            } catch (e: Exception) {
                logExceptionUseCase.log(e)
            } finally {
                // Finishing in finally releases the broadcast even when the work throws.
                pendingResult.finish()
            }
        }
    }

    companion object {
        const val ACTION_QUICK_REPLY = "MgHelperReceiver.action.quick.reply"
        const val ACTION_MARK_READ = "MgHelperReceiver.action.mark.read"
        const val RESULT_KEY_REPLY = "RESULT_KEY_REPLY"
        const val EXTRA_CHAT_ID = "chat_id"
        const val EXTRA_MESSAGE_ID = "message_id"
        const val EXTRA_NOTIFICATION_ID = "notification_id"
    }
}
