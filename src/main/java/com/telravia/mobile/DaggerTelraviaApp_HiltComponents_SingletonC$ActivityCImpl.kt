/*
 * Assembles the per-activity level of the dependency graph. Each instance is tied to one Activity
 * and to the singleton and activity-retained components above it. Other code reaches it through
 * the injector and entry-point interfaces it implements: the view-model entry point asks for a
 * factory factory, and the fragment and view entry points ask for child component builders.
 * Activity code can also get a DeepLinkResolver or the memoized toolbar helper. Dependencies flow
 * downward: objects owned by the singleton come from singletonCImpl, and each child builder gets
 * the parents it needs as constructor arguments. Apart from the toolbar helper provider, every
 * method call builds new objects and nothing is cached.
 */
package com.telravia.mobile

import android.app.Activity
import android.app.Application

import com.google.common.collect.ImmutableSet
import com.telravia.mobile.di.BuildModule_PackageNameFactory
import com.telravia.mobile.domain.ITasks
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.presentation.login.LoginActivity_GeneratedInjector
import com.telravia.mobile.presentation.main.DeepLinkResolver
import com.telravia.mobile.presentation.main.MainActivity_GeneratedInjector
import com.telravia.mobile.presentation.main.chats.gallery.GalleryActivity_GeneratedInjector
import com.telravia.mobile.presentation.main.impl.ITicketsImpl
import com.telravia.mobile.presentation.web.InAppBrowserActivity_GeneratedInjector

import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck

import javax.inject.Provider

