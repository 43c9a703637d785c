package com.telravia.mobile

import androidx.cardview.widget.`CardView$1`
import androidx.lifecycle.SavedStateHandle
import androidx.paging.ConflatedEventBus
import androidx.work.impl.OperationImpl
import com.google.android.gms.common.api.Api
import com.google.android.gms.fido.fido2.zza
import com.google.common.base.`Splitter$1`
import com.google.mlkit.vision.common.zzb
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
import com.yandex.metrica.appsetid.b
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.SingleCheck
import javax.inject.Provider
import kotlin.reflect.jvm.internal.impl.types.TypeParameterErasureOptions
import okhttp3.ConnectionPool

/**
 * Implements Hilt's ViewModelFactoriesEntryPoint for one SavedStateHandle. Every provider field is
 * handed this component while the object is still being built. No provider should be asked for a
 * value until init has assigned all of them. Apart from the SingleCheck-wrapped factory providers,
 * nothing here is cached: each helper function below builds new use-case objects on every call.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`(
    val singletonCImpl: SingletonCImpl,
    activityRetainedCImpl: ActivityRetainedCImpl,
    val savedStateHandle: SavedStateHandle
) : ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * One unwrapped SwitchingProvider per view model. The provider receives only singletonCImpl,
     * this component, an integer id and the constant 1. The field name is never passed on, so the
     * id alone distinguishes one provider from another.
     */
    val addAnalyticsWidgetVMProvider: SwitchingProvider
    val addCustomerNoteVMProvider: SwitchingProvider
    val addressVMProvider: SwitchingProvider
    val analyticsAvgSaleViewModelProvider: SwitchingProvider
    val analyticsCallsByManagerViewModelProvider: SwitchingProvider
    val analyticsCallsByTypeViewModelProvider: SwitchingProvider
    val analyticsDlgConversionViewModelProvider: SwitchingProvider
    val analyticsExpiredOrdersViewModelProvider: SwitchingProvider
    val analyticsIncomeViewModelProvider: SwitchingProvider
    val analyticsListViewModelProvider: SwitchingProvider
    val analyticsMarginViewModelProvider: SwitchingProvider
    val analyticsOverdueDialogsByChannelViewModelProvider: SwitchingProvider
    val analyticsOverdueDialogsByUserViewModelProvider: SwitchingProvider
    val analyticsSalesViewModelProvider: SwitchingProvider
    val analyticsSettingsVMProvider: SwitchingProvider
    val analyticsStatusGroupsViewModelProvider: SwitchingProvider
    val analyticsTasksViewModelProvider: SwitchingProvider
    val analyticsUnpaidOrdersViewModelProvider: SwitchingProvider
    val assignChatsVMProvider: SwitchingProvider
    val autoPaymentErrorVMProvider: SwitchingProvider
    val autocompletePickerVMProvider: SwitchingProvider
    val baseBannerWithCreateTicketVMProvider: SwitchingProvider
    val bottomSheetMenuVMProvider: SwitchingProvider
    val callFilterVMProvider: SwitchingProvider
    val callVMProvider: SwitchingProvider
    val callerIdVMProvider: SwitchingProvider
    val callsVMProvider: SwitchingProvider
    val channelPickerVMProvider: SwitchingProvider
    val chatDialogMainVMProvider: SwitchingProvider
    val chatDialogVMProvider: SwitchingProvider
    val chatFilterVMProvider: SwitchingProvider
    val chatTagsPickerVMProvider: SwitchingProvider
    val chatsDemoDialogVMProvider: SwitchingProvider
    val chatsDemoVMProvider: SwitchingProvider
    val chatsListDemoVMProvider: SwitchingProvider
    val chatsListVMProvider: SwitchingProvider
    val communicationListVMProvider: SwitchingProvider
    val couriersPickerVMProvider: SwitchingProvider
    val createChatVMProvider: SwitchingProvider
    val createTagVMProvider: SwitchingProvider
    val createTicketMessageVMProvider: SwitchingProvider
    val createTicketVMProvider: SwitchingProvider
    val createUneditableTicketVMProvider: SwitchingProvider
    val crmLoadVMProvider: SwitchingProvider
    val customDictionaryPickerVMProvider: SwitchingProvider
    val customerCorporateFilterVMProvider: SwitchingProvider
    val customerCorporateVMProvider: SwitchingProvider
    val customerDuplicatesVMProvider: SwitchingProvider
    val customerNoteVMProvider: SwitchingProvider
    val customerNotesVMProvider: SwitchingProvider
    val customerPagerVMProvider: SwitchingProvider
    val customerVMProvider: SwitchingProvider
    val customersVMProvider: SwitchingProvider
    val declaredValueEditVMProvider: SwitchingProvider
    val declaredValueVMProvider: SwitchingProvider
    val deliveryRouteVMProvider: SwitchingProvider
    val deliveryTrackingIdVMProvider: SwitchingProvider
    val deliveryTypePickerVMProvider: SwitchingProvider
    val devModeVMProvider: SwitchingProvider
    val disableCallerIdVMProvider: SwitchingProvider
    val editAnalyticsAvgSaleViewModelProvider: SwitchingProvider
    val editAnalyticsCallsByManagerViewModelProvider: SwitchingProvider
    val editAnalyticsCallsByTypeViewModelProvider: SwitchingProvider
    val editAnalyticsDlgConversionViewModelProvider: SwitchingProvider
    val editAnalyticsExpiredOrdersViewModelProvider: SwitchingProvider
    val editAnalyticsIncomeViewModelProvider: SwitchingProvider
    val editAnalyticsMarginViewModelProvider: SwitchingProvider
    val editAnalyticsOverdueDialogsByChannelViewModelProvider: SwitchingProvider
    val editAnalyticsOverdueDialogsByUserViewModelProvider: SwitchingProvider
    val editAnalyticsSalesViewModelProvider: SwitchingProvider
    val editAnalyticsStatusGroupsViewModelProvider: SwitchingProvider
    val editAnalyticsTasksViewModelProvider: SwitchingProvider
    val editAnalyticsUnpaidOrdersViewModelProvider: SwitchingProvider
    val editCustomerContactVMProvider: SwitchingProvider
    val editCustomerSubscriptionVMProvider: SwitchingProvider
    val editTemplateDialogVMProvider: SwitchingProvider
    val emailDetailsVMProvider: SwitchingProvider
    val emailPreviewVMProvider: SwitchingProvider
    val emailSenderPickerVMProvider: SwitchingProvider
    val emailTemplatePickerVMProvider: SwitchingProvider
    val enableCallerIdVMProvider: SwitchingProvider
    val enterCodeVMProvider: SwitchingProvider
    val enterCrmVMProvider: SwitchingProvider
    val filesVMProvider: SwitchingProvider
    val filterSettingsVMProvider: SwitchingProvider
    val filterTemplatesVMProvider: SwitchingProvider
    val frozenAccountVMProvider: SwitchingProvider
    val galleryVMProvider: SwitchingProvider
    val geoHelperPickerVMProvider: SwitchingProvider
    val groupsPickerVMProvider: SwitchingProvider
    val inAppBrowserVMProvider: SwitchingProvider
    val infoBottomSheetDialogVMProvider: SwitchingProvider
    val integrationDeliveryDepartmentListVMProvider: SwitchingProvider
    val lastDialogVMProvider: SwitchingProvider
    val letterTemplateOrderPlatesPickerVMProvider: SwitchingProvider
    val licenseExpirationVMProvider: SwitchingProvider
    val lockedFeatureVMProvider: SwitchingProvider
    val loginVMProvider: SwitchingProvider
    val longPickVMProvider: SwitchingProvider
    val loyaltyAccountVMProvider: SwitchingProvider
    val mGChannelPickerVMProvider: SwitchingProvider
    val mGMessageDetailsVMProvider: SwitchingProvider
    val mainVMProvider: SwitchingProvider
    val markingCodeVMProvider: SwitchingProvider
    val markingCodesVMProvider: SwitchingProvider
    val mgUserPickerVMProvider: SwitchingProvider
    val moreVMProvider: SwitchingProvider
    val newNotificationVMProvider: SwitchingProvider
    val newsVMProvider: SwitchingProvider
    val notificationsAdvancedSettingsVMProvider: SwitchingProvider
    val notificationsSettingsVMProvider: SwitchingProvider
    val notificationsVMProvider: SwitchingProvider
    val offersVMProvider: SwitchingProvider
    val onboardingVMProvider: SwitchingProvider
    val openFileVMProvider: SwitchingProvider
    val orderDeliveryTimeVMProvider: SwitchingProvider
    val orderHistoryPagerVMProvider: SwitchingProvider
    val orderHistoryVMProvider: SwitchingProvider
    val orderPrivilegeTypeVMProvider: SwitchingProvider
    val orderProductPagerVMProvider: SwitchingProvider
    val orderProductVMProvider: SwitchingProvider
    val orderProductsVMProvider: SwitchingProvider
    val orderPurchasePricesVMProvider: SwitchingProvider
    val orderSalePricesVMProvider: SwitchingProvider
    val orderSitePickerVMProvider: SwitchingProvider
    val orderStatusHistoryVMProvider: SwitchingProvider
    val orderVMProvider: SwitchingProvider
    val ordersFilterPagerVMProvider: SwitchingProvider
    val ordersListVMProvider: SwitchingProvider
    val ordersSummaryVMProvider: SwitchingProvider
    val ordersVMProvider: SwitchingProvider
    val packageIndexListVMProvider: SwitchingProvider
    val packageVMProvider: SwitchingProvider
    val passcodeVMProvider: SwitchingProvider
    val paymentLinksVMProvider: SwitchingProvider
    val paymentTypePickerVMProvider: SwitchingProvider
    val paymentVMProvider: SwitchingProvider
    val periodGroupViewModelProvider: SwitchingProvider
    val periodItemViewModelProvider: SwitchingProvider
    val pickCompanyVMProvider: SwitchingProvider
    val pickCustomerCorporateCompanyVMProvider: SwitchingProvider
    val pickCustomerCorporateContactVMProvider: SwitchingProvider
    val pickDateTimeDialogVMProvider: SwitchingProvider
    val pickTagLinkVMProvider: SwitchingProvider
    val pickTagVMProvider: SwitchingProvider
    val pickTicketStatusGroupVMProvider: SwitchingProvider
    val pickUserVMProvider: SwitchingProvider
    val previewSettingsVMProvider: SwitchingProvider
    val productGroupsVMProvider: SwitchingProvider
    val productsVMProvider: SwitchingProvider
    val quickResponseBottomSheetVMProvider: SwitchingProvider
    val quickResponseListVMProvider: SwitchingProvider
    val rateTicketVMProvider: SwitchingProvider
    val registerVMProvider: SwitchingProvider
    val scanBarcodeVMProvider: SwitchingProvider
    val securityVMProvider: SwitchingProvider
    val selectCrmVMProvider: SwitchingProvider
    val selectOrderVMProvider: SwitchingProvider
    val sendEmailVMProvider: SwitchingProvider
    val sendSmsVMProvider: SwitchingProvider
    val sendTemplateVMProvider: SwitchingProvider
    val signInVMProvider: SwitchingProvider
    val simpleExtraPickerVMProvider: SwitchingProvider
    val simplePickerVMProvider: SwitchingProvider
    val sitePickerVMProvider: SwitchingProvider
    val smsDetailsVMProvider: SwitchingProvider
    val smsPreviewVMProvider: SwitchingProvider
    val smsTemplatePickerVMProvider: SwitchingProvider
    val sortingDialogVMProvider: SwitchingProvider
    val statusCommentVMProvider: SwitchingProvider
    val storeInfoVMProvider: SwitchingProvider
    val storePickerVMProvider: SwitchingProvider
    val subscriptionsPickerVMProvider: SwitchingProvider
    val tagsPickerVMProvider: SwitchingProvider
    val tariffFilterVMProvider: SwitchingProvider
    val tariffsListVMProvider: SwitchingProvider
    val taskCommentsVMProvider: SwitchingProvider
    val taskFilterVMProvider: SwitchingProvider
    val taskPagerVMProvider: SwitchingProvider
    val taskVMProvider: SwitchingProvider
    val tasksListVMProvider: SwitchingProvider
    val templateListVMProvider: SwitchingProvider
    val ticketCategoryPickerVMProvider: SwitchingProvider
    val ticketFilterVMProvider: SwitchingProvider
    val ticketReasonsPickerVMProvider: SwitchingProvider
    val ticketVMProvider: SwitchingProvider
    val ticketsVMProvider: SwitchingProvider
    val tokenRevokedVMProvider: SwitchingProvider
    val updateAppVMProvider: SwitchingProvider
    val userPagerVMProvider: SwitchingProvider
    val userPickerVMProvider: SwitchingProvider
    val usersPickerVMProvider: SwitchingProvider
    val v11PromoVMProvider: SwitchingProvider
    val voiceMessageVMProvider: SwitchingProvider
    val welcomeVMProvider: SwitchingProvider
    val yearResultsOnboardingVMProvider: SwitchingProvider
    val yearResultsVMProvider: SwitchingProvider

    /**
     * Unlike the view model providers, these 29 providers are wrapped with SingleCheck.provider.
     * After the first value is obtained, each returns that same instance for the life of this
     * component. Under concurrent first use the delegate may still run more than once.
     * SingleCheck.provider only wraps its delegate and does not call it during init.
     */
    val factoryProvider: Provider<*>
        val factoryProvider2: Provider<*>
        val factoryProvider3: Provider<*>
        val factoryProvider4: Provider<*>
        val factoryProvider5: Provider<*>
        val factoryProvider6: Provider<*>
        val factoryProvider7: Provider<*>
        val factoryProvider8: Provider<*>
        val factoryProvider9: Provider<*>
        val factoryProvider10: Provider<*>
        val factoryProvider11: Provider<*>
        val factoryProvider12: Provider<*>
        val factoryProvider13: Provider<*>
        val factoryProvider14: Provider<*>
        val factoryProvider15: Provider<*>
        val factoryProvider16: Provider<*>
        val factoryProvider17: Provider<*>
        val factoryProvider18: Provider<*>
        val factoryProvider19: Provider<*>
        val factoryProvider20: Provider<*>
        val factoryProvider21: Provider<*>
        val factoryProvider22: Provider<*>
        val factoryProvider23: Provider<*>
        val factoryProvider24: Provider<*>
        val factoryProvider25: Provider<*>
        val factoryProvider26: Provider<*>
        val factoryProvider27: Provider<*>
        val factoryProvider28: Provider<*>
        val factoryProvider29: Provider<*>

        /**
         * All ids run from 0 through 225, with no gaps and no repeats. The 197 view model
         * providers and the 29 factory providers together use 226 ids. The statements are not in
         * id order. For example, factoryProvider (id 10) is assigned before
         * analyticsListViewModelProvider (id 9). Apart from the id, every SwitchingProvider here
         * gets the same arguments: singletonCImpl, this component and 1. So two fields given the
         * same id could not be told apart by their provider.
         */
        init {
            addAnalyticsWidgetVMProvider = SwitchingProvider(singletonCImpl, this, 0, 1)
            addCustomerNoteVMProvider = SwitchingProvider(singletonCImpl, this, 1, 1)
            addressVMProvider = SwitchingProvider(singletonCImpl, this, 2, 1)
            analyticsAvgSaleViewModelProvider = SwitchingProvider(singletonCImpl, this, 3, 1)
            analyticsCallsByManagerViewModelProvider = SwitchingProvider(singletonCImpl, this, 4, 1)
            analyticsCallsByTypeViewModelProvider = SwitchingProvider(singletonCImpl, this, 5, 1)
            analyticsDlgConversionViewModelProvider = SwitchingProvider(singletonCImpl, this, 6, 1)
            analyticsExpiredOrdersViewModelProvider = SwitchingProvider(singletonCImpl, this, 7, 1)
            analyticsIncomeViewModelProvider = SwitchingProvider(singletonCImpl, this, 8, 1)
            // Id 10 lies between analyticsListViewModelProvider (9) and
            // analyticsMarginViewModelProvider (11). Throughout init, each factory id is one or
            // more above the view model id just before it. Examples: callVMProvider is 25 and
            // factoryProvider2 is 26; chatDialogVMProvider is 31 and factoryProvider3 is 32.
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
            this.factoryProvider2 =
                SingleCheck.provider(SwitchingProvider(singletonCImpl, this, 26, 1))
            callVMProvider = SwitchingProvider(singletonCImpl, this, 25, 1)
            callerIdVMProvider = SwitchingProvider(singletonCImpl, this, 27, 1)
            callsVMProvider = SwitchingProvider(singletonCImpl, this, 28, 1)
            channelPickerVMProvider = SwitchingProvider(singletonCImpl, this, 29, 1)
            chatDialogMainVMProvider = SwitchingProvider(singletonCImpl, this, 30, 1)
            this.factoryProvider3 =
                SingleCheck.provider(SwitchingProvider(singletonCImpl, this, 32, 1))
            chatDialogVMProvider = SwitchingProvider(singletonCImpl, this, 31, 1)
            chatFilterVMProvider = SwitchingProvider(singletonCImpl, this, 33, 1)
            chatTagsPickerVMProvider = SwitchingProvider(singletonCImpl, this, 34, 1)
            chatsDemoDialogVMProvider = SwitchingProvider(singletonCImpl, this, 35, 1)
            chatsDemoVMProvider = SwitchingProvider(singletonCImpl, this, 36, 1)
            chatsListDemoVMProvider = SwitchingProvider(singletonCImpl, this, 37, 1)
            this.factoryProvider4 =
                SingleCheck.provider(SwitchingProvider(singletonCImpl, this, 39, 1))
            chatsListVMProvider = SwitchingProvider(singletonCImpl, this, 38, 1)
            communicationListVMProvider = SwitchingProvider(singletonCImpl, this, 40, 1)
            couriersPickerVMProvider = SwitchingProvider(singletonCImpl, this, 41, 1)
            createChatVMProvider = SwitchingProvider(singletonCImpl, this, 42, 1)
            createTagVMProvider = SwitchingProvider(singletonCImpl, this, 43, 1)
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
            // Fourteen consecutive factory ids, 136 to 149, come right after orderVMProvider's id
            // 135. That provider is assigned only after all of them, further down.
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
            orderVMProvider = SwitchingProvider(singletonCImpl, this, 135, 1)
            ordersFilterPagerVMProvider = SwitchingProvider(singletonCImpl, this, 150, 1)
            ordersListVMProvider = SwitchingProvider(singletonCImpl, this, 151, 1)
            ordersSummaryVMProvider = SwitchingProvider(singletonCImpl, this, 152, 1)
            // Ids 154 to 157 follow ordersVMProvider's id 153, which is assigned after these four.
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
            // 225 is the highest id in use.
            yearResultsVMProvider = SwitchingProvider(singletonCImpl, this, 225, 1)
        }

        // Several use cases share one class; the trailing int argument selects which of them is built.
        fun areCustomerConnectionsDisplayedUseCase(): IsPriceEditableInOrderUseCase =
            IsPriceEditableInOrderUseCase(singletonCImpl.settingsRepositoryImplProvider.get(), 1)

        /**
         * Same class and repository as isPurchasePriceEditableInOrderUseCase, which passes 0. Only
         * the trailing 1 separates the two results.
         */
        fun areCustomerLegalDetailsDisplayedUseCase(): IsPurchasePriceEditableInOrderUseCase =
            IsPurchasePriceEditableInOrderUseCase(singletonCImpl.settingsRepositoryImplProvider.get(), 1)

        /**
         * The news, application and dev-mode repositories come from singletonCImpl. The action
         * check is built fresh for this call.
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
         * OperationImpl. The second is stored in the zza field of a zzb created with no arguments.
         * Keep that assignment ahead of the OperationImpl call, so the object is never handed over
         * with zza unset.
         */
        fun getAvailableOrderDeliveryTimeTypesUseCase(): OperationImpl {
            val settingsRepository = singletonCImpl.settingsRepositoryImplProvider.get()
            val deliveryTimeSettings = zzb()
            deliveryTimeSettings.zza = singletonCImpl.settingsRepositoryImplProvider.get()
            return OperationImpl(settingsRepository, deliveryTimeSettings)
        }

        /**
         * Constructed from the application repository alone. getVisibleCustomerTypesUseCase
         * returns the same class built from an IsMeActionGrantedUseCase instead.
         */
        fun getDefaultDomainUseCase(): `Splitter$1` =
            `Splitter$1`(singletonCImpl.applicationRepositoryImplProvider.get())

        /**
         * Takes the same two repositories, in the same order, as getEditCustomerUseCase.
         */
        fun getEditCustomerContactUseCase(): GetEditCustomerContactUseCase {
            return GetEditCustomerContactUseCase(
                singletonCImpl.customerRepositoryImplProvider.get(),
                singletonCImpl.referenceRepositoryImplProvider.get()
            )
        }

        /**
         * Same repositories and order as getEditCustomerContactUseCase.
         */
        fun getEditCustomerUseCase(): GetEditCustomerUseCase {
            return GetEditCustomerUseCase(
                singletonCImpl.customerRepositoryImplProvider.get(),
                singletonCImpl.referenceRepositoryImplProvider.get()
            )
        }

        fun getOrderCurrencyCodeUseCase(): GetOrderCurrencyCodeUseCase =
            GetOrderCurrencyCodeUseCase(singletonCImpl.currencyRepositoryProvider.get())

        /**
         * Built from the reference repository alone.
         */
        fun getStatusDataUseCase(): ConnectionPool =
            ConnectionPool(singletonCImpl.referenceRepositoryImplProvider.get())

        /**
         * Repeats the body of getAvailableOrderDeliveryTimeTypesUseCase inline instead of calling
         * it, and adds one more zzb. settingsRepositoryImplProvider is read three times per call.
         * The first zzb becomes the first argument of b and the OperationImpl the second. An edit
         * to getAvailableOrderDeliveryTimeTypesUseCase has to be copied here by hand.
         */
        fun getTimeIntervalOrderDeliveryTimeTypeUseCase(): b {
            val timeIntervalSettings = zzb()
            timeIntervalSettings.zza = singletonCImpl.settingsRepositoryImplProvider.get()
            val settingsRepository = singletonCImpl.settingsRepositoryImplProvider.get()
            val deliveryTimeSettings = zzb()
            deliveryTimeSettings.zza = singletonCImpl.settingsRepositoryImplProvider.get()
            val deliveryTimeTypes = OperationImpl(settingsRepository, deliveryTimeSettings)
            return b(timeIntervalSettings, deliveryTimeTypes)
        }

        /**
         * Same class as getDefaultDomainUseCase, with a fresh IsMeActionGrantedUseCase as its only
         * argument.
         */
        fun getVisibleCustomerTypesUseCase(): `Splitter$1` =
            `Splitter$1`(isMeActionGrantedUseCase())

        /**
         * Built from the me repository and singletonCImpl's firebase-config check.
         * orderProductRestrictionManager builds the same class from the settings repository and an
         * IsMeActionGrantedUseCase instead.
         */
        fun isAnalyticsAvailableUseCase(): `CardView$1` {
            return `CardView$1`(
                singletonCImpl.meRepositoryImplProvider.get(),
                singletonCImpl.isFirebaseConfigEnabledUseCase()
            )
        }

        /**
         * Uses the same zzb type as the delivery-time functions. Here zza holds
         * roleStateProviderImplProvider's value instead of the settings repository. The field is
         * set before the object is returned.
         */
        fun isCallerIdSupportedUseCase(): zzb {
            val callerIdSupport = zzb()
            callerIdSupport.zza = singletonCImpl.roleStateProviderImplProvider.get()
            return callerIdSupport
        }

        fun isCustomFieldDisplayedUseCase(): IsCustomFieldDisplayedUseCase =
            IsCustomFieldDisplayedUseCase(singletonCImpl.settingsRepositoryImplProvider.get())

        /**
         * Takes only the dev-mode repository, unlike isMeActionGrantedUseCase, which also takes
         * the me repository.
         */
        fun isEntityActionGrantedUseCase(): IsEntityActionGrantedUseCase =
            IsEntityActionGrantedUseCase(singletonCImpl.devModeRepositoryImplProvider.get())

        /**
         * Combines the MG repository, a new ConflatedEventBus from isMgEnabledUseCase and
         * singletonCImpl's frozen-account check, in that order.
         */
        fun isMgEnabledOnFrozenSystemUseCase(): Api {
            return Api(
                singletonCImpl.mGRepositoryImplProvider.get(),
                isMgEnabledUseCase(),
                singletonCImpl.isFrozenAccountUseCase()
            )
        }

        /**
         * Passes 0 where areCustomerConnectionsDisplayedUseCase passes 1 to the same constructor
         * with the same repository. Swapping the two constants swaps what callers of the two
         * functions receive.
         */
        fun isPriceEditableInOrderUseCase(): IsPriceEditableInOrderUseCase =
            IsPriceEditableInOrderUseCase(singletonCImpl.settingsRepositoryImplProvider.get(), 0)

        /**
         * Passes 0, while areCustomerLegalDetailsDisplayedUseCase passes 1.
         * orderProductRestrictionManager builds an identical object inline rather than calling
         * this function, so a change here does not reach it.
         */
        fun isPurchasePriceEditableInOrderUseCase(): IsPurchasePriceEditableInOrderUseCase =
            IsPurchasePriceEditableInOrderUseCase(singletonCImpl.settingsRepositoryImplProvider.get(), 0)

        /**
         * Same class as getAvailableOrderDeliveryTimeTypesUseCase returns. Here it takes the v11
         * promo repository and singletonCImpl's firebase-config check.
         */
        fun isV11PromoOnboardingAvailableUseCase(): OperationImpl {
            return OperationImpl(
                singletonCImpl.v11PromoRepositoryImplProvider.get(),
                singletonCImpl.isFirebaseConfigEnabledUseCase()
            )
        }

        /**
         * Same constructor and arguments as loginSsoUseCase except the trailing 0, where
         * loginSsoUseCase passes 1. Every call builds its own RefreshSessionUseCase, which pulls
         * fifteen repositories and an IsMeActionGrantedUseCase.
         */
        fun loginCrmUseCase(): LoginCrmUseCase {
            return LoginCrmUseCase(
                singletonCImpl.authRepositoryImplProvider.get(),
                singletonCImpl.sessionRepositoryImplProvider.get(),
                refreshSessionUseCase(),
                singletonCImpl.pushTokenRepositoryImplProvider.get(),
                singletonCImpl.filterRepositoryImplProvider.get(),
                singletonCImpl.logAnalyticsEventUseCase(),
                BuildModule_PackageNameFactory.applicationFlavour(),
                0
            )
        }

        /**
         * Differs from loginCrmUseCase only in the trailing 1.
         */
        fun loginSsoUseCase(): LoginCrmUseCase {
            return LoginCrmUseCase(
                singletonCImpl.authRepositoryImplProvider.get(),
                singletonCImpl.sessionRepositoryImplProvider.get(),
                refreshSessionUseCase(),
                singletonCImpl.pushTokenRepositoryImplProvider.get(),
                singletonCImpl.filterRepositoryImplProvider.get(),
                singletonCImpl.logAnalyticsEventUseCase(),
                BuildModule_PackageNameFactory.applicationFlavour(),
                1
            )
        }

        fun mgSendMessageUseCase(): MgSendMessageUseCase {
            return MgSendMessageUseCase(
                singletonCImpl.mGRepositoryImplProvider.get(),
                singletonCImpl.mgFilesRepositoryImplProvider.get()
            )
        }

        /**
         * Differs from needShowWhatsAppBannerUseCase only in the trailing 0. Each call builds its
         * own IsWhatsAppBusinessInstaledUseCase from the application context, plus fresh results
         * of wabaMailingAvailableUseCase and isMgEnabledUseCase.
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
         * Same arguments as needShowChatBannerUseCase except the trailing 1.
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
         * Same class b as getTimeIntervalOrderDeliveryTimeTypeUseCase returns. Here it takes the
         * v11 promo repository and a fresh observeFirebaseConfigUseCase result.
         */
        fun observeIsV11PromoBannerAvailableUseCase(): b =
            b(singletonCImpl.v11PromoRepositoryImplProvider.get(), observeFirebaseConfigUseCase())

        /**
         * Creates its own argument-free GetPriceForNewOrderProductUseCase. No instance is shared
         * with updateOrderProductQuantityUseCase or across calls.
         */
        fun onCalculateOrderDiscountUseCase(): OnCalculateOrderDiscountUseCase {
            return OnCalculateOrderDiscountUseCase(
                singletonCImpl.referenceRepositoryImplProvider.get(),
                singletonCImpl.currencyRepositoryProvider.get(),
                GetPriceForNewOrderProductUseCase(),
                singletonCImpl.logger()
            )
        }

        fun onNewsShownUseCase(): OnNewsShownUseCase =
            OnNewsShownUseCase(singletonCImpl.applicationRepositoryImplProvider.get())

        /**
         * Takes two objects built inline: an IsPurchasePriceEditableInOrderUseCase with flag 0 and
         * a `CardView$1`. Neither comes from the helper functions above, so both are new on every
         * call.
         */
        fun orderProductRestrictionManager(): TypeParameterErasureOptions {
            return TypeParameterErasureOptions(
                IsPurchasePriceEditableInOrderUseCase(singletonCImpl.settingsRepositoryImplProvider.get(), 0),
                `CardView$1`(singletonCImpl.settingsRepositoryImplProvider.get(), isMeActionGrantedUseCase())
            )
        }

        /**
         * Four repositories in fixed order: MG, MG me, channels, then filter.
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
         * Like onCalculateOrderDiscountUseCase, builds a new GetPriceForNewOrderProductUseCase on
         * each call.
         */
        fun updateOrderProductQuantityUseCase(): UpdateOrderProductQuantityUseCase =
            UpdateOrderProductQuantityUseCase(GetPriceForNewOrderProductUseCase())

        /**
         * Called by getAvailableNewsUseCase, getVisibleCustomerTypesUseCase,
         * orderProductRestrictionManager and refreshSessionUseCase. None of them share an
         * instance.
         */
        fun isMeActionGrantedUseCase(): IsMeActionGrantedUseCase {
            return IsMeActionGrantedUseCase(
                singletonCImpl.meRepositoryImplProvider.get(),
                singletonCImpl.devModeRepositoryImplProvider.get()
            )
        }

        /**
         * Called by isMgEnabledOnFrozenSystemUseCase and both banner functions. Each caller gets
         * its own instance, built from the settings and dev-mode repositories.
         */
        fun isMgEnabledUseCase(): ConflatedEventBus {
            return ConflatedEventBus(
                singletonCImpl.settingsRepositoryImplProvider.get(),
                singletonCImpl.devModeRepositoryImplProvider.get()
            )
        }

        /**
         * Same zza class as wabaMailingAvailableUseCase. Both take the dev-mode repository second;
         * only the first argument differs, the remote config repository here.
         */
        fun observeFirebaseConfigUseCase(): zza =
            zza(
                singletonCImpl.firebaseRemoteConfigRepositoryImplProvider.get(),
                singletonCImpl.devModeRepositoryImplProvider.get()
            )

        /**
         * Arguments are positional: fifteen repositories, then isMeActionGrantedUseCase(). Both
         * login functions call this once per call, so each LoginCrmUseCase owns a separate
         * RefreshSessionUseCase.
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
         * Same zza class as observeFirebaseConfigUseCase, with the settings repository as first
         * argument.
         */
        fun wabaMailingAvailableUseCase(): zza =
            zza(
                singletonCImpl.settingsRepositoryImplProvider.get(),
                singletonCImpl.devModeRepositoryImplProvider.get()
            )
}
