/*
 * Sentry OkHttp span callback that, for each traced request, adds an HTTP breadcrumb with URL,
 * method, status code and request size to the current hub. When the span's throwable is one of the
 * four GraphQL exception types, it also adds an error-level breadcrumb carrying both bodies and
 * their sizes. The span is returned unchanged, so the callback only records breadcrumbs.
 */
package com.telravia.mobile.data.webservice;

import com.telravia.core.okhttp3.BodyKt;
import com.telravia.mobile.exception.GraphQLNonUserException;
import com.telravia.mobile.exception.GraphQLUserException;
import com.telravia.mobile.exception.MgGraphQLNonUserException;
import com.telravia.mobile.exception.MgGraphQLUserException;

import io.sentry.Breadcrumb;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SentryLevel;
import io.sentry.okhttp.SentryOkHttpInterceptor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class SentryBeforeSpanCallback implements SentryOkHttpInterceptor.BeforeSpanCallback {
    /**
     * The match begins right after the opening quote of an operationName value, written with or
     * without one space after the colon; because .* is greedy, it runs to the last quote on the
     * line.
     */
    public static final Regex GQL_OPERATION_NAME_REGEX = new Regex(
        "(?<=\"operationName\":\"|\"operationName\": \")(.*)(?=\")"
    );

    @Override
    public ISpan execute(final ISpan span, final Request request, final Response response) {
        Intrinsics.checkNotNullParameter(span, "span");

        final String url = request.url().toString();
        // Null when response is null; the breadcrumb then carries no status_code entry.
        final Integer code = response != null ? Integer.valueOf(response.code()) : null;
        final Breadcrumb breadcrumb = Breadcrumb.http(url, request.method());

        if (code != null) {
            breadcrumb.setData("status_code", code);
        }

        final RequestBody requestBody = request.body();

        if (requestBody != null) {
            final Long contentLength = contentLength(requestBody);

            // The helper turns an IOException into -1, which is OkHttp's value for an unknown
            // length, so an unknown or unreadable size is left out of this breadcrumb.
            if (contentLength != null && contentLength != -1L) {
                breadcrumb.setData("request_body_size", contentLength);
            }
        }

        Sentry.getCurrentHub().addBreadcrumb(breadcrumb);

        final Throwable exception = span.getThrowable();
        if (exception instanceof GraphQLNonUserException ||
            exception instanceof GraphQLUserException ||
            exception instanceof MgGraphQLNonUserException ||
            exception instanceof MgGraphQLUserException) {
            final String message = exception.getMessage();
            // A matching exception with a null message fails here with a NullPointerException, so
            // no error breadcrumb is added.
            Intrinsics.checkNotNull(message);

            final Breadcrumb errorBreadcrumb = new Breadcrumb();
            errorBreadcrumb.setType("error");
            errorBreadcrumb.setMessage(message);
            errorBreadcrumb.setLevel(SentryLevel.ERROR);
            // Unlike the first breadcrumb, this one records the size even when it is -1; a request
            // with no body gets 0.
            errorBreadcrumb.setData("request_body_size", requestBody != null ? contentLength(requestBody) : 0L);
            final String requestBodyText = (requestBody != null) ? BodyKt.toStringOrNull(requestBody) : null;
            errorBreadcrumb.setData("request_body", (requestBodyText != null) ? requestBodyText : "null");
            final ResponseBody responseBody = (response != null) ? response.body() : null;
            // ResponseBody.contentLength gives -1 when the length is unknown, and that value is
            // stored as is.
            errorBreadcrumb.setData("response_body_size", (responseBody != null) ? responseBody.contentLength() : 0L);
            final String responseBodyText = (responseBody != null) ? BodyKt.toStringOrNull(responseBody) : null;
            errorBreadcrumb.setData("response_body", (responseBodyText != null) ? responseBodyText : "null");

            Sentry.getCurrentHub().addBreadcrumb(errorBreadcrumb);
        }

        return span;
    }

    /** The body's length, or -1 (unknown) when it can't be told without reading it. */
    private static long contentLength(RequestBody requestBody) {
        try {
            return requestBody.contentLength();
        } catch (java.io.IOException e) {
            return -1L;
        }
    }
}
