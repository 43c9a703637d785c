package com.telravia.mobile.data.room.dao;

import androidx.paging.AccessorState;
import androidx.room.RoomDatabase;
import androidx.work.Operation$State;
import androidx.work.impl.model.WorkSpecDao_Impl$2;

import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.FidoAppIdExtension;
import com.google.android.gms.fido.fido2.api.common.GoogleThirdPartyPaymentExtension;
import com.google.android.gms.fido.fido2.api.common.UserVerificationMethodExtension;
import com.google.android.gms.fido.fido2.api.common.zzab;
import com.google.android.gms.fido.fido2.api.common.zzad;
import com.google.android.gms.fido.fido2.api.common.zzag;
import com.google.android.gms.fido.fido2.api.common.zzai;
import com.google.android.gms.fido.fido2.api.common.zzak;
import com.google.android.gms.fido.fido2.api.common.zzaw;
import com.google.android.gms.fido.fido2.api.common.zzs;
import com.google.android.gms.fido.fido2.api.common.zzu;
import com.google.android.gms.fido.fido2.api.common.zzz;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.photos.vision.barhopper.zzd;
import com.telravia.mobile.data.room.AppDatabase;
import com.telravia.mobile.data.room.converters.common.StringListConverter;
import com.telravia.mobile.data.room.converters.filters.ChannelListConverter;
import com.telravia.mobile.data.room.converters.filters.ChatTagInfoListConverter;
import com.telravia.mobile.data.room.converters.filters.ChatUserListConverter;
import com.telravia.mobile.data.room.converters.filters.LastMessageAuthorListConverter;
import com.telravia.mobile.data.room.converters.filters.simple.ChatFilterChatTypeConverter;
import com.telravia.mobile.data.room.converters.filters.simple.ChatFilterLastMessageTypeConverter;
import com.telravia.mobile.data.room.dao.base.BaseDao;

/**
 * The twelve public fields are untyped because three paths fill them with different kinds of
 * object. The AppDatabase constructor stores Room adapters and converters, and the int constructor
 * stores corner treatments, sizes and edge states. build() and buildShapeAppearance() cast them to
 * their own types, so a field holding another kind throws ClassCastException.
 */
public final class SavedChatFiltersDao_Impl implements BaseDao {
    public Object __db;
    public Object __insertionAdapterOfSavedChatFilter;
    public Object __chatSortingConverter;
    public Object __channelListConverter;
    public Object __chatUserListConverter;
    public Object __chatFilterChatTypeConverter;
    public Object __chatFilterLastMessageTypeConverter;
    public Object __stringListConverter;
    public Object __chatTagInfoListConverter;
    public Object __lastMessageAuthorListConverter;
    public Object __deletionAdapterOfSavedChatFilter;
    public Object __updateAdapterOfSavedChatFilter;

    // Lazily resolves the converter registered on the database.
    public static ChannelListConverter getChannelListConverter(SavedChatFiltersDao_Impl impl) {
        ChannelListConverter converter;
        // Locking on the instance means concurrent first calls resolve the converter once and see
        // the same object. All five converter getters share this monitor.
        synchronized (impl) {
            // A null field means not yet resolved. The AppDatabase constructor leaves all five
            // list-converter fields null, so the first call fetches the instance registered on the
            // database.
            if (impl.__channelListConverter == null) {
                impl.__channelListConverter = (ChannelListConverter) ((RoomDatabase) impl.__db)
                        .getTypeConverter(ChannelListConverter.class);
            }
            converter = (ChannelListConverter) impl.__channelListConverter;
        }
        return converter;
    }

    /**
     * Same instance-locked lazy lookup as the channel list converter.
     */
    public static ChatTagInfoListConverter getChatTagInfoListConverter(SavedChatFiltersDao_Impl impl) {
        ChatTagInfoListConverter converter;
        synchronized (impl) {
            if (impl.__chatTagInfoListConverter == null) {
                impl.__chatTagInfoListConverter = (ChatTagInfoListConverter) ((RoomDatabase) impl.__db)
                        .getTypeConverter(ChatTagInfoListConverter.class);
            }
            converter = (ChatTagInfoListConverter) impl.__chatTagInfoListConverter;
        }
        return converter;
    }

    /**
     * Same instance-locked lazy lookup as the channel list converter.
     */
    public static ChatUserListConverter getChatUserListConverter(SavedChatFiltersDao_Impl impl) {
        ChatUserListConverter converter;
        synchronized (impl) {
            if (impl.__chatUserListConverter == null) {
                impl.__chatUserListConverter = (ChatUserListConverter) ((RoomDatabase) impl.__db)
                        .getTypeConverter(ChatUserListConverter.class);
            }
            converter = (ChatUserListConverter) impl.__chatUserListConverter;
        }
        return converter;
    }

    /**
     * Same instance-locked lazy lookup as the channel list converter.
     */
    public static LastMessageAuthorListConverter getLastMessageAuthorListConverter(SavedChatFiltersDao_Impl impl) {
        LastMessageAuthorListConverter converter;
        synchronized (impl) {
            if (impl.__lastMessageAuthorListConverter == null) {
                impl.__lastMessageAuthorListConverter = (LastMessageAuthorListConverter) ((RoomDatabase) impl.__db)
                        .getTypeConverter(LastMessageAuthorListConverter.class);
            }
            converter = (LastMessageAuthorListConverter) impl.__lastMessageAuthorListConverter;
        }
        return converter;
    }

