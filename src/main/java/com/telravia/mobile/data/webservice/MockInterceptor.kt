/*
 * When isDebug is true, answers GraphQL requests from raw resources instead of the network, and
 * falls back to the real call at each step that fails. The request body is read into a string and
 * parsed for its operationName. The lowercased name is then looked up as a raw resource in the app
 * package, and a resource that is found is returned as a 200 JSON response. Because isDebug is
 * fixed to false, intercept forwards every request to the chain.
 */
package com.telravia.mobile.data.webservice

import android.app.Application
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.io.InputStreamReader
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer

class MockInterceptor @Inject constructor(
    private val application: Application,
    moshi: Moshi,
) : Interceptor {

    private val isDebug: Boolean = false

    /**
     * The adapter is lazy, so it is only created once a request gets past the isDebug check.
     */
    private val graphQLRequestJsonAdapter: JsonAdapter<GraphQLRequest> by lazy { moshi.adapter(GraphQLRequest::class.java) }

    @Suppress("detekt.NestedBlockDepth")
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        if (!isDebug) return chain.proceed(request)

        val requestBodyText: String = request
            .body
            ?.let { body -> Buffer().also { buffer -> body.writeTo(buffer) }.readUtf8() }
            ?: return chain.proceed(request)

        @Suppress("detekt.TooGenericExceptionCaught")
        val graphQLRequest: GraphQLRequest? = try {
            graphQLRequestJsonAdapter.fromJson(requestBodyText)
        } catch (_: Exception) {
            null
        }

        // A missing body, a body that fails to parse, or a null operationName each send the
        // request on unchanged. Example: operationName GetUser is looked up as raw resource
        // getuser; getIdentifier returns 0 when no such resource exists, and the takeIf turns that
        // into a pass-through.
        val operationName: String = graphQLRequest?.operationName
            ?: return chain.proceed(request)

        // Mock responses are raw resources named after the operation
        val identifier: Int = application.resources.getIdentifier(
            /* name = */ operationName.lowercase(),
            /* defType = */ "raw",
            /* defPackage = */ application.packageName,
        ).takeIf { resId -> resId > 0 } ?: return chain.proceed(request)

        val mockResponseBodyText: String = InputStreamReader(
            application
                .resources
                .openRawResource(identifier)
        ).readText()

        return Response.Builder()
            .code(200)
            .message(mockResponseBodyText)
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .body(mockResponseBodyText.toResponseBody("application/json".toMediaType()))
            .addHeader("content-type", "application/json")
            .build()
    }

    private data class GraphQLRequest(
        val operationName: String?,
    )
}
