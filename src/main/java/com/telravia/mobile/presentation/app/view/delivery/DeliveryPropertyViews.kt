package com.telravia.mobile.presentation.app.view.delivery

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.core.net.toUri
import com.telravia.mobile.presentation.app.view.block.PropertyBlockView

/**
 * A read-only property block for a vertical linear container: full width, its own height, tagged
 * with [tag] so the container finds it again. The caller sets its label and adds it.
 */
fun getLinearPropertyView(context: Context, tag: String): PropertyBlockView =
    PropertyBlockView(context, null).apply {
        this.tag = tag
        layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    }

/** Opens the point at [latitude], [longitude] in a map app. */
fun View.openMap(latitude: Double, longitude: Double) {
    context.startActivity(Intent(Intent.ACTION_VIEW, "geo:$latitude,$longitude?q=$latitude,$longitude".toUri()))
}
