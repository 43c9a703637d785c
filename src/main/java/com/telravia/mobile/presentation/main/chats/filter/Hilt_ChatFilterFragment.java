package com.telravia.mobile.presentation.main.chats.filter;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.presentation.analytics.ui.SimpleAnalyticsFragment;
import com.telravia.mobile.presentation.main.templates.TemplateChipsVM;

/**
 * The Hilt base of ChatFilterFragment: on top of what the base injects on attach, it hands the
 * fragment the factory of the filter template chips' view model.
 */
public abstract class Hilt_ChatFilterFragment extends SimpleAnalyticsFragment {
    public boolean chatFilterInjected = false;

    @Override
    public void inject() {
        super.inject();
        // Both onAttach overloads call this; the flag keeps the factory from being fetched twice.
        if (!this.chatFilterInjected) {
            this.chatFilterInjected = true;
            DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl impl = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) generatedComponent();
            ((ChatFilterFragment) this).factoryTemplateChips = (TemplateChipsVM.Factory) impl.factoryProvider.get();
        }
    }
}
