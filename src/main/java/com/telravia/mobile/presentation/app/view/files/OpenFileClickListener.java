package com.telravia.mobile.presentation.app.view.files;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.telravia.mobile.model.other.AbstractFile;

/**
 * A tap on an attached file's preview (0) or icon (1) opens the file in an app that views its
 * type; with no such app nothing happens.
 */
public final class OpenFileClickListener implements View.OnClickListener {
    public final AbstractFile file;
    public final int classId;

    public OpenFileClickListener(AbstractFile file, int classId) {
        this.file = file;
        this.classId = classId;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(file.getUri(), file.getType())
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app views this type of file.
        }
    }
}
