package com.telravia.mobile.data.repository

import android.content.SharedPreferences
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * A value of [type] kept as JSON under [key] in [preferences], for the repositories that keep what
 * they loaded from the CRM between launches. A value that can't be read back counts as absent.
 */
internal class StoredJson<T>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val moshi: Moshi,
    private val type: Type,
    private val logExceptionUseCase: LogExceptionUseCase?,
) {
    private val adapter: JsonAdapter<T> by lazy { moshi.adapter(type) }

    fun read(): T? = try {
        preferences.getString(key, null)?.let(adapter::fromJson)
    } catch (e: Exception) {
        logExceptionUseCase?.log(e)
        null
    }

    fun write(value: T) {
        try {
            preferences.edit().putString(key, adapter.toJson(value)).apply()
        } catch (e: Exception) {
            logExceptionUseCase?.log(e)
        }
    }

    fun clear() {
        preferences.edit().remove(key).apply()
    }
}
