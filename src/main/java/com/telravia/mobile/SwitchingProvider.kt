/*
 * Builds the app's view models, and the factory objects some of them take, for the Dagger Hilt
 * object graph. It implements javax.inject.Provider, and each get() call runs a constructor, so
 * this class itself caches nothing. The constructor values classId and id choose what to build:
 * classId 0 yields the activity's toolbar helper, and any other classId splits id by hundreds,
 * with 0 to 99 built in get0() and 100 to 225 built inline in get(). Dependencies come from
 * singletonCImpl, which holds app-wide providers and use-case methods, and from activityCImpl,
 * cast to the view-model component, which supplies the saved-state handle, per-view-model use
 * cases and factoryProviderN fields. An id with no branch raises AssertionError, and a component
 * of the wrong type raises ClassCastException.
 */
package com.telravia.mobile

import com.telravia.mobile.presentation.app.toast.ToastMaker

import com.telravia.mobile.domain.interactor.validation.ValidateUseCase
import com.telravia.mobile.domain.interactor.ticket.GetTicketActionsUseCase
import com.telravia.mobile.domain.interactor.ticket.GetTicketMarkUseCase
import com.telravia.mobile.domain.interactor.ticket.IsMessageMarkVisibleUseCase
import com.telravia.mobile.domain.interactor.ticket.IsSupportMessageUseCase
import com.telravia.mobile.domain.interactor.ticket.IsTicketClosedUseCase
import com.telravia.mobile.domain.interactor.ticket.IsTicketRatedUseCase

import com.telravia.mobile.domain.interactor.MergedUseCase
import com.telravia.mobile.data.repository.TagRepositoryImpl
import com.telravia.mobile.data.room.entity.SavedTaskFilter
import com.telravia.mobile.di.BuildModule_PackageNameFactory
import com.telravia.mobile.domain.interactor.OnNewsShownUseCase
import com.telravia.mobile.domain.interactor.action.IsCustomerActionGrantedUseCase
import com.telravia.mobile.domain.interactor.order.EditOrderUseCase
import com.telravia.mobile.domain.interactor.order.payment.GetOrderPaymentDataUseCase
import com.telravia.mobile.domain.interactor.order.IsCountryVisibleUseCase
import com.telravia.mobile.domain.interactor.settings.GetUniqueOrderShowBasePropertiesUseCase
import com.telravia.mobile.domain.interactor.settings.GetUniqueOrderShowMobilePropertiesUseCase
import com.telravia.mobile.domain.interactor.task.GetEditTaskUseCase
import com.telravia.mobile.domain.interactor.ticket.GetMessageSenderUseCase
import com.telravia.mobile.domain.interactor.ticket.GetTicketStatusGroupsUseCase
import com.telravia.mobile.domain.interactor.ticket.GetTicketUseCase
import com.telravia.mobile.domain.interactor.ticket.IsMyTicketUseCase
import com.telravia.mobile.domain.interactor.ticket.IsRatingVisibleUseCase
import com.telravia.mobile.domain.interactor.ticket.IsUserTicketFilterAvailableUseCase
import com.telravia.mobile.domain.logger.DebugLogger
import com.telravia.mobile.domain.logger.SentryLogger
import com.telravia.mobile.domain.platform.NetworkStateProvider
import com.telravia.mobile.domain.platform.PermissionStateProvider
import com.telravia.mobile.domain.repository.AccountDataRepository
import com.telravia.mobile.domain.repository.AnalyticsWidgetRepository
import com.telravia.mobile.domain.repository.ApplicationRepository
import com.telravia.mobile.domain.repository.AuthRepository
import com.telravia.mobile.domain.repository.CommunicationsRepository
import com.telravia.mobile.domain.repository.CountryRepository
import com.telravia.mobile.domain.repository.CustomerRepository
import com.telravia.mobile.domain.repository.DevModeRepository
import com.telravia.mobile.domain.repository.FieldsSettingsRepository
import com.telravia.mobile.domain.repository.FileRepository
import com.telravia.mobile.domain.repository.FilterRepository
import com.telravia.mobile.domain.repository.FirebaseRemoteConfigRepository
import com.telravia.mobile.domain.repository.LicenseExpirationRepository
import com.telravia.mobile.domain.repository.MGConnectionRepository
import com.telravia.mobile.domain.repository.MGRepository
import com.telravia.mobile.domain.repository.MeRepository
import com.telravia.mobile.domain.repository.MgFilesRepository
import com.telravia.mobile.domain.repository.MgQuickResponseRepository
import com.telravia.mobile.domain.repository.NotificationsRepository
import com.telravia.mobile.domain.repository.OrderDraftRepository
import com.telravia.mobile.domain.repository.OrderRepository
import com.telravia.mobile.domain.repository.PaymentsRepository
import com.telravia.mobile.domain.repository.PingRepository
import com.telravia.mobile.domain.repository.ProductRepository
import com.telravia.mobile.domain.repository.PushTokenRepository
import com.telravia.mobile.domain.repository.ReferenceRepository
import com.telravia.mobile.domain.repository.SessionRepository
import com.telravia.mobile.domain.repository.SettingsRepository
import com.telravia.mobile.domain.repository.SortingSettingsRepository
import com.telravia.mobile.domain.repository.SystemInfoRepository
import com.telravia.mobile.domain.repository.TaskRepository
import com.telravia.mobile.domain.repository.TicketRepository
import com.telravia.mobile.domain.repository.TokenInfoRepository
import com.telravia.mobile.domain.repository.V11PromoRepository
import com.telravia.mobile.domain.repository.YearResultsRepository
import com.telravia.mobile.presentation.analytics.AnalyticsSceneHelper
import com.telravia.mobile.presentation.app.dialog.PickDateTimeDialogVM
import com.telravia.mobile.presentation.app.markup.MarkdownParser
import com.telravia.mobile.presentation.app.view.banner.LicenseExpirationVM
import com.telravia.mobile.presentation.app.view.banner.TokenRevokedVM
import com.telravia.mobile.presentation.app.view.files.AttachedFilesDelegate
import com.telravia.mobile.presentation.fcm.helpers.notification.NotificationsHelper
import com.telravia.mobile.presentation.impl.ISecurityImpl
import com.telravia.mobile.presentation.impl.InfoBannerNavDelegate
import com.telravia.mobile.presentation.intent.IntentLauncher
import com.telravia.mobile.presentation.login.LoginVM
import com.telravia.mobile.presentation.login.login.crmselect.SelectCrmVM
import com.telravia.mobile.presentation.login.login.signin.SignInVM
import com.telravia.mobile.presentation.login.register.RegisterVM
import com.telravia.mobile.presentation.login.welcome.WelcomeVM
import com.telravia.mobile.presentation.main.LastDialogVM
import com.telravia.mobile.presentation.main.MainToolbarHelper
import com.telravia.mobile.presentation.main.MainVM
import com.telravia.mobile.presentation.main.analytics.period.PeriodGroupViewModel
import com.telravia.mobile.presentation.main.analytics.period.PeriodItemViewModel
import com.telravia.mobile.presentation.main.chats.bottom.response.QuickResponseBottomSheetVM
import com.telravia.mobile.presentation.main.chats.bottom.response.QuickResponseListVM
import com.telravia.mobile.presentation.main.chats.bottom.voice.VoiceMessageVM
import com.telravia.mobile.presentation.main.chats.links.PaymentLinksVM
import com.telravia.mobile.presentation.main.communications.detail.mgmessage.MGMessageDetailsVM
import com.telravia.mobile.presentation.main.communications.detail.sms.SmsDetailsVM
import com.telravia.mobile.presentation.main.communications.edit.email.SendEmailVM
import com.telravia.mobile.presentation.main.communications.edit.email.plates.LetterTemplateOrderPlatesPickerVM
import com.telravia.mobile.presentation.main.communications.edit.sms.SendSmsVM
import com.telravia.mobile.presentation.main.communications.edit.sms.SmsPreviewVM
import com.telravia.mobile.presentation.main.communications.edit.sms.template.SmsTemplatePickerVM
import com.telravia.mobile.presentation.main.communications.edit.waba.SendTemplateVM
import com.telravia.mobile.presentation.main.communications.edit.waba.list.TemplateListVM
import com.telravia.mobile.presentation.main.customers.detail.loyaltyaccount.LoyaltyAccountVM
import com.telravia.mobile.presentation.main.deliveryroute.ordersfilterpager.OrdersFilterPagerVM
import com.telravia.mobile.presentation.main.extras.refactor.custom.mg.mgchannel.MGChannelPickerVM
import com.telravia.mobile.presentation.main.extras.refactor.custom.payment.PaymentTypePickerVM
import com.telravia.mobile.presentation.main.extras.refactor.custom.site.OrderSitePickerVM
import com.telravia.mobile.presentation.main.extras.refactor.custom.site.SitePickerVM
import com.telravia.mobile.presentation.main.extras.refactor.custom.subscriptions.SubscriptionsPickerVM
import com.telravia.mobile.presentation.main.extras.refactor.custom.tags.TagsPickerVM
import com.telravia.mobile.presentation.main.extras.refactor.custom.users.UsersPickerVM
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraPickerVM
import com.telravia.mobile.presentation.main.files.OpenFileVM
import com.telravia.mobile.presentation.main.impl.ITicketsImpl
import com.telravia.mobile.presentation.main.impl.TaskNavDelegate
import com.telravia.mobile.presentation.main.longpick.LongPickVM
import com.telravia.mobile.presentation.main.more.MoreVM
import com.telravia.mobile.presentation.main.more.notifications.NotificationsVM
import com.telravia.mobile.presentation.main.more.notifications.newnotification.NewNotificationVM
import com.telravia.mobile.presentation.main.more.notifications.settings.NotificationsSettingsVM
import com.telravia.mobile.presentation.main.more.notifications.settings.advancedsettings.NotificationsAdvancedSettingsVM
import com.telravia.mobile.presentation.main.more.security.SecurityVM
import com.telravia.mobile.presentation.main.more.tickets.TicketsVM
import com.telravia.mobile.presentation.main.more.tickets.create.category.TicketCategoryPickerVM
import com.telravia.mobile.presentation.main.more.tickets.create.reasons.TicketReasonsPickerVM
import com.telravia.mobile.presentation.main.more.tickets.detail.TicketVM
import com.telravia.mobile.presentation.main.more.tickets.detail.rate.RateTicketVM
import com.telravia.mobile.presentation.main.more.tickets.filter.TicketFilterVM
import com.telravia.mobile.presentation.main.more.tickets.ticketstatus.PickTicketStatusGroupVM
import com.telravia.mobile.presentation.main.news.NewsVM
import com.telravia.mobile.presentation.main.onboarding.LockedFeatureVM
import com.telravia.mobile.presentation.main.onboarding.OnboardingVM
import com.telravia.mobile.presentation.main.onboarding.YearResultsOnboardingVM
import com.telravia.mobile.presentation.main.orders.OrdersVM
import com.telravia.mobile.presentation.main.orders.bottomsheet.list.OrdersListVM
import com.telravia.mobile.presentation.main.orders.bottomsheet.list.SelectOrderVM
import com.telravia.mobile.presentation.main.orders.delegates.OrderBottomSheetMenuDelegate
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import com.telravia.mobile.presentation.main.orders.detail.delivery.integrationDelivery.IntegrationDeliveryDepartmentListVM
import com.telravia.mobile.presentation.main.orders.detail.delivery.packages.PackageIndexListVM
import com.telravia.mobile.presentation.main.orders.detail.delivery.packages.PackageVM
import com.telravia.mobile.presentation.main.orders.detail.delivery.tariffs.TariffFilterVM
import com.telravia.mobile.presentation.main.orders.detail.delivery.tariffs.TariffsListVM
import com.telravia.mobile.presentation.main.orders.detail.delivery.time.OrderDeliveryTimeVM
import com.telravia.mobile.presentation.main.orders.detail.history.OrderHistoryPagerVM
import com.telravia.mobile.presentation.main.orders.detail.history.OrderHistoryVM
import com.telravia.mobile.presentation.main.orders.detail.history.status.OrderStatusHistoryVM
import com.telravia.mobile.presentation.main.orders.detail.markingcodes.MarkingCodesVM
import com.telravia.mobile.presentation.main.orders.detail.markingcodes.markingcode.MarkingCodeVM
import com.telravia.mobile.presentation.main.orders.detail.payment.PaymentVM
import com.telravia.mobile.presentation.main.orders.detail.privilegetype.OrderPrivilegeTypeVM
import com.telravia.mobile.presentation.main.orders.detail.product.OrderProductVM
import com.telravia.mobile.presentation.main.orders.detail.product.purchaseprices.OrderPurchasePricesVM
import com.telravia.mobile.presentation.main.orders.detail.product.salepricedetails.OrderSalePricesVM
import com.telravia.mobile.presentation.main.orders.detail.productpager.OrderProductPagerVM
import com.telravia.mobile.presentation.main.orders.detail.products.OrderProductsVM
import com.telravia.mobile.presentation.main.orders.detail.status.comment.StatusCommentVM
import com.telravia.mobile.presentation.main.orders.detail.store.StorePickerVM
import com.telravia.mobile.presentation.main.orders.detail.storeinfo.StoreInfoVM
import com.telravia.mobile.presentation.main.orders.summary.OrdersSummaryVM
import com.telravia.mobile.presentation.main.passcode.PasscodeVM
import com.telravia.mobile.presentation.main.pick.company.PickCompanyVM
import com.telravia.mobile.presentation.main.pick.customercorporatecompany.PickCustomerCorporateCompanyVM
import com.telravia.mobile.presentation.main.pick.customercorporatecontact.PickCustomerCorporateContactVM
import com.telravia.mobile.presentation.main.pick.sorting.SortingDialogVM
import com.telravia.mobile.presentation.main.pick.tags.PickTagLinkVM
import com.telravia.mobile.presentation.main.pick.tags.PickTagVM
import com.telravia.mobile.presentation.main.pick.user.PickUserVM
import com.telravia.mobile.presentation.main.pickers.mg.user.MgUserPickerVM
import com.telravia.mobile.presentation.main.pickers.mg.user.SimplePickerVM
import com.telravia.mobile.presentation.main.pickers.mg.user.UserPickerVM
import com.telravia.mobile.presentation.main.platform.RoleStateProviderImpl
import com.telravia.mobile.presentation.main.previewfields.PreviewSettingsVM
import com.telravia.mobile.presentation.main.products.ProductsVM
import com.telravia.mobile.presentation.main.products.detail.offers.OffersVM
import com.telravia.mobile.presentation.main.products.filter.productgroups.ProductGroupsVM
import com.telravia.mobile.presentation.main.promo.V11PromoVM
import com.telravia.mobile.presentation.main.promo.YearResultsSlideBuilder
import com.telravia.mobile.presentation.main.promo.YearResultsVM
import com.telravia.mobile.presentation.main.scanbarcode.ScanBarcodeVM
import com.telravia.mobile.presentation.main.tasks.TasksListVM
import com.telravia.mobile.presentation.main.tasks.detail.TaskVM
import com.telravia.mobile.presentation.main.tasks.detail.comment.TaskCommentsVM
import com.telravia.mobile.presentation.main.tasks.filter.TaskFilterVM
import com.telravia.mobile.presentation.main.tasks.taskpager.TaskPagerVM
import com.telravia.mobile.presentation.main.update_app.UpdateAppVM
import com.telravia.mobile.presentation.main.userpager.UserPagerVM
import com.telravia.mobile.presentation.platform.PermissionStateProviderImpl
import com.telravia.mobile.presentation.platform.SettingsStateProviderImpl
import com.telravia.mobile.repository.PasscodeRepositoryImpl
import com.squareup.moshi.Moshi

