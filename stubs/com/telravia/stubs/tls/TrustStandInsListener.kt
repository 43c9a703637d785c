// Part of the stand-in servers (see README "Stand-ins"): the test setup's trust setting. Surefire
// runs this JUnit listener before any test, so the JVM trusts the stand-ins' certificate (through
// StandInTls's trust store and the javax.net.ssl.trustStore* properties) before the app or a test
// builds its first HTTPS client, and routes the stand-ins' names to them (StandInRouting).
package com.telravia.stubs.tls

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

@RunListener.ThreadSafe
class TrustStandInsListener : RunListener() {
    override fun testRunStarted(description: Description?) {
        StandInTls.installTrustStore()
        StandInRouting.install()
    }
}
