/*
 * Each instance acts as the creator of a single type chosen by classId. createFromParcel and
 * newArray branch on the same ids, so a type added to one switch must be added to the other. An id
 * missing from either throws IllegalArgumentException as soon as that method runs.
 */
package com.telravia.mobile.presentation.main.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.model.FilterWCustomFields;
import com.telravia.mobile.presentation.main.filterfields.DynamicFilterPresenterArgs;
import com.telravia.mobile.presentation.main.longpick.ActionArgsModel;
import com.telravia.mobile.presentation.main.longpick.refactor.ILongPickItem;
import com.telravia.mobile.model.push.MGType;
import com.telravia.mobile.model.push.NotificationType;
import com.telravia.mobile.presentation.main.more.notifications.settings.advancedsettings.models.AdvancedSettings$Group;
import com.telravia.mobile.presentation.main.more.notifications.settings.advancedsettings.models.AdvancedSettings$Item;
import com.telravia.mobile.presentation.main.more.notifications.settings.advancedsettings.models.NotificationsSettingsItem;
import com.telravia.mobile.presentation.main.more.notifications.settings.advancedsettings.models.NotificationsSettingsItem$ApiSettings;
import com.telravia.mobile.presentation.main.more.notifications.settings.advancedsettings.models.NotificationsSettingsItem$MGSettings;
import com.telravia.mobile.presentation.main.more.notifications.settings.models.NotificationsSettingsGroup;

/**
 * The creator the optimized build shared between several argument classes under the name
 * NewsVM$Args$Creator (that name is NewsVM.Args's own Parcelize creator here). classId picks the
 * type: 7 DynamicFilterPresenterArgs, 11 ActionArgsModel, 14 ILongPickItem.Action,
 * 17 AdvancedSettings$Group, 18 AdvancedSettings$Item, 19 NotificationsSettingsItem$ApiSettings,
 * 20 NotificationsSettingsItem$MGSettings. Each reads what the type's writeToParcel writes, in its order; a
 * nullable number is preceded by an int flag (0: null).
 */
public final class SharedArgsCreator implements Parcelable.Creator {
    /**
     * Fixed for the instance's life; it picks the branch in both methods.
     */
    public final int classId;

    public SharedArgsCreator(int classId) {
        this.classId = classId;
    }

    /**
     * Reads the flag, then the value only if the flag is nonzero: a flag of 0 consumes one int and
     * gives null, while 1 followed by 42 consumes two ints and gives 42.
     */
    private static Integer readNullableInt(Parcel parcel) {
        return parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.classId) {
            case 7:
                // The filter is read with this args class's loader so the parcel can resolve the
                // filter's class.
                return new DynamicFilterPresenterArgs(
                        (FilterWCustomFields) parcel.readParcelable(DynamicFilterPresenterArgs.class.getClassLoader()),
                        parcel.readString());
            // The icon and the three colours are flagged nullable ints and the strings are plain.
            // The two strings after subtitle are read inside the constructor call, whose arguments
            // Java evaluates left to right.
            case 11: {
                Integer icon = readNullableInt(parcel);
                Integer iconColor = readNullableInt(parcel);
                String title = parcel.readString();
                Integer titleColor = readNullableInt(parcel);
                String subtitle = parcel.readString();
                Integer subtitleColor = readNullableInt(parcel);
                return new ActionArgsModel(icon, iconColor, title, titleColor, subtitle, subtitleColor, parcel.readString(), parcel.readString());
            }
            case 14: {
                String requestKey = parcel.readString();
                Integer iconResId = readNullableInt(parcel);
                String title = parcel.readString();
                // Booleans come as ints, any nonzero value meaning true.
                boolean isNoticeAction = parcel.readInt() != 0;
                boolean isIconTintEnabled = parcel.readInt() != 0;
                String subtitle = parcel.readString();
                String payloadString = parcel.readString();
                Parcelable payload = parcel.readParcelable(ILongPickItem.Action.class.getClassLoader());
                // The last boolean follows the payload in the parcel, so it is read last, as the
                // final argument.
                return new ILongPickItem.Action(requestKey, iconResId, title, isNoticeAction, isIconTintEnabled, subtitle, payloadString, payload, parcel.readInt() != 0);
            }
            case 17:
                // The group was written inline, without its class name.
                return new AdvancedSettings$Group(NotificationsSettingsGroup.CREATOR.createFromParcel(parcel));
            case 18:
                // Unlike the group in case 17, the item is read with readParcelable, so the parcel
                // names the concrete item class.
                return new AdvancedSettings$Item(
                        (NotificationsSettingsItem) parcel.readParcelable(AdvancedSettings$Item.class.getClassLoader()));
            case 19:
                // The int, the notification type and the boolean are read in argument order, left
                // to right.
                return new NotificationsSettingsItem$ApiSettings(parcel.readInt(),
                        (NotificationType) parcel.readParcelable(NotificationType.class.getClassLoader()), parcel.readInt() != 0);
            case 20:
                return new NotificationsSettingsItem$MGSettings(parcel.readInt(),
                        (MGType) parcel.readParcelable(MGType.class.getClassLoader()), parcel.readInt() != 0);
            default:
                throw new IllegalArgumentException("classId " + this.classId);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Gives an array typed for the same classId, so arrays of these types read back with their
        // own element class.
        switch (this.classId) {
            case 7:
                return new DynamicFilterPresenterArgs[size];
            case 11:
                return new ActionArgsModel[size];
            case 14:
                return new ILongPickItem.Action[size];
            case 17:
                return new AdvancedSettings$Group[size];
            case 18:
                return new AdvancedSettings$Item[size];
            case 19:
                return new NotificationsSettingsItem$ApiSettings[size];
            case 20:
                return new NotificationsSettingsItem$MGSettings[size];
            default:
                throw new IllegalArgumentException("classId " + this.classId);
        }
    }
}
