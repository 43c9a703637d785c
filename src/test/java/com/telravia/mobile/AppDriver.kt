package com.telravia.mobile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Checkable
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.telravia.core.android.paging.mutable.MutableTransformablePagingSource
import com.telravia.stubs.StandIns
import com.telravia.stubs.remoteconfig.RemoteConfigBackend
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowApplication
import androidx.work.impl.WorkManagerImpl
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File

/**
 * Drives the app from its start, as a user would: the stand-ins run, Robolectric has created
 * TelraviaApp, and [start] launches the launcher activity; the steps follow the activities the app
 * starts. Used by the start command (StartApp) and the job tests.
 */
class AppDriver(val standIns: StandIns = StandIns.start()) {

    lateinit var activity: Activity
        private set

    init {
        // -Dstandins.trace=1 also prints the app's log (OkHttp, errors) beside the stand-ins' trace
        if (System.getProperty("standins.trace") != null) ShadowLog.stream = System.out
        // The app runs in the process named after its package, as on a device (WorkManager runs
        // work only in the app's default process); and WorkManager, whose instance lives in static
        // fields that outlast a test's application, starts anew with this test's application.
        val app = RuntimeEnvironment.getApplication()
        app.applicationInfo.processName = app.packageName
        ShadowApplication.setProcessName(app.packageName)
        // A device without a credential provider: saving or reading a password fails at once (Robolectric's
        // credential service never answers, so the sign-in's offer to save the password would never end).
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        listOf("sDelegatedInstance", "sDefaultInstance").forEach {
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        // The pages that paging sources keep between their instances live in static fields too: this test starts without
        // an earlier test's pages (or a replay it left pending).
        listOf("pages", "loadedPages", "replayIds").forEach {
            when (val kept = MutableTransformablePagingSource::class.java.getDeclaredField(it).apply { isAccessible = true }.get(null)) {
                is MutableMap<*, *> -> kept.clear()
                is MutableCollection<*> -> kept.clear()
            }
        }
    }

    /**
     * Puts the device on a validated network (Robolectric's default network has no internet), so that the app opens
     * the chat gateway's websocket and WorkManager runs network work. Called before [start].
     */
    fun online(): AppDriver {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        return this
    }

    /** Launches the launcher activity (or [intent]) and lets the app settle. */
    fun start(intent: Intent? = null): AppDriver {
        val context = RuntimeEnvironment.getApplication()
        val launch = intent ?: checkNotNull(context.packageManager.getLaunchIntentForPackage(context.packageName)) { "No launcher activity" }
        activity = launchActivity(launch)
        settle(1000)
        return this
    }

    /** Signs in from the welcome screen with the CRM stand-in's address and the given account. */
    fun signIn(login: String = "admin@shop.test", password: String = "admin-pass"): AppDriver {
        click("btnWelcomeLogin")
        click("tvLoginWithCrmAccount")
        type("tilCrmAccount", "crm.localhost")
        click("btnSubmit")
        until(what = "the sign-in screen") { findOrNull("tilEmail") != null }
        type("tilEmail", login)
        type("tilPassword", password)
        click("btnSubmit")
        until(10000, "the main screen") { activity.javaClass.simpleName == "MainActivity" && findOrNull("bnv_main") != null }
        return this
    }

    /** Types into the EditText with that id, or the first one inside it (an input layout). */
    fun type(id: String, text: String): AppDriver {
        val view = find(id)
        (views(view).firstOrNull { it is EditText } as? EditText ?: throw ClassCastException("$id holds no EditText")).setText(text)
        settle(300)
        return this
    }

    fun click(idOrText: String): AppDriver {
        // A popup window shown (a popup menu too) lies over the screen: its view that takes a click (a menu's row), not
        // a label that only tells (the app's toast, which names what was just turned on).
        fun popupView() = popupViews().firstOrNull { (idName(it) == idOrText || (it as? TextView)?.text?.toString() == idOrText) &&
            generateSequence(it) { v -> v.parent as? View }.any { v -> v.hasOnClickListeners() || v.parent is AdapterView<*> } }
        until(what = "$idOrText shown") { popupView() != null || findOrNull(idOrText) != null }
        val view = popupView() ?: find(idOrText)
        // A label inside a row or tile: the click goes to the nearest ancestor that listens for it; else to the row of a
        // list that takes its rows' taps itself, else a tap reaches it by touch (a tab).
        check(view.performClick() || view is Checkable || generateSequence(view.parent as? View) { it.parent as? View }
            .firstOrNull { it.hasOnClickListeners() }?.performClick() == true || itemClick(view) || tap(view)) { "$idOrText took no click" }
        settle(500)
        return this
    }

    /** Long-presses the view with that id or text, or the nearest ancestor that takes a long press (a list's row). */
    fun longClick(idOrText: String): AppDriver {
        val view = find(idOrText)
        check(generateSequence(view) { it.parent as? View }.firstOrNull { it.isLongClickable }?.performLongClick() == true) { "$idOrText took no long press" }
        settle(500)
        return this
    }

    /** Clicks the row of an adapter view (a dialog's or popup's list) that holds [view], as a tap on it does. */
    private fun itemClick(view: View): Boolean {
        val row = generateSequence(view) { it.parent as? View }.firstOrNull { it.parent is AdapterView<*> } ?: return false
        val list = row.parent as AdapterView<*>
        val position = list.getPositionForView(row)
        return list.performItemClick(row, position, list.getItemIdAtPosition(position))
    }

    /** Taps the middle of [view] with a touch down and up through its window (the view on top there takes it). */
    fun tap(view: View): Boolean {
        // A user scrolls a view below the fold into sight before tapping it.
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        val at = IntArray(2).also(view::getLocationInWindow)
        val time = SystemClock.uptimeMillis()
        return listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).map { action ->
            val event = MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
            view.rootView.dispatchTouchEvent(event).also { event.recycle() }
        }.all { it }.also {
            // Robolectric's activity reports no focused view unless told: it is told the one a tap focused.
            shadowOf(activity).setCurrentFocus(activity.window.decorView.findFocus())
        }
    }

