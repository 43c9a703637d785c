/*
 * Builds the dependencies available to one view model: 197 named view model providers and 29
 * cached factory providers, all created in the init block, plus helper methods that assemble
 * domain use cases from the singleton component's providers. Each provider is constructed from
 * singletonCImpl, this component and a number of its own. The helper methods keep no state of
 * their own. Each call constructs new use case objects, reads singleton providers with get, and
 * nests sibling helpers such as isMeActionGrantedUseCase, isMgEnabledUseCase and
 * refreshSessionUseCase. The only values shared across calls are singletonCImpl, savedStateHandle
 * and the providers assigned once in init.
 */
package com.telravia.mobile

import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.domain.interactor.MergedUseCase
import androidx.lifecycle.ViewModel
import androidx.work.impl.OperationImpl
import com.google.android.gms.common.api.Api
import com.telravia.mobile.`DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCImpl$SwitchingProvider` as SwitchingProvider
import com.telravia.mobile.`DaggerTelraviaApp_HiltComponents_SingletonC$ActivityRetainedCImpl` as ActivityRetainedCImpl
import com.telravia.mobile.`DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl` as SingletonCImpl
import com.telravia.mobile.di.BuildModule_PackageNameFactory
import com.telravia.mobile.domain.interactor.GetAvailableNewsUseCase
import com.telravia.mobile.domain.interactor.NeedShowChatBannerUseCase
import com.telravia.mobile.domain.interactor.OnNewsShownUseCase
import com.telravia.mobile.domain.interactor.action.IsEntityActionGrantedUseCase
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.app.IsWhatsAppBusinessInstaledUseCase
import com.telravia.mobile.domain.interactor.auth.LoginCrmUseCase
import com.telravia.mobile.domain.interactor.auth.LoginSsoUseCase
import com.telravia.mobile.domain.interactor.auth.RefreshSessionUseCase
import com.telravia.mobile.domain.interactor.customer.GetEditCustomerUseCase
import com.telravia.mobile.domain.interactor.customer.contact.GetEditCustomerContactUseCase
import com.telravia.mobile.domain.interactor.customfield.IsCustomFieldDisplayedUseCase
import com.telravia.mobile.domain.interactor.mg.MgSendMessageUseCase
import com.telravia.mobile.domain.interactor.mg.RefreshMGSessionUseCase
import com.telravia.mobile.domain.interactor.order.GetPriceForNewOrderProductUseCase
import com.telravia.mobile.domain.interactor.order.OnCalculateOrderDiscountUseCase
import com.telravia.mobile.domain.interactor.order.UpdateOrderProductQuantityUseCase
import com.telravia.mobile.domain.interactor.product.IsPriceEditableInOrderUseCase
import com.telravia.mobile.domain.interactor.product.IsPurchasePriceEditableInOrderUseCase
import com.telravia.mobile.domain.interactor.settings.GetOrderCurrencyCodeUseCase
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.SingleCheck
import javax.inject.Provider
import com.telravia.mobile.domain.interactor.order.OrderProductRestrictionManager
import com.telravia.mobile.domain.interactor.order.GetAvailableOrderDeliveryTimeTypesUseCase
import com.telravia.mobile.domain.interactor.order.GetStatusDataUseCase
import com.telravia.mobile.domain.interactor.order.GetTimeIntervalOrderDeliveryTimeTypeUseCase
import com.telravia.mobile.domain.interactor.analytics.IsAnalyticsAvailableUseCase
import com.telravia.mobile.domain.interactor.mg.IsMgEnabledOnFrozenSystemUseCase
import com.telravia.mobile.domain.interactor.mg.IsMgEnabledUseCase
import com.telravia.mobile.domain.interactor.product.IsPurchasePriceVisibleInOrderUseCase
import com.telravia.mobile.domain.interactor.IsV11MarketingOnboardingAvailableUseCase
import com.telravia.mobile.domain.interactor.config.ObserveFirebaseConfigUseCase
import com.telravia.mobile.domain.interactor.ObserveIsV11PromoBannerAvailableUseCase
import com.telravia.mobile.domain.interactor.WabaMailingAvailableUseCase

