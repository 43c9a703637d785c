/*
 * Supplies a TabLayoutMediator strategy that does nothing for any position, so each tab stays
 * exactly as the mediator created it.
 */
package com.telravia.mobile.presentation.main.promo

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

// Tabs get no text or icon.
internal object SlidePagerTabConfigurator : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        return
    }
}
