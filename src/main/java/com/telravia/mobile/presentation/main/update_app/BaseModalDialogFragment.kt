package com.telravia.mobile.presentation.main.update_app

import com.telravia.mobile.presentation.analytics.ui.BottomSheetAnalyticsFragment

/**
 * A screen shown as a modal bottom sheet over the current one, logged as a scene like the other
 * sheets.
 */
abstract class BaseModalDialogFragment : BottomSheetAnalyticsFragment()
