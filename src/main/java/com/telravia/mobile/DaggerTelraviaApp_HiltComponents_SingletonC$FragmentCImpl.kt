/*
 * Implements Hilt's fragment component: it keeps the singleton, retained and activity components
 * plus the fragment, and its inject methods assign singleton-provided objects and freshly built
 * helpers into fragment fields. Twenty-three assisted factories sit behind factoryProvider through
 * factoryProvider23, each a SingleCheck around a SwitchingProvider keyed by id. Constructing the
 * component builds only these wrappers; a factory object appears on its first get(). Views inside
 * the fragment get child components through viewWithFragmentComponentBuilder, which passes all
 * four parent references down.
 */
package com.telravia.mobile

import androidx.fragment.app.Fragment
import com.telravia.core.android.log.ComponentLogger
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.settings.GetBaseCurrencyCodeUseCase
import com.telravia.mobile.domain.interactor.settings.GetUniqueOrderShowBasePropertiesUseCase
import com.telravia.mobile.domain.interactor.settings.GetUniqueOrderShowMobilePropertiesUseCase
import com.telravia.mobile.domain.logger.MetricaLogger
import com.telravia.mobile.domain.repository.DevModeRepository
import com.telravia.mobile.domain.repository.MeRepository
import com.telravia.mobile.domain.repository.SettingsRepository
import com.telravia.mobile.presentation.analytics.AnalyticsFragmentHelper
import com.telravia.mobile.presentation.analytics.AnalyticsSceneHelper
import com.telravia.mobile.presentation.analytics.ui.BaseDialogFragment
import com.telravia.mobile.presentation.analytics.ui.BaseDialogFragment_GeneratedInjector
import com.telravia.mobile.presentation.analytics.ui.BaseFragment
import com.telravia.mobile.presentation.analytics.ui.BottomSheetAnalyticsFragment
import com.telravia.mobile.presentation.analytics.ui.DialogAnalyticsFragment
import com.telravia.mobile.presentation.analytics.ui.MvpAnalyticsFragment
import com.telravia.mobile.presentation.analytics.ui.SimpleAnalyticsFragment
import com.telravia.mobile.presentation.analytics.ui.SimpleAnalyticsFragment_GeneratedInjector
import com.telravia.mobile.presentation.analytics.ui.BaseFragment_GeneratedInjector
import com.telravia.mobile.presentation.analytics.ui.BottomSheetAnalyticsFragment_GeneratedInjector
import com.telravia.mobile.presentation.analytics.ui.DialogAnalyticsFragment_GeneratedInjector
import com.telravia.mobile.presentation.analytics.ui.MvpAnalyticsFragment_GeneratedInjector
import com.telravia.mobile.presentation.login.login.code.EnterCodeFragment_GeneratedInjector
import com.telravia.mobile.presentation.login.login.crm.enter.EnterCrmFragment_GeneratedInjector
import com.telravia.mobile.presentation.login.login.crmload.CrmLoadFragment_GeneratedInjector
import com.telravia.mobile.presentation.login.login.crmselect.SelectCrmFragment_GeneratedInjector
import com.telravia.mobile.presentation.login.login.signin.AccountHelpFragment_GeneratedInjector
import com.telravia.mobile.presentation.login.login.signin.SignInFragment_GeneratedInjector
import com.telravia.mobile.presentation.login.register.RegisterFragment_GeneratedInjector
import com.telravia.mobile.presentation.login.register.RegisterSuccessFragment_GeneratedInjector
import com.telravia.mobile.presentation.login.welcome.WelcomeFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.analytics.list.AnalyticsListFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.analytics.period.PeriodGroupFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.analytics.period.PeriodItemFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.analytics.widget.calls.manager.EditAnalyticsCallsByManagerFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.conversion.EditAnalyticsDlgConversionFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.channel.EditAnalyticsOverdueDialogsByChannelFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.analytics.widget.orders.avgsale.EditAnalyticsAvgSaleFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.analytics.widget.orders.expired.EditAnalyticsExpiredOrderFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.analytics.widget.orders.margin.EditAnalyticsMarginFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.analytics.widget.orders.sales.EditAnalyticsSalesFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.base.InfoBottomSheetDialogFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.calls.CallsFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.calls.detail.CallFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.chats.bottom.response.QuickResponseGroupsFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.chats.bottom.response.QuickResponseListFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.chats.demo.ChatsListDemoFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.chats.create.CreateChatDialogFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.chats.dialog.ChatDialogFragment
import com.telravia.mobile.presentation.main.chats.dialog.ChatDialogFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.chats.player.ExoPlayerWrapper
import com.telravia.mobile.presentation.contracts.CapturePhotoVideoContract
import com.telravia.mobile.presentation.contracts.GetDocumentContentsContract
import com.telravia.mobile.presentation.intent.IntentLauncher
import com.telravia.mobile.presentation.main.MainToolbarHelper
import com.telravia.mobile.presentation.work.WorkManagerHelper
import com.telravia.mobile.domain.logger.DebugLogger
import com.telravia.mobile.di.BuildModule_PackageNameFactory
import com.telravia.mobile.presentation.main.chats.demo.ChatsDemoFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.chats.links.PaymentLinksBottomSheetFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.chats.links.PaymentLinksFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.chats.list.ChatsListFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.chats.list.FrozenChatsListFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.customerpager.CustomerPagerFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.customers.CustomersFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.customers.detail.edit.EditCustomerFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.customers.detail.loyaltyaccount.LoyaltyAccountFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.customers.filter.CustomerFilterFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.customerscorporate.CustomersCorporateFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.customerscorporate.detail.address.CustomerAddressFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.customerscorporate.detail.company.EditCompanyFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.customerscorporate.detail.contact.EditCustomerContactFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.customerscorporate.detail.edit.EditCustomerCorporateFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.customerscorporate.filter.CustomerCorporateFilterFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.deliveryroute.DeliveryRouteFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.deliveryroute.ordersfilterpager.OrdersFilterPagerFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.extras.refactor.custom.tags.TagsPickerFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.extras.refactor.custom.users.UsersPickerFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.orders.detail.storeinfo.StoreInfoBottomSheet_GeneratedInjector
import com.telravia.mobile.presentation.main.scanbarcode.ScanBarcodeDialogFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraPickerFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.files.FilesFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.filterfields.FilterSettingsFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.filtertemplates.FilterTemplatesFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.info.ChatAndWABABannerDialogFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.info.ChatBannerDialogFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.info.ChatBannerInStartAppDialogFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.info.WabaBannerDialogFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.info.WabaBannerInStartAppDialogFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.longpick.LongPickDialogFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.longpick.refactor.BottomSheetMenuFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.more.MoreFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.more.callerid.CallerIdFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.more.callerid.disable.DisableCallerIdDialogFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.more.callerid.enable.EnableCallerIdDialogFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.more.callerid.unsupported.CallerIdUnsupportedFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.more.debug.DesignInfoFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.more.debug.DesignInfoTelraviaInputFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.more.debug.DevModeFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.more.notifications.newnotification.groups.GroupsPickerFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.more.tickets.create.CreateTicketFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.more.tickets.create.CreateUneditableTicketFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.more.tickets.create.category.TicketCategoryPickerFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.more.tickets.create.reasons.TicketReasonsPickerFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.more.tickets.detail.TicketFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.news.NewsDialogFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.onboarding.LockedFeatureDialogFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.onboarding.OnboardingDialogFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.onboarding.YearResultsOnboardingDialogFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.orders.OrdersFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.orders.bottomsheet.list.OrdersListBottomSheetFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.orders.bottomsheet.list.OrdersListFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.orders.bottomsheet.list.SelectOrderBottomSheetFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.orders.bottomsheet.list.SelectOrderFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.orders.bottomsheet.plates.OrderPlatesBottomSheetFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.orders.bottomsheet.plates.OrderPlatesFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.orders.bottomsheet.sites.SitesBottomSheetFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.orders.detail.OrderFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.customerscorporate.detail.CustomerCorporateFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.customers.detail.CustomerFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.extras.refactor.custom.geohelper.GeoHelperPickerFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.orders.detail.delivery.time.OrderDeliveryTimeFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.orders.detail.history.OrderHistoryFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.orders.detail.history.OrderHistoryPagerFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.orders.detail.markingcodes.MarkingCodesFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.orders.detail.markingcodes.markingcode.MarkingCodeFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.orders.detail.payment.PaymentFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.orders.detail.privilegetype.OrderPrivilegeTypeDialogFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.orders.detail.product.OrderProductFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.orders.detail.product.purchaseprices.OrderPurchasePricesFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.orders.detail.product.salepricedetails.OrderSalePricesFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.orders.detail.productpager.OrderProductPagerFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.orders.detail.products.OrderProductsFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.orders.detail.status.OrderStatusFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.orders.detail.store.StorePickerFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.orders.filter.OrderFilterFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.passcode.PasscodeDialogFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.pick.customercorporatecompany.PickCustomerCorporateCompanyDialogFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.pick.customercorporatecontact.PickCustomerCorporateContactDialogFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.pick.tags.PickTagFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.pick.tags.PickTagLinkFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.pickers.mg.user.MgUserPickerFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.pickers.mg.user.UserPickerFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.previewfields.PreviewSettingsFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.products.ProductsFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.products.detail.ProductFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.products.detail.inventories.InventoriesFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.products.detail.inventories.detail.InventoryFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.products.detail.offerprices.OfferPricesFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.products.detail.offers.OffersFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.products.filter.ProductFilterFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.products.filter.productgroups.ProductGroupsFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.promo.V11PromoDialogFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.promo.YearResultsDialogFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.subscriptions.SubscriptionInfoFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.tasks.detail.TaskFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.tasks.detail.comment.TaskCommentsFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.tasks.filter.TaskFilterFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.tasks.taskpager.TaskPagerFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.tasks.TasksListFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.userpager.UserPagerFragment_GeneratedInjector
import com.telravia.mobile.presentation.main.users.SimplePickerFragment_GeneratedInjector
import com.telravia.mobile.presentation.web.InAppBrowserFragment_GeneratedInjector
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.SingleCheck
import javax.inject.Provider

