/*
 * Reports GraphQL errors found in successful HTTP responses through the exception logger, and
 * hands them on to be thrown when no data came back. Failed HTTP responses, responses without API
 * errors, unreadable bodies and unparseable JSON are returned unchanged; parse failures are logged
 * first. Errors whose extension category is "user" are reported only when the remote config flag
 * is on, while any other error triggers a report with the request body, response body and error
 * list. The original response is returned on every path that does not throw.
 */
package com.telravia.mobile.data.webservice

import com.telravia.mobile.data.webservice.graphql.GraphQLErrors
import com.telravia.core.okhttp3.hasApiErrors
import com.telravia.core.okhttp3.toStringOrNull
import com.telravia.mobile.data.webservice.graphql.Error
import com.telravia.mobile.data.webservice.graphql.GraphQLResponse
import com.telravia.mobile.domain.interactor.config.IsFirebaseConfigEnabledUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.FirebaseRemoteConfigRepository.RemoteConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

@Suppress("KDocMissingDocumentation")
class GraphQLErrorInterceptor @Inject constructor(
    private val logExceptionUseCase: LogExceptionUseCase,
    private val isFirebaseConfigEnabledUseCase: IsFirebaseConfigEnabledUseCase,
    moshi: Moshi,
) : Interceptor {

    private val graphQLResponseJsonAdapter: JsonAdapter<GraphQLResponse> = moshi.adapter(GraphQLResponse::class.java)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val latestResponse: Response = chain.proceed(request)

        // There is no point in reading response body on failure
        if (!latestResponse.isSuccessful) return latestResponse

        // Do not send responses without errors
        if (latestResponse.hasApiErrors().not()) return latestResponse

        val responseBodyText: String = latestResponse.body?.toStringOrNull() ?: return latestResponse

        // A JSON shape mismatch and a malformed stream are both logged, then treated like a null
        // parse result, so the response passes through.
        val graphQLResponse: GraphQLResponse = try {
            graphQLResponseJsonAdapter.fromJson(responseBodyText)
        } catch (e: JsonDataException) {
            logExceptionUseCase.log(e)
            null
        } catch (e: IOException) {
            logExceptionUseCase.log(e)
            null
        } ?: return latestResponse

        // An absent or empty errors list ends processing here, so only responses with at least one
        // error reach the report.
        val errors: List<Error> = graphQLResponse.errors
            ?.takeIf { it.isNotEmpty() }
            ?: return latestResponse

        val isFirebaseConfigEnabled: Boolean = isFirebaseConfigEnabledUseCase.execute(RemoteConfig.isUserErrorsLoggingEnabled)

        // User errors alone are sent only when enabled by remote config
        val nonUserErrors: List<Error> = errors
            .filterNotTo(mutableListOf()) { error -> error.extensions?.category == "user" }

        // Example: two errors with categories "user" and "graphql" leave one non-user error, so
        // the report is sent even with the flag off; two "user" errors are sent only with the flag
        // on. An error without extensions counts as non-user.
        if (nonUserErrors.isNotEmpty() || isFirebaseConfigEnabled) {
            val requestBody: String = request.body?.toStringOrNull() ?: "null"
            // Errors are joined with ", " inside braces, each one written by its own toString.
            val errorsString: String = errors.joinToString(prefix = "{", postfix = "}") { error -> error.toString() }

            logExceptionUseCase.log(
                message = "GraphQL Error",
                extra = mapOf(
                    "Request Body" to requestBody,
                    "Response Body" to responseBodyText,
                    "Errors" to errorsString,
                )
            )
        }

        // Only a response with null data goes to maybeThrowError; partial data that comes with
        // errors is returned as is.
        if (graphQLResponse.data == null) GraphQLErrors.maybeThrowError(errors)

        return latestResponse
    }
}
