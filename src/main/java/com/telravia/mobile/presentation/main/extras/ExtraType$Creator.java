/*
 * Rebuilds customer, corporate customer, filter, order filter and extra picker objects from an
 * Android Parcel, using a Creator built with an int classId that stays fixed. createFromParcel
 * switches on classId and reads one type's fields in a fixed order: strings, ints used as booleans
 * or counts, nested parcelables, a serialized Throwable, and counted lists filled through
 * GeneratedCodeHelpers.readInto. Singleton types still read one int before they return their
 * shared instance, and several types are rebuilt from a stored name through valueOf. newArray
 * switches on the same classId to allocate a typed array, so both methods share one id-to-type
 * table.
 */
package com.telravia.mobile.presentation.main.extras;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;
import com.telravia.mobile.model.customer.address.CustomerAddress;
import com.telravia.mobile.model.customer.tag.CustomerTag;
import com.telravia.mobile.model.filter.CustomerCorporateFilter;
import com.telravia.mobile.model.loyalty.LoyaltyAccount;
import com.telravia.mobile.presentation.main.customers.delegates.CustomerBottomSheetMenuDelegate;
import com.telravia.mobile.presentation.main.customers.detail.CustomerVM;
import com.telravia.mobile.presentation.main.customers.detail.CustomerVM;
import com.telravia.mobile.presentation.main.customers.detail.CustomerVM;
import com.telravia.mobile.presentation.main.customers.detail.CustomerVM;
import com.telravia.mobile.presentation.main.customers.detail.CustomerVM;
import com.telravia.mobile.presentation.main.customers.detail.loyaltyaccount.LoyaltyAccountVM;
import com.telravia.mobile.presentation.main.customers.duplicates.CustomerDuplicatesVM;
import com.telravia.mobile.presentation.main.customers.duplicates.CustomerDuplicatesVM;
import com.telravia.mobile.presentation.main.customers.filter.CustomerTypeFilterField;
import com.telravia.mobile.presentation.main.customers.filter.CustomersExpandableFilterField;
import com.telravia.mobile.presentation.main.customers.filter.CustomersGroupOFields;
import com.telravia.mobile.presentation.main.customers.filter.CustomersNonExpandableFilterField;
import com.telravia.mobile.presentation.main.customers.filter.CustomersTagsFilterField;
import com.telravia.mobile.presentation.main.customers.selectablefields.CustomersSelectableField;
import com.telravia.mobile.presentation.main.customerscorporate.CustomersCorporateSortingField;
import com.telravia.mobile.presentation.main.customerscorporate.CustomersCorporateVM;
import com.telravia.mobile.presentation.main.customerscorporate.detail.CustomerCorporateVM;
import com.telravia.mobile.presentation.main.customerscorporate.detail.address.CustomerAddressVM;
import com.telravia.mobile.presentation.main.customerscorporate.detail.company.EditCompanyVM;
import com.telravia.mobile.presentation.main.customerscorporate.detail.contact.EditCustomerContactVM;
import com.telravia.mobile.presentation.main.customerscorporate.detail.edit.EditCustomerCorporateVM;
import com.telravia.mobile.presentation.main.customerscorporate.filter.CustomerCorporateFilterVM;
import com.telravia.mobile.presentation.main.deliveryroute.ordersfilterpager.OrdersFilterPagerVM;
import com.telravia.mobile.presentation.main.extras.refactor.Extra;
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerArgs;
import com.telravia.mobile.presentation.main.extras.refactor.custom.autocomplete.AutocompletePickerVM;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * One Creator serves many Parcelable types, and classId picks which one. Ids 0 to 28 are
 * listed explicitly, and any other id falls to AutocompletePickerVM.Args. createFromParcel and
 * newArray must keep the same id-to-type mapping.
 */
public final class ExtraType$Creator implements Parcelable.Creator {
    /**
     * Set at construction and never changed. It selects both the read layout in createFromParcel
     * and the array type in newArray. For example, a Creator built with 9 reads one LoyaltyAccount
     * parcelable and allocates LoyaltyAccountVM.Args arrays.
     */
    public final int classId;

