package com.telravia.mobile.presentation.main.common

import androidx.fragment.app.Fragment
import com.telravia.mobile.R
import com.telravia.mobile.presentation.app.utils.replace

/**
 * Opens a letter's preview: the view model posts the preview screen (a Fragment), and the host
 * puts it in the main container in place of itself.
 */
class EmailPreviewNavDelegate : BaseNavDelegate() {

    override fun attachFragment(host: Fragment) {
        onNavigateEventLiveData.observe(host.viewLifecycleOwner) { event ->
            (event.value as? Fragment)?.takeIf { event.getContentIfNotHandled() != null }?.let {
                host.parentFragmentManager.replace(R.id.fcv_main, it, null)
            }
        }
    }
}
