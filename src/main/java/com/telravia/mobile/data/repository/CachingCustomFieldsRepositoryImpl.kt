package com.telravia.mobile.data.repository

import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.domain.repository.CachingCustomFieldsRepository

/**
 * The custom fields of the account, asked of the CRM through [appServiceProvider]; the fields are
 * kept for the life of this (singleton) repository.
 */
class CachingCustomFieldsRepositoryImpl(
    val appServiceProvider: AppServiceProvider,
) : CachingCustomFieldsRepository