/**
 * One instance serves a single fragment. It implements the injector of every Hilt fragment, so
 * each fragment's Hilt base casts it to its own injector and then fills its fields from the
 * members below. The assisted factories are cached per fragment: SingleCheck builds each on the
 * first get() and hands back the same object afterwards.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl`(
    @JvmField val singletonCImpl: `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl`,
    @JvmField val activityRetainedCImpl: `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityRetainedCImpl`,
    @JvmField val activityCImpl: `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCImpl`,
    @JvmField val fragment: Fragment,
) : BaseDialogFragment_GeneratedInjector,
    BaseFragment_GeneratedInjector,
    BottomSheetAnalyticsFragment_GeneratedInjector,
    DialogAnalyticsFragment_GeneratedInjector,
    MvpAnalyticsFragment_GeneratedInjector,
    SimpleAnalyticsFragment_GeneratedInjector,
    EnterCodeFragment_GeneratedInjector,
    EnterCrmFragment_GeneratedInjector,
    CrmLoadFragment_GeneratedInjector,
    SelectCrmFragment_GeneratedInjector,
    AccountHelpFragment_GeneratedInjector,
    SignInFragment_GeneratedInjector,
    RegisterFragment_GeneratedInjector,
    RegisterSuccessFragment_GeneratedInjector,
    WelcomeFragment_GeneratedInjector,
    AnalyticsListFragment_GeneratedInjector,
    PeriodGroupFragment_GeneratedInjector,
    PeriodItemFragment_GeneratedInjector,
    EditAnalyticsAvgSaleFragment_GeneratedInjector,
    EditAnalyticsExpiredOrderFragment_GeneratedInjector,
    EditAnalyticsMarginFragment_GeneratedInjector,
    EditAnalyticsSalesFragment_GeneratedInjector,
    EditAnalyticsCallsByManagerFragment_GeneratedInjector,
    EditAnalyticsDlgConversionFragment_GeneratedInjector,
    EditAnalyticsOverdueDialogsByChannelFragment_GeneratedInjector,
    InfoBottomSheetDialogFragment_GeneratedInjector,
    CallsFragment_GeneratedInjector,
    CallFragment_GeneratedInjector,
    QuickResponseGroupsFragment_GeneratedInjector,
    QuickResponseListFragment_GeneratedInjector,
    ChatsListDemoFragment_GeneratedInjector,
    CreateChatDialogFragment_GeneratedInjector,
    ChatDialogFragment_GeneratedInjector,
    ChatsDemoFragment_GeneratedInjector,
    PaymentLinksBottomSheetFragment_GeneratedInjector,
    PaymentLinksFragment_GeneratedInjector,
    ChatsListFragment_GeneratedInjector,
    FrozenChatsListFragment_GeneratedInjector,
    CustomerPagerFragment_GeneratedInjector,
    CustomersFragment_GeneratedInjector,
    EditCustomerFragment_GeneratedInjector,
    LoyaltyAccountFragment_GeneratedInjector,
    CustomerFilterFragment_GeneratedInjector,
    CustomersCorporateFragment_GeneratedInjector,
    CustomerAddressFragment_GeneratedInjector,
    EditCompanyFragment_GeneratedInjector,
    EditCustomerContactFragment_GeneratedInjector,
    EditCustomerCorporateFragment_GeneratedInjector,
    CustomerCorporateFilterFragment_GeneratedInjector,
    DeliveryRouteFragment_GeneratedInjector,
    StoreInfoBottomSheet_GeneratedInjector,
    ScanBarcodeDialogFragment_GeneratedInjector,
    OrdersFilterPagerFragment_GeneratedInjector,
    TagsPickerFragment_GeneratedInjector,
    UsersPickerFragment_GeneratedInjector,
    SimpleExtraPickerFragment_GeneratedInjector,
    FilesFragment_GeneratedInjector,
    FilterSettingsFragment_GeneratedInjector,
    FilterTemplatesFragment_GeneratedInjector,
    ChatAndWABABannerDialogFragment_GeneratedInjector,
    ChatBannerDialogFragment_GeneratedInjector,
    ChatBannerInStartAppDialogFragment_GeneratedInjector,
    WabaBannerDialogFragment_GeneratedInjector,
    WabaBannerInStartAppDialogFragment_GeneratedInjector,
    LongPickDialogFragment_GeneratedInjector,
    BottomSheetMenuFragment_GeneratedInjector,
    MoreFragment_GeneratedInjector,
    CallerIdFragment_GeneratedInjector,
    DisableCallerIdDialogFragment_GeneratedInjector,
    EnableCallerIdDialogFragment_GeneratedInjector,
    CallerIdUnsupportedFragment_GeneratedInjector,
    DesignInfoFragment_GeneratedInjector,
    DesignInfoTelraviaInputFragment_GeneratedInjector,
    DevModeFragment_GeneratedInjector,
    GroupsPickerFragment_GeneratedInjector,
    CreateTicketFragment_GeneratedInjector,
    CreateUneditableTicketFragment_GeneratedInjector,
    TicketCategoryPickerFragment_GeneratedInjector,
    TicketReasonsPickerFragment_GeneratedInjector,
    TicketFragment_GeneratedInjector,
    NewsDialogFragment_GeneratedInjector,
    LockedFeatureDialogFragment_GeneratedInjector,
    OnboardingDialogFragment_GeneratedInjector,
    YearResultsOnboardingDialogFragment_GeneratedInjector,
    OrdersFragment_GeneratedInjector,
    OrdersListBottomSheetFragment_GeneratedInjector,
    OrdersListFragment_GeneratedInjector,
    SelectOrderBottomSheetFragment_GeneratedInjector,
    SelectOrderFragment_GeneratedInjector,
    OrderPlatesBottomSheetFragment_GeneratedInjector,
    OrderPlatesFragment_GeneratedInjector,
    SitesBottomSheetFragment_GeneratedInjector,
    OrderFragment_GeneratedInjector,
    OrderDeliveryTimeFragment_GeneratedInjector,
    OrderHistoryFragment_GeneratedInjector,
    OrderHistoryPagerFragment_GeneratedInjector,
    MarkingCodesFragment_GeneratedInjector,
    MarkingCodeFragment_GeneratedInjector,
    PaymentFragment_GeneratedInjector,
    OrderPrivilegeTypeDialogFragment_GeneratedInjector,
    OrderProductFragment_GeneratedInjector,
    OrderPurchasePricesFragment_GeneratedInjector,
    OrderSalePricesFragment_GeneratedInjector,
    OrderProductPagerFragment_GeneratedInjector,
    OrderProductsFragment_GeneratedInjector,
    OrderStatusFragment_GeneratedInjector,
    StorePickerFragment_GeneratedInjector,
    OrderFilterFragment_GeneratedInjector,
    PasscodeDialogFragment_GeneratedInjector,
    PickCustomerCorporateCompanyDialogFragment_GeneratedInjector,
    PickCustomerCorporateContactDialogFragment_GeneratedInjector,
    PickTagFragment_GeneratedInjector,
    PickTagLinkFragment_GeneratedInjector,
    MgUserPickerFragment_GeneratedInjector,
    UserPickerFragment_GeneratedInjector,
    PreviewSettingsFragment_GeneratedInjector,
    ProductsFragment_GeneratedInjector,
    ProductFragment_GeneratedInjector,
    InventoriesFragment_GeneratedInjector,
    InventoryFragment_GeneratedInjector,
    OfferPricesFragment_GeneratedInjector,
    OffersFragment_GeneratedInjector,
    ProductFilterFragment_GeneratedInjector,
    ProductGroupsFragment_GeneratedInjector,
    V11PromoDialogFragment_GeneratedInjector,
    YearResultsDialogFragment_GeneratedInjector,
    SubscriptionInfoFragment_GeneratedInjector,
    TaskFragment_GeneratedInjector,
    TaskCommentsFragment_GeneratedInjector,
    TaskFilterFragment_GeneratedInjector,
    TaskPagerFragment_GeneratedInjector,
    TasksListFragment_GeneratedInjector,
    UserPagerFragment_GeneratedInjector,
    SimplePickerFragment_GeneratedInjector,
    InAppBrowserFragment_GeneratedInjector,
    CustomerCorporateFragment_GeneratedInjector,
    CustomerFragment_GeneratedInjector,
    GeoHelperPickerFragment_GeneratedInjector,
    DefaultViewModelFactories.FragmentEntryPoint,
    ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, FragmentComponent,
    GeneratedComponent {
  /**
   * Must stay above the providers: Kotlin runs property initializers in textual order, so a
   * provider declared above this line would capture null.
   */
  @JvmField
  val fragmentCImpl: `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl` = this

  // factoryProviderN gets id N - 1 and builds FragmentCImpl$SwitchingProvider$N.
  @JvmField
  val factoryProvider: Provider<Any> =
      SingleCheck.provider(`DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider`(singletonCImpl, activityCImpl, fragmentCImpl, 0))

  // factoryProvider2 uses id 1 and yields SwitchingProvider$2. After its first get, the
  // SingleCheck returns that same object for this component, while another fragment's component
  // builds and caches its own.
  @JvmField
  val factoryProvider2: Provider<Any> =
      SingleCheck.provider(`DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider`(singletonCImpl, activityCImpl, fragmentCImpl, 1))

  // Id 2, SwitchingProvider$3. After construction only the wrapper exists; the switching get, and
  // with it the new $3, runs on the first get() of this field.
  @JvmField
  val factoryProvider3: Provider<Any> =
      SingleCheck.provider(`DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider`(singletonCImpl, activityCImpl, fragmentCImpl, 2))

  // Id 3, SwitchingProvider$4. The result is typed Any, so whoever reads it casts it, and a field
  // given the wrong id would surface as a ClassCastException at that cast, not here.
  @JvmField
  val factoryProvider4: Provider<Any> =
      SingleCheck.provider(`DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider`(singletonCImpl, activityCImpl, fragmentCImpl, 3))

  // Id 4, SwitchingProvider$5. The integer literal is the only link between field and factory
  // class, so swapping two literals would swap the factories without any compile error.
  @JvmField
  val factoryProvider5: Provider<Any> =
      SingleCheck.provider(`DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider`(singletonCImpl, activityCImpl, fragmentCImpl, 4))

  // Id 5, SwitchingProvider$6. Every field costs one SwitchingProvider and one SingleCheck at
  // construction, even for factories this fragment never asks for.
  @JvmField
  val factoryProvider6: Provider<Any> =
      SingleCheck.provider(`DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider`(singletonCImpl, activityCImpl, fragmentCImpl, 5))

  // Id 6, SwitchingProvider$7. singletonCImpl and activityCImpl are constructor properties,
  // assigned before any body initializer, so they are already set here; only fragmentCImpl depends
  // on declaration order.
  @JvmField
  val factoryProvider7: Provider<Any> =
      SingleCheck.provider(`DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider`(singletonCImpl, activityCImpl, fragmentCImpl, 6))

  // Id 7, SwitchingProvider$8. activityRetainedCImpl is not handed on, so factories built through
  // this path reach only the singleton, activity and fragment components.
  @JvmField
  val factoryProvider8: Provider<Any> =
      SingleCheck.provider(`DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider`(singletonCImpl, activityCImpl, fragmentCImpl, 7))

  // Id 8, SwitchingProvider$9, the ExtrasPresenterFactory. The factory is cached here, but each of
  // its create calls still builds a new ExtrasPresenter for the Args it is given.
  @JvmField
  val factoryProvider9: Provider<Any> =
      SingleCheck.provider(`DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider`(singletonCImpl, activityCImpl, fragmentCImpl, 8))

  // Id 9, SwitchingProvider$10. The class number stays one above the id past the single digits, so
  // this field builds $10, not $9.
  @JvmField
  val factoryProvider10: Provider<Any> =
      SingleCheck.provider(`DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider`(singletonCImpl, activityCImpl, fragmentCImpl, 9))

  // Id 10, SwitchingProvider$11. The SwitchingProvider it wraps carries this component as its
  // fragmentCImpl, so the factory is tied to the fragment component that created it.
  @JvmField
  val factoryProvider11: Provider<Any> =
      SingleCheck.provider(`DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider`(singletonCImpl, activityCImpl, fragmentCImpl, 10))

  // Id 11, SwitchingProvider$12. The factory receives the SwitchingProvider itself rather than the
  // components; as $9 shows, it reads them through it only when create runs.
  @JvmField
  val factoryProvider12: Provider<Any> =
      SingleCheck.provider(`DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider`(singletonCImpl, activityCImpl, fragmentCImpl, 11))

  // Id 12, SwitchingProvider$13. SwitchingProvider.get allocates on every call, so this
  // SingleCheck is what keeps one factory per component; without it, each get() would return a new
  // one.
  @JvmField
  val factoryProvider13: Provider<Any> =
      SingleCheck.provider(`DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider`(singletonCImpl, activityCImpl, fragmentCImpl, 12))

  // Id 13, SwitchingProvider$14. @JvmField exposes each provider as a plain public field, so
  // callers read it directly without a getter.
  @JvmField
  val factoryProvider14: Provider<Any> =
      SingleCheck.provider(`DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider`(singletonCImpl, activityCImpl, fragmentCImpl, 13))

  // Id 14, SwitchingProvider$15. The field is a val and cannot be rebound, so once its factory is
  // cached it stays for the life of this component object.
  @JvmField
  val factoryProvider15: Provider<Any> =
      SingleCheck.provider(`DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider`(singletonCImpl, activityCImpl, fragmentCImpl, 14))

  // Id 15, SwitchingProvider$16. All four arguments match those of every other field; only the id
  // differs, and it alone selects the branch in SwitchingProvider's when.
  @JvmField
  val factoryProvider16: Provider<Any> =
      SingleCheck.provider(`DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider`(singletonCImpl, activityCImpl, fragmentCImpl, 15))

  // Id 16, SwitchingProvider$17. The ids run from 0 to 22 with no gap, matching the when branches
  // one for one.
  @JvmField
  val factoryProvider17: Provider<Any> =
      SingleCheck.provider(`DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider`(singletonCImpl, activityCImpl, fragmentCImpl, 16))

  // Id 17, SwitchingProvider$18. The fragmentCImpl passed here is this very object, since the
  // field above is initialised to this.
  @JvmField
  val factoryProvider18: Provider<Any> =
      SingleCheck.provider(`DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider`(singletonCImpl, activityCImpl, fragmentCImpl, 17))

  // Id 18, SwitchingProvider$19. Adding a factory means a new field with the next id, a matching
  // when branch and its numbered class; a missing branch throws AssertionError on the first get,
  // and a missing class fails the build.
  @JvmField
  val factoryProvider19: Provider<Any> =
      SingleCheck.provider(`DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider`(singletonCImpl, activityCImpl, fragmentCImpl, 18))

  // Id 19, SwitchingProvider$20. Like the others, this wrapper is built in the constructor, so the
  // whole chain exists before any inject method runs.
  @JvmField
  val factoryProvider20: Provider<Any> =
      SingleCheck.provider(`DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider`(singletonCImpl, activityCImpl, fragmentCImpl, 19))

  // Id 20, SwitchingProvider$21. A get() here returns the cached factory as Any, and once the
  // first call has succeeded, later calls hand back the same reference.
  @JvmField
  val factoryProvider21: Provider<Any> =
      SingleCheck.provider(`DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider`(singletonCImpl, activityCImpl, fragmentCImpl, 20))

  // Id 21, SwitchingProvider$22, the next-to-last id; no branch exists above 22.
  @JvmField
  val factoryProvider22: Provider<Any> =
      SingleCheck.provider(`DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider`(singletonCImpl, activityCImpl, fragmentCImpl, 21))

  // Id 22, SwitchingProvider$23, the last branch. Another field given id 23 would construct fine
  // but throw AssertionError(23) on its first get().
  @JvmField
  val factoryProvider23: Provider<Any> =
      SingleCheck.provider(`DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider`(singletonCImpl, activityCImpl, fragmentCImpl, 22))

  // Fragments share the activity's view-model factory.
  override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
      activityCImpl.getHiltInternalFactoryFactory()

  // Each call returns a new builder. This is the only place the class hands on
  // activityRetainedCImpl, so view components under this fragment can reach all four enclosing
  // components.
  override fun viewWithFragmentComponentBuilder(): ViewWithFragmentComponentBuilder =
      `DaggerTelraviaApp_HiltComponents_SingletonC$ViewWithFragmentCBuilder`(singletonCImpl,
          activityRetainedCImpl, activityCImpl, fragmentCImpl)

  // The analytics bases inject through their injector interfaces, so they need not know this class:
  // each gets a helper of its own.
  override fun injectBaseDialogFragment(baseDialogFragment: BaseDialogFragment) {
    // Sets only analyticsFragmentHelper, using a helper freshly built from three singleton
    // providers; calling inject again replaces it with a new one.
    baseDialogFragment.analyticsFragmentHelper = analyticsFragmentHelper()
  }

  // BaseFragment gets the same treatment as BaseDialogFragment; the six analytics bases differ
  // only in the injector interface they call through.
  override fun injectBaseFragment(baseFragment: BaseFragment) {
    // Each call to analyticsFragmentHelper() constructs a new object, so through this path the
    // field is never shared with another fragment.
    baseFragment.analyticsFragmentHelper = analyticsFragmentHelper()
  }

  // Bottom-sheet analytics base, which also receives this single field and nothing else.
  override fun injectBottomSheetAnalyticsFragment(bottomSheetAnalyticsFragment: BottomSheetAnalyticsFragment) {
    // If any of the three singleton providers yields an object of another type, the casts inside
    // analyticsFragmentHelper throw ClassCastException here, during injection.
    bottomSheetAnalyticsFragment.analyticsFragmentHelper = analyticsFragmentHelper()
  }

  // Dialog analytics base; injection consists entirely of this one assignment.
  override fun injectDialogAnalyticsFragment(dialogAnalyticsFragment: DialogAnalyticsFragment) {
    dialogAnalyticsFragment.analyticsFragmentHelper = analyticsFragmentHelper()
  }

  // MVP analytics base; a fragment extending it still receives only analyticsFragmentHelper from
  // this method.
  override fun injectMvpAnalyticsFragment(mvpAnalyticsFragment: MvpAnalyticsFragment) {
    mvpAnalyticsFragment.analyticsFragmentHelper = analyticsFragmentHelper()
  }

  // Simple analytics base, the last of the six. All six build their helper through the same method
  // below, so changing its arguments changes every one of them.
  override fun injectSimpleAnalyticsFragment(simpleAnalyticsFragment: SimpleAnalyticsFragment) {
    simpleAnalyticsFragment.analyticsFragmentHelper = analyticsFragmentHelper()
  }

  // The chat dialog's audio player lives as long as its screen, so each dialog gets its own.
  override fun injectChatDialogFragment(chatDialogFragment: ChatDialogFragment) {
    // Read once and reused for both the audio player and the capture contract below.
    val application = BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule)
    // This is the only dependency taken from the activity component; the other providers here
    // belong to singletonCImpl. The cast throws ClassCastException if the provider yields another
    // type.
    chatDialogFragment.toolbarHelper = activityCImpl.mainToolbarHelperProvider.get() as MainToolbarHelper
    // The intent launcher and the work-manager helper come from singleton providers and are cast
    // to their types as they are assigned.
    chatDialogFragment.intentLauncher = singletonCImpl.intentLauncherProvider.get() as IntentLauncher
    chatDialogFragment.workManagerHelper = singletonCImpl.workManagerHelperProvider.get() as WorkManagerHelper
    // Built with a constructor call on every injection, from the application, the settings
    // SharedPreferences, the singleton logger and the debug logger.
    chatDialogFragment.exoPlayerWrapper = ExoPlayerWrapper(application,
        singletonCImpl.settingsSharedPreferencesProvider.get() as android.content.SharedPreferences,
        singletonCImpl.logger(), singletonCImpl.debugLoggerImplProvider.get() as DebugLogger)
    // Takes no arguments; a new contract object is created for each injection.
    chatDialogFragment.getDocumentContentsContract = GetDocumentContentsContract()
    // Receives the same application value as the player above.
    chatDialogFragment.capturePhotoVideoContract = CapturePhotoVideoContract(application)
  }

  // A new helper per fragment: it carries that fragment's scene id.
  fun analyticsFragmentHelper(): AnalyticsFragmentHelper =
      AnalyticsFragmentHelper(singletonCImpl.analyticsSceneHelperProvider.get() as AnalyticsSceneHelper,
          singletonCImpl.componentLoggerProvider.get() as ComponentLogger,
          singletonCImpl.metricaLoggerImplProvider.get() as MetricaLogger)

  // Delegates straight to the singleton component, so whatever instance policy that method has
  // applies here unchanged.
  fun getBaseCurrencyCodeUseCase(): GetBaseCurrencyCodeUseCase = singletonCImpl.getBaseCurrencyCodeUseCase()

  // Builds a new use case on every call from the Me and DevMode repository providers, each cast to
  // its interface.
  fun isMeActionGrantedUseCase(): IsMeActionGrantedUseCase =
      IsMeActionGrantedUseCase(singletonCImpl.meRepositoryImplProvider.get() as MeRepository,
          singletonCImpl.devModeRepositoryImplProvider.get() as DevModeRepository)

  // A new instance on every call, backed by the settings repository provider.
  fun getUniqueOrderShowBasePropertiesUseCase(): GetUniqueOrderShowBasePropertiesUseCase =
      GetUniqueOrderShowBasePropertiesUseCase(
          singletonCImpl.settingsRepositoryImplProvider.get() as SettingsRepository)

  // Built the same way as the base-properties use case above, from the same settings repository
  // provider; only the class differs.
  fun getUniqueOrderShowMobilePropertiesUseCase(): GetUniqueOrderShowMobilePropertiesUseCase =
      GetUniqueOrderShowMobilePropertiesUseCase(
          singletonCImpl.settingsRepositoryImplProvider.get() as SettingsRepository)
}
