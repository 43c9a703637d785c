package com.telravia.mobile

import com.telravia.stubs.crm.CrmServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command, not a test: surefire runs it only when asked for by name
 * (`mvn -B test -Dtest=StartApp -Dsteps='...'`). It starts the CRM, chat gateway and SSO
 * stand-ins, lets Robolectric create the manifest's application, puts the device online (so the app
 * opens the chat gateway's websocket), launches the launcher activity, then runs the steps
 * (separated by ";"):
 *   type:ID=TEXT     types TEXT into the view with resource id ID
 *   click:ID|TEXT    clicks the view with that resource id, or else the one showing that text: a
 *                    view of a popup window shown (a popup menu's item) first, a tab by its label,
 *                    a row of a list that takes its rows' taps
 *   longpress:ID|TEXT  long-presses that view (or the row holding it)
 *   back             presses back
 *   link:URL         opens URL as a deep link (a VIEW intent to the launcher activity)
 *   wait:MS          lets the app run for MS milliseconds
 *   print            prints the screen's view tree (ids, texts, enabled/checked), the popups shown first
 *   shot:FILE        saves a screenshot (PNG), the dialogs and sheets shown drawn over the screen
 * `-DremoteConfig=KEY=VALUE,...` publishes those Remote Config values before the app starts (screens a remote flag
 * turns on, e.g. isAnalyticsAvailable=true).
 * Without steps it prints the first screen and saves target/start.png. The CRM stand-in's address
 * is printed first; type it as the CRM address.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val driver = AppDriver()
        try {
            println("CRM stand-in: ${CrmServer.NAME} (${driver.standIns.crm.url})")
            System.getProperty("remoteConfig")?.let { values ->
                AppDriver.remoteConfig(*values.split(',').map { it.substringBefore('=') to it.substringAfter('=') }.toTypedArray())
            }
            driver.online().start()
            val steps = System.getProperty("steps").orEmpty().ifBlank { "print;shot:target/start.png" }
            for (step in steps.split(';').map(String::trim).filter(String::isNotEmpty)) {
                println("> $step")
                run(driver, step.substringBefore(':'), step.substringAfter(':', ""))
            }
        } finally {
            AppDriver.remoteConfig()
            driver.shutdown()
        }
    }

    private fun run(driver: AppDriver, command: String, argument: String) {
        when (command) {
            "type" -> driver.type(argument.substringBefore('='), argument.substringAfter('='))
            "click" -> driver.click(argument)
            "longpress" -> driver.longClick(argument)
            "back" -> driver.back()
            "link" -> driver.link(argument)
            "wait" -> driver.settle(argument.toLong())
            "print" -> print(driver.tree())
            "shot" -> println("screenshot: ${driver.shot(File(argument)).absolutePath}")
            else -> throw IllegalArgumentException("Unknown step $command")
        }
    }
}