class `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCImpl`(@JvmField val singletonCImpl:
    `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl`,
    @JvmField val activityRetainedCImpl: `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityRetainedCImpl`,
    @JvmField val activity: Activity) : LoginActivity_GeneratedInjector,
    MainActivity_GeneratedInjector, GalleryActivity_GeneratedInjector,
    InAppBrowserActivity_GeneratedInjector, DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint, ActivityComponent, GeneratedComponent {
  /**
   * A self-reference under the name this component uses when passing itself to the
   * SwitchingProvider and the child builders. It must stay declared above
   * mainToolbarHelperProvider. Kotlin runs property initializers in declaration order, so if this
   * line moved below, the provider's initializer would read the field before assignment and pass
   * null for activityCImpl.
   */
  @JvmField
  val activityCImpl: `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCImpl` = this

  /**
   * DoubleCheck.provider wraps the SwitchingProvider so the first get() creates the object and
   * later get() calls on this field return that same object. For example, three get() calls give
   * one creation and the same instance three times. A new activity component starts with a new
   * wrapper and therefore a new instance. The field is typed Provider<Any>, so whoever uses it
   * must cast the result. The two integer arguments go to SwitchingProvider unchanged, and that
   * class decides what they select.
   */
  @JvmField
  val mainToolbarHelperProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCImpl$SwitchingProvider`(singletonCImpl, activityCImpl, 0, 0))

  // Holds the application, logger, tasks and tickets together with the chat link patterns.
  fun deepLinkResolver(): DeepLinkResolver {
    // The Application comes from the singleton's applicationContextModule through
    // BuildModule_PackageNameFactory, not from this component's activity field. The resource
    // strings read further down therefore come through the application context rather than the
    // activity.
    val application: Application = BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule)
    // logger() is asked again on every call of this method. Whether it returns one shared
    // LogExceptionUseCase or a new one each time is decided by singletonCImpl.
    val logExceptionUseCase: LogExceptionUseCase = singletonCImpl.logger()
    // Each singleton provider is read once per call with get(), and its result is cast. If a
    // provider yields an object of another type, the cast throws ClassCastException here, before
    // any resolver exists, so a failed call leaves no half-built resolver behind.
    val tasks = singletonCImpl.iTasksImplProvider.get() as ITasks
    // tickets is cast to the concrete ITicketsImpl class rather than to an interface, so the
    // provider must yield exactly that class or a subclass of it.
    val tickets = singletonCImpl.iTicketsImplProvider.get() as ITicketsImpl
    // The resolver is created empty and then filled field by field. Until the assignments below
    // run, none of its fields hold these dependencies or patterns.
    val resolver = DeepLinkResolver()
    // These four assignments must run before the two regex lines below. Both of those read
    // application back, which would throw if the field were still unset.
    resolver.application = application
    resolver.logExceptionUseCase = logExceptionUseCase
    resolver.tasks = tasks
    resolver.tickets = tickets

    // The pattern string is read from resources and compiled with toRegex() each time this method
    // runs. If the resource text is not valid regex syntax, PatternSyntaxException is thrown here,
    // while the resolver is being built, rather than later when a link is matched.
    resolver.chatPathRegex = resolver.application.getString(R.string.intent_filter_path_pattern_chat).toRegex()
    // A second, separate pattern compiled the same way through the same application. The two
    // regexes are independent, so changing one resource string leaves the other field untouched.
    resolver.chatsPathRegex = resolver.application.getString(R.string.intent_filter_path_pattern_chats).toRegex()
    // The method is not memoized. Calling deepLinkResolver() twice gives two resolvers, two pairs
    // of freshly compiled Regex objects and two reads of each resource string. A caller that wants
    // to reuse one resolver has to keep it.
    return resolver
  }

  /**
   * A fresh factory is built on every call, with a newly created set and a new view-model
   * component builder.
   * Callers that want a shared instance must keep the result themselves.
   */
  override
      /**
       * Each entry must be the exact fully qualified class name of a ViewModel. If one of those
       * classes is renamed or moved, its string here no longer names it, and nothing checks that
       * at compile time. ImmutableSet.of keeps insertion order, drops repeated names instead of
       * failing, and throws NullPointerException if any element is null.
       */
      fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
      DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ImmutableSet.of<String>("com.telravia.mobile.presentation.main.analytics.add.AddAnalyticsWidgetVM",
      "com.telravia.mobile.presentation.main.customernotes.add.AddCustomerNoteVM", "com.telravia.mobile.presentation.main.address.AddressVM",
      "com.telravia.mobile.presentation.main.analytics.widget.orders.avgsale.AnalyticsAvgSaleViewModel",
      "com.telravia.mobile.presentation.main.analytics.widget.calls.manager.AnalyticsCallsByManagerViewModel",
      "com.telravia.mobile.presentation.main.analytics.widget.calls.type.AnalyticsCallsByTypeViewModel",
      "com.telravia.mobile.presentation.main.analytics.widget.dialogs.conversion.AnalyticsDlgConversionViewModel",
      "com.telravia.mobile.presentation.main.analytics.widget.orders.expired.AnalyticsExpiredOrdersViewModel",
      "com.telravia.mobile.presentation.main.analytics.widget.orders.income.AnalyticsIncomeViewModel",
      "com.telravia.mobile.presentation.main.analytics.list.AnalyticsListViewModel",
      "com.telravia.mobile.presentation.main.analytics.widget.orders.margin.AnalyticsMarginViewModel",
      "com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.channel.AnalyticsOverdueDialogsByChannelViewModel",
      "com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.user.AnalyticsOverdueDialogsByUserViewModel",
      "com.telravia.mobile.presentation.main.analytics.widget.orders.sales.AnalyticsSalesViewModel",
      "com.telravia.mobile.presentation.main.analytics.settings.AnalyticsSettingsVM",
      "com.telravia.mobile.presentation.main.analytics.widget.orders.statusgroups.AnalyticsStatusGroupsViewModel",
      "com.telravia.mobile.presentation.main.analytics.widget.tasks.AnalyticsTasksViewModel",
      "com.telravia.mobile.presentation.main.analytics.widget.orders.unpaid.AnalyticsUnpaidOrdersViewModel",
      "com.telravia.mobile.presentation.main.chats.assign.AssignChatsVM", "com.telravia.mobile.presentation.app.view.banner.AutoPaymentErrorVM",
      "com.telravia.mobile.presentation.main.extras.refactor.custom.autocomplete.AutocompletePickerVM",
      "com.telravia.mobile.presentation.main.info.BaseBannerWithCreateTicketVM", "com.telravia.mobile.presentation.main.longpick.refactor.BottomSheetMenuVM",
      "com.telravia.mobile.presentation.main.calls.filter.CallFilterVM", "com.telravia.mobile.presentation.main.calls.detail.CallVM", "com.telravia.mobile.presentation.main.more.callerid.CallerIdVM",
      "com.telravia.mobile.presentation.main.calls.CallsVM", "com.telravia.mobile.presentation.main.pickers.mg.channel.ChannelPickerVM",
      "com.telravia.mobile.presentation.main.ChatDialogMainVM", "com.telravia.mobile.presentation.main.chats.dialog.viewmodel.ChatDialogVM",
      "com.telravia.mobile.presentation.main.chats.filter.ChatFilterVM", "com.telravia.mobile.presentation.main.pickers.mg.tags.ChatTagsPickerVM",
      "com.telravia.mobile.presentation.main.chats.demo.ChatsDemoDialogVM", "com.telravia.mobile.presentation.main.chats.demo.ChatsDemoVM",
      "com.telravia.mobile.presentation.main.chats.demo.ChatsListDemoVM", "com.telravia.mobile.presentation.main.chats.list.ChatsListVM",
      "com.telravia.mobile.presentation.main.communications.list.CommunicationListVM", "com.telravia.mobile.presentation.main.couriers.CouriersPickerVM",
      "com.telravia.mobile.presentation.main.chats.create.CreateChatVM",
      "com.telravia.mobile.presentation.main.pick.tags.create.CreateTagVM", "com.telravia.mobile.presentation.main.more.tickets.detail.createmessage.CreateTicketMessageVM",
      "com.telravia.mobile.presentation.main.more.tickets.create.CreateTicketVM",
      "com.telravia.mobile.presentation.main.more.tickets.create.CreateUneditableTicketVM",
      "com.telravia.mobile.presentation.login.login.crmload.CrmLoadVM", "com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary.CustomDictionaryPickerVM",
      "com.telravia.mobile.presentation.main.customerscorporate.filter.CustomerCorporateFilterVM",
      "com.telravia.mobile.presentation.main.customerscorporate.detail.CustomerCorporateVM", "com.telravia.mobile.presentation.main.customers.duplicates.CustomerDuplicatesVM",
      "com.telravia.mobile.presentation.main.customernotes.detail.CustomerNoteVM", "com.telravia.mobile.presentation.main.customernotes.CustomerNotesVM",
      "com.telravia.mobile.presentation.main.customerpager.CustomerPagerVM", "com.telravia.mobile.presentation.main.customers.detail.CustomerVM",
      "com.telravia.mobile.presentation.main.customers.CustomersVM",
      "com.telravia.mobile.presentation.main.orders.detail.delivery.declared.edit.DeclaredValueEditVM",
      "com.telravia.mobile.presentation.main.orders.detail.delivery.declared.DeclaredValueVM",
      "com.telravia.mobile.presentation.main.deliveryroute.DeliveryRouteVM",
      "com.telravia.mobile.presentation.main.orders.detail.delivery.tracking.DeliveryTrackingIdVM",
      "com.telravia.mobile.presentation.main.extras.refactor.custom.delivery.DeliveryTypePickerVM",
      "com.telravia.mobile.presentation.main.more.debug.DevModeVM", "com.telravia.mobile.presentation.main.more.callerid.disable.DisableCallerIdVM",
      "com.telravia.mobile.presentation.main.analytics.widget.orders.avgsale.EditAnalyticsAvgSaleViewModel",
      "com.telravia.mobile.presentation.main.analytics.widget.calls.manager.EditAnalyticsCallsByManagerViewModel",
      "com.telravia.mobile.presentation.main.analytics.widget.calls.type.EditAnalyticsCallsByTypeViewModel",
      "com.telravia.mobile.presentation.main.analytics.widget.dialogs.conversion.EditAnalyticsDlgConversionViewModel",
      "com.telravia.mobile.presentation.main.analytics.widget.orders.expired.EditAnalyticsExpiredOrdersViewModel",
      "com.telravia.mobile.presentation.main.analytics.widget.orders.income.EditAnalyticsIncomeViewModel",
      "com.telravia.mobile.presentation.main.analytics.widget.orders.margin.EditAnalyticsMarginViewModel",
      "com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.channel.EditAnalyticsOverdueDialogsByChannelViewModel",
      "com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.user.EditAnalyticsOverdueDialogsByUserViewModel",
      "com.telravia.mobile.presentation.main.analytics.widget.orders.sales.EditAnalyticsSalesViewModel",
      "com.telravia.mobile.presentation.main.analytics.widget.orders.statusgroups.EditAnalyticsStatusGroupsViewModel",
      "com.telravia.mobile.presentation.main.analytics.widget.tasks.EditAnalyticsTasksViewModel",
      "com.telravia.mobile.presentation.main.analytics.widget.orders.unpaid.EditAnalyticsUnpaidOrdersViewModel",
      "com.telravia.mobile.presentation.main.customerscorporate.detail.contact.EditCustomerContactVM",
      "com.telravia.mobile.presentation.main.subscriptions.EditCustomerSubscriptionVM", "com.telravia.mobile.presentation.main.filtertemplates.EditTemplateDialogVM",
      "com.telravia.mobile.presentation.main.communications.detail.email.EmailDetailsVM", "com.telravia.mobile.presentation.main.communications.edit.email.EmailPreviewVM",
      "com.telravia.mobile.presentation.main.communications.edit.email.sender.EmailSenderPickerVM",
      "com.telravia.mobile.presentation.main.communications.edit.email.template.EmailTemplatePickerVM",
      "com.telravia.mobile.presentation.main.more.callerid.enable.EnableCallerIdVM", "com.telravia.mobile.presentation.login.login.code.EnterCodeVM",
      "com.telravia.mobile.presentation.login.login.crm.enter.EnterCrmVM", "com.telravia.mobile.presentation.main.files.FilesVM",
      "com.telravia.mobile.presentation.main.filterfields.FilterSettingsVM", "com.telravia.mobile.presentation.main.filtertemplates.FilterTemplatesVM",
      "com.telravia.mobile.presentation.app.view.banner.FrozenAccountVM", "com.telravia.mobile.presentation.main.chats.gallery.GalleryVM",
      "com.telravia.mobile.presentation.main.extras.refactor.custom.geohelper.GeoHelperPickerVM",
      "com.telravia.mobile.presentation.main.more.notifications.newnotification.groups.GroupsPickerVM",
      "com.telravia.mobile.presentation.web.InAppBrowserVM", "com.telravia.mobile.presentation.main.base.InfoBottomSheetDialogVM",
      "com.telravia.mobile.presentation.main.orders.detail.delivery.integrationDelivery.IntegrationDeliveryDepartmentListVM",
      "com.telravia.mobile.presentation.main.LastDialogVM", "com.telravia.mobile.presentation.main.communications.edit.email.plates.LetterTemplateOrderPlatesPickerVM",
      "com.telravia.mobile.presentation.app.view.banner.LicenseExpirationVM",
      "com.telravia.mobile.presentation.main.onboarding.LockedFeatureVM", "com.telravia.mobile.presentation.login.LoginVM",
      "com.telravia.mobile.presentation.main.longpick.LongPickVM", "com.telravia.mobile.presentation.main.customers.detail.loyaltyaccount.LoyaltyAccountVM",
      "com.telravia.mobile.presentation.main.extras.refactor.custom.mg.mgchannel.MGChannelPickerVM",
      "com.telravia.mobile.presentation.main.communications.detail.mgmessage.MGMessageDetailsVM",
      "com.telravia.mobile.presentation.main.MainVM", "com.telravia.mobile.presentation.main.orders.detail.markingcodes.markingcode.MarkingCodeVM",
      "com.telravia.mobile.presentation.main.orders.detail.markingcodes.MarkingCodesVM", "com.telravia.mobile.presentation.main.pickers.mg.user.MgUserPickerVM",
      "com.telravia.mobile.presentation.main.more.MoreVM", "com.telravia.mobile.presentation.main.more.notifications.newnotification.NewNotificationVM",
      "com.telravia.mobile.presentation.main.news.NewsVM",
      "com.telravia.mobile.presentation.main.more.notifications.settings.advancedsettings.NotificationsAdvancedSettingsVM",
      "com.telravia.mobile.presentation.main.more.notifications.settings.NotificationsSettingsVM",
      "com.telravia.mobile.presentation.main.more.notifications.NotificationsVM",
      "com.telravia.mobile.presentation.main.products.detail.offers.OffersVM", "com.telravia.mobile.presentation.main.onboarding.OnboardingVM",
      "com.telravia.mobile.presentation.main.files.OpenFileVM",
      "com.telravia.mobile.presentation.main.orders.detail.delivery.time.OrderDeliveryTimeVM",
      "com.telravia.mobile.presentation.main.orders.detail.history.OrderHistoryPagerVM",
      "com.telravia.mobile.presentation.main.orders.detail.history.OrderHistoryVM",
      "com.telravia.mobile.presentation.main.orders.detail.privilegetype.OrderPrivilegeTypeVM",
      "com.telravia.mobile.presentation.main.orders.detail.productpager.OrderProductPagerVM",
      "com.telravia.mobile.presentation.main.orders.detail.product.OrderProductVM", "com.telravia.mobile.presentation.main.orders.detail.products.OrderProductsVM",
      "com.telravia.mobile.presentation.main.orders.detail.product.purchaseprices.OrderPurchasePricesVM",
      "com.telravia.mobile.presentation.main.orders.detail.product.salepricedetails.OrderSalePricesVM",
      "com.telravia.mobile.presentation.main.extras.refactor.custom.site.OrderSitePickerVM",
      "com.telravia.mobile.presentation.main.orders.detail.history.status.OrderStatusHistoryVM",
      "com.telravia.mobile.presentation.main.orders.detail.OrderVM", "com.telravia.mobile.presentation.main.deliveryroute.ordersfilterpager.OrdersFilterPagerVM",
      "com.telravia.mobile.presentation.main.orders.bottomsheet.list.OrdersListVM", "com.telravia.mobile.presentation.main.orders.summary.OrdersSummaryVM",
      "com.telravia.mobile.presentation.main.orders.OrdersVM",
      "com.telravia.mobile.presentation.main.orders.detail.delivery.packages.PackageIndexListVM",
      "com.telravia.mobile.presentation.main.orders.detail.delivery.packages.PackageVM", "com.telravia.mobile.presentation.main.passcode.PasscodeVM",
      "com.telravia.mobile.presentation.main.chats.links.PaymentLinksVM",
      "com.telravia.mobile.presentation.main.extras.refactor.custom.payment.PaymentTypePickerVM",
      "com.telravia.mobile.presentation.main.orders.detail.payment.PaymentVM",
      "com.telravia.mobile.presentation.main.analytics.period.PeriodGroupViewModel",
      "com.telravia.mobile.presentation.main.analytics.period.PeriodItemViewModel",
      "com.telravia.mobile.presentation.main.pick.company.PickCompanyVM",
      "com.telravia.mobile.presentation.main.pick.customercorporatecompany.PickCustomerCorporateCompanyVM",
      "com.telravia.mobile.presentation.main.pick.customercorporatecontact.PickCustomerCorporateContactVM",
      "com.telravia.mobile.presentation.app.dialog.PickDateTimeDialogVM",
      "com.telravia.mobile.presentation.main.pick.tags.PickTagLinkVM",
      "com.telravia.mobile.presentation.main.pick.tags.PickTagVM",
      "com.telravia.mobile.presentation.main.more.tickets.ticketstatus.PickTicketStatusGroupVM",
      "com.telravia.mobile.presentation.main.pick.user.PickUserVM",
      "com.telravia.mobile.presentation.main.previewfields.PreviewSettingsVM",
      "com.telravia.mobile.presentation.main.products.filter.productgroups.ProductGroupsVM",
      "com.telravia.mobile.presentation.main.products.ProductsVM",
      "com.telravia.mobile.presentation.main.chats.bottom.response.QuickResponseBottomSheetVM",
      "com.telravia.mobile.presentation.main.chats.bottom.response.QuickResponseListVM",
      "com.telravia.mobile.presentation.main.more.tickets.detail.rate.RateTicketVM",
      "com.telravia.mobile.presentation.login.register.RegisterVM",
      "com.telravia.mobile.presentation.main.scanbarcode.ScanBarcodeVM",
      "com.telravia.mobile.presentation.main.more.security.SecurityVM",
      "com.telravia.mobile.presentation.login.login.crmselect.SelectCrmVM",
      "com.telravia.mobile.presentation.main.orders.bottomsheet.list.SelectOrderVM", "com.telravia.mobile.presentation.main.communications.edit.email.SendEmailVM",
      "com.telravia.mobile.presentation.main.communications.edit.sms.SendSmsVM",
      "com.telravia.mobile.presentation.main.communications.edit.waba.SendTemplateVM",
      "com.telravia.mobile.presentation.login.login.signin.SignInVM",
      "com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraPickerVM",
      "com.telravia.mobile.presentation.main.pickers.mg.user.SimplePickerVM", "com.telravia.mobile.presentation.main.extras.refactor.custom.site.SitePickerVM",
      "com.telravia.mobile.presentation.main.communications.detail.sms.SmsDetailsVM", "com.telravia.mobile.presentation.main.communications.edit.sms.SmsPreviewVM",
      "com.telravia.mobile.presentation.main.communications.edit.sms.template.SmsTemplatePickerVM",
      "com.telravia.mobile.presentation.main.pick.sorting.SortingDialogVM", "com.telravia.mobile.presentation.main.orders.detail.status.comment.StatusCommentVM",
      "com.telravia.mobile.presentation.main.orders.detail.storeinfo.StoreInfoVM",
      "com.telravia.mobile.presentation.main.orders.detail.store.StorePickerVM",
      "com.telravia.mobile.presentation.main.extras.refactor.custom.subscriptions.SubscriptionsPickerVM",
      "com.telravia.mobile.presentation.main.extras.refactor.custom.tags.TagsPickerVM",
      "com.telravia.mobile.presentation.main.orders.detail.delivery.tariffs.TariffFilterVM",
      "com.telravia.mobile.presentation.main.orders.detail.delivery.tariffs.TariffsListVM",
      "com.telravia.mobile.presentation.main.tasks.detail.comment.TaskCommentsVM",
      "com.telravia.mobile.presentation.main.tasks.filter.TaskFilterVM",
      "com.telravia.mobile.presentation.main.tasks.taskpager.TaskPagerVM", "com.telravia.mobile.presentation.main.tasks.detail.TaskVM",
      "com.telravia.mobile.presentation.main.tasks.TasksListVM", "com.telravia.mobile.presentation.main.communications.edit.waba.list.TemplateListVM",
      "com.telravia.mobile.presentation.main.more.tickets.create.category.TicketCategoryPickerVM",
      "com.telravia.mobile.presentation.main.more.tickets.filter.TicketFilterVM",
      "com.telravia.mobile.presentation.main.more.tickets.create.reasons.TicketReasonsPickerVM",
      "com.telravia.mobile.presentation.main.more.tickets.detail.TicketVM", "com.telravia.mobile.presentation.main.more.tickets.TicketsVM",
      "com.telravia.mobile.presentation.app.view.banner.TokenRevokedVM", "com.telravia.mobile.presentation.main.update_app.UpdateAppVM",
      "com.telravia.mobile.presentation.main.userpager.UserPagerVM",
      "com.telravia.mobile.presentation.main.pickers.mg.user.UserPickerVM", "com.telravia.mobile.presentation.main.extras.refactor.custom.users.UsersPickerVM",
      "com.telravia.mobile.presentation.main.promo.V11PromoVM", "com.telravia.mobile.presentation.main.chats.bottom.voice.VoiceMessageVM",
      "com.telravia.mobile.presentation.login.welcome.WelcomeVM",
      "com.telravia.mobile.presentation.main.onboarding.YearResultsOnboardingVM",
      "com.telravia.mobile.presentation.main.promo.YearResultsVM"),
      // The builder carries the singleton component and the activity-retained component, which
      // gives each view model's component a path to both parent components rather than only to
      // this activity component.
      `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCBuilder`(singletonCImpl, activityRetainedCImpl))

  /**
   * A new FragmentCBuilder is made on every call and is given all three levels: singleton,
   * activity-retained and this component as activityCImpl. Fragment components built from it can
   * therefore reach this exact activity component, not a copy. Two fragments of the same activity
   * thus share one parent.
   */
  override fun fragmentComponentBuilder(): FragmentComponentBuilder =
      `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCBuilder`(singletonCImpl,
          activityRetainedCImpl, activityCImpl)

  /**
   * Like the fragment builder, a new ViewCBuilder is made on each call with all three levels,
   * including this component. This differs from the view-model builder above, which gets only the
   * singleton and activity-retained components and so has no route to this activity component.
   */
  override fun viewComponentBuilder(): ViewComponentBuilder =
      `DaggerTelraviaApp_HiltComponents_SingletonC$ViewCBuilder`(singletonCImpl, activityRetainedCImpl,
          activityCImpl)
}