    /**
     * Any int is accepted. Values outside 0 to 28 are not rejected and instead select the
     * AutocompletePickerVM.Args path in both methods.
     */
    public ExtraType$Creator(int i) {
        this.classId = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        ArrayList arrayList;
        // A Parcel carries no field names, so each case must read values in the order the matching
        // type wrote them; one extra or missing read shifts every later value. Reads placed inline
        // in a constructor call run left to right, so the argument order is also the read order.
        switch (this.classId) {
            case 0:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Rebuilt from the stored name through valueOf, so a name that was written must
                // still match a declared ExtraType value.
                return ExtraType.valueOf(parcel.readString());
            case 1:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The int is read and thrown away only to move the parcel past it. Whatever its
                // value, the same shared INSTANCE comes back, so a singleton stays identical after
                // a round trip. Cases 2, 3, 6, 7, 11 and 15 follow this pattern.
                parcel.readInt();
                return CustomerBottomSheetMenuDelegate.Item.WabaTemplate.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return CustomerBottomSheetMenuDelegate.Item.WabaTemplateAndChatNotAvailable.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return CustomerBottomSheetMenuDelegate.Item.WabaTemplateNotAvailable.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new CustomerVM.Args(parcel.readString(), parcel.readString());
            case 5:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The result of readSerializable is cast to Throwable. A null value passes the
                // cast, while a serialized object of another type fails with ClassCastException.
                return new CustomerVM.LoadingState.Error((Throwable) parcel.readSerializable());
            case 6:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return CustomerVM.LoadingState.Loaded.INSTANCE;
            case 7:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return CustomerVM.LoadingState.Loading.INSTANCE;
            case 8:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Booleans travel as ints: 0 gives false and any other value, for example 1 or 2,
                // gives true. The tag is read with TagState's class loader so that its class can
                // be resolved.
                return new CustomerVM.TagState((CustomerTag) parcel.readParcelable(CustomerVM.TagState.class.getClassLoader()), parcel.readInt() != 0);
            case 9:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new LoyaltyAccountVM.Args((LoyaltyAccount) parcel.readParcelable(LoyaltyAccountVM.Args.class.getClassLoader()));
            case 10:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String readString = parcel.readString();
                int readInt = parcel.readInt();
                // The count comes first and sets the list's initial capacity. A negative count
                // makes the ArrayList constructor throw IllegalArgumentException.
                ArrayList arrayList2 = new ArrayList(readInt);
                // The loop body is empty. The index advances only through the value readInto
                // returns, and the loop ends only when that value equals the count exactly. With a
                // count of 0, no elements are read.
                for (int i = 0; i != readInt; i = GeneratedCodeHelpers.readInto(CustomerDuplicatesVM.Args.class, parcel, arrayList2, i, 1)) {
                }
                // The PickerType name and the flag are read only after every list element, which
                // matches their place in the parcel.
                return new CustomerDuplicatesVM.Args(readString, arrayList2, CustomerDuplicatesVM.Args.PickerType.valueOf(parcel.readString()), parcel.readInt() != 0);
            case 11:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return CustomerTypeFilterField.INSTANCE;
            case 12:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return CustomersExpandableFilterField.valueOf(parcel.readString());
            case 13:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return CustomersGroupOFields.valueOf(parcel.readString());
            case 14:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return CustomersNonExpandableFilterField.valueOf(parcel.readString());
            case 15:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return CustomersTagsFilterField.INSTANCE;
            case 16:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Fully qualified because the selectablefields package has its own
                // CustomersGroupOFields, separate from the filter-package class used in case 13.
                return com.telravia.mobile.presentation.main.customers.selectablefields.CustomersGroupOFields.valueOf(parcel.readString());
            case 17:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return CustomersSelectableField.valueOf(parcel.readString());
            case 18:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return CustomersCorporateSortingField.valueOf(parcel.readString());
            case 19:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The flag is read first, then the filter, then a string, so the constructor's
                // argument order is also the parcel layout.
                return new CustomersCorporateVM.Args(parcel.readInt() != 0, (CustomerCorporateFilter) parcel.readParcelable(CustomersCorporateVM.Args.class.getClassLoader()), parcel.readString());
            case 20:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new CustomerCorporateVM.Args(parcel.readString(), parcel.readString());
            case 21:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Layout: a string, an address parcelable, two int flags, then a string.
                return new CustomerAddressVM.Args(parcel.readString(), (CustomerAddress) parcel.readParcelable(CustomerAddressVM.Args.class.getClassLoader()), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString());
            case 22:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String readString9 = parcel.readString();
                String readString10 = parcel.readString();
                boolean readBoolean = parcel.readInt() != 0;
                boolean readBoolean2 = parcel.readInt() != 0;
                // The third string comes after the two flags in the parcel but is passed third
                return new EditCompanyVM.Args(readString9, readString10, parcel.readString(), readBoolean, readBoolean2);
            case 23:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // createStringArrayList reads a whole string list in one call. It sits second in
                // the layout, between the first string and the next one.
                return new EditCustomerContactVM.Args(parcel.readString(), parcel.createStringArrayList(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString());
            case 24:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new EditCustomerCorporateVM.Args(parcel.readString(), parcel.readString());
            case 25:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new CustomerCorporateFilterVM.Args((CustomerCorporateFilter) parcel.readParcelable(CustomerCorporateFilterVM.Args.class.getClassLoader()), parcel.readString());
            case 26:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Each list in this case is preceded by a presence flag. A flag of 0 means null,
                // and no count follows. Any other value means a count comes next, followed by that
                // many elements. Example: flag 1 then count 2 reads two elements, while flag 0
                // reads nothing more for that list.
                if (parcel.readInt() == 0) {
                    arrayList = null;
                } else {
                    int readInt2 = parcel.readInt();
                    arrayList = new ArrayList(readInt2);
                    for (int i2 = 0; i2 != readInt2; i2 = GeneratedCodeHelpers.readInto(OrdersFilterPagerVM.Args.class, parcel, arrayList, i2, 1)) {
                    }
                }
                // The second list uses the same flag-then-count layout. It starts as null, so
                // skipping the branch leaves it null.
                ArrayList arrayList3 = null;
                if (parcel.readInt() != 0) {
                    int readInt3 = parcel.readInt();
                    arrayList3 = new ArrayList(readInt3);
                    for (int i3 = 0; i3 != readInt3; i3 = GeneratedCodeHelpers.readInto(OrdersFilterPagerVM.Args.class, parcel, arrayList3, i3, 1)) {
                    }
                }
                return new OrdersFilterPagerVM.Args(arrayList, arrayList3);
            case 27:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Layout: three strings, an int, a parcelable of unnamed type read with Extra's
                // class loader, a flag, and a final int.
                return new Extra(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readParcelable(Extra.class.getClassLoader()), parcel.readInt() != 0, parcel.readInt());
            case 28:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String readString2 = parcel.readString();
                String readString3 = parcel.readString();
                int readInt4 = parcel.readInt();
                String readString4 = parcel.readString();
                ArrayList arrayList4 = null;
                // The first Extra list is optional and guarded by a flag, so it may be null.
                if (parcel.readInt() != 0) {
                    int readInt5 = parcel.readInt();
                    arrayList4 = new ArrayList(readInt5);
                    // Elements here go through Extra.CREATOR, rather than a class object as in
                    // cases 10 and 26.
                    for (int i4 = 0; i4 != readInt5; i4 = GeneratedCodeHelpers.readInto(Extra.CREATOR, parcel, arrayList4, i4, 1)) {
                    }
                }
                // The second list has no presence flag, so it is never null; a count of 0 gives an
                // empty list.
                int readInt6 = parcel.readInt();
                ArrayList arrayList5 = new ArrayList(readInt6);
                for (int i5 = 0; i5 != readInt6; i5 = GeneratedCodeHelpers.readInto(Extra.CREATOR, parcel, arrayList5, i5, 1)) {
                }
                // Four flags and a trailing parcelable finish the layout after both lists.
                return new ExtraPickerArgs(readString2, readString3, readInt4, readString4, arrayList4, arrayList5, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readParcelable(ExtraPickerArgs.class.getClassLoader()));
            default:
                // Any classId outside 0 to 28 lands here. The layout is four strings, a
                // counted Extra list, then one parcelable.
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String readString5 = parcel.readString();
                String readString6 = parcel.readString();
                String readString7 = parcel.readString();
                String readString8 = parcel.readString();
                int readInt7 = parcel.readInt();
                // Unlike the first list in case 28, this Extra list has no presence flag and is
                // always non-null.
                ArrayList arrayList6 = new ArrayList(readInt7);
                for (int i6 = 0; i6 != readInt7; i6 = GeneratedCodeHelpers.readInto(Extra.CREATOR, parcel, arrayList6, i6, 1)) {
                }
                return new AutocompletePickerVM.Args(readString5, readString6, readString7, readString8, arrayList6, parcel.readParcelable(AutocompletePickerVM.Args.class.getClassLoader()));
        }
    }

    /**
     * Returns a typed array of length i for the type chosen by classId. Its cases must mirror
     * createFromParcel so that the elements stored in the array match its component type.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // i goes straight into the array allocation, so a negative length throws
        // NegativeArraySizeException. Singleton types still get arrays of their own class.
        switch (this.classId) {
            case 0:
                return new ExtraType[i];
            case 1:
                return new CustomerBottomSheetMenuDelegate.Item.WabaTemplate[i];
            case 2:
                return new CustomerBottomSheetMenuDelegate.Item.WabaTemplateAndChatNotAvailable[i];
            case 3:
                return new CustomerBottomSheetMenuDelegate.Item.WabaTemplateNotAvailable[i];
            case 4:
                return new CustomerVM.Args[i];
            case 5:
                return new CustomerVM.LoadingState.Error[i];
            case 6:
                return new CustomerVM.LoadingState.Loaded[i];
            case 7:
                return new CustomerVM.LoadingState.Loading[i];
            case 8:
                return new CustomerVM.TagState[i];
            case 9:
                return new LoyaltyAccountVM.Args[i];
            case 10:
                return new CustomerDuplicatesVM.Args[i];
            case 11:
                return new CustomerTypeFilterField[i];
            case 12:
                return new CustomersExpandableFilterField[i];
            case 13:
                return new CustomersGroupOFields[i];
            case 14:
                return new CustomersNonExpandableFilterField[i];
            case 15:
                return new CustomersTagsFilterField[i];
            case 16:
                // Fully qualified for the same reason as in createFromParcel. Case 13 above uses
                // the filter package's class of the same simple name.
                return new com.telravia.mobile.presentation.main.customers.selectablefields.CustomersGroupOFields[i];
            case 17:
                return new CustomersSelectableField[i];
            case 18:
                return new CustomersCorporateSortingField[i];
            case 19:
                return new CustomersCorporateVM.Args[i];
            case 20:
                return new CustomerCorporateVM.Args[i];
            case 21:
                return new CustomerAddressVM.Args[i];
            case 22:
                return new EditCompanyVM.Args[i];
            case 23:
                return new EditCustomerContactVM.Args[i];
            case 24:
                return new EditCustomerCorporateVM.Args[i];
            case 25:
                return new CustomerCorporateFilterVM.Args[i];
            case 26:
                return new OrdersFilterPagerVM.Args[i];
            case 27:
                return new Extra[i];
            case 28:
                return new ExtraPickerArgs[i];
            default:
                // As in createFromParcel, every unlisted id maps to AutocompletePickerVM.Args.
                return new AutocompletePickerVM.Args[i];
        }
    }
}
