/*
 * Reacts to LiveData emissions in one of two ways, picked by classId, with owner, target and item
 * holding the values that way was built with. With classId 0 it takes window insets and lays out a
 * year-results slide. The keyboard height sets the scroll view's bottom padding and the shadow's
 * visibility, then the content scrolls toward its end. With any other classId it takes a list of
 * WorkInfo and turns the first entry into a TransferStatus: live progress, a result read back from
 * output data, or not transferred. It then passes that status with the file id to a listener; an
 * empty list makes no call.
 */
package com.telravia.mobile.presentation.main.promo;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.WindowInsets;
import android.widget.ScrollView;

import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Observer;
import kotlin.NoWhenBranchMatchedException;
import androidx.work.Data;
import androidx.work.WorkInfo;

import com.telravia.mobile.features.banners.presentation.yearresults.databinding.ItemYearResultsBinding;
import com.telravia.mobile.model.mg.chat.file.FileItem;
import com.telravia.mobile.model.mg.download.TransferStatus;
import com.telravia.mobile.presentation.main.chats.dialog.ChatDialogFragment;
import com.telravia.mobile.presentation.work.WorkManagerHelper;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final /* synthetic */ class SlideInsetsObserver implements Observer {
    /**
     * Chooses the branch in onChanged, 0 for insets and anything else for work status, and so also
     * decides how owner, target and item are cast; a mismatched object throws ClassCastException.
     */
    public final /* synthetic */ int classId;
    public final /* synthetic */ Object owner;
    public final /* synthetic */ Object target;
    public final /* synthetic */ Object item;

    public /* synthetic */ SlideInsetsObserver(Object owner, Object target, Object item, int classId) {
        this.classId = classId;
        this.owner = owner;
        this.target = target;
        this.item = item;
    }

    public final void onChanged(Object value) {
        TransferStatus error;
        TransferStatus transferStatus;
        int classId = this.classId;
        Object item = this.item;
        Object target = this.target;
        Object owner = this.owner;
        switch (classId) {
            case 0:
                YearResultsSlideViewBinder yearResultsSlideViewBinder = (YearResultsSlideViewBinder) owner;
                ItemYearResultsBinding itemYearResultsBinding = (ItemYearResultsBinding) target;
                ItemYearResultsBinding itemYearResultsBinding2 = (ItemYearResultsBinding) item;
                WindowInsets windowInsets = (WindowInsets) value;
                Intrinsics.checkNotNullParameter(yearResultsSlideViewBinder, "this$0");
                Intrinsics.checkNotNullParameter(itemYearResultsBinding, "$binding");
                Intrinsics.checkNotNullParameter(itemYearResultsBinding2, "$this_with");
                Intrinsics.checkNotNullParameter(windowInsets, "insets");
                // Only the keyboard (IME) inset is read here, not the system bar insets.
                Insets insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets).getInsets(WindowInsetsCompat.Type.ime());
                Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
                int bottomPadding = insets.bottom;
                // With the keyboard closed (bottom 0) the padding falls back to the tab layout's
                // measured height, e.g. a 144 px tab strip gives 144 px padding so the content
                // clears the tabs; with the keyboard open and an 840 px inset, the padding is 840
                // px instead.
                if (bottomPadding <= 0) {
                    bottomPadding = yearResultsSlideViewBinder.tabLayout.getMeasuredHeight();
                }
                View flShadow = itemYearResultsBinding.flShadow;
                Intrinsics.checkNotNullExpressionValue(flShadow, "flShadow");
                // The shadow follows the raw inset, not bottomPadding, so it shows only while the
                // keyboard is open.
                flShadow.setVisibility(insets.bottom > 0 ? View.VISIBLE : View.GONE);
                ScrollView scrollView = itemYearResultsBinding2.svContainer;
                Intrinsics.checkNotNullExpressionValue(scrollView, "svContainer");
                // Only the bottom padding changes; the other three sides are reapplied from their
                // current values.
                scrollView.setPadding(scrollView.getPaddingLeft(), scrollView.getPaddingTop(), scrollView.getPaddingRight(), bottomPadding);
                // Aims at a y equal to the view height; ScrollView limits the target to its scroll
                // range, so this lands at or near the bottom.
                scrollView.smoothScrollTo(0, scrollView.getHeight());
                return;
            default:
                ChatDialogFragment chatDialogFragment = (ChatDialogFragment) owner;
                Function2 function2 = (Function2) target;
                FileItem fileItem = (FileItem) item;
                List list = (List) value;
                Intrinsics.checkNotNullParameter(chatDialogFragment, "this$0");
                Intrinsics.checkNotNullParameter(function2, "$workListener");
                Intrinsics.checkNotNullParameter(fileItem, "$item");
                Intrinsics.checkNotNullParameter(list, "it");
                WorkManagerHelper workManagerHelper = chatDialogFragment.workManagerHelper;
                // This check runs before the list is inspected, so an uninitialized helper throws
                // even when the list is empty.
                if (workManagerHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("workManagerHelper");
                    throw null;
                }
                // Only the first WorkInfo is used; an empty list yields null and the listener is
                // not called.
                WorkInfo workInfo = (WorkInfo) CollectionsKt.firstOrNull(list);
                if (workInfo == null) {
                    transferStatus = null;
                } else {
                    int ordinal = GeneratedCodeHelpers.ordinal(workInfo.getState());
                    // Ordinals 0, 1 and 4 become InProgress, with the fraction read live from the
                    // helper's progress map rather than from the WorkInfo.
                    if (ordinal == 0 || ordinal == 1 || ordinal == 4) {
                        // The first tag is taken as the file id; a WorkInfo with no tags makes
                        // first throw NoSuchElementException.
                        String fileId = CollectionsKt.first(workInfo.getTags());
                        Intrinsics.checkNotNullParameter(fileId, "fileId");
                        MutableStateFlow mutableStateFlow = (MutableStateFlow) workManagerHelper.progressMap.get(fileId);
                        // A file id with no flow in progressMap reports 0.0 progress.
                        float floatValue = mutableStateFlow != null ? ((Number) mutableStateFlow.getValue()).floatValue() : 0.0f;
                        error = new TransferStatus.InProgress(floatValue);
                    } else if (ordinal == 2 || ordinal == 3) {
                        Data outputData = workInfo.getOutputData();
                        Intrinsics.checkNotNullParameter(outputData, "data");
                        byte[] blobValue = null;
                        Object storedStatus = outputData.getKeyValueMap().get("STATUS");
                        // Work data keeps byte arrays boxed, so unbox them before unmarshalling
                        if (storedStatus instanceof Byte[]) {
                            Byte[] boxedBytes = (Byte[]) storedStatus;
                            blobValue = new byte[boxedBytes.length];
                            for (int index = 0; index < boxedBytes.length; index++) {
                                blobValue[index] = boxedBytes[index];
                            }
                        }
                        // A missing STATUS value, or one not held as a boxed byte array, becomes
                        // an Error status.
                        if (blobValue == null) {
                            error = new TransferStatus.Error("Failed to launch worker!");
                        } else {
                            Parcel obtain = Parcel.obtain();
                            Intrinsics.checkNotNullExpressionValue(obtain, "obtain(...)");
                            obtain.unmarshall(blobValue, 0, blobValue.length);
                            // unmarshall leaves the read position at the end of the data, so it is
                            // rewound to 0 before reading the parcelable.
                            obtain.setDataPosition(0);
                            // The TransferStatus class loader lets the parcel resolve whichever
                            // stored subclass it holds.
                            Parcelable readParcelable = obtain.readParcelable(TransferStatus.class.getClassLoader());
                            Intrinsics.checkNotNull(readParcelable);
                            obtain.recycle();
                            error = (TransferStatus) readParcelable;
                        }
                    } else {
                        // Ordinal 5 means not transferred; any other value throws
                        // NoWhenBranchMatchedException.
                        if (ordinal != 5) {
                            throw new NoWhenBranchMatchedException();
                        }
                        error = TransferStatus.NotTransferred.INSTANCE;
                    }
                    transferStatus = error;
                }
                if (transferStatus != null) {
                    function2.invoke(fileItem.getId(), transferStatus);
                    return;
                }
                return;
        }
    }
}
