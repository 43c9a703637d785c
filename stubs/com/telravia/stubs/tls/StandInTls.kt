// Part of the stand-in servers (see README "Stand-ins"): the one self-signed certificate for
// "localhost" and the stand-ins' names (StandInRouting) that the CRM, chat gateway and sign-in stand-ins serve https with. It is made when the
// first stand-in starts in a JVM (kept in a system property, so every class loader of that JVM
// reuses it), written as a PKCS12 trust store file, and the JVM is pointed at that file through the
// javax.net.ssl.trustStore* system properties unless they already name another store.
package com.telravia.stubs.tls

import java.io.File
import java.security.KeyStore
import javax.net.ssl.SSLSocketFactory
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

object StandInTls {
    const val TRUST_STORE_PROPERTY = "telravia.standins.truststore"
    const val TRUST_STORE_PASSWORD = "changeit"
    private const val HELD_PEM_PROPERTY = "telravia.standins.heldCertificate"

    /** The server's key and certificate, made once per JVM. */
    val heldCertificate: HeldCertificate by lazy {
        synchronized(System.getProperties()) {
            val pem = System.getProperty(HELD_PEM_PROPERTY)
            if (pem != null) {
                HeldCertificate.decode(pem)
            } else {
                val made = HeldCertificate.Builder()
                    .commonName("localhost")
                    .addSubjectAlternativeName("localhost")
                    .addSubjectAlternativeName("127.0.0.1")
                    .addSubjectAlternativeName("crm.localhost")
                    .addSubjectAlternativeName("sso.localhost")
                    .addSubjectAlternativeName("mg.localhost")
                    .duration(2, java.util.concurrent.TimeUnit.DAYS)
                    .build()
                System.setProperty(HELD_PEM_PROPERTY, made.certificatePem() + made.privateKeyPkcs8Pem())
                made
            }
        }
    }

    /** The socket factory a stand-in server serves https with. */
    fun serverSocketFactory(): SSLSocketFactory =
        HandshakeCertificates.Builder()
            .heldCertificate(heldCertificate)
            .build()
            .sslSocketFactory()

    /**
     * Writes the trust store (path from the telravia.standins.truststore property, else a file in
     * the temporary folder) and makes it the JVM's trust store when none is set yet.
     */
    @Synchronized
    fun installTrustStore(): File {
        val file = File(System.getProperty(TRUST_STORE_PROPERTY) ?: File(System.getProperty("java.io.tmpdir"), "telravia-stand-ins/truststore.p12").path)
        file.absoluteFile.parentFile?.mkdirs()
        val keyStore = KeyStore.getInstance("PKCS12")
        keyStore.load(null, null)
        keyStore.setCertificateEntry("telravia-stand-ins", heldCertificate.certificate)
        file.outputStream().use { keyStore.store(it, TRUST_STORE_PASSWORD.toCharArray()) }
        if (System.getProperty("javax.net.ssl.trustStore") == null) {
            System.setProperty("javax.net.ssl.trustStore", file.absolutePath)
            System.setProperty("javax.net.ssl.trustStorePassword", TRUST_STORE_PASSWORD)
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        }
        return file
    }
}
