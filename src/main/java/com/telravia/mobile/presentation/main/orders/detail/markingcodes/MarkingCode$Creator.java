/*
 * Rebuilds many different parcelable values from a Parcel, choosing the layout by the classId
 * fixed at construction. A Parcel has no field names, only a read position, so each branch must
 * read its fields in the order they were written; one read too many or too few shifts every later
 * read. Lists are stored as an int count followed by the elements. Nullable lists or numbers carry
 * an extra leading int, where 0 means null. newArray mirrors the same id table, so arrays of the
 * matching element type are produced.
 */
package com.telravia.mobile.presentation.main.orders.detail.markingcodes;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;
import com.telravia.mobile.model.filter.TariffsFilter;
import com.telravia.mobile.model.integration.delivery.IntegrationDeliveryPackage;
import com.telravia.mobile.model.order.delivery.TimeInterval;
import com.telravia.mobile.model.order.product.OrderProduct;
import com.telravia.mobile.model.order.product.OrderProductMarkingCode;
import com.telravia.mobile.presentation.main.extras.refactor.Extra;
import com.telravia.mobile.presentation.main.orders.detail.delegates.payment.OrderPaymentDelegate;
import com.telravia.mobile.presentation.main.orders.detail.delegates.save.OrderLoadSaveDelegate;
import com.telravia.mobile.presentation.main.orders.detail.delegates.save.OrderLoadSaveDelegate;
import com.telravia.mobile.presentation.main.orders.detail.delegates.save.OrderLoadSaveDelegate;
import com.telravia.mobile.presentation.main.orders.detail.delegates.save.OrderLoadSaveDelegate;
import com.telravia.mobile.presentation.main.orders.detail.delegates.save.OrderLoadSaveDelegate;
import com.telravia.mobile.presentation.main.orders.detail.delegates.save.OrderLoadSaveDelegate;
import com.telravia.mobile.presentation.main.orders.detail.delegates.save.OrderLoadSaveDelegate;
import com.telravia.mobile.presentation.main.orders.detail.delegates.save.OrderLoadSaveDelegate;
import com.telravia.mobile.presentation.main.orders.detail.delivery.declared.DeclaredValueVM;
import com.telravia.mobile.presentation.main.orders.detail.delivery.declared.edit.DeclaredValueEditVM;
import com.telravia.mobile.presentation.main.orders.detail.delivery.integrationDelivery.IntegrationDeliveryDepartmentListVM;
import com.telravia.mobile.presentation.main.orders.detail.delivery.packages.PackageIndexListVM;
import com.telravia.mobile.presentation.main.orders.detail.delivery.packages.PackageVM;
import com.telravia.mobile.presentation.main.orders.detail.delivery.packages.PackageVM;
import com.telravia.mobile.presentation.main.orders.detail.delivery.packages.model.PackageTabModel;
import com.telravia.mobile.presentation.main.orders.detail.delivery.tariffs.TariffFilterVM;
import com.telravia.mobile.presentation.main.orders.detail.delivery.time.OrderDeliveryTimeVM;
import com.telravia.mobile.presentation.main.orders.detail.delivery.tracking.DeliveryTrackingIdVM;
import com.telravia.mobile.presentation.main.orders.detail.history.OrderHistoryPagerVM;
import com.telravia.mobile.presentation.main.orders.detail.history.OrderHistoryVM;
import com.telravia.mobile.presentation.main.orders.detail.history.status.OrderStatusHistoryVM;
import com.telravia.mobile.presentation.main.orders.detail.markingcodes.markingcode.MarkingCodeVM;
import com.telravia.mobile.presentation.main.orders.detail.product.OrderProductVM;
import com.telravia.mobile.presentation.main.orders.detail.product.discountdetails.DiscountDetailsDialogFragment;
import com.telravia.mobile.presentation.main.orders.detail.product.purchaseprices.OrderPurchasePricesVM;
import com.telravia.mobile.presentation.main.orders.detail.status.OrderStatusVM;
import com.telravia.mobile.presentation.main.orders.detail.store.StorePickerVM;
import com.telravia.mobile.presentation.main.orders.filter.OrdersExpandableFilterField;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * A single creator serving 29 parcelable types, with classId picking the type. The same id
 * must select the same type in createFromParcel and newArray.
 */
public final class MarkingCode$Creator implements Parcelable.Creator {
    /**
     * Fixed per creator instance. Ids 0 to 28 map to specific types, and any other value,
     * including a negative one, falls to the default enum branch.
     */
    public final int classId;

