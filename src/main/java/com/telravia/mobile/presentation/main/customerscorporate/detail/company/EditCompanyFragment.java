/*
 * A screen that creates a new company or edits an existing one for a corporate customer, covering
 * name, brand, site, status flags, address, legal and bank requisites, and custom fields.
 * onCreateView builds the view binding, and onViewCreated wires listeners that write user input
 * straight into presenter.company. That company object is the mutable state shared with the
 * presenter. Pickers for address, counterparty type, dictionaries and dates are opened as other
 * fragments or dialogs, and their answers come back as fragment results routed to the presenter by
 * request key. The presenter then calls the view methods here, such as setData, setEditMode,
 * showLoading and showRetry, to redraw. Saving validates the required fields, runs a create or a
 * change call on the io scheduler, and hands the outcome to the presenter's observer on the main
 * thread.
 */
package com.telravia.mobile.presentation.main.customerscorporate.detail.company;

import com.telravia.mobile.presentation.app.toast.ToastMaker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telravia.mobile.presentation.main.common.CallNavDelegate;
import com.telravia.mobile.presentation.main.customers.CustomerScreensLambda;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.presentation.app.RepositoryCallable;

import com.telravia.mobile.presentation.app.utils.Extensions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telravia.mobile.presentation.app.DeferredRepositoryCall;
import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$7;
import com.telravia.mobile.R;
import com.telravia.mobile.data.repository.CustomerRepositoryImpl;
import com.telravia.mobile.presentation.main.customerscorporate.detail.CustomFieldTextListener;
import com.telravia.mobile.databinding.FragmentEditCompanyBinding;
import com.telravia.mobile.databinding.ItemLoadingBinding;
import com.telravia.mobile.databinding.LayoutRequisitesBinding;
import com.telravia.mobile.databinding.ViewRetryBinding;
import com.telravia.mobile.model.company.Company;
import com.telravia.mobile.model.customfield.CustomField;
import com.telravia.mobile.model.customfield.CustomFieldDisplayArea;
import com.telravia.mobile.model.customfield.CustomFieldType;
import com.telravia.mobile.model.customfield.CustomFieldWithSingleValue;
import com.telravia.mobile.model.logger.LoggerEvent;
import com.telravia.mobile.model.other.Contragent;
import com.telravia.mobile.model.other.ContragentType;
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc;
import com.telravia.mobile.presentation.app.DateTimeKt;
import com.telravia.mobile.presentation.app.deprecated.ManagedCheckBox;
import com.telravia.mobile.presentation.app.dialog.PickDateDialogFragment;
import com.telravia.mobile.presentation.app.dialog.PickDateTimeDialogFragment;
import com.telravia.mobile.presentation.app.dialog.PickDateTimeDialogVM;
import com.telravia.mobile.presentation.app.fragment.FragmentKt;
import com.telravia.mobile.presentation.app.toast.Toast;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;
import com.telravia.mobile.presentation.main.extras.ExtraType;
import com.telravia.mobile.presentation.main.extras.ExtrasPresenter;
import com.telravia.mobile.presentation.main.extras.ExtrasVM;
import com.telravia.mobile.presentation.main.extras.MapKt;
import com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary.Args;
import com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary.CustomDictionaryPickerPresenterKt;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

/**
 * Implements the view contract for EditCompanyPresenter. The presenter is used in onViewCreated
 * without a null check, so it must already be injected by then.
 */
@AndroidEntryPoint
public class EditCompanyFragment extends Hilt_EditCompanyFragment implements EditCompanyView {
  /**
   * Set in onCreateView and cleared in onDestroyView. Every view method below dereferences it, so
   * calling one outside that window throws a NullPointerException.
   */
  public FragmentEditCompanyBinding binding;

  /**
   * Owns company (the form's working copy), initialCompany, args and the isSaving flag. The
   * listeners in onViewCreated read and write these fields directly, not through setters on the
   * view.
   */
  public EditCompanyPresenter presenter;

  public DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$7 presenterFactory;

  /**
   * The layout argument is 0 because the layout is inflated explicitly in onCreateView, not taken
   * from a constructor layout id.
   */
  public EditCompanyFragment() {
    super(0);
  }

  /**
   * Back navigation is allowed only while the presenter reports the data as unchanged; any unsaved
   * edit makes this return false.
   */
  @Override
  public boolean canGoBack() {
    return presenter.isDataTheSame();
  }

  @NonNull
  @Override
  public AnalyticsSceneDesc getSceneDesc() {
    // Fixed scene name under which analytics events from this screen are grouped.
    return new AnalyticsSceneDesc("company-edit");
  }

