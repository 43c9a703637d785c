/*
 * Hosts the corporate customer edit screen. It builds the view binding by hand, wires click, clear
 * and text listeners to the presenter, and fills the form from a customer in setData. It also
 * implements the view methods the presenter calls to show loading, retry, toasts, pickers and date
 * dialogs. Pickers are placed in the parent fragment manager and date dialogs in the child
 * manager, and onViewCreated registers result listeners on both so each request key reaches the
 * presenter. The presenter holds the working and initial copies of the customer; the fragment
 * saves both and defers the back decision to the presenter.
 */
package com.telravia.mobile.presentation.main.customerscorporate.detail.edit;

import com.telravia.mobile.presentation.app.toast.ToastMaker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telravia.mobile.presentation.main.common.CallNavDelegate;
import com.telravia.mobile.presentation.main.customers.CustomerScreensLambda;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.presentation.app.utils.Extensions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telravia.mobile.presentation.app.utils.AppUtils;
import com.telravia.core.android.fragment.FragmentWId;
import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$8;
import com.telravia.mobile.R;
import com.telravia.mobile.data.repository.SettingsRepositoryImpl;
import com.telravia.mobile.databinding.FragmentEditCustomerCorporateBinding;
import com.telravia.mobile.databinding.ItemLoadingBinding;
import com.telravia.mobile.databinding.ViewCountBinding;
import com.telravia.mobile.databinding.ViewRetryBinding;
import com.telravia.mobile.model.customer.CustomerCorporate;
import com.telravia.mobile.model.logger.LoggerEvent;
import com.telravia.mobile.model.settings.Settings;
import com.telravia.mobile.model.settings.SettingsYesNo;
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc;
import com.telravia.mobile.presentation.app.DateTimeKt;
import com.telravia.mobile.presentation.app.dialog.PickDateDialogFragment;
import com.telravia.mobile.presentation.app.dialog.PickDateTimeDialogFragment;
import com.telravia.mobile.presentation.app.dialog.PickDateTimeDialogVM;
import com.telravia.mobile.presentation.app.fragment.FragmentKt;
import com.telravia.mobile.presentation.app.toast.Toast;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;
import com.telravia.mobile.presentation.main.customerscorporate.detail.company.Hilt_EditCompanyFragment;
import com.telravia.mobile.presentation.main.extras.ExtraType;
import com.telravia.mobile.presentation.main.extras.ExtrasFragment;
import com.telravia.mobile.presentation.main.extras.ExtrasPresenter;
import com.telravia.mobile.presentation.main.extras.ExtrasVM;
import com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary.Args;
import com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary.CustomDictionaryPickerFragment;

