package com.telravia.mobile

import com.telravia.mobile.presentation.app.toast.ArtificialStackFrames
import com.telravia.mobile.domain.interactor.zzb
import com.telravia.mobile.`DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl` as SingletonCImpl
import com.telravia.mobile.`DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl` as ViewModelCImpl
import com.telravia.mobile.di.BuildModule_PackageNameFactory
import com.telravia.mobile.domain.interactor.action.IsCustomerActionGrantedUseCase
import com.telravia.mobile.domain.interactor.analytics.IsWidgetGrantedUseCase
import com.telravia.mobile.domain.interactor.ticket.GetTicketUseCase
import com.telravia.mobile.presentation.app.view.banner.AutoPaymentErrorVM
import com.telravia.mobile.presentation.app.view.banner.FrozenAccountVM
import com.telravia.mobile.presentation.impl.InfoBannerNavDelegate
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
import com.telravia.mobile.presentation.main.impl.TaskNavDelegate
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
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import com.telravia.mobile.domain.interactor.HostUseCase
import com.telravia.mobile.domain.interactor.IsCallsAvailableUseCase

class `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCImpl$SwitchingProvider`(
        @JvmField val singletonCImpl: SingletonCImpl,
        @JvmField val activityCImpl: GeneratedComponent,
        @JvmField val id: Int,
    ) : Provider<Any> {
        // Builds the view model or factory bound to the given id.
        fun get0(): Any {
            // Ids run without gaps from 0 to 99. Any other value, including a negative one,
            // reaches the else branch and throws AssertionError carrying the id. Every branch
            // calls a constructor, so each call returns a new object. Whether the arguments are
            // shared between calls depends on the providers and factory methods they come from.
            // Arguments are positional and follow each constructor's own parameter order, which
            // changes from class to class: savedStateHandle and logger trade places between
            // neighbouring view models. Reorder them only together with the constructor.
            when (id) {
                // IsWidgetGrantedUseCase and ConflatedEventBus are constructed here on each call,
                // so this view model never shares them with another. Id 9 builds its own
                // IsWidgetGrantedUseCase from the same two repositories.
                0 -> {
                    // This cast throws ClassCastException when activityCImpl is not a
                    // ViewModelCImpl. The same precondition applies to every branch below that
                    // casts.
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

                // Takes the state handle first and the repository last, unlike id 2, which takes
                // the state handle and logger last.
                1 -> {
                    return AddCustomerNoteVM(
                        (activityCImpl as ViewModelCImpl).savedStateHandle,
                        singletonCImpl.logger(),
                        singletonCImpl.customerRepositoryImplProvider.get(),
                    )
                }

                2 -> {
                    return AddressVM(
                        BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
                        singletonCImpl.referenceRepositoryImplProvider.get(),
                        singletonCImpl.settingsRepositoryImplProvider.get(),
                        (activityCImpl as ViewModelCImpl).savedStateHandle,
                        singletonCImpl.logger(),
                    )
                }

                // Ids 3 to 6, 8 and 11 to 14 pass the same five arguments in the same order: grant
                // check, widget repository, analytics event use case, logger, state handle. Ids 7
                // and 18 put orderRepository in front. Id 16 adds statusDataUseCase before the
                // state handle, and id 17 puts a new InfoBannerNavDelegate third. A change to the
                // shared shape has to be made in each of them.
                3 -> {
                    // Only isMeActionGrantedUseCase() and savedStateHandle come from the cast
                    // component. The repository, event logging and logger come from
                    // singletonCImpl.
                    val impl = activityCImpl as ViewModelCImpl
                    return AnalyticsAvgSaleViewModel(
                        impl.isMeActionGrantedUseCase(),
                        singletonCImpl.analyticsWidgetRepositoryImplProvider.get(),
                        singletonCImpl.logAnalyticsEventUseCase(),
                        singletonCImpl.logger(),
                        impl.savedStateHandle,
                    )
                }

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

                // orderRepository comes first, ahead of the five arguments the other widget view
                // models share. Id 18 has the same layout.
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

                9 -> {
                    val impl = activityCImpl as ViewModelCImpl
                    // Builds its own IsWidgetGrantedUseCase, separate from the one id 0 creates.
                    // It is also the only analytics view model here that receives
                    // impl.factoryProvider.get().
                    return AnalyticsListViewModel(
                        IsWidgetGrantedUseCase(
                            impl.singletonCImpl.meRepositoryImplProvider.get(),
                            impl.singletonCImpl.devModeRepositoryImplProvider.get(),
                        ),
                        singletonCImpl.analyticsWidgetRepositoryImplProvider.get(),
                        singletonCImpl.logAnalyticsEventUseCase(),
                        impl.factoryProvider.get(),
                        impl.savedStateHandle,
                        singletonCImpl.logger(),
                    )
                }

                // Returns an object built from this provider instead of a view model. It receives
                // the whole provider, so it can reach singletonCImpl, activityCImpl and id through
                // the public fields. The same pattern appears at ids 26, 32, 39, 45, 47, 58 and
                // 60. None of these branches casts activityCImpl.
                10 -> {
                    return `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$1`(this)
                }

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

                // Receives only the widget repository and the state handle: no logger, no grant
                // check and no event logging.
                15 -> {
                    return AnalyticsSettingsVM(
                        singletonCImpl.analyticsWidgetRepositoryImplProvider.get(),
                        (activityCImpl as ViewModelCImpl).savedStateHandle
                    )
                }

                // statusDataUseCase is read as a property of impl, not built by a call like
                // isMeActionGrantedUseCase().
                16 -> {
                    val impl = activityCImpl as ViewModelCImpl
                    return AnalyticsStatusGroupsViewModel(
                        impl.isMeActionGrantedUseCase(),
                        singletonCImpl.analyticsWidgetRepositoryImplProvider.get(),
                        singletonCImpl.logAnalyticsEventUseCase(),
                        singletonCImpl.logger(),
                        impl.statusDataUseCase,
                        impl.savedStateHandle,
                    )
                }

                // A new InfoBannerNavDelegate is created for each view model, so this one is never
                // shared with id 38, which builds its own.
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

                19 -> {
                    return AssignChatsVM(
                        singletonCImpl.mGRepositoryImplProvider.get(),
                        (activityCImpl as ViewModelCImpl).savedStateHandle,
                        singletonCImpl.logger(),
                    )
                }

                // Reads only from singletonCImpl, so this branch works whatever component
                // activityCImpl is. It takes both isFirebaseConfigEnabledUseCase() and the remote
                // config repository, as id 94 does.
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

                21 -> {
                    return AutocompletePickerVM(
                        (activityCImpl as ViewModelCImpl).savedStateHandle,
                        singletonCImpl.logger(),
                        singletonCImpl.orderRepositoryImplProvider.get(),
                    )
                }

                // Uses settingsSharedPreferencesProvider directly, as id 94 does, together with
                // the ticket repository and the grant check.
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

                // Needs nothing but the state handle, so the cast is its only dependency on the
                // component.
                23 -> {
                    return BottomSheetMenuVM((activityCImpl as ViewModelCImpl).savedStateHandle)
                }

                24 -> {
                    val impl = activityCImpl as ViewModelCImpl
                    return CallFilterVM(
                        singletonCImpl.callsRepositoryImplProvider.get(),
                        impl.isMeActionGrantedUseCase(),
                        impl.savedStateHandle,
                        singletonCImpl.logger(),
                    )
                }

                // factoryProvider2.get() is called once, while the view model is being built, and
                // the result is passed in.
                25 -> {
                    val impl = activityCImpl as ViewModelCImpl
                    return CallVM(
                        singletonCImpl.callsRepositoryImplProvider.get(),
                        BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
                        singletonCImpl.settingsRepositoryImplProvider.get(),
                        impl.isMeActionGrantedUseCase(),
                        singletonCImpl.isFirebaseConfigEnabledUseCase(),
                        impl.factoryProvider2.get(),
                        singletonCImpl.fileRepositoryImplProvider.get(),
                        impl.savedStateHandle,
                        singletonCImpl.logger(),
                    )
                }

                26 -> {
                    return `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$2`(this)
                }

                27 -> {
                    return CallerIdVM(
                        BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
                        (activityCImpl as ViewModelCImpl).isMeActionGrantedUseCase(),
                        singletonCImpl.isCallerIdEnabledUseCase(),
                        singletonCImpl.permissionStateProviderImplProvider.get(),
                    )
                }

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

                // mgSendMessageUseCase() is the only argument taken from the view-model component.
                // The rest come from singletonCImpl.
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

                // Twenty-one positional arguments. The discount, product quantity and grant use
                // cases, savedStateHandle and factoryProvider3 come from impl, and everything else
                // comes from singletonCImpl. debugLoggerImplProvider and logger() are both passed,
                // in that order, just before the factory.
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
                        impl.factoryProvider3.get(),
                    )
                }

                32 -> {
                    return `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$3`(this)
                }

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

                // Ids 35 to 37 need no state handle and never cast activityCImpl.
                35 -> {
                    return ChatsDemoDialogVM(singletonCImpl.settingsRepositoryImplProvider.get())
                }

                36 -> {
                    return ChatsDemoVM(singletonCImpl.mGDemoRepositoryImplProvider.get())
                }

                37 -> {
                    return ChatsListDemoVM(
                        singletonCImpl.mGDemoRepositoryImplProvider.get(), singletonCImpl.logger()
                    )
                }

                // isFrozenAccountUseCase() comes from singletonCImpl while
                // needShowWhatsAppBannerUseCase() comes from impl. The InfoBannerNavDelegate is
                // new for this view model.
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
                        impl.factoryProvider4.get(),
                        singletonCImpl.moshiProvider.get(),
                        impl.savedStateHandle,
                        singletonCImpl.logger(),
                    )
                }

                39 -> {
                    return `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$4`(this)
                }

                40 -> {
                    val impl = activityCImpl as ViewModelCImpl
                    return CommunicationListVM(
                        singletonCImpl.communicationsRepositoryImplProvider.get(),
                        impl.isMeActionGrantedUseCase(),
                        singletonCImpl.logger(),
                        impl.savedStateHandle,
                    )
                }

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

                43 -> {
                    return CreateTagVM((activityCImpl as ViewModelCImpl).savedStateHandle)
                }

                // The ticket repository is fetched twice: once for the GetTicketUseCase built here
                // and once as a direct argument. Whether both fetches yield the same object
                // depends on that provider. GetTicketUseCase is also given a new
                // ArtificialStackFrames on every call.
                44 -> {
                    val impl = activityCImpl as ViewModelCImpl
                    return CreateTicketMessageVM(
                        impl.savedStateHandle,
                        GetTicketUseCase(
                            impl.singletonCImpl.ticketRepositoryImplProvider.get(),
                            ArtificialStackFrames(),
                        ),
                        singletonCImpl.ticketRepositoryImplProvider.get(),
                        singletonCImpl.logger(),
                        impl.factoryProvider5.get(),
                    )
                }

                // Ids 45 and 47 both return SwitchingProvider$5, and the trailing argument, 0 here
                // and 2 there, is the only thing that tells them apart. Keep each number paired
                // with its id.
                45 -> {
                    return `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$5`(this, 0)
                }

                // CreateTicketVM and CreateUneditableTicketVM (id 48) take identical arguments in
                // identical order, including factoryProvider6.get() and applicationFlavour(). Keep
                // the two branches matched when either constructor changes. The application
                // repository reaches this view model only through zzb.
                46 -> {
                    val impl = activityCImpl as ViewModelCImpl
                    return CreateTicketVM(
                        impl.savedStateHandle,
                        singletonCImpl.ticketRepositoryImplProvider.get(),
                        zzb(impl.singletonCImpl.applicationRepositoryImplProvider.get()),
                        singletonCImpl.logger(),
                        impl.factoryProvider6.get(),
                        BuildModule_PackageNameFactory.applicationFlavour(),
                    )
                }

                47 -> {
                    return `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$5`(this, 2)
                }

                // Mirrors id 46 argument for argument. A change to one of the two ticket view
                // models' parameters has to be repeated here.
                48 -> {
                    val impl = activityCImpl as ViewModelCImpl
                    return CreateUneditableTicketVM(
                        impl.savedStateHandle,
                        singletonCImpl.ticketRepositoryImplProvider.get(),
                        zzb(impl.singletonCImpl.applicationRepositoryImplProvider.get()),
                        singletonCImpl.logger(),
                        impl.factoryProvider6.get(),
                        BuildModule_PackageNameFactory.applicationFlavour(),
                    )
                }

                // Shares loginSsoUseCase() with id 89. Here it sits second, after the auth
                // repository.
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

                51 -> {
                    return CustomerCorporateFilterVM(
                        (activityCImpl as ViewModelCImpl).savedStateHandle,
                        singletonCImpl.logger(),
                        singletonCImpl.customerRepositoryImplProvider.get(),
                    )
                }

                // IsCustomerActionGrantedUseCase is built on each call from the dev mode
                // repository alone, and id 57 builds another. The repositories follow in the order
                // customer, order, task, which differs from id 57.
                52 -> {
                    val impl = activityCImpl as ViewModelCImpl
                    return CustomerCorporateVM(
                        impl.savedStateHandle,
                        impl.isMeActionGrantedUseCase(),
                        IsCustomerActionGrantedUseCase(
                            impl.singletonCImpl.devModeRepositoryImplProvider.get()
                        ),
                        singletonCImpl.baseCurrencyCodeUseCase,
                        singletonCImpl.customerRepositoryImplProvider.get(),
                        singletonCImpl.orderRepositoryImplProvider.get(),
                        singletonCImpl.taskRepositoryImplProvider.get(),
                        singletonCImpl.iTasksImplProvider.get(),
                        singletonCImpl.settingsRepositoryImplProvider.get(),
                        singletonCImpl.logger(),
                    )
                }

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

                55 -> {
                    return CustomerNotesVM(
                        (activityCImpl as ViewModelCImpl).savedStateHandle,
                        singletonCImpl.customerRepositoryImplProvider.get()
                    )
                }

                // Takes only the state handle and visibleCustomerTypesUseCase, which is read as a
                // property of impl.
                56 -> {
                    val impl = activityCImpl as ViewModelCImpl
                    return CustomerPagerVM(impl.savedStateHandle, impl.visibleCustomerTypesUseCase)
                }

                // Fifteen positional arguments. The repositories come in the order customer, task,
                // order, unlike id 52, which passes customer, order, task. Only the constructor's
                // parameter order decides which one is right. A new TaskNavDelegate and
                // IsCustomerActionGrantedUseCase are created on every call.
                57 -> {
                    val impl = activityCImpl as ViewModelCImpl
                    return CustomerVM(
                        impl.areCustomerConnectionsDisplayedUseCase(),
                        impl.areCustomerLegalDetailsDisplayedUseCase(),
                        singletonCImpl.baseCurrencyCodeUseCase,
                        impl.isMeActionGrantedUseCase(),
                        impl.factoryProvider7.get(),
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
                        singletonCImpl.logger(),
                        impl.savedStateHandle,
                    )
                }

                // Ids 58 and 60 both return SwitchingProvider$7, and the trailing argument, 0 here
                // and 1 there, is the only thing that tells them apart.
                58 -> {
                    return `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$7`(this, 0)
                }

                // A new TaskNavDelegate is created here, separate from the one id 57 builds.
                59 -> {
                    val impl = activityCImpl as ViewModelCImpl
                    return CustomersVM(
                        impl.savedStateHandle,
                        singletonCImpl.customerRepositoryImplProvider.get(),
                        TaskNavDelegate(),
                        singletonCImpl.logger(),
                        impl.factoryProvider8.get(),
                    )
                }

                60 -> {
                    return `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$7`(this, 1)
                }

                61 -> {
                    return DeclaredValueEditVM(
                        (activityCImpl as ViewModelCImpl).savedStateHandle,
                        singletonCImpl.baseCurrencyCodeUseCase
                    )
                }

                62 -> {
                    return DeclaredValueVM(
                        (activityCImpl as ViewModelCImpl).savedStateHandle,
                        singletonCImpl.orderRepositoryImplProvider.get(),
                        singletonCImpl.baseCurrencyCodeUseCase,
                    )
                }

                // Reads only from singletonCImpl, so there is no state handle. The application
                // object, secrets, order, reference and filter repositories, event logging and
                // notifications helper all come from the singleton side.
                63 -> {
                    return DeliveryRouteVM(
                        BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
                        singletonCImpl.secretsRepositoryImplProvider.get(),
                        singletonCImpl.orderRepositoryImplProvider.get(),
                        singletonCImpl.referenceRepositoryImplProvider.get(),
                        singletonCImpl.filterRepositoryImplProvider.get(),
                        singletonCImpl.baseCurrencyCodeUseCase,
                        singletonCImpl.logAnalyticsEventUseCase(),
                        singletonCImpl.deliveryRouteRepositoryImplProvider.get(),
                        singletonCImpl.simpleNotificationsHelperProvider.get(),
                        singletonCImpl.logger(),
                    )
                }

                64 -> {
                    return DeliveryTrackingIdVM(
                        (activityCImpl as ViewModelCImpl).savedStateHandle,
                        singletonCImpl.logger(),
                        singletonCImpl.orderRepositoryImplProvider.get(),
                    )
                }

                65 -> {
                    return DeliveryTypePickerVM(
                        singletonCImpl.referenceRepositoryImplProvider.get(),
                        (activityCImpl as ViewModelCImpl).savedStateHandle,
                        singletonCImpl.logger(),
                    )
                }

                // Reads only from singletonCImpl and takes no state handle.
                66 -> {
                    return DevModeVM(
                        singletonCImpl.notificationsHelperProvider.get(),
                        singletonCImpl.devModeRepositoryImplProvider.get(),
                        singletonCImpl.pushTokenRepositoryImplProvider.get(),
                        singletonCImpl.logger(),
                    )
                }

                67 -> {
                    return DisableCallerIdVM(
                        BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
                        singletonCImpl.isCallerIdEnabledUseCase(),
                        singletonCImpl.logger(),
                    )
                }

                // Ids 68 to 80 pass the same four arguments in the same order: widget repository,
                // analytics event use case, state handle, logger. Unlike the display view models
                // at ids 3 to 18, they receive no isMeActionGrantedUseCase.
                68 -> {
                    return EditAnalyticsAvgSaleViewModel(
                        singletonCImpl.analyticsWidgetRepositoryImplProvider.get(),
                        singletonCImpl.logAnalyticsEventUseCase(),
                        (activityCImpl as ViewModelCImpl).savedStateHandle,
                        singletonCImpl.logger(),
                    )
                }

                69 -> {
                    return EditAnalyticsCallsByManagerViewModel(
                        singletonCImpl.analyticsWidgetRepositoryImplProvider.get(),
                        singletonCImpl.logAnalyticsEventUseCase(),
                        (activityCImpl as ViewModelCImpl).savedStateHandle,
                        singletonCImpl.logger(),
                    )
                }

                70 -> {
                    return EditAnalyticsCallsByTypeViewModel(
                        singletonCImpl.analyticsWidgetRepositoryImplProvider.get(),
                        singletonCImpl.logAnalyticsEventUseCase(),
                        (activityCImpl as ViewModelCImpl).savedStateHandle,
                        singletonCImpl.logger(),
                    )
                }

                71 -> {
                    return EditAnalyticsDlgConversionViewModel(
                        singletonCImpl.analyticsWidgetRepositoryImplProvider.get(),
                        singletonCImpl.logAnalyticsEventUseCase(),
                        (activityCImpl as ViewModelCImpl).savedStateHandle,
                        singletonCImpl.logger(),
                    )
                }

                72 -> {
                    return EditAnalyticsExpiredOrdersViewModel(
                        singletonCImpl.analyticsWidgetRepositoryImplProvider.get(),
                        singletonCImpl.logAnalyticsEventUseCase(),
                        (activityCImpl as ViewModelCImpl).savedStateHandle,
                        singletonCImpl.logger(),
                    )
                }

                73 -> {
                    return EditAnalyticsIncomeViewModel(
                        singletonCImpl.analyticsWidgetRepositoryImplProvider.get(),
                        singletonCImpl.logAnalyticsEventUseCase(),
                        (activityCImpl as ViewModelCImpl).savedStateHandle,
                        singletonCImpl.logger(),
                    )
                }

                74 -> {
                    return EditAnalyticsMarginViewModel(
                        singletonCImpl.analyticsWidgetRepositoryImplProvider.get(),
                        singletonCImpl.logAnalyticsEventUseCase(),
                        (activityCImpl as ViewModelCImpl).savedStateHandle,
                        singletonCImpl.logger(),
                    )
                }

                75 -> {
                    return EditAnalyticsOverdueDialogsByChannelViewModel(
                        singletonCImpl.analyticsWidgetRepositoryImplProvider.get(),
                        singletonCImpl.logAnalyticsEventUseCase(),
                        (activityCImpl as ViewModelCImpl).savedStateHandle,
                        singletonCImpl.logger(),
                    )
                }

                76 -> {
                    return EditAnalyticsOverdueDialogsByUserViewModel(
                        singletonCImpl.analyticsWidgetRepositoryImplProvider.get(),
                        singletonCImpl.logAnalyticsEventUseCase(),
                        (activityCImpl as ViewModelCImpl).savedStateHandle,
                        singletonCImpl.logger(),
                    )
                }

                77 -> {
                    return EditAnalyticsSalesViewModel(
                        singletonCImpl.analyticsWidgetRepositoryImplProvider.get(),
                        singletonCImpl.logAnalyticsEventUseCase(),
                        (activityCImpl as ViewModelCImpl).savedStateHandle,
                        singletonCImpl.logger(),
                    )
                }

                78 -> {
                    return EditAnalyticsStatusGroupsViewModel(
                        singletonCImpl.analyticsWidgetRepositoryImplProvider.get(),
                        singletonCImpl.logAnalyticsEventUseCase(),
                        (activityCImpl as ViewModelCImpl).savedStateHandle,
                        singletonCImpl.logger(),
                    )
                }

                79 -> {
                    return EditAnalyticsTasksViewModel(
                        singletonCImpl.analyticsWidgetRepositoryImplProvider.get(),
                        singletonCImpl.logAnalyticsEventUseCase(),
                        (activityCImpl as ViewModelCImpl).savedStateHandle,
                        singletonCImpl.logger(),
                    )
                }

                80 -> {
                    return EditAnalyticsUnpaidOrdersViewModel(
                        singletonCImpl.analyticsWidgetRepositoryImplProvider.get(),
                        singletonCImpl.logAnalyticsEventUseCase(),
                        (activityCImpl as ViewModelCImpl).savedStateHandle,
                        singletonCImpl.logger(),
                    )
                }

                // editCustomerContactUseCase and editCustomerUseCase are read as properties of
                // impl, while isCustomFieldDisplayedUseCase() and isMeActionGrantedUseCase() are
                // called.
                81 -> {
                    val impl = activityCImpl as ViewModelCImpl
                    return EditCustomerContactVM(
                        BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
                        impl.savedStateHandle,
                        impl.editCustomerContactUseCase,
                        impl.isCustomFieldDisplayedUseCase(),
                        impl.isMeActionGrantedUseCase(),
                        impl.editCustomerUseCase,
                        singletonCImpl.logAnalyticsEventUseCase(),
                        singletonCImpl.customerRepositoryImplProvider.get(),
                        singletonCImpl.settingsRepositoryImplProvider.get(),
                        singletonCImpl.logger(),
                    )
                }

                82 -> {
                    return EditCustomerSubscriptionVM(
                        (activityCImpl as ViewModelCImpl).savedStateHandle, singletonCImpl.logger()
                    )
                }

                83 -> {
                    return EditTemplateDialogVM(
                        singletonCImpl.filterRepositoryImplProvider.get(),
                        (activityCImpl as ViewModelCImpl).savedStateHandle
                    )
                }

                84 -> {
                    return EmailDetailsVM(
                        singletonCImpl.communicationsRepositoryImplProvider.get(),
                        (activityCImpl as ViewModelCImpl).savedStateHandle,
                        singletonCImpl.logger(),
                    )
                }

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

                // Reads only from singletonCImpl. The permission, role and settings state
                // providers come in that order, followed by the logger.
                88 -> {
                    return EnableCallerIdVM(
                        BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
                        singletonCImpl.permissionStateProviderImplProvider.get(),
                        singletonCImpl.roleStateProviderImplProvider.get(),
                        singletonCImpl.settingsStateProviderImplProvider.get(),
                        singletonCImpl.logger(),
                    )
                }

                // Both login use cases are passed, crm first and then sso. Id 49 uses only the sso
                // one.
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

                // The auth repository is wrapped in a new ConnectionPool on every call.
                // applicationFlavour() takes no arguments and sits second, before
                // defaultDomainUseCase, which is read as a property of impl.
                90 -> {
                    val impl = activityCImpl as ViewModelCImpl
                    return EnterCrmVM(
                        BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
                        BuildModule_PackageNameFactory.applicationFlavour(),
                        impl.defaultDomainUseCase,
                        HostUseCase(impl.singletonCImpl.authRepositoryImplProvider.get()),
                        singletonCImpl.logger(),
                        impl.savedStateHandle,
                    )
                }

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

                93 -> {
                    return FilterTemplatesVM(
                        BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
                        singletonCImpl.filterRepositoryImplProvider.get(),
                        (activityCImpl as ViewModelCImpl).savedStateHandle,
                        singletonCImpl.logger(),
                    )
                }

                // Reads only from singletonCImpl. isFrozenAccountUseCase() is also used by id 38,
                // and settingsSharedPreferencesProvider is also used by id 22.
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

                95 -> {
                    return GalleryVM(singletonCImpl.mgFilesRepositoryImplProvider.get())
                }

                96 -> {
                    return GeoHelperPickerVM(
                        singletonCImpl.geoHelperRepositoryImplProvider.get(),
                        singletonCImpl.logger(),
                        (activityCImpl as ViewModelCImpl).savedStateHandle,
                    )
                }

                97 -> {
                    return GroupsPickerVM(
                        (activityCImpl as ViewModelCImpl).savedStateHandle,
                        singletonCImpl.logger(),
                        singletonCImpl.notificationsRepositoryImplProvider.get(),
                    )
                }

                // Takes the application repository directly, whereas ids 46 and 48 pass it through
                // zzb.
                98 -> {
                    return InAppBrowserVM(
                        singletonCImpl.applicationRepositoryImplProvider.get(),
                        (activityCImpl as ViewModelCImpl).savedStateHandle,
                        singletonCImpl.logger(),
                    )
                }

                // Highest id handled. Any larger value throws AssertionError from the else branch.
                99 -> {
                    return InfoBottomSheetDialogVM(
                        (activityCImpl as ViewModelCImpl).savedStateHandle, singletonCImpl.logger()
                    )
                }

                else -> throw AssertionError(id)
            }
        }
    }