  @Override
  @NonNull
  public Map<String, Object> getSceneParams() {
    // Reads the same "args" parcelable the presenter is built from; if the fragment was created
    // without it, the field access below throws.
    var arguments = (EditCompanyVM.Args) requireArguments().getParcelable("args");
    Map<String, Object> params = new HashMap<>();
    // A null companyId means the screen is creating a company, so opening it from an add action
    // reports the "is new" widget parameter as true, and editing an existing company reports
    // false.
    params.put(LoggerEvent.Param.AnalyticsWidgetIsNew.INSTANCE.getName(), arguments.companyId == null);
    return params;
  }

  /**
   * GONE, not INVISIBLE, so the hidden retry panel takes no space in the layout.
   */
  @Override
  public void hideRetry() {
    ((ViewRetryBinding) binding.vEditCompanyRetry).rootView.setVisibility(View.GONE);
  }

  @Override
  public void navigateUp() {
    // FragmentManager.popBackStack only enqueues the pop; the fragment is removed after the
    // current call returns.
    getParentFragmentManager().popBackStack();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Set in onCreate so the transitions are in place before the fragment's enter animation runs.
    FragmentKt.setHorizontalNavigationTransitions(this);
  }

  @NonNull
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager attaches the returned view to the
    // container itself.
    View root = inflater.inflate(R.layout.fragment_edit_company, container, false);

