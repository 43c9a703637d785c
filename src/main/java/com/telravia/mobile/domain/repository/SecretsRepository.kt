package com.telravia.mobile.domain.repository

/** The app's OAuth client credentials. */
interface SecretsRepository {
    val clientId: String

    val clientSecret: String
}