package com.telravia.mobile.presentation.main.orders.detail.delegates.plates

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagingSource
import androidx.paging.PagingState
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.set
import com.telravia.mobile.domain.repository.CommunicationsRepository
import com.telravia.mobile.domain.repository.FileRepository
import com.telravia.mobile.model.letter.LetterTemplateEventType
import com.telravia.mobile.model.order.plate.BaseOrderPlate
import com.telravia.mobile.presentation.main.base.delegate.BaseViewModelDelegate
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * The order's print forms: the list the plates sheet shows, and opening the one the user picks.
 */
class OrderPlatesDelegate @AssistedInject constructor(
    private val communicationsRepository: CommunicationsRepository,
    private val fileRepository: FileRepository,
    @Assisted val viewModel: OrderVM,
    @Assisted private val handle: SavedStateHandle,
) : BaseViewModelDelegate(viewModel), FragmentResultGenericListener<OrderPlatesDelegate.RequestKey> {

    enum class RequestKey { PICK_PLATE }

    private val _openOrderPlate = MutableLiveData<Event<BaseOrderPlate>>()
    val openOrderPlate: LiveData<Event<BaseOrderPlate>> = _openOrderPlate

    /** The order print forms, all in one page. */
    fun getPlates(): PagingSource<Int, BaseOrderPlate> = object : PagingSource<Int, BaseOrderPlate>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BaseOrderPlate> = try {
            LoadResult.Page(
                communicationsRepository.loadLetterTemplateOrderPlates(LetterTemplateEventType.ORDER_SEND_MESSAGE),
                prevKey = null,
                nextKey = null,
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }

        override fun getRefreshKey(state: PagingState<Int, BaseOrderPlate>): Int? = null
    }

    fun onPlateSelected(plate: BaseOrderPlate) = _openOrderPlate.set(plate)

    /**
     * Opens a picked print form: the CRM fills [plate] in for the saved order, the app saves
     * the document to the downloads and the order screen hands it to a viewer app.
     */
    fun openPlate(plate: BaseOrderPlate) {
        val orderId = viewModel.loadSaveDelegate.order.id ?: return
        launchWithExceptionHandler {
            val uri = fileRepository.downloadFileToDownloads(plateUrl(orderId, plate.id), "${plate.name ?: plate.id}.pdf")
                ?: return@launchWithExceptionHandler
            viewModel.onSendIntentEvent.value = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }

    /** A plates sheet that answers with a result instead of calling [onPlateSelected] directly. */
    override fun onFragmentResult(result: Bundle, requestKey: RequestKey) {
        when (requestKey) {
            RequestKey.PICK_PLATE -> result.getParcelable<BaseOrderPlate>("result")?.let(::onPlateSelected)
        }
    }

    companion object {
        /** The CRM's REST address (relative to its host) of the print form [plateId] filled in for order [orderId]. */
        fun plateUrl(orderId: String, plateId: String) = "app/api/orders/$orderId/plates/$plateId"
    }

    @AssistedFactory
    interface Factory {
        fun create(viewModel: OrderVM, handle: SavedStateHandle): OrderPlatesDelegate
    }
}
