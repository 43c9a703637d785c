/*
 * Runs the order screen's header: it shows attachment and task counts and handles the status,
 * status comment and marks pickers. Click handlers open other screens with a RequestKey, and
 * onFragmentResult applies their answers to the order held by the view model's load-save delegate,
 * then calls updateView. When an order finishes loading, onOrderLoaded refreshes both counts. Each
 * count runs in a coroutine on the view model's scope and is published through LiveData kept in
 * the SavedStateHandle. A status pick always leads to the comment dialog after a short delay, so
 * the status and its comment arrive as two separate results.
 */
package com.telravia.mobile.presentation.main.orders.detail.delegates.header

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.mobile.R
import com.telravia.mobile.domain.ITasks
import com.telravia.mobile.domain.interactor.action.IsCustomerActionGrantedUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.OrderRepository
import com.telravia.mobile.domain.repository.TaskRepository
import com.telravia.mobile.model.app.EntityMark
import com.telravia.mobile.model.filter.Constraint
import com.telravia.mobile.model.order.Status
import com.telravia.mobile.model.other.AttachEntity
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.main.base.delegate.BaseViewModelDelegate
import com.telravia.mobile.presentation.main.extras.ExtraType
import com.telravia.mobile.presentation.main.extras.ExtrasVM
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.toExtra
import com.telravia.mobile.presentation.main.extras.toExtraId
import com.telravia.mobile.presentation.main.files.FilesFragment
import com.telravia.mobile.presentation.main.files.FilesVM
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import com.telravia.mobile.presentation.main.orders.detail.delegates.save.OrderLoadSaveDelegate
import com.telravia.mobile.presentation.main.orders.detail.history.OrderHistoryPagerFragment
import com.telravia.mobile.presentation.main.orders.detail.history.OrderHistoryPagerVM
import com.telravia.mobile.presentation.main.orders.detail.status.OrderStatusPresenter
import com.telravia.mobile.presentation.main.orders.detail.status.OrderStatusVM
import com.telravia.mobile.presentation.main.orders.detail.status.comment.StatusCommentDialogFragment
import com.telravia.mobile.presentation.main.orders.detail.status.comment.StatusCommentVM
import com.telravia.mobile.presentation.main.tasks.TasksListFragment
import com.telravia.mobile.presentation.main.tasks.TasksListVM
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class OrderHeaderDelegate @AssistedInject constructor(
    val isCustomerActionGrantedUseCase: IsCustomerActionGrantedUseCase,
    val logExceptionUseCase: LogExceptionUseCase,
    val orderRepository: OrderRepository,
    val taskRepository: TaskRepository,
    val iTasks: ITasks,
    @Assisted val viewModel: OrderVM,
    @Assisted handle: SavedStateHandle
) : BaseViewModelDelegate(viewModel), FragmentResultGenericListener<Any>, OrderLoadSaveDelegate.Callback {

    /**
     * Both LiveData fields are backed by the SavedStateHandle under these keys, so the last counts
     * survive state restoration. They start as EMPTY, and the state classes must stay Parcelable
     * for this to work.
     */
    val _tasksLiveData = handle.getLiveData("ORDER_STATE_TASKS", TasksState.EMPTY)
    @JvmField val tasksLiveData = _tasksLiveData
    val _attachmentsLiveData = handle.getLiveData("ORDER_STATE_ATTACHMENTS", AttachemntsState.EMPTY)
    @JvmField val attachmentsLiveData = _attachmentsLiveData

    fun getOrder() = viewModel.loadSaveDelegate.order

    fun onAttachmentsClick() {
        // Does nothing for an order without an id or one created only on the device, because
        // neither has attachments on the server yet.
        val orderId = getOrder().id ?: return
        if (getOrder().isLocallyCreated) return
        val args = FilesVM.Args(
            AttachEntity.ORDER, orderId, RequestKey.VIEW_ATTACHMENTS.toString()
        )
        viewModel.navigateTo(FilesFragment().apply { arguments = bundleOf("args" to args) })
    }

    override fun onFragmentResult(result: Bundle, requestKey: Any) {
        when (requestKey as RequestKey) {
            RequestKey.VIEW_ATTACHMENTS -> updateAttachments()
            RequestKey.VIEW_TASKS -> updateTasks()


            RequestKey.ORDER_CHANGE_STATUS -> {
                // Only the first chosen status is used; an empty list sets the status to null.
                val statuses = result.getParcelableArrayList<Status.Set1>("result")!!
                val status = statuses.getOrNull(0)
                getOrder().status = status
                // The old comment is cleared because it belonged to the previous status.
                getOrder().statusComment = null
                viewModel.updateView()

                // The comment dialog opens 300 ms later, on the view model's scope, for the status
                // just chosen.
                viewModel.viewModelScope.launch {
                    delay(300)
                    val args = StatusCommentVM.Args(
                        RequestKey.ORDER_CHANGE_STATUS_COMMENT.toString(), status, null
                    )
                    viewModel.navigateToDialog(StatusCommentDialogFragment().apply { arguments = bundleOf("args" to args) })
                }
            }

            RequestKey.ORDER_CHANGE_STATUS_COMMENT -> {
                val comment =
                    result.getString("KEY_RESULT_COMMENT")
                @Suppress("DEPRECATION")
                val args = result.getParcelable<StatusCommentVM.Args>("KEY_RESULT_ARGS")
                // A null or blank comment removes any comment instead of storing an empty one.
                if (comment.isNullOrEmpty())
                    getOrder().statusComment = null
                else {
                    getOrder().statusComment = comment
                    viewModel.showToast(R.string.comment_to_status_added, Toast.Action.ERROR)
                }

                viewModel.updateView()
            }

            RequestKey.ORDER_EXTRAS -> {
                val extras = result.getParcelableArrayList<Extra>("result.selectedItems")
                    // With no list in the result, no mark changes. Otherwise every mark is set
                    // from whether it is present, so an unticked mark becomes false.
                    if (extras != null) {
                        getOrder().expired = containsExtraModelWithId(EntityMark.EXPIRED.toExtraId(), extras)
                        getOrder().call = containsExtraModelWithId(EntityMark.CALL.toExtraId(), extras)
                        val customer = getOrder().customer
                        val customerCorporate = getOrder().customerCorporate
                            // VIP and bad go to the corporate customer when there is one, else to
                            // the private customer; with neither, those two marks are dropped.
                            if (customerCorporate != null) {
                                customerCorporate.vip = containsExtraModelWithId(EntityMark.VIP.toExtraId(), extras)
                                customerCorporate.bad = containsExtraModelWithId(EntityMark.BAD.toExtraId(), extras)
                            } else if(customer != null) {
                                customer.vip = containsExtraModelWithId(EntityMark.VIP.toExtraId(), extras)
                                customer.bad = containsExtraModelWithId(EntityMark.BAD.toExtraId(), extras)
                            }
                        viewModel.updateView()
                    }
            }
        }
    }

    fun onOrderHistoryClick() {
        val orderId = getOrder().id ?: return
        val args = OrderHistoryPagerVM.Args(orderId)
        viewModel.navigateTo(OrderHistoryPagerFragment().apply { arguments = bundleOf("args" to args) })
    }

    /**
     * Refreshes both counts whenever the order loads, so the header matches the loaded order.
     */
    override fun onOrderLoaded() {
        updateAttachments()
        updateTasks()
    }

    /**
     * Opens the status picker in single order mode, limited to the order's available statuses;
     * its answer comes back under ORDER_CHANGE_STATUS.
     */
    fun onStatusClick() {
        val order = getOrder()
        val args = OrderStatusVM.Args(
            selectedItems = order.status?.let { listOf(it) },
            isSingleMode = true,
            isOrderMode = true,
            whitelistItems = order.availableStatuses,
            requestKey = RequestKey.ORDER_CHANGE_STATUS.toString(),
            payload = null
        )
        viewModel.navigateTo(OrderStatusPresenter.newInstance(args))
    }

    /**
     * Opens the marks picker with the order's set marks checked (VIP and bad from the corporate
     * customer when there is one, as the ORDER_EXTRAS answer writes them back).
     */
    fun onMarksClick() {
        val order = getOrder()
        val customerCorporate = order.customerCorporate
        val customer = order.customer
        // The corporate customer's flag wins when it is non-null. For example, with no corporate
        // customer and a private customer whose vip is true, VIP starts checked.
        val vip = customerCorporate?.vip ?: customer?.vip ?: false
        val bad = customerCorporate?.bad ?: customer?.bad ?: false
        val marks = listOfNotNull(
            EntityMark.VIP.takeIf { vip },
            EntityMark.BAD.takeIf { bad },
            EntityMark.CALL.takeIf { order.call == true },
            EntityMark.EXPIRED.takeIf { order.expired == true },
        )
        viewModel.pickExtras(
            ExtrasVM.Args(
                extraType = ExtraType.MARK,
                isSingleMode = false,
                selectedItems = marks.map { it.toExtra() },
                order = order,
                requestKey = RequestKey.ORDER_EXTRAS.toString(),
            )
        )
    }

    fun onTasksClick() {
        val order = getOrder().toOrderIdNumber()
        val requestKey = RequestKey.VIEW_TASKS.toString()
        val args = TasksListVM.Args(false, requestKey, order)
        viewModel.navigateTo(TasksListFragment().apply { arguments = bundleOf("args" to args) })
    }

    /**
     * A locally created order is reset to EMPTY right away. Any other order is assumed to have an
     * id, and the count arrives later from the repository.
     */
    fun updateAttachments() {
        if (getOrder().isLocallyCreated) {
            _attachmentsLiveData.value = AttachemntsState.EMPTY
            return
        }
        viewModel.viewModelScope.launch {
            try {
                val attachmentsCount = orderRepository.getAttachmentsCount(getOrder().id!!)
                attachmentsLiveData.value = AttachemntsState(attachmentsCount, false)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // On failure the count becomes zero and the error flag is set, so the header can
                // tell a failed load from an order with no attachments.
                attachmentsLiveData.value = AttachemntsState(0, true)
                logExceptionUseCase.log(e)
            }
        }
    }

    fun updateTasks() {
        if (getOrder().isLocallyCreated) {
            _tasksLiveData.value = TasksState.EMPTY
            return
        }
        viewModel.viewModelScope.launch {
            try {
                // Loads every task matching this order's id, then counts them here.
                val tasks = taskRepository.getListAllAsync(
                    Constraint.And(getOrder().toOrderIdNode()))
                // Only complete == true counts as done. For example, three tasks with true, false
                // and null give TasksState(1, 3, false).
                val completedTasksCount = tasks.count { it.complete == true }
                tasksLiveData.value = TasksState(completedTasksCount, tasks.size, false)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                tasksLiveData.value = TasksState(0, 0, true)
                logExceptionUseCase.log(e)
            }
        }
    }

    /** The screens the header opens, and the results it gets back from them. */
    enum class RequestKey { VIEW_ATTACHMENTS, VIEW_TASKS, ORDER_CHANGE_STATUS, ORDER_CHANGE_STATUS_COMMENT, ORDER_EXTRAS }

    /**
     * Attachment count for the header, plus whether loading it failed; EMPTY is zero with no
     * error.
     */
    @Parcelize
    data class AttachemntsState(
        val count: Int,
        val error: Boolean
    ) : Parcelable {

        companion object {

            val EMPTY = AttachemntsState(0, false)
        }
    }

    /**
     * Completed and total task counts for the header, plus whether loading them failed; EMPTY is
     * all zero with no error.
     */
    @Parcelize
    data class TasksState(
        @JvmField val completed: Int,
        @JvmField val allCount: Int,
        @JvmField val error: Boolean
    ) : Parcelable {

        companion object {

            val EMPTY = TasksState(0, 0, false)
        }
    }

    companion object {

        /**
         * Every element is cast to Extra, so a list holding anything else throws instead of
         * returning false.
         */
        fun containsExtraModelWithId(extraId: String, extras: ArrayList<*>): Boolean =
            extras.any { (it as Extra).id == extraId }
    }

    /**
     * Builds the delegate for one view model; the other constructor arguments come from the
     * graph (ViewModelCImpl's SwitchingProvider).
     */
    @AssistedFactory
    interface Factory {
        fun create(viewModel: OrderVM, handle: SavedStateHandle): OrderHeaderDelegate
    }
}
