/*
 * Binds the marking-code edit layout to MarkingCodeVM. Text that is typed or scanned goes into the
 * model through onCodeInputChanged, the save and delete buttons call save, and the model's live
 * data drive the save button, the progress bar, toasts, the result and the way back. The scanner
 * dialog lives in this fragment's child manager, whose result listeners are registered in
 * onViewCreated before any scan can start. A result is handed to the parent manager under the
 * opener's request key, and the model's navigate-up event then pops this screen.
 */
package com.telravia.mobile.presentation.main.orders.detail.markingcodes.markingcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.mlkit.vision.barcode.common.Barcode
import com.telravia.mobile.R
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.app.toast.ToastMaker
import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import com.telravia.mobile.presentation.app.utils.show
import com.telravia.mobile.presentation.main.scanbarcode.ScanBarcodeDialogFragment
import com.telravia.mobile.presentation.main.scanbarcode.ScanBarcodeVM
import dagger.hilt.android.AndroidEntryPoint

/**
 * Edits, adds or (its delete button) deletes one marking code of an order product. The saved
 * code goes back to the opener under [MarkingCodeVM.Args.requestKey]; the scanner fills the input.
 */
@AndroidEntryPoint
class MarkingCodeFragment : Hilt_MarkingCodeFragment() {

    /**
     * Scoped to this fragment, so the typed code and pending events outlive a recreated view.
     */
    val model: MarkingCodeVM by viewModels()

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("order-marking-code")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_marking_code, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The scanner is shown in this fragment's child manager, so its result lands there.
        childFragmentManager.setFragmentResultListeners(viewLifecycleOwner, RequestKey.values(), model)
        requireActivity().setTitle(R.string.marking_codes_title)

        val input = ViewCompat.requireViewById<EditText>(view, R.id.et_marking_code)
        val save = ViewCompat.requireViewById<Button>(view, R.id.btn_save_marking_code)
        val progress = ViewCompat.requireViewById<ProgressBar>(view, R.id.pb_marking_code)
        // The view model keeps the typed code; a recreated view gets it back before listening.
        if (savedInstanceState == null) input.setText(model.args.markingCode.orderProductMarkingCode?.code)
        // Attached after the first fill, so the opened code is not reported as a change; text set
        // later from onCodeChanged, such as a scan, is reported.
        input.doAfterTextChanged { model.onCodeInputChanged(it?.toString()) }
        save.setOnClickListener { model.save() }
        ViewCompat.requireViewById<Button>(view, R.id.btn_scan_marking_code).setOnClickListener { scan() }
        // A saved code is deleted by saving it without a code (MarkingCodeVM.save); the save control hides for a blank one.
        val delete = ViewCompat.requireViewById<Button>(view, R.id.btn_delete_marking_code)
        // Only a code that already exists can be deleted; a new one has nothing to remove.
        delete.isVisible = model.args.markingCode.orderProductMarkingCode != null
        // The code is cleared before save runs, so save sees an empty code.
        delete.setOnClickListener { model.onCodeInputChanged(null); model.save() }

        model.isSaveControlVisible.observe(viewLifecycleOwner) { save.isVisible = it }
        model.isLoadingIndicatorVisible.observe(viewLifecycleOwner) { progress.isVisible = it }
        model.onCodeChanged.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { input.setText(it) }
        }
        model.onShowToast.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { ToastMaker.makeText(requireContext(), it) }
        }
        // The fragment's setFragmentResult extension puts each value on the parent manager, where
        // the opener listens under args.requestKey.
        model.result.observe(viewLifecycleOwner) { setFragmentResult(model.args.requestKey, it) }
        model.onNavigateUp.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { parentFragmentManager.popBackStack() }
        }
    }

    private fun scan() {
        // Accepts Data Matrix only. The Scanner key name matches the listeners registered on the
        // child manager in onViewCreated.
        val args = ScanBarcodeVM.Args(R.string.marking_code_scan, RequestKey.Scanner.name, listOf(Barcode.FORMAT_DATA_MATRIX))
        childFragmentManager.show(ScanBarcodeDialogFragment().apply { arguments = bundleOf("args" to args) })
    }
}
