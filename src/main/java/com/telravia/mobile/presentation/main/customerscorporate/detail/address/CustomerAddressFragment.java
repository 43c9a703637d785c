/*
 * Screen for creating or editing one address of a corporate customer, backed by
 * CustomerAddressPresenter, which holds the address being edited and calls back through the
 * CustomerAddressView methods. onCreateView builds the view binding, and onViewCreated wires the
 * parse, country and apply clicks and one text listener per field to that presenter. The form has
 * two layouts: mode 1 shows a free-text address with a parse button, and mode 2 shows the detailed
 * street-level fields. Parsing goes to the reference repository. Saving creates or upserts through
 * the customer repository, with results observed on the main thread. Country choice is delegated
 * to the extras picker, whose result comes back through fragment result listeners keyed by
 * CustomerAddressPresenter.RequestKey.
 */
package com.telravia.mobile.presentation.main.customerscorporate.detail.address;

import com.telravia.mobile.presentation.app.toast.ToastMaker;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.telravia.mobile.presentation.main.customers.CustomerScreensLambda;
import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.presentation.app.RepositoryCallable;

import com.telravia.mobile.presentation.app.utils.Extensions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telravia.core.TextKt;
import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$6;
import com.telravia.mobile.R;
import com.telravia.mobile.data.repository.CustomerRepositoryImpl;
import com.telravia.mobile.data.repository.ReferenceRepositoryImpl;
import com.telravia.mobile.databinding.FragmentCustomerAddressBinding;
import com.telravia.mobile.databinding.ItemLoadingBinding;
import com.telravia.mobile.domain.repository.CustomerRepository;
import com.telravia.mobile.model.customer.address.CustomerAddress;
import com.telravia.mobile.model.logger.LoggerEvent;
import com.telravia.mobile.model.other.Country;
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc;
import com.telravia.mobile.presentation.app.deprecated.ManagedCheckBox;
import com.telravia.mobile.presentation.app.deprecated.ServiceHelper;
import com.telravia.mobile.presentation.app.fragment.FragmentKt;
import com.telravia.mobile.presentation.app.toast.Toast;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;
import com.telravia.mobile.presentation.main.customerscorporate.detail.company.Hilt_EditCompanyFragment;
import com.telravia.mobile.presentation.main.extras.ExtraType;
import com.telravia.mobile.presentation.main.extras.ExtrasPresenter;
import com.telravia.mobile.presentation.main.extras.ExtrasVM;
import com.telravia.mobile.presentation.main.extras.MapKt;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.single.SingleDefer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public class CustomerAddressFragment extends Hilt_EditCompanyFragment implements CustomerAddressView {

    /**
     * Set in onCreateView and cleared in onDestroyView; every view method below dereferences it,
     * so they can only run while the view exists.
     */
    public FragmentCustomerAddressBinding binding;
    public DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$6 presenterFactory;
    /**
     * Null until a parse is started; once set, it keeps the address text field visible as the
     * source address in mode 2 and pre-fills that field in setAddressData.
     */
    public String sTempAddress = null;
    /**
     * Read by onViewCreated, canGoBack and every click handler, so it has to be assigned before
     * the view is created.
     */
    public CustomerAddressPresenter presenter;

    public CustomerAddressFragment() {
        super(1);
    }

    @Override
    public AnalyticsSceneDesc getSceneDesc() {
        return new AnalyticsSceneDesc("customer-address-edit");
    }

    @Override
    public Map getSceneParams() {
        // requireArguments throws when the fragment has no arguments; the parcelable under "args"
        // is also expected to be present, because its flag is read right away.
        CustomerAddressVM.Args args = requireArguments().getParcelable("args");
        Map<String, Object> sceneParams = new HashMap<>();
        // The edit flag is inverted, so an edit of an existing address reports false for the
        // new-widget parameter and a create reports true.
        sceneParams.put(LoggerEvent.Param.AnalyticsWidgetIsNew.INSTANCE.getName(), !args.isEditMode);
        return sceneParams;
    }

    @Override
    public boolean canGoBack() {
        // Back navigation is allowed only when the presenter reports that the edited data still
        // matches what it started with.
        return presenter.isDataTheSame();
    }

    @Override
    public void navigateUp() {
        // Pops the parent manager's top back-stack entry, which closes this screen when it was
        // added with a back-stack entry.
        getParentFragmentManager().popBackStack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentKt.setHorizontalNavigationTransitions(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment machinery adds the
        // returned view itself.
        View view = inflater.inflate(R.layout.fragment_customer_address, container, false);

        // i always holds the id currently being looked up; when a lookup returns null, the nested
        // ifs fall through to the throw, and i names the first missing view.
        int i = R.id.apply_button;
        FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.apply_button);
        if (floatingActionButton != null) {
            i = R.id.btn_customer_address_parse_address;
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_customer_address_parse_address);
            if (button != null) {
                i = R.id.cb_main;
                ManagedCheckBox managedCheckBox = (ManagedCheckBox) ViewBindings.findChildViewById(view, R.id.cb_main);
                if (managedCheckBox != null) {
                    i = R.id.sil_customer_address_address_text;
                    TelraviaInputLayout telraviaInputLayout = (TelraviaInputLayout) ViewBindings.findChildViewById(view, R.id.sil_customer_address_address_text);
                    if (telraviaInputLayout != null) {
                        i = R.id.sil_customer_address_block;
                        TelraviaInputLayout telraviaInputLayout1 = (TelraviaInputLayout) ViewBindings.findChildViewById(view, R.id.sil_customer_address_block);
                        if (telraviaInputLayout1 != null) {
                            i = R.id.sil_customer_address_building;
                            TelraviaInputLayout telraviaInputLayout2 = (TelraviaInputLayout) ViewBindings.findChildViewById(view, R.id.sil_customer_address_building);
                            if (telraviaInputLayout2 != null) {
                                i = R.id.sil_customer_address_city;
                                TelraviaInputLayout telraviaInputLayout3 = (TelraviaInputLayout) ViewBindings.findChildViewById(view, R.id.sil_customer_address_city);
                                if (telraviaInputLayout3 != null) {
                                    i = R.id.sil_customer_address_country;
                                    TelraviaInputLayout telraviaInputLayout4 = (TelraviaInputLayout) ViewBindings.findChildViewById(view, R.id.sil_customer_address_country);
                                    if (telraviaInputLayout4 != null) {
                                        i = R.id.sil_customer_address_flat;
                                        TelraviaInputLayout telraviaInputLayout5 = (TelraviaInputLayout) ViewBindings.findChildViewById(view, R.id.sil_customer_address_flat);
                                        if (telraviaInputLayout5 != null) {
                                            i = R.id.sil_customer_address_floor;
                                            TelraviaInputLayout telraviaInputLayout6 = (TelraviaInputLayout) ViewBindings.findChildViewById(view, R.id.sil_customer_address_floor);
                                            if (telraviaInputLayout6 != null) {
                                                i = R.id.sil_customer_address_house;
                                                TelraviaInputLayout telraviaInputLayout7 = (TelraviaInputLayout) ViewBindings.findChildViewById(view, R.id.sil_customer_address_house);
                                                if (telraviaInputLayout7 != null) {
                                                    i = R.id.sil_customer_address_housing;
                                                    TelraviaInputLayout telraviaInputLayout8 = (TelraviaInputLayout) ViewBindings.findChildViewById(view, R.id.sil_customer_address_housing);
                                                    if (telraviaInputLayout8 != null) {
                                                        i = R.id.sil_customer_address_metro;
                                                        TelraviaInputLayout telraviaInputLayout9 = (TelraviaInputLayout) ViewBindings.findChildViewById(view, R.id.sil_customer_address_metro);
                                                        if (telraviaInputLayout9 != null) {
                                                            i = R.id.sil_customer_address_name;
                                                            TelraviaInputLayout telraviaInputLayout10 = (TelraviaInputLayout) ViewBindings.findChildViewById(view, R.id.sil_customer_address_name);
                                                            if (telraviaInputLayout10 != null) {
                                                                i = R.id.sil_customer_address_post_index;
                                                                TelraviaInputLayout telraviaInputLayout11 = (TelraviaInputLayout) ViewBindings.findChildViewById(view, R.id.sil_customer_address_post_index);
                                                                if (telraviaInputLayout11 != null) {
                                                                    i = R.id.sil_customer_address_region;
                                                                    TelraviaInputLayout telraviaInputLayout12 = (TelraviaInputLayout) ViewBindings.findChildViewById(view, R.id.sil_customer_address_region);
                                                                    if (telraviaInputLayout12 != null) {
                                                                        i = R.id.sil_customer_address_street;
                                                                        TelraviaInputLayout telraviaInputLayout13 = (TelraviaInputLayout) ViewBindings.findChildViewById(view, R.id.sil_customer_address_street);
                                                                        if (telraviaInputLayout13 != null) {
                                                                            i = R.id.v_customer_address_progress;
                                                                            View findChildViewById = ViewBindings.findChildViewById(view, R.id.v_customer_address_progress);
                                                                            if (findChildViewById != null) {
                                                                                // The progress view is an included layout, so it
                                                                                // gets its own binding before all found views are
                                                                                // handed to the fragment binding.
                                                                                ItemLoadingBinding bind = new ItemLoadingBinding((ConstraintLayout) findChildViewById, 2);
                                                                                binding = new FragmentCustomerAddressBinding((RelativeLayout) view, floatingActionButton, button, managedCheckBox, telraviaInputLayout, telraviaInputLayout1, telraviaInputLayout2, telraviaInputLayout3, telraviaInputLayout4, telraviaInputLayout5, telraviaInputLayout6, telraviaInputLayout7, telraviaInputLayout8, telraviaInputLayout9, telraviaInputLayout10, telraviaInputLayout11, telraviaInputLayout12, telraviaInputLayout13, bind, 0);

                                                                                return view;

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
        // getResourceName turns the numeric id into its full resource name so the exception
        // message identifies the missing view.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not held while the fragment itself
        // stays alive, for example on the back stack.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers the presenter for every RequestKey value on the parent manager, using the view
        // lifecycle owner, so results such as a picked country reach the presenter while the view
        // exists.
        Extensions.setFragmentResultListeners(getParentFragmentManager(), getViewLifecycleOwner(), CustomerAddressPresenter.RequestKey.values(), presenter);
        requireActivity().setTitle(R.string.address);
        // Starts in the free-text layout; setAddressData may switch to the detailed layout once
        // data arrives.
        setAddressViewMode(1);
        ((TelraviaInputLayout) binding.silCustomerAddressName).setRequired(true);
        ((TelraviaInputLayout) binding.silCustomerAddressCountry).setRequired(true);
        ((TelraviaInputLayout) binding.silCustomerAddressCountry).setTextClearedListener(new CustomerScreensLambda(2, this));
        ((Button) binding.btnCustomerAddressParseAddress).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Parse click: it hides the keyboard, then checks that the presenter holds an
                // address with usable text. It stores that text as the temp address, shows
                // progress and starts the parse request.
                CustomerAddressFragment fragment = CustomerAddressFragment.this;
                Extensions.hideSoftInputAndClearFocus(fragment.requireActivity());
                final CustomerAddressPresenter presenter = fragment.presenter;
                CustomerAddress customerAddress = presenter.customerAddress;
                Context context = presenter.application;
                // A missing address and a missing text give the same required-field toast naming
                // the address field, and no request is made.
                if (customerAddress == null) {
                    ((CustomerAddressView) presenter.getViewState()).showToast(Toast.Action.ERROR, context.getString(R.string.required_field_not_filled_pattern, context.getString(R.string.address)));
                    return;
                }
                // text is null here when the address has no text or when trimIfBlankNull yields
                // null for it.
                String text = customerAddress.getText() != null ? com.telravia.core.TextKt.trimIfBlankNull(customerAddress.getText()) : null;
                if (text == null) {
                    ((CustomerAddressView) presenter.getViewState()).showToast(Toast.Action.ERROR, context.getString(R.string.required_field_not_filled_pattern, context.getString(R.string.address)));
                    return;
                }
                // City and country go along with the text; each is null when the address has no
                // value or trimIfBlankNull yields null for it.
                String city = customerAddress.getCity() != null ? TextKt.trimIfBlankNull(customerAddress.getCity()) : null;
                String country = customerAddress.getCountry() != null ? TextKt.trimIfBlankNull(customerAddress.getCountry()) : null;
                ((CustomerAddressView) presenter.getViewState()).setTempAddress(text);
                ((CustomerAddressView) presenter.getViewState()).showLoading(true);
                // The cast assumes the presenter's referenceRepository is a
                // ReferenceRepositoryImpl; any other implementation would throw ClassCastException
                // here.
                Single parseAddressSingle = ((ReferenceRepositoryImpl) presenter.referenceRepository).parseAddress(text, city, country);
                Scheduler mainThread = AndroidSchedulers.mainThread();
                // Any earlier parse subscription is disposed before the new one is created, so a
                // second tap cancels the first and only the latest request reports back.
                if (presenter.parseAddressObserver != null) {
                    presenter.parseAddressObserver.dispose();
                }
                presenter.parseAddressObserver = new CustomerAddressPresenter$ParseAddressObserver(presenter, null);
                // NullPointerException is rethrown unchanged, and any other throwable from
                // subscribing is wrapped through subscribeFailure before being rethrown.
                try {
                    // Only observeOn is applied here, so the thread the parse runs on is decided
                    // by the Single the repository returns; results are delivered on the main
                    // thread.
                    parseAddressSingle.observeOn(mainThread).subscribe(presenter.parseAddressObserver);
                } catch (NullPointerException throwable) {
                    throw throwable;
                } catch (Throwable throwable2) {
                    throw GeneratedCodeHelpers.subscribeFailure(throwable2, "subscribeActual failed", throwable2);
                }
            }
        });
        ((TelraviaInputLayout) binding.silCustomerAddressCountry).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Country click: it passes the currently stored country as a list of zero or one
                // extra, so the picker can show it as already selected.
                CustomerAddressFragment fragment = CustomerAddressFragment.this;
                CustomerAddressPresenter presenter = fragment.presenter;
                // getClass() is called only for its effect of throwing when presenter is null.
                presenter.getClass();
                ArrayList extras = new ArrayList<>();
                if (presenter.customerAddress != null && presenter.customerAddress.getCountry() != null) {
                    extras.add(MapKt.toExtra(new Country(presenter.customerAddress.getCountry())));
                }
                ((CustomerAddressView) presenter.getViewState()).showCountry(extras);
            }
        });
        ((FloatingActionButton) binding.applyButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Apply click: it validates the edited address, then either creates it or upserts
                // it. Progress stays on and isSaving stays true from this point on.
                CustomerAddressFragment fragment = CustomerAddressFragment.this;
                Extensions.hideSoftInputAndClearFocus(fragment.requireActivity());
                final CustomerAddressPresenter presenter = fragment.presenter;
                // While a save is in flight, further taps are ignored, so double taps cannot send
                // two requests.
                if (presenter.isSaving) {
                    return;
                }
                CustomerAddress customerAddress = presenter.customerAddress;
                // Without an address there is nothing to save; this returns silently with no
                // toast, unlike the checks below.
                if (customerAddress == null) {
                    return;
                }
                Context context = presenter.application;
                CustomerRepository customerRepository = presenter.customerRepository;
                // The name must be non-null and non-empty after trimming, so a name of only spaces
                // is rejected.
                if (customerAddress.getName() == null || customerAddress.getName().trim().isEmpty()) {
                    ((CustomerAddressView) presenter.getViewState()).showToast(Toast.Action.ERROR, context.getString(R.string.required_field_not_filled_pattern, context.getString(R.string.name)));
                    return;
                }
                // Only a null country is rejected here; no trimming is applied to it, unlike the
                // name check.
                if (customerAddress.getCountry() == null) {
                    ((CustomerAddressView) presenter.getViewState()).showToast(Toast.Action.ERROR, context.getString(R.string.required_field_not_filled_pattern, context.getString(R.string.country)));
                    return;
                }
                ((CustomerAddressView) presenter.getViewState()).showLoading(true);
                // Set before subscribing so the guard above already holds if the user taps again
                // before the result arrives.
                presenter.isSaving = true;
                // A locally created address is created under the corporate customer from args; any
                // other address is upserted against the presenter's initial snapshot.
                if (customerAddress.isLocallyCreated()) {
                    final String customerCorporateId = presenter.args.customerCorporateId;
                    CustomerRepositoryImpl customerRepositoryImpl = (CustomerRepositoryImpl) customerRepository;
                    customerRepositoryImpl.getClass();
                    // Throws NullPointerException before any request starts when the args hold no
                    // corporate customer id.
                    Intrinsics.checkNotNullParameter(customerCorporateId, "customerCorporateId");
                    // Single.defer delays the repository work until subscription, and subscribeOn
                    // moves it onto the io scheduler; the result is observed on the main thread.
                    Single createCustomerAddressSingle = Single.defer(new RepositoryCallable(customerCorporateId, customerAddress, customerRepositoryImpl, 4)).subscribeOn(Schedulers.io());
                    Scheduler mainThread = AndroidSchedulers.mainThread();
                    CustomerAddressPresenter$ParseAddressObserver observer = new CustomerAddressPresenter$ParseAddressObserver(presenter);
                    try {
                        createCustomerAddressSingle.observeOn(mainThread).subscribe(observer);
                    } catch (NullPointerException throwable) {
                        throw throwable;
                    } catch (Throwable throwable2) {
                        throw GeneratedCodeHelpers.subscribeFailure(throwable2, "subscribeActual failed", throwable2);
                    }
                } else {
                    final CustomerAddress initialCustomerAddress = presenter.initialCustomerAddress;
                    CustomerRepositoryImpl customerRepositoryImpl = (CustomerRepositoryImpl) customerRepository;
                    customerRepositoryImpl.getClass();
                    // Throws NullPointerException when the presenter has no initial address, so
                    // editing depends on that snapshot having been loaded.
                    Intrinsics.checkNotNullParameter(initialCustomerAddress, "initial");
                    // The edited and the initial address are both passed to the deferred
                    // repository call, which also runs on the io scheduler.
                    Single upsertCustomerAddressSingle = Single.defer(new RepositoryCallable(customerAddress, initialCustomerAddress, customerRepositoryImpl, 3)).subscribeOn(Schedulers.io());
                    Scheduler mainThread2 = AndroidSchedulers.mainThread();
                    CustomerAddressPresenter$ParseAddressObserver observer = new CustomerAddressPresenter$ParseAddressObserver(presenter);
                    try {
                        upsertCustomerAddressSingle.observeOn(mainThread2).subscribe(observer);
                    } catch (NullPointerException throwable) {
                        throw throwable;
                    } catch (Throwable throwable2) {
                        throw GeneratedCodeHelpers.subscribeFailure(throwable2, "subscribeActual failed", throwable2);
                    }
                }
            }
        });
        CustomerAddressPresenter addressPresenter = presenter;

        // Visits all fourteen input layouts and attaches a CustomerAddressTextListener chosen by
        // the view's id, so the presenter learns which field changed.
        for (TelraviaInputLayout telraviaInputLayout : Arrays.asList(new TelraviaInputLayout[]{(TelraviaInputLayout) binding.silCustomerAddressName, (TelraviaInputLayout) binding.silCustomerAddressPostIndex, (TelraviaInputLayout) binding.silCustomerAddressCountry, (TelraviaInputLayout) binding.silCustomerAddressRegion, (TelraviaInputLayout) binding.silCustomerAddressCity, (TelraviaInputLayout) binding.silCustomerAddressMetro, (TelraviaInputLayout) binding.silCustomerAddressStreet, (TelraviaInputLayout) binding.silCustomerAddressBuilding, (TelraviaInputLayout) binding.silCustomerAddressFlat, (TelraviaInputLayout) binding.silCustomerAddressHouse, (TelraviaInputLayout) binding.silCustomerAddressHousing, (TelraviaInputLayout) binding.silCustomerAddressBlock, (TelraviaInputLayout) binding.silCustomerAddressFloor, (TelraviaInputLayout) binding.silCustomerAddressAddressText})) {
            addressPresenter.getClass();
            // Matching by id rather than list position keeps the wiring correct if the list order
            // changes. The country layout matches no branch, so it gets no text listener; its
            // value changes through the picker and its clear listener.
            int id = telraviaInputLayout.getId();
            if (id == R.id.sil_customer_address_name) {
                telraviaInputLayout.setTextChangedListener(new CustomerAddressTextListener(addressPresenter, 0));
            } else if (id == R.id.sil_customer_address_post_index) {
                telraviaInputLayout.setTextChangedListener(new CustomerAddressTextListener(addressPresenter, 4));
            } else if (id == R.id.sil_customer_address_region) {
                telraviaInputLayout.setTextChangedListener(new CustomerAddressTextListener(addressPresenter, 5));
            } else if (id == R.id.sil_customer_address_city) {
                telraviaInputLayout.setTextChangedListener(new CustomerAddressTextListener(addressPresenter, 6));
            } else if (id == R.id.sil_customer_address_metro) {
                telraviaInputLayout.setTextChangedListener(new CustomerAddressTextListener(addressPresenter, 7));
            } else if (id == R.id.sil_customer_address_street) {
                telraviaInputLayout.setTextChangedListener(new CustomerAddressTextListener(addressPresenter, 8));
            } else if (id == R.id.sil_customer_address_building) {
                telraviaInputLayout.setTextChangedListener(new CustomerAddressTextListener(addressPresenter, 9));
            } else if (id == R.id.sil_customer_address_flat) {
                telraviaInputLayout.setTextChangedListener(new CustomerAddressTextListener(addressPresenter, 10));
            } else if (id == R.id.sil_customer_address_house) {
                telraviaInputLayout.setTextChangedListener(new CustomerAddressTextListener(addressPresenter, 11));
            } else if (id == R.id.sil_customer_address_housing) {
                telraviaInputLayout.setTextChangedListener(new CustomerAddressTextListener(addressPresenter, 12));
            } else if (id == R.id.sil_customer_address_block) {
                telraviaInputLayout.setTextChangedListener(new CustomerAddressTextListener(addressPresenter, 1));
            } else if (id == R.id.sil_customer_address_floor) {
                telraviaInputLayout.setTextChangedListener(new CustomerAddressTextListener(addressPresenter, 2));
            } else if (id == R.id.sil_customer_address_address_text) {
                telraviaInputLayout.setTextChangedListener(new CustomerAddressTextListener(addressPresenter, 3));
            }
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        // The checkbox listener is attached here, after the
        // restored view state has been applied, so a restored checked state does not reach the
        // listener.
        super.onViewStateRestored(savedInstanceState);
        ((ManagedCheckBox) binding.cbMain).setOnCheckedChangeListener(new CustomerScreensLambda(5, this));
    }


    @Override
    public void setResult(Bundle result) {
        // The result is published on the parent manager under the request key from args, so it
        // reaches whichever screen registered a listener for that key.
        getParentFragmentManager().setFragmentResult(presenter.args.requestKey, result);
    }

    @Override
    public void setAddressData(CustomerAddress data) {
        // A null address leaves every field as it is, including the current layout mode.
        if (data == null) {
            return;
        }
        // Full-form data switches to the detailed layout (mode 2); anything else keeps the
        // free-text layout (mode 1).
        setAddressViewMode(data.isFullForm() ? 2 : 1);
        ((TelraviaInputLayout) binding.silCustomerAddressName).setTextQuietly(data.getName());
        ((ManagedCheckBox) binding.cbMain).setCheckedQuietly(data.isMain());
        ((TelraviaInputLayout) binding.silCustomerAddressPostIndex).setTextQuietly(data.getIndex());
        ((TelraviaInputLayout) binding.silCustomerAddressCountry).setText(ServiceHelper.getCountryNameByIso(data.getCountry()));
        ((TelraviaInputLayout) binding.silCustomerAddressRegion).setTextQuietly(data.getRegion());
        ((TelraviaInputLayout) binding.silCustomerAddressCity).setTextQuietly(data.getCity());
        ((TelraviaInputLayout) binding.silCustomerAddressMetro).setTextQuietly(data.getMetro());
        ((TelraviaInputLayout) binding.silCustomerAddressStreet).setTextQuietly(data.getStreet());
        ((TelraviaInputLayout) binding.silCustomerAddressBuilding).setTextQuietly(data.getBuilding());
        ((TelraviaInputLayout) binding.silCustomerAddressFlat).setTextQuietly(data.getFlat());
        ((TelraviaInputLayout) binding.silCustomerAddressHouse).setTextQuietly(data.getHouse());
        ((TelraviaInputLayout) binding.silCustomerAddressHousing).setTextQuietly(data.getHousing());

        // Block and floor are non-string values converted with toString; when null, their fields
        // keep whatever text they already had.
        if (data.getBlock() != null) {
            ((TelraviaInputLayout) binding.silCustomerAddressBlock).setTextQuietly(data.getBlock().toString());
        }
        if (data.getFloor() != null) {
            ((TelraviaInputLayout) binding.silCustomerAddressFloor).setTextQuietly(data.getFloor().toString());
        }
        ((TelraviaInputLayout) binding.silCustomerAddressAddressText).setTextQuietly(sTempAddress);
        // The address text field first receives the temp address, which may be null, and is then
        // overwritten by the data's own text when present. For example, after parsing "X" a result
        // with null text still shows "X".
        if (data.getText() != null) {
            ((TelraviaInputLayout) binding.silCustomerAddressAddressText).setTextQuietly(data.getText());
        }
    }

    @Override
    public void setEditMode(boolean editable) {
        // Toggles the same fourteen layouts as the listener loop, plus the main checkbox. The
        // apply button is shown only when editing is allowed, so a read-only view has no way to
        // save.
        for (TelraviaInputLayout telraviaInputLayout : Arrays.asList((TelraviaInputLayout) binding.silCustomerAddressName, (TelraviaInputLayout) binding.silCustomerAddressPostIndex, (TelraviaInputLayout) binding.silCustomerAddressCountry, (TelraviaInputLayout) binding.silCustomerAddressRegion, (TelraviaInputLayout) binding.silCustomerAddressCity, (TelraviaInputLayout) binding.silCustomerAddressMetro, (TelraviaInputLayout) binding.silCustomerAddressStreet, (TelraviaInputLayout) binding.silCustomerAddressBuilding, (TelraviaInputLayout) binding.silCustomerAddressFlat, (TelraviaInputLayout) binding.silCustomerAddressHouse, (TelraviaInputLayout) binding.silCustomerAddressHousing, (TelraviaInputLayout) binding.silCustomerAddressBlock, (TelraviaInputLayout) binding.silCustomerAddressFloor, (TelraviaInputLayout) binding.silCustomerAddressAddressText)) {
            telraviaInputLayout.setEnabled(editable);
        }
        ((ManagedCheckBox) binding.cbMain).setEnabled(editable);
        if (editable) {
            ((FloatingActionButton) binding.applyButton).show();
        } else {
            ((FloatingActionButton) binding.applyButton).hide();
        }
    }

    @Override
    public void showCountry(List currentValues) {
        // The PICK_COUNTRY key is one of the RequestKey values registered in onViewCreated, so the
        // picker's result is routed back to the presenter.
        String requestKey = CustomerAddressPresenter.RequestKey.PICK_COUNTRY.toString();
        Intrinsics.checkNotNullParameter(requestKey, "requestKey");
        ExtraType extraType = ExtraType.COUNTRY;
        ExtrasVM.Args args = new ExtrasVM.Args(extraType, true, currentValues, null, null, null, null, null, requestKey);
        // The picker replaces this screen in the parent fragment manager, and the current values
        // let it mark the selected country.
        Extensions.replace(getParentFragmentManager(), ExtrasPresenter.newInstance(args));
    }

    /**
     * Toggles the included progress layout; GONE removes it from layout entirely rather than
     * leaving empty space.
     */
    @Override
    public void showLoading(boolean isLoading) {
        ((ItemLoadingBinding) binding.vCustomerAddressProgress).getRoot().setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showToast(Toast.Action action, CharSequence message) {
        // message must be non-null, because toString is called on it directly.
        ToastMaker.makeText(requireContext(), new Toast.Args(action, null, message.toString()));
    }

    /**
     * Mode 1 shows the free-text address, which is editable only in edit mode, plus the parse
     * button. Any other mode shows the text only when a temp address exists, always disabled and
     * hinted as the source address. The street-level fields (street through floor) appear only in
     * mode 2. Name, index, country, region, city and metro are not touched here.
     */
    public void setAddressViewMode(int mode) {
        // True only for mode 2, and used only for the floor field's visibility.
        boolean isEditable = false;
        if (GeneratedCodeHelpers.equals(mode, 1)) {
            ((TelraviaInputLayout) binding.silCustomerAddressAddressText).setVisibility(View.VISIBLE);
            ((TelraviaInputLayout) binding.silCustomerAddressAddressText).setEnabled(presenter.args.isEditMode);
        } else {
            ((TelraviaInputLayout) binding.silCustomerAddressAddressText).setVisibility(sTempAddress != null ? View.VISIBLE : View.GONE);
            ((TelraviaInputLayout) binding.silCustomerAddressAddressText).setEnabled(false);
            ((TelraviaInputLayout) binding.silCustomerAddressAddressText).setHint(getString(sTempAddress != null ? R.string.source_address : R.string.address));
        }
        ((Button) binding.btnCustomerAddressParseAddress).setVisibility(GeneratedCodeHelpers.equals(mode, 1) && presenter.args.isEditMode ? View.VISIBLE : View.GONE);
        ((TelraviaInputLayout) binding.silCustomerAddressStreet).setVisibility(GeneratedCodeHelpers.equals(mode, 2) ? View.VISIBLE : View.GONE);
        ((TelraviaInputLayout) binding.silCustomerAddressBuilding).setVisibility(GeneratedCodeHelpers.equals(mode, 2) ? View.VISIBLE : View.GONE);
        ((TelraviaInputLayout) binding.silCustomerAddressFlat).setVisibility(GeneratedCodeHelpers.equals(mode, 2) ? View.VISIBLE : View.GONE);
        ((TelraviaInputLayout) binding.silCustomerAddressHouse).setVisibility(GeneratedCodeHelpers.equals(mode, 2) ? View.VISIBLE : View.GONE);
        ((TelraviaInputLayout) binding.silCustomerAddressHousing).setVisibility(GeneratedCodeHelpers.equals(mode, 2) ? View.VISIBLE : View.GONE);
        ((TelraviaInputLayout) binding.silCustomerAddressBlock).setVisibility(GeneratedCodeHelpers.equals(mode, 2) ? View.VISIBLE : View.GONE);
        TelraviaInputLayout telraviaInputLayout = (TelraviaInputLayout) binding.silCustomerAddressFloor;
        if (GeneratedCodeHelpers.equals(mode, 2)) {
            isEditable = true;
        }
        telraviaInputLayout.setVisibility(isEditable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTempAddress(String tempAddress) {
        // Set by the parse click before its request starts; setAddressData and setAddressViewMode
        // read it afterwards.
        sTempAddress = tempAddress;
    }
}
