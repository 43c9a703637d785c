/*
 * Runs a full-screen dialog that asks for the camera permission, shows a back-camera preview and
 * passes analyzed frames to ML Kit barcode recognition, with ScanBarcodeVM deciding what happens
 * next. When the view is created it requests the permission, then waits for the model's
 * setUpCamera flow; each emission binds a preview and an ImageAnalysis use case to the view
 * lifecycle. Frames arrive through a callbackFlow wrapped around the analyzer. Each frame is
 * converted to an InputImage and run through the shared barcode scanner, and the detected list
 * goes to model.attemptRecognizeBarcode. The model in turn drives the grant-permission button, the
 * success indicator, the fragment result and dismissal.
 */
package com.telravia.mobile.presentation.main.scanbarcode

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.google.common.util.concurrent.MoreExecutors
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.common.InputImage
import com.telravia.core.org.json.setFullscreenStyle
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.colorOnSurface
import com.telravia.mobile.colorPositive
import com.telravia.mobile.databinding.DialogScanBarcodeBinding
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.utils.createRequestPermissionIntent
import com.telravia.mobile.presentation.main.orders.detail.markingcodes.markingcode.RequestKey

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

@AndroidEntryPoint
class ScanBarcodeDialogFragment : Hilt_ScanBarcodeDialogFragment() {

    @Inject
    lateinit var logExceptionUseCase: LogExceptionUseCase

    override val sceneDesc: AnalyticsSceneDesc
        get() {
            // The "args" parcelable must be present, or the !! throws. Only the Scanner request
            // key selects the marking-code scene; every other key counts as the product-list
            // scene.
            val arg = requireArguments().getParcelable<ScanBarcodeVM.Args>("args")!!
            return when (arg.requestKey) {
                RequestKey.Scanner.name -> AnalyticsSceneDesc("order-marking-code-scan-barcode")
                else -> AnalyticsSceneDesc("product-list-scan-barcode")
            }
        }

    val model: ScanBarcodeVM by viewModels()

    /**
     * Built on first use and then reused for every analyzed frame of this fragment.
     */
    private val barcodeScanner: BarcodeScanner by lazy {
        BarcodeScannerProvider.provide()
    }