import java.time.LocalDateTime;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public class EditCustomerCorporateFragment extends Hilt_EditCompanyFragment implements EditCustomerCorporateView, FragmentWId {
    public static final int clinitFlag;
    /**
     * Assigned only at the end of onCreateView, once every required child is found, and reset to
     * null in onDestroyView. Any view method called outside that window throws
     * NullPointerException.
     */
    public FragmentEditCustomerCorporateBinding binding;
    /**
     * The click and custom-field callbacks read this field when they fire. The text listeners set
     * up in onViewCreated instead capture the presenter at that moment.
     */
    public EditCustomerCorporatePresenter presenter;
    public DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$8 presenterFactory;
    /**
     * Holds the bundle only while super.onCreate runs; it is null before and after that call.
     */
    public Bundle savedInstanceState;

    static {
        clinitFlag = 0;
    }

    public EditCustomerCorporateFragment() {
        super(2);
    }

    /**
     * Back navigation is allowed exactly when the presenter's isDataTheSame returns true.
     */
    @Override
    public final boolean canGoBack() {
        return presenter.isDataTheSame();
    }

    /**
     * Returns the customer id from the "args" Parcelable. It returns null when the arguments hold
     * no args or when the args have no id, which the title and getSceneParams treat as a new
     * customer.
     */
    @Override
    public final String getContentId() {
        EditCustomerCorporateVM.Args args = (EditCustomerCorporateVM.Args) AppUtils.getOrThrowNullable(requireArguments(), "args", EditCustomerCorporateVM.Args.class);
        return args == null ? null : args.customerCorporateId;
    }

    @Override
    public final AnalyticsSceneDesc getSceneDesc() {
        return new AnalyticsSceneDesc("corp-customer-edit");
    }

    /**
     * Unlike getContentId, this reads "args" directly, so missing args throw NullPointerException.
     * The single entry flags a new customer: a null id puts true and an existing id puts false.
     */
    @Override
    public final Map<String, Object> getSceneParams() {
        EditCustomerCorporateVM.Args args = (EditCustomerCorporateVM.Args) requireArguments().getParcelable("args");
        HashMap<String, Object> params = new HashMap<>();
        params.put(LoggerEvent.Param.AnalyticsWidgetIsNew.INSTANCE.getName(), args.customerCorporateId == null);
        return params;
    }

    @Override
    public final void hideRetry() {
        // Undoes the retry panel shown by showRetry. The form itself is made visible again by
        // setData.
        this.binding.vEditCustomerCorporateRetry.rootView.setVisibility(View.GONE);
    }

    @Override
    public final void navigateUp() {
        getParentFragmentManager().popBackStack();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        super.onCreate(savedInstanceState);
        this.savedInstanceState = null;
        FragmentKt.setHorizontalNavigationTransitions(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        View rootView = inflater.inflate(R.layout.fragment_edit_customer_corporate, container, false);
        // i always holds the id of the view being looked up. If a lookup returns null, the nested
        // ifs fall through to the throw at the end, which names that id. Example: if
        // ll_main_data_holder is missing from the layout, the message names ll_main_data_holder
        // and no binding is created.
        int i = R.id.fb_save;
        FloatingActionButton fbSave = (FloatingActionButton) ViewBindings.findChildViewById(rootView, i);
        if (fbSave != null) {
            i = R.id.ll_additional_holder;
            LinearLayout llAdditionalHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
            if (llAdditionalHolder != null) {
                i = R.id.ll_additional_wrapper;
                LinearLayout llAdditionalWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (llAdditionalWrapper != null) {
                    i = R.id.ll_edit_customer_corporate_header;
                    // The header must exist in the layout even though the binding below does not
                    // keep it. The same holds for the finance header text.
                    LinearLayout llEditCustomerCorporateHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                    if (llEditCustomerCorporateHeader != null) {
                        i = R.id.ll_finance_wrapper;
                        ConstraintLayout llFinanceWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                        if (llFinanceWrapper != null) {
                            i = R.id.ll_main_data_holder;
                            LinearLayout llMainDataHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                            if (llMainDataHolder != null) {
                                i = R.id.sil_edit_customer_corporate_created;
                                TelraviaInputLayout silEditCustomerCorporateCreated = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, i);
                                if (silEditCustomerCorporateCreated != null) {
                                    i = R.id.sil_edit_customer_corporate_manager;
                                    TelraviaInputLayout silEditCustomerCorporateManager = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, i);
                                    if (silEditCustomerCorporateManager != null) {
                                        i = R.id.sil_edit_customer_corporate_nickname;
                                        TelraviaInputLayout silEditCustomerCorporateNickname = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, i);
                                        if (silEditCustomerCorporateNickname != null) {
                                            i = R.id.silEditCustomerCorporateOrderAverage;
                                            TelraviaInputLayout silEditCustomerCorporateOrderAverage = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, i);
                                            if (silEditCustomerCorporateOrderAverage != null) {
                                                i = R.id.silEditCustomerCorporateOrderLtv;
                                                TelraviaInputLayout silEditCustomerCorporateOrderLtv = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, i);
                                                if (silEditCustomerCorporateOrderLtv != null) {
                                                    i = R.id.silEditCustomerCorporateOrderSumm;
                                                    TelraviaInputLayout silEditCustomerCorporateOrderSumm = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, i);
                                                    if (silEditCustomerCorporateOrderSumm != null) {
                                                        i = R.id.sil_edit_customer_corporate_personal_discount;
                                                        TelraviaInputLayout silEditCustomerCorporatePersonalDiscount = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, i);
                                                        if (silEditCustomerCorporatePersonalDiscount != null) {
                                                            i = R.id.sil_edit_customer_corporate_personal_discount_card_number;
                                                            TelraviaInputLayout silEditCustomerCorporatePersonalDiscountCardNumber = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, i);
                                                            if (silEditCustomerCorporatePersonalDiscountCardNumber != null) {
                                                                i = R.id.sil_edit_customer_corporate_site;
                                                                TelraviaInputLayout silEditCustomerCorporateSite = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, i);
                                                                if (silEditCustomerCorporateSite != null) {
                                                                    i = R.id.tv_edit_customer_corporate_finance_header;
                                                                    TextView tvEditCustomerCorporateFinanceHeader = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                    if (tvEditCustomerCorporateFinanceHeader != null) {
                                                                        i = R.id.user_info;
                                                                        ScrollView userInfo = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.user_info);
                                                                        if (userInfo != null) {
                                                                            i = R.id.v_edit_customer_corporate_marks;
                                                                            View vEditCustomerCorporateMarks = ViewBindings.findChildViewById(rootView, i);
                                                                            if (vEditCustomerCorporateMarks != null) {
                                                                                // The marks container is bound as a count view. Its
                                                                                // tvCount and btnCountDecrease images serve as the
                                                                                // VIP and bad toggles.
                                                                                ViewCountBinding bindView = ViewCountBinding.bindMarks(vEditCustomerCorporateMarks);
                                                                                i = R.id.v_edit_customer_corporate_progress;
                                                                                View vProgress = ViewBindings.findChildViewById(rootView, i);
                                                                                if (vProgress != null) {
                                                                                    ItemLoadingBinding bindView2 = new ItemLoadingBinding((ConstraintLayout) vProgress, 2);
                                                                                    i = R.id.v_edit_customer_corporate_retry;
                                                                                    View vRetry = ViewBindings.findChildViewById(rootView, i);
                                                                                    if (vRetry != null) {
                                                                                        ViewRetryBinding bindView3 = ViewRetryBinding.bind(vRetry);

                                                                                        // The layout's root must be a RelativeLayout, or
                                                                                        // this cast throws ClassCastException.
                                                                                        RelativeLayout rootBinding = (RelativeLayout) rootView;

                                                                                        this.binding = new FragmentEditCustomerCorporateBinding(
                                                                                                rootBinding,
                                                                                                fbSave,
                                                                                                llAdditionalHolder,
                                                                                                llAdditionalWrapper,
                                                                                                llFinanceWrapper,
                                                                                                llMainDataHolder,
                                                                                                silEditCustomerCorporateCreated,
                                                                                                silEditCustomerCorporateManager,
                                                                                                silEditCustomerCorporateNickname,
                                                                                                silEditCustomerCorporateOrderAverage,
                                                                                                silEditCustomerCorporateOrderLtv,
                                                                                                silEditCustomerCorporateOrderSumm,
                                                                                                silEditCustomerCorporatePersonalDiscount,
                                                                                                silEditCustomerCorporatePersonalDiscountCardNumber,
                                                                                                silEditCustomerCorporateSite,
                                                                                                userInfo,
                                                                                                bindView,
                                                                                                bindView2,
                                                                                                bindView3
                                                                                        );
                                                                                        return rootBinding;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        // Clearing binding drops the references to the destroyed view tree. After this, any
        // view-state call throws until the next onCreateView.
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        EditCustomerCorporatePresenter presenter = this.presenter;
        // Both the edited copy and the initial copy are saved, each under its own key. Whatever
        // restores them must read the same keys.
        outState.putParcelable("customerCorporate", presenter.customerCorporate);
        outState.putParcelable("initialCustomerCorporate", presenter.initialCustomerCorporate);
        super.onSaveInstanceState(outState);
    }

    /**
     * Runs after onCreateView, so binding is ready. Besides the listeners below, the marks view
     * serves as two toggles: tvCount flips VIP and btnCountDecrease flips bad, while its remove
     * and increase buttons are hidden.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listens on the parent manager for every RequestKey. That is the manager where
        // showManager, showSite and pickCustomFieldDictionaryElement place their screens.
        Extensions.setFragmentResultListeners(getParentFragmentManager(), getViewLifecycleOwner(), EditCustomerCorporatePresenter.RequestKey.values(), this.presenter);
        // The two custom field date keys are also registered on the child manager, because
        // pickDate and pickDateTime show their dialogs there.
        Extensions.setFragmentResultListeners(getChildFragmentManager(), getViewLifecycleOwner(), new EditCustomerCorporatePresenter.RequestKey[]{EditCustomerCorporatePresenter.RequestKey.PICK_CUSTOM_FIELD_DATE, EditCustomerCorporatePresenter.RequestKey.PICK_CUSTOM_FIELD_DATETIME}, this.presenter);

        // A null customer id means a new customer, which gets the new corporate customer title
        // instead of the edit title.
        if (this.presenter.args.customerCorporateId != null) {
            requireActivity().setTitle(R.string.edit);
        } else {
            requireActivity().setTitle(R.string.new_corporate_customer);
        }

        // Settings may be null, in which case both optional fields below are hidden. Example:
        // discount card YES and personal discount NO shows only the card number field.
        Settings settings = ((SettingsRepositoryImpl) this.presenter.settingsRepository).getSettings();
        // Only the nickname is marked required here. The save branch's checkRequiredFilled call is
        // what stops an incomplete save.
        this.binding.silEditCustomerCorporateNickname.setRequired(true);
        this.binding.silEditCustomerCorporatePersonalDiscountCardNumber.setVisibility((settings != null && settings.getCustomerDiscountCardNumber() == SettingsYesNo.YES) ? View.VISIBLE : View.GONE);
        this.binding.silEditCustomerCorporatePersonalDiscount.setVisibility((settings != null && settings.getCustomerPersonalDiscount() == SettingsYesNo.YES) ? View.VISIBLE : View.GONE);

        ((ImageView) this.binding.vEditCustomerCorporateMarks.tvCount).setOnClickListener(new EditCustomerCorporateClickListener(this, 1));
        ((ImageView) this.binding.vEditCustomerCorporateMarks.btnCountDecrease).setOnClickListener(new EditCustomerCorporateClickListener(this, 2));
        ((ImageView) this.binding.vEditCustomerCorporateMarks.btnCountRemove).setVisibility(View.GONE);
        ((ImageView) this.binding.vEditCustomerCorporateMarks.btnCountIncrease).setVisibility(View.GONE);
        // The retry button runs click branch 3, which calls initialize on the presenter again.
        this.binding.vEditCustomerCorporateRetry.btnRetry.setOnClickListener(new EditCustomerCorporateClickListener(this, 3));

        // Manager and site fields open their pickers on click (branches 4 and 5) and get clear
        // callbacks 0 and 2. Clear callback 1 goes to the custom field renderer in setData.
        this.binding.silEditCustomerCorporateManager.setOnClickListener(new EditCustomerCorporateClickListener(this, 4));
        this.binding.silEditCustomerCorporateManager.setTextClearedListener(new EditCustomerCorporateClearCallback(this, 0));
        this.binding.silEditCustomerCorporateSite.setOnClickListener(new EditCustomerCorporateClickListener(this, 5));
        this.binding.silEditCustomerCorporateSite.setTextClearedListener(new EditCustomerCorporateClearCallback(this, 2));

        // The listener is chosen by view id, not list position, so reordering this list changes
        // nothing. Nickname, discount and card number map to text listener branches 0, 1 and 2.
        for (TelraviaInputLayout telraviaInputLayout : Arrays.asList(
                this.binding.silEditCustomerCorporatePersonalDiscount,
                this.binding.silEditCustomerCorporatePersonalDiscountCardNumber,
                this.binding.silEditCustomerCorporateNickname)) {
            EditCustomerCorporatePresenter presenter = this.presenter;
            int id = telraviaInputLayout.getId();
            if (id == R.id.sil_edit_customer_corporate_nickname) {
                telraviaInputLayout.setTextChangedListener(new CustomerCorporateTextListener(presenter, 0));
            } else if (id == R.id.sil_edit_customer_corporate_personal_discount) {
                telraviaInputLayout.setTextChangedListener(new CustomerCorporateTextListener(presenter, 1));
            } else if (id == R.id.sil_edit_customer_corporate_personal_discount_card_number) {
                telraviaInputLayout.setTextChangedListener(new CustomerCorporateTextListener(presenter, 2));
            }
        }

        // The save button runs branch 0, which checks the frozen state and required fields before
        // creating or updating the customer.
        this.binding.fbSave.setOnClickListener(new EditCustomerCorporateClickListener(this, 0));
    }

    /**
     * The dictionary picker is placed with replace in the parent manager, where onViewCreated has
     * listeners for every request key.
     */
    @Override
    public final void pickCustomFieldDictionaryElement(Args args) {
        CustomDictionaryPickerFragment fragment = CallNavDelegate.newInstance(args);
        Extensions.replace(getParentFragmentManager(), fragment);
    }

    /**
     * The dialog is shown in the child manager under a fixed tag, with its args in the bundle
     * under "args". Those args carry a request key that onViewCreated listens for on this same
     * child manager.
     */
    @Override
    public final void pickDate(PickDateDialogFragment.Args args) {
        PickDateDialogFragment pickDateDialogFragment = new PickDateDialogFragment();
        pickDateDialogFragment.setArguments(BundleKt.bundleOf(new Pair("args", args)));
        Extensions.show(getChildFragmentManager(), pickDateDialogFragment, "PICK_DATE_DIALOG_FRAGMENT");
    }

    /**
     * Follows the same pattern as pickDate, with the date-time dialog under its own tag.
     */
    @Override
    public final void pickDateTime(PickDateTimeDialogVM.Args args) {
        PickDateTimeDialogFragment pickDateTimeDialogFragment = new PickDateTimeDialogFragment();
        pickDateTimeDialogFragment.setArguments(BundleKt.bundleOf(new Pair("args", args)));
        Extensions.show(getChildFragmentManager(), pickDateTimeDialogFragment, "PICK_DATETIME_DIALOG_FRAGMENT");
    }

    /**
     * Fills every form field from the given customer and makes the form visible again after
     * showRetry hid it. Missing values have fallbacks: no manager or site gives empty text, and a
     * missing personal discount shows 0.0.
     */
    @Override
    public final void setData(CustomerCorporate.Set1 item) {
        this.binding.userInfo.setVisibility(View.VISIBLE);
        this.binding.silEditCustomerCorporateNickname.setText(item.getNickName());
        if (item.getManager() != null) {
            this.binding.silEditCustomerCorporateManager.setText(item.getManager().getNickName());
        } else {
            this.binding.silEditCustomerCorporateManager.setText("");
        }

        // A site that is on the server is locked: the field is disabled and filled with
        // setTextQuietly. A local site stays enabled and is filled with setText.
        if (item.getSite() != null) {
            this.binding.silEditCustomerCorporateSite.setEnabled(!item.getSite().getOnTheServer());
            if (!item.getSite().getOnTheServer()) {
                this.binding.silEditCustomerCorporateSite.setText(item.getSite().getName());
            } else {
                this.binding.silEditCustomerCorporateSite.setTextQuietly(item.getSite().getName());
            }
        } else {
            this.binding.silEditCustomerCorporateSite.setText("");
        }
        if (item.getPersonalDiscount() != null) {
            this.binding.silEditCustomerCorporatePersonalDiscount.setTextQuietly(item.getPersonalDiscount());
        } else {
            this.binding.silEditCustomerCorporatePersonalDiscount.setTextQuietly(0.0d);
        }
        this.binding.silEditCustomerCorporatePersonalDiscountCardNumber.setTextQuietly(item.getDiscountCardNumber());
        // Locally created customers have their marks view and finance section hidden.
        if (item.isLocallyCreated()) {
            this.binding.vEditCustomerCorporateMarks.getRoot().setVisibility(View.GONE);
            this.binding.llFinanceWrapper.setVisibility(View.GONE);
        }
        LocalDateTime createdAt = item.getCreatedAt();
        // The created date appears only for a customer that is not locally created and has a
        // createdAt value; otherwise the field is hidden.
        if (!item.isLocallyCreated() && createdAt != null) {
            this.binding.silEditCustomerCorporateCreated.setTextQuietly(DateTimeKt.toDate1String(createdAt));
            this.binding.silEditCustomerCorporateCreated.setVisibility(View.VISIBLE);
        } else {
            this.binding.silEditCustomerCorporateCreated.setVisibility(View.GONE);
        }
        // All three totals are shown with the base currency code from the use case.
        String baseCurrencyCode = this.presenter.getBaseCurrencyCodeUseCase.execute();
        this.binding.silEditCustomerCorporateOrderAverage.setCurrency(item.getAverageSumm(), baseCurrencyCode);
        this.binding.silEditCustomerCorporateOrderLtv.setCurrency(item.getMarginSumm(), baseCurrencyCode);
        this.binding.silEditCustomerCorporateOrderSumm.setCurrency(item.getTotalSumm(), baseCurrencyCode);
        // The VIP flag and the bad flag each choose one of two image resources for their toggle in
        // the marks view.
        final boolean vip = item.getVip();
        ((ImageView) this.binding.vEditCustomerCorporateMarks.tvCount).setImageResource(vip ? 2131231629 : 2131231630);
        final boolean isBad = item.getBad();
        ((ImageView) this.binding.vEditCustomerCorporateMarks.btnCountDecrease).setImageResource(isBad ? 2131231215 : 2131231216);
        // Custom field callbacks, in the order given. CustomFieldCallback handles dictionary clicks
        // (0), date picking (1), date-time picking (2), clearing (3) and text listener wiring (4).
        // CustomFieldViewCallback handles boolean toggles (0) and placing each field view (1).
        FragmentKt.renderCustomFields(this, new EditCustomerCorporateClearCallback(this, 1), new CustomerScreensLambda(4, item), new CustomerScreensLambda(27), new CustomFieldCallback(this, 0), new CustomFieldViewCallback(this, 0), new CustomFieldCallback(this, 1), new CustomFieldCallback(this, 2), new CustomFieldCallback(this, 3), new CustomFieldViewCallback(this, 1), new CustomFieldCallback(this, 4));
    }

    @Override
    public final void setResult(Bundle extras) {
        // Posts the result on the parent manager under the request key from this screen's own
        // args.
        getParentFragmentManager().setFragmentResult(this.presenter.args.requestKey, extras);
    }

    @Override
    public final void showLoading(boolean show) {
        // Toggles only the progress overlay; the form's own visibility is unchanged.
        this.binding.vEditCustomerCorporateProgress.getRoot().setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The preselection list may be null when no manager is set. availableSiteIds is passed through
     * as given, and the manager click branch gives null.
     */
    @Override
    public final void showManager(List data, List availableSiteIds) {
        String requestKey = EditCustomerCorporatePresenter.RequestKey.PICK_MANAGER.toString();
        ExtrasFragment fragment = ExtrasPresenter.newInstance(new ExtrasVM.Args(
                ExtraType.MANAGER,
                true,
                data,
                availableSiteIds,
                null,
                null,
                null,
                null,
                requestKey
        ));
        Extensions.replace(getParentFragmentManager(), fragment);
    }

    @Override
    public final void showRetry(CharSequence error) {
        // Hides the form and shows the retry panel with the error text. setData and hideRetry each
        // undo one part.
        this.binding.userInfo.setVisibility(View.GONE);
        this.binding.vEditCustomerCorporateRetry.rootView.setVisibility(View.VISIBLE);
        this.binding.vEditCustomerCorporateRetry.tvRetryDescription.setText(error);
    }

    /**
     * Works like showManager, but with the SITE type and the PICK_SITE key. The site click branch
     * passes the user's available site ids, or an empty list when no profile was found.
     */
    @Override
    public final void showSite(List data, List availableSiteIds) {
        String requestKey = EditCustomerCorporatePresenter.RequestKey.PICK_SITE.toString();
        ExtrasFragment fragment = ExtrasPresenter.newInstance(new ExtrasVM.Args(
                ExtraType.SITE,
                true,
                data,
                availableSiteIds,
                null,
                null,
                null,
                null,
                requestKey
        ));
        Extensions.replace(getParentFragmentManager(), fragment);
    }

    @Override
    public final void showToast(Toast.Action toastType, CharSequence message) {
        // message.toString() means a null message throws NullPointerException.
        ToastMaker.makeText(requireContext(), new Toast.Args(toastType, null, message.toString()));
    }
}
