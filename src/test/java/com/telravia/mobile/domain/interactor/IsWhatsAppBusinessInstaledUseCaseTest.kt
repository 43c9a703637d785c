/*
 * Checks that the use case only recognises the com.whatsapp.w4b package. With just com.whatsapp
 * installed in Robolectric's package manager it returns false; once w4b is added it returns true.
 */
package com.telravia.mobile.domain.interactor

import android.content.pm.PackageInfo
import com.telravia.mobile.domain.interactor.app.IsWhatsAppBusinessInstaledUseCase
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.telravia.mobile.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class IsWhatsAppBusinessInstaledUseCaseTest {

    private val application = RuntimeEnvironment.getApplication()

    @Test
    fun `only WhatsApp Business counts, not WhatsApp`() {
        // The same instance is asked twice and gives different answers, so it reads the package
        // manager on each execute, not once at construction.
        val useCase = IsWhatsAppBusinessInstaledUseCase(application)
        shadowOf(application.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        assertFalse(useCase.execute())

        shadowOf(application.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp.w4b" })
        assertTrue(useCase.execute())
    }
}
