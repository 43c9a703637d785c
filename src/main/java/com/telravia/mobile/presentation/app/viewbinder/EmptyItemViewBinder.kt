package com.telravia.mobile.presentation.app.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.telravia.mobile.databinding.ItemEmptyBinding

/** The plain empty row (item_empty) with the text its layout holds. */
object EmptyItemViewBinder : BaseEmptyItemViewBinder() {

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        ItemEmptyBinding.inflate(inflater, parent)
}
