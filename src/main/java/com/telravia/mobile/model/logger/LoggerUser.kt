package com.telravia.mobile.model.logger

/**
 * The signed-in user and account as analytics loggers describe them.
 */
data class LoggerUser(
    val id: String,
    val userName: String?,
    val domain: String?,
    val domainName: String?,
    val accountUrl: String?,
    val demoMode: Boolean,
    val isSupportAccount: Boolean,
    val code: String?,
    val isTrial: Boolean,
    val isProfessional: Boolean,
    val creationDate: String?,
    val country: String,
    val keyPassKode: Boolean,
    val callerIdStatus: Boolean,
    val notifyEnabled: Boolean,
    val groups: String,
    val support: Boolean,
    val mgManager: Boolean,
    val mgAdmin: Boolean,
    val frozenAccount: Boolean,
)
