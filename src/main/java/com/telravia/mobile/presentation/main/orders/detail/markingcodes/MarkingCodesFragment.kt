/*
 * Shows the list of an order's marking codes and routes user actions through MarkingCodesVM. The
 * fragment builds the row binder from the factory using the edit flag in the model's arguments,
 * sends row clicks to the model and feeds the model's list into a SimpleAdapter. Fragment results
 * for every request key go to the model, and the model's navigation events open either the barcode
 * scan dialog or the single-code editor.
 */
package com.telravia.mobile.presentation.main.orders.detail.markingcodes

import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telravia.mobile.presentation.main.news.EventObserver
import androidx.fragment.app.viewModels
import androidx.core.os.bundleOf
import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.mobile.presentation.app.utils.show
import com.telravia.mobile.presentation.main.orders.detail.markingcodes.markingcode.MarkingCodeFragment
import com.telravia.mobile.presentation.main.scanbarcode.ScanBarcodeDialogFragment
import com.telravia.mobile.presentation.main.scanbarcode.ScanBarcodeVM
import androidx.recyclerview.widget.RecyclerView
import com.telravia.core.android.recyclerview.adapter.SimpleAdapter
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentMarkingCodesBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MarkingCodesFragment : Hilt_MarkingCodesFragment() {

    val model: MarkingCodesVM by viewModels()

    @Inject lateinit var markingCodeViewBinderFactory: MarkingCodeViewBinder.Factory

    private var binding: FragmentMarkingCodesBinding by viewBindings()

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc(
            "order-marking-code-list",
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentMarkingCodesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Listeners are tied to the view lifecycle, so they are removed along with the view and
        // registered again on the next onViewCreated.
        parentFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            MarkingCodesVM.RequestKey.values(),
            model
        )

        requireActivity().setTitle(R.string.marking_codes_title)

        val rvMarkingCodes = binding.rvMarkingCodes
        // The binder's edit mode comes from the model's arguments, so it cannot change while this
        // view exists.
        val markingCodeViewBinder = markingCodeViewBinderFactory.create(
            model.args.isEditMode,
            ::onMarkingCodeClick
        )
        val markingCodesAdapter = SimpleAdapter(markingCodeViewBinder).apply {
            // Scroll position is restored only once the list has items, so an empty adapter before
            // data arrives does not discard it.
            stateRestorationPolicy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }
        rvMarkingCodes.adapter = markingCodesAdapter
        // Without an item animator, list updates apply without change animations.
        rvMarkingCodes.itemAnimator = null

        model.markingCodes.observe(viewLifecycleOwner) {
            // submitList compares old and new lists through the binder's areItemsTheSame and
            // areContentsTheSame.
            markingCodesAdapter.submitList(it)
        }

        model.result.observe(viewLifecycleOwner, ::onResultEvent)
        // Each saved code goes on to the opener without closing the list.
        model.onResult.observe(viewLifecycleOwner, EventObserver(17, this))
    }

    private fun onMarkingCodeClick(
        item: MarkingCode,
    ) {
        model.onMarkingCodeClick(item)
    }

    private fun onResultEvent(event: ResultEvent) {
        // Each navigation target is picked by the type of its argument; argument types matched by
        // neither branch do nothing.
        event.consume {
            when (it) {
                is ResultEvent.LaunchEvent.NavigateTo -> when (it.arg) {
                    is ScanBarcodeVM.Args -> {
                        // The scan dialog is shown through the parent fragment manager with its
                        // arguments stored under the "args" key.
                        parentFragmentManager.show(ScanBarcodeDialogFragment().apply { arguments = bundleOf("args" to it.arg) })
                    }

                    is EditMarkingCodeFragmentArgs -> {
                        // The editor replaces the content of fcv_main and receives the inner args
                        // under the "args" key.
                        parentFragmentManager.replace(R.id.fcv_main, MarkingCodeFragment().apply { arguments = bundleOf("args" to it.arg.args) }, null)
                    }

                    else -> Unit
                }
            }
        }
    }
}
