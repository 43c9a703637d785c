/*
 * Drives a step-by-step screen that collects what caller ID needs: the call screening role,
 * drawing over other apps, phone state access on Android S and later, and contacts access. Four
 * state flows are reduced to the first unmet step. That step is mapped to its prebuilt item and
 * exposed as LiveData along with its list position. When nothing is missing, the same flow fires
 * navigateUp, which onNext also uses. onAction opens the system screen that can grant a step.
 */
package com.telravia.mobile.presentation.main.more.callerid.enable

import com.telravia.core.android.lifecycle.Event
import android.Manifest
import android.app.Application
import android.app.role.RoleManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.telravia.core.android.isAtLeastS
import com.telravia.core.call
import com.telravia.mobile.R
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.platform.PermissionStateProvider
import com.telravia.mobile.domain.platform.RoleStateProvider
import com.telravia.mobile.presentation.main.more.callerid.enable.EnableCallerIdStep.CALL_SCREENING_ROLE
import com.telravia.mobile.presentation.main.more.callerid.enable.EnableCallerIdStep.MANAGE_OVERLAY_PERMISSION
import com.telravia.mobile.presentation.main.more.callerid.enable.EnableCallerIdStep.READ_CONTACTS_PERMISSION
import com.telravia.mobile.presentation.main.more.callerid.enable.EnableCallerIdStep.READ_PHONE_STATE_PERMISSION
import com.telravia.mobile.presentation.platform.SettingsStateProviderImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class EnableCallerIdVM(
    val application: Application,
    val permissionStateProvider: PermissionStateProvider,
    val roleStateProvider: RoleStateProvider,
    val settingsStateProvider: SettingsStateProviderImpl,
    val logExceptionUseCase: LogExceptionUseCase,
) : ViewModel() {

    /**
     * Built once at construction, in the enum's declaration order. The phone state step is dropped
     * below S, matching the flowOf(true) below, so currentStepFlow never selects a step missing
     * from this list. The last argument is true only for the contacts entry.
     */
    val items = EnableCallerIdStep.values()
        .filter { it != READ_PHONE_STATE_PERMISSION || isAtLeastS }
        .mapTo(ArrayList()) { step ->
            when (step) {
                CALL_SCREENING_ROLE -> EnableCallerIdItem(
                    CALL_SCREENING_ROLE,
                    R.drawable.ic_communication_call,
                    application.getString(R.string.enable_caller_id_call_screening_role_title),
                    application.getString(R.string.enable_caller_id_call_screening_role_subtitle),
                    false,
                )

                MANAGE_OVERLAY_PERMISSION -> EnableCallerIdItem(
                    MANAGE_OVERLAY_PERMISSION,
                    R.drawable.ic_technology_data_website,
                    application.getString(R.string.enable_caller_id_manage_overlay_permission_title),
                    application.getString(R.string.enable_caller_id_manage_overlay_permission_subtitle),
                    false,
                )

                READ_PHONE_STATE_PERMISSION -> EnableCallerIdItem(
                    READ_PHONE_STATE_PERMISSION,
                    R.drawable.ic_communication_call,
                    application.getString(R.string.enable_caller_id_read_phone_state_permission_title),
                    application.getString(R.string.enable_caller_id_read_phone_state_permission_subtitle),
                    false,
                )

                READ_CONTACTS_PERMISSION -> EnableCallerIdItem(
                    READ_CONTACTS_PERMISSION,
                    R.drawable.ic_other_book_opened,
                    application.getString(R.string.enable_caller_id_read_contacts_permission_title),
                    application.getString(R.string.enable_caller_id_read_contacts_permission_subtitle),
                    true,
                )
            }
        }

    /**
     * Picks the first unmet requirement in a fixed priority: role, overlay, phone state, then
     * contacts. A later step never shows until every earlier one holds. distinctUntilChanged drops
     * repeats; for example, granting contacts while the role is still missing keeps
     * CALL_SCREENING_ROLE and emits nothing new. The lambda runs only when the flow is collected,
     * after construction, so navigateUp declared below is already assigned.
     */
    private val currentStepFlow: Flow<EnableCallerIdStep> = combine(
        roleStateProvider.isCallScreeningRoleHeld,
        settingsStateProvider.canDrawOverlays,
        if (isAtLeastS) {
            permissionStateProvider.observeIsPermissionGranted(Manifest.permission.READ_PHONE_STATE)
        } else {
            // Below S this check counts as met, which skips a step that items does not contain.
            flowOf(true)
        },
        permissionStateProvider.observeIsPermissionGranted(Manifest.permission.READ_CONTACTS),
    ) { isRoleHeld: Boolean, isOverlayAllowed: Boolean, isPhoneStateGranted: Boolean, isContactsGranted: Boolean ->
        when {
            !isRoleHeld -> CALL_SCREENING_ROLE
            !isOverlayAllowed -> MANAGE_OVERLAY_PERMISSION
            !isPhoneStateGranted -> READ_PHONE_STATE_PERMISSION
            !isContactsGranted -> READ_CONTACTS_PERMISSION
            else -> {
                // Everything is granted, leave the screen
                navigateUp.call()
                // A step must still be emitted, so the contacts step is returned while the screen
                // is leaving.
                READ_CONTACTS_PERMISSION
            }
        }
    }.distinctUntilChanged()

    /**
     * Because of the matching filter, items.first always finds the step. asLiveData collects the
     * flow only while this LiveData has active observers.
     */
    val currentItem: LiveData<EnableCallerIdItem> = currentStepFlow
        .map { step -> items.first { it.id == step } }
        .asLiveData()

    /**
     * Zero-based position of the current item in the filtered list, so below S the entries after
     * the missing phone state step sit one lower.
     */
    val progress: LiveData<Int> = currentItem.map { item -> items.indexOf(item) }

    /**
     * Kept mutable for calls inside this class, while the view observes the read-only
     * onNavigateUp.
     */
    val navigateUp = MutableLiveData<Event<Unit>>()
    val onNavigateUp: LiveData<Event<Unit>> = navigateUp

    /** The current step is skipped (only the optional contacts step offers it): the screen closes. */
    fun onNext() {
        navigateUp.call()
    }

    /**
     * Opens the system screen that grants [item]'s step: the call screening role request (through
     * [requestRole], as the system takes it only when started for a result), the overlay
     * permission, or the app's settings for the runtime permissions. The steps' states are read
     * again when the user comes back.
     */
    fun onAction(item: EnableCallerIdItem, requestRole: (Intent) -> Unit) {
        // A package: URI naming this app, so the settings screens open on its own page.
        val packageUri = Uri.parse("package:" + application.packageName)
        val intent = when (item.id) {
            // The role request intent exists only from Q. Below that, or if RoleManager is
            // unavailable, the result is null and the elvis return leaves without doing anything.
            CALL_SCREENING_ROLE -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                application.getSystemService(RoleManager::class.java)
                    ?.createRequestRoleIntent(RoleManager.ROLE_CALL_SCREENING)
            } else null
            MANAGE_OVERLAY_PERMISSION -> Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri)
            READ_PHONE_STATE_PERMISSION, READ_CONTACTS_PERMISSION ->
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri)
        } ?: return
        try {
            // The role intent goes through the caller's launcher. Other screens start from the
            // application context, which needs FLAG_ACTIVITY_NEW_TASK because it is not an
            // activity.
            if (item.id == CALL_SCREENING_ROLE) requestRole(intent)
            else application.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (exception: ActivityNotFoundException) {
            // A missing target screen is logged and swallowed, so the user stays on the current
            // step.
            logExceptionUseCase.log(exception)
        }
    }
}
