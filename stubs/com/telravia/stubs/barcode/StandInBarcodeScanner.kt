// Stand-in for ML Kit's camera barcode scanner (see README "Stand-ins"): native scanning can't run
// under Robolectric. What is "in front of the camera" is set with show(); every frame the app hands
// to process() then reads as that code (format from its shape: 13 digits EAN-13, 8 digits EAN-8,
// 12 digits UPC-A, anything else Code 128), and as nothing when nothing is shown.
package com.telravia.stubs.barcode

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.media.Image
import com.google.android.gms.common.Feature
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.odml.image.MlImage
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.interfaces.Detector
import java.nio.ByteBuffer

class StandInBarcodeScanner : BarcodeScanner {

    @Volatile
    private var shown: String? = null

    @Volatile
    private var closed = false

    /** Puts a code in front of the camera; null takes it away. */
    fun show(rawValue: String?) {
        shown = rawValue
    }

    private fun scan(): Task<List<Barcode>> {
        if (closed) return Tasks.forException(IllegalStateException("The scanner is closed"))
        val value = shown ?: return Tasks.forResult(emptyList())
        return Tasks.forResult(listOf(Barcode(Source(value))))
    }

    override fun process(image: MlImage): Task<List<Barcode>> = scan()

    override fun process(image: InputImage): Task<List<Barcode>> = scan()

    override fun process(bitmap: Bitmap, rotationDegrees: Int): Task<List<Barcode>> = scan()

    override fun process(image: Image, rotationDegrees: Int): Task<List<Barcode>> = scan()

    override fun process(image: Image, rotationDegrees: Int, matrix: Matrix): Task<List<Barcode>> = scan()

    override fun process(byteBuffer: ByteBuffer, width: Int, height: Int, rotationDegrees: Int, format: Int): Task<List<Barcode>> = scan()

    override fun getDetectorType(): Int = Detector.TYPE_BARCODE_SCANNING

    override fun getOptionalFeatures(): Array<Feature> = emptyArray()

    override fun close() {
        closed = true
    }

    private class Source(private val value: String) : BarcodeSource {
        override fun getFormat(): Int = when {
            value.length == 13 && value.all(Char::isDigit) -> Barcode.FORMAT_EAN_13
            value.length == 8 && value.all(Char::isDigit) -> Barcode.FORMAT_EAN_8
            value.length == 12 && value.all(Char::isDigit) -> Barcode.FORMAT_UPC_A
            else -> Barcode.FORMAT_CODE_128
        }

        override fun getValueType(): Int = if (value.all(Char::isDigit)) Barcode.TYPE_PRODUCT else Barcode.TYPE_TEXT
        override fun getBoundingBox(): Rect? = null
        override fun getCalendarEvent(): Barcode.CalendarEvent? = null
        override fun getContactInfo(): Barcode.ContactInfo? = null
        override fun getDriverLicense(): Barcode.DriverLicense? = null
        override fun getEmail(): Barcode.Email? = null
        override fun getGeoPoint(): Barcode.GeoPoint? = null
        override fun getPhone(): Barcode.Phone? = null
        override fun getSms(): Barcode.Sms? = null
        override fun getUrl(): Barcode.UrlBookmark? = null
        override fun getWifi(): Barcode.WiFi? = null
        override fun getDisplayValue(): String = value
        override fun getRawValue(): String = value
        override fun getRawBytes(): ByteArray = value.toByteArray()
        override fun getCornerPoints(): Array<Point>? = null
    }
}
