/*
 * Lets every request through, then inspects only successful answers that hasApiErrors flags. Such
 * a body is read as text and decoded into a generic JSON map. Each entry of its errors list gets
 * its extensions decoded into MgErrorExtension. That category decides both logging and which error
 * is thrown. Bodies that cannot be read or parsed go back unchanged.
 */
package com.telravia.mobile.data.webservice.mg

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.telravia.core.okhttp3.hasApiErrors
import com.telravia.core.okhttp3.toStringOrNull
import com.telravia.mobile.data.webservice.graphql.MgErrorExtension
import com.telravia.mobile.domain.interactor.config.IsFirebaseConfigEnabledUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.FirebaseRemoteConfigRepository.RemoteConfig
import com.telravia.mobile.exception.MgGraphQLNonUserException
import com.telravia.mobile.exception.MgGraphQLUserException
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The chat gateway's counterpart of GraphQLErrorInterceptor: a successful answer that carries
 * GraphQL errors is logged (user errors only when remote config asks for them) and, when it has
 * no data, its first user error (else its first other error) is thrown.
 */
class MgGraphQLErrorInterceptor(
    private val logExceptionUseCase: LogExceptionUseCase,
    private val isFirebaseConfigEnabledUseCase: IsFirebaseConfigEnabledUseCase,
    moshi: Moshi,
) : Interceptor {

    private val errorsAdapter: JsonAdapter<Map<String, Any?>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))

    /**
     * Used with fromJsonValue on the already decoded extensions map, so the body is parsed only
     * once.
     */
    private val extensionAdapter: JsonAdapter<MgErrorExtension> = moshi.adapter(MgErrorExtension::class.java)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (!response.isSuccessful || !response.hasApiErrors()) return response

        val responseBodyText = response.body?.toStringOrNull() ?: return response
        // Malformed JSON or a body of just null is logged where it throws, and the answer is
        // passed on as it came.
        val envelope = try {
            errorsAdapter.fromJson(responseBodyText)
        } catch (e: JsonDataException) {
            logExceptionUseCase.log(e)
            null
        } catch (e: IOException) {
            logExceptionUseCase.log(e)
            null
        } ?: return response

        // Entries that are not JSON objects are dropped; an empty or missing list returns the
        // answer untouched.
        val errors = (envelope["errors"] as? List<*>)?.filterIsInstance<Map<*, *>>()?.takeIf { it.isNotEmpty() }
            ?: return response
        // This list stays index-aligned with errors, so the same index picks an error and its
        // extension below. An error without an extensions object gets null here.
        val extensions = errors.map { error -> (error["extensions"] as? Map<*, *>)?.let { extensionAdapter.fromJsonValue(it) } }

        val userErrorsLogged = isFirebaseConfigEnabledUseCase.execute(RemoteConfig.isUserErrorsLoggingEnabled)
        // A null extension counts as non-user, so it forces logging. For example, two errors both
        // of category user are logged only when the remote flag is on.
        if (extensions.any { it?.category != USER } || userErrorsLogged) {
            logExceptionUseCase.log(
                message = "MG GraphQL Error",
                extra = mapOf(
                    "Request Body" to (request.body?.toStringOrNull() ?: "null"),
                    "Response Body" to responseBodyText,
                ),
            )
        }

        // A data key that is present, even with errors, keeps the response; a missing or null data
        // throws instead.
        if (envelope["data"] == null) {
            val userIndex = extensions.indexOfFirst { it?.category == USER }
            if (userIndex >= 0) {
                // A missing message becomes an empty string; the code may be null.
                throw MgGraphQLUserException(errors[userIndex]["message"] as? String ?: "", extensions[userIndex]?.code)
            }
            // Reached when no error is of category user; the message may be null.
            throw MgGraphQLNonUserException(errors.first()["message"] as? String)
        }
        return response
    }

    private companion object {
        /**
         * Compared exactly, so a category differing only in case is not a user error.
         */
        const val USER = "user"
    }
}
