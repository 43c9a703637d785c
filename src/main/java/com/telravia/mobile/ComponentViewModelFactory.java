/*
 * Builds Hilt-injected ViewModels for the androidx saved-state factory path. For each request,
 * create gives the shared component builder the call's SavedStateHandle and a fresh retained
 * lifecycle, then builds a new view-model component from them. It calls hiltViewModelMap to get
 * that component's table of class names to providers, and invokes the provider whose key equals
 * the requested class's getName(). Before returning, it attaches a Closeable to the new ViewModel
 * so that clearing the ViewModel fires that call's lifecycle. A class name with no entry ends the
 * request with IllegalStateException.
 */
package com.telravia.mobile;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import java.io.Closeable;
import java.util.Map;

import javax.inject.Provider;

/**
 * Extending AbstractSavedStateViewModelFactory leaves the public factory entry points to the
 * androidx base class. That class prepares the SavedStateHandle for the request and then calls the
 * protected create below, which only has to turn the handle into a ViewModel. The class is final
 * and has no state besides the builder field.
 */
public final class ComponentViewModelFactory extends AbstractSavedStateViewModelFactory {
    /**
     * This one builder serves every create call on this factory. create casts it to
     * DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCBuilder, so any other
     * ViewModelComponentBuilder implementation makes the first create throw ClassCastException.
     * create also writes two fields on it, so those values stay on the builder after the call
     * until the next call replaces them.
     */
    public final ViewModelComponentBuilder viewModelComponentBuilder;

    /**
     * Stores the builder as given, without a null check. A null builder is only noticed on the
     * first create: the cast there lets null through, and the getClass() call that follows throws
     * NullPointerException.
     */
    public ComponentViewModelFactory(ViewModelComponentBuilder viewModelComponentBuilder) {
        this.viewModelComponentBuilder = viewModelComponentBuilder;
    }

    /**
     * The base class calls this with the requested class and a SavedStateHandle it has prepared.
     * The steps run in a fixed order: fill the builder, build the component, look the class up in
     * its provider table, create the instance, then attach the cleanup hook. The hook is added
     * only after provider.get() returns, so a failed lookup or a provider that throws leaves no
     * hook, and the lifecycle made for that call is dropped.
     */
    @Override // androidx.lifecycle.AbstractSavedStateViewModelFactory
    protected final <T extends ViewModel> T create(String key, Class<T> cls, SavedStateHandle savedStateHandle) {
        // A new lifecycle object is made on every call, so each ViewModel gets its own. The
        // Closeable below captures this local, so clearing one ViewModel fires only the lifecycle
        // made for it and never one made by another create call.
        RetainedLifecycleImpl retainedLifecycleImpl = new RetainedLifecycleImpl();
        // The downcast gives access to the builder's singletonCImpl and activityRetainedCImpl
        // fields, which the interface type cannot declare. It throws ClassCastException if the
        // constructor received a different ViewModelComponentBuilder implementation.
        DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCBuilder builder = (DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCBuilder) this.viewModelComponentBuilder;
        // Calling getClass() on a null reference throws NullPointerException, so a null builder
        // stops create here, before any field is written. The returned Class object is discarded.
        builder.getClass();
        // The same null guard, applied to the handle: a null SavedStateHandle fails here with
        // NullPointerException instead of being stored on the builder or passed to the component
        // constructor.
        savedStateHandle.getClass();
        // This writes into the shared builder itself, so the builder keeps referring to this
        // handle until the next create overwrites it. The component built below receives
        // savedStateHandle directly, together with the builder's two component fields.
        builder.savedStateHandle = savedStateHandle;
        // Like the handle, the lifecycle is stored on the shared builder and replaced by the next
        // call. The Closeable below keeps the local variable, not this field.
        builder.viewModelLifecycle = retainedLifecycleImpl;
        // Builds a new view-model component for this single create call from builder.singletonCImpl,
        // builder.activityRetainedCImpl and this call's SavedStateHandle. Anything the component provides
        // is therefore tied to one ViewModel instance and its saved state, not shared across
        // ViewModels.
        HiltViewModelFactory.ViewModelFactoriesEntryPoint entryPoint = EntryPoints.get(new DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl(builder.singletonCImpl, builder.activityRetainedCImpl, savedStateHandle), HiltViewModelFactory.ViewModelFactoriesEntryPoint.class);
        // EntryPoints.get returns the component object cast to the entry-point interface, so
        // casting back to the concrete ViewModelCImpl recovers the component just built.
        // hiltViewModelMap needs the concrete type because it reads the per-class provider fields
        // directly.
        DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl viewModelComponent = (DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl) entryPoint;
        // A null guard like the ones above. When it passes it has no effect, and the component is
        // then handed to hiltViewModelMap.
        viewModelComponent.getClass();
        // Looks the class up in the table of this component (see hiltViewModelMap).
        Provider provider = (Provider) hiltViewModelMap(viewModelComponent).get(cls.getName());
        // A null result means no key equals cls.getName(). For example, a request for
        // com.telravia.mobile.presentation.main.orders.OrdersVM matches its entry, while a class
        // of the same simple name in another package, or any class not listed, gets null and ends
        // here.
        if (provider == null) {
            // The message names the missing class. Because the throw comes before provider.get(),
            // a failed lookup builds no ViewModel and adds no Closeable.
            throw new IllegalStateException("Expected the @HiltViewModel-annotated class '" + cls.getName() + "' to be available in the multi-binding of @HiltViewModelMap but none was found.");
        }
        // The provider is a field of the component built above, so whatever it injects is resolved
        // through that component and this call's handle. The raw Provider returns Object, and the
        // cast throws ClassCastException if a provider yields something that is not a ViewModel.
        ViewModel viewModel = (ViewModel) provider.get();
        // Clearing the view model dispatches onCleared to the retained lifecycle
        Closeable closeable = new Closeable() {
            // This anonymous Closeable holds no resources of its own. Its only job is to pass the
            // ViewModel's clear on to the lifecycle captured from this call.
            @Override // java.io.Closeable, java.lang.AutoCloseable
            public final void close() {
                // The effectively final local from the top of create is captured here, so the
                // Closeable keeps that exact lifecycle reachable for as long as the ViewModel
                // holds it. close() therefore notifies only the listeners of this one ViewModel's
                // lifecycle.
                retainedLifecycleImpl.dispatchOnCleared();
            }
        };
        // Clearing the view model closes every closeable it holds, and this one fires this call's
        // lifecycle.
        viewModel.addCloseable(closeable);
        // The returned instance already has its onCleared hook attached.
        return cls.cast(viewModel);
    }

