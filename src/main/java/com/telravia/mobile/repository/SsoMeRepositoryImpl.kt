package com.telravia.mobile.repository

import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import com.telravia.mobile.domain.repository.SsoMeRepository

/** The SSO user's store in the auth preferences; AuthRepositoryImpl holds it beside the SSO tokens. */
class SsoMeRepositoryImpl(
    private val authSharedPreferences: SharedPreferences,
    private val moshi: Moshi,
) : SsoMeRepository
