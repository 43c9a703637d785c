package com.telravia.mobile.presentation.main.impl

/**
 * The More tab's way to the analytics dashboard. It holds nothing: the tab opens AnalyticsListFragment
 * itself and only checks that this was injected.
 */
class IAnalyticsListFragmentImpl