import dagger.hilt.internal.GeneratedComponent

import javax.inject.Provider

import com.telravia.mobile.presentation.app.utils.PreferenceUtils

import com.telravia.mobile.domain.interactor.HostUseCase
import com.telravia.mobile.domain.interactor.IsCallsAvailableUseCase
import com.telravia.mobile.domain.interactor.IsNewYearResultsAvailableUseCase

import com.telravia.mobile.domain.interactor.analytics.IsWidgetGrantedUseCase
import com.telravia.mobile.presentation.app.view.banner.AutoPaymentErrorVM
import com.telravia.mobile.presentation.app.view.banner.FrozenAccountVM
import com.telravia.mobile.presentation.login.login.code.EnterCodeVM
import com.telravia.mobile.presentation.login.login.crm.enter.EnterCrmVM
import com.telravia.mobile.presentation.login.login.crmload.CrmLoadVM
import com.telravia.mobile.presentation.main.ChatDialogMainVM
import com.telravia.mobile.presentation.main.address.AddressVM
import com.telravia.mobile.presentation.main.analytics.add.AddAnalyticsWidgetVM
import com.telravia.mobile.presentation.main.analytics.list.AnalyticsListViewModel
import com.telravia.mobile.presentation.main.analytics.settings.AnalyticsSettingsVM
import com.telravia.mobile.presentation.main.analytics.widget.calls.manager.AnalyticsCallsByManagerViewModel
import com.telravia.mobile.presentation.main.analytics.widget.calls.manager.EditAnalyticsCallsByManagerViewModel
import com.telravia.mobile.presentation.main.analytics.widget.calls.type.AnalyticsCallsByTypeViewModel
import com.telravia.mobile.presentation.main.analytics.widget.calls.type.EditAnalyticsCallsByTypeViewModel
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.conversion.AnalyticsDlgConversionViewModel
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.conversion.EditAnalyticsDlgConversionViewModel
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.channel.AnalyticsOverdueDialogsByChannelViewModel
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.channel.EditAnalyticsOverdueDialogsByChannelViewModel
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.user.AnalyticsOverdueDialogsByUserViewModel
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.user.EditAnalyticsOverdueDialogsByUserViewModel
import com.telravia.mobile.presentation.main.analytics.widget.orders.avgsale.AnalyticsAvgSaleViewModel
import com.telravia.mobile.presentation.main.analytics.widget.orders.avgsale.EditAnalyticsAvgSaleViewModel
import com.telravia.mobile.presentation.main.analytics.widget.orders.expired.AnalyticsExpiredOrdersViewModel
import com.telravia.mobile.presentation.main.analytics.widget.orders.expired.EditAnalyticsExpiredOrdersViewModel
import com.telravia.mobile.presentation.main.analytics.widget.orders.income.AnalyticsIncomeViewModel
import com.telravia.mobile.presentation.main.analytics.widget.orders.income.EditAnalyticsIncomeViewModel
import com.telravia.mobile.presentation.main.analytics.widget.orders.margin.AnalyticsMarginViewModel
import com.telravia.mobile.presentation.main.analytics.widget.orders.margin.EditAnalyticsMarginViewModel
import com.telravia.mobile.presentation.main.analytics.widget.orders.sales.AnalyticsSalesViewModel
import com.telravia.mobile.presentation.main.analytics.widget.orders.sales.EditAnalyticsSalesViewModel
import com.telravia.mobile.presentation.main.analytics.widget.orders.statusgroups.AnalyticsStatusGroupsViewModel
import com.telravia.mobile.presentation.main.analytics.widget.orders.statusgroups.EditAnalyticsStatusGroupsViewModel
import com.telravia.mobile.presentation.main.analytics.widget.orders.unpaid.AnalyticsUnpaidOrdersViewModel
import com.telravia.mobile.presentation.main.analytics.widget.orders.unpaid.EditAnalyticsUnpaidOrdersViewModel
import com.telravia.mobile.presentation.main.analytics.widget.tasks.AnalyticsTasksViewModel
import com.telravia.mobile.presentation.main.analytics.widget.tasks.EditAnalyticsTasksViewModel
import com.telravia.mobile.presentation.main.base.InfoBottomSheetDialogVM
import com.telravia.mobile.presentation.main.calls.CallsVM
import com.telravia.mobile.presentation.main.calls.detail.CallVM
import com.telravia.mobile.presentation.main.calls.filter.CallFilterVM
import com.telravia.mobile.presentation.main.chats.assign.AssignChatsVM
import com.telravia.mobile.presentation.main.chats.create.CreateChatVM
import com.telravia.mobile.presentation.main.chats.demo.ChatsDemoDialogVM
import com.telravia.mobile.presentation.main.chats.demo.ChatsDemoVM
import com.telravia.mobile.presentation.main.chats.demo.ChatsListDemoVM
import com.telravia.mobile.presentation.main.chats.dialog.viewmodel.ChatDialogVM
import com.telravia.mobile.presentation.main.chats.filter.ChatFilterVM
import com.telravia.mobile.presentation.main.chats.gallery.GalleryVM
import com.telravia.mobile.presentation.main.chats.list.ChatsListVM
import com.telravia.mobile.presentation.main.communications.detail.email.EmailDetailsVM
import com.telravia.mobile.presentation.main.communications.edit.email.EmailPreviewVM
import com.telravia.mobile.presentation.main.communications.edit.email.sender.EmailSenderPickerVM
import com.telravia.mobile.presentation.main.communications.edit.email.template.EmailTemplatePickerVM
import com.telravia.mobile.presentation.main.communications.list.CommunicationListVM
import com.telravia.mobile.presentation.main.couriers.CouriersPickerVM
import com.telravia.mobile.presentation.main.customernotes.CustomerNotesVM
import com.telravia.mobile.presentation.main.customernotes.add.AddCustomerNoteVM
import com.telravia.mobile.presentation.main.customernotes.detail.CustomerNoteVM
import com.telravia.mobile.presentation.main.customerpager.CustomerPagerVM
import com.telravia.mobile.presentation.main.customers.CustomersVM
import com.telravia.mobile.presentation.main.customers.detail.CustomerVM
import com.telravia.mobile.presentation.main.customers.duplicates.CustomerDuplicatesVM
import com.telravia.mobile.presentation.main.customerscorporate.detail.CustomerCorporateVM
import com.telravia.mobile.presentation.main.customerscorporate.detail.contact.EditCustomerContactVM
import com.telravia.mobile.presentation.main.customerscorporate.filter.CustomerCorporateFilterVM
import com.telravia.mobile.presentation.main.deliveryroute.DeliveryRouteVM
import com.telravia.mobile.presentation.main.extras.refactor.custom.autocomplete.AutocompletePickerVM
import com.telravia.mobile.presentation.main.extras.refactor.custom.delivery.DeliveryTypePickerVM
import com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary.CustomDictionaryPickerVM
import com.telravia.mobile.presentation.main.extras.refactor.custom.geohelper.GeoHelperPickerVM
import com.telravia.mobile.presentation.main.files.FilesVM
import com.telravia.mobile.presentation.main.filterfields.FilterSettingsVM
import com.telravia.mobile.presentation.main.filtertemplates.EditTemplateDialogVM
import com.telravia.mobile.presentation.main.filtertemplates.FilterTemplatesVM
import com.telravia.mobile.presentation.main.info.BaseBannerWithCreateTicketVM
import com.telravia.mobile.presentation.main.longpick.refactor.BottomSheetMenuVM
import com.telravia.mobile.presentation.main.more.callerid.CallerIdVM
import com.telravia.mobile.presentation.main.more.callerid.disable.DisableCallerIdVM
import com.telravia.mobile.presentation.main.more.callerid.enable.EnableCallerIdVM
import com.telravia.mobile.presentation.main.more.debug.DevModeVM
import com.telravia.mobile.presentation.main.more.notifications.newnotification.groups.GroupsPickerVM
import com.telravia.mobile.presentation.main.more.tickets.create.CreateTicketVM
import com.telravia.mobile.presentation.main.more.tickets.create.CreateUneditableTicketVM
import com.telravia.mobile.presentation.main.more.tickets.detail.createmessage.CreateTicketMessageVM
import com.telravia.mobile.presentation.main.orders.detail.delivery.declared.DeclaredValueVM
import com.telravia.mobile.presentation.main.orders.detail.delivery.declared.edit.DeclaredValueEditVM
import com.telravia.mobile.presentation.main.orders.detail.delivery.tracking.DeliveryTrackingIdVM
import com.telravia.mobile.presentation.main.pick.tags.create.CreateTagVM
import com.telravia.mobile.presentation.main.pickers.mg.channel.ChannelPickerVM
import com.telravia.mobile.presentation.main.pickers.mg.tags.ChatTagsPickerVM
import com.telravia.mobile.presentation.main.subscriptions.EditCustomerSubscriptionVM
import com.telravia.mobile.presentation.web.InAppBrowserVM

// The second half names the view-model component by this short name; an import alias would hide
// the full name that the first half uses.
private typealias ViewModelCImpl = `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`

