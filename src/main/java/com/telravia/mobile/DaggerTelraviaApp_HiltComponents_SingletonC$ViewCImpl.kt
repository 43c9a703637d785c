/*
 * Serves as the component object for one injected view, holding the singleton, activity-retained
 * and activity components plus the View itself, all fixed at construction. It implements eighteen
 * view injector interfaces alongside ViewComponent, so one instance can be cast to whichever
 * injector a given view class expects. Bindings flow one way: this object keeps references to its
 * parents and writes nothing back into them. The three inject methods here accept their view and
 * do nothing with it, so calling them has no side effect, and their order relative to other setup
 * does not matter.
 */
package com.telravia.mobile

import android.view.View
import com.telravia.mobile.presentation.app.view.banner.FrozenAccountView
import com.telravia.mobile.presentation.main.view.LicenseExpirationTooltip
import com.telravia.mobile.presentation.main.view.LicenseExpirationView
import com.telravia.mobile.presentation.app.view.banner.FrozenAccountView_GeneratedInjector
import com.telravia.mobile.presentation.app.view.banner.TokenRevokedView_GeneratedInjector
import com.telravia.mobile.presentation.app.view.chats.ContextEmojiPickerCardView_GeneratedInjector
import com.telravia.mobile.presentation.app.view.chats.DialogFileImageView_GeneratedInjector
import com.telravia.mobile.presentation.app.view.chats.MessageReactionCardView_GeneratedInjector
import com.telravia.mobile.presentation.app.view.expand.ExpandableTextView_GeneratedInjector
import com.telravia.mobile.presentation.app.view.files.FileImageView_GeneratedInjector
import com.telravia.mobile.presentation.main.analytics.widget.calls.manager.AnalyticsCallsByManagerView_GeneratedInjector
import com.telravia.mobile.presentation.main.analytics.widget.calls.type.AnalyticsCallsByTypeView_GeneratedInjector
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.channel.AnalyticsOverdueDialogsByChannelView_GeneratedInjector
import com.telravia.mobile.presentation.main.analytics.widget.orders.avgsale.AnalyticsAvgSaleView_GeneratedInjector
import com.telravia.mobile.presentation.main.analytics.widget.orders.income.AnalyticsIncomeView_GeneratedInjector
import com.telravia.mobile.presentation.main.analytics.widget.orders.margin.AnalyticsMarginView_GeneratedInjector
import com.telravia.mobile.presentation.main.analytics.widget.orders.sales.AnalyticsSalesView_GeneratedInjector
import com.telravia.mobile.presentation.main.analytics.widget.orders.statusgroups.AnalyticsStatusGroupsView_GeneratedInjector
import com.telravia.mobile.presentation.main.analytics.widget.tasks.AnalyticsTasksView_GeneratedInjector
import com.telravia.mobile.presentation.main.view.LicenseExpirationTooltip_GeneratedInjector
import com.telravia.mobile.presentation.main.view.LicenseExpirationView_GeneratedInjector
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.internal.GeneratedComponent

/**
 * One per injected view. It implements the injector of every view class that Hilt injects;
 * the views' own Hilt bases read what they need from singletonCImpl.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$ViewCImpl`(
    @JvmField val singletonCImpl: `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl`,
    @JvmField val activityRetainedCImpl: `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityRetainedCImpl`,
    @JvmField val activityCImpl: `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCImpl`,
    @JvmField val view: View,
) : FrozenAccountView_GeneratedInjector,
    TokenRevokedView_GeneratedInjector,
    ContextEmojiPickerCardView_GeneratedInjector,
    DialogFileImageView_GeneratedInjector,
    MessageReactionCardView_GeneratedInjector,
    ExpandableTextView_GeneratedInjector,
    FileImageView_GeneratedInjector,
    AnalyticsCallsByTypeView_GeneratedInjector,
    AnalyticsAvgSaleView_GeneratedInjector,
    AnalyticsIncomeView_GeneratedInjector,
    AnalyticsMarginView_GeneratedInjector,
    AnalyticsSalesView_GeneratedInjector,
    AnalyticsTasksView_GeneratedInjector,
    AnalyticsCallsByManagerView_GeneratedInjector,
    AnalyticsOverdueDialogsByChannelView_GeneratedInjector,
    AnalyticsStatusGroupsView_GeneratedInjector,
    LicenseExpirationTooltip_GeneratedInjector,
    LicenseExpirationView_GeneratedInjector,
    ViewComponent, GeneratedComponent {
  /**
   * Points back at this same instance, so code holding viewCImpl and code holding the component
   * itself reach one object. Because it is a val set during construction, it never changes.
   */
  @JvmField
  val viewCImpl: `DaggerTelraviaApp_HiltComponents_SingletonC$ViewCImpl` = this

  // These views have no fields to fill; their Hilt bases only need a component to exist.
  override fun injectFrozenAccountView(frozenAccountView: FrozenAccountView) {}

  /**
   * Takes the view and returns at once; the argument is neither stored nor read, so no view state
   * is touched whether or not the view is attached.
   */
  override fun injectLicenseExpirationView(licenseExpirationView: LicenseExpirationView) {}

  /**
   * Empty like the others: nothing from singletonCImpl, activityRetainedCImpl or activityCImpl is
   * read, so the tooltip receives no dependencies through this call.
   */
  override fun injectLicenseExpirationTooltip(licenseExpirationTooltip: LicenseExpirationTooltip) {}
}
