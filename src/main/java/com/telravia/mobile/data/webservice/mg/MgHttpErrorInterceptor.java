/*
 * OkHttp interceptor that turns any non-2xx response into an HttpException carrying the status
 * code. Before throwing, it logs the response and its body text under the tag "mg", except for 403
 * responses, which throw without logging. It also closes the body. Successful responses pass
 * through untouched.
 */
package com.telravia.mobile.data.webservice.mg;

import com.telravia.core.okhttp3.BodyKt;
import com.telravia.mobile.exception.HttpException;
import com.telravia.mobile.logger.HttpErrorLogger;

import java.net.HttpURLConnection;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class MgHttpErrorInterceptor implements Interceptor {
    public final HttpErrorLogger httpErrorLogger;

    public MgHttpErrorInterceptor(HttpErrorLogger httpErrorLogger) {
        Intrinsics.checkNotNullParameter(httpErrorLogger, "httpErrorLogger");

        this.httpErrorLogger = httpErrorLogger;
    }

    @Override
    public Response intercept(final Interceptor.Chain chain) {
        try {
            final Request request = chain.request();
            final Response response = chain.proceed(request);

            if (!response.isSuccessful()) {
                final int code = response.code();
                // A 403 still throws below; only the logging is skipped.
                if (code != HttpURLConnection.HTTP_FORBIDDEN) {
                    final ResponseBody body = response.body();
                    String message;

                    if (body != null) {
                        message = BodyKt.toStringOrNull(body);
                    } else message = null;

                    httpErrorLogger.log("mg", response, message);
                }

                // The body is closed here because the response never reaches the caller.
                if (response.body() != null) response.body().close();
                throw new HttpException(code);
            }

            return response;
        } catch (Throwable thrown) {
            // Every throwable, including the HttpException above, is rethrown unchanged; checked
            // ones such as an IOException from proceed pass through even though intercept declares
            // none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them on intercept
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable is thrown as is and the method never returns.
        throw (T) thrown;
    }
}