    fun back(): AppDriver {
        @Suppress("DEPRECATION")
        activity.onBackPressed()
        settle(500)
        return this
    }

    fun link(url: String): AppDriver {
        activity = launchActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(activity.packageName))
        settle(1000)
        return this
    }

    /** A link that reaches the running single-top activity, as a device hands it over (onNewIntent). */
    fun linkToRunning(url: String): AppDriver {
        checkNotNull(controller).newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(activity.packageName))
        settle(1000)
        return this
    }

    /** Runs the main looper for [millis], following the activities the app starts. */
    fun settle(millis: Long = 500): AppDriver {
        val end = System.currentTimeMillis() + millis
        do {
            // The looper clock follows the real one, so delayed work (a picker closing after a pause) runs.
            notePopup()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            notePopup()
            val next = shadowOf(activity).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (next != null) if (resolvesInApp(next)) activity = launchActivity(next) else outside += next
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        return this
    }

    /** Runs the main looper until [condition] holds, or fails after [millis]. */
    fun until(millis: Long = 5000, what: String = "the condition", condition: () -> Boolean): AppDriver {
        val end = System.currentTimeMillis() + millis
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what on ${activity.javaClass.simpleName}:\n${tree()}${errors()}" }
            settle(50)
        }
        return this
    }

    /** The app's last logged errors, for a failure's message. */
    private fun errors(): String = ShadowLog.getLogs().filter { it.type >= android.util.Log.ERROR }.takeLast(3)
        .joinToString("") { "\nlogged: ${it.msg} ${it.throwable?.stackTraceToString()?.take(1500).orEmpty()}" }

    /** The view shown with that id or text, waited for: on a slow machine a list lays out its rows after its data comes. */
    fun find(idOrText: String): View = until(what = "$idOrText shown") { findOrNull(idOrText) != null }.findOrNull(idOrText)
        ?: throw NoSuchElementException("No view $idOrText on ${activity.javaClass.simpleName}:\n${tree()}")

    /** Scrolls the shown lists down until the view with that id or text shows, as a user scrolls to a row below the fold. */
    fun scrollTo(idOrText: String): AppDriver = until(what = "$idOrText scrolled into sight") {
        if (findOrNull(idOrText) == null) roots().flatMap(::views).filterIsInstance<RecyclerView>()
            .filter { it.isShown && it.canScrollVertically(1) }.forEach { it.scrollBy(0, it.height / 2) }
        findOrNull(idOrText) != null
    }

    fun findOrNull(idOrText: String): View? = roots().flatMap { views(it) }.firstOrNull { idName(it) == idOrText && it.isShown }
        ?: roots().flatMap { views(it) }.firstOrNull { it is TextView && it.text?.toString() == idOrText && it.isShown }
        // An empty input field is known by its hint.
        ?: roots().flatMap { views(it) }.firstOrNull { it is EditText && it.text.isNullOrEmpty() && it.hint?.toString() == idOrText && it.isShown }

    /** The windows a user sees, the topmost first: the shown dialogs and sheets, then the activity. */
    private fun roots(): Sequence<View> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().mapNotNull { it.window?.decorView }.asSequence() +
            activity.window.decorView

    /** The texts shown on the screen, in view order. */
    fun texts(): List<String> = roots().flatMap(::views)
        .filter { it is TextView && it.isShown && !it.text.isNullOrEmpty() }.map { (it as TextView).text.toString() }.toList()

    /** The resumed fragments of the current activity, innermost last. */
    fun fragments(): List<Fragment> {
        fun walk(manager: FragmentManager): List<Fragment> =
            manager.fragments.filter { it.isResumed }.flatMap { listOf(it) + walk(it.childFragmentManager) }
        return (activity as? FragmentActivity)?.let { walk(it.supportFragmentManager) }.orEmpty()
    }

    inline fun <reified T : Fragment> fragment(): T = until(what = "the ${T::class.java.simpleName}") { fragments().any { it is T } }
        .fragments().filterIsInstance<T>().lastOrNull()
        ?: throw NoSuchElementException("No ${T::class.java.simpleName} among ${fragments().map { it.javaClass.simpleName }}")

    fun tree(): String = StringBuilder().also { out ->
        popupRoots().forEach { print(it, "", out) }
        roots().forEach { print(it, "", out) }
    }.toString()

    /**
     * The popup windows shown, the latest last. Robolectric puts a popup window in no window and keeps only the latest
     * one, so each is noted as it shows.
     */
    private val popups = mutableListOf<PopupWindow>()

    private fun notePopup() {
        val latest = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow ?: return
        if (latest.isShowing && popups.none { it === latest }) popups += latest
    }

    /** The popup windows shown, the topmost first, each laid out within the screen as its window would be. */
    private fun popupRoots(): List<View> {
        popups.removeAll { !it.isShowing }
        val screen = activity.window.decorView
        return popups.reversed().mapNotNull { it.contentView?.rootView }.onEach { root ->
            root.measure(View.MeasureSpec.makeMeasureSpec(screen.width, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(screen.height, View.MeasureSpec.AT_MOST))
            root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        }
    }

    /** The views of the popup windows shown that are visible, the topmost popup's first. */
    private fun popupViews(): List<View> = popupRoots().flatMap { root ->
        views(root).filter { view -> generateSequence(view) { it.parent as? View }.all { it.visibility == View.VISIBLE } }
    }

    fun shot(file: File): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        // The shown dialogs and sheets lie over the screen, the topmost last, each where its window's gravity puts it.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { dialog ->
            val decor = dialog.window?.decorView ?: return@forEach
            val gravity = dialog.window?.attributes?.gravity ?: Gravity.CENTER
            val x = (root.width - decor.width) / 2f
            val y = if (gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM) (root.height - decor.height).toFloat()
                else if (gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.TOP) 0f else (root.height - decor.height) / 2f
            canvas.save()
            canvas.translate(x, y)
            decor.draw(canvas)
            canvas.restore()
        }
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /**
     * Ends the test as a device ends the app's task: every activity still alive is paused, stopped and destroyed
     * (its ViewModels cleared, so they leave the stand-ins' subscriptions and the app's event sources), and the
     * stand-ins stop.
     */
    fun shutdown() {
        try {
            controllers.asReversed().forEach { it.close() }
            controllers.clear()
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            standIns.shutdown()
        }
    }

    /** Intents the app started that no activity of the app takes (a file picker, the browser, the store). */
    val outside = mutableListOf<Intent>()

    /** Answers the last of [outside] as its activity would, with [resultCode] and [data]. */
    fun answer(resultCode: Int, data: Intent?): AppDriver {
        shadowOf(activity).receiveResult(outside.removeAt(outside.lastIndex), resultCode, data)
        settle()
        return this
    }

    /** The controller of the current activity's lifecycle. */
    private var controller: ActivityController<*>? = null

    /** The controllers of the activities alive, the oldest first. */
    private val controllers = mutableListOf<ActivityController<*>>()

    /** The user leaves for another app (system settings, a role request) and comes back: the activity stops and resumes. */
    fun leaveAndReturn(): AppDriver {
        checkNotNull(controller).pause().stop().restart().start().resume()
        settle()
        return this
    }

    companion object {
        /**
         * Sets the Remote Config stand-in (shared by all tests of a JVM) to [values] (key to value) and makes the
         * app's FirebaseRemoteConfig forget what it fetched, so its next fetch reads them. Called with no values it
         * clears both: a test that publishes calls that after (in @After, or @AfterClass when it published in @BeforeClass).
         */
        fun remoteConfig(vararg values: Pair<String, String>) {
            RemoteConfigBackend.clear()
            values.forEach { (key, value) -> RemoteConfigBackend.publish(key, value) }
            FirebaseRemoteConfig.getInstance().reset()
        }
    }

    private fun resolvesInApp(intent: Intent): Boolean = intent.component?.packageName == activity.packageName ||
        RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)?.activityInfo?.packageName == activity.packageName

    @Suppress("UNCHECKED_CAST")
    private fun launchActivity(intent: Intent): Activity {
        val component = intent.component ?: RuntimeEnvironment.getApplication().packageManager
            .resolveActivity(intent, 0)!!.activityInfo.let { android.content.ComponentName(it.packageName, it.name) }
        val type = Class.forName(component.className) as Class<Activity>
        val started = Robolectric.buildActivity(type, intent.setComponent(component)).also { controller = it }.setup()
        // As on a device, the activities that finished (or that the intent clears from the task) are destroyed once
        // the next one shows.
        val clearTask = intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0
        controllers.filter { clearTask || it.get().isFinishing }.forEach { it.close(); controllers -= it }
        controllers += started
        return started.get()
    }

    private fun views(view: View): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(views(view.getChildAt(i)))
    }

    private fun idName(view: View): String? =
        if (view.id == View.NO_ID) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    private fun print(view: View, indent: String, out: StringBuilder) {
        if (view.visibility == View.GONE) return
        val parts = mutableListOf(view.javaClass.simpleName)
        idName(view)?.let { parts += "#$it" }
        (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { parts += "\"$it\"" }
        (view as? TextView)?.hint?.takeIf { it.isNotEmpty() && view.text.isNullOrEmpty() }?.let { parts += "hint=\"$it\"" }
        if (!view.isEnabled) parts += "disabled"
        if (view is Checkable) parts += if (view.isChecked) "checked" else "unchecked"
        if (view.visibility == View.INVISIBLE) parts += "invisible"
        out.append(indent).append(parts.joinToString(" ")).append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ", out)
    }
}
