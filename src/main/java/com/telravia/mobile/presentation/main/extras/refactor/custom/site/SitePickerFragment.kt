/*
 * Site picker screen whose analytics scene depends on the request key it was opened with; its view
 * model is scoped to this fragment.
 */
package com.telravia.mobile.presentation.main.extras.refactor.custom.site

import androidx.fragment.app.viewModels

import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SitePickerFragment : Hilt_SitePickerFragment() {
    override val sceneDesc: AnalyticsSceneDesc?
        get() {
            val key = model.args.requestKey
            // Only the call-site and corporate-customer keys get a scene. Any other key yields
            // null.
            return when (key) {
                "KEY_REQUEST_CALL_SITE" -> AnalyticsSceneDesc(
                    "call-filter-site"
                )

                "KEY_REQUEST_CUSTOMER_CORPORATE_SITE" -> AnalyticsSceneDesc(
                    "corp-customer-filter-sites"
                )

                else -> null
            }
        }

    override val model: SitePickerVM by viewModels()

}
