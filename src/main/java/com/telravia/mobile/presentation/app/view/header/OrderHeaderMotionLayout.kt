/*
 * Motion layout whose minimum height comes from a separately inflated expanded header. That header
 * is inflated with no parent and bound once at construction, and measureMinHeight measures it with
 * the incoming specs and returns its measured height.
 */
package com.telravia.mobile.presentation.app.view.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentOrderBinding

class OrderHeaderMotionLayout(
    context: Context,
    attrs: AttributeSet?
) : MinHeightMotionLayout(context, attrs) {

    val expandedBinding: FragmentOrderBinding =
        FragmentOrderBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.order_collapsing_header_expanded, null, false)
        )

    override fun measureMinHeight(widthMeasureSpec: Int, heightMeasureSpec: Int): Int
        = expandedBinding.let { it.rootView.run { measure(widthMeasureSpec, heightMeasureSpec); measuredHeight } }
}
