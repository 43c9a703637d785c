package com.telravia.mobile.presentation.main.scanbarcode

import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning

/**
 * The ML Kit scanner the barcode screen reads frames with. It looks for every format; the screen's
 * model keeps only the formats its caller asked for.
 */
object BarcodeScannerProvider {
    fun provide(): BarcodeScanner = BarcodeScanning.getClient()
}
