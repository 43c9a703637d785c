/*
 * Hostname verifier that hands every check to the platform default from HttpsURLConnection,
 * fetched on each call, and returns its verdict.
 */
package com.telravia.mobile.data.webservice.di;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class DefaultHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
