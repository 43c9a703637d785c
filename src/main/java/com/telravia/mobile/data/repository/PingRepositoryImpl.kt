/*
 * Implements PingRepository, holding the PingServiceProvider it is built with.
 */
package com.telravia.mobile.data.repository

import com.telravia.mobile.data.webservice.ping.PingServiceProvider
import com.telravia.mobile.domain.repository.PingRepository

class PingRepositoryImpl(
    private val pingServiceProvider: PingServiceProvider,
) : PingRepository
