package com.telravia.mobile.presentation.main.tasks.delegates

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.post
import com.telravia.mobile.domain.interactor.action.IsEntityActionGrantedUseCase
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.TaskRepository
import com.telravia.mobile.model.task.Task
import com.telravia.mobile.model.task.TaskAction
import com.telravia.mobile.presentation.main.base.delegate.BaseBottomSheetMenuDelegate
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import com.telravia.mobile.presentation.main.customers.detail.CustomerVM
import com.telravia.mobile.presentation.main.customerscorporate.detail.CustomerCorporateVM
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import kotlinx.parcelize.Parcelize

/**
 * Long-tap menu of a task row. A list row (Task.Set2) names neither its order nor its customer, so
 * the whole task is loaded first; the menu then offers closing/reopening (with the edit grant) and
 * the task's order, customer or corporate customer. The row's view model must implement
 * [TaskBottomSheetMenuVM], which gets the close/reopen choice.
 */
class TaskBottomSheetMenuDelegate(
    private val isEntityActionGrantedUseCase: IsEntityActionGrantedUseCase,
    private val taskRepository: TaskRepository,
    private val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    logExceptionUseCase: LogExceptionUseCase,
    private val viewModel: BaseViewModel,
    handle: SavedStateHandle,
) : BaseBottomSheetMenuDelegate<Task.Set2>(logExceptionUseCase, handle, viewModel),
    FragmentResultGenericListener<TaskBottomSheetMenuDelegate.RequestKey> {

    /** The whole task of the row the menu is shown for; null until it is loaded. */
    private var menuTask: Task.Set1? = null

    private val navigateToOrderEvent = MutableLiveData<Event<OrderVM.Args>>()
    val onNavigateToOrderEvent: LiveData<Event<OrderVM.Args>> = navigateToOrderEvent

    private val navigateToCustomerEvent = MutableLiveData<Event<CustomerVM.Args>>()
    val onNavigateToCustomerEvent: LiveData<Event<CustomerVM.Args>> = navigateToCustomerEvent

    private val navigateToCustomerCorporateEvent = MutableLiveData<Event<CustomerCorporateVM.Args>>()
    val onNavigateToCustomerCorporateEvent: LiveData<Event<CustomerCorporateVM.Args>> =
        navigateToCustomerCorporateEvent

    /** Loads the whole task of [task], then shows its menu (logged as a long tap). */
    fun showTaskMenu(task: Task.Set2) {
        launchWithExceptionHandler {
            menuTask = taskRepository.task(task.id)
            showMenu(task, null, true)
        }
    }

    override fun buildMenuItemsList(entity: Task.Set2): ArrayList<Item> {
        // Only the task loaded for this row counts; a menu for another row offers only what the
        // row itself tells.
        val task = menuTask?.takeIf { it.id == entity.id }
        return arrayListOf<Item>().apply {
            if (task != null && isEntityActionGrantedUseCase.execute(TaskAction.TASK_EDIT, task.actions)) {
                add(Item.Check(entity.complete == true))
            }
            if (task?.order?.id != null) add(Item.ViewOrder)
            if (task?.customer?.id != null) add(Item.ViewCustomer)
            if (task?.customerCorporate?.id != null) add(Item.ViewCustomerCorporate)
        }
    }

    override fun logAnalyticsLongTapEvent(entity: Task.Set2) = logAnalyticsEventUseCase.logLongTap(entity)

    override fun onFragmentResult(result: Bundle, requestKey: RequestKey) {
        val row = readMenuEntityOnce()
        val task = menuTask?.takeIf { it.id == row.id } ?: return
        when (requestKey) {
            // A completed task is reopened, an open one is completed.
            RequestKey.CLICK_CHECK -> (viewModel as TaskBottomSheetMenuVM).onTaskCompleteToggled(row, row.complete != true)

            RequestKey.CLICK_ORDER -> task.order?.id?.let {
                navigateToOrderEvent.post(OrderVM.Args(it, task.customer?.id, requestKey.name))
            }

            RequestKey.CLICK_CUSTOMER -> task.customer?.id?.let {
                navigateToCustomerEvent.post(CustomerVM.Args(it, requestKey.name))
            }

            RequestKey.CLICK_CUSTOMER_CORPORATE -> task.customerCorporate?.id?.let {
                navigateToCustomerCorporateEvent.post(CustomerCorporateVM.Args(it, requestKey.name))
            }
        }
    }

    /** The view model that owns the menu: it applies the close/reopen choice. */
    interface TaskBottomSheetMenuVM {
        fun onTaskCompleteToggled(task: Task.Set2, isCompleted: Boolean)
    }

    /** Builds the task menu of a screen's view model (the DI root supplies the rest). */
    interface Factory {
        fun createDelegate(viewModel: BaseViewModel, handle: SavedStateHandle): TaskBottomSheetMenuDelegate
    }

    /** The names are the menu actions' request keys (see the list fragment's menu observer). */
    enum class RequestKey {
        CLICK_CHECK, CLICK_ORDER, CLICK_CUSTOMER, CLICK_CUSTOMER_CORPORATE
    }

    sealed class Item : BaseBottomSheetMenuDelegate.Menu.Item {
        /** Close or reopen; [isComplete] is the task's state now. */
        @Parcelize
        data class Check(val isComplete: Boolean) : Item()

        @Parcelize
        object ViewOrder : Item()

        @Parcelize
        object ViewCustomer : Item()

        @Parcelize
        object ViewCustomerCorporate : Item()
    }
}
