/*
 * Builds the caller ID screen state from three streams: whether caller ID is on, and whether
 * READ_PHONE_STATE and READ_CONTACTS are granted. Each time any of them emits, getModel maps the
 * latest three values into a Model. Equal Models are dropped, and the result is exposed as
 * LiveData for the fragment. The navigate LiveData carry Event values that the fragment marks
 * handled, and the action grant use case is public so the fragment can query it directly.
 */
package com.telravia.mobile.presentation.main.more.callerid

import android.Manifest.permission
import android.app.Application
import androidx.annotation.AttrRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.telravia.core.android.isAtLeastS
import com.telravia.mobile.R
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.platform.PermissionStateProvider
import com.telravia.core.android.lifecycle.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import com.telravia.mobile.domain.interactor.caller_id.IsCallerIdEnabledUseCase

@HiltViewModel
internal class CallerIdVM @Inject constructor(
    private val application: Application,
    val isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
    billingService: IsCallerIdEnabledUseCase,
    permissionStateProvider: PermissionStateProvider,
) : ViewModel() {

    data class Model(
        val status: String,
        val statusIndicatorColorAttrRes: Int,
        val statusCaption: String,
        val isEnableControlVisible: Boolean,
        val isDisableControlVisible: Boolean,
        val isEnableOptionalControlVisible: Boolean,
    )

    /**
     * combine emits nothing until all three flows have emitted once; distinctUntilChanged relies
     * on data class equality to skip repeated states.
     */
    val model = combine(
        billingService.execute(),
        permissionStateProvider.observeIsPermissionGranted(permission.READ_PHONE_STATE),
        permissionStateProvider.observeIsPermissionGranted(permission.READ_CONTACTS),
        ::getModel
    ).distinctUntilChanged().asLiveData()

    val navigateToEnable = MutableLiveData<Event<Unit>>()
    /**
     * This is the same MutableLiveData instance, not a read-only copy.
     */
    val onNavigateToEnable = navigateToEnable
    val navigateToDisable = MutableLiveData<Event<Unit>>()
    val onNavigateToDisable = navigateToDisable

    /**
     * A pure mapping: enabled shows the disable button, and disabled shows only the main enable
     * button.
     */
    private fun getModel(isEnabled: Boolean, isPhoneStateGranted: Boolean, isContactsGranted: Boolean): Model {
        val status: String
        // Holds a theme attribute, not a color; the fragment resolves it.
        @AttrRes
        val statusIndicatorColorAttrRes: Int
        val statusCaption: String
        val isEnableControlVisible: Boolean
        val isDisableControlVisible: Boolean
        val isEnableOptionalControlVisible: Boolean
        if (isEnabled) {
            status = application.getString(R.string.caller_id_status_enabled)
            statusIndicatorColorAttrRes = R.attr.colorPositive
            statusCaption = application.getString(R.string.caller_id_status_caption_enabled)
            isEnableControlVisible = false
            isDisableControlVisible = true
            // Example: contacts granted and phone state denied gives true when isAtLeastS() is
            // true and false otherwise; contacts denied gives true either way.
            isEnableOptionalControlVisible = !isContactsGranted || (isAtLeastS() && !isPhoneStateGranted)
        } else {
            status = application.getString(R.string.caller_id_status_disabled)
            statusIndicatorColorAttrRes = R.attr.colorOnSurfaceSemiLight
            statusCaption = application.getString(R.string.caller_id_status_caption_enable)
            isEnableControlVisible = true
            isDisableControlVisible = false
            // While caller ID is disabled, permissions never matter.
            isEnableOptionalControlVisible = false
        }

        return Model(
            status = status,
            statusIndicatorColorAttrRes = statusIndicatorColorAttrRes,
            statusCaption = statusCaption,
            isEnableControlVisible = isEnableControlVisible,
            isDisableControlVisible = isDisableControlVisible,
            isEnableOptionalControlVisible = isEnableOptionalControlVisible
        )
    }
}