class `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`(
    @JvmField val singletonCImpl: SingletonCImpl,
    activityRetainedCImpl: ActivityRetainedCImpl,
    @JvmField val savedStateHandle: SavedStateHandle
) : ViewModelComponent, ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * The 197 fields from here down to yearResultsVMProvider hold plain SwitchingProvider
     * instances with no caching wrapper. Each is assigned exactly once in init. The list is
     * alphabetical, but the numbers handed out in init do not rise by one along it: they skip
     * wherever a factory provider takes the next number.
     */
    @JvmField val addAnalyticsWidgetVMProvider: SwitchingProvider
    @JvmField val addCustomerNoteVMProvider: SwitchingProvider
    @JvmField val addressVMProvider: SwitchingProvider
    @JvmField val analyticsAvgSaleViewModelProvider: SwitchingProvider
    @JvmField val analyticsCallsByManagerViewModelProvider: SwitchingProvider
    @JvmField val analyticsCallsByTypeViewModelProvider: SwitchingProvider
    @JvmField val analyticsDlgConversionViewModelProvider: SwitchingProvider
    @JvmField val analyticsExpiredOrdersViewModelProvider: SwitchingProvider
    @JvmField val analyticsIncomeViewModelProvider: SwitchingProvider
    /**
     * Holds number 9. The number 10 right after it goes to factoryProvider, and
     * analyticsMarginViewModelProvider continues at 11.
     */
    @JvmField val analyticsListViewModelProvider: SwitchingProvider
    @JvmField val analyticsMarginViewModelProvider: SwitchingProvider
    @JvmField val analyticsOverdueDialogsByChannelViewModelProvider: SwitchingProvider
    @JvmField val analyticsOverdueDialogsByUserViewModelProvider: SwitchingProvider
    @JvmField val analyticsSalesViewModelProvider: SwitchingProvider
    @JvmField val analyticsSettingsVMProvider: SwitchingProvider
    @JvmField val analyticsStatusGroupsViewModelProvider: SwitchingProvider
    @JvmField val analyticsTasksViewModelProvider: SwitchingProvider
    @JvmField val analyticsUnpaidOrdersViewModelProvider: SwitchingProvider
    @JvmField val assignChatsVMProvider: SwitchingProvider
    @JvmField val autoPaymentErrorVMProvider: SwitchingProvider
    @JvmField val autocompletePickerVMProvider: SwitchingProvider
    @JvmField val baseBannerWithCreateTicketVMProvider: SwitchingProvider
    @JvmField val bottomSheetMenuVMProvider: SwitchingProvider
    @JvmField val callFilterVMProvider: SwitchingProvider
    /**
     * Holds 25, while 26 belongs to factoryProvider2. The same one-number gap follows
     * chatDialogVMProvider (31), chatsListVMProvider (38), createTicketMessageVMProvider (44),
     * createTicketVMProvider (46), customerVMProvider (57) and customersVMProvider (59).
     */
    @JvmField val callVMProvider: SwitchingProvider
    @JvmField val callerIdVMProvider: SwitchingProvider
    @JvmField val callsVMProvider: SwitchingProvider
    @JvmField val channelPickerVMProvider: SwitchingProvider
    @JvmField val chatDialogMainVMProvider: SwitchingProvider
    @JvmField val chatDialogVMProvider: SwitchingProvider
    @JvmField val chatFilterVMProvider: SwitchingProvider
    @JvmField val chatTagsPickerVMProvider: SwitchingProvider
    @JvmField val chatsDemoDialogVMProvider: SwitchingProvider
    @JvmField val chatsDemoVMProvider: SwitchingProvider
    @JvmField val chatsListDemoVMProvider: SwitchingProvider
    @JvmField val chatsListVMProvider: SwitchingProvider
    @JvmField val communicationListVMProvider: SwitchingProvider
    @JvmField val couriersPickerVMProvider: SwitchingProvider
    @JvmField val createChatVMProvider: SwitchingProvider
    @JvmField val createTagVMProvider: SwitchingProvider
    @JvmField val createTicketMessageVMProvider: SwitchingProvider
    @JvmField val createTicketVMProvider: SwitchingProvider
    @JvmField val createUneditableTicketVMProvider: SwitchingProvider
    @JvmField val crmLoadVMProvider: SwitchingProvider
    @JvmField val customDictionaryPickerVMProvider: SwitchingProvider
    @JvmField val customerCorporateFilterVMProvider: SwitchingProvider
    @JvmField val customerCorporateVMProvider: SwitchingProvider
    @JvmField val customerDuplicatesVMProvider: SwitchingProvider
    @JvmField val customerNoteVMProvider: SwitchingProvider
    @JvmField val customerNotesVMProvider: SwitchingProvider
    @JvmField val customerPagerVMProvider: SwitchingProvider
    @JvmField val customerVMProvider: SwitchingProvider
    @JvmField val customersVMProvider: SwitchingProvider
    @JvmField val declaredValueEditVMProvider: SwitchingProvider
    @JvmField val declaredValueVMProvider: SwitchingProvider
    @JvmField val deliveryRouteVMProvider: SwitchingProvider
    @JvmField val deliveryTrackingIdVMProvider: SwitchingProvider
    @JvmField val deliveryTypePickerVMProvider: SwitchingProvider
    @JvmField val devModeVMProvider: SwitchingProvider
    @JvmField val disableCallerIdVMProvider: SwitchingProvider
    @JvmField val editAnalyticsAvgSaleViewModelProvider: SwitchingProvider
    @JvmField val editAnalyticsCallsByManagerViewModelProvider: SwitchingProvider
    @JvmField val editAnalyticsCallsByTypeViewModelProvider: SwitchingProvider
    @JvmField val editAnalyticsDlgConversionViewModelProvider: SwitchingProvider
    @JvmField val editAnalyticsExpiredOrdersViewModelProvider: SwitchingProvider
    @JvmField val editAnalyticsIncomeViewModelProvider: SwitchingProvider
    @JvmField val editAnalyticsMarginViewModelProvider: SwitchingProvider
    @JvmField val editAnalyticsOverdueDialogsByChannelViewModelProvider: SwitchingProvider
    @JvmField val editAnalyticsOverdueDialogsByUserViewModelProvider: SwitchingProvider
    @JvmField val editAnalyticsSalesViewModelProvider: SwitchingProvider
    @JvmField val editAnalyticsStatusGroupsViewModelProvider: SwitchingProvider
    @JvmField val editAnalyticsTasksViewModelProvider: SwitchingProvider
    @JvmField val editAnalyticsUnpaidOrdersViewModelProvider: SwitchingProvider
    @JvmField val editCustomerContactVMProvider: SwitchingProvider
    @JvmField val editCustomerSubscriptionVMProvider: SwitchingProvider
    @JvmField val editTemplateDialogVMProvider: SwitchingProvider
    @JvmField val emailDetailsVMProvider: SwitchingProvider
    @JvmField val emailPreviewVMProvider: SwitchingProvider
    @JvmField val emailSenderPickerVMProvider: SwitchingProvider
    @JvmField val emailTemplatePickerVMProvider: SwitchingProvider
    @JvmField val enableCallerIdVMProvider: SwitchingProvider
    @JvmField val enterCodeVMProvider: SwitchingProvider
    @JvmField val enterCrmVMProvider: SwitchingProvider
    @JvmField val filesVMProvider: SwitchingProvider
    @JvmField val filterSettingsVMProvider: SwitchingProvider
    @JvmField val filterTemplatesVMProvider: SwitchingProvider
    @JvmField val frozenAccountVMProvider: SwitchingProvider
    @JvmField val galleryVMProvider: SwitchingProvider
    @JvmField val geoHelperPickerVMProvider: SwitchingProvider
    @JvmField val groupsPickerVMProvider: SwitchingProvider
    @JvmField val inAppBrowserVMProvider: SwitchingProvider
    @JvmField val infoBottomSheetDialogVMProvider: SwitchingProvider
    @JvmField val integrationDeliveryDepartmentListVMProvider: SwitchingProvider
    @JvmField val lastDialogVMProvider: SwitchingProvider
    @JvmField val letterTemplateOrderPlatesPickerVMProvider: SwitchingProvider
    @JvmField val licenseExpirationVMProvider: SwitchingProvider
    @JvmField val lockedFeatureVMProvider: SwitchingProvider
    @JvmField val loginVMProvider: SwitchingProvider
    @JvmField val longPickVMProvider: SwitchingProvider
    @JvmField val loyaltyAccountVMProvider: SwitchingProvider
    @JvmField val mGChannelPickerVMProvider: SwitchingProvider
    @JvmField val mGMessageDetailsVMProvider: SwitchingProvider
    @JvmField val mainVMProvider: SwitchingProvider
    @JvmField val markingCodeVMProvider: SwitchingProvider
    @JvmField val markingCodesVMProvider: SwitchingProvider
    @JvmField val mgUserPickerVMProvider: SwitchingProvider
    /**
     * Holds 114. Number 115 goes to factoryProvider9, and newNotificationVMProvider continues at
     * 116.
     */
    @JvmField val moreVMProvider: SwitchingProvider
    @JvmField val newNotificationVMProvider: SwitchingProvider
    @JvmField val newsVMProvider: SwitchingProvider
    @JvmField val notificationsAdvancedSettingsVMProvider: SwitchingProvider
    @JvmField val notificationsSettingsVMProvider: SwitchingProvider
    @JvmField val notificationsVMProvider: SwitchingProvider
    @JvmField val offersVMProvider: SwitchingProvider
    @JvmField val onboardingVMProvider: SwitchingProvider
    @JvmField val openFileVMProvider: SwitchingProvider
    @JvmField val orderDeliveryTimeVMProvider: SwitchingProvider
    @JvmField val orderHistoryPagerVMProvider: SwitchingProvider
    @JvmField val orderHistoryVMProvider: SwitchingProvider
    @JvmField val orderPrivilegeTypeVMProvider: SwitchingProvider
    @JvmField val orderProductPagerVMProvider: SwitchingProvider
    @JvmField val orderProductVMProvider: SwitchingProvider
    @JvmField val orderProductsVMProvider: SwitchingProvider
    @JvmField val orderPurchasePricesVMProvider: SwitchingProvider
    @JvmField val orderSalePricesVMProvider: SwitchingProvider
    @JvmField val orderSitePickerVMProvider: SwitchingProvider
    @JvmField val orderStatusHistoryVMProvider: SwitchingProvider
    /**
     * Holds 135. The next fourteen numbers, 136 to 149, belong to factoryProvider10 through
     * factoryProvider23, and ordersFilterPagerVMProvider resumes at 150.
     */
    @JvmField val orderVMProvider: SwitchingProvider
    @JvmField val ordersFilterPagerVMProvider: SwitchingProvider
    @JvmField val ordersListVMProvider: SwitchingProvider
    @JvmField val ordersSummaryVMProvider: SwitchingProvider
    /**
     * Holds 153. factoryProvider24 through factoryProvider27 take 154 to 157, and
     * packageIndexListVMProvider continues at 158.
     */
    @JvmField val ordersVMProvider: SwitchingProvider
    @JvmField val packageIndexListVMProvider: SwitchingProvider
    @JvmField val packageVMProvider: SwitchingProvider
    @JvmField val passcodeVMProvider: SwitchingProvider
    @JvmField val paymentLinksVMProvider: SwitchingProvider
    @JvmField val paymentTypePickerVMProvider: SwitchingProvider
    @JvmField val paymentVMProvider: SwitchingProvider
    @JvmField val periodGroupViewModelProvider: SwitchingProvider
    @JvmField val periodItemViewModelProvider: SwitchingProvider
    @JvmField val pickCompanyVMProvider: SwitchingProvider
    @JvmField val pickCustomerCorporateCompanyVMProvider: SwitchingProvider
    @JvmField val pickCustomerCorporateContactVMProvider: SwitchingProvider
    @JvmField val pickDateTimeDialogVMProvider: SwitchingProvider
    @JvmField val pickTagLinkVMProvider: SwitchingProvider
    @JvmField val pickTagVMProvider: SwitchingProvider
    @JvmField val pickTicketStatusGroupVMProvider: SwitchingProvider
    @JvmField val pickUserVMProvider: SwitchingProvider
    @JvmField val previewSettingsVMProvider: SwitchingProvider
    @JvmField val productGroupsVMProvider: SwitchingProvider
    @JvmField val productsVMProvider: SwitchingProvider
    @JvmField val quickResponseBottomSheetVMProvider: SwitchingProvider
    @JvmField val quickResponseListVMProvider: SwitchingProvider
    @JvmField val rateTicketVMProvider: SwitchingProvider
    @JvmField val registerVMProvider: SwitchingProvider
    @JvmField val scanBarcodeVMProvider: SwitchingProvider
    @JvmField val securityVMProvider: SwitchingProvider
    @JvmField val selectCrmVMProvider: SwitchingProvider
    @JvmField val selectOrderVMProvider: SwitchingProvider
    /**
     * Holds 185. Number 186 goes to factoryProvider28, and sendSmsVMProvider continues at 187.
     */
    @JvmField val sendEmailVMProvider: SwitchingProvider
    @JvmField val sendSmsVMProvider: SwitchingProvider
    @JvmField val sendTemplateVMProvider: SwitchingProvider
    @JvmField val signInVMProvider: SwitchingProvider
    @JvmField val simpleExtraPickerVMProvider: SwitchingProvider
    @JvmField val simplePickerVMProvider: SwitchingProvider
    @JvmField val sitePickerVMProvider: SwitchingProvider
    @JvmField val smsDetailsVMProvider: SwitchingProvider
    @JvmField val smsPreviewVMProvider: SwitchingProvider
    @JvmField val smsTemplatePickerVMProvider: SwitchingProvider
    @JvmField val sortingDialogVMProvider: SwitchingProvider
    @JvmField val statusCommentVMProvider: SwitchingProvider
    @JvmField val storeInfoVMProvider: SwitchingProvider
    @JvmField val storePickerVMProvider: SwitchingProvider
    @JvmField val subscriptionsPickerVMProvider: SwitchingProvider
    @JvmField val tagsPickerVMProvider: SwitchingProvider
    @JvmField val tariffFilterVMProvider: SwitchingProvider
    @JvmField val tariffsListVMProvider: SwitchingProvider
    @JvmField val taskCommentsVMProvider: SwitchingProvider
    @JvmField val taskFilterVMProvider: SwitchingProvider
    @JvmField val taskPagerVMProvider: SwitchingProvider
    @JvmField val taskVMProvider: SwitchingProvider
    /**
     * Holds 208. Number 209 goes to factoryProvider29, and templateListVMProvider continues at
     * 210.
     */
    @JvmField val tasksListVMProvider: SwitchingProvider
    @JvmField val templateListVMProvider: SwitchingProvider
    @JvmField val ticketCategoryPickerVMProvider: SwitchingProvider
    @JvmField val ticketFilterVMProvider: SwitchingProvider
    @JvmField val ticketReasonsPickerVMProvider: SwitchingProvider
    @JvmField val ticketVMProvider: SwitchingProvider
    @JvmField val ticketsVMProvider: SwitchingProvider
    @JvmField val tokenRevokedVMProvider: SwitchingProvider
    @JvmField val updateAppVMProvider: SwitchingProvider
    @JvmField val userPagerVMProvider: SwitchingProvider
    @JvmField val userPickerVMProvider: SwitchingProvider
    @JvmField val usersPickerVMProvider: SwitchingProvider
    @JvmField val v11PromoVMProvider: SwitchingProvider
    @JvmField val voiceMessageVMProvider: SwitchingProvider
    @JvmField val welcomeVMProvider: SwitchingProvider
    @JvmField val yearResultsOnboardingVMProvider: SwitchingProvider
    @JvmField val yearResultsVMProvider: SwitchingProvider

    /**
     * factoryProvider through factoryProvider29 are typed Provider<*> because each holds the
     * wrapper returned by SingleCheck.provider, not a SwitchingProvider. The wrapper keeps the
     * first value its delegate returns, so later get calls on the same component hand back that
     * cached object. Their numbers are 10, 26, 32, 39, 45, 47, 58, 60, 115, 136 to 149, 154 to
     * 157, 186 and 209.
     */
    @JvmField val factoryProvider: Provider<*>
        @JvmField val factoryProvider2: Provider<*>
        @JvmField val factoryProvider3: Provider<*>
        @JvmField val factoryProvider4: Provider<*>
        @JvmField val factoryProvider5: Provider<*>
        @JvmField val factoryProvider6: Provider<*>
        @JvmField val factoryProvider7: Provider<*>
        @JvmField val factoryProvider8: Provider<*>
        @JvmField val factoryProvider9: Provider<*>
        /**
         * factoryProvider10 through factoryProvider23 are the only run of consecutive numbers
         * among the wrapped providers, 136 to 149, one per field in field order.
         */
        @JvmField val factoryProvider10: Provider<*>
        @JvmField val factoryProvider11: Provider<*>
        @JvmField val factoryProvider12: Provider<*>
        @JvmField val factoryProvider13: Provider<*>
        @JvmField val factoryProvider14: Provider<*>
        @JvmField val factoryProvider15: Provider<*>
        @JvmField val factoryProvider16: Provider<*>
        @JvmField val factoryProvider17: Provider<*>
        @JvmField val factoryProvider18: Provider<*>
        @JvmField val factoryProvider19: Provider<*>
        @JvmField val factoryProvider20: Provider<*>
        @JvmField val factoryProvider21: Provider<*>
        @JvmField val factoryProvider22: Provider<*>
        @JvmField val factoryProvider23: Provider<*>
        /**
         * factoryProvider24 through factoryProvider27 form the second run, 154 to 157.
         * factoryProvider28 and factoryProvider29 then take the single numbers 186 and 209.
         */
        @JvmField val factoryProvider24: Provider<*>
        @JvmField val factoryProvider25: Provider<*>
        @JvmField val factoryProvider26: Provider<*>
        @JvmField val factoryProvider27: Provider<*>
        @JvmField val factoryProvider28: Provider<*>
        @JvmField val factoryProvider29: Provider<*>

        /**
         * Every val declared above lacks an initializer, so Kotlin requires this block to assign
         * each one exactly once before construction ends. Each assignment passes this while the
         * object is still being built. A provider created early therefore holds a component whose
         * later fields are still unassigned at that moment.
         */
        init {
            // Numbering starts at 0 and follows field order, except where a factory provider takes
            // the next number. Across all 226 calls every number from 0 to 225 appears once, and
            // the trailing argument is always 1.
            addAnalyticsWidgetVMProvider = SwitchingProvider(singletonCImpl, this, 0, 1)
            addCustomerNoteVMProvider = SwitchingProvider(singletonCImpl, this, 1, 1)
            addressVMProvider = SwitchingProvider(singletonCImpl, this, 2, 1)
            analyticsAvgSaleViewModelProvider = SwitchingProvider(singletonCImpl, this, 3, 1)
            analyticsCallsByManagerViewModelProvider = SwitchingProvider(singletonCImpl, this, 4, 1)
            analyticsCallsByTypeViewModelProvider = SwitchingProvider(singletonCImpl, this, 5, 1)
            analyticsDlgConversionViewModelProvider = SwitchingProvider(singletonCImpl, this, 6, 1)
            analyticsExpiredOrdersViewModelProvider = SwitchingProvider(singletonCImpl, this, 7, 1)
            analyticsIncomeViewModelProvider = SwitchingProvider(singletonCImpl, this, 8, 1)
            // Assigned before analyticsListViewModelProvider, although it holds 10 and that field
            // holds 9. The numbers are literals, so moving these lines around does not change
            // which number a field holds.
            this.factoryProvider =
                SingleCheck.provider(SwitchingProvider(singletonCImpl, this, 10, 1))
            analyticsListViewModelProvider = SwitchingProvider(singletonCImpl, this, 9, 1)
            analyticsMarginViewModelProvider = SwitchingProvider(singletonCImpl, this, 11, 1)
            analyticsOverdueDialogsByChannelViewModelProvider =
                SwitchingProvider(singletonCImpl, this, 12, 1)
            analyticsOverdueDialogsByUserViewModelProvider =
                SwitchingProvider(singletonCImpl, this, 13, 1)
            analyticsSalesViewModelProvider = SwitchingProvider(singletonCImpl, this, 14, 1)
            analyticsSettingsVMProvider = SwitchingProvider(singletonCImpl, this, 15, 1)
            analyticsStatusGroupsViewModelProvider = SwitchingProvider(singletonCImpl, this, 16, 1)
            analyticsTasksViewModelProvider = SwitchingProvider(singletonCImpl, this, 17, 1)
            analyticsUnpaidOrdersViewModelProvider = SwitchingProvider(singletonCImpl, this, 18, 1)
            assignChatsVMProvider = SwitchingProvider(singletonCImpl, this, 19, 1)
            autoPaymentErrorVMProvider = SwitchingProvider(singletonCImpl, this, 20, 1)
            autocompletePickerVMProvider = SwitchingProvider(singletonCImpl, this, 21, 1)
            baseBannerWithCreateTicketVMProvider = SwitchingProvider(singletonCImpl, this, 22, 1)
            bottomSheetMenuVMProvider = SwitchingProvider(singletonCImpl, this, 23, 1)
            callFilterVMProvider = SwitchingProvider(singletonCImpl, this, 24, 1)
            // Same slot-in pattern: 26 is wrapped and stored first, then callVMProvider takes 25
            // and callerIdVMProvider resumes at 27.
            this.factoryProvider2 =
                SingleCheck.provider(SwitchingProvider(singletonCImpl, this, 26, 1))
            callVMProvider = SwitchingProvider(singletonCImpl, this, 25, 1)
            callerIdVMProvider = SwitchingProvider(singletonCImpl, this, 27, 1)
            callsVMProvider = SwitchingProvider(singletonCImpl, this, 28, 1)
            channelPickerVMProvider = SwitchingProvider(singletonCImpl, this, 29, 1)
            chatDialogMainVMProvider = SwitchingProvider(singletonCImpl, this, 30, 1)
            // 32 is wrapped before chatDialogVMProvider takes 31; chatFilterVMProvider then
            // continues at 33.
            this.factoryProvider3 =
                SingleCheck.provider(SwitchingProvider(singletonCImpl, this, 32, 1))
            chatDialogVMProvider = SwitchingProvider(singletonCImpl, this, 31, 1)
            chatFilterVMProvider = SwitchingProvider(singletonCImpl, this, 33, 1)
            chatTagsPickerVMProvider = SwitchingProvider(singletonCImpl, this, 34, 1)
            chatsDemoDialogVMProvider = SwitchingProvider(singletonCImpl, this, 35, 1)
            chatsDemoVMProvider = SwitchingProvider(singletonCImpl, this, 36, 1)
            chatsListDemoVMProvider = SwitchingProvider(singletonCImpl, this, 37, 1)
            // 39 is wrapped before chatsListVMProvider takes 38; communicationListVMProvider
            // continues at 40.
            this.factoryProvider4 =
                SingleCheck.provider(SwitchingProvider(singletonCImpl, this, 39, 1))
            chatsListVMProvider = SwitchingProvider(singletonCImpl, this, 38, 1)
            communicationListVMProvider = SwitchingProvider(singletonCImpl, this, 40, 1)
            couriersPickerVMProvider = SwitchingProvider(singletonCImpl, this, 41, 1)
            createChatVMProvider = SwitchingProvider(singletonCImpl, this, 42, 1)
            createTagVMProvider = SwitchingProvider(singletonCImpl, this, 43, 1)
            // Two wrapped providers sit close together here. 45 is stored before
            // createTicketMessageVMProvider takes 44, then 47 before createTicketVMProvider takes
            // 46, and createUneditableTicketVMProvider resumes at 48.
            this.factoryProvider5 =
                SingleCheck.provider(SwitchingProvider(singletonCImpl, this, 45, 1))
            createTicketMessageVMProvider = SwitchingProvider(singletonCImpl, this, 44, 1)
            this.factoryProvider6 =
                SingleCheck.provider(SwitchingProvider(singletonCImpl, this, 47, 1))
            createTicketVMProvider = SwitchingProvider(singletonCImpl, this, 46, 1)
            createUneditableTicketVMProvider = SwitchingProvider(singletonCImpl, this, 48, 1)
            crmLoadVMProvider = SwitchingProvider(singletonCImpl, this, 49, 1)
            customDictionaryPickerVMProvider = SwitchingProvider(singletonCImpl, this, 50, 1)
            customerCorporateFilterVMProvider = SwitchingProvider(singletonCImpl, this, 51, 1)
            customerCorporateVMProvider = SwitchingProvider(singletonCImpl, this, 52, 1)
            customerDuplicatesVMProvider = SwitchingProvider(singletonCImpl, this, 53, 1)
            customerNoteVMProvider = SwitchingProvider(singletonCImpl, this, 54, 1)
            customerNotesVMProvider = SwitchingProvider(singletonCImpl, this, 55, 1)
            customerPagerVMProvider = SwitchingProvider(singletonCImpl, this, 56, 1)
            // 58 is wrapped before customerVMProvider takes 57. Right after, 60 is wrapped before
            // customersVMProvider takes 59, so four numbers in a row alternate between the two
            // kinds of field.
            this.factoryProvider7 =
                SingleCheck.provider(SwitchingProvider(singletonCImpl, this, 58, 1))
            customerVMProvider = SwitchingProvider(singletonCImpl, this, 57, 1)
            this.factoryProvider8 =
                SingleCheck.provider(SwitchingProvider(singletonCImpl, this, 60, 1))
            customersVMProvider = SwitchingProvider(singletonCImpl, this, 59, 1)
            declaredValueEditVMProvider = SwitchingProvider(singletonCImpl, this, 61, 1)
            declaredValueVMProvider = SwitchingProvider(singletonCImpl, this, 62, 1)
            deliveryRouteVMProvider = SwitchingProvider(singletonCImpl, this, 63, 1)
            deliveryTrackingIdVMProvider = SwitchingProvider(singletonCImpl, this, 64, 1)
            deliveryTypePickerVMProvider = SwitchingProvider(singletonCImpl, this, 65, 1)
            devModeVMProvider = SwitchingProvider(singletonCImpl, this, 66, 1)
            disableCallerIdVMProvider = SwitchingProvider(singletonCImpl, this, 67, 1)
            editAnalyticsAvgSaleViewModelProvider = SwitchingProvider(singletonCImpl, this, 68, 1)
            editAnalyticsCallsByManagerViewModelProvider =
                SwitchingProvider(singletonCImpl, this, 69, 1)
            editAnalyticsCallsByTypeViewModelProvider = SwitchingProvider(singletonCImpl, this, 70, 1)
            editAnalyticsDlgConversionViewModelProvider =
                SwitchingProvider(singletonCImpl, this, 71, 1)
            editAnalyticsExpiredOrdersViewModelProvider =
                SwitchingProvider(singletonCImpl, this, 72, 1)
            editAnalyticsIncomeViewModelProvider = SwitchingProvider(singletonCImpl, this, 73, 1)
            editAnalyticsMarginViewModelProvider = SwitchingProvider(singletonCImpl, this, 74, 1)
            editAnalyticsOverdueDialogsByChannelViewModelProvider =
                SwitchingProvider(singletonCImpl, this, 75, 1)
            editAnalyticsOverdueDialogsByUserViewModelProvider =
                SwitchingProvider(singletonCImpl, this, 76, 1)
            editAnalyticsSalesViewModelProvider = SwitchingProvider(singletonCImpl, this, 77, 1)
            editAnalyticsStatusGroupsViewModelProvider = SwitchingProvider(singletonCImpl, this, 78, 1)
            editAnalyticsTasksViewModelProvider = SwitchingProvider(singletonCImpl, this, 79, 1)
            editAnalyticsUnpaidOrdersViewModelProvider = SwitchingProvider(singletonCImpl, this, 80, 1)
            editCustomerContactVMProvider = SwitchingProvider(singletonCImpl, this, 81, 1)
            editCustomerSubscriptionVMProvider = SwitchingProvider(singletonCImpl, this, 82, 1)
            editTemplateDialogVMProvider = SwitchingProvider(singletonCImpl, this, 83, 1)
            emailDetailsVMProvider = SwitchingProvider(singletonCImpl, this, 84, 1)
            emailPreviewVMProvider = SwitchingProvider(singletonCImpl, this, 85, 1)
            emailSenderPickerVMProvider = SwitchingProvider(singletonCImpl, this, 86, 1)
            emailTemplatePickerVMProvider = SwitchingProvider(singletonCImpl, this, 87, 1)
            enableCallerIdVMProvider = SwitchingProvider(singletonCImpl, this, 88, 1)
            enterCodeVMProvider = SwitchingProvider(singletonCImpl, this, 89, 1)
            enterCrmVMProvider = SwitchingProvider(singletonCImpl, this, 90, 1)
            filesVMProvider = SwitchingProvider(singletonCImpl, this, 91, 1)
            filterSettingsVMProvider = SwitchingProvider(singletonCImpl, this, 92, 1)
            filterTemplatesVMProvider = SwitchingProvider(singletonCImpl, this, 93, 1)
            frozenAccountVMProvider = SwitchingProvider(singletonCImpl, this, 94, 1)
            galleryVMProvider = SwitchingProvider(singletonCImpl, this, 95, 1)
            geoHelperPickerVMProvider = SwitchingProvider(singletonCImpl, this, 96, 1)
            groupsPickerVMProvider = SwitchingProvider(singletonCImpl, this, 97, 1)
            inAppBrowserVMProvider = SwitchingProvider(singletonCImpl, this, 98, 1)
            infoBottomSheetDialogVMProvider = SwitchingProvider(singletonCImpl, this, 99, 1)
            integrationDeliveryDepartmentListVMProvider =
                SwitchingProvider(singletonCImpl, this, 100, 1)
            lastDialogVMProvider = SwitchingProvider(singletonCImpl, this, 101, 1)
            letterTemplateOrderPlatesPickerVMProvider =
                SwitchingProvider(singletonCImpl, this, 102, 1)
            licenseExpirationVMProvider = SwitchingProvider(singletonCImpl, this, 103, 1)
            lockedFeatureVMProvider = SwitchingProvider(singletonCImpl, this, 104, 1)
            loginVMProvider = SwitchingProvider(singletonCImpl, this, 105, 1)
            longPickVMProvider = SwitchingProvider(singletonCImpl, this, 106, 1)
            loyaltyAccountVMProvider = SwitchingProvider(singletonCImpl, this, 107, 1)
            mGChannelPickerVMProvider = SwitchingProvider(singletonCImpl, this, 108, 1)
            mGMessageDetailsVMProvider = SwitchingProvider(singletonCImpl, this, 109, 1)
            mainVMProvider = SwitchingProvider(singletonCImpl, this, 110, 1)
            markingCodeVMProvider = SwitchingProvider(singletonCImpl, this, 111, 1)
            markingCodesVMProvider = SwitchingProvider(singletonCImpl, this, 112, 1)
            mgUserPickerVMProvider = SwitchingProvider(singletonCImpl, this, 113, 1)
            // 115 is wrapped before moreVMProvider takes 114, and newNotificationVMProvider
            // continues at 116.
            this.factoryProvider9 =
                SingleCheck.provider(SwitchingProvider(singletonCImpl, this, 115, 1))
            moreVMProvider = SwitchingProvider(singletonCImpl, this, 114, 1)
            newNotificationVMProvider = SwitchingProvider(singletonCImpl, this, 116, 1)
            newsVMProvider = SwitchingProvider(singletonCImpl, this, 117, 1)
            notificationsAdvancedSettingsVMProvider = SwitchingProvider(singletonCImpl, this, 118, 1)
            notificationsSettingsVMProvider = SwitchingProvider(singletonCImpl, this, 119, 1)
            notificationsVMProvider = SwitchingProvider(singletonCImpl, this, 120, 1)
            offersVMProvider = SwitchingProvider(singletonCImpl, this, 121, 1)
            onboardingVMProvider = SwitchingProvider(singletonCImpl, this, 122, 1)
            openFileVMProvider = SwitchingProvider(singletonCImpl, this, 123, 1)
            orderDeliveryTimeVMProvider = SwitchingProvider(singletonCImpl, this, 124, 1)
            orderHistoryPagerVMProvider = SwitchingProvider(singletonCImpl, this, 125, 1)
            orderHistoryVMProvider = SwitchingProvider(singletonCImpl, this, 126, 1)
            orderPrivilegeTypeVMProvider = SwitchingProvider(singletonCImpl, this, 127, 1)
            orderProductPagerVMProvider = SwitchingProvider(singletonCImpl, this, 128, 1)
            orderProductVMProvider = SwitchingProvider(singletonCImpl, this, 129, 1)
            orderProductsVMProvider = SwitchingProvider(singletonCImpl, this, 130, 1)
            orderPurchasePricesVMProvider = SwitchingProvider(singletonCImpl, this, 131, 1)
            orderSalePricesVMProvider = SwitchingProvider(singletonCImpl, this, 132, 1)
            orderSitePickerVMProvider = SwitchingProvider(singletonCImpl, this, 133, 1)
            orderStatusHistoryVMProvider = SwitchingProvider(singletonCImpl, this, 134, 1)
            // Fourteen SingleCheck assignments in a row, all made before orderVMProvider itself is
            // assigned further down. Elsewhere a single wrapped provider precedes its neighbour.
            this.factoryProvider10 =
                SingleCheck.provider(SwitchingProvider(singletonCImpl, this, 136, 1))
            this.factoryProvider11 =
                SingleCheck.provider(SwitchingProvider(singletonCImpl, this, 137, 1))
            this.factoryProvider12 =
                SingleCheck.provider(SwitchingProvider(singletonCImpl, this, 138, 1))
            this.factoryProvider13 =
                SingleCheck.provider(SwitchingProvider(singletonCImpl, this, 139, 1))
            this.factoryProvider14 =
                SingleCheck.provider(SwitchingProvider(singletonCImpl, this, 140, 1))
            this.factoryProvider15 =
                SingleCheck.provider(SwitchingProvider(singletonCImpl, this, 141, 1))
            this.factoryProvider16 =
                SingleCheck.provider(SwitchingProvider(singletonCImpl, this, 142, 1))
            this.factoryProvider17 =
                SingleCheck.provider(SwitchingProvider(singletonCImpl, this, 143, 1))
            this.factoryProvider18 =
                SingleCheck.provider(SwitchingProvider(singletonCImpl, this, 144, 1))
            this.factoryProvider19 =
                SingleCheck.provider(SwitchingProvider(singletonCImpl, this, 145, 1))
            this.factoryProvider20 =
                SingleCheck.provider(SwitchingProvider(singletonCImpl, this, 146, 1))
            this.factoryProvider21 =
                SingleCheck.provider(SwitchingProvider(singletonCImpl, this, 147, 1))
            this.factoryProvider22 =
                SingleCheck.provider(SwitchingProvider(singletonCImpl, this, 148, 1))
            this.factoryProvider23 =
                SingleCheck.provider(SwitchingProvider(singletonCImpl, this, 149, 1))
            // Assigned only after the fourteen wrapped providers above, although its number, 135,
            // is lower than all of theirs.
            orderVMProvider = SwitchingProvider(singletonCImpl, this, 135, 1)
            ordersFilterPagerVMProvider = SwitchingProvider(singletonCImpl, this, 150, 1)
            ordersListVMProvider = SwitchingProvider(singletonCImpl, this, 151, 1)
            ordersSummaryVMProvider = SwitchingProvider(singletonCImpl, this, 152, 1)
            // Four more SingleCheck assignments, made before ordersVMProvider is assigned with its
            // lower number 153.
            this.factoryProvider24 =
                SingleCheck.provider(SwitchingProvider(singletonCImpl, this, 154, 1))
            this.factoryProvider25 =
                SingleCheck.provider(SwitchingProvider(singletonCImpl, this, 155, 1))
            this.factoryProvider26 =
                SingleCheck.provider(SwitchingProvider(singletonCImpl, this, 156, 1))
            this.factoryProvider27 =
                SingleCheck.provider(SwitchingProvider(singletonCImpl, this, 157, 1))
            ordersVMProvider = SwitchingProvider(singletonCImpl, this, 153, 1)
            packageIndexListVMProvider = SwitchingProvider(singletonCImpl, this, 158, 1)
            packageVMProvider = SwitchingProvider(singletonCImpl, this, 159, 1)
            passcodeVMProvider = SwitchingProvider(singletonCImpl, this, 160, 1)
            paymentLinksVMProvider = SwitchingProvider(singletonCImpl, this, 161, 1)
            paymentTypePickerVMProvider = SwitchingProvider(singletonCImpl, this, 162, 1)
            paymentVMProvider = SwitchingProvider(singletonCImpl, this, 163, 1)
            periodGroupViewModelProvider = SwitchingProvider(singletonCImpl, this, 164, 1)
            periodItemViewModelProvider = SwitchingProvider(singletonCImpl, this, 165, 1)
            pickCompanyVMProvider = SwitchingProvider(singletonCImpl, this, 166, 1)
            pickCustomerCorporateCompanyVMProvider = SwitchingProvider(singletonCImpl, this, 167, 1)
            pickCustomerCorporateContactVMProvider = SwitchingProvider(singletonCImpl, this, 168, 1)
            pickDateTimeDialogVMProvider = SwitchingProvider(singletonCImpl, this, 169, 1)
            pickTagLinkVMProvider = SwitchingProvider(singletonCImpl, this, 170, 1)
            pickTagVMProvider = SwitchingProvider(singletonCImpl, this, 171, 1)
            pickTicketStatusGroupVMProvider = SwitchingProvider(singletonCImpl, this, 172, 1)
            pickUserVMProvider = SwitchingProvider(singletonCImpl, this, 173, 1)
            previewSettingsVMProvider = SwitchingProvider(singletonCImpl, this, 174, 1)
            productGroupsVMProvider = SwitchingProvider(singletonCImpl, this, 175, 1)
            productsVMProvider = SwitchingProvider(singletonCImpl, this, 176, 1)
            quickResponseBottomSheetVMProvider = SwitchingProvider(singletonCImpl, this, 177, 1)
            quickResponseListVMProvider = SwitchingProvider(singletonCImpl, this, 178, 1)
            rateTicketVMProvider = SwitchingProvider(singletonCImpl, this, 179, 1)
            registerVMProvider = SwitchingProvider(singletonCImpl, this, 180, 1)
            scanBarcodeVMProvider = SwitchingProvider(singletonCImpl, this, 181, 1)
            securityVMProvider = SwitchingProvider(singletonCImpl, this, 182, 1)
            selectCrmVMProvider = SwitchingProvider(singletonCImpl, this, 183, 1)
            selectOrderVMProvider = SwitchingProvider(singletonCImpl, this, 184, 1)
            // 186 is wrapped before sendEmailVMProvider takes 185; sendSmsVMProvider continues at
            // 187.
            this.factoryProvider28 =
                SingleCheck.provider(SwitchingProvider(singletonCImpl, this, 186, 1))
            sendEmailVMProvider = SwitchingProvider(singletonCImpl, this, 185, 1)
            sendSmsVMProvider = SwitchingProvider(singletonCImpl, this, 187, 1)
            sendTemplateVMProvider = SwitchingProvider(singletonCImpl, this, 188, 1)
            signInVMProvider = SwitchingProvider(singletonCImpl, this, 189, 1)
            simpleExtraPickerVMProvider = SwitchingProvider(singletonCImpl, this, 190, 1)
            simplePickerVMProvider = SwitchingProvider(singletonCImpl, this, 191, 1)
            sitePickerVMProvider = SwitchingProvider(singletonCImpl, this, 192, 1)
            smsDetailsVMProvider = SwitchingProvider(singletonCImpl, this, 193, 1)
            smsPreviewVMProvider = SwitchingProvider(singletonCImpl, this, 194, 1)
            smsTemplatePickerVMProvider = SwitchingProvider(singletonCImpl, this, 195, 1)
            sortingDialogVMProvider = SwitchingProvider(singletonCImpl, this, 196, 1)
            statusCommentVMProvider = SwitchingProvider(singletonCImpl, this, 197, 1)
            storeInfoVMProvider = SwitchingProvider(singletonCImpl, this, 198, 1)
            storePickerVMProvider = SwitchingProvider(singletonCImpl, this, 199, 1)
            subscriptionsPickerVMProvider = SwitchingProvider(singletonCImpl, this, 200, 1)
            tagsPickerVMProvider = SwitchingProvider(singletonCImpl, this, 201, 1)
            tariffFilterVMProvider = SwitchingProvider(singletonCImpl, this, 202, 1)
            tariffsListVMProvider = SwitchingProvider(singletonCImpl, this, 203, 1)
            taskCommentsVMProvider = SwitchingProvider(singletonCImpl, this, 204, 1)
            taskFilterVMProvider = SwitchingProvider(singletonCImpl, this, 205, 1)
            taskPagerVMProvider = SwitchingProvider(singletonCImpl, this, 206, 1)
            taskVMProvider = SwitchingProvider(singletonCImpl, this, 207, 1)
            // 209 is wrapped before tasksListVMProvider takes 208. This is the last wrapped
            // provider; from templateListVMProvider's 210 onward the numbers run without gaps.
            this.factoryProvider29 =
                SingleCheck.provider(SwitchingProvider(singletonCImpl, this, 209, 1))
            tasksListVMProvider = SwitchingProvider(singletonCImpl, this, 208, 1)
            templateListVMProvider = SwitchingProvider(singletonCImpl, this, 210, 1)
            ticketCategoryPickerVMProvider = SwitchingProvider(singletonCImpl, this, 211, 1)
            ticketFilterVMProvider = SwitchingProvider(singletonCImpl, this, 212, 1)
            ticketReasonsPickerVMProvider = SwitchingProvider(singletonCImpl, this, 213, 1)
            ticketVMProvider = SwitchingProvider(singletonCImpl, this, 214, 1)
            ticketsVMProvider = SwitchingProvider(singletonCImpl, this, 215, 1)
            tokenRevokedVMProvider = SwitchingProvider(singletonCImpl, this, 216, 1)
            updateAppVMProvider = SwitchingProvider(singletonCImpl, this, 217, 1)
            userPagerVMProvider = SwitchingProvider(singletonCImpl, this, 218, 1)
            userPickerVMProvider = SwitchingProvider(singletonCImpl, this, 219, 1)
            usersPickerVMProvider = SwitchingProvider(singletonCImpl, this, 220, 1)
            v11PromoVMProvider = SwitchingProvider(singletonCImpl, this, 221, 1)
            voiceMessageVMProvider = SwitchingProvider(singletonCImpl, this, 222, 1)
            welcomeVMProvider = SwitchingProvider(singletonCImpl, this, 223, 1)
            yearResultsOnboardingVMProvider = SwitchingProvider(singletonCImpl, this, 224, 1)
            // 225 is the highest number handed out: 197 named providers plus 29 wrapped ones make
            // 226 values counted from 0.
            yearResultsVMProvider = SwitchingProvider(singletonCImpl, this, 225, 1)
        }

        // Hilt's HiltViewModelFactory looks the requested class name up in this table.
        override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> =
            ComponentViewModelFactory.hiltViewModelMap(this)

        // No view model here is created with assisted arguments through Hilt's factory.
        override fun getHiltViewModelAssistedMap(): Map<String, Any> = emptyMap()

        // Several use cases share one class; the trailing int argument selects which of them is built.
        fun areCustomerConnectionsDisplayedUseCase(): IsPriceEditableInOrderUseCase =
            IsPriceEditableInOrderUseCase(singletonCImpl.settingsRepositoryImplProvider.get(), 1)

        /**
         * Passes 1 to IsPurchasePriceEditableInOrderUseCase, as the method above does for
         * IsPriceEditableInOrderUseCase. isPurchasePriceEditableInOrderUseCase and
         * isPriceEditableInOrderUseCase pass 0 with the same settings repository provider.
         * Swapping a literal swaps which variant each method returns.
         */
        fun areCustomerLegalDetailsDisplayedUseCase(): IsPurchasePriceEditableInOrderUseCase =
            IsPurchasePriceEditableInOrderUseCase(singletonCImpl.settingsRepositoryImplProvider.get(), 1)

        /**
         * The last argument is a new IsMeActionGrantedUseCase. Worked count per call: three gets
         * here and two inside isMeActionGrantedUseCase, five in all. devModeRepositoryImplProvider
         * is read twice, once directly and once for the nested use case.
         */
        fun getAvailableNewsUseCase(): GetAvailableNewsUseCase {
            return GetAvailableNewsUseCase(
                singletonCImpl.iNewsImplProvider.get(),
                singletonCImpl.applicationRepositoryImplProvider.get(),
                singletonCImpl.devModeRepositoryImplProvider.get(),
                isMeActionGrantedUseCase()
            )
        }

        /**
         * settingsRepositoryImplProvider is read twice here. The first read is passed straight to
         * GetAvailableOrderDeliveryTimeTypesUseCase. The second is stored in the dependency field of a MergedUseCase
         * created with no arguments, so the object is never handed over with dependency unset.
         */
        fun getAvailableOrderDeliveryTimeTypesUseCase(): GetAvailableOrderDeliveryTimeTypesUseCase {
            // Kotlin evaluates these statements top to bottom, so this read happens before the
            // MergedUseCase exists. It is the first of the two reads.
            val settingsRepository = singletonCImpl.settingsRepositoryImplProvider.get()
            val deliveryTimeSettings = MergedUseCase()
            deliveryTimeSettings.dependency = singletonCImpl.settingsRepositoryImplProvider.get()
            // Argument order is fixed: the plain repository first, the filled MergedUseCase
            // second. getTimeIntervalOrderDeliveryTimeTypeUseCase builds the same pair in the same
            // order.
            return GetAvailableOrderDeliveryTimeTypesUseCase(settingsRepository, deliveryTimeSettings)
        }

        /**
         * Takes the customer and reference repositories in that order, exactly as
         * getEditCustomerUseCase does. The two methods differ only in the class they construct.
         */
        fun getEditCustomerContactUseCase(): GetEditCustomerContactUseCase {
            return GetEditCustomerContactUseCase(
                singletonCImpl.customerRepositoryImplProvider.get(),
                singletonCImpl.referenceRepositoryImplProvider.get()
            )
        }

        fun getEditCustomerUseCase(): GetEditCustomerUseCase {
            return GetEditCustomerUseCase(
                singletonCImpl.customerRepositoryImplProvider.get(),
                singletonCImpl.referenceRepositoryImplProvider.get()
            )
        }

        /**
         * Reads the currency repository provider. onCalculateOrderDiscountUseCase and
         * refreshSessionUseCase read the same provider.
         */
        fun getOrderCurrencyCodeUseCase(): GetOrderCurrencyCodeUseCase =
            GetOrderCurrencyCodeUseCase(singletonCImpl.currencyRepositoryProvider.get())

        /**
         * Needs only the reference repository, the provider also read by both edit-customer
         * methods and onCalculateOrderDiscountUseCase.
         */
        fun getStatusDataUseCase(): GetStatusDataUseCase =
            GetStatusDataUseCase(singletonCImpl.referenceRepositoryImplProvider.get())

        /**
         * Repeats the body of getAvailableOrderDeliveryTimeTypesUseCase inline instead of calling
         * it, and adds one more MergedUseCase. settingsRepositoryImplProvider is read three times per call.
         * The first MergedUseCase becomes the first argument, the GetAvailableOrderDeliveryTimeTypesUseCase
         * the second. An edit
         * to getAvailableOrderDeliveryTimeTypesUseCase has to be copied here by hand.
         */
        fun getTimeIntervalOrderDeliveryTimeTypeUseCase(): GetTimeIntervalOrderDeliveryTimeTypeUseCase {
            // This MergedUseCase is built and filled first, so its settings read comes before the
            // two reads the inner GetAvailableOrderDeliveryTimeTypesUseCase needs. Worked count
            // per call: three gets, two MergedUseCase objects and one
            // GetAvailableOrderDeliveryTimeTypesUseCase.
            val timeIntervalSettings = MergedUseCase()
            timeIntervalSettings.dependency = singletonCImpl.settingsRepositoryImplProvider.get()
            val settingsRepository = singletonCImpl.settingsRepositoryImplProvider.get()
            val deliveryTimeSettings = MergedUseCase()
            deliveryTimeSettings.dependency = singletonCImpl.settingsRepositoryImplProvider.get()
            val deliveryTimeTypes = GetAvailableOrderDeliveryTimeTypesUseCase(settingsRepository, deliveryTimeSettings)
            // timeIntervalSettings goes straight into the result. deliveryTimeSettings reaches it
            // only inside deliveryTimeTypes.
            return GetTimeIntervalOrderDeliveryTimeTypeUseCase(timeIntervalSettings, deliveryTimeTypes)
        }

        /**
         * Pairs the me repository with singletonCImpl's isFirebaseConfigEnabledUseCase.
         * isV11PromoOnboardingAvailableUseCase and both banner methods call the same singleton
         * method.
         */
        fun isAnalyticsAvailableUseCase(): IsAnalyticsAvailableUseCase {
            return IsAnalyticsAvailableUseCase(
                singletonCImpl.meRepositoryImplProvider.get(),
                singletonCImpl.isFirebaseConfigEnabledUseCase()
            )
        }

        /**
         * Uses the same MergedUseCase type as the delivery-time functions. Here dependency holds
         * roleStateProviderImplProvider's value instead of the settings repository. The field is
         * set before the object is returned.
         */
        fun isCallerIdSupportedUseCase(): MergedUseCase {
            // The return type is MergedUseCase itself. Callers holding one cannot tell from the
            // type whether its dependency came from this method or from a delivery-time helper.
            val callerIdSupport = MergedUseCase()
            callerIdSupport.dependency = singletonCImpl.roleStateProviderImplProvider.get()
            return callerIdSupport
        }

        /**
         * A single argument, the settings repository, with no trailing int, unlike the
         * price-editable helpers.
         */
        fun isCustomFieldDisplayedUseCase(): IsCustomFieldDisplayedUseCase =
            IsCustomFieldDisplayedUseCase(singletonCImpl.settingsRepositoryImplProvider.get())

        /**
         * Only the dev-mode repository. isMeActionGrantedUseCase passes the me repository in front
         * of that same provider.
         */
        fun isEntityActionGrantedUseCase(): IsEntityActionGrantedUseCase =
            IsEntityActionGrantedUseCase(singletonCImpl.devModeRepositoryImplProvider.get())

        /**
         * Combines the MG repository, a new use case from isMgEnabledUseCase and
         * singletonCImpl's frozen-account check, in that order.
         */
        fun isMgEnabledOnFrozenSystemUseCase(): IsMgEnabledOnFrozenSystemUseCase {
            // Worked count per call: one get on mGRepositoryImplProvider here, then two inside
            // isMgEnabledUseCase (settings, then dev mode), then singletonCImpl's
            // isFrozenAccountUseCase. The IsMgEnabledUseCase in the middle is new on every call.
            return IsMgEnabledOnFrozenSystemUseCase(
                singletonCImpl.mGRepositoryImplProvider.get(),
                isMgEnabledUseCase(),
                singletonCImpl.isFrozenAccountUseCase()
            )
        }

        /**
         * Passes 0, the counterpart of the 1 in areCustomerConnectionsDisplayedUseCase. Both read
         * the same settings repository provider.
         */
        fun isPriceEditableInOrderUseCase(): IsPriceEditableInOrderUseCase =
            IsPriceEditableInOrderUseCase(singletonCImpl.settingsRepositoryImplProvider.get(), 0)

        /**
         * Same object as the first argument that orderProductRestrictionManager builds inline. A
         * change to the arguments here does not reach that copy.
         */
        fun isPurchasePriceEditableInOrderUseCase(): IsPurchasePriceEditableInOrderUseCase =
            IsPurchasePriceEditableInOrderUseCase(singletonCImpl.settingsRepositoryImplProvider.get(), 0)

        /**
         * Same shape as isAnalyticsAvailableUseCase: a repository first and singletonCImpl's
         * isFirebaseConfigEnabledUseCase second. The repository here is the v11 promo one, which
         * observeIsV11PromoBannerAvailableUseCase also reads.
         */
        fun isV11PromoOnboardingAvailableUseCase(): IsV11MarketingOnboardingAvailableUseCase {
            return IsV11MarketingOnboardingAvailableUseCase(
                singletonCImpl.v11PromoRepositoryImplProvider.get(),
                singletonCImpl.isFirebaseConfigEnabledUseCase()
            )
        }

        /**
         * Every call builds its own RefreshSessionUseCase, which pulls fifteen repositories and an
         * IsMeActionGrantedUseCase.
         */
        fun loginCrmUseCase(): LoginCrmUseCase {
            // Kotlin evaluates arguments left to right. Worked count per call: two gets before
            // refreshSessionUseCase runs, seventeen inside it, then push token and filter, 21 in
            // all. sessionRepositoryImplProvider and filterRepositoryImplProvider are each read
            // twice. applicationFlavour is a static call on BuildModule_PackageNameFactory and
            // takes nothing from this component.
            return LoginCrmUseCase(
                singletonCImpl.authRepositoryImplProvider.get(),
                singletonCImpl.sessionRepositoryImplProvider.get(),
                refreshSessionUseCase(),
                singletonCImpl.pushTokenRepositoryImplProvider.get(),
                singletonCImpl.filterRepositoryImplProvider.get(),
                singletonCImpl.logAnalyticsEventUseCase(),
                BuildModule_PackageNameFactory.applicationFlavour()
            )
        }

        // The same dependencies as loginCrmUseCase.
        fun loginSsoUseCase(): LoginSsoUseCase {
            // The argument list matches loginCrmUseCase in every slot, so a dependency added to
            // one login use case has to be added to the other by hand. The 21-get count holds here
            // too, with its own separate RefreshSessionUseCase.
            return LoginSsoUseCase(
                singletonCImpl.authRepositoryImplProvider.get(),
                singletonCImpl.sessionRepositoryImplProvider.get(),
                refreshSessionUseCase(),
                singletonCImpl.pushTokenRepositoryImplProvider.get(),
                singletonCImpl.filterRepositoryImplProvider.get(),
                singletonCImpl.logAnalyticsEventUseCase(),
                BuildModule_PackageNameFactory.applicationFlavour()
            )
        }

        /**
         * Pairs the MG repository with the MG files repository. isMgEnabledOnFrozenSystemUseCase
         * and refreshMGSessionUseCase read the same MG repository provider.
         */
        fun mgSendMessageUseCase(): MgSendMessageUseCase {
            return MgSendMessageUseCase(
                singletonCImpl.mGRepositoryImplProvider.get(),
                singletonCImpl.mgFilesRepositoryImplProvider.get()
            )
        }

        /**
         * The seven arguments end in the literal 0. Each call constructs three nested objects
         * itself: an IsWhatsAppBusinessInstaledUseCase holding the application from
         * provideApplication, a WabaMailingAvailableUseCase and an IsMgEnabledUseCase.
         */
        fun needShowChatBannerUseCase(): NeedShowChatBannerUseCase {
            return NeedShowChatBannerUseCase(
                singletonCImpl.isFirebaseConfigEnabledUseCase(),
                singletonCImpl.infoBannerRepositoryImplProvider.get(),
                IsWhatsAppBusinessInstaledUseCase(
                    BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule)
                ),
                wabaMailingAvailableUseCase(),
                isMgEnabledUseCase(),
                singletonCImpl.isFrozenAccountUseCase(),
                0
            )
        }

        /**
         * Identical to needShowChatBannerUseCase except for the trailing 1. Worked count per call:
         * the info banner repository once, then settings and dev mode twice each through
         * wabaMailingAvailableUseCase and isMgEnabledUseCase, five gets in all.
         */
        fun needShowWhatsAppBannerUseCase(): NeedShowChatBannerUseCase {
            return NeedShowChatBannerUseCase(
                singletonCImpl.isFirebaseConfigEnabledUseCase(),
                singletonCImpl.infoBannerRepositoryImplProvider.get(),
                IsWhatsAppBusinessInstaledUseCase(
                    BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule)
                ),
                wabaMailingAvailableUseCase(),
                isMgEnabledUseCase(),
                singletonCImpl.isFrozenAccountUseCase(),
                1
            )
        }

        /**
         * Takes the v11 promo repository and a fresh observeFirebaseConfigUseCase result.
         */
        fun observeIsV11PromoBannerAvailableUseCase(): ObserveIsV11PromoBannerAvailableUseCase =
            ObserveIsV11PromoBannerAvailableUseCase(singletonCImpl.v11PromoRepositoryImplProvider.get(), observeFirebaseConfigUseCase())

        /**
         * Four arguments in order: reference repository, currency repository, a new no-argument
         * GetPriceForNewOrderProductUseCase and singletonCImpl's logger.
         * updateOrderProductQuantityUseCase builds its own separate
         * GetPriceForNewOrderProductUseCase.
         */
        fun onCalculateOrderDiscountUseCase(): OnCalculateOrderDiscountUseCase {
            return OnCalculateOrderDiscountUseCase(
                singletonCImpl.referenceRepositoryImplProvider.get(),
                singletonCImpl.currencyRepositoryProvider.get(),
                GetPriceForNewOrderProductUseCase(),
                singletonCImpl.logger()
            )
        }

        /**
         * Takes only the application repository, one of the three providers
         * getAvailableNewsUseCase reads directly.
         */
        fun onNewsShownUseCase(): OnNewsShownUseCase =
            OnNewsShownUseCase(singletonCImpl.applicationRepositoryImplProvider.get())

        /**
         * Takes two objects built inline: an IsPurchasePriceEditableInOrderUseCase with flag 0 and
         * an IsPurchasePriceVisibleInOrderUseCase. Neither comes from the helper functions above, so both are new on every
         * call.
         */
        fun orderProductRestrictionManager(): OrderProductRestrictionManager {
            // Worked count per call: two gets on settingsRepositoryImplProvider plus two inside
            // isMeActionGrantedUseCase (me, then dev mode), four in all.
            return OrderProductRestrictionManager(
                IsPurchasePriceEditableInOrderUseCase(singletonCImpl.settingsRepositoryImplProvider.get(), 0),
                IsPurchasePriceVisibleInOrderUseCase(singletonCImpl.settingsRepositoryImplProvider.get(), isMeActionGrantedUseCase())
            )
        }

        /**
         * Four gets per call in fixed order: MG repository, MG me repository, channels, filter.
         * filterRepositoryImplProvider is also read by both login use cases and
         * refreshSessionUseCase.
         */
        fun refreshMGSessionUseCase(): RefreshMGSessionUseCase {
            return RefreshMGSessionUseCase(
                singletonCImpl.mGRepositoryImplProvider.get(),
                singletonCImpl.mgMeRepositoryImplProvider.get(),
                singletonCImpl.channelsRepositoryProvider.get(),
                singletonCImpl.filterRepositoryImplProvider.get()
            )
        }

        /**
         * The only argument is a new no-argument GetPriceForNewOrderProductUseCase, so this method
         * reads no provider.
         */
        fun updateOrderProductQuantityUseCase(): UpdateOrderProductQuantityUseCase =
            UpdateOrderProductQuantityUseCase(GetPriceForNewOrderProductUseCase())

        /**
         * Building block for getAvailableNewsUseCase, orderProductRestrictionManager and
         * refreshSessionUseCase. Each of them gets its own instance, because this constructs a new
         * one per call. The me repository goes first, dev mode second.
         */
        fun isMeActionGrantedUseCase(): IsMeActionGrantedUseCase {
            return IsMeActionGrantedUseCase(
                singletonCImpl.meRepositoryImplProvider.get(),
                singletonCImpl.devModeRepositoryImplProvider.get()
            )
        }

        /**
         * Called by isMgEnabledOnFrozenSystemUseCase and both banner methods. Settings comes first
         * and dev mode second, the same providers in the same order as
         * wabaMailingAvailableUseCase, so only the constructed class tells the two apart.
         */
        fun isMgEnabledUseCase(): IsMgEnabledUseCase {
            return IsMgEnabledUseCase(
                singletonCImpl.settingsRepositoryImplProvider.get(),
                singletonCImpl.devModeRepositoryImplProvider.get()
            )
        }

        /**
         * Built like wabaMailingAvailableUseCase. Both take the dev-mode repository second;
         * only the first argument differs, the remote config repository here.
         */
        fun observeFirebaseConfigUseCase(): ObserveFirebaseConfigUseCase =
            ObserveFirebaseConfigUseCase(
                singletonCImpl.firebaseRemoteConfigRepositoryImplProvider.get(),
                singletonCImpl.devModeRepositoryImplProvider.get()
            )

        /**
         * The largest constructor here: fifteen provider gets followed by a new
         * IsMeActionGrantedUseCase, so one call performs seventeen gets and reads
         * meRepositoryImplProvider twice. loginCrmUseCase and loginSsoUseCase each call it, so
         * each login use case owns a separate RefreshSessionUseCase.
         */
        fun refreshSessionUseCase(): RefreshSessionUseCase {
            return RefreshSessionUseCase(
                singletonCImpl.accountDataRepositoryImplProvider.get(),
                singletonCImpl.systemInfoRepositoryImplProvider.get(),
                singletonCImpl.applicationRepositoryImplProvider.get(),
                singletonCImpl.countryRepositoryProvider.get(),
                singletonCImpl.currencyRepositoryProvider.get(),
                singletonCImpl.meRepositoryImplProvider.get(),
                singletonCImpl.sessionRepositoryImplProvider.get(),
                singletonCImpl.settingsRepositoryImplProvider.get(),
                singletonCImpl.ticketRepositoryImplProvider.get(),
                singletonCImpl.customerRepositoryImplProvider.get(),
                singletonCImpl.notificationsRepositoryImplProvider.get(),
                singletonCImpl.mGConnectionRepositoryImplProvider.get(),
                singletonCImpl.filterRepositoryImplProvider.get(),
                singletonCImpl.cachingCustomFieldsRepositoryImplProvider.get(),
                singletonCImpl.pingRepositoryImplProvider.get(),
                isMeActionGrantedUseCase()
            )
        }

        /**
         * Built like observeFirebaseConfigUseCase, with the settings repository as first
         * argument.
         */
        fun wabaMailingAvailableUseCase(): WabaMailingAvailableUseCase =
            WabaMailingAvailableUseCase(
                singletonCImpl.settingsRepositoryImplProvider.get(),
                singletonCImpl.devModeRepositoryImplProvider.get()
            )
}
