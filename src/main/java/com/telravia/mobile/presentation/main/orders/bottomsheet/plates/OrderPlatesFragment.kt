/*
 * Shows an order's plates as a paged list inside a bottom sheet, and passes a tapped plate to the
 * order's plates delegate. The view model is built by the injected assisted factory from the
 * `platesDelegate` of the `OrderVM` owned by the fragment that hosts the parent bottom sheet. This
 * ties selections to the order screen's state. Loading progress appears in the parent sheet's
 * indicator. The binding is set in `onCreateView` before `rvList` is used in `onViewCreated`.
 */
package com.telravia.mobile.presentation.main.orders.bottomsheet.plates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telravia.core.android.recyclerview.adapter.SimplePagingDataAdapter
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentOrderPlatesListBinding
import com.telravia.mobile.model.order.plate.BaseOrderPlate
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.main.BottomSheetFragmentChild
import com.telravia.mobile.presentation.main.base.BaseWrappingBottomSheet
import com.telravia.mobile.presentation.main.base.PagingListFragment
import com.telravia.mobile.presentation.main.more.MoreOptionViewBinder
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OrderPlatesFragment : Hilt_OrderPlatesFragment<BaseOrderPlate>(), BottomSheetFragmentChild {

    @Inject
    lateinit var factoryOrderPlatesVM: OrderPlatesVM.Factory

    private var binding: FragmentOrderPlatesListBinding by viewBindings()

    /**
     * This factory block runs on the first access of `model`. By then the fragment must sit inside
     * a wrapping bottom sheet that has a parent fragment, or the `!!` throws.
     */
    override val model: OrderPlatesVM by viewModels {
        val assistedFactory = factoryOrderPlatesVM
        // The order screen's view model lives in the fragment hosting the parent bottom sheet
        val orderVM: OrderVM by viewModels(ownerProducer = {
            BaseWrappingBottomSheet.getParentBottomSheet(this)?.parentFragment!!
        })
        // Reading `orderVM` here creates or fetches it in the host fragment's store, so this list
        // works on the delegate object that `OrderVM` exposes.
        val delegate = orderVM.platesDelegate
        // The `modelClass` argument is ignored. The unchecked cast holds only because this factory
        // is used just for `OrderPlatesVM`.
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                assistedFactory.create(delegate) as T
        }
    }

    override val listAdapter: PagingDataAdapter<*, *> by lazy {
        // Each row is bound by `MoreOptionViewBinder`. A tap goes straight to the shared delegate.
        SimplePagingDataAdapter(MoreOptionViewBinder { plate: BaseOrderPlate ->
            model.orderPlatesDelegate.onPlateSelected(plate)
        })
    }

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("order-edit-plates-list")

    /**
     * The `!!` needs the parent bottom sheet when this is first read. After that, the value is
     * cached.
     */
    override val pbList: PagingListFragment.ProgressIndicator by lazy {
        BaseWrappingBottomSheet.getParentBottomSheet(this)!!.binding.pivBottomSheet
    }
    override val rvList: RecyclerView
        get() = binding.rvList

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This must run before `rvList` or `pbList` users touch `binding`.
        binding = FragmentOrderPlatesListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setTitle(R.string.select_order_plate)
        rvList.layoutManager = LinearLayoutManager(context)
    }
}
