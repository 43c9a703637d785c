package com.telravia.mobile.data.room.migration;

import com.telravia.mobile.model.settings.ActivePreviewFields;
import com.telravia.mobile.model.settings.SavedSettingsType;

/** A FILTER or PREVIEW settings row; it becomes a UserSettings row that keeps its type. */
public final class Migration_5_6$TmpUserSettings$Preview extends Migration_5_6$TmpUserSettings {
    public final SavedSettingsType type;
    public final ActivePreviewFields previewFields;

    public Migration_5_6$TmpUserSettings$Preview(String host, String userId, SavedSettingsType type, String owner, ActivePreviewFields previewFields) {
        super(host, userId, owner);
        this.type = type;
        this.previewFields = previewFields;
    }
}