    /**
     * Same instance-locked lazy lookup as the channel list converter.
     */
    public static StringListConverter getStringListConverter(SavedChatFiltersDao_Impl impl) {
        StringListConverter converter;
        synchronized (impl) {
            if (impl.__stringListConverter == null) {
                impl.__stringListConverter = (StringListConverter) ((RoomDatabase) impl.__db)
                        .getTypeConverter(StringListConverter.class);
            }
            converter = (StringListConverter) impl.__stringListConverter;
        }
        return converter;
    }

    // Only variant 3 fills the fields with shape-appearance defaults.
    public SavedChatFiltersDao_Impl(int variant) {
        // Any other variant returns with every field null, so a later buildShapeAppearance() sets
        // null corners and edges.
        if (variant != 3) {
            return;
        }
        // The assignments follow the order buildShapeAppearance() reads them. Four rounded corners
        // go top-left, top-right, bottom-right, bottom-left. Four 0-size corner sizes follow in
        // the same order, then four edges for top, right, bottom, left.
        this.__db = new RoundedCornerTreatment();
        this.__insertionAdapterOfSavedChatFilter = new RoundedCornerTreatment();
        this.__chatSortingConverter = new RoundedCornerTreatment();
        this.__channelListConverter = new RoundedCornerTreatment();
        this.__chatUserListConverter = new AbsoluteCornerSize(0.0f);
        this.__chatFilterChatTypeConverter = new AbsoluteCornerSize(0.0f);
        this.__chatFilterLastMessageTypeConverter = new AbsoluteCornerSize(0.0f);
        this.__stringListConverter = new AbsoluteCornerSize(0.0f);
        this.__chatTagInfoListConverter = new AccessorState(0);
        this.__lastMessageAuthorListConverter = new AccessorState(0);
        this.__deletionAdapterOfSavedChatFilter = new AccessorState(0);
        this.__updateAdapterOfSavedChatFilter = new AccessorState(0);
    }

    /**
     * The sorting, chat-type and last-message-type converters are built eagerly here. The five
     * list converters stay null until their getters first run.
     */
    public SavedChatFiltersDao_Impl(AppDatabase appDatabase) {
        this.__chatSortingConverter = new zzd(28);
        this.__chatFilterChatTypeConverter = new ChatFilterChatTypeConverter();
        this.__chatFilterLastMessageTypeConverter = new ChatFilterLastMessageTypeConverter();
        this.__db = appDatabase;
        // The adapters hold this DAO so their bind() can reach its converters. The insertion
        // adapter passes 0 and the update adapter 1 to the shared base constructor.
        this.__insertionAdapterOfSavedChatFilter = new SavedChatFilterInsertionAdapter(this, appDatabase);
        this.__deletionAdapterOfSavedChatFilter = new WorkSpecDao_Impl$2(this, appDatabase, 3);
        this.__updateAdapterOfSavedChatFilter = new SavedChatFilterUpdateAdapter(this, appDatabase);
    }

    /**
     * Reads the twelve fields positionally as extension parts. This only works when the fields
     * were assigned matching types, since each cast throws otherwise.
     */
    public final AuthenticationExtensions build() {
        return new AuthenticationExtensions((FidoAppIdExtension) this.__db, (zzs) this.__chatSortingConverter, (UserVerificationMethodExtension) this.__insertionAdapterOfSavedChatFilter, (zzz) this.__channelListConverter, (zzab) this.__chatUserListConverter, (zzad) this.__chatFilterChatTypeConverter, (zzu) this.__chatFilterLastMessageTypeConverter, (zzag) this.__stringListConverter, (GoogleThirdPartyPaymentExtension) this.__chatTagInfoListConverter, (zzak) this.__lastMessageAuthorListConverter, (zzaw) this.__deletionAdapterOfSavedChatFilter, (zzai) this.__updateAdapterOfSavedChatFilter);
    }

    /**
     * Leaves every field null. Because the fields are public, they can be assigned before build()
     * or buildShapeAppearance().
     */
    public SavedChatFiltersDao_Impl() {
    }

    public static void compatCornerTreatmentSize(Operation$State state) {
        if (state instanceof RoundedCornerTreatment) {
            ((RoundedCornerTreatment) state).getClass();
        } else if (state instanceof CutCornerTreatment) {
            ((CutCornerTreatment) state).getClass();
        }
    }

    /**
     * Copies field references onto a new model, so the model shares the treatment, size and edge
     * instances held here. Fields 1-4 map to corners, 5-8 to corner sizes and 9-12 to edges.
     */
    public final ShapeAppearanceModel buildShapeAppearance() {
        ShapeAppearanceModel model = new ShapeAppearanceModel(0);
        model.topLeftCorner = (Operation$State) this.__db;
        model.topRightCorner = (Operation$State) this.__insertionAdapterOfSavedChatFilter;
        model.bottomRightCorner = (Operation$State) this.__chatSortingConverter;
        model.bottomLeftCorner = (Operation$State) this.__channelListConverter;
        model.topLeftCornerSize = (CornerSize) this.__chatUserListConverter;
        model.topRightCornerSize = (CornerSize) this.__chatFilterChatTypeConverter;
        model.bottomRightCornerSize = (CornerSize) this.__chatFilterLastMessageTypeConverter;
        model.bottomLeftCornerSize = (CornerSize) this.__stringListConverter;
        model.topEdge = (AccessorState) this.__chatTagInfoListConverter;
        model.rightEdge = (AccessorState) this.__lastMessageAuthorListConverter;
        model.bottomEdge = (AccessorState) this.__deletionAdapterOfSavedChatFilter;
        model.leftEdge = (AccessorState) this.__updateAdapterOfSavedChatFilter;
        return model;
    }
}
