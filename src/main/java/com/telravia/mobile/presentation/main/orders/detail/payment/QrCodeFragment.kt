/*
 * Builds a bottom sheet in code, with no layout file: a square image of the invoice link encoded
 * by ZXing, and the link as selectable text beneath it. The invoice is read from the arguments
 * that newInstance puts in, and qrCode turns the encoder's bit matrix into pixels.
 */
package com.telravia.mobile.presentation.main.orders.detail.payment

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.telravia.mobile.model.order.payment.PaymentInvoice

/**
 * The payment link of an invoice as a QR code, for the customer to scan and pay, with the link
 * written under it.
 */
class QrCodeFragment : BottomSheetDialogFragment() {

    /**
     * Throws if the sheet was created without an invoice; newInstance always puts one in.
     */
    private val invoice: PaymentInvoice.Set2
        get() = requireArguments().getParcelable(KEY_INVOICE)!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val density = resources.displayMetrics.density
        // Converts density-independent sizes to pixels: at density 2.0 the padding is 48 px and
        // the code is 480 px square.
        val padding = (24 * density).toInt()
        val size = (240 * density).toInt()
        val link = invoice.link.orEmpty()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
            addView(ImageView(context).apply {
                // A missing link leaves the image empty instead of encoding empty text.
                if (link.isNotEmpty()) setImageBitmap(qrCode(link, size))
                contentDescription = link
            }, LinearLayout.LayoutParams(size, size))
            addView(TextView(context).apply {
                text = link
                gravity = Gravity.CENTER
                setTextIsSelectable(true)
                setPadding(0, padding / 2, 0, 0)
            })
        }
    }

    companion object {
        private const val KEY_INVOICE = "KEY_INVOICE"

        fun newInstance(invoice: PaymentInvoice.Set2): QrCodeFragment =
            QrCodeFragment().apply { arguments = bundleOf(KEY_INVOICE to invoice) }

        /** [text] as a black-on-white QR code [size] pixels square (with the standard quiet zone). */
        fun qrCode(text: String, size: Int): Bitmap {
            // Sets a margin of one module around the code. The matrix can come out larger than
            // size when the code needs more modules than that.
            val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, mapOf(EncodeHintType.MARGIN to 1))
            // Pixels are laid out row by row: with a width of 480, index 961 is x = 1, y = 2, and
            // it is black where the module is set.
            val pixels = IntArray(matrix.width * matrix.height) { index ->
                if (matrix.get(index % matrix.width, index / matrix.width)) Color.BLACK else Color.WHITE
            }
            return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        }
    }
}
