/*
 * Gives the long-press bottom sheet for an analytics widget two actions, edit and delete, and
 * handles what each returns as a fragment result. Edit posts the menu entity as a one-shot event
 * for the screen. Delete asks for confirmation first: it posts an alert whose request key is
 * CONFIRM_WIDGET_DELETE, so the answer comes back through onFragmentResult a second time. Only a
 * positive answer starts the repository delete, with a loading toast before it and a success toast
 * after it.
 */
package com.telravia.mobile.presentation.main.analytics.delegates

import android.app.Application
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.post
import com.telravia.mobile.R
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.AnalyticsWidgetRepository
import com.telravia.mobile.model.analytics.AnalyticsWidget
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.app.dialog.AlertDialogFragment
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.main.base.delegate.BaseBottomSheetMenuDelegate
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel

class AnalyticsWidgetBottomSheetMenuDelegate(
    private val application: Application,
    private val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    private val analyticsWidgetRepository: AnalyticsWidgetRepository,
    logExceptionUseCase: LogExceptionUseCase,
    private val viewModel: BaseViewModel,
    handle: SavedStateHandle,
) : BaseBottomSheetMenuDelegate<AnalyticsWidget>(logExceptionUseCase, handle, viewModel),
    FragmentResultGenericListener<AnalyticsWidgetBottomSheetMenuDelegate.RequestKey> {

    /**
     * Each EDIT result wraps the widget in an Event, so observers handle one tap once even after a
     * configuration change.
     */
    private val editWidgetEvent = MutableLiveData<Event<AnalyticsWidget>>()
    /**
     * This is the same MutableLiveData instance as editWidgetEvent, not a read-only view of it.
     */
    val onEditWidgetEvent = editWidgetEvent

    /**
     * The flow has three steps: EDIT and DELETE come from the menu, and CONFIRM_WIDGET_DELETE
     * comes from the alert that DELETE posts.
     */
    override fun onFragmentResult(result: Bundle, requestKey: RequestKey) {
        when (requestKey) {
            RequestKey.EDIT -> {
                editWidgetEvent.post(readMenuEntityOnce())
            }

            // This branch does not read the menu entity, so the entity is still there for the
            // CONFIRM_WIDGET_DELETE step.
            RequestKey.DELETE -> {
                viewModel.showAlertEvent.post(
                    AlertDialogFragment.Args(
                        isCancelable = true,
                        title = application.getString(R.string.attention),
                        message = application.getString(R.string.delete_widget_confirm),
                        positiveActionLabel = application.getString(R.string.all_delete),
                        negativeActionLabel = application.getString(R.string.alert_dialog_cancel_delete),
                        requestKey = RequestKey.CONFIRM_WIDGET_DELETE.name
                    )
                )
            }

            RequestKey.CONFIRM_WIDGET_DELETE -> {
                val action = AlertDialogFragment.getResult(result)
                // The menu entity is consumed whatever the dialog answer was
                val widget = readMenuEntityOnce()
                // A negative or cancelled answer does nothing more, because the entity has already
                // been read above.
                if (action == AlertDialogFragment.Action.POSITIVE) {
                    viewModel.showToastEvent.post(
                        Toast.Args(
                            action = Toast.Action.LOAD,
                            message = App.APPLICATION.getString(R.string.toast_action_in_progress)
                        )
                    )
                    // The delete and the success toast run in order inside one block, so the
                    // success toast is posted only after delete returns without throwing.
                    launchWithExceptionHandler {
                        analyticsWidgetRepository.delete(widget)
                        viewModel.showToastEvent.post(
                            Toast.Args(
                                action = Toast.Action.SUCCESS,
                                message = App.APPLICATION.getString(R.string.delete_widget_success)
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * The entity is not used here, so every widget gets the same two items in the same order:
     * Edit, then Delete.
     */
    override fun buildMenuItemsList(entity: AnalyticsWidget): ArrayList<Item> {
        return arrayListOf<Item>().apply {
            add(Item.Edit)
            add(Item.Delete)
        }
    }


    override fun logAnalyticsLongTapEvent(entity: AnalyticsWidget) =
        logAnalyticsEventUseCase.logLongTap(entity)

    /** Builds the widget menu of a screen's view model (the DI root supplies the rest). */
    interface Factory {
        fun create(viewModel: BaseViewModel, handle: SavedStateHandle): AnalyticsWidgetBottomSheetMenuDelegate
    }

    /**
     * The alert is given CONFIRM_WIDGET_DELETE.name as its request key, so changing an enum name
     * changes the key the dialog reports back under.
     */
    enum class RequestKey {
        EDIT,
        DELETE,
        CONFIRM_WIDGET_DELETE
    }

    // Items shown in the widget's bottom sheet menu
    sealed class Item : BaseBottomSheetMenuDelegate.Menu.Item {

        /**
         * Each item is a singleton that writes one marker int to the parcel, and it restores
         * itself by returning that same object.
         */
        object Edit : Item() {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Edit> {
                override fun createFromParcel(parcel: Parcel): Edit {
                    // The int is read and thrown away so the parcel's position matches the single
                    // int that writeToParcel wrote.
                    parcel.readInt()
                    return Edit
                }

                override fun newArray(size: Int): Array<Edit?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * The value written is a placeholder: the creator ignores it, and only the fact that
             * one int is written matters.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }
        }

        object Delete : Item() {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Delete> {
                override fun createFromParcel(parcel: Parcel): Delete {
                    parcel.readInt()
                    return Delete
                }

                override fun newArray(size: Int): Array<Delete?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }
        }
    }
}
