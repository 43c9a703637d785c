/*
 * Sets two SDK-dependent platform options. One chooses whether Google Play services is the
 * notification delegate, guarded by a preference flag so it runs once. The other sets an outline
 * from a Path according to which path shapes the SDK level accepts.
 */
package com.telravia.core.okhttp3

import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Outline
import android.graphics.Path
import android.os.Build
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.drawable.DrawableUtils.OutlineCompatL
import com.google.android.material.drawable.DrawableUtils.OutlineCompatR
import com.google.mlkit.vision.barcode.zza
import java.util.concurrent.Executor

fun initialize(context: Context) {
    // The flag is written only after the delegate has been set or cleared, so later calls return
    // here without reading the manifest again.
    if (zza.getPreference(context).getBoolean("proxy_notification_initialized", false)) {
        return
    }
    val executor = Executor { command -> command.run() }
    // Delegation is on unless the app's meta-data holds this key set to false; a null package
    // manager, no meta-data or NameNotFoundException all count as on.
    val enabled = try {
        val applicationContext = context.applicationContext
        val packageManager = applicationContext.packageManager
        if (packageManager != null) {
            val applicationInfo = packageManager.getApplicationInfo(
                applicationContext.packageName,
                PackageManager.GET_META_DATA
            )
            val metaData = applicationInfo?.metaData
            if (metaData != null && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
            } else {
                true
            }
        } else {
            true
        }
    } catch (e: PackageManager.NameNotFoundException) {
        true
    }
    if (Build.VERSION.SDK_INT >= 29) {
        val source = TaskCompletionSource<Void>()
        // This executor runs the command on the calling thread, so the delegate and flag are set
        // before initialize returns.
        executor.execute {
            try {
                // Lets Google Play services post notifications on this app's behalf when enabled.
                val notificationManager = context.getSystemService(NotificationManager::class.java)
                if (enabled) {
                    notificationManager.notificationDelegate = "com.google.android.gms"
                } else if (notificationManager.notificationDelegate == "com.google.android.gms") {
                    notificationManager.notificationDelegate = null
                }
                zza.getPreference(context).edit().putBoolean("proxy_notification_initialized", true).apply()
            } finally {
                source.trySetResult(null)
            }
        }
    } else {
        Tasks.forResult<Void>(null)
    }
}

fun setOutlineToPath(outline: Outline, path: Path) {
    val sdkInt = Build.VERSION.SDK_INT
    // From API 30 any path is set; at 29 a path the convex setter rejects with
    // IllegalArgumentException leaves the outline as it was; below 29 a non-convex path is not
    // set.
    if (sdkInt >= 30) {
        OutlineCompatR.setPath(outline, path)
    } else if (sdkInt >= 29) {
        try {
            OutlineCompatL.setConvexPath(outline, path)
        } catch (e: IllegalArgumentException) {
        }
    } else if (path.isConvex) {
        OutlineCompatL.setConvexPath(outline, path)
    }
}