    var binding: DialogScanBarcodeBinding by viewBindings()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied before the dialog is created, so the full-screen style takes effect.
        setFullscreenStyle()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = DialogScanBarcodeBinding.inflate(inflater, container, false)
        .apply {
            binding = this
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            tbScanBarcode.apply {
                setTitle(model.args.titleResId)
                setNavigationOnClickListener { dismiss() }
            }

            // Ask for the camera permission as soon as the dialog opens
            try {
                // Request code 1 is used here and by the grant-permission button; if no activity
                // can handle the intent, the failure is only logged.
                startActivityForResult(createRequestPermissionIntent(Manifest.permission.CAMERA), 1)
            } catch (e: ActivityNotFoundException) {
                model.logExceptionUseCase.log(e)
            }
            model.isGrantPermissionControlVisible.observe(this@ScanBarcodeDialogFragment) {
                btnScanBarcodeGrantPermission.isVisible = it
            }

            btnScanBarcodeGrantPermission.setOnClickListener {
                try {
                    startActivityForResult(createRequestPermissionIntent(Manifest.permission.CAMERA), 1)
                } catch (e: ActivityNotFoundException) {
                    model.logExceptionUseCase.log(e)
                }
            }

            // The flow is collected only while the view is at least started, and each setUpCamera
            // emission binds the camera again.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                model.setUpCamera.collect {
                    setupCamera()
                }
            }

            val positiveColor = ColorStateList.valueOf(requireContext().colorPositive)
            val onSurfaceColor = ColorStateList.valueOf(requireContext().colorOnSurface)

            model.isSuccessIndicatorVisible.observe(this@ScanBarcodeDialogFragment) {
                ivScanBarcodeSuccessIndicator.apply {
                    // Null hides the indicator but keeps its space, true tints it with the
                    // positive color, and false keeps the on-surface tint.
                    isInvisible = it == null
                    backgroundTintList = if (it == null) onSurfaceColor
                    else if (it) positiveColor
                    else onSurfaceColor
                }
            }

            model.result.observe(this@ScanBarcodeDialogFragment) {
                // The barcode goes back under the key "result", where its callers read it, using
                // the caller's request key from the arguments.
                setFragmentResult(model.args.requestKey, bundleOf("result" to it))
            }

            model.onNavigateUp.observe(this@ScanBarcodeDialogFragment) {
                dismiss()
            }
        }
    }

    /** Binds the camera's preview and barcode analysis to the dialog's view (see setupCamera). */
    fun startCamera() = binding.setupCamera()

    /**
     * Waits for the process camera provider. In its listener it builds the analysis use case,
     * starts collecting that use case's frames, then binds the preview and the analysis to the
     * back camera for the view lifecycle.
     */
    private fun DialogScanBarcodeBinding.setupCamera() {
        ProcessCameraProvider.getInstance(requireContext()).apply {
            addListener({
                // Aims for 1080x1920; if the camera lacks that size, the closest larger size is
                // taken.
                val resolutionSelector = ResolutionSelector.Builder()
                    .setResolutionStrategy(
                        ResolutionStrategy(
                            BARCODE_SCANNING_TARGET_RESOLUTION,
                            ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER
                        )
                    )
                    .build()

                val analysis = ImageAnalysis.Builder()
                    .setResolutionSelector(resolutionSelector)
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()
                    .apply {
                        // Collecting the flow is what installs the analyzer; the collection runs
                        // in the fragment's lifecycleScope.
                        lifecycleScope.launch {
                            OnImageAnalyzedFlow().collect { model.attemptRecognizeBarcode(it) }
                        }
                    }

                runCatching {
                    get().run {
                        // Unbinding first lets a repeated setUpCamera emission bind again without
                        // clashing with use cases that are already bound.
                        unbindAll()
                        bindToLifecycle(
                            viewLifecycleOwner,
                            CameraSelector.DEFAULT_BACK_CAMERA,
                            Preview.Builder()
                                .build()
                                .apply {
                                    setSurfaceProvider(pvScanBarcode.surfaceProvider)
                                },
                            analysis
                        )
                    }
                }.onFailure { exception ->
                    when (exception) {
                        is IllegalStateException,
                        is IllegalArgumentException -> logExceptionUseCase.log(exception)
                    }
                }
            }, MoreExecutors.directExecutor())
        }
    }

    /**
     * Wraps setAnalyzer in a flow of detected barcode lists: collecting it installs the analyzer,
     * and ending the collection clears it.
     */
    private fun ImageAnalysis.OnImageAnalyzedFlow() = callbackFlow {
        setAnalyzer(MoreExecutors.directExecutor()) {
            // Each frame gets its own coroutine, so the analyzer returns at once while ML Kit's
            // process() is awaited and the frame stays open until recognition ends.
            lifecycleScope.launch {
                it?.let { imageProxy ->
                    val mediaImage = imageProxy.image
                    if (mediaImage != null) {
                        val inputImage = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
                        runCatching {
                            val barcodes = barcodeScanner
                                .process(inputImage)
                                .await()

                            // Closing the frame hands it back to CameraX, so the next frame can be
                            // delivered.
                            it.close()
                            send(barcodes)
                        }.onFailure { exception ->
                            imageProxy.close()
                            // Cancellation is not logged; other recognition errors are logged
                            // after the frame is closed.
                            if (exception !is CancellationException) {
                                logExceptionUseCase.log(exception)
                            }
                        }
                    }
                }
            }
        }

        // Runs when collection ends: the analyzer is cleared, so CameraX stops calling into a
        // finished flow.
        awaitClose {
            clearAnalyzer()
            close()
        }
    }

    companion object {
        /**
         * The preferred size for setupCamera's ResolutionStrategy; a smaller size is never the
         * fallback choice.
         */
        val BARCODE_SCANNING_TARGET_RESOLUTION = Size(1080, 1920)
    }
}