    public MarkingCode$Creator(int i) {
        this.classId = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.classId) {
            case 0:
                // checkNotNullParameter throws for a null parcel before any read, in every branch.
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Both parcelables use this class's loader, and the fields come back as
                // orderProduct, marking code, id, the order MarkingCode.writeToParcel uses.
                return new MarkingCode((OrderProduct) parcel.readParcelable(MarkingCode.class.getClassLoader()), (OrderProductMarkingCode) parcel.readParcelable(MarkingCode.class.getClassLoader()), parcel.readString());
            case 1:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                double readDouble = parcel.readDouble();
                double readDouble2 = parcel.readDouble();
                double readDouble3 = parcel.readDouble();
                ArrayList arrayList = null;
                // A nonzero flag means the list was present; a flag of 0 leaves arrayList null
                // rather than empty. For example, the ints 1 then 2 produce a list of two elements
                // read next.
                if (parcel.readInt() != 0) {
                    int readInt2 = parcel.readInt();
                    arrayList = new ArrayList(readInt2);
                    int i = 0;
                    // The loop ends when the index returned by readInto equals the count; with a
                    // count of 0 no element is read.
                    while (i != readInt2) {
                        i = GeneratedCodeHelpers.readInto(OrderPaymentDelegate.ContentInfoData.class, parcel, arrayList, i, 1);
                    }
                }
                // The remaining double and int come after the list, so the list must be fully
                // consumed first.
                double readDouble4 = parcel.readDouble();
                int readInt = parcel.readInt();
                return new OrderPaymentDelegate.ContentInfoData(readDouble, readDouble2, readDouble3, arrayList, readDouble4, readInt);
            case 2:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The int is read only to advance the parcel position. The shared singleton is
                // returned instead of a new object, which keeps identity comparisons on this state
                // valid.
                parcel.readInt();
                return OrderLoadSaveDelegate.LayoutState.Inflated.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return OrderLoadSaveDelegate.LayoutState.Inflating.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The failure cause travels as a serialized Throwable, and the cast throws
                // ClassCastException if some other serializable was stored there.
                return new OrderLoadSaveDelegate.LoadingState.Failed((Throwable) parcel.readSerializable());
            case 5:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return OrderLoadSaveDelegate.LoadingState.Loaded.INSTANCE;
            case 6:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return OrderLoadSaveDelegate.LoadingState.Loading.INSTANCE;
            case 7:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new OrderLoadSaveDelegate.ViewState.Failed((Throwable) parcel.readSerializable());
            case 8:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return OrderLoadSaveDelegate.ViewState.Loaded.INSTANCE;
            case 9:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return OrderLoadSaveDelegate.ViewState.Loading.INSTANCE;
            case 10:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int readInt3 = parcel.readInt();
                // Both lists here are required. There is no presence flag, so the count is read
                // directly, and a count of 0 yields an empty list, not null.
                ArrayList arrayList2 = new ArrayList(readInt3);
                int i2 = 0;
                while (i2 != readInt3) {
                    i2 = GeneratedCodeHelpers.readInto(DeclaredValueVM.Args.class, parcel, arrayList2, i2, 1);
                }
                int readInt4 = parcel.readInt();
                ArrayList arrayList3 = new ArrayList(readInt4);
                int i3 = 0;
                while (i3 != readInt4) {
                    i3 = GeneratedCodeHelpers.readInto(DeclaredValueVM.Args.class, parcel, arrayList3, i3, 1);
                }
                // The trailing string is read only after both lists are fully consumed.
                return new DeclaredValueVM.Args(arrayList2, arrayList3, parcel.readString());
            case 11:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates constructor arguments left to right, so the reads happen in the
                // order string, presence int, optional double, product, string. A presence int of
                // 0 skips the double entirely and yields null.
                return new DeclaredValueEditVM.Args(parcel.readString(), parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()), (OrderProduct) parcel.readParcelable(DeclaredValueEditVM.Args.class.getClassLoader()), parcel.readString());
            case 12:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String readString = parcel.readString();
                // This int is a plain field, not a list flag; the element count follows in
                // readInt6.
                int readInt5 = parcel.readInt();
                int readInt6 = parcel.readInt();
                ArrayList arrayList4 = new ArrayList(readInt6);
                int i5 = 0;
                while (i5 != readInt6) {
                    // Elements are read with Extra.CREATOR rather than a class, unlike the other
                    // list branches.
                    i5 = GeneratedCodeHelpers.readInto(Extra.CREATOR, parcel, arrayList4, i5, 1);
                }
                return new IntegrationDeliveryDepartmentListVM.Args(readString, readInt5, arrayList4, parcel.readString(), parcel.readString());
            case 13:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String readString2 = parcel.readString();
                ArrayList arrayList5;
                // Only the first list is nullable; the second, read next, always produces a list.
                if (parcel.readInt() == 0) {
                    arrayList5 = null;
                } else {
                    int readInt7 = parcel.readInt();
                    arrayList5 = new ArrayList(readInt7);
                    int i6 = 0;
                    while (i6 != readInt7) {
                        i6 = GeneratedCodeHelpers.readInto(PackageIndexListVM.Args.class, parcel, arrayList5, i6, 1);
                    }
                }
                int readInt8 = parcel.readInt();
                ArrayList arrayList6 = new ArrayList(readInt8);
                int i7 = 0;
                while (i7 != readInt8) {
                    i7 = GeneratedCodeHelpers.readInto(PackageIndexListVM.Args.class, parcel, arrayList6, i7, 1);
                }
                return new PackageIndexListVM.Args(arrayList5, arrayList6, readString2);
            case 14:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The type is restored by enum name. valueOf throws IllegalArgumentException if
                // the stored name matches no constant, and NullPointerException if the string is
                // null.
                return new PackageVM.Args((IntegrationDeliveryPackage) parcel.readParcelable(PackageVM.Args.class.getClassLoader()), PackageVM.Type.valueOf(parcel.readString()));
            case 15:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new PackageTabModel.Package((IntegrationDeliveryPackage) parcel.readParcelable(PackageTabModel.Package.class.getClassLoader()));
            case 16:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new PackageTabModel.TemplatePackage((IntegrationDeliveryPackage) parcel.readParcelable(PackageTabModel.TemplatePackage.class.getClassLoader()));
            case 17:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String readString3 = parcel.readString();
                int readInt9 = parcel.readInt();
                ArrayList arrayList7 = new ArrayList(readInt9);
                int i8 = 0;
                while (i8 != readInt9) {
                    i8 = GeneratedCodeHelpers.readInto(TariffFilterVM.Args.class, parcel, arrayList7, i8, 1);
                }
                // The filter is read last, after the tariff list has been consumed.
                return new TariffFilterVM.Args(readString3, arrayList7, (TariffsFilter) parcel.readParcelable(TariffFilterVM.Args.class.getClassLoader()));
            case 18:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new OrderDeliveryTimeVM.Args((TimeInterval) parcel.readParcelable(OrderDeliveryTimeVM.Args.class.getClassLoader()), parcel.readString());
            case 19:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The parcel holds only the constant's name, so the same valueOf rules apply.
                return DeliveryTrackingIdVM.Result.valueOf(parcel.readString());
            case 20:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Branches 20 to 22 each rebuild their arguments from a single string.
                return new OrderHistoryPagerVM.Args(parcel.readString());
            case 21:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new OrderHistoryVM.Args(parcel.readString());
            case 22:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new OrderStatusHistoryVM.Args(parcel.readString());
            case 23:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int readInt10 = parcel.readInt();
                ArrayList arrayList8 = new ArrayList(readInt10);
                int i9 = 0;
                while (i9 != readInt10) {
                    i9 = GeneratedCodeHelpers.readInto(MarkingCodesVM.Args.class, parcel, arrayList8, i9, 1);
                }
                // The string is read before the flag, matching the written order list, string,
                // flag.
                String readString6 = parcel.readString();
                // Any nonzero int reads as true.
                boolean flag = parcel.readInt() != 0;
                return new MarkingCodesVM.Args(arrayList8, readString6, flag);
            case 24:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The MarkingCode is read inline through its creator rather than through
                // readParcelable, so its three fields are taken directly from the current
                // position. The string follows them.
                return new MarkingCodeVM.Args(MarkingCode.CREATOR.createFromParcel(parcel), parcel.readString());
            case 25:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new DiscountDetailsDialogFragment.Args((OrderProduct) parcel.readParcelable(DiscountDetailsDialogFragment.Args.class.getClassLoader()), parcel.readString());
            case 26:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Left-to-right evaluation reads the product first, then a boolean stored as a
                // nonzero int, then a request key by enum name.
                return new OrderPurchasePricesVM.Args((OrderProduct) parcel.readParcelable(OrderPurchasePricesVM.Args.class.getClassLoader()), parcel.readInt() != 0, OrderProductVM.RequestKey.valueOf(parcel.readString()));
            case 27:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                ArrayList arrayList9 = null;
                if (parcel.readInt() != 0) {
                    int readInt13 = parcel.readInt();
                    arrayList9 = new ArrayList(readInt13);
                    int i12 = 0;
                    while (i12 != readInt13) {
                        i12 = GeneratedCodeHelpers.readInto(OrderStatusVM.Args.class, parcel, arrayList9, i12, 1);
                    }
                }
                // Two booleans sit between the two nullable lists, and each list has its own
                // presence flag.
                boolean z = parcel.readInt() != 0;
                boolean z2 = parcel.readInt() != 0;
                ArrayList arrayList10 = null;
                if (parcel.readInt() != 0) {
                    int readInt14 = parcel.readInt();
                    arrayList10 = new ArrayList(readInt14);
                    int i13 = 0;
                    while (i13 != readInt14) {
                        i13 = GeneratedCodeHelpers.readInto(OrderStatusVM.Args.class, parcel, arrayList10, i13, 1);
                    }
                }
                String readString5 = parcel.readString();
                // The last value is read as a plain Parcelable with no cast, using the class
                // loader of the argument type.
                Parcelable parcelable = parcel.readParcelable(OrderStatusVM.Args.class.getClassLoader());
                return new OrderStatusVM.Args(arrayList9, z, z2, arrayList10, readString5, parcelable);
            case 28:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String readString4 = parcel.readString();
                int readInt11 = parcel.readInt();
                int readInt12 = parcel.readInt();
                ArrayList arrayList11 = new ArrayList(readInt12);
                int i11 = 0;
                while (i11 != readInt12) {
                    i11 = GeneratedCodeHelpers.readInto(Extra.CREATOR, parcel, arrayList11, i11, 1);
                }
                // Both trailing booleans are read after the list, left to right as the constructor
                // arguments are evaluated.
                return new StorePickerVM.Args(readString4, readInt11, arrayList11, parcel.readInt() != 0, parcel.readInt() != 0);
            default:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Any id outside 0 to 28 lands here and decodes an OrdersExpandableFilterField by
                // name.
                return OrdersExpandableFilterField.valueOf(parcel.readString());
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Each id must return the same type as the matching createFromParcel branch. Otherwise
        // callers get arrays whose element type does not match the decoded values.
        switch (this.classId) {
            case 0:
                return new MarkingCode[i];
            case 1:
                return new OrderPaymentDelegate.ContentInfoData[i];
            case 2:
                return new OrderLoadSaveDelegate.LayoutState.Inflated[i];
            case 3:
                return new OrderLoadSaveDelegate.LayoutState.Inflating[i];
            case 4:
                return new OrderLoadSaveDelegate.LoadingState.Failed[i];
            case 5:
                return new OrderLoadSaveDelegate.LoadingState.Loaded[i];
            case 6:
                return new OrderLoadSaveDelegate.LoadingState.Loading[i];
            case 7:
                return new OrderLoadSaveDelegate.ViewState.Failed[i];
            case 8:
                return new OrderLoadSaveDelegate.ViewState.Loaded[i];
            case 9:
                return new OrderLoadSaveDelegate.ViewState.Loading[i];
            case 10:
                return new DeclaredValueVM.Args[i];
            case 11:
                return new DeclaredValueEditVM.Args[i];
            case 12:
                return new IntegrationDeliveryDepartmentListVM.Args[i];
            case 13:
                return new PackageIndexListVM.Args[i];
            case 14:
                return new PackageVM.Args[i];
            case 15:
                return new PackageTabModel.Package[i];
            case 16:
                return new PackageTabModel.TemplatePackage[i];
            case 17:
                return new TariffFilterVM.Args[i];
            case 18:
                return new OrderDeliveryTimeVM.Args[i];
            case 19:
                return new DeliveryTrackingIdVM.Result[i];
            case 20:
                return new OrderHistoryPagerVM.Args[i];
            case 21:
                return new OrderHistoryVM.Args[i];
            case 22:
                return new OrderStatusHistoryVM.Args[i];
            case 23:
                return new MarkingCodesVM.Args[i];
            case 24:
                return new MarkingCodeVM.Args[i];
            case 25:
                return new DiscountDetailsDialogFragment.Args[i];
            case 26:
                return new OrderPurchasePricesVM.Args[i];
            case 27:
                return new OrderStatusVM.Args[i];
            case 28:
                return new StorePickerVM.Args[i];
            default:
                // As in createFromParcel, every unmatched id defaults to this enum array.
                return new OrdersExpandableFilterField[i];
        }
    }
}
