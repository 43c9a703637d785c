package com.telravia.mobile.presentation.app.view.payment

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The payment status label of an order's payment row (vPaymentStatus beside tvPaymentAmount, as
 * MergeTelraviaSwitchBinding.bind finds it). It is inflated from layout XML, hence the
 * (Context, AttributeSet) constructor; callers set its text as on any text view.
 */
class OrderPaymentStatusView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