    /**
     * The name-to-provider table that Hilt's ViewModelFactoriesEntryPoint.getHiltViewModelMap
     * returns for one view-model component. Every put below stores a provider, not an instance, so
     * filling the table does not construct any of the listed ViewModels. The 197 is the number of
     * put calls that follow; it only presizes the builder.
     */
    public static Map<String, Provider<ViewModel>> hiltViewModelMap(DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl viewModelComponent) {
        // The builder is used as a raw type, so the compiler does not check that each value is a
        // Provider of a ViewModel. A mismatched provider is caught only at runtime, at the
        // ViewModel cast or cls.cast in create. ImmutableMap iterates in insertion order, but
        // create only calls get, so the order of the puts does not affect lookups.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(197);
        // Keys must equal Class.getName() of the requested ViewModel exactly, package included.
        // Renaming or moving a ViewModel class without updating its key makes the lookup in
        // create miss, and create then throws IllegalStateException. A nested class would need its binary
        // name with '$', because that is what getName() returns.
        builder.put("com.telravia.mobile.presentation.main.analytics.add.AddAnalyticsWidgetVM", viewModelComponent.addAnalyticsWidgetVMProvider);
        // Entries are ordered by simple class name in ASCII order, with uppercase before
        // lowercase, so MGChannelPickerVM comes before MainVM. That order puts a repeated full
        // name right next to its twin. Because lookups go through get, an entry placed out of
        // order still works.
        builder.put("com.telravia.mobile.presentation.main.customernotes.add.AddCustomerNoteVM", viewModelComponent.addCustomerNoteVMProvider);
        // Each provider field is named after the simple class name with the first letter lowered
        // and Provider appended, so AddressVM pairs with addressVMProvider. The key string and the
        // field are matched only by hand. Pointing a key at the wrong field still compiles, and
        // the mistake shows only when create casts the result.
        builder.put("com.telravia.mobile.presentation.main.address.AddressVM", viewModelComponent.addressVMProvider);
        // Each analytics.widget package has two entries, a view model and an Edit counterpart,
        // such as AnalyticsAvgSaleViewModel here and EditAnalyticsAvgSaleViewModel further down.
        // Their keys differ, so each resolves to its own provider, and a request for one never
        // receives the other.
        builder.put("com.telravia.mobile.presentation.main.analytics.widget.orders.avgsale.AnalyticsAvgSaleViewModel", viewModelComponent.analyticsAvgSaleViewModelProvider);
        builder.put("com.telravia.mobile.presentation.main.analytics.widget.calls.manager.AnalyticsCallsByManagerViewModel", viewModelComponent.analyticsCallsByManagerViewModelProvider);
        builder.put("com.telravia.mobile.presentation.main.analytics.widget.calls.type.AnalyticsCallsByTypeViewModel", viewModelComponent.analyticsCallsByTypeViewModelProvider);
        builder.put("com.telravia.mobile.presentation.main.analytics.widget.dialogs.conversion.AnalyticsDlgConversionViewModel", viewModelComponent.analyticsDlgConversionViewModelProvider);
        builder.put("com.telravia.mobile.presentation.main.analytics.widget.orders.expired.AnalyticsExpiredOrdersViewModel", viewModelComponent.analyticsExpiredOrdersViewModelProvider);
        builder.put("com.telravia.mobile.presentation.main.analytics.widget.orders.income.AnalyticsIncomeViewModel", viewModelComponent.analyticsIncomeViewModelProvider);
        // AnalyticsListViewModel is in analytics.list, not in a widget package, and has no Edit
        // counterpart in this table.
        builder.put("com.telravia.mobile.presentation.main.analytics.list.AnalyticsListViewModel", viewModelComponent.analyticsListViewModelProvider);
        builder.put("com.telravia.mobile.presentation.main.analytics.widget.orders.margin.AnalyticsMarginViewModel", viewModelComponent.analyticsMarginViewModelProvider);
        builder.put("com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.channel.AnalyticsOverdueDialogsByChannelViewModel", viewModelComponent.analyticsOverdueDialogsByChannelViewModelProvider);
        builder.put("com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.user.AnalyticsOverdueDialogsByUserViewModel", viewModelComponent.analyticsOverdueDialogsByUserViewModelProvider);
        builder.put("com.telravia.mobile.presentation.main.analytics.widget.orders.sales.AnalyticsSalesViewModel", viewModelComponent.analyticsSalesViewModelProvider);
        builder.put("com.telravia.mobile.presentation.main.analytics.settings.AnalyticsSettingsVM", viewModelComponent.analyticsSettingsVMProvider);
        builder.put("com.telravia.mobile.presentation.main.analytics.widget.orders.statusgroups.AnalyticsStatusGroupsViewModel", viewModelComponent.analyticsStatusGroupsViewModelProvider);
        builder.put("com.telravia.mobile.presentation.main.analytics.widget.tasks.AnalyticsTasksViewModel", viewModelComponent.analyticsTasksViewModelProvider);
        builder.put("com.telravia.mobile.presentation.main.analytics.widget.orders.unpaid.AnalyticsUnpaidOrdersViewModel", viewModelComponent.analyticsUnpaidOrdersViewModelProvider);
        builder.put("com.telravia.mobile.presentation.main.chats.assign.AssignChatsVM", viewModelComponent.assignChatsVMProvider);
        // Four entries share the app.view.banner package: AutoPaymentErrorVM, FrozenAccountVM,
        // LicenseExpirationVM and TokenRevokedVM. Because the order follows simple names, they are
        // spread through the table, so finding all entries of one package means scanning the whole
        // list.
        builder.put("com.telravia.mobile.presentation.app.view.banner.AutoPaymentErrorVM", viewModelComponent.autoPaymentErrorVMProvider);
        builder.put("com.telravia.mobile.presentation.main.extras.refactor.custom.autocomplete.AutocompletePickerVM", viewModelComponent.autocompletePickerVMProvider);
        builder.put("com.telravia.mobile.presentation.main.info.BaseBannerWithCreateTicketVM", viewModelComponent.baseBannerWithCreateTicketVMProvider);
        builder.put("com.telravia.mobile.presentation.main.longpick.refactor.BottomSheetMenuVM", viewModelComponent.bottomSheetMenuVMProvider);
        builder.put("com.telravia.mobile.presentation.main.calls.filter.CallFilterVM", viewModelComponent.callFilterVMProvider);
        builder.put("com.telravia.mobile.presentation.main.calls.detail.CallVM", viewModelComponent.callVMProvider);
        builder.put("com.telravia.mobile.presentation.main.more.callerid.CallerIdVM", viewModelComponent.callerIdVMProvider);
        builder.put("com.telravia.mobile.presentation.main.calls.CallsVM", viewModelComponent.callsVMProvider);
        builder.put("com.telravia.mobile.presentation.main.pickers.mg.channel.ChannelPickerVM", viewModelComponent.channelPickerVMProvider);
        // ChatDialogMainVM is directly in presentation.main, while ChatDialogVM on the next line
        // is in chats.dialog.viewmodel. The keys differ in both package and name, and a request
        // for either class resolves only to its own entry.
        builder.put("com.telravia.mobile.presentation.main.ChatDialogMainVM", viewModelComponent.chatDialogMainVMProvider);
        builder.put("com.telravia.mobile.presentation.main.chats.dialog.viewmodel.ChatDialogVM", viewModelComponent.chatDialogVMProvider);
        builder.put("com.telravia.mobile.presentation.main.chats.filter.ChatFilterVM", viewModelComponent.chatFilterVMProvider);
        builder.put("com.telravia.mobile.presentation.main.pickers.mg.tags.ChatTagsPickerVM", viewModelComponent.chatTagsPickerVMProvider);
        builder.put("com.telravia.mobile.presentation.main.chats.demo.ChatsDemoDialogVM", viewModelComponent.chatsDemoDialogVMProvider);
        builder.put("com.telravia.mobile.presentation.main.chats.demo.ChatsDemoVM", viewModelComponent.chatsDemoVMProvider);
        builder.put("com.telravia.mobile.presentation.main.chats.demo.ChatsListDemoVM", viewModelComponent.chatsListDemoVMProvider);
        builder.put("com.telravia.mobile.presentation.main.chats.list.ChatsListVM", viewModelComponent.chatsListVMProvider);
        builder.put("com.telravia.mobile.presentation.main.communications.list.CommunicationListVM", viewModelComponent.communicationListVMProvider);
        builder.put("com.telravia.mobile.presentation.main.couriers.CouriersPickerVM", viewModelComponent.couriersPickerVMProvider);
        builder.put("com.telravia.mobile.presentation.main.chats.create.CreateChatVM", viewModelComponent.createChatVMProvider);
        builder.put("com.telravia.mobile.presentation.main.pick.tags.create.CreateTagVM", viewModelComponent.createTagVMProvider);
        builder.put("com.telravia.mobile.presentation.main.more.tickets.detail.createmessage.CreateTicketMessageVM", viewModelComponent.createTicketMessageVMProvider);
        builder.put("com.telravia.mobile.presentation.main.more.tickets.create.CreateTicketVM", viewModelComponent.createTicketVMProvider);
        // CreateUneditableTicketVM shares the tickets.create package with CreateTicketVM above but
        // has its own key and provider, so the two are created independently.
        builder.put("com.telravia.mobile.presentation.main.more.tickets.create.CreateUneditableTicketVM", viewModelComponent.createUneditableTicketVMProvider);
        // Login-flow view models are under presentation.login, most of them one level deeper in
        // login.login. The key must contain that doubled segment exactly, because getName()
        // returns it.
        builder.put("com.telravia.mobile.presentation.login.login.crmload.CrmLoadVM", viewModelComponent.crmLoadVMProvider);
        builder.put("com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary.CustomDictionaryPickerVM", viewModelComponent.customDictionaryPickerVMProvider);
        builder.put("com.telravia.mobile.presentation.main.customerscorporate.filter.CustomerCorporateFilterVM", viewModelComponent.customerCorporateFilterVMProvider);
        builder.put("com.telravia.mobile.presentation.main.customerscorporate.detail.CustomerCorporateVM", viewModelComponent.customerCorporateVMProvider);
        builder.put("com.telravia.mobile.presentation.main.customers.duplicates.CustomerDuplicatesVM", viewModelComponent.customerDuplicatesVMProvider);
        builder.put("com.telravia.mobile.presentation.main.customernotes.detail.CustomerNoteVM", viewModelComponent.customerNoteVMProvider);
        builder.put("com.telravia.mobile.presentation.main.customernotes.CustomerNotesVM", viewModelComponent.customerNotesVMProvider);
        builder.put("com.telravia.mobile.presentation.main.customerpager.CustomerPagerVM", viewModelComponent.customerPagerVMProvider);
        builder.put("com.telravia.mobile.presentation.main.customers.detail.CustomerVM", viewModelComponent.customerVMProvider);
        builder.put("com.telravia.mobile.presentation.main.customers.CustomersVM", viewModelComponent.customersVMProvider);
        builder.put("com.telravia.mobile.presentation.main.orders.detail.delivery.declared.edit.DeclaredValueEditVM", viewModelComponent.declaredValueEditVMProvider);
        builder.put("com.telravia.mobile.presentation.main.orders.detail.delivery.declared.DeclaredValueVM", viewModelComponent.declaredValueVMProvider);
        builder.put("com.telravia.mobile.presentation.main.deliveryroute.DeliveryRouteVM", viewModelComponent.deliveryRouteVMProvider);
        // Keys are plain strings, so the compiler never checks them against real classes. A typo
        // builds without error and surfaces only when create looks up that class and throws
        // IllegalStateException.
        builder.put("com.telravia.mobile.presentation.main.orders.detail.delivery.tracking.DeliveryTrackingIdVM", viewModelComponent.deliveryTrackingIdVMProvider);
        builder.put("com.telravia.mobile.presentation.main.extras.refactor.custom.delivery.DeliveryTypePickerVM", viewModelComponent.deliveryTypePickerVMProvider);
        builder.put("com.telravia.mobile.presentation.main.more.debug.DevModeVM", viewModelComponent.devModeVMProvider);
        builder.put("com.telravia.mobile.presentation.main.more.callerid.disable.DisableCallerIdVM", viewModelComponent.disableCallerIdVMProvider);
        builder.put("com.telravia.mobile.presentation.main.analytics.widget.orders.avgsale.EditAnalyticsAvgSaleViewModel", viewModelComponent.editAnalyticsAvgSaleViewModelProvider);
        builder.put("com.telravia.mobile.presentation.main.analytics.widget.calls.manager.EditAnalyticsCallsByManagerViewModel", viewModelComponent.editAnalyticsCallsByManagerViewModelProvider);
        builder.put("com.telravia.mobile.presentation.main.analytics.widget.calls.type.EditAnalyticsCallsByTypeViewModel", viewModelComponent.editAnalyticsCallsByTypeViewModelProvider);
        builder.put("com.telravia.mobile.presentation.main.analytics.widget.dialogs.conversion.EditAnalyticsDlgConversionViewModel", viewModelComponent.editAnalyticsDlgConversionViewModelProvider);
        builder.put("com.telravia.mobile.presentation.main.analytics.widget.orders.expired.EditAnalyticsExpiredOrdersViewModel", viewModelComponent.editAnalyticsExpiredOrdersViewModelProvider);
        builder.put("com.telravia.mobile.presentation.main.analytics.widget.orders.income.EditAnalyticsIncomeViewModel", viewModelComponent.editAnalyticsIncomeViewModelProvider);
        builder.put("com.telravia.mobile.presentation.main.analytics.widget.orders.margin.EditAnalyticsMarginViewModel", viewModelComponent.editAnalyticsMarginViewModelProvider);
        builder.put("com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.channel.EditAnalyticsOverdueDialogsByChannelViewModel", viewModelComponent.editAnalyticsOverdueDialogsByChannelViewModelProvider);
        builder.put("com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.user.EditAnalyticsOverdueDialogsByUserViewModel", viewModelComponent.editAnalyticsOverdueDialogsByUserViewModelProvider);
        builder.put("com.telravia.mobile.presentation.main.analytics.widget.orders.sales.EditAnalyticsSalesViewModel", viewModelComponent.editAnalyticsSalesViewModelProvider);
        builder.put("com.telravia.mobile.presentation.main.analytics.widget.orders.statusgroups.EditAnalyticsStatusGroupsViewModel", viewModelComponent.editAnalyticsStatusGroupsViewModelProvider);
        builder.put("com.telravia.mobile.presentation.main.analytics.widget.tasks.EditAnalyticsTasksViewModel", viewModelComponent.editAnalyticsTasksViewModelProvider);
        builder.put("com.telravia.mobile.presentation.main.analytics.widget.orders.unpaid.EditAnalyticsUnpaidOrdersViewModel", viewModelComponent.editAnalyticsUnpaidOrdersViewModelProvider);
        builder.put("com.telravia.mobile.presentation.main.customerscorporate.detail.contact.EditCustomerContactVM", viewModelComponent.editCustomerContactVMProvider);
        builder.put("com.telravia.mobile.presentation.main.subscriptions.EditCustomerSubscriptionVM", viewModelComponent.editCustomerSubscriptionVMProvider);
        builder.put("com.telravia.mobile.presentation.main.filtertemplates.EditTemplateDialogVM", viewModelComponent.editTemplateDialogVMProvider);
        // ImmutableMap.Builder rejects null values with NullPointerException. A provider field
        // that is still null when this method runs therefore makes the whole table fail to build,
        // so every lookup fails, not just the one for that entry.
        builder.put("com.telravia.mobile.presentation.main.communications.detail.email.EmailDetailsVM", viewModelComponent.emailDetailsVMProvider);
        builder.put("com.telravia.mobile.presentation.main.communications.edit.email.EmailPreviewVM", viewModelComponent.emailPreviewVMProvider);
        builder.put("com.telravia.mobile.presentation.main.communications.edit.email.sender.EmailSenderPickerVM", viewModelComponent.emailSenderPickerVMProvider);
        builder.put("com.telravia.mobile.presentation.main.communications.edit.email.template.EmailTemplatePickerVM", viewModelComponent.emailTemplatePickerVMProvider);
        builder.put("com.telravia.mobile.presentation.main.more.callerid.enable.EnableCallerIdVM", viewModelComponent.enableCallerIdVMProvider);
        builder.put("com.telravia.mobile.presentation.login.login.code.EnterCodeVM", viewModelComponent.enterCodeVMProvider);
        builder.put("com.telravia.mobile.presentation.login.login.crm.enter.EnterCrmVM", viewModelComponent.enterCrmVMProvider);
        builder.put("com.telravia.mobile.presentation.main.files.FilesVM", viewModelComponent.filesVMProvider);
        builder.put("com.telravia.mobile.presentation.main.filterfields.FilterSettingsVM", viewModelComponent.filterSettingsVMProvider);
        builder.put("com.telravia.mobile.presentation.main.filtertemplates.FilterTemplatesVM", viewModelComponent.filterTemplatesVMProvider);
        builder.put("com.telravia.mobile.presentation.app.view.banner.FrozenAccountVM", viewModelComponent.frozenAccountVMProvider);
        builder.put("com.telravia.mobile.presentation.main.chats.gallery.GalleryVM", viewModelComponent.galleryVMProvider);
        builder.put("com.telravia.mobile.presentation.main.extras.refactor.custom.geohelper.GeoHelperPickerVM", viewModelComponent.geoHelperPickerVMProvider);
        builder.put("com.telravia.mobile.presentation.main.more.notifications.newnotification.groups.GroupsPickerVM", viewModelComponent.groupsPickerVMProvider);
        // Keys come from several sub-trees of presentation (main, login, app and web here), and
        // this table is the one place where all of them are listed for this component. A class in
        // a new sub-tree is found only after its full name is added.
        builder.put("com.telravia.mobile.presentation.web.InAppBrowserVM", viewModelComponent.inAppBrowserVMProvider);
        builder.put("com.telravia.mobile.presentation.main.base.InfoBottomSheetDialogVM", viewModelComponent.infoBottomSheetDialogVMProvider);
        builder.put("com.telravia.mobile.presentation.main.orders.detail.delivery.integrationDelivery.IntegrationDeliveryDepartmentListVM", viewModelComponent.integrationDeliveryDepartmentListVMProvider);
        builder.put("com.telravia.mobile.presentation.main.LastDialogVM", viewModelComponent.lastDialogVMProvider);
        builder.put("com.telravia.mobile.presentation.main.communications.edit.email.plates.LetterTemplateOrderPlatesPickerVM", viewModelComponent.letterTemplateOrderPlatesPickerVMProvider);
        builder.put("com.telravia.mobile.presentation.app.view.banner.LicenseExpirationVM", viewModelComponent.licenseExpirationVMProvider);
        builder.put("com.telravia.mobile.presentation.main.onboarding.LockedFeatureVM", viewModelComponent.lockedFeatureVMProvider);
        builder.put("com.telravia.mobile.presentation.login.LoginVM", viewModelComponent.loginVMProvider);
        builder.put("com.telravia.mobile.presentation.main.longpick.LongPickVM", viewModelComponent.longPickVMProvider);
        builder.put("com.telravia.mobile.presentation.main.customers.detail.loyaltyaccount.LoyaltyAccountVM", viewModelComponent.loyaltyAccountVMProvider);
        // MGChannelPickerVM keeps its capitalised prefix in the key, and its field starts with mG
        // because only the first letter is lowered. MgUserPickerVM further down has different
        // letter case, and since getName() comparison is case-sensitive the two keys never
        // collide.
        builder.put("com.telravia.mobile.presentation.main.extras.refactor.custom.mg.mgchannel.MGChannelPickerVM", viewModelComponent.mGChannelPickerVMProvider);
        builder.put("com.telravia.mobile.presentation.main.communications.detail.mgmessage.MGMessageDetailsVM", viewModelComponent.mGMessageDetailsVMProvider);
        builder.put("com.telravia.mobile.presentation.main.MainVM", viewModelComponent.mainVMProvider);
        builder.put("com.telravia.mobile.presentation.main.orders.detail.markingcodes.markingcode.MarkingCodeVM", viewModelComponent.markingCodeVMProvider);
        builder.put("com.telravia.mobile.presentation.main.orders.detail.markingcodes.MarkingCodesVM", viewModelComponent.markingCodesVMProvider);
        builder.put("com.telravia.mobile.presentation.main.pickers.mg.user.MgUserPickerVM", viewModelComponent.mgUserPickerVMProvider);
        builder.put("com.telravia.mobile.presentation.main.more.MoreVM", viewModelComponent.moreVMProvider);
        builder.put("com.telravia.mobile.presentation.main.more.notifications.newnotification.NewNotificationVM", viewModelComponent.newNotificationVMProvider);
        builder.put("com.telravia.mobile.presentation.main.news.NewsVM", viewModelComponent.newsVMProvider);
        builder.put("com.telravia.mobile.presentation.main.more.notifications.settings.advancedsettings.NotificationsAdvancedSettingsVM", viewModelComponent.notificationsAdvancedSettingsVMProvider);
        builder.put("com.telravia.mobile.presentation.main.more.notifications.settings.NotificationsSettingsVM", viewModelComponent.notificationsSettingsVMProvider);
        builder.put("com.telravia.mobile.presentation.main.more.notifications.NotificationsVM", viewModelComponent.notificationsVMProvider);
        builder.put("com.telravia.mobile.presentation.main.products.detail.offers.OffersVM", viewModelComponent.offersVMProvider);
        builder.put("com.telravia.mobile.presentation.main.onboarding.OnboardingVM", viewModelComponent.onboardingVMProvider);
        builder.put("com.telravia.mobile.presentation.main.files.OpenFileVM", viewModelComponent.openFileVMProvider);
        builder.put("com.telravia.mobile.presentation.main.orders.detail.delivery.time.OrderDeliveryTimeVM", viewModelComponent.orderDeliveryTimeVMProvider);
        builder.put("com.telravia.mobile.presentation.main.orders.detail.history.OrderHistoryPagerVM", viewModelComponent.orderHistoryPagerVMProvider);
        builder.put("com.telravia.mobile.presentation.main.orders.detail.history.OrderHistoryVM", viewModelComponent.orderHistoryVMProvider);
        builder.put("com.telravia.mobile.presentation.main.orders.detail.privilegetype.OrderPrivilegeTypeVM", viewModelComponent.orderPrivilegeTypeVMProvider);
        builder.put("com.telravia.mobile.presentation.main.orders.detail.productpager.OrderProductPagerVM", viewModelComponent.orderProductPagerVMProvider);
        builder.put("com.telravia.mobile.presentation.main.orders.detail.product.OrderProductVM", viewModelComponent.orderProductVMProvider);
        builder.put("com.telravia.mobile.presentation.main.orders.detail.products.OrderProductsVM", viewModelComponent.orderProductsVMProvider);
        builder.put("com.telravia.mobile.presentation.main.orders.detail.product.purchaseprices.OrderPurchasePricesVM", viewModelComponent.orderPurchasePricesVMProvider);
        builder.put("com.telravia.mobile.presentation.main.orders.detail.product.salepricedetails.OrderSalePricesVM", viewModelComponent.orderSalePricesVMProvider);
        // OrderSitePickerVM and SitePickerVM share the extras.refactor.custom.site package. They
        // have two keys and two providers, so a request for one site picker never gets the other.
        builder.put("com.telravia.mobile.presentation.main.extras.refactor.custom.site.OrderSitePickerVM", viewModelComponent.orderSitePickerVMProvider);
        builder.put("com.telravia.mobile.presentation.main.orders.detail.history.status.OrderStatusHistoryVM", viewModelComponent.orderStatusHistoryVMProvider);
        // Every create call rebuilds all entries of this table in order to read a single one. The
        // cost of a create therefore grows with the number of puts, although each put only reads a
        // field and constructs nothing.
        builder.put("com.telravia.mobile.presentation.main.orders.detail.OrderVM", viewModelComponent.orderVMProvider);
        builder.put("com.telravia.mobile.presentation.main.deliveryroute.ordersfilterpager.OrdersFilterPagerVM", viewModelComponent.ordersFilterPagerVMProvider);
        builder.put("com.telravia.mobile.presentation.main.orders.bottomsheet.list.OrdersListVM", viewModelComponent.ordersListVMProvider);
        builder.put("com.telravia.mobile.presentation.main.orders.summary.OrdersSummaryVM", viewModelComponent.ordersSummaryVMProvider);
        builder.put("com.telravia.mobile.presentation.main.orders.OrdersVM", viewModelComponent.ordersVMProvider);
        // PackageIndexListVM and PackageVM are in the same delivery.packages package. Only the
        // simple name tells the two keys apart.
        builder.put("com.telravia.mobile.presentation.main.orders.detail.delivery.packages.PackageIndexListVM", viewModelComponent.packageIndexListVMProvider);
        builder.put("com.telravia.mobile.presentation.main.orders.detail.delivery.packages.PackageVM", viewModelComponent.packageVMProvider);
        builder.put("com.telravia.mobile.presentation.main.passcode.PasscodeVM", viewModelComponent.passcodeVMProvider);
        builder.put("com.telravia.mobile.presentation.main.chats.links.PaymentLinksVM", viewModelComponent.paymentLinksVMProvider);
        builder.put("com.telravia.mobile.presentation.main.extras.refactor.custom.payment.PaymentTypePickerVM", viewModelComponent.paymentTypePickerVMProvider);
        builder.put("com.telravia.mobile.presentation.main.orders.detail.payment.PaymentVM", viewModelComponent.paymentVMProvider);
        builder.put("com.telravia.mobile.presentation.main.analytics.period.PeriodGroupViewModel", viewModelComponent.periodGroupViewModelProvider);
        builder.put("com.telravia.mobile.presentation.main.analytics.period.PeriodItemViewModel", viewModelComponent.periodItemViewModelProvider);
        builder.put("com.telravia.mobile.presentation.main.pick.company.PickCompanyVM", viewModelComponent.pickCompanyVMProvider);
        builder.put("com.telravia.mobile.presentation.main.pick.customercorporatecompany.PickCustomerCorporateCompanyVM", viewModelComponent.pickCustomerCorporateCompanyVMProvider);
        builder.put("com.telravia.mobile.presentation.main.pick.customercorporatecontact.PickCustomerCorporateContactVM", viewModelComponent.pickCustomerCorporateContactVMProvider);
        builder.put("com.telravia.mobile.presentation.app.dialog.PickDateTimeDialogVM", viewModelComponent.pickDateTimeDialogVMProvider);
        builder.put("com.telravia.mobile.presentation.main.pick.tags.PickTagLinkVM", viewModelComponent.pickTagLinkVMProvider);
        builder.put("com.telravia.mobile.presentation.main.pick.tags.PickTagVM", viewModelComponent.pickTagVMProvider);
        builder.put("com.telravia.mobile.presentation.main.more.tickets.ticketstatus.PickTicketStatusGroupVM", viewModelComponent.pickTicketStatusGroupVMProvider);
        builder.put("com.telravia.mobile.presentation.main.pick.user.PickUserVM", viewModelComponent.pickUserVMProvider);
        builder.put("com.telravia.mobile.presentation.main.previewfields.PreviewSettingsVM", viewModelComponent.previewSettingsVMProvider);
        builder.put("com.telravia.mobile.presentation.main.products.filter.productgroups.ProductGroupsVM", viewModelComponent.productGroupsVMProvider);
        builder.put("com.telravia.mobile.presentation.main.products.ProductsVM", viewModelComponent.productsVMProvider);
        builder.put("com.telravia.mobile.presentation.main.chats.bottom.response.QuickResponseBottomSheetVM", viewModelComponent.quickResponseBottomSheetVMProvider);
        builder.put("com.telravia.mobile.presentation.main.chats.bottom.response.QuickResponseListVM", viewModelComponent.quickResponseListVMProvider);
        builder.put("com.telravia.mobile.presentation.main.more.tickets.detail.rate.RateTicketVM", viewModelComponent.rateTicketVMProvider);
        builder.put("com.telravia.mobile.presentation.login.register.RegisterVM", viewModelComponent.registerVMProvider);
        builder.put("com.telravia.mobile.presentation.main.scanbarcode.ScanBarcodeVM", viewModelComponent.scanBarcodeVMProvider);
        builder.put("com.telravia.mobile.presentation.main.more.security.SecurityVM", viewModelComponent.securityVMProvider);
        builder.put("com.telravia.mobile.presentation.login.login.crmselect.SelectCrmVM", viewModelComponent.selectCrmVMProvider);
        // SelectOrderVM is in orders.bottomsheet.list together with OrdersListVM, so its key names
        // that package and not one of its own.
        builder.put("com.telravia.mobile.presentation.main.orders.bottomsheet.list.SelectOrderVM", viewModelComponent.selectOrderVMProvider);
        builder.put("com.telravia.mobile.presentation.main.communications.edit.email.SendEmailVM", viewModelComponent.sendEmailVMProvider);
        builder.put("com.telravia.mobile.presentation.main.communications.edit.sms.SendSmsVM", viewModelComponent.sendSmsVMProvider);
        builder.put("com.telravia.mobile.presentation.main.communications.edit.waba.SendTemplateVM", viewModelComponent.sendTemplateVMProvider);
        builder.put("com.telravia.mobile.presentation.login.login.signin.SignInVM", viewModelComponent.signInVMProvider);
        builder.put("com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraPickerVM", viewModelComponent.simpleExtraPickerVMProvider);
        // SimplePickerVM is registered under pickers.mg.user, alongside MgUserPickerVM and
        // UserPickerVM. Its key must name that package for the lookup to match.
        builder.put("com.telravia.mobile.presentation.main.pickers.mg.user.SimplePickerVM", viewModelComponent.simplePickerVMProvider);
        builder.put("com.telravia.mobile.presentation.main.extras.refactor.custom.site.SitePickerVM", viewModelComponent.sitePickerVMProvider);
        builder.put("com.telravia.mobile.presentation.main.communications.detail.sms.SmsDetailsVM", viewModelComponent.smsDetailsVMProvider);
        builder.put("com.telravia.mobile.presentation.main.communications.edit.sms.SmsPreviewVM", viewModelComponent.smsPreviewVMProvider);
        builder.put("com.telravia.mobile.presentation.main.communications.edit.sms.template.SmsTemplatePickerVM", viewModelComponent.smsTemplatePickerVMProvider);
        builder.put("com.telravia.mobile.presentation.main.pick.sorting.SortingDialogVM", viewModelComponent.sortingDialogVMProvider);
        builder.put("com.telravia.mobile.presentation.main.orders.detail.status.comment.StatusCommentVM", viewModelComponent.statusCommentVMProvider);
        builder.put("com.telravia.mobile.presentation.main.orders.detail.storeinfo.StoreInfoVM", viewModelComponent.storeInfoVMProvider);
        builder.put("com.telravia.mobile.presentation.main.orders.detail.store.StorePickerVM", viewModelComponent.storePickerVMProvider);
        builder.put("com.telravia.mobile.presentation.main.extras.refactor.custom.subscriptions.SubscriptionsPickerVM", viewModelComponent.subscriptionsPickerVMProvider);
        builder.put("com.telravia.mobile.presentation.main.extras.refactor.custom.tags.TagsPickerVM", viewModelComponent.tagsPickerVMProvider);
        builder.put("com.telravia.mobile.presentation.main.orders.detail.delivery.tariffs.TariffFilterVM", viewModelComponent.tariffFilterVMProvider);
        builder.put("com.telravia.mobile.presentation.main.orders.detail.delivery.tariffs.TariffsListVM", viewModelComponent.tariffsListVMProvider);
        builder.put("com.telravia.mobile.presentation.main.tasks.detail.comment.TaskCommentsVM", viewModelComponent.taskCommentsVMProvider);
        builder.put("com.telravia.mobile.presentation.main.tasks.filter.TaskFilterVM", viewModelComponent.taskFilterVMProvider);
        builder.put("com.telravia.mobile.presentation.main.tasks.taskpager.TaskPagerVM", viewModelComponent.taskPagerVMProvider);
        builder.put("com.telravia.mobile.presentation.main.tasks.detail.TaskVM", viewModelComponent.taskVMProvider);
        builder.put("com.telravia.mobile.presentation.main.tasks.TasksListVM", viewModelComponent.tasksListVMProvider);
        builder.put("com.telravia.mobile.presentation.main.communications.edit.waba.list.TemplateListVM", viewModelComponent.templateListVMProvider);
        builder.put("com.telravia.mobile.presentation.main.more.tickets.create.category.TicketCategoryPickerVM", viewModelComponent.ticketCategoryPickerVMProvider);
        builder.put("com.telravia.mobile.presentation.main.more.tickets.filter.TicketFilterVM", viewModelComponent.ticketFilterVMProvider);
        builder.put("com.telravia.mobile.presentation.main.more.tickets.create.reasons.TicketReasonsPickerVM", viewModelComponent.ticketReasonsPickerVMProvider);
        builder.put("com.telravia.mobile.presentation.main.more.tickets.detail.TicketVM", viewModelComponent.ticketVMProvider);
        builder.put("com.telravia.mobile.presentation.main.more.tickets.TicketsVM", viewModelComponent.ticketsVMProvider);
        builder.put("com.telravia.mobile.presentation.app.view.banner.TokenRevokedVM", viewModelComponent.tokenRevokedVMProvider);
        // The update_app segment is copied literally, underscore included, because getName()
        // returns package names unchanged.
        builder.put("com.telravia.mobile.presentation.main.update_app.UpdateAppVM", viewModelComponent.updateAppVMProvider);
        builder.put("com.telravia.mobile.presentation.main.userpager.UserPagerVM", viewModelComponent.userPagerVMProvider);
        builder.put("com.telravia.mobile.presentation.main.pickers.mg.user.UserPickerVM", viewModelComponent.userPickerVMProvider);
        builder.put("com.telravia.mobile.presentation.main.extras.refactor.custom.users.UsersPickerVM", viewModelComponent.usersPickerVMProvider);
        builder.put("com.telravia.mobile.presentation.main.promo.V11PromoVM", viewModelComponent.v11PromoVMProvider);
        builder.put("com.telravia.mobile.presentation.main.chats.bottom.voice.VoiceMessageVM", viewModelComponent.voiceMessageVMProvider);
        builder.put("com.telravia.mobile.presentation.login.welcome.WelcomeVM", viewModelComponent.welcomeVMProvider);
        builder.put("com.telravia.mobile.presentation.main.onboarding.YearResultsOnboardingVM", viewModelComponent.yearResultsOnboardingVMProvider);
        // This is the last of the 197 puts. Adding or removing an entry changes that count, but
        // the presize hint only affects initial capacity, so a mismatch does not change the
        // table's contents.
        builder.put("com.telravia.mobile.presentation.main.promo.YearResultsVM", viewModelComponent.yearResultsVMProvider);
        // buildOrThrow throws IllegalArgumentException if any key was put twice, so every
        // class-name key in this table must be unique. The table is
        // built anew on each call.
        return builder.buildOrThrow();
    }
}
