package com.telravia.mobile.data.repository

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Parcel
import android.util.Base64
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.LargeStateRepository

/**
 * Keeps the activity's saved state in [stateSharedPreferences] instead of the binder transaction:
 * the bundle handed to the system only marks that the state is on disk.
 */
class LargeStateRepositoryImpl(
    private val stateSharedPreferences: SharedPreferences,
    private val logExceptionUseCase: LogExceptionUseCase,
) : LargeStateRepository {

    override fun writeLargeStateToDisk(outState: Bundle) {
        val parcel = Parcel.obtain()
        try {
            parcel.writeBundle(outState)
            val state = Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP)
            stateSharedPreferences.edit().putString(KEY_STATE, state).commit()
            outState.clear()
            outState.putBoolean(KEY_STATE_ON_DISK, true)
        } catch (e: RuntimeException) {
            // The state stays in the bundle when it can't be written out
            logExceptionUseCase.log(e)
        } finally {
            parcel.recycle()
        }
    }

    /**
     * The state written by [writeLargeStateToDisk] when [savedInstanceState] marks it as on disk,
     * else [savedInstanceState] itself.
     */
    override fun readLargeStateFromDisk(savedInstanceState: Bundle?, classLoader: ClassLoader?): Bundle? {
        if (savedInstanceState == null || !savedInstanceState.getBoolean(KEY_STATE_ON_DISK)) {
            return savedInstanceState
        }
        val state = stateSharedPreferences.getString(KEY_STATE, null) ?: return Bundle()
        val parcel = Parcel.obtain()
        return try {
            val bytes = Base64.decode(state, Base64.NO_WRAP)
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            parcel.readBundle(classLoader ?: javaClass.classLoader) ?: Bundle()
        } catch (e: RuntimeException) {
            logExceptionUseCase.log(e)
            Bundle()
        } finally {
            parcel.recycle()
        }
    }

    private companion object {
        const val KEY_STATE = "KEY_LARGE_STATE"
        const val KEY_STATE_ON_DISK = "KEY_LARGE_STATE_ON_DISK"
    }
}
