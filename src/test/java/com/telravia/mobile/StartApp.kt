package com.telravia.mobile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.EditText
import android.widget.TextView
import com.telravia.stubs.crm.CrmServer
import com.telravia.stubs.mg.MgServer
import com.telravia.stubs.sso.SsoServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command, not a test: surefire runs it only when asked for by name
 * (`mvn -B test -Dtest=StartApp -Dsteps='...'`). It starts the CRM, chat gateway and SSO
 * stand-ins, lets Robolectric create the manifest's application, launches the launcher activity,
 * then runs the steps (separated by ";"):
 *   type:ID=TEXT     types TEXT into the view with resource id ID
 *   click:ID|TEXT    clicks the view with that resource id, or else the one showing that text
 *   back             presses back
 *   link:URL         opens URL as a deep link (a VIEW intent to the launcher activity)
 *   wait:MS          lets the app run for MS milliseconds
 *   print            prints the screen's view tree (ids, texts, enabled/checked)
 *   shot:FILE        saves a screenshot (PNG)
 * Without steps it prints the first screen and saves target/start.png. The CRM stand-in's address
 * is printed first; type it as the CRM address.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    private lateinit var activity: Activity

    @Test
    fun start() {
        val crm = CrmServer().start()
        val mg = MgServer().start()
        val sso = SsoServer(crm).start()
        try {
            println("CRM stand-in: ${CrmServer.NAME} (${crm.url})")
            val context = RuntimeEnvironment.getApplication()
            val launch = checkNotNull(context.packageManager.getLaunchIntentForPackage(context.packageName)) { "No launcher activity" }
            activity = launchActivity(launch)
            settle(1000)
            val steps = System.getProperty("steps").orEmpty().ifBlank { "print;shot:target/start.png" }
            for (step in steps.split(';').map(String::trim).filter(String::isNotEmpty)) {
                println("> $step")
                run(step.substringBefore(':'), step.substringAfter(':', ""))
                settle(300)
            }
        } finally {
            sso.shutdown()
            mg.shutdown()
            crm.shutdown()
        }
    }

    private fun run(command: String, argument: String) {
        when (command) {
            "type" -> (find(argument.substringBefore('=')) as EditText).setText(argument.substringAfter('='))
            "click" -> check(find(argument).performClick()) { "$argument took no click" }
            "back" -> activity.onBackPressed()
            "link" -> activity = launchActivity(Intent(Intent.ACTION_VIEW, Uri.parse(argument)).setPackage(activity.packageName))
            "wait" -> settle(argument.toLong())
            "print" -> print(activity.window.decorView, "")
            "shot" -> shot(File(argument))
            else -> throw IllegalArgumentException("Unknown step $command")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun launchActivity(intent: Intent): Activity {
        val component = intent.component ?: RuntimeEnvironment.getApplication().packageManager
            .resolveActivity(intent, 0)!!.activityInfo.let { android.content.ComponentName(it.packageName, it.name) }
        val type = Class.forName(component.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent.setComponent(component)).setup().get()
    }

    /** Runs the main looper for [millis], following the activities the app starts. */
    private fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(activity).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (next != null) activity = launchActivity(next)
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    private fun find(idOrText: String): View = views(activity.window.decorView).firstOrNull { idName(it) == idOrText }
        ?: views(activity.window.decorView).firstOrNull { it is TextView && it.text?.toString() == idOrText && it.isShown }
        ?: throw NoSuchElementException("No view $idOrText on ${activity.javaClass.simpleName}")

    private fun views(view: View): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(views(view.getChildAt(i)))
    }

    private fun idName(view: View): String? =
        if (view.id == View.NO_ID) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    private fun print(view: View, indent: String) {
        if (view.visibility == View.GONE) return
        val parts = mutableListOf(view.javaClass.simpleName)
        idName(view)?.let { parts += "#$it" }
        (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { parts += "\"$it\"" }
        (view as? TextView)?.hint?.takeIf { it.isNotEmpty() && view.text.isNullOrEmpty() }?.let { parts += "hint=\"$it\"" }
        if (!view.isEnabled) parts += "disabled"
        if (view is Checkable) parts += if (view.isChecked) "checked" else "unchecked"
        if (view.visibility == View.INVISIBLE) parts += "invisible"
        println(indent + parts.joinToString(" "))
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }

    private fun shot(file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }
}
