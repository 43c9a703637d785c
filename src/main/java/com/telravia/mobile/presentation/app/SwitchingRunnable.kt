/*
 * Runs one of two unrelated actions chosen by classId, with its arguments held in untyped fields.
 * Id 0 notifies each outer execution listener of a work Processor that a piece of work finished,
 * and holds the processor's lock for the whole loop. Id 1 configures notification delegation only
 * when the calling uid matches the app's own uid, and completes a TaskCompletionSource whatever
 * happens.
 */
package com.telravia.mobile.presentation.app

import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import android.app.NotificationManager
import android.content.Context
import android.os.Binder
import android.util.Log
import androidx.work.impl.model.WorkGenerationalId
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.mlkit.vision.barcode.zza
import com.yandex.metrica.impl.ob.`Jj$$ExternalSyntheticApiModelOutline0`

public class SwitchingRunnable private constructor(
    @JvmField val classId: Int,

    @JvmField val value0: Any?,
    @JvmField val value1: Any?,

    @JvmField val value2: Boolean
) : Runnable {

    /**
     * Always passes false as the reschedule flag, so listeners notified through this constructor
     * never see a reschedule request.
     */
    constructor(value1: Processor, value2: WorkGenerationalId) : this(
        classId = 0,
        value0 = value1,
        value1 = value2,
        value2 = false
    ) {}

    constructor(value3: Context, value4: Boolean, value5: TaskCompletionSource<Any?>) : this(
        classId = 1,
        value0 = value3,
        value1 = value5,
        value2 = value4
    )

    override fun run() {
        when (classId) {
            0 -> {

                val processor = value0 as Processor
                val generationalId = value1 as WorkGenerationalId
                val needsReschedule = value2
                // Listeners run while mLock is held, so a listener that blocks waiting on another
                // thread that needs the same lock would stall both.
                synchronized(processor.mLock) {
                    val iterator =
                        processor.mOuterListeners.iterator() as MutableIterator<ExecutionListener>
                    while (iterator.hasNext()) {
                        iterator.next().onExecuted(generationalId, needsReschedule)
                    }
                }
            }

            else -> {

                val listener = value0 as Context
                val source = value1 as TaskCompletionSource<Any?>
                // The result is always set, whether configuring the delegate succeeds, is skipped or throws
                try {
                    // When the current Binder calling uid differs from the app's uid,
                    // configuration is skipped and the mismatch is only logged.
                    if (Binder.getCallingUid() != listener.applicationInfo.uid) {
                        Log.e("FirebaseMessaging", "error configuring notification delegate for package ${listener.packageName}")
                    } else {
                        val edit = zza.getPreference(listener).edit()
                        edit.putBoolean("proxy_notification_initialized", true)
                        edit.apply()
                        val service = listener.getSystemService(NotificationManager::class.java)
                        val enabled = value2
                        if (enabled) {
                            `Jj$$ExternalSyntheticApiModelOutline0`.m(service)
                        } else if ("com.google.android.gms" == service!!.notificationDelegate) {
                            `Jj$$ExternalSyntheticApiModelOutline0`.`m$1`(service)
                        }
                    }
                } finally {
                    // trySetResult does not throw if the task already has a result. An exception
                    // from the try block still propagates out of run after the result has been
                    // set.
                    source.trySetResult(null)
                }
            }
        }
    }
}