/**
 * The four constructor values are read-only and fix one target per instance. The fields are public
 * JvmFields, and many branches pass `this` into the factory classes they construct, so those
 * objects receive a reference to the same two components. activityCImpl is typed as the general
 * component interface and is cast wherever it is used. It must be the activity component when
 * classId is 0 and the view-model component for every other classId; any other pairing throws
 * ClassCastException on the first get().
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCImpl$SwitchingProvider`(
  @JvmField val singletonCImpl: `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl`,
  @JvmField val activityCImpl: GeneratedComponent,
  @JvmField val id: Int,
  @JvmField val classId: Int
) : Provider<Any> {
  // classId 0 provides the activity's toolbar helper; any other value provides view models and
  // their factories, chosen by id in groups of a hundred (group 0 is built by get0()).
  override fun `get`(): Any = when (classId) {
    // Only id 0 is accepted under classId 0. A provider made with classId 0 and id 5 fails at the
    // check below; it does not fall through into the view-model table.
    0 -> {
      // AssertionError receives the id as its detail object, so the error message shows the exact
      // number that had no branch.
      if (id != 0) {
        throw AssertionError(id)
      }
      // The activity reference is read from the activity component, which is why this branch casts
      // to that type and not to the view-model component. The debug logger comes from the same
      // singleton provider that LoginVM, ChatDialogMainVM and ChatDialogVM also draw on.
      MainToolbarHelper(
          (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCImpl`).activity,
          singletonCImpl.debugLoggerImplProvider.get() as DebugLogger)
    }
    else -> when (id / 100) {
      // Integer division picks the block. 45 / 100 = 0 goes to get0(), 163 / 100 = 1 goes to the
      // block below, 214 / 100 = 2 goes to the next one, and 300 / 100 = 3 reaches the outer else.
      // Kotlin truncates toward zero, so -5 / 100 = 0 also goes to get0(), which then rejects it,
      // while -150 / 100 = -1 is rejected here.
      0 -> get0()
      // Ids 100 to 199. The hundred-wide split only narrows the range, so each id here must still
      // match one of these branches exactly, or this block's else throws. Nearly every branch
      // repeats the cast of activityCImpl just to read its saved-state handle.
      1 -> when (id) {
        100 -> {
          // The order repository is fetched into a local before activityCImpl is cast. Its
          // provider therefore runs even when the cast then fails. The constructor order is
          // handle, logger, repository, the same as ids 111 and 127.
          val repository = singletonCImpl.orderRepositoryImplProvider.get() as OrderRepository
          IntegrationDeliveryDepartmentListVM(
              (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle,
              singletonCImpl.logger(), repository)
        }
        // No saved-state handle is passed. All three dependencies come from the singleton
        // component: the chat repository, the analytics event use case and the logger.
        101 -> LastDialogVM(singletonCImpl.mGRepositoryImplProvider.get() as MGRepository,
            singletonCImpl.logAnalyticsEventUseCase(), singletonCImpl.logger())
        // Repository, handle, logger is also the order used by the pickers at ids 162, 192 and
        // 199. Ids 100, 111 and 127 put the handle first and the repository last, so copying a
        // branch between the two groups means reordering its arguments.
        102 -> LetterTemplateOrderPlatesPickerVM(
            singletonCImpl.communicationsRepositoryImplProvider.get() as CommunicationsRepository,
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle,
            singletonCImpl.logger())
        // Twelve arguments. AutoPaymentErrorVM at id 20 and FrozenAccountVM at id 94 draw on much
        // of the same set (application, tickets helper, me repository, dev-mode or settings data,
        // remote-config use case and repository, intent launcher), each in its own order. Id 20
        // has the account-data slot filled by the reference repository and has no frozen-account
        // use case.
        103 -> LicenseExpirationVM(
            BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
            singletonCImpl.iTicketsImplProvider.get() as ITicketsImpl,
            singletonCImpl.meRepositoryImplProvider.get() as MeRepository,
            singletonCImpl.accountDataRepositoryImplProvider.get() as AccountDataRepository,
            singletonCImpl.devModeRepositoryImplProvider.get() as DevModeRepository,
            singletonCImpl.licenseExpirationRepositoryImplProvider.get() as LicenseExpirationRepository,
            singletonCImpl.isFirebaseConfigEnabledUseCase(),
            singletonCImpl.firebaseRemoteConfigRepositoryImplProvider.get() as FirebaseRemoteConfigRepository,
            singletonCImpl.intentLauncherProvider.get() as IntentLauncher,
            singletonCImpl.isFrozenAccountUseCase(), singletonCImpl.logAnalyticsEventUseCase(),
            singletonCImpl.logger())
        // This is the only branch in this block that passes the analytics scene helper. The handle
        // comes fifth, just before the logger.
        104 -> LockedFeatureVM(singletonCImpl.meRepositoryImplProvider.get() as MeRepository,
            singletonCImpl.accountDataRepositoryImplProvider.get() as AccountDataRepository,
            singletonCImpl.logAnalyticsEventUseCase(),
            singletonCImpl.analyticsSceneHelperProvider.get() as AnalyticsSceneHelper,
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle,
            singletonCImpl.logger())
        // LoginVM receives both logger() and the debug logger, so it has two separate logging
        // paths.
        105 -> LoginVM(
            BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
            singletonCImpl.logger(), singletonCImpl.debugLoggerImplProvider.get() as DebugLogger)
        // The saved-state handle is the only dependency passed.
        106 -> LongPickVM(
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle)
        // SavedTaskFilter.Companion is a Kotlin companion object, a single object per loaded
        // class, so every LoyaltyAccountVM shares it. ToastMaker() is constructed new for each
        // view model.
        107 -> LoyaltyAccountVM(
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle,
            singletonCImpl.getBaseCurrencyCodeUseCase(), SavedTaskFilter.Companion,
            ToastMaker())
        // This is the only branch in the file that passes the Sentry logger. Here it sits
        // alongside logger(), not in place of it.
        108 -> MGChannelPickerVM(singletonCImpl.mGRepositoryImplProvider.get() as MGRepository,
            singletonCImpl.sentryLoggerImplProvider.get() as SentryLogger,
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle,
            singletonCImpl.logger())
        // Handle and logger only. SmsDetailsVM at id 193 is built from the same pair in the same
        // order.
        109 -> MGMessageDetailsVM(
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle,
            singletonCImpl.logger())
        // MainVM takes thirty arguments. They mix use cases from the view-model component with
        // singleton repositories and state providers. The passcode repository and the permission,
        // role and settings state providers are cast to concrete Impl classes, so a provider that
        // returned another implementation would fail here with ClassCastException. The info-banner
        // delegate comes from provideInfoBannerNavDelegate(), while ids 135, 17 and 38 construct
        // InfoBannerNavDelegate() directly.
        110 -> {
          val viewModelCImpl = activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`
          // OnNewsShownUseCase is built inline with the literal 0 as its second argument, the same
          // form MoreVM uses at id 114. NewsVM at id 117 gets its instance from
          // onNewsShownUseCase() instead. IsNewYearResultsAvailableUseCase is also built inline,
          // so MainVM and MoreVM each hold their own. The application repository is fetched twice
          // here, once inside OnNewsShownUseCase and once as a direct argument.
          MainVM(singletonCImpl.networkStateProviderImplProvider.get() as NetworkStateProvider,
              singletonCImpl.logAnalyticsEventUseCase(), viewModelCImpl.getAvailableNewsUseCase(),
              OnNewsShownUseCase(
                  viewModelCImpl.singletonCImpl.applicationRepositoryImplProvider.get() as ApplicationRepository,
                  0),
              IsNewYearResultsAvailableUseCase(viewModelCImpl.singletonCImpl.systemInfoRepositoryImplProvider.get() as SystemInfoRepository,
                  viewModelCImpl.singletonCImpl.yearResultsRepositoryImplProvider.get() as YearResultsRepository,
                  viewModelCImpl.observeFirebaseConfigUseCase()),
              viewModelCImpl.isV11PromoOnboardingAvailableUseCase(), viewModelCImpl.refreshSessionUseCase(),
              viewModelCImpl.refreshMGSessionUseCase(),
              singletonCImpl.settingsRepositoryImplProvider.get() as SettingsRepository,
              singletonCImpl.mGConnectionRepositoryImplProvider.get() as MGConnectionRepository,
              singletonCImpl.mGRepositoryImplProvider.get() as MGRepository,
              singletonCImpl.sessionRepositoryImplProvider.get() as SessionRepository,
              singletonCImpl.pingRepositoryImplProvider.get() as PingRepository,
              singletonCImpl.ticketRepositoryImplProvider.get() as TicketRepository,
              singletonCImpl.notificationsRepositoryImplProvider.get() as NotificationsRepository,
              singletonCImpl.pushTokenRepositoryImplProvider.get() as PushTokenRepository,
              singletonCImpl.passcodeRepositoryImplProvider.get() as PasscodeRepositoryImpl,
              singletonCImpl.applicationRepositoryImplProvider.get() as ApplicationRepository,
              singletonCImpl.permissionStateProviderImplProvider.get() as PermissionStateProviderImpl,
              singletonCImpl.roleStateProviderImplProvider.get() as RoleStateProviderImpl,
              singletonCImpl.settingsStateProviderImplProvider.get() as SettingsStateProviderImpl,
              viewModelCImpl.isMeActionGrantedUseCase(), singletonCImpl.logger(),
              viewModelCImpl.needShowChatBannerUseCase(), viewModelCImpl.isMgEnabledOnFrozenSystemUseCase(),
              singletonCImpl.isFrozenAccountUseCase(), viewModelCImpl.isMgEnabledUseCase(),
              singletonCImpl.iSecurityImplProvider.get() as ISecurityImpl,
              BuildModule_PackageNameFactory.provideInfoBannerNavDelegate(),
              BuildModule_PackageNameFactory.applicationFlavour())
        }
        // Same construction pattern as ids 100 and 127: the handle and the order repository go
        // into locals first, then the constructor receives handle, logger, repository.
        111 -> {
          val savedStateHandle =
              (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle
          val repository = singletonCImpl.orderRepositoryImplProvider.get() as OrderRepository
          MarkingCodeVM(savedStateHandle, singletonCImpl.logger(), repository)
        }
        // The list view model receives only the handle, while the single-code view model at id 111
        // also receives the logger and the order repository.
        112 -> MarkingCodesVM(
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle)
        // Chat repository, handle, logger. UserPickerVM at id 219 takes the same three in the same
        // order.
        113 -> MgUserPickerVM(singletonCImpl.mGRepositoryImplProvider.get() as MGRepository,
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle,
            singletonCImpl.logger())
        // MoreVM asks the view-model component twice for isMeActionGrantedUseCase() (directly and
        // inside IsCallsAvailableUseCase) and twice for observeFirebaseConfigUseCase(). Whether
        // each pair is one object depends on those methods. The year-results repository is also
        // fetched twice. factoryProvider9 is cast to the $9 class that id 115 constructs, and
        // IsCallsAvailableUseCase is assembled exactly as in get0's id 0.
        114 -> {
          val viewModelCImpl = activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`
          MoreVM(BuildModule_PackageNameFactory.applicationFlavour(),
              singletonCImpl.yearResultsRepositoryImplProvider.get() as YearResultsRepository,
              MergedUseCase(viewModelCImpl.singletonCImpl.applicationRepositoryImplProvider.get() as ApplicationRepository),
              viewModelCImpl.isMeActionGrantedUseCase(),
              IsNewYearResultsAvailableUseCase(viewModelCImpl.singletonCImpl.systemInfoRepositoryImplProvider.get() as SystemInfoRepository,
                  viewModelCImpl.singletonCImpl.yearResultsRepositoryImplProvider.get() as YearResultsRepository,
                  viewModelCImpl.observeFirebaseConfigUseCase()),
              viewModelCImpl.observeIsV11PromoBannerAvailableUseCase(),
              viewModelCImpl.observeFirebaseConfigUseCase(),
              IsCallsAvailableUseCase(viewModelCImpl.isMeActionGrantedUseCase(),
                  viewModelCImpl.singletonCImpl.isFirebaseConfigEnabledUseCase()),
              viewModelCImpl.isAnalyticsAvailableUseCase(),
              OnNewsShownUseCase(
                  viewModelCImpl.singletonCImpl.applicationRepositoryImplProvider.get() as ApplicationRepository,
                  0),
              viewModelCImpl.isCallerIdSupportedUseCase(), singletonCImpl.isCallerIdEnabledUseCase(),
              singletonCImpl.logAnalyticsEventUseCase(),
              singletonCImpl.meRepositoryImplProvider.get() as MeRepository,
              singletonCImpl.ticketRepositoryImplProvider.get() as TicketRepository, singletonCImpl.logger(),
              singletonCImpl.analyticsWidgetRepositoryImplProvider.get() as AnalyticsWidgetRepository,
              singletonCImpl.settingsRepositoryImplProvider.get() as SettingsRepository,
              singletonCImpl.sessionRepositoryImplProvider.get() as SessionRepository,
              viewModelCImpl.factoryProvider9.get() as
                  `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$9`,
              singletonCImpl.notificationsRepositoryImplProvider.get() as NotificationsRepository,
              singletonCImpl.passcodeRepositoryImplProvider.get() as PasscodeRepositoryImpl)
        }
        // The $9 factory receives this provider. MoreVM above casts its factoryProvider9 value to
        // this class.
        115 -> `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$9`(this)
        // The repository and logger are read into locals before the cast, so both providers run
        // first. The constructor receives handle, logger, repository.
        116 -> {
          val repository = singletonCImpl.notificationsRepositoryImplProvider.get() as NotificationsRepository
          val logger = singletonCImpl.logger()
          NewNotificationVM(
              (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle,
              logger, repository)
        }
        // The only branch that takes OnNewsShownUseCase from the view-model component's own
        // method; MainVM and MoreVM construct it inline.
        117 -> {
          val viewModelCImpl = activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`
          NewsVM(viewModelCImpl.savedStateHandle, viewModelCImpl.onNewsShownUseCase())
        }
        // The two notification-settings view models at ids 118 and 119 receive identical arguments
        // in identical order: flavour, notifications repository, handle.
        118 -> NotificationsAdvancedSettingsVM(BuildModule_PackageNameFactory.applicationFlavour(),
            singletonCImpl.notificationsRepositoryImplProvider.get() as NotificationsRepository,
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle)
        119 -> NotificationsSettingsVM(BuildModule_PackageNameFactory.applicationFlavour(),
            singletonCImpl.notificationsRepositoryImplProvider.get() as NotificationsRepository,
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle)
        // Receives both isMeActionGrantedUseCase() and isEntityActionGrantedUseCase(), plus the
        // notifications helper next to the notifications repository. It also gets the filter, task
        // and me repositories but no saved-state handle.
        120 -> {
          val viewModelCImpl = activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`
          NotificationsVM(singletonCImpl.notificationsRepositoryImplProvider.get() as NotificationsRepository,
              singletonCImpl.notificationsHelperProvider.get() as NotificationsHelper,
              singletonCImpl.filterRepositoryImplProvider.get() as FilterRepository,
              singletonCImpl.taskRepositoryImplProvider.get() as TaskRepository,
              singletonCImpl.meRepositoryImplProvider.get() as MeRepository,
              viewModelCImpl.isMeActionGrantedUseCase(), viewModelCImpl.isEntityActionGrantedUseCase(),
              singletonCImpl.logger())
        }
        // Passes updateOrderProductQuantityUseCase() before onCalculateOrderDiscountUseCase(), as
        // ProductsVM at id 176 does. ChatDialogVM at id 31 passes the same two in the opposite
        // order.
        121 -> {
          val viewModelCImpl = activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`
          OffersVM(viewModelCImpl.savedStateHandle,
              singletonCImpl.productRepositoryImplProvider.get() as ProductRepository,
              singletonCImpl.filterRepositoryImplProvider.get() as FilterRepository,
              viewModelCImpl.updateOrderProductQuantityUseCase(),
              viewModelCImpl.onCalculateOrderDiscountUseCase())
        }
        122 -> OnboardingVM(
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle)
        // File repository and logger only, with no handle.
        123 -> OpenFileVM(singletonCImpl.fileRepositoryImplProvider.get() as FileRepository,
            singletonCImpl.logger())
        // Both delivery-time use cases come from the view-model component, and no repository is
        // passed directly.
        124 -> {
          val viewModelCImpl = activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`
          OrderDeliveryTimeVM(viewModelCImpl.savedStateHandle,
              viewModelCImpl.getAvailableOrderDeliveryTimeTypesUseCase(),
              viewModelCImpl.getTimeIntervalOrderDeliveryTimeTypeUseCase())
        }
        125 -> OrderHistoryPagerVM(
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle)
        // The application is resolved from the application context module into a local before
        // anything else. The constructor then receives application, handle, logger, order
        // repository, the same shape as OrderStatusHistoryVM at id 134.
        126 -> {
          val application =
              BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule)
          val repository = singletonCImpl.orderRepositoryImplProvider.get() as OrderRepository
          OrderHistoryVM(application,
              (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle,
              singletonCImpl.logger(), repository)
        }
        // Locals for handle and repository, then handle, logger, repository, matching ids 100 and
        // 111.
        127 -> {
          val savedStateHandle =
              (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle
          val repository = singletonCImpl.orderRepositoryImplProvider.get() as OrderRepository
          OrderPrivilegeTypeVM(savedStateHandle, singletonCImpl.logger(), repository)
        }
        128 -> OrderProductPagerVM(
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle)
        // Receives both currency codes: the base code from the singleton component and the order
        // code from the view-model component. It also gets the order product restriction manager,
        // which no other branch passes.
        129 -> {
          val viewModelCImpl = activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`
          OrderProductVM(viewModelCImpl.savedStateHandle,
              singletonCImpl.settingsRepositoryImplProvider.get() as SettingsRepository,
              singletonCImpl.orderRepositoryImplProvider.get() as OrderRepository,
              viewModelCImpl.onCalculateOrderDiscountUseCase(), singletonCImpl.getBaseCurrencyCodeUseCase(),
              viewModelCImpl.getOrderCurrencyCodeUseCase(), viewModelCImpl.orderProductRestrictionManager(),
              singletonCImpl.logger())
        }
        // Built with no arguments at all, not even the saved-state handle that the neighbouring
        // order view models receive.
        130 -> OrderProductsVM()
        // Takes only the base currency code and isPurchasePriceEditableInOrderUseCase().
        // OrderSalePricesVM at id 132 adds the order currency code and the discount use case, and
        // uses isPriceEditableInOrderUseCase() instead.
        131 -> {
          val viewModelCImpl = activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`
          OrderPurchasePricesVM(viewModelCImpl.savedStateHandle, singletonCImpl.getBaseCurrencyCodeUseCase(),
              viewModelCImpl.isPurchasePriceEditableInOrderUseCase(),
              singletonCImpl.orderRepositoryImplProvider.get() as OrderRepository, singletonCImpl.logger())
        }
        132 -> {
          val viewModelCImpl = activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`
          OrderSalePricesVM(viewModelCImpl.savedStateHandle, singletonCImpl.getBaseCurrencyCodeUseCase(),
              viewModelCImpl.getOrderCurrencyCodeUseCase(), viewModelCImpl.onCalculateOrderDiscountUseCase(),
              viewModelCImpl.isPriceEditableInOrderUseCase(),
              singletonCImpl.orderRepositoryImplProvider.get() as OrderRepository, singletonCImpl.logger())
        }
        // The only picker in this block given two repositories, the me repository and the
        // reference repository, before the handle and logger.
        133 -> OrderSitePickerVM(singletonCImpl.meRepositoryImplProvider.get() as MeRepository,
            singletonCImpl.referenceRepositoryImplProvider.get() as ReferenceRepository,
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle,
            singletonCImpl.logger())
        // Same argument shape as OrderHistoryVM at id 126: application, handle, logger, order
        // repository. Here the repository is fetched first.
        134 -> {
          val repository = singletonCImpl.orderRepositoryImplProvider.get() as OrderRepository
          OrderStatusHistoryVM(
              BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
              (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle,
              singletonCImpl.logger(), repository)
        }
        // OrderVM takes twenty-five arguments, fourteen of them factories from factoryProvider10
        // through factoryProvider23. Each factory value is cast to a concrete $N class, and ids
        // 136 to 149 construct those same classes. factoryProvider22 is the exception: it is cast
        // to OrderBottomSheetMenuDelegate.Factory, while ids 148 and 157 construct $22. The
        // settings repository is fetched three times: directly and once for each unique-order-show
        // use case.
        135 -> {
          val viewModelCImpl = activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`
          OrderVM(singletonCImpl.settingsRepositoryImplProvider.get() as SettingsRepository,
              singletonCImpl.orderDraftRepositoryImplProvider.get() as OrderDraftRepository,
              singletonCImpl.getBaseCurrencyCodeUseCase(), viewModelCImpl.getOrderCurrencyCodeUseCase(),
              viewModelCImpl.isMeActionGrantedUseCase(),
              GetUniqueOrderShowBasePropertiesUseCase(
                  viewModelCImpl.singletonCImpl.settingsRepositoryImplProvider.get() as SettingsRepository),
              GetUniqueOrderShowMobilePropertiesUseCase(
                  viewModelCImpl.singletonCImpl.settingsRepositoryImplProvider.get() as SettingsRepository),
              IsCountryVisibleUseCase(
                  viewModelCImpl.singletonCImpl.countryRepositoryProvider.get() as CountryRepository),
              InfoBannerNavDelegate(), viewModelCImpl.savedStateHandle,
              viewModelCImpl.factoryProvider10.get() as
                  `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$10`,
              viewModelCImpl.factoryProvider11.get() as
                  `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$11`,
              viewModelCImpl.factoryProvider12.get() as
                  `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$12`,
              viewModelCImpl.factoryProvider13.get() as
                  `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$13`,
              viewModelCImpl.factoryProvider14.get() as
                  `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$14`,
              viewModelCImpl.factoryProvider15.get() as
                  `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$15`,
              viewModelCImpl.factoryProvider16.get() as
                  `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$16`,
              viewModelCImpl.factoryProvider17.get() as
                  `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$17`,
              viewModelCImpl.factoryProvider18.get() as
                  `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$18`,
              viewModelCImpl.factoryProvider19.get() as
                  `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$19`,
              viewModelCImpl.factoryProvider20.get() as
                  `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$20`,
              viewModelCImpl.factoryProvider21.get() as
                  `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$21`,
              viewModelCImpl.factoryProvider22.get() as OrderBottomSheetMenuDelegate.Factory,
              viewModelCImpl.factoryProvider23.get() as
                  `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$23`,
              singletonCImpl.logger())
        }
        // Ids 136 to 149 build the classes $10 to $23, one per id, in order. Most receive this
        // provider, so they hold the same components this provider holds.
        136 -> `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$10`(this)
        137 -> `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$11`(this)
        138 -> `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$12`(this)
        // $13 is constructed with no arguments, so unlike its neighbours it gets no reference to
        // this provider.
        139 -> `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$13`()
        140 -> `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$14`(this)
        141 -> `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$15`(this)
        142 -> `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$16`(this)
        143 -> `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$17`(this)
        144 -> `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$18`(this)
        145 -> `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$19`(this)
        // $20, like $13 at id 139, takes no arguments.
        146 -> `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$20`()
        147 -> `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$21`(this)
        // $22 takes a second integer. Id 157 constructs the same class with 1 where this branch
        // passes 0, so the two ids yield distinct objects that differ in that value.
        148 -> `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$22`(this, 0)
        149 -> `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$23`(this)
        150 -> OrdersFilterPagerVM(
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle)
        // Order, draft and reference repositories plus the base currency code, then handle and
        // logger. SelectOrderVM at id 184 takes the order repository and currency code with the
        // same handle-then-logger ending.
        151 -> OrdersListVM(singletonCImpl.orderRepositoryImplProvider.get() as OrderRepository,
            singletonCImpl.orderDraftRepositoryImplProvider.get() as OrderDraftRepository,
            singletonCImpl.referenceRepositoryImplProvider.get() as ReferenceRepository,
            singletonCImpl.getBaseCurrencyCodeUseCase(),
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle,
            singletonCImpl.logger())
        152 -> OrdersSummaryVM(
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle)
        // A new TaskNavDelegate is constructed for each OrdersVM. factoryProvider24 and
        // factoryProvider25 are cast to $24 and $25, and TasksListVM at id 208 reads the same two
        // fields. Whether both view models end up with one shared factory depends on how those
        // fields are provided. factoryProvider27 is cast to OrderBottomSheetMenuDelegate.Factory,
        // the same interface OrderVM uses for its factoryProvider22.
        153 -> {
          val viewModelCImpl = activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`
          OrdersVM(viewModelCImpl.isMeActionGrantedUseCase(),
              singletonCImpl.applicationRepositoryImplProvider.get() as ApplicationRepository,
              singletonCImpl.settingsRepositoryImplProvider.get() as SettingsRepository,
              singletonCImpl.getBaseCurrencyCodeUseCase(),
              singletonCImpl.filterRepositoryImplProvider.get() as FilterRepository,
              singletonCImpl.orderRepositoryImplProvider.get() as OrderRepository,
              singletonCImpl.referenceRepositoryImplProvider.get() as ReferenceRepository, TaskNavDelegate(),
              singletonCImpl.isFrozenAccountUseCase(), viewModelCImpl.savedStateHandle, singletonCImpl.logger(),
              viewModelCImpl.factoryProvider24.get() as
                  `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$24`,
              viewModelCImpl.factoryProvider25.get() as
                  `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$25`,
              viewModelCImpl.factoryProvider26.get() as
                  `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$26`,
              viewModelCImpl.factoryProvider27.get() as OrderBottomSheetMenuDelegate.Factory)
        }
        // Ids 154 to 156 build $24 to $26, each given this provider.
        154 -> `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$24`(this)
        155 -> `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$25`(this)
        156 -> `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$26`(this)
        // Second construction of $22, with 1 where id 148 passes 0.
        157 -> `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$22`(this, 1)
        // ValidateUseCase is constructed with no arguments on each call, so each
        // PackageIndexListVM has its own.
        158 -> PackageIndexListVM(
            BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
            ValidateUseCase(),
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle)
        // Handle and base currency code only. DeclaredValueEditVM at id 61 takes the same pair.
        159 -> PackageVM(
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle,
            singletonCImpl.getBaseCurrencyCodeUseCase())
        // Only the session repository is passed. The passcode repository that SecurityVM at id 182
        // and MainVM receive is not given here.
        160 -> PasscodeVM(singletonCImpl.sessionRepositoryImplProvider.get() as SessionRepository)
        161 -> PaymentLinksVM(singletonCImpl.orderRepositoryImplProvider.get() as OrderRepository,
            singletonCImpl.getBaseCurrencyCodeUseCase(),
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle,
            singletonCImpl.logger())
        162 -> PaymentTypePickerVM(singletonCImpl.referenceRepositoryImplProvider.get() as ReferenceRepository,
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle,
            singletonCImpl.logger())
        // PaymentVM takes ten arguments. The order repository is fetched twice, once inside
        // EditOrderUseCase and once as a direct argument, so the two refer to one object only if
        // that provider returns one instance.
        163 -> {
          val viewModelCImpl = activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`
          // EditOrderUseCase and IsCustomerActionGrantedUseCase are built inline, so each
          // PaymentVM gets its own chain; GetOrderPaymentDataUseCase reads the reference
          // repository.
          PaymentVM(BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
              EditOrderUseCase(viewModelCImpl.singletonCImpl.orderRepositoryImplProvider.get() as OrderRepository,
                  viewModelCImpl.singletonCImpl.customerRepositoryImplProvider.get() as CustomerRepository,
                  IsCustomerActionGrantedUseCase(
                      viewModelCImpl.singletonCImpl.devModeRepositoryImplProvider.get() as DevModeRepository)),
              GetOrderPaymentDataUseCase(
                    viewModelCImpl.singletonCImpl.referenceRepositoryImplProvider.get() as ReferenceRepository),
              viewModelCImpl.getOrderCurrencyCodeUseCase(), singletonCImpl.logAnalyticsEventUseCase(),
              singletonCImpl.orderRepositoryImplProvider.get() as OrderRepository,
              singletonCImpl.paymentsRepositoryImplProvider.get() as PaymentsRepository,
              singletonCImpl.isFirebaseConfigEnabledUseCase(), viewModelCImpl.savedStateHandle,
              singletonCImpl.logger())
        }
        // Ids 164 and 165 build the two period view models from the handle alone.
        164 -> PeriodGroupViewModel(
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle)
        165 -> PeriodItemViewModel(
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle)
        // Handle, then customer repository, with no logger. PickCustomerCorporateCompanyVM at id
        // 167 adds a logger between the two.
        166 -> PickCompanyVM(
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle,
            singletonCImpl.customerRepositoryImplProvider.get() as CustomerRepository)
        167 -> {
          val savedStateHandle =
              (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle
          val repository = singletonCImpl.customerRepositoryImplProvider.get() as CustomerRepository
          PickCustomerCorporateCompanyVM(savedStateHandle, singletonCImpl.logger(), repository)
        }
        // Same shape and repository as id 167; only the constructed class differs.
        168 -> {
          val savedStateHandle =
              (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle
          val repository = singletonCImpl.customerRepositoryImplProvider.get() as CustomerRepository
          PickCustomerCorporateContactVM(savedStateHandle, singletonCImpl.logger(), repository)
        }
        169 -> PickDateTimeDialogVM(
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle)
        // PickTagLinkVM receives handle, isMeActionGrantedUseCase() and the tag repository, which
        // is cast to the concrete TagRepositoryImpl, as every tag branch here does.
        170 -> {
          val viewModelCImpl = activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`
          PickTagLinkVM(viewModelCImpl.savedStateHandle, viewModelCImpl.isMeActionGrantedUseCase(),
              singletonCImpl.tagRepositoryImplProvider.get() as TagRepositoryImpl)
        }
        // Starts with the same three arguments as PickTagLinkVM at id 170, then adds the customer
        // repository and the logger.
        171 -> {
          val viewModelCImpl = activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`
          PickTagVM(viewModelCImpl.savedStateHandle, viewModelCImpl.isMeActionGrantedUseCase(),
              singletonCImpl.tagRepositoryImplProvider.get() as TagRepositoryImpl,
              singletonCImpl.customerRepositoryImplProvider.get() as CustomerRepository, singletonCImpl.logger())
        }
        // GetTicketStatusGroupsUseCase is built inline around the ticket repository, so each
        // PickTicketStatusGroupVM has its own.
        172 -> {
          val viewModelCImpl = activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`
          PickTicketStatusGroupVM(viewModelCImpl.savedStateHandle,
              GetTicketStatusGroupsUseCase(
                  viewModelCImpl.singletonCImpl.ticketRepositoryImplProvider.get() as TicketRepository),
              singletonCImpl.logger())
        }
        173 -> PickUserVM(
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle,
            singletonCImpl.customerRepositoryImplProvider.get() as CustomerRepository)
        // FilterSettingsVM at id 92 has the same argument shape (settings repository, reference
        // repository, isMeActionGrantedUseCase(), application, handle). It reads
        // filterSettingsRepositoryProvider where this branch reads
        // previewSettingsRepositoryProvider.
        174 -> {
          val viewModelCImpl = activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`
          PreviewSettingsVM(singletonCImpl.previewSettingsRepositoryProvider.get() as FieldsSettingsRepository,
              singletonCImpl.referenceRepositoryImplProvider.get() as ReferenceRepository,
              viewModelCImpl.isMeActionGrantedUseCase(),
              BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
              viewModelCImpl.savedStateHandle)
        }
        175 -> ProductGroupsVM(singletonCImpl.productRepositoryImplProvider.get() as ProductRepository,
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle,
            singletonCImpl.logger())
        // Only the two order-product use cases, update quantity first and discount second, with no
        // handle or repository.
        176 -> {
          val viewModelCImpl = activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`
          ProductsVM(viewModelCImpl.updateOrderProductQuantityUseCase(),
              viewModelCImpl.onCalculateOrderDiscountUseCase())
        }
        // Receives the shared Moshi object from moshiProvider alongside both chat repositories.
        // ChatDialogVM at id 31 and ChatsListVM at id 38 take Moshi from the same provider.
        177 -> QuickResponseBottomSheetVM(
            singletonCImpl.mGConnectionRepositoryImplProvider.get() as MGConnectionRepository,
            singletonCImpl.mgQuickResponseRepositoryImplProvider.get() as MgQuickResponseRepository,
            singletonCImpl.moshiProvider.get() as Moshi,
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle,
            singletonCImpl.logger())
        178 -> QuickResponseListVM(
            singletonCImpl.mgQuickResponseRepositoryImplProvider.get() as MgQuickResponseRepository,
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle,
            singletonCImpl.logger())
        // Locals for handle and ticket repository, then handle, logger, repository, the same as
        // TicketCategoryPickerVM at id 211 and TicketReasonsPickerVM at id 213.
        179 -> {
          val savedStateHandle =
              (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle
          val repository = singletonCImpl.ticketRepositoryImplProvider.get() as TicketRepository
          RateTicketVM(savedStateHandle, singletonCImpl.logger(), repository)
        }
        // The application repository is passed directly here, as in WelcomeVM at id 223, and not
        // wrapped in a use case.
        180 -> RegisterVM(singletonCImpl.applicationRepositoryImplProvider.get() as ApplicationRepository,
            singletonCImpl.logAnalyticsEventUseCase(),
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle,
            singletonCImpl.logger())
        // The permission state provider is cast to the PermissionStateProvider interface here,
        // while MainVM and CallerIdVM work with the concrete PermissionStateProviderImpl from the
        // same provider field.
        181 -> ScanBarcodeVM(
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle,
            singletonCImpl.permissionStateProviderImplProvider.get() as PermissionStateProvider,
            singletonCImpl.logger())
        // Passcode, me and ticket repositories plus logger, with no handle. The passcode
        // repository is cast to its concrete Impl class, as in MainVM and MoreVM.
        182 -> SecurityVM(singletonCImpl.passcodeRepositoryImplProvider.get() as PasscodeRepositoryImpl,
            singletonCImpl.meRepositoryImplProvider.get() as MeRepository,
            singletonCImpl.ticketRepositoryImplProvider.get() as TicketRepository, singletonCImpl.logger())
        // The logger is fetched into a local before the application and handle are resolved, but
        // the constructor still receives application, handle, logger.
        183 -> {
          val logger = singletonCImpl.logger()
          SelectCrmVM(BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
              (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle,
              logger)
        }
        184 -> SelectOrderVM(singletonCImpl.orderRepositoryImplProvider.get() as OrderRepository,
            singletonCImpl.getBaseCurrencyCodeUseCase(),
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle,
            singletonCImpl.logger())
        // factoryProvider28 is cast to the interface AttachedFilesDelegate.Factory, not to a
        // concrete class. Id 186 constructs $5, the class ids 45 and 47 also build.
        185 -> {
          val viewModelCImpl = activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`
          SendEmailVM(singletonCImpl.customerRepositoryImplProvider.get() as CustomerRepository,
              singletonCImpl.communicationsRepositoryImplProvider.get() as CommunicationsRepository,
              viewModelCImpl.savedStateHandle, singletonCImpl.logAnalyticsEventUseCase(),
              viewModelCImpl.factoryProvider28.get() as AttachedFilesDelegate.Factory, singletonCImpl.logger())
        }
        // $5 with 1. Ids 45 and 47 construct the same class with 0 and 2, so the integer is all
        // that tells these three instances apart.
        186 -> `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$5`(this, 1)
        // SendSmsVM and SendTemplateVM at id 188 both take the communications repository,
        // analytics event use case, isMeActionGrantedUseCase(), handle and logger. SendSmsVM adds
        // the application and customer repository at the front.
        187 -> {
          val viewModelCImpl = activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`
          SendSmsVM(BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
              singletonCImpl.customerRepositoryImplProvider.get() as CustomerRepository,
              singletonCImpl.communicationsRepositoryImplProvider.get() as CommunicationsRepository,
              singletonCImpl.logAnalyticsEventUseCase(), viewModelCImpl.isMeActionGrantedUseCase(),
              viewModelCImpl.savedStateHandle, singletonCImpl.logger())
        }
        188 -> {
          val viewModelCImpl = activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`
          SendTemplateVM(singletonCImpl.communicationsRepositoryImplProvider.get() as CommunicationsRepository,
              singletonCImpl.logAnalyticsEventUseCase(), viewModelCImpl.isMeActionGrantedUseCase(),
              viewModelCImpl.savedStateHandle, singletonCImpl.logger())
        }
        // AuthRepository is requested twice: once inside the HostUseCase argument and once
        // directly. The two arguments hold the same object only if that provider returns one
        // instance.
        189 -> {
          // loginCrmUseCase() comes from the view-model component, as it does for EnterCodeVM at
          // id 89.
          val viewModelCImpl = activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`
          // The host use case is constructed inline around the auth repository, so each SignInVM
          // gets its own instance.
          SignInVM(BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
              BuildModule_PackageNameFactory.applicationFlavour(),
              viewModelCImpl.singletonCImpl.applicationRepositoryImplProvider.get() as ApplicationRepository,
              HostUseCase(viewModelCImpl.singletonCImpl.authRepositoryImplProvider.get() as AuthRepository),
              viewModelCImpl.loginCrmUseCase(), singletonCImpl.logger(),
              singletonCImpl.authRepositoryImplProvider.get() as AuthRepository, viewModelCImpl.savedStateHandle)
        }
        // Ids 190, 191, 193 and 194 are built from handle and logger alone, in that order.
        190 -> SimpleExtraPickerVM(
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle,
            singletonCImpl.logger())
        191 -> SimplePickerVM(
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle,
            singletonCImpl.logger())
        192 -> SitePickerVM(singletonCImpl.referenceRepositoryImplProvider.get() as ReferenceRepository,
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle,
            singletonCImpl.logger())
        193 -> SmsDetailsVM(
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle,
            singletonCImpl.logger())
        194 -> SmsPreviewVM(
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle,
            singletonCImpl.logger())
        195 -> SmsTemplatePickerVM(
            singletonCImpl.communicationsRepositoryImplProvider.get() as CommunicationsRepository,
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle,
            singletonCImpl.logger())
        // The sorting settings repository comes first and the application second, and there is no
        // logger.
        196 -> SortingDialogVM(singletonCImpl.sortingSettingsRepositoryProvider.get() as SortingSettingsRepository,
            BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
            singletonCImpl.referenceRepositoryImplProvider.get() as ReferenceRepository,
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle)
        // Ids 197 and 198 take only the handle.
        197 -> StatusCommentVM(
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle)
        198 -> StoreInfoVM(
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle)
        // Reference repository, handle, logger, the same order as ids 162 and 192.
        199 -> StorePickerVM(singletonCImpl.referenceRepositoryImplProvider.get() as ReferenceRepository,
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle,
            singletonCImpl.logger())
        else -> throw AssertionError(id)
      }
      // Ids 200 to 225. Any id from 226 to 299 lands on this block's else.
      2 -> when (id) {
        // Application, customer repository, handle, logger. It is the only picker in this block
        // that receives the application.
        200 -> SubscriptionsPickerVM(
            BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
            singletonCImpl.customerRepositoryImplProvider.get() as CustomerRepository,
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle,
            singletonCImpl.logger())
        201 -> TagsPickerVM(singletonCImpl.tagRepositoryImplProvider.get() as TagRepositoryImpl,
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle,
            singletonCImpl.logger())
        // TariffFilterVM takes the order repository and handle only. TariffsListVM below adds the
        // base currency code and logger.
        202 -> TariffFilterVM(singletonCImpl.orderRepositoryImplProvider.get() as OrderRepository,
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle)
        203 -> TariffsListVM(singletonCImpl.orderRepositoryImplProvider.get() as OrderRepository,
            singletonCImpl.getBaseCurrencyCodeUseCase(),
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle,
            singletonCImpl.logger())
        // Task repository, analytics event use case, handle, logger.
        204 -> TaskCommentsVM(singletonCImpl.taskRepositoryImplProvider.get() as TaskRepository,
            singletonCImpl.logAnalyticsEventUseCase(),
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle,
            singletonCImpl.logger())
        // The logger comes before the task repository, and the handle is last.
        205 -> TaskFilterVM(
            BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
            singletonCImpl.logger(), singletonCImpl.taskRepositoryImplProvider.get() as TaskRepository,
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle)
        // Receives the remote-config use case and the handle, but no repository.
        206 -> TaskPagerVM(singletonCImpl.isFirebaseConfigEnabledUseCase(),
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle)
        // The task repository is fetched twice, once inside GetEditTaskUseCase and once directly.
        // factoryProvider2 is cast to $2, the class that id 26 constructs and that CallVM at id 25
        // also casts to.
        207 -> {
          val viewModelCImpl = activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`
          TaskVM(BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
              singletonCImpl.logger(),
              GetEditTaskUseCase(viewModelCImpl.singletonCImpl.taskRepositoryImplProvider.get() as TaskRepository),
              singletonCImpl.logAnalyticsEventUseCase(), singletonCImpl.isFirebaseConfigEnabledUseCase(),
              viewModelCImpl.isEntityActionGrantedUseCase(),
              singletonCImpl.meRepositoryImplProvider.get() as MeRepository,
              singletonCImpl.taskRepositoryImplProvider.get() as TaskRepository,
              singletonCImpl.isFrozenAccountUseCase(), viewModelCImpl.savedStateHandle,
              viewModelCImpl.factoryProvider2.get() as
                  `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$2`)
        }
        // Three singleton dependencies are read into locals before activityCImpl is cast, so their
        // providers run even if the cast fails. PreferenceUtils is built new from the application.
        // factoryProvider24 and factoryProvider25 are the same fields that OrdersVM at id 153
        // reads.
        208 -> {
          val filterRepository = singletonCImpl.filterRepositoryImplProvider.get() as FilterRepository
          val taskRepository = singletonCImpl.taskRepositoryImplProvider.get() as TaskRepository
          val isFrozenAccountUseCase = singletonCImpl.isFrozenAccountUseCase()
          val viewModelCImpl = activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`
          TasksListVM(filterRepository, taskRepository, isFrozenAccountUseCase,
              PreferenceUtils(
                  BuildModule_PackageNameFactory.provideApplication(
                      viewModelCImpl.singletonCImpl.applicationContextModule)),
              viewModelCImpl.isEntityActionGrantedUseCase(), viewModelCImpl.savedStateHandle,
              singletonCImpl.logger(),
              viewModelCImpl.factoryProvider24.get() as
                  `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$24`,
              viewModelCImpl.factoryProvider25.get() as
                  `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$25`,
              viewModelCImpl.factoryProvider29.get() as
                  `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$29`)
        }
        // $29 receives this provider. TasksListVM above casts its factoryProvider29 value to this
        // class.
        209 -> `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$29`(this)
        210 -> TemplateListVM(singletonCImpl.communicationsRepositoryImplProvider.get() as CommunicationsRepository,
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle,
            singletonCImpl.logger())
        211 -> {
          val repository = singletonCImpl.ticketRepositoryImplProvider.get() as TicketRepository
          TicketCategoryPickerVM(
              (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle,
              singletonCImpl.logger(), repository)
        }
        // IsUserTicketFilterAvailableUseCase is built inline around the me repository, so each
        // TicketFilterVM has its own.
        212 -> {
          val viewModelCImpl = activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`
          TicketFilterVM(viewModelCImpl.savedStateHandle,
              IsUserTicketFilterAvailableUseCase(
                  viewModelCImpl.singletonCImpl.meRepositoryImplProvider.get() as MeRepository))
        }
        213 -> {
          val repository = singletonCImpl.ticketRepositoryImplProvider.get() as TicketRepository
          TicketReasonsPickerVM(
              (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle,
              singletonCImpl.logger(), repository)
        }
        // The application is resolved into a local before the cast. The ticket repository is
        // fetched twice, once inside GetTicketUseCase and once directly. Within this call,
        // IsTicketClosedUseCase is constructed three times and IsTicketRatedUseCase twice, each
        // going to a different helper.
        214 -> {
          val application =
              BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule)
          val viewModelCImpl = activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`
          // IsMyTicketUseCase() is constructed five times in this call, and each helper gets its
          // own instance.
          TicketVM(application, viewModelCImpl.savedStateHandle,
              GetTicketUseCase(
                  viewModelCImpl.singletonCImpl.ticketRepositoryImplProvider.get() as TicketRepository,
                  ToastMaker()),
              GetMessageSenderUseCase(IsSupportMessageUseCase(), IsMyTicketUseCase()),
              IsMessageMarkVisibleUseCase(IsMyTicketUseCase()),
              GetTicketActionsUseCase(IsMyTicketUseCase(), IsTicketClosedUseCase(), IsTicketRatedUseCase()),
              IsTicketClosedUseCase(),
              IsRatingVisibleUseCase(IsMyTicketUseCase(), IsTicketRatedUseCase(), IsTicketClosedUseCase()),
              GetTicketMarkUseCase(),
              singletonCImpl.ticketRepositoryImplProvider.get() as TicketRepository,
              singletonCImpl.markdownParserProvider.get() as MarkdownParser, singletonCImpl.logger())
        }
        // This builds the same GetTicketActionsUseCase and GetMessageSenderUseCase argument shapes
        // as the first of each in TicketVM (id 214). They are again new objects, not shared with
        // any TicketVM.
        215 -> TicketsVM(
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle,
            IsTicketClosedUseCase(),
            GetTicketActionsUseCase(IsMyTicketUseCase(), IsTicketClosedUseCase(), IsTicketRatedUseCase()),
            GetMessageSenderUseCase(IsSupportMessageUseCase(), IsMyTicketUseCase()),
            singletonCImpl.iTicketsImplProvider.get() as ITicketsImpl,
            singletonCImpl.filterRepositoryImplProvider.get() as FilterRepository,
            singletonCImpl.ticketRepositoryImplProvider.get() as TicketRepository,
            singletonCImpl.markdownParserProvider.get() as MarkdownParser)
        // Token-info repository only.
        216 -> TokenRevokedVM(singletonCImpl.tokenInfoRepositoryImplProvider.get() as TokenInfoRepository)
        // Analytics event use case and logger, with no handle.
        217 -> UpdateAppVM(singletonCImpl.logAnalyticsEventUseCase(), singletonCImpl.logger())
        218 -> UserPagerVM(
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle)
        219 -> UserPickerVM(singletonCImpl.mGRepositoryImplProvider.get() as MGRepository,
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle,
            singletonCImpl.logger())
        // Locals for the repository, then handle, logger, repository, matching the customer-based
        // pickers at ids 167 and 168.
        220 -> {
          val repository = singletonCImpl.customerRepositoryImplProvider.get() as CustomerRepository
          UsersPickerVM(
              (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle,
              singletonCImpl.logger(), repository)
        }
        // The handle comes last here, after the logger, unlike most branches in this block.
        221 -> V11PromoVM(singletonCImpl.v11PromoRepositoryImplProvider.get() as V11PromoRepository,
            singletonCImpl.iTicketsImplProvider.get() as ITicketsImpl, singletonCImpl.logger(),
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle)
        // VoiceMessageVM also puts the handle last, after the chat files repository and logger.
        222 -> VoiceMessageVM(
            BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
            singletonCImpl.mgFilesRepositoryImplProvider.get() as MgFilesRepository, singletonCImpl.logger(),
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle)
        223 -> WelcomeVM(singletonCImpl.applicationRepositoryImplProvider.get() as ApplicationRepository)
        224 -> YearResultsOnboardingVM(
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle)
        // YearResultsVM receives the year-results slide builder from its own provider, and the
        // handle again comes last.
        225 -> YearResultsVM(
            BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
            singletonCImpl.ticketRepositoryImplProvider.get() as TicketRepository,
            singletonCImpl.yearResultsRepositoryImplProvider.get() as YearResultsRepository,
            singletonCImpl.yearResultsSlideBuilderProvider.get() as YearResultsSlideBuilder,
            singletonCImpl.logger(),
            (activityCImpl as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`).savedStateHandle)
        else -> throw AssertionError(id)
      }
      else -> throw AssertionError(id)
    }
  }

  // Builds the view model or factory bound to the given id.
  fun get0(): Any {
      // Each branch returns from get0(), so this when is a statement, and the final else throw is
      // what lets the function end on every path. Ids 0 to 99 arrive here, and so do -1 to -99,
      // since integer division truncates them to 0; those negative values fall through to the
      // else.
      when (id) {
          // IsWidgetGrantedUseCase and IsCallsAvailableUseCase are constructed here on each call,
          // so this view model never shares them with another. Id 9 builds its own
          // IsWidgetGrantedUseCase from the same two repositories.
          0 -> {
              // In get0() the singleton providers' results are passed without casts, unlike the
              // branches in get(). Since this compiles, each provider's declared type already fits
              // its parameter, and no ClassCastException can arise from those arguments.
              val impl = activityCImpl as ViewModelCImpl
              return AddAnalyticsWidgetVM(
                  impl.observeFirebaseConfigUseCase(),
                  IsWidgetGrantedUseCase(
                      impl.singletonCImpl.meRepositoryImplProvider.get(),
                      impl.singletonCImpl.devModeRepositoryImplProvider.get(),
                  ),
                  IsCallsAvailableUseCase(
                      impl.isMeActionGrantedUseCase(),
                      impl.singletonCImpl.isFirebaseConfigEnabledUseCase(),
                  ),
              )
          }

          // Handle, logger, customer repository. CustomerNoteVM at id 54 has the same shape.
          1 -> {
              return AddCustomerNoteVM(
                  (activityCImpl as ViewModelCImpl).savedStateHandle,
                  singletonCImpl.logger(),
                  singletonCImpl.customerRepositoryImplProvider.get(),
              )
          }

          // Application, reference and settings repositories, handle, logger.
          2 -> {
              return AddressVM(
                  BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
                  singletonCImpl.referenceRepositoryImplProvider.get(),
                  singletonCImpl.settingsRepositoryImplProvider.get(),
                  (activityCImpl as ViewModelCImpl).savedStateHandle,
                  singletonCImpl.logger(),
              )
          }

          // Ids 3 to 6, 8 and 11 to 14 build widget view models with one shared shape:
          // isMeActionGrantedUseCase(), widget repository, analytics event use case, logger,
          // handle. Ids 7 and 18 put the order repository first, id 16 inserts
          // getStatusDataUseCase() before the handle, and id 17 inserts a new
          // InfoBannerNavDelegate as the third argument.
          3 -> {
              val impl = activityCImpl as ViewModelCImpl
              return AnalyticsAvgSaleViewModel(
                  impl.isMeActionGrantedUseCase(),
                  singletonCImpl.analyticsWidgetRepositoryImplProvider.get(),
                  singletonCImpl.logAnalyticsEventUseCase(),
                  singletonCImpl.logger(),
                  impl.savedStateHandle,
              )
          }

          // Same five arguments, in the same order, as id 3.
          4 -> {
              val impl = activityCImpl as ViewModelCImpl
              return AnalyticsCallsByManagerViewModel(
                  impl.isMeActionGrantedUseCase(),
                  singletonCImpl.analyticsWidgetRepositoryImplProvider.get(),
                  singletonCImpl.logAnalyticsEventUseCase(),
                  singletonCImpl.logger(),
                  impl.savedStateHandle,
              )
          }

          // Same five arguments, in the same order, as id 3.
          5 -> {
              val impl = activityCImpl as ViewModelCImpl
              return AnalyticsCallsByTypeViewModel(
                  impl.isMeActionGrantedUseCase(),
                  singletonCImpl.analyticsWidgetRepositoryImplProvider.get(),
                  singletonCImpl.logAnalyticsEventUseCase(),
                  singletonCImpl.logger(),
                  impl.savedStateHandle,
              )
          }

          // Same five arguments, in the same order, as id 3.
          6 -> {
              val impl = activityCImpl as ViewModelCImpl
              return AnalyticsDlgConversionViewModel(
                  impl.isMeActionGrantedUseCase(),
                  singletonCImpl.analyticsWidgetRepositoryImplProvider.get(),
                  singletonCImpl.logAnalyticsEventUseCase(),
                  singletonCImpl.logger(),
                  impl.savedStateHandle,
              )
          }

          // The order repository comes first and the usual five widget arguments follow. Id 18
          // uses this six-argument shape too.
          7 -> {
              val impl = activityCImpl as ViewModelCImpl
              return AnalyticsExpiredOrdersViewModel(
                  singletonCImpl.orderRepositoryImplProvider.get(),
                  impl.isMeActionGrantedUseCase(),
                  singletonCImpl.analyticsWidgetRepositoryImplProvider.get(),
                  singletonCImpl.logAnalyticsEventUseCase(),
                  singletonCImpl.logger(),
                  impl.savedStateHandle,
              )
          }

          // Same five arguments, in the same order, as id 3.
          8 -> {
              val impl = activityCImpl as ViewModelCImpl
              return AnalyticsIncomeViewModel(
                  impl.isMeActionGrantedUseCase(),
                  singletonCImpl.analyticsWidgetRepositoryImplProvider.get(),
                  singletonCImpl.logAnalyticsEventUseCase(),
                  singletonCImpl.logger(),
                  impl.savedStateHandle,
              )
          }

          // The factory field here has no number and is cast to $1, the class id 10 constructs.
          // Like id 0, this branch builds its own IsWidgetGrantedUseCase.
          9 -> {
              val impl = activityCImpl as ViewModelCImpl
              return AnalyticsListViewModel(
                  IsWidgetGrantedUseCase(
                      impl.singletonCImpl.meRepositoryImplProvider.get(),
                      impl.singletonCImpl.devModeRepositoryImplProvider.get(),
                  ),
                  singletonCImpl.analyticsWidgetRepositoryImplProvider.get(),
                  singletonCImpl.logAnalyticsEventUseCase(),
                  impl.factoryProvider.get() as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$1`,
                  impl.savedStateHandle,
                  singletonCImpl.logger(),
              )
          }

          // $1 receives this provider, and AnalyticsListViewModel at id 9 casts its factory to
          // this class.
          10 -> {
              return `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$1`(this)
          }

          // Same five arguments, in the same order, as id 3.
          11 -> {
              val impl = activityCImpl as ViewModelCImpl
              return AnalyticsMarginViewModel(
                  impl.isMeActionGrantedUseCase(),
                  singletonCImpl.analyticsWidgetRepositoryImplProvider.get(),
                  singletonCImpl.logAnalyticsEventUseCase(),
                  singletonCImpl.logger(),
                  impl.savedStateHandle,
              )
          }

          // Same five arguments, in the same order, as id 3.
          12 -> {
              val impl = activityCImpl as ViewModelCImpl
              return AnalyticsOverdueDialogsByChannelViewModel(
                  impl.isMeActionGrantedUseCase(),
                  singletonCImpl.analyticsWidgetRepositoryImplProvider.get(),
                  singletonCImpl.logAnalyticsEventUseCase(),
                  singletonCImpl.logger(),
                  impl.savedStateHandle,
              )
          }

          // Same five arguments, in the same order, as id 3.
          13 -> {
              val impl = activityCImpl as ViewModelCImpl
              return AnalyticsOverdueDialogsByUserViewModel(
                  impl.isMeActionGrantedUseCase(),
                  singletonCImpl.analyticsWidgetRepositoryImplProvider.get(),
                  singletonCImpl.logAnalyticsEventUseCase(),
                  singletonCImpl.logger(),
                  impl.savedStateHandle,
              )
          }

          // Same five arguments, in the same order, as id 3.
          14 -> {
              val impl = activityCImpl as ViewModelCImpl
              return AnalyticsSalesViewModel(
                  impl.isMeActionGrantedUseCase(),
                  singletonCImpl.analyticsWidgetRepositoryImplProvider.get(),
                  singletonCImpl.logAnalyticsEventUseCase(),
                  singletonCImpl.logger(),
                  impl.savedStateHandle,
              )
          }

          // Only the widget repository and the handle are passed, with no logger or analytics
          // event use case.
          15 -> {
              return AnalyticsSettingsVM(
                  singletonCImpl.analyticsWidgetRepositoryImplProvider.get(),
                  (activityCImpl as ViewModelCImpl).savedStateHandle
              )
          }

          // getStatusDataUseCase() from the view-model component sits fifth, between the logger
          // and the handle.
          16 -> {
              val impl = activityCImpl as ViewModelCImpl
              return AnalyticsStatusGroupsViewModel(
                  impl.isMeActionGrantedUseCase(),
                  singletonCImpl.analyticsWidgetRepositoryImplProvider.get(),
                  singletonCImpl.logAnalyticsEventUseCase(),
                  singletonCImpl.logger(),
                  impl.getStatusDataUseCase(),
                  impl.savedStateHandle,
              )
          }

          // A new InfoBannerNavDelegate is constructed for each AnalyticsTasksViewModel and sits
          // third, after the widget repository.
          17 -> {
              val impl = activityCImpl as ViewModelCImpl
              return AnalyticsTasksViewModel(
                  impl.isMeActionGrantedUseCase(),
                  singletonCImpl.analyticsWidgetRepositoryImplProvider.get(),
                  InfoBannerNavDelegate(),
                  singletonCImpl.logAnalyticsEventUseCase(),
                  singletonCImpl.logger(),
                  impl.savedStateHandle,
              )
          }

          // Same six-argument shape as id 7, with the order repository first.
          18 -> {
              val impl = activityCImpl as ViewModelCImpl
              return AnalyticsUnpaidOrdersViewModel(
                  singletonCImpl.orderRepositoryImplProvider.get(),
                  impl.isMeActionGrantedUseCase(),
                  singletonCImpl.analyticsWidgetRepositoryImplProvider.get(),
                  singletonCImpl.logAnalyticsEventUseCase(),
                  singletonCImpl.logger(),
                  impl.savedStateHandle,
              )
          }

          // Ids 19, 29, 34 and 42 share one shape: chat repository, handle, logger.
          19 -> {
              return AssignChatsVM(
                  singletonCImpl.mGRepositoryImplProvider.get(),
                  (activityCImpl as ViewModelCImpl).savedStateHandle,
                  singletonCImpl.logger(),
              )
          }

          // Eleven arguments. It parallels LicenseExpirationVM at id 103: the reference repository
          // takes the account-data slot, the auto-payment-error repository takes the license slot,
          // and there is no frozen-account use case.
          20 -> {
              return AutoPaymentErrorVM(
                  BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
                  singletonCImpl.iTicketsImplProvider.get(),
                  singletonCImpl.meRepositoryImplProvider.get(),
                  singletonCImpl.referenceRepositoryImplProvider.get(),
                  singletonCImpl.devModeRepositoryImplProvider.get(),
                  singletonCImpl.autoPaymentErrorRepositoryImplProvider.get(),
                  singletonCImpl.isFirebaseConfigEnabledUseCase(),
                  singletonCImpl.firebaseRemoteConfigRepositoryImplProvider.get(),
                  singletonCImpl.intentLauncherProvider.get(),
                  singletonCImpl.logAnalyticsEventUseCase(),
                  singletonCImpl.logger(),
              )
          }

          // Handle, logger, order repository.
          21 -> {
              return AutocompletePickerVM(
                  (activityCImpl as ViewModelCImpl).savedStateHandle,
                  singletonCImpl.logger(),
                  singletonCImpl.orderRepositoryImplProvider.get(),
              )
          }

          // Gets the settings shared preferences from settingsSharedPreferencesProvider, the same
          // provider FrozenAccountVM at id 94 reads.
          22 -> {
              val impl = activityCImpl as ViewModelCImpl
              return BaseBannerWithCreateTicketVM(
                  BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
                  singletonCImpl.ticketRepositoryImplProvider.get(),
                  impl.isMeActionGrantedUseCase(),
                  singletonCImpl.settingsSharedPreferencesProvider.get(),
                  impl.savedStateHandle,
                  singletonCImpl.logger(),
              )
          }

          // Handle only.
          23 -> {
              return BottomSheetMenuVM((activityCImpl as ViewModelCImpl).savedStateHandle)
          }

          // Calls repository, isMeActionGrantedUseCase(), handle, logger.
          24 -> {
              val impl = activityCImpl as ViewModelCImpl
              return CallFilterVM(
                  singletonCImpl.callsRepositoryImplProvider.get(),
                  impl.isMeActionGrantedUseCase(),
                  impl.savedStateHandle,
                  singletonCImpl.logger(),
              )
          }

          // factoryProvider2 is cast to $2, the class that id 26 constructs and that TaskVM at id
          // 207 also casts to.
          25 -> {
              val impl = activityCImpl as ViewModelCImpl
              return CallVM(
                  singletonCImpl.callsRepositoryImplProvider.get(),
                  BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
                  singletonCImpl.settingsRepositoryImplProvider.get(),
                  impl.isMeActionGrantedUseCase(),
                  singletonCImpl.isFirebaseConfigEnabledUseCase(),
                  impl.factoryProvider2.get() as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$2`,
                  singletonCImpl.fileRepositoryImplProvider.get(),
                  impl.savedStateHandle,
                  singletonCImpl.logger(),
              )
          }

          // $2 receives this provider. CallVM at id 25 and TaskVM at id 207 both cast their
          // factoryProvider2 value to this class.
          26 -> {
              return `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$2`(this)
          }

          // isCallerIdEnabledUseCase() from the singleton component also goes to DisableCallerIdVM
          // at id 67 and to MoreVM at id 114.
          27 -> {
              return CallerIdVM(
                  BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
                  (activityCImpl as ViewModelCImpl).isMeActionGrantedUseCase(),
                  singletonCImpl.isCallerIdEnabledUseCase(),
                  singletonCImpl.permissionStateProviderImplProvider.get(),
              )
          }

          // Filter and calls repositories, application, handle, logger.
          28 -> {
              return CallsVM(
                  singletonCImpl.filterRepositoryImplProvider.get(),
                  singletonCImpl.callsRepositoryImplProvider.get(),
                  BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
                  (activityCImpl as ViewModelCImpl).savedStateHandle,
                  singletonCImpl.logger(),
              )
          }

          29 -> {
              return ChannelPickerVM(
                  singletonCImpl.mGRepositoryImplProvider.get(),
                  (activityCImpl as ViewModelCImpl).savedStateHandle,
                  singletonCImpl.logger(),
              )
          }

          // The only branch that passes mgSendMessageUseCase() and the error-message flow
          // provider. The debug logger comes first and logger() last.
          30 -> {
              return ChatDialogMainVM(
                  singletonCImpl.debugLoggerImplProvider.get(),
                  (activityCImpl as ViewModelCImpl).mgSendMessageUseCase(),
                  singletonCImpl.mGRepositoryImplProvider.get(),
                  singletonCImpl.orderDraftRepositoryImplProvider.get(),
                  singletonCImpl.errorMessageFlowProvider.get(),
                  singletonCImpl.logger(),
              )
          }

          // Twenty-one arguments. The discount use case comes before the quantity use case, the
          // reverse of ids 121 and 176. Both the debug logger and logger() are passed, and
          // factoryProvider3 is cast to $3, the class id 32 constructs.
          31 -> {
              val impl = activityCImpl as ViewModelCImpl
              return ChatDialogVM(
                  singletonCImpl.mGConnectionRepositoryImplProvider.get(),
                  singletonCImpl.mgMeRepositoryImplProvider.get(),
                  singletonCImpl.mGRepositoryImplProvider.get(),
                  singletonCImpl.mgUserReactionsRepositoryProvider.get(),
                  singletonCImpl.orderDraftRepositoryImplProvider.get(),
                  singletonCImpl.mgFilesRepositoryImplProvider.get(),
                  singletonCImpl.customerRepositoryImplProvider.get(),
                  singletonCImpl.orderRepositoryImplProvider.get(),
                  singletonCImpl.productRepositoryImplProvider.get(),
                  singletonCImpl.settingsRepositoryImplProvider.get(),
                  singletonCImpl.isFirebaseConfigEnabledUseCase(),
                  impl.onCalculateOrderDiscountUseCase(),
                  impl.updateOrderProductQuantityUseCase(),
                  impl.isMeActionGrantedUseCase(),
                  singletonCImpl.logAnalyticsEventUseCase(),
                  singletonCImpl.mgHelperProvider.get(),
                  singletonCImpl.moshiProvider.get(),
                  impl.savedStateHandle,
                  singletonCImpl.debugLoggerImplProvider.get(),
                  singletonCImpl.logger(),
                  impl.factoryProvider3.get() as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$3`,
              )
          }

          // $3 receives this provider, and ChatDialogVM at id 31 casts its factory to this class.
          32 -> {
              return `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$3`(this)
          }

          // Chat-me repository, chat repository, analytics event use case and handle, with no
          // logger.
          33 -> {
              return ChatFilterVM(
                  singletonCImpl.mgMeRepositoryImplProvider.get(),
                  singletonCImpl.mGRepositoryImplProvider.get(),
                  singletonCImpl.logAnalyticsEventUseCase(),
                  (activityCImpl as ViewModelCImpl).savedStateHandle,
              )
          }

          34 -> {
              return ChatTagsPickerVM(
                  singletonCImpl.mGRepositoryImplProvider.get(),
                  (activityCImpl as ViewModelCImpl).savedStateHandle,
                  singletonCImpl.logger(),
              )
          }

          // Settings repository only.
          35 -> {
              return ChatsDemoDialogVM(singletonCImpl.settingsRepositoryImplProvider.get())
          }

          // Ids 36 and 37 both take the chat demo repository; only id 37 also takes the logger.
          36 -> {
              return ChatsDemoVM(singletonCImpl.mGDemoRepositoryImplProvider.get())
          }

          37 -> {
              return ChatsListDemoVM(
                  singletonCImpl.mGDemoRepositoryImplProvider.get(), singletonCImpl.logger()
              )
          }

          // Twelve arguments, including a new InfoBannerNavDelegate and
          // needShowWhatsAppBannerUseCase(). factoryProvider4 is cast to $4, the class id 39
          // constructs.
          38 -> {
              val impl = activityCImpl as ViewModelCImpl
              return ChatsListVM(
                  BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
                  singletonCImpl.mGConnectionRepositoryImplProvider.get(),
                  singletonCImpl.mgMeRepositoryImplProvider.get(),
                  singletonCImpl.mGRepositoryImplProvider.get(),
                  singletonCImpl.filterRepositoryImplProvider.get(),
                  singletonCImpl.isFrozenAccountUseCase(),
                  impl.needShowWhatsAppBannerUseCase(),
                  InfoBannerNavDelegate(),
                  impl.factoryProvider4.get() as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$4`,
                  singletonCImpl.moshiProvider.get(),
                  impl.savedStateHandle,
                  singletonCImpl.logger(),
              )
          }

          // $4 receives this provider, and ChatsListVM at id 38 casts its factory to this class.
          39 -> {
              return `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$4`(this)
          }

          // The logger comes before the handle here, the reverse of most neighbouring branches.
          40 -> {
              val impl = activityCImpl as ViewModelCImpl
              return CommunicationListVM(
                  singletonCImpl.communicationsRepositoryImplProvider.get(),
                  impl.isMeActionGrantedUseCase(),
                  singletonCImpl.logger(),
                  impl.savedStateHandle,
              )
          }

          // Reference repository, handle, logger, as in the pickers at ids 50 and 65.
          41 -> {
              return CouriersPickerVM(
                  singletonCImpl.referenceRepositoryImplProvider.get(),
                  (activityCImpl as ViewModelCImpl).savedStateHandle,
                  singletonCImpl.logger(),
              )
          }

          42 -> {
              return CreateChatVM(
                  singletonCImpl.mGRepositoryImplProvider.get(),
                  (activityCImpl as ViewModelCImpl).savedStateHandle,
                  singletonCImpl.logger(),
              )
          }

          // Handle only.
          43 -> {
              return CreateTagVM((activityCImpl as ViewModelCImpl).savedStateHandle)
          }

          // The ticket repository is fetched twice: once for the GetTicketUseCase built here
          // and once as a direct argument. Whether both fetches yield the same object
          // depends on that provider. GetTicketUseCase is also given a new
          // ToastMaker on every call.
          44 -> {
              // factoryProvider5 is cast to the interface AttachedFilesDelegate.Factory. Id 45
              // below constructs $5 with 0.
              val impl = activityCImpl as ViewModelCImpl
              return CreateTicketMessageVM(
                  impl.savedStateHandle,
                  GetTicketUseCase(
                      impl.singletonCImpl.ticketRepositoryImplProvider.get(),
                      ToastMaker(),
                  ),
                  singletonCImpl.ticketRepositoryImplProvider.get(),
                  singletonCImpl.logger(),
                  impl.factoryProvider5.get() as AttachedFilesDelegate.Factory,
              )
          }

          // $5 with 0. Ids 186 and 47 construct the same class with 1 and 2.
          45 -> {
              return `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$5`(this, 0)
          }

          // CreateTicketVM and CreateUneditableTicketVM (id 48) take identical arguments in
          // identical order, including factoryProvider6.get() and applicationFlavour(). Keep
          // the two branches matched when either constructor changes. The application
          // repository reaches this view model only through MergedUseCase.
          46 -> {
              val impl = activityCImpl as ViewModelCImpl
              return CreateTicketVM(
                  impl.savedStateHandle,
                  singletonCImpl.ticketRepositoryImplProvider.get(),
                  MergedUseCase(impl.singletonCImpl.applicationRepositoryImplProvider.get()),
                  singletonCImpl.logger(),
                  impl.factoryProvider6.get() as AttachedFilesDelegate.Factory,
                  BuildModule_PackageNameFactory.applicationFlavour(),
              )
          }

          // $5 with 2. CreateTicketVM and CreateUneditableTicketVM both read factoryProvider6 and
          // cast it to AttachedFilesDelegate.Factory.
          47 -> {
              return `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$5`(this, 2)
          }

          48 -> {
              val impl = activityCImpl as ViewModelCImpl
              return CreateUneditableTicketVM(
                  impl.savedStateHandle,
                  singletonCImpl.ticketRepositoryImplProvider.get(),
                  MergedUseCase(impl.singletonCImpl.applicationRepositoryImplProvider.get()),
                  singletonCImpl.logger(),
                  impl.factoryProvider6.get() as AttachedFilesDelegate.Factory,
                  BuildModule_PackageNameFactory.applicationFlavour(),
              )
          }

          // The auth repository is passed directly, and loginSsoUseCase() also goes to EnterCodeVM
          // at id 89.
          49 -> {
              val impl = activityCImpl as ViewModelCImpl
              return CrmLoadVM(
                  singletonCImpl.authRepositoryImplProvider.get(),
                  impl.loginSsoUseCase(),
                  singletonCImpl.logger(),
                  impl.savedStateHandle,
              )
          }

          50 -> {
              return CustomDictionaryPickerVM(
                  singletonCImpl.referenceRepositoryImplProvider.get(),
                  (activityCImpl as ViewModelCImpl).savedStateHandle,
                  singletonCImpl.logger(),
              )
          }

          // Handle, logger, customer repository.
          51 -> {
              return CustomerCorporateFilterVM(
                  (activityCImpl as ViewModelCImpl).savedStateHandle,
                  singletonCImpl.logger(),
                  singletonCImpl.customerRepositoryImplProvider.get(),
              )
          }

          // IsCustomerActionGrantedUseCase is built new around the dev-mode repository for each
          // CustomerCorporateVM, as at ids 57 and 163. The tasks helper comes from
          // iTasksImplProvider, which CustomerVM at id 57 also reads.
          52 -> {
              val impl = activityCImpl as ViewModelCImpl
              return CustomerCorporateVM(
                  impl.savedStateHandle,
                  impl.isMeActionGrantedUseCase(),
                  IsCustomerActionGrantedUseCase(
                      impl.singletonCImpl.devModeRepositoryImplProvider.get()
                  ),
                  singletonCImpl.getBaseCurrencyCodeUseCase(),
                  singletonCImpl.customerRepositoryImplProvider.get(),
                  singletonCImpl.orderRepositoryImplProvider.get(),
                  singletonCImpl.taskRepositoryImplProvider.get(),
                  singletonCImpl.iTasksImplProvider.get(),
                  singletonCImpl.settingsRepositoryImplProvider.get(),
                  singletonCImpl.logger(),
              )
          }

          // Application, handle, logger.
          53 -> {
              return CustomerDuplicatesVM(
                  BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
                  (activityCImpl as ViewModelCImpl).savedStateHandle,
                  singletonCImpl.logger(),
              )
          }

          54 -> {
              return CustomerNoteVM(
                  (activityCImpl as ViewModelCImpl).savedStateHandle,
                  singletonCImpl.logger(),
                  singletonCImpl.customerRepositoryImplProvider.get(),
              )
          }

          // Handle and customer repository only. Unlike ids 1 and 54, no logger is passed.
          55 -> {
              return CustomerNotesVM(
                  (activityCImpl as ViewModelCImpl).savedStateHandle,
                  singletonCImpl.customerRepositoryImplProvider.get()
              )
          }

          // Handle and isMeActionGrantedUseCase() only.
          56 -> {
              val impl = activityCImpl as ViewModelCImpl
              return CustomerPagerVM(impl.savedStateHandle, impl.isMeActionGrantedUseCase())
          }

          // Sixteen positional arguments. The repositories come in the order customer, task,
          // order, unlike id 52, which passes customer, order, task. Only the constructor's
          // parameter order decides which one is right. A new TaskNavDelegate and
          // IsCustomerActionGrantedUseCase are created on every call.
          57 -> {
              // factoryProvider7 is cast to $7, the class id 58 constructs with 0. The tag
              // repository is the only singleton dependency in this branch cast to a concrete
              // class.
              val impl = activityCImpl as ViewModelCImpl
              return CustomerVM(
                  impl.areCustomerConnectionsDisplayedUseCase(),
                  impl.areCustomerLegalDetailsDisplayedUseCase(),
                  singletonCImpl.getBaseCurrencyCodeUseCase(),
                  impl.isMeActionGrantedUseCase(),
                  impl.factoryProvider7.get() as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$7`,
                  impl.isCustomFieldDisplayedUseCase(),
                  IsCustomerActionGrantedUseCase(
                      impl.singletonCImpl.devModeRepositoryImplProvider.get()
                  ),
                  singletonCImpl.customerRepositoryImplProvider.get(),
                  singletonCImpl.taskRepositoryImplProvider.get(),
                  singletonCImpl.orderRepositoryImplProvider.get(),
                  TaskNavDelegate(),
                  singletonCImpl.iTasksImplProvider.get(),
                  singletonCImpl.settingsRepositoryImplProvider.get(),
                  singletonCImpl.tagRepositoryImplProvider.get() as TagRepositoryImpl,
                  singletonCImpl.logger(),
                  impl.savedStateHandle,
              )
          }

          // $7 with 0. Id 60 constructs the same class with 1.
          58 -> {
              return `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$7`(this, 0)
          }

          // factoryProvider8 is cast to the same $7 class as CustomerVM's factoryProvider7, and id
          // 60 builds that class with 1. A new TaskNavDelegate is constructed for each
          // CustomersVM.
          59 -> {
              val impl = activityCImpl as ViewModelCImpl
              return CustomersVM(
                  impl.savedStateHandle,
                  singletonCImpl.customerRepositoryImplProvider.get(),
                  TaskNavDelegate(),
                  singletonCImpl.logger(),
                  impl.factoryProvider8.get() as `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$7`,
              )
          }

          // Second construction of $7, with 1 where id 58 passes 0.
          60 -> {
              return `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$7`(this, 1)
          }

          // DeclaredValueEditVM receives handle and base currency code. DeclaredValueVM below puts
          // the order repository between them.
          61 -> {
              return DeclaredValueEditVM(
                  (activityCImpl as ViewModelCImpl).savedStateHandle,
                  singletonCImpl.getBaseCurrencyCodeUseCase()
              )
          }

          62 -> {
              return DeclaredValueVM(
                  (activityCImpl as ViewModelCImpl).savedStateHandle,
                  singletonCImpl.orderRepositoryImplProvider.get(),
                  singletonCImpl.getBaseCurrencyCodeUseCase(),
              )
          }

          // Ten arguments and no saved-state handle. Besides the order, reference and filter
          // repositories, it receives the secrets and delivery-route repositories and the simple
          // notifications helper.
          63 -> {
              return DeliveryRouteVM(
                  BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
                  singletonCImpl.secretsRepositoryImplProvider.get(),
                  singletonCImpl.orderRepositoryImplProvider.get(),
                  singletonCImpl.referenceRepositoryImplProvider.get(),
                  singletonCImpl.filterRepositoryImplProvider.get(),
                  singletonCImpl.getBaseCurrencyCodeUseCase(),
                  singletonCImpl.logAnalyticsEventUseCase(),
                  singletonCImpl.deliveryRouteRepositoryImplProvider.get(),
                  singletonCImpl.simpleNotificationsHelperProvider.get(),
                  singletonCImpl.logger(),
              )
          }

          // Handle, logger, order repository.
          64 -> {
              return DeliveryTrackingIdVM(
                  (activityCImpl as ViewModelCImpl).savedStateHandle,
                  singletonCImpl.logger(),
                  singletonCImpl.orderRepositoryImplProvider.get(),
              )
          }

          // Reference repository, handle, logger.
          65 -> {
              return DeliveryTypePickerVM(
                  singletonCImpl.referenceRepositoryImplProvider.get(),
                  (activityCImpl as ViewModelCImpl).savedStateHandle,
                  singletonCImpl.logger(),
              )
          }

          // Notifications helper, dev-mode and push-token repositories, logger. No handle is
          // passed.
          66 -> {
              return DevModeVM(
                  singletonCImpl.notificationsHelperProvider.get(),
                  singletonCImpl.devModeRepositoryImplProvider.get(),
                  singletonCImpl.pushTokenRepositoryImplProvider.get(),
                  singletonCImpl.logger(),
              )
          }

          // Application, caller-id use case, logger. EnableCallerIdVM at id 88 takes the
          // permission, role and settings state providers instead of the use case.
          67 -> {
              return DisableCallerIdVM(
                  BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
                  singletonCImpl.isCallerIdEnabledUseCase(),
                  singletonCImpl.logger(),
              )
          }

          // Ids 68 to 80 build editor view models with one shape: widget repository, analytics
          // event use case, handle, logger. The handle comes before the logger here, which is the
          // reverse of the display widgets at ids 3 to 18.
          68 -> {
              return EditAnalyticsAvgSaleViewModel(
                  singletonCImpl.analyticsWidgetRepositoryImplProvider.get(),
                  singletonCImpl.logAnalyticsEventUseCase(),
                  (activityCImpl as ViewModelCImpl).savedStateHandle,
                  singletonCImpl.logger(),
              )
          }

          // Same four arguments, in the same order, as id 68.
          69 -> {
              return EditAnalyticsCallsByManagerViewModel(
                  singletonCImpl.analyticsWidgetRepositoryImplProvider.get(),
                  singletonCImpl.logAnalyticsEventUseCase(),
                  (activityCImpl as ViewModelCImpl).savedStateHandle,
                  singletonCImpl.logger(),
              )
          }

          // Same four arguments, in the same order, as id 68.
          70 -> {
              return EditAnalyticsCallsByTypeViewModel(
                  singletonCImpl.analyticsWidgetRepositoryImplProvider.get(),
                  singletonCImpl.logAnalyticsEventUseCase(),
                  (activityCImpl as ViewModelCImpl).savedStateHandle,
                  singletonCImpl.logger(),
              )
          }

          // Same four arguments, in the same order, as id 68.
          71 -> {
              return EditAnalyticsDlgConversionViewModel(
                  singletonCImpl.analyticsWidgetRepositoryImplProvider.get(),
                  singletonCImpl.logAnalyticsEventUseCase(),
                  (activityCImpl as ViewModelCImpl).savedStateHandle,
                  singletonCImpl.logger(),
              )
          }

          // Same four arguments as id 68. Unlike display id 7, no order repository is passed.
          72 -> {
              return EditAnalyticsExpiredOrdersViewModel(
                  singletonCImpl.analyticsWidgetRepositoryImplProvider.get(),
                  singletonCImpl.logAnalyticsEventUseCase(),
                  (activityCImpl as ViewModelCImpl).savedStateHandle,
                  singletonCImpl.logger(),
              )
          }

          // Same four arguments, in the same order, as id 68.
          73 -> {
              return EditAnalyticsIncomeViewModel(
                  singletonCImpl.analyticsWidgetRepositoryImplProvider.get(),
                  singletonCImpl.logAnalyticsEventUseCase(),
                  (activityCImpl as ViewModelCImpl).savedStateHandle,
                  singletonCImpl.logger(),
              )
          }

          // Same four arguments, in the same order, as id 68.
          74 -> {
              return EditAnalyticsMarginViewModel(
                  singletonCImpl.analyticsWidgetRepositoryImplProvider.get(),
                  singletonCImpl.logAnalyticsEventUseCase(),
                  (activityCImpl as ViewModelCImpl).savedStateHandle,
                  singletonCImpl.logger(),
              )
          }

          // Same four arguments, in the same order, as id 68.
          75 -> {
              return EditAnalyticsOverdueDialogsByChannelViewModel(
                  singletonCImpl.analyticsWidgetRepositoryImplProvider.get(),
                  singletonCImpl.logAnalyticsEventUseCase(),
                  (activityCImpl as ViewModelCImpl).savedStateHandle,
                  singletonCImpl.logger(),
              )
          }

          // Same four arguments, in the same order, as id 68.
          76 -> {
              return EditAnalyticsOverdueDialogsByUserViewModel(
                  singletonCImpl.analyticsWidgetRepositoryImplProvider.get(),
                  singletonCImpl.logAnalyticsEventUseCase(),
                  (activityCImpl as ViewModelCImpl).savedStateHandle,
                  singletonCImpl.logger(),
              )
          }

          // Same four arguments, in the same order, as id 68.
          77 -> {
              return EditAnalyticsSalesViewModel(
                  singletonCImpl.analyticsWidgetRepositoryImplProvider.get(),
                  singletonCImpl.logAnalyticsEventUseCase(),
                  (activityCImpl as ViewModelCImpl).savedStateHandle,
                  singletonCImpl.logger(),
              )
          }

          // Same four arguments as id 68. Unlike display id 16, no status-data use case is passed.
          78 -> {
              return EditAnalyticsStatusGroupsViewModel(
                  singletonCImpl.analyticsWidgetRepositoryImplProvider.get(),
                  singletonCImpl.logAnalyticsEventUseCase(),
                  (activityCImpl as ViewModelCImpl).savedStateHandle,
                  singletonCImpl.logger(),
              )
          }

          // Same four arguments as id 68. Unlike display id 17, no InfoBannerNavDelegate is
          // passed.
          79 -> {
              return EditAnalyticsTasksViewModel(
                  singletonCImpl.analyticsWidgetRepositoryImplProvider.get(),
                  singletonCImpl.logAnalyticsEventUseCase(),
                  (activityCImpl as ViewModelCImpl).savedStateHandle,
                  singletonCImpl.logger(),
              )
          }

          // Same four arguments as id 68, and it ends the editor run.
          80 -> {
              return EditAnalyticsUnpaidOrdersViewModel(
                  singletonCImpl.analyticsWidgetRepositoryImplProvider.get(),
                  singletonCImpl.logAnalyticsEventUseCase(),
                  (activityCImpl as ViewModelCImpl).savedStateHandle,
                  singletonCImpl.logger(),
              )
          }

          // Ten arguments, including both the contact-edit and the customer-edit use cases from
          // the view-model component, plus isCustomFieldDisplayedUseCase().
          81 -> {
              val impl = activityCImpl as ViewModelCImpl
              return EditCustomerContactVM(
                  BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
                  impl.savedStateHandle,
                  impl.getEditCustomerContactUseCase(),
                  impl.isCustomFieldDisplayedUseCase(),
                  impl.isMeActionGrantedUseCase(),
                  impl.getEditCustomerUseCase(),
                  singletonCImpl.logAnalyticsEventUseCase(),
                  singletonCImpl.customerRepositoryImplProvider.get(),
                  singletonCImpl.settingsRepositoryImplProvider.get(),
                  singletonCImpl.logger(),
              )
          }

          // Handle and logger only.
          82 -> {
              return EditCustomerSubscriptionVM(
                  (activityCImpl as ViewModelCImpl).savedStateHandle, singletonCImpl.logger()
              )
          }

          // Filter repository and handle only.
          83 -> {
              return EditTemplateDialogVM(
                  singletonCImpl.filterRepositoryImplProvider.get(),
                  (activityCImpl as ViewModelCImpl).savedStateHandle
              )
          }

          // Communications repository, handle, logger. The two pickers at ids 86 and 87 take the
          // same arguments.
          84 -> {
              return EmailDetailsVM(
                  singletonCImpl.communicationsRepositoryImplProvider.get(),
                  (activityCImpl as ViewModelCImpl).savedStateHandle,
                  singletonCImpl.logger(),
              )
          }

          // Handle and logger only.
          85 -> {
              return EmailPreviewVM(
                  (activityCImpl as ViewModelCImpl).savedStateHandle, singletonCImpl.logger()
              )
          }

          86 -> {
              return EmailSenderPickerVM(
                  singletonCImpl.communicationsRepositoryImplProvider.get(),
                  (activityCImpl as ViewModelCImpl).savedStateHandle,
                  singletonCImpl.logger(),
              )
          }

          87 -> {
              return EmailTemplatePickerVM(
                  singletonCImpl.communicationsRepositoryImplProvider.get(),
                  (activityCImpl as ViewModelCImpl).savedStateHandle,
                  singletonCImpl.logger(),
              )
          }

          // Application, then the permission, role and settings state providers, then logger.
          // MainVM casts these three providers to concrete classes; here they are passed without
          // casts.
          88 -> {
              return EnableCallerIdVM(
                  BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
                  singletonCImpl.permissionStateProviderImplProvider.get(),
                  singletonCImpl.roleStateProviderImplProvider.get(),
                  singletonCImpl.settingsStateProviderImplProvider.get(),
                  singletonCImpl.logger(),
              )
          }

          // Takes both loginCrmUseCase() and loginSsoUseCase(), after the auth repository.
          89 -> {
              val impl = activityCImpl as ViewModelCImpl
              return EnterCodeVM(
                  BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
                  singletonCImpl.authRepositoryImplProvider.get(),
                  impl.loginCrmUseCase(),
                  impl.loginSsoUseCase(),
                  singletonCImpl.logger(),
                  impl.savedStateHandle,
              )
          }

          // The auth repository is wrapped in a new HostUseCase on every call.
          // applicationFlavour() takes no arguments and sits second, before the currency code
          // provider.
          90 -> {
              val impl = activityCImpl as ViewModelCImpl
              return EnterCrmVM(
                  BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
                  BuildModule_PackageNameFactory.applicationFlavour(),
                  singletonCImpl.getBaseCurrencyCodeUseCase(),
                  HostUseCase(impl.singletonCImpl.authRepositoryImplProvider.get()),
                  singletonCImpl.logger(),
                  impl.savedStateHandle,
              )
          }

          // Seven arguments: the application, four repositories (account data, customer, file,
          // order), handle and logger.
          91 -> {
              return FilesVM(
                  BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
                  singletonCImpl.accountDataRepositoryImplProvider.get(),
                  singletonCImpl.customerRepositoryImplProvider.get(),
                  singletonCImpl.fileRepositoryImplProvider.get(),
                  singletonCImpl.orderRepositoryImplProvider.get(),
                  (activityCImpl as ViewModelCImpl).savedStateHandle,
                  singletonCImpl.logger(),
              )
          }

          92 -> {
              val impl = activityCImpl as ViewModelCImpl
              return FilterSettingsVM(
                  singletonCImpl.filterSettingsRepositoryProvider.get(),
                  singletonCImpl.referenceRepositoryImplProvider.get(),
                  impl.isMeActionGrantedUseCase(),
                  BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
                  impl.savedStateHandle,
              )
          }

          // Application, filter repository, handle, logger.
          93 -> {
              return FilterTemplatesVM(
                  BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
                  singletonCImpl.filterRepositoryImplProvider.get(),
                  (activityCImpl as ViewModelCImpl).savedStateHandle,
                  singletonCImpl.logger(),
              )
          }

          // Ten arguments. It shares the tickets helper, me repository, remote-config repository
          // and use case, and intent launcher with ids 20 and 103, and adds the settings shared
          // preferences and settings repository.
          94 -> {
              return FrozenAccountVM(
                  BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
                  singletonCImpl.settingsSharedPreferencesProvider.get(),
                  singletonCImpl.iTicketsImplProvider.get(),
                  singletonCImpl.settingsRepositoryImplProvider.get(),
                  singletonCImpl.meRepositoryImplProvider.get(),
                  singletonCImpl.firebaseRemoteConfigRepositoryImplProvider.get(),
                  singletonCImpl.isFirebaseConfigEnabledUseCase(),
                  singletonCImpl.isFrozenAccountUseCase(),
                  singletonCImpl.intentLauncherProvider.get(),
                  singletonCImpl.logger(),
              )
          }

          // Chat files repository only.
          95 -> {
              return GalleryVM(singletonCImpl.mgFilesRepositoryImplProvider.get())
          }

          // The logger comes before the handle here.
          96 -> {
              return GeoHelperPickerVM(
                  singletonCImpl.geoHelperRepositoryImplProvider.get(),
                  singletonCImpl.logger(),
                  (activityCImpl as ViewModelCImpl).savedStateHandle,
              )
          }

          // Handle, logger, notifications repository.
          97 -> {
              return GroupsPickerVM(
                  (activityCImpl as ViewModelCImpl).savedStateHandle,
                  singletonCImpl.logger(),
                  singletonCImpl.notificationsRepositoryImplProvider.get(),
              )
          }

          // Takes the application repository directly, whereas ids 46 and 48 pass it through
          // MergedUseCase.
          98 -> {
              return InAppBrowserVM(
                  singletonCImpl.applicationRepositoryImplProvider.get(),
                  (activityCImpl as ViewModelCImpl).savedStateHandle,
                  singletonCImpl.logger(),
              )
          }

          // Id 99 is the last id get0() handles; id 100 is matched in get() itself.
          99 -> {
              return InfoBottomSheetDialogVM(
                  (activityCImpl as ViewModelCImpl).savedStateHandle
              )
          }

          else -> throw AssertionError(id)
      }
  }
}
