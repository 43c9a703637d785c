package com.telravia.mobile

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Robolectric as the app's host: like a device, it installs the manifest's content providers
 * before the application's onCreate (Robolectric leaves that off by default), so that
 * FirebaseInitProvider starts Firebase before TelraviaApp's injection asks for Crashlytics; and,
 * as Android always has one, a default uncaught-exception handler stands behind the one
 * Crashlytics installs.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        System.setProperty("robolectric.installDefaultUncaughtExceptionHandler", "true")
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