    // Every child view is required; the id of the first missing one is reported below.
    int missingId = R.id.cb_main;
    // Each lookup records its id in missingId before searching, so when a lookup returns null the
    // exception at the end names exactly the view that failed.
    ManagedCheckBox cbMain = (ManagedCheckBox) ViewBindings.findChildViewById(root, R.id.cb_main);
    if (cbMain != null) {
      missingId = R.id.cb_status;
      ManagedCheckBox cbStatus = (ManagedCheckBox) ViewBindings.findChildViewById(root, R.id.cb_status);
      if (cbStatus != null) {
        missingId = R.id.cl_address_wrapper;
        ConstraintLayout clAddressWrapper = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.cl_address_wrapper);
        if (clAddressWrapper != null) {
          missingId = R.id.company_info;
          ScrollView companyInfo = (ScrollView) ViewBindings.findChildViewById(root, R.id.company_info);
          if (companyInfo != null) {
            missingId = R.id.fb_save;
            FloatingActionButton fbSave = (FloatingActionButton) ViewBindings.findChildViewById(root, R.id.fb_save);
            if (fbSave != null) {
              missingId = R.id.ll_additional_holder;
              LinearLayout llAdditionalHolder = (LinearLayout) ViewBindings.findChildViewById(root, R.id.ll_additional_holder);
              if (llAdditionalHolder != null) {
                missingId = R.id.ll_additional_wrapper;
                LinearLayout llAdditionalWrapper = (LinearLayout) ViewBindings.findChildViewById(root, R.id.ll_additional_wrapper);
                if (llAdditionalWrapper != null) {
                  missingId = R.id.ll_main_data_holder;
                  LinearLayout llMainDataHolder = (LinearLayout) ViewBindings.findChildViewById(root, R.id.ll_main_data_holder);
                  if (llMainDataHolder != null) {
                    missingId = R.id.ll_main_wrapper;
                    LinearLayout llMainWrapper = (LinearLayout) ViewBindings.findChildViewById(root, R.id.ll_main_wrapper);
                    if (llMainWrapper != null) {
                      missingId = R.id.sil_edit_company_address;
                      TelraviaInputLayout silEditCompanyAddress = (TelraviaInputLayout) ViewBindings.findChildViewById(root, R.id.sil_edit_company_address);
                      if (silEditCompanyAddress != null) {
                        missingId = R.id.sil_edit_company_brand;
                        TelraviaInputLayout silEditCompanyBrand = (TelraviaInputLayout) ViewBindings.findChildViewById(root, R.id.sil_edit_company_brand);
                        if (silEditCompanyBrand != null) {
                          missingId = R.id.sil_edit_company_name;
                          TelraviaInputLayout silEditCompanyName = (TelraviaInputLayout) ViewBindings.findChildViewById(root, R.id.sil_edit_company_name);
                          if (silEditCompanyName != null) {
                            missingId = R.id.sil_edit_company_www_site;
                            TelraviaInputLayout silEditCompanyWwwSite = (TelraviaInputLayout) ViewBindings.findChildViewById(root, R.id.sil_edit_company_www_site);
                            if (silEditCompanyWwwSite != null) {
                              missingId = R.id.tv_edit_company_address_title;
                              TextView tvEditCompanyAddressTitle = (TextView) ViewBindings.findChildViewById(root, R.id.tv_edit_company_address_title);
                              if (tvEditCompanyAddressTitle != null) {
                                missingId = R.id.v_edit_company_progress;
                                View progressView = ViewBindings.findChildViewById(root, R.id.v_edit_company_progress);
                                if (progressView != null) {
                                  // The progress, requisites and retry children are included
                                  // layouts, so each is wrapped in its own nested binding instead
                                  // of being stored as a bare view.
                                  ItemLoadingBinding progressBinding = ItemLoadingBinding.bind(progressView);
                                  missingId = R.id.v_edit_company_requisites;
                                  View requisitesView = ViewBindings.findChildViewById(root, R.id.v_edit_company_requisites);
                                  if (requisitesView != null) {
                                    LayoutRequisitesBinding requisitesBinding = LayoutRequisitesBinding.bind(requisitesView);
                                    missingId = R.id.v_edit_company_retry;
                                    View retryView = ViewBindings.findChildViewById(root, R.id.v_edit_company_retry);
                                    if (retryView != null) {
                                      ViewRetryBinding retryBinding = ViewRetryBinding.bind(retryView);
                                      // The cast requires the layout's root element to be a
                                      // RelativeLayout; any other root type fails here with a
                                      // ClassCastException.
                                      RelativeLayout rootLayout = (RelativeLayout) root;
                                      this.binding = new FragmentEditCompanyBinding(rootLayout,
                                        cbMain, cbStatus, clAddressWrapper, companyInfo, fbSave,
                                        llAdditionalHolder, llAdditionalWrapper, llMainDataHolder, llMainWrapper,
                                        silEditCompanyAddress, silEditCompanyBrand, silEditCompanyName, silEditCompanyWwwSite,
                                        tvEditCompanyAddressTitle, progressBinding, requisitesBinding, retryBinding, 0);
                                      return rootLayout;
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
    // Reached only when a lookup returned null. For example, if cb_status is missing, missingId
    // already holds R.id.cb_status and the message ends with that view's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
  }

  @Override
  public void onDestroyView() {
    // The fragment can outlive its view, for example on the back stack. Dropping the binding
    // releases the view tree, and later view calls must not happen before the next onCreateView.
    super.onDestroyView();

    binding = null;
  }

  @Override
  public void onStop() {
    super.onStop();

    // Closes the soft keyboard when the screen stops, so it does not stay open over whatever is
    // shown next.
    com.telravia.core.android.ViewKt.hideSoftInputFromWindowOf(requireActivity());
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Pickers opened with Extensions.replace live in the parent fragment manager, so every request
    // key is listened for there. Tying the listeners to the view lifecycle owner removes them when
    // the view is destroyed.
    Extensions.setFragmentResultListeners(getParentFragmentManager(), getViewLifecycleOwner(), EditCompanyPresenter.RequestKey.values(), presenter);

    // The date-time dialog is shown in the child fragment manager by pickDateTime, so its key is
    // also registered on that manager.
    Extensions.setFragmentResultListeners(getChildFragmentManager(), getViewLifecycleOwner(), new EditCompanyPresenter.RequestKey[]{EditCompanyPresenter.RequestKey.PICK_CUSTOM_DATETIME}, presenter);

    // A null companyId selects the "new company" title; otherwise the screen is titled as an edit.
    if (presenter.args.companyId != null) {
      requireActivity().setTitle(R.string.edit);
    } else {
      requireActivity().setTitle(R.string.new_company);
    }

    ((ManagedCheckBox) binding.cbStatus).setOnCheckedChangeListener((buttonView, isChecked) -> {
      Extensions.hideSoftInputAndClearFocus(requireActivity());

      // The toggle writes into the shared company at once; nothing is stored in the view itself.
      presenter.company.setActive(isChecked);
      // Deactivating also clears the main flag. For example, unchecking status while main is set
      // leaves active=false and main=false, and the main checkbox is hidden by the next line.
      if (!isChecked) {
        presenter.company.setMain(false);
      }
      presenter.getViewState().showMain(isChecked);
    });

    ((ManagedCheckBox) binding.cbMain).setOnCheckedChangeListener((buttonView, isChecked) -> {
      Extensions.hideSoftInputAndClearFocus(requireActivity());

      // Only the main flag changes here. It can be toggled only while the checkbox is visible,
      // which showMain ties to the status checkbox.
      presenter.company.setMain(isChecked);
    });

    ((LayoutRequisitesBinding) binding.vEditCompanyRequisites).expLayoutRequisites.setNestedScrollingEnabled(false);
    ((LayoutRequisitesBinding) binding.vEditCompanyRequisites).expLayoutBankRequisites.setNestedScrollingEnabled(false);

    ((ViewRetryBinding) binding.vEditCompanyRetry).btnRetry.setOnClickListener(view1 -> {
      Extensions.hideSoftInputAndClearFocus(requireActivity());

      // Retry simply reruns the presenter's initial load.
      presenter.initialize();
    });

    ((LayoutRequisitesBinding) binding.vEditCompanyRequisites).silRequisitesContragentType.setOnClickListener(view1 -> {
      // The current counterparty type is passed as a one-element selection, or null when the
      // company has no contragent yet.
      List selected = presenter.company.getContragent() != null
        ? Collections.singletonList(MapKt.toExtra(presenter.company.getContragent().getContragentType()))
        : null;
      // The picker is limited to exactly two choices, legal entity and entrepreneur, converted to
      // the picker's id form.
      List<String> available = Arrays.asList(
        MapKt.toExtraId(ContragentType.LEGAL_ENTITY),
        MapKt.toExtraId(ContragentType.ENTERPRENEUR)
      );
      presenter.getViewState().showContragent(selected, available);
    });

    ((LayoutRequisitesBinding) binding.vEditCompanyRequisites).silRequisitesContragentFullSvidDate.setOnClickListener(view1 -> {
      // An empty Contragent is created before the date is read, so a chosen date has an object to
      // land on. It stays attached to the company even if no date is picked.
      if (presenter.company.getContragent() == null) {
        presenter.company.setContragent(new Contragent());
      }
      LocalDate certificateDate = presenter.company.getContragent().getCertificateDate();
      // With no stored certificate date the picker opens on today, and its answer comes back under
      // PICK_REQUISITE_REGISTRATION_DATE.
      PickDateDialogFragment.Args args = new PickDateDialogFragment.Args(
        certificateDate == null ? LocalDate.now() : certificateDate,
        EditCompanyPresenter.RequestKey.PICK_REQUISITE_REGISTRATION_DATE.toString()
      );
      presenter.getViewState().pickDate(args);
    });

    ((LayoutRequisitesBinding) binding.vEditCompanyRequisites).silRequisitesContragentFullSvidDate.setTextClearedListener(() -> {
      // Clearing the field removes only the certificate date and redraws; with no contragent there
      // is nothing to clear and no redraw happens.
      Contragent contragent = presenter.company.getContragent();
      if (contragent != null) {
        contragent.setCertificateDate(null);
        presenter.updateView();
      }
      // The listener is a Kotlin function type, so it must return Unit.INSTANCE.
      return Unit.INSTANCE;
    });

    ((TelraviaInputLayout) binding.silEditCompanyAddress).setOnClickListener(view1 -> {
      // Unlike the contragent picker, an absent address is passed as an empty list rather than
      // null.
      List selected = presenter.company.getAddress() != null
        ? Collections.singletonList(MapKt.toExtra(presenter.company.getAddress()))
        : new ArrayList<>();
      // The address picker is scoped to the corporate customer that owns this company.
      presenter.getViewState().showAddress(presenter.args.customerCorporateId, selected);
    });

    ((TelraviaInputLayout) binding.silEditCompanyAddress).setTextClearedListener(() -> {
      // Clearing goes through the presenter so the address is removed from the company as well as
      // from the field.
      presenter.updateAddress(null);
      return Unit.INSTANCE;
    });

    var requisites = (LayoutRequisitesBinding) binding.vEditCompanyRequisites;
    // Every requisite field plus the three company text fields. Each one is passed to
    // setLegalRequisiteEditableView below, with the same focus listener.
    var textInputLayouts = Arrays.asList(
      requisites.silRequisitesContragentFullName,
      requisites.silRequisitesContragentFullSvid,
      requisites.silRequisitesContragentFullOrgnip,
      requisites.silRequisitesContragentFullOgrn,
      requisites.silRequisitesContragentFullKpp,
      requisites.silRequisitesContragentFullOkpo,
      requisites.silRequisitesContragentFullInn,
      requisites.silRequisitesContragentAddress,
      requisites.silRequisitesBankAccount,
      requisites.silRequisitesBankKorrAccount,
      requisites.silRequisitesBankAddress,
      requisites.silRequisitesBankName,
      requisites.silRequisitesBankBik,
      (TelraviaInputLayout) binding.silEditCompanyName,
      (TelraviaInputLayout) binding.silEditCompanyBrand,
      (TelraviaInputLayout) binding.silEditCompanyWwwSite
    );

    for (var textInputLayout : textInputLayouts) {
      int id = textInputLayout.getId();
      // Only name, brand and site get a text listener here; the numbers 0, 1 and 2 tell
      // CompanyTextListener which company property each field edits.
      if (id == R.id.sil_edit_company_name) {
        textInputLayout.setTextChangedListener(new CompanyTextListener(presenter, 0));
      } else if (id == R.id.sil_edit_company_brand) {
        textInputLayout.setTextChangedListener(new CompanyTextListener(presenter, 1));
      } else if (id == R.id.sil_edit_company_www_site) {
        textInputLayout.setTextChangedListener(new CompanyTextListener(presenter, 2));
      }
      // Called for every layout in the list, requisites and company fields alike, with the
      // layout's id so the presenter can decide per field.
      EditCompanyPresenter.setLegalRequisiteEditableView(id, textInputLayout,
        new CompanyRequisitesFocusListener(presenter, 1));
    }

    ((FloatingActionButton) binding.fbSave).setOnClickListener(view1 -> {
      // Hiding the keyboard and clearing focus first lets any focused field finish its edit before
      // the data is checked.
      Extensions.hideSoftInputAndClearFocus(requireActivity());

      // A tap while a save is already running is ignored, so the request is never sent twice in
      // parallel.
      if (presenter.isSaving) {
        return;
      }
      try {
        // A missing required field is reported by throwing; its message is inserted into the error
        // pattern. For example, a message naming the name field shows that name in the toast.
        presenter.checkRequiredFilled();
      } catch (Exception e) {
        presenter.getViewState().showToast(Toast.Action.ERROR,
          presenter.application.getString(R.string.required_field_not_filled_pattern, e.getMessage()));
        return;
      }
      // Loading is shown, retry hidden, and isSaving set before the subscription starts, so the
      // guard above is already active when the request runs.
      presenter.getViewState().showLoading(true);
      presenter.getViewState().hideRetry();
      presenter.isSaving = true;

      // A locally created company is sent as new, otherwise only the changes against the initial state are sent.
      CustomerRepositoryImpl repository = (CustomerRepositoryImpl) presenter.customerRepository;
      Single single;
      // A company created on this screen is sent as a new record; this branch passes only the
      // company.
      if (presenter.company.isLocallyCreated()) {
        // Single.defer postpones the repository call until subscription, so it runs on the io
        // scheduler rather than on the click thread.
        single = Single.defer(new DeferredRepositoryCall(presenter.company, 3, repository));
      } else {
        // An existing company is sent together with initialCompany so the change can be computed
        // against the loaded state.
        single = Single.defer(new RepositoryCallable(presenter.company, presenter.initialCompany, repository, 6));
      }
      // Work runs on the io scheduler, while the observer gets the result on the main thread
      // because it updates the view.
      single.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(presenter.new ChangeCompanyObserver());
    });
  }

  @Override
  public void pickCustomFieldDictionaryElement(Args args) {
    // The dictionary picker replaces this screen in the parent manager, where this fragment
    // listens for its result.
    Extensions.replace(getParentFragmentManager(), CallNavDelegate.newInstance(args));
  }

  @Override
  public void pickDate(PickDateDialogFragment.Args args) {
    var fragment = new PickDateDialogFragment();
    // Dialog arguments are stored under the key "args", the same key this screen uses for its own
    // arguments.
    fragment.setArguments(BundleKt.bundleOf(new Pair<>("args", args)));

    // Shown in the child manager with a fixed tag, so the dialog belongs to this fragment.
    Extensions.show(getChildFragmentManager(), fragment, "PICK_DATE_DIALOG_FRAGMENT");
  }

  @Override
  public void pickDateTime(PickDateTimeDialogVM.Args args) {
    // Same pattern as pickDate, with a date-time dialog and its own tag.
    var fragment = new PickDateTimeDialogFragment();
    fragment.setArguments(BundleKt.bundleOf(new Pair<>("args", args)));

    Extensions.show(getChildFragmentManager(), fragment, "PICK_DATETIME_DIALOG_FRAGMENT");
  }

  /**
   * Fills the form from the company. A null active value counts as inactive, which both hides and
   * unchecks the main checkbox as well as unchecking status.
   */
  @Override
  public void setData(Company.Set1 company) {
    ((TelraviaInputLayout) binding.silEditCompanyName).setTextQuietly(company.getName());
    ((TelraviaInputLayout) binding.silEditCompanyBrand).setTextQuietly(company.getBrand());
    ((TelraviaInputLayout) binding.silEditCompanyWwwSite).setTextQuietly(company.getSite());

    ((ManagedCheckBox) binding.cbMain).setVisibility(company.getActive() != null && company.getActive()
      ? View.VISIBLE
      : View.GONE
    );
    ((ManagedCheckBox) binding.cbStatus).setChecked(company.getActive() != null && company.getActive());
    ((ManagedCheckBox) binding.cbMain).setChecked(company.isMain());

    // Custom fields are rendered through callbacks. The first callback empties the main and
    // additional holders and hides the additional section, so repeated setData calls do not pile
    // up duplicate field views.
    FragmentKt.renderCustomFields(
      this,
      () -> {
        ((LinearLayout) binding.llMainDataHolder).removeAllViews();
        ((LinearLayout) binding.llAdditionalHolder).removeAllViews();

        ((LinearLayout) binding.llAdditionalWrapper).setVisibility(View.GONE);
        return Unit.INSTANCE;
      },
      new CustomerScreensLambda(3, company),
      new CustomerScreensLambda(24),
      field -> {
        // Dictionary fields open their picker through the shared dictionary helper, which reaches
        // the presenter.
        CustomDictionaryPickerPresenterKt.onCustomDictionaryFieldClick(presenter, field);
        return Unit.INSTANCE;
      },
      (checked, fieldCode) -> {
        // Checkbox fields are stored as the strings "true" or "false".
        presenter.company.setCustomFieldValue(fieldCode, String.valueOf(checked));
        return Unit.INSTANCE;
      },
      fieldCode -> {
        // Date fields hold ISO local dates; a missing or unparsable value makes the picker open on
        // today.
        String code = fieldCode;
        CustomFieldWithSingleValue customField = presenter.company.getCustomField(code);
        String value = customField != null ? customField.getValue() : null;
        LocalDate date = null;
        if (value != null) {
          try {
            date = LocalDate.parse(value);
          } catch (DateTimeParseException e) {
            // an unparsable value falls back to today
          }
        }
        // The field code travels with the dialog arguments so that the PICK_CUSTOM_DATE result can
        // be written back to the right field.
        PickDateDialogFragment.Args args = new PickDateDialogFragment.Args(
          date == null ? LocalDate.now() : date,
          code,
          EditCompanyPresenter.RequestKey.PICK_CUSTOM_DATE.toString()
        );
        presenter.getViewState().pickDate(args);
        return Unit.INSTANCE;
      },
      fieldCode -> {
        String code = fieldCode;
        CustomFieldWithSingleValue customField = presenter.company.getCustomField(code);
        String value = customField != null ? customField.getValue() : null;
        LocalDateTime dateTime = null;
        // Date-time fields hold an ISO date-time with an offset; a missing or unparsable value
        // leaves dateTime null and the picker opens without a preset.
        if (value != null) {
          OffsetDateTime parsed = null;
          try {
            parsed = OffsetDateTime.parse(value);
          } catch (DateTimeParseException e) {
            // an unparsable value opens the picker without a preset
          }
          if (parsed != null) {
            // The stored instant is shifted to the device's current offset. For example, 10:00 at
            // +03:00 is shown as 08:00 on a device at +01:00.
            ZoneOffset offset = OffsetDateTime.now().getOffset();
            dateTime = parsed.withOffsetSameInstant(offset).toLocalDateTime();
          }
        }
        // dateTime may be null here; the code lets the result be routed back to its field under
        // PICK_CUSTOM_DATETIME.
        PickDateTimeDialogVM.Args args = new PickDateTimeDialogVM.Args(
          dateTime,
          code,
          EditCompanyPresenter.RequestKey.PICK_CUSTOM_DATETIME.toString()
        );
        presenter.getViewState().pickDateTime(args);
        return Unit.INSTANCE;
      },
      fieldCode -> {
        // Clearing removes the value from the company and redraws the whole form from the updated
        // data.
        presenter.company.clearCustomFieldValue(fieldCode);
        presenter.updateView();
        return Unit.INSTANCE;
      },
      (area, extraView) -> {
        // LEGAL_DETAILS fields go into the requisites block and MAIN_DATA fields into the main
        // block. A null area shows the additional section and adds the field there; any other area
        // adds nothing.
        if (area != null) {
          if (area == CustomFieldDisplayArea.LEGAL_DETAILS) {
            ((LayoutRequisitesBinding) binding.vEditCompanyRequisites).llLegalDetailsDataHolder.addView(extraView);
          } else if (area == CustomFieldDisplayArea.MAIN_DATA) {
            ((LinearLayout) binding.llMainDataHolder).addView(extraView);
          }
        } else {
          ((LinearLayout) binding.llAdditionalWrapper).setVisibility(View.VISIBLE);
          ((LinearLayout) binding.llAdditionalHolder).addView(extraView);
        }
        return Unit.INSTANCE;
      },
      layouts -> {
        // Each layout carries its field definition in its tag; untagged or null layouts are
        // skipped.
        for (TelraviaInputLayout layout : (List<TelraviaInputLayout>) layouts) {
          CustomField.Set1 field = layout == null || layout.getTag() == null
            ? null
            : (CustomField.Set1) layout.getTag();
          // only free-text custom fields are edited in place
          if (field != null && EnumSet.of(CustomFieldType.TYPE_TEXT, CustomFieldType.TYPE_STRING,
            CustomFieldType.TYPE_EMAIL, CustomFieldType.TYPE_INTEGER, CustomFieldType.TYPE_NUMERIC)
            .contains(field.getType())) {
            // The number 5 selects the custom-field mode of the listener, which writes the typed
            // text into the field held in its tag.
            layout.setTextChangedListener(new CustomFieldTextListener(presenter, 5, field));
          }
        }
        return Unit.INSTANCE;
      }
    );

    // The counterparty block is redrawn only when the company has a contragent; otherwise its
    // fields keep whatever they showed before.
    var contragent = company.getContragent();

    // This local binding shadows the field, so the address code below uses this.binding
    // explicitly.
    var binding = (LayoutRequisitesBinding) this.binding.vEditCompanyRequisites;

    if (contragent != null) {
      var contragentType = contragent.getContragentType();
      binding.silRequisitesContragentType.setText(com.telravia.mobile.presentation.app.model.ContragentTypeKt.toLocalizedString(contragentType));

      // All type-specific fields are hidden first, so switching type, for example from
      // entrepreneur to legal entity, leaves no OGRNIP or certificate fields from the old type on
      // screen.
      binding.silRequisitesContragentFullName.setVisibility(View.GONE);
      binding.silRequisitesContragentAddress.setVisibility(View.GONE);
      binding.silRequisitesContragentFullInn.setVisibility(View.GONE);
      binding.silRequisitesContragentFullOkpo.setVisibility(View.GONE);
      binding.silRequisitesContragentFullKpp.setVisibility(View.GONE);
      binding.silRequisitesContragentFullOgrn.setVisibility(View.GONE);
      binding.silRequisitesContragentFullOrgnip.setVisibility(View.GONE);
      binding.silRequisitesContragentFullSvid.setVisibility(View.GONE);
      binding.silRequisitesContragentFullSvidDate.setVisibility(View.GONE);

      // A legal entity shows name, address, INN, OKPO, KPP and OGRN.
      if (contragentType == ContragentType.LEGAL_ENTITY) {
        binding.silRequisitesContragentFullName.setVisibility(View.VISIBLE);
        binding.silRequisitesContragentFullName.setTextQuietly(contragent.getLegalName());
        binding.silRequisitesContragentAddress.setVisibility(View.VISIBLE);
        binding.silRequisitesContragentAddress.setTextQuietly(contragent.getLegalAddress());
        binding.silRequisitesContragentFullInn.setVisibility(View.VISIBLE);
        binding.silRequisitesContragentFullInn.setTextQuietly(contragent.getINN());
        binding.silRequisitesContragentFullOkpo.setVisibility(View.VISIBLE);
        binding.silRequisitesContragentFullOkpo.setTextQuietly(contragent.getOKPO());
        binding.silRequisitesContragentFullKpp.setVisibility(View.VISIBLE);
        binding.silRequisitesContragentFullKpp.setTextQuietly(contragent.getKPP());
        binding.silRequisitesContragentFullOgrn.setVisibility(View.VISIBLE);
        binding.silRequisitesContragentFullOgrn.setTextQuietly(contragent.getOGRN());
      } else if (contragentType == ContragentType.ENTERPRENEUR) {
        binding.silRequisitesContragentFullName.setVisibility(View.VISIBLE);
        binding.silRequisitesContragentFullName.setTextQuietly(contragent.getLegalName());
        binding.silRequisitesContragentAddress.setVisibility(View.VISIBLE);
        binding.silRequisitesContragentAddress.setTextQuietly(contragent.getLegalAddress());
        binding.silRequisitesContragentFullInn.setVisibility(View.VISIBLE);
        binding.silRequisitesContragentFullInn.setTextQuietly(contragent.getINN());
        binding.silRequisitesContragentFullOkpo.setVisibility(View.VISIBLE);
        binding.silRequisitesContragentFullOkpo.setTextQuietly(contragent.getOKPO());
        binding.silRequisitesContragentFullOrgnip.setVisibility(View.VISIBLE);
        binding.silRequisitesContragentFullOrgnip.setTextQuietly(contragent.getOGRNIP());
        binding.silRequisitesContragentFullSvid.setVisibility(View.VISIBLE);
        binding.silRequisitesContragentFullSvid.setTextQuietly(contragent.getCertificateNumber());
        binding.silRequisitesContragentFullSvidDate.setVisibility(View.VISIBLE);

        // A null certificate date clears the text instead of keeping a stale value.
        var date = contragent.getCertificateDate();
        if (date != null) {
          binding.silRequisitesContragentFullSvidDate.setText(DateTimeKt.toDate1String(date));
        } else {
          binding.silRequisitesContragentFullSvidDate.setText(null);
        }
      }

      // Bank details are shown only for the two supported types; any other type hides the whole
      // bank block.
      if (contragentType == ContragentType.LEGAL_ENTITY || contragentType == ContragentType.ENTERPRENEUR) {
        binding.viewBankRequisites.setVisibility(View.VISIBLE);
        binding.silRequisitesBankBik.setTextQuietly(contragent.getBIK());
        binding.silRequisitesBankName.setTextQuietly(contragent.getBank());
        binding.silRequisitesBankAddress.setTextQuietly(contragent.getBankAddress());
        binding.silRequisitesBankKorrAccount.setTextQuietly(contragent.getCorrAccount());
        binding.silRequisitesBankAccount.setTextQuietly(contragent.getBankAccount());
      } else {
        binding.viewBankRequisites.setVisibility(View.GONE);
      }
    }

    // An address without a name is shown as an empty field.
    if (company.getAddress() != null && company.getAddress().getName() != null) {
      ((TelraviaInputLayout) this.binding.silEditCompanyAddress).setText(company.getAddress().getName());
    } else {
      ((TelraviaInputLayout) this.binding.silEditCompanyAddress).setText(null);
    }
  }

  /**
   * Read-only mode disables the listed inputs and removes the save button entirely.
   */
  @Override
  public void setEditMode(boolean editMode) {
    ((TelraviaInputLayout) binding.silEditCompanyName).setEnabled(editMode);
    ((TelraviaInputLayout) binding.silEditCompanyBrand).setEnabled(editMode);
    ((TelraviaInputLayout) binding.silEditCompanyWwwSite).setEnabled(editMode);

    ((ManagedCheckBox) binding.cbStatus).setEnabled(editMode);
    ((ManagedCheckBox) binding.cbMain).setEnabled(editMode);

    ((LayoutRequisitesBinding) binding.vEditCompanyRequisites).silRequisitesContragentType.setEnabled(editMode);
    ((LayoutRequisitesBinding) binding.vEditCompanyRequisites).silRequisitesContragentFullSvidDate.setEnabled(editMode);

    ((TelraviaInputLayout) binding.silEditCompanyAddress).setEnabled(editMode);

    ((FloatingActionButton) binding.fbSave).setVisibility(editMode ? View.VISIBLE : View.GONE);
  }

  /**
   * The result goes to the caller through the parent manager, under the request key the caller
   * passed in the arguments.
   */
  @Override
  public void setResult(@Nullable Bundle result) {
    getParentFragmentManager().setFragmentResult(presenter.args.requestKey, result);
  }

  @Override
  public void showAddress(String customerCorporateId, List selectedElements) {
    // The address picker is scoped to the corporate customer and answers under
    // PICK_COMPANY_ADDRESS.
    Extensions.replace(getParentFragmentManager(), ExtrasPresenter.newInstance(new ExtrasVM.Args(
      ExtraType.CUSTOMER_CORPORATE_ADDRESS,
      true,
      selectedElements,
      null,
      null,
      customerCorporateId,
      null,
      null,
      EditCompanyPresenter.RequestKey.PICK_COMPANY_ADDRESS.toString()
    )));
  }

  /**
   * availableElements restricts which counterparty types can be chosen, and the choice comes back
   * under PICK_COMPANY.
   */
  @Override
  public void showContragent(List selectedElements, List availableElements) {
    Extensions.replace(getParentFragmentManager(), ExtrasPresenter.newInstance(new ExtrasVM.Args(
      ExtraType.CONTRAGENT_TYPE,
      true,
      selectedElements,
      availableElements,
      null,
      null,
      null,
      null,
      EditCompanyPresenter.RequestKey.PICK_COMPANY.toString()
    )));
  }

  /**
   * Toggles the shared progress overlay; the save handler turns it on before the request starts.
   */
  @Override
  public void showLoading(boolean loading) {
    ((ItemLoadingBinding) binding.vEditCompanyProgress).getRoot().setVisibility(loading ? View.VISIBLE : View.GONE);
  }

  /**
   * Called from the status listener, so the main checkbox appears only while the company is marked
   * active.
   */
  @Override
  public void showMain(boolean setMain) {
    ((ManagedCheckBox) binding.cbMain).setVisibility(setMain ? View.VISIBLE : View.GONE);
  }

  /**
   * Shows the retry panel with the presenter's message; its button reruns presenter.initialize.
   */
  @Override
  public void showRetry(@NonNull CharSequence retryMessage) {
    ((ViewRetryBinding) binding.vEditCompanyRetry).rootView.setVisibility(View.VISIBLE);
    ((ViewRetryBinding) binding.vEditCompanyRetry).tvRetryDescription.setText(retryMessage);
  }

  /**
   * Converts the message to a String for the app's toast helper, which takes no title here.
   */
  @Override
  public void showToast(@NonNull Toast.Action toastAction, @NonNull CharSequence message) {
    ToastMaker.makeText(requireContext(), new Toast.Args(toastAction, null, message.toString()));
  }
}
