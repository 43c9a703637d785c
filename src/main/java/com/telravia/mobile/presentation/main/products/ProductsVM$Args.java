package com.telravia.mobile.presentation.main.products;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.model.filter.ProductFilter;
import com.telravia.mobile.model.order.Order;

/**
 * Launch arguments of the product list. order is the order products are added to (null to browse
 * the catalog) and prevOrder its state before this edit; filter is the list's starting filter
 * (null takes the saved one); the list answers under requestKey. hasOptionsMenu is false for a
 * list hosted by a pager that holds the menu itself.
 */
public final class ProductsVM$Args implements Parcelable {
    public static final Parcelable.Creator<ProductsVM$Args> CREATOR = new Parcelable.Creator<ProductsVM$Args>() {
        @Override
        public ProductsVM$Args createFromParcel(Parcel parcel) {
            // Read in the order writeToParcel writes.
            return new ProductsVM$Args(
                    parcel.readParcelable(Order.Set1.class.getClassLoader()),
                    parcel.readParcelable(Order.Set1.class.getClassLoader()),
                    parcel.readInt() != 0,
                    parcel.readParcelable(ProductFilter.class.getClassLoader()),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0);
        }

        @Override
        public ProductsVM$Args[] newArray(int size) {
            return new ProductsVM$Args[size];
        }
    };

    public final Order.Set1 order;
    public final Order.Set1 prevOrder;
    public final boolean isEditMode;
    public final ProductFilter filter;
    public final String requestKey;
    public final boolean hasOptionsMenu;
    public final boolean useProductShowSetting;

    public ProductsVM$Args(Order.Set1 order, Order.Set1 prevOrder, boolean isEditMode, ProductFilter filter, String requestKey, boolean hasOptionsMenu, boolean useProductShowSetting) {
        this.order = order;
        this.prevOrder = prevOrder;
        this.isEditMode = isEditMode;
        this.filter = filter;
        this.requestKey = requestKey;
        this.hasOptionsMenu = hasOptionsMenu;
        this.useProductShowSetting = useProductShowSetting;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(order, flags);
        parcel.writeParcelable(prevOrder, flags);
        parcel.writeInt(isEditMode ? 1 : 0);
        parcel.writeParcelable(filter, flags);
        parcel.writeString(requestKey);
        parcel.writeInt(hasOptionsMenu ? 1 : 0);
        parcel.writeInt(useProductShowSetting ? 1 : 0);
    }
}
