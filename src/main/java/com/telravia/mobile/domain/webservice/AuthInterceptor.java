/*
 * Adds JSON, client-identification and, when a CRM token is currently held, Authorization headers
 * to each request passing through the OkHttp chain, then forwards the rebuilt request.
 */
package com.telravia.mobile.domain.webservice;

import android.os.Build;

import com.telravia.mobile.domain.repository.TokenInfoRepository;
import com.telravia.mobile.model.token.TokenInfo;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import java.io.IOException;

public final class AuthInterceptor implements Interceptor {

    public final TokenInfoRepository tokenInfoRepository;
    public final String appName;
    public final String versionName;

    public AuthInterceptor(TokenInfoRepository tokenInfoRepository, String appName) {
        Intrinsics.checkNotNullParameter(tokenInfoRepository, "tokenInfoRepository");
        this.tokenInfoRepository = tokenInfoRepository;
        this.appName = appName;
        // The version is fixed here rather than taken from a constructor argument.
        this.versionName = "5.5.7";
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // header() replaces any value of that name already on the request instead of adding a
        // second one.
        builder.header("Content-Type", "application/json");
        builder.header("Accept", "application/json");

        int sdkVersion = Build.VERSION.SDK_INT;
        builder.header("Platform", "Android " + sdkVersion);
        builder.header("App-Name", appName);
        builder.header("App-Version", versionName);
        // For an appName of App on SDK 34 this yields App/5.5.7 (Android 34).
        builder.header("User-Agent", appName + "/" + versionName + " (Android " + sdkVersion + ")");

        // Read again on every request, so a token change applies to the next call; with no token
        // the request goes out without Authorization.
        TokenInfo tokenInfo = tokenInfoRepository.getCrmTokenInfo().getValue();
        if (tokenInfo != null) {
            builder.header("Authorization", tokenInfo.getAuthHeader());
        }

        Request request = builder.build();

        return chain.proceed(request);
    }
}
