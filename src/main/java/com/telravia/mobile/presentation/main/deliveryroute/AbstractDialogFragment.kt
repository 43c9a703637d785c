package com.telravia.mobile.presentation.main.deliveryroute

import com.telravia.mobile.presentation.analytics.ui.BottomSheetAnalyticsFragment

/**
 * Base of the delivery route's help sheets: a bottom sheet that holds its own fragment component
 * and reports its analytics scene.
 */
abstract class AbstractDialogFragment : BottomSheetAnalyticsFragment()
