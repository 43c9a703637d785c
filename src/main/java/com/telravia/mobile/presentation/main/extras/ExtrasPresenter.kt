package com.telravia.mobile.presentation.main.extras

import android.app.Application
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.arellomobile.mvp.MvpPresenter
import com.telravia.mobile.R
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.CustomerRepository
import com.telravia.mobile.domain.repository.ReferenceRepository
import com.telravia.mobile.model.app.EntityMark
import com.telravia.mobile.model.connection.PageInfo
import com.telravia.mobile.model.filter.CustomerType
import com.telravia.mobile.model.filter.UserFilter
import com.telravia.mobile.model.filter.TaskStatus
import com.telravia.mobile.presentation.app.utils.toLocalizedString
import com.telravia.mobile.model.other.ContragentType
import com.telravia.mobile.model.user.User
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import com.telravia.mobile.presentation.main.customers.detail.edit.SexType

/**
 * The legacy picker (ExtrasFragment): loads the rows of [args]'s extra type, page by page where
 * the source pages, narrowed by the typed [query]. The selection itself lives in the fragment's
 * adapter; the view posts it under the args' request key.
 */
class ExtrasPresenter(
    private val application: Application,
    private val referenceRepository: ReferenceRepository,
    private val customerRepository: CustomerRepository,
    private val logExceptionUseCase: LogExceptionUseCase,
    val args: ExtrasVM.Args,
) : MvpPresenter<ExtrasView>() {

    /** The search text; null lists everything. */
    var query: String? = null

    /** Where the next page starts; a null cursor with hasNextPage starts from the first page. */
    var pageInfo: PageInfo = PageInfo(null, true)

    /** False once the list is scrolled to its bottom; the next page then loads on scroll end. */
    var verticalScrolled: Boolean = true

    /** The selection the picker opens with. */
    val selectedItems: ArrayList<Parcelable>? = args.selectedItems?.let { ArrayList(it) }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var loadJob: Job? = null

    override fun onFirstViewAttach() {
        initialize()
    }

    /** Starts over: the shown rows are dropped and the first page loads. */
    fun initialize() {
        viewState.hideRetry()
        viewState.showNotFound(false)
        viewState.setWhitelistItemIds(args.whitelistItemIds)
        pageInfo = PageInfo(null, true)
        viewState.clearCollection()
        loadData()
    }

    fun refresh() = initialize()

    /** Loads the next page if there is one and no load runs. */
    fun onScrollListEnd() {
        if (!verticalScrolled && pageInfo.hasNextPage && loadJob?.isActive != true) loadData()
    }

    /** A pick in single mode ends the picker; in multi mode the owner gets each new selection. */
    fun onSelectionChanged() {
        viewState.setResult(args.isSingleMode)
    }

    fun loadData() {
        loadJob?.cancel()
        val start = pageInfo
        if (!start.hasNextPage) return
        viewState.showLoadingMore(true, false)
        loadJob = scope.launch {
            try {
                val (rows, next) = loadPage(start.endCursor)
                pageInfo = next
                viewState.addCollection(rows, 0)
                viewState.showLoadingMore(false, false)
                if (start.endCursor == null) viewState.showNotFound(rows.isEmpty())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logExceptionUseCase.log(e)
                viewState.showLoadingMore(false, true)
                if (start.endCursor == null) viewState.showRetry(application.getString(R.string.load_data_error))
            }
        }
    }

    /** One page of rows and where the next starts; sources without paging give all rows at once. */
    private suspend fun loadPage(cursor: String?): Pair<List<Extra>, PageInfo> {
        val all = PageInfo(null, false)
        val rows: List<Extra> = when (args.extraType) {
            ExtraType.SITE -> referenceRepository.sites(null).await().map { it.toExtra() }
            ExtraType.PRICE_TYPE -> referenceRepository.priceTypes(null).await().map { Extra(id = it.id, title = it.name ?: it.code ?: it.id, payload = it) }
            ExtraType.COUNTRY -> referenceRepository.countries().map { it.toExtra() }
            ExtraType.MANAGER, ExtraType.RESPONSIBLE, ExtraType.RESPONSIBLE_ORDER_FILTER, ExtraType.TASK_PERFORMER_USER -> {
                val connection = customerRepository.getUsers(UserFilter(enabled = true, nickName = query), cursor, PAGE_SIZE)
                val rows = connection.node.orEmpty().filterIsInstance<User.Set1>().map { it.toExtra() }
                return rows to (connection.pageInfo ?: all)
            }
            ExtraType.TASK_PERFORMER_GROUP -> {
                val connection = customerRepository.getUserGroups(cursor, PAGE_SIZE)
                val rows = connection.node.orEmpty().map { it.toExtra() }
                return rows.filter { query.isNullOrBlank() || it.title?.contains(query!!, ignoreCase = true) == true } to (connection.pageInfo ?: all)
            }
            ExtraType.MARK -> EntityMark.values().map { Extra(id = it.toExtraId(), title = it.name) }
            ExtraType.CONTRAGENT_TYPE -> ContragentType.values().map { Extra(id = it.toExtraId(), title = it.name) }
            // The sexes the CRM knows, by the codes it stores (SexType names them).
            ExtraType.SEX -> listOf("male", "female").map { SexType(it).toExtra() }
            ExtraType.CUSTOMER_TYPE -> CustomerType.values().map { Extra(id = it.name, title = it.name, payload = it) }
            ExtraType.BOOLEAN -> listOf(BooleanType("true").toExtra(), BooleanType("false").toExtra())
            ExtraType.TASK_STATUS -> TaskStatus.values().map { Extra(id = it.name, title = it.toLocalizedString()) }
            ExtraType.ORDER_TYPE -> referenceRepository.orderTypes().filter { it.active != false }.map { Extra(id = it.id, title = it.name ?: it.code, payload = it) }
            ExtraType.ORDER_METHOD -> referenceRepository.orderMethods().filter { it.active != false }.map { Extra(id = it.id, title = it.name ?: it.id, payload = it) }
            ExtraType.PAYMENT_STATUS -> referenceRepository.paymentStatuses(null).await().filter { it.active }.map { it.toExtra() }
            // The addresses of the corporate customer the picker is opened for (a company's address).
            ExtraType.CUSTOMER_CORPORATE_ADDRESS -> customerRepository.customerCorporateSuspending(args.customerCorporateId!!).addresses?.node.orEmpty().map { it.toExtra() }
            // The caller hands the rows of the remaining types in as the selection to choose from.
            else -> args.selectedItems.orEmpty().filterIsInstance<Extra>()
        }
        val searched = query?.takeIf { it.isNotBlank() }
            ?.let { text -> rows.filter { it.title?.contains(text, ignoreCase = true) == true } }
            ?: rows
        return searched to all
    }

    override fun onDestroy() {
        scope.cancel()
    }

    companion object {
        private const val PAGE_SIZE = 20

        /** The picker screen for [args]; its result comes back under args.requestKey. */
        @JvmStatic
        fun newInstance(args: ExtrasVM.Args): ExtrasFragment =
            ExtrasFragment().apply { arguments = bundleOf("args" to args) } // the key ExtrasFragment reads (ARG_ARGS)
    }
}

/** Builds the picker's presenter from its arguments; the DI root supplies the repositories. */
interface ExtrasPresenterFactory {
    fun create(args: ExtrasVM.Args): ExtrasPresenter
}
