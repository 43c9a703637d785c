package com.telravia.mobile.data.repository

import android.content.Context
import android.content.res.Resources
import com.telravia.mobile.R
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.SecretsRepository

/**
 * The app's OAuth client credentials, read from the app's resources (res/values/data_secrets.xml);
 * empty when they can't be read, which the CRM refuses.
 */
class SecretsRepositoryImpl(
    private val context: Context,
    private val logExceptionUseCase: LogExceptionUseCase,
) : SecretsRepository {

    override val clientId: String by lazy { read(R.string.oauth_client_id) }

    override val clientSecret: String by lazy { read(R.string.oauth_client_secret) }

    private fun read(resId: Int): String = try {
        context.getString(resId)
    } catch (e: Resources.NotFoundException) {
        logExceptionUseCase.log(e)
        ""
    }
}
