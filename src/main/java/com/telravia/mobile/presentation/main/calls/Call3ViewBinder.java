/*
 * Binds one telephone call into a list row. The row shows an icon chosen by direction and result,
 * the caller name, phone, first tag, duration, date and manager. When the search term is found in
 * the transcript, it also shows a highlighted excerpt. The diff callbacks treat two rows as the
 * same item when their ids match, and as unchanged only when the whole call is equal; a changed
 * row gets the new call as its payload. The public textToHighlight decides both whether the
 * transcript shows and what is marked, and rows bound before it changes keep their old excerpt
 * until rebound.
 */
package com.telravia.mobile.presentation.main.calls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.telravia.core.CollectionKt;
import com.telravia.core.android.AndroidUtils;
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder;
import com.telravia.mobile.R;
import com.telravia.mobile.databinding.ItemTelephoneCallBinding;
import com.telravia.mobile.databinding.ViewTagSmallBinding;
import com.telravia.mobile.model.call.CallResult;
import com.telravia.mobile.model.call.CallType;
import com.telravia.mobile.model.call.TelephonyCall;
import com.telravia.mobile.model.customer.Customer;
import com.telravia.mobile.model.tag.TagLink;
import com.telravia.mobile.model.tag.TagLinkConnection;
import com.telravia.mobile.model.user.User;
import com.telravia.mobile.presentation.app.DateTimeKt;
import com.telravia.mobile.presentation.app.DurationFormat;
import com.telravia.mobile.presentation.app.model.CustomerKt;
import com.telravia.mobile.presentation.app.view.fields.PreviewFieldView;

import java.time.LocalDateTime;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class Call3ViewBinder extends ViewBindingViewBinder {
    /**
     * The first case-insensitive occurrence of this term picks the transcript excerpt; a null or
     * empty value hides the transcript field.
     */
    public String textToHighlight = null;
    public final Function1 onItemClickListener;

    public Call3ViewBinder(Function1 onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public final boolean areContentsTheSame(Object oldObject, Object newObject) {
        TelephonyCall.Set3 oldItem = (TelephonyCall.Set3) oldObject;
        TelephonyCall.Set3 newItem = (TelephonyCall.Set3) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object oldObject, Object newObject) {
        TelephonyCall.Set3 oldItem = (TelephonyCall.Set3) oldObject;
        TelephonyCall.Set3 newItem = (TelephonyCall.Set3) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Identity is the call id alone, and a null id on both sides counts as the same item.
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }

    @Override
    public final void bind(ViewBinding viewBinding, Object item) {
        int iconRes;
        ItemTelephoneCallBinding itemTelephoneCallBinding = (ItemTelephoneCallBinding) viewBinding;
        TelephonyCall.Set3 call = (TelephonyCall.Set3) item;
        Intrinsics.checkNotNullParameter(itemTelephoneCallBinding, "binding");
        View view = itemTelephoneCallBinding.rootView;
        Context context = view.getContext();

        view.setOnClickListener(new BinderClickListener(this, 12, call));

        // Incoming calls use the received icon and every other type uses the made icon. Only
        // NO_ANSWER switches to the missed variant, and a null result is treated like an answered
        // call.
        if (call.getType() == CallType.IN) {
            CallResult result = call.getResult();
            if (result != null) {
                switch (result) {
                    case NO_ANSWER:
                        iconRes = R.drawable.ic_missed_call;
                        break;
                    default:
                        iconRes = R.drawable.ic_received_call;
                        break;
                }
            } else {
                iconRes = R.drawable.ic_received_call;
            }
        } else {
            CallResult result = call.getResult();
            if (result != null) {
                switch (result) {
                    case NO_ANSWER:
                        iconRes = R.drawable.ic_missed_call_outgoing;
                        break;
                    default:
                        iconRes = R.drawable.ic_made_call;
                        break;
                }
            } else {
                iconRes = R.drawable.ic_made_call;
            }
        }

        ImageView imageView = itemTelephoneCallBinding.imgCallResult;

        imageView.setImageResource(iconRes);
        // The tint depends only on the result, not on the direction.
        imageView.setColorFilter(ContextCompat.getColor(view.getContext(), CallTextsKt.getColorRes(call.getResult())));

        Customer.Set4 customer = call.getCustomer();

        // A call with no linked customer falls back to its contact; if both are null, the row
        // shows the unknown-client text.
        if (customer == null) {
            customer = call.getContact();
        }

        TextView textView = itemTelephoneCallBinding.tvClientName;

        if (customer != null) {
            Intrinsics.checkNotNull(context);
            textView.setText(CustomerKt.getFullName(customer, context));
        } else {
            textView.setText(R.string.unknown_client);
        }

        itemTelephoneCallBinding.tvPhone.setText(call.getPhone());

        TagLink link = null;
        TagLinkConnection tags = call.getTags();
        // Only the first tag link is shown. A null connection, a null node list or an empty list
        // all pass null to setTagLink.
        List<TagLink> nodes = tags != null ? tags.getNode() : null;
        if (nodes != null) {
            link = CollectionsKt.firstOrNull(nodes);
        }

        ViewTagSmallBinding viewTagSmallBinding = itemTelephoneCallBinding.vTag;

        Intrinsics.checkNotNullExpressionValue(viewTagSmallBinding, "vTag");
        CollectionKt.setTagLink(viewTagSmallBinding, link);

        Intrinsics.checkNotNullExpressionValue(Locale.getDefault(), "getDefault(...)");
        Intrinsics.checkNotNull(context);

        Integer seconds = call.getDuration();
        // Duration is stored in seconds. A missing value reaches the formatter as null.
        String durationFormat = DurationFormat.formatSeconds(context, seconds, -1);

        itemTelephoneCallBinding.pfvDuration.setValue(durationFormat);

        LocalDateTime date = call.getDate();

        // A missing date or manager passes null to the field view rather than an empty string.
        itemTelephoneCallBinding.pfvDate.setValue(date != null ? DateTimeKt.toDateTime1String(date) : null);

        User.Set1 manager = call.getManager();

        itemTelephoneCallBinding.pfvManager.setValue(manager != null ? manager.getNickName() : null);

        PreviewFieldView previewFieldView = itemTelephoneCallBinding.pfvTranscript;

        Intrinsics.checkNotNullExpressionValue(previewFieldView, "pfvTranscript");

        // The transcript field is made visible here and hidden below when no match is found.
        previewFieldView.setVisibility(View.VISIBLE);

        String transcriptText = call.getTranscriptText();

        if (transcriptText == null) {
            transcriptText = "";
        }

        String highlight = this.textToHighlight;

        // The search is case-insensitive and starts at position 0. A missing transcript was turned
        // into "" above, so with a non-empty term the result is -1 and the field is hidden. A
        // match at position 0 also fails the test below and hides the field.
        int indexOf = StringsKt.indexOf(transcriptText, highlight != null ? highlight : "", 0, true);

        if (indexOf > 0) {
            String fullTranscript = call.getTranscriptText();
            String excerpt = null;
            if (fullTranscript != null) {
                // A match far from the beginning gets an excerpt that starts three words before it
                int start = 0;
                // Matches at position 25 or earlier keep the text from its start.
                if (indexOf > 25) {
                    int spaces = 0;
                    // The scan walks back from the match, counting spaces, and starts just after
                    // the third one. Example: a match at 40 with spaces at 38, 31 and 27 gives
                    // start 28. With fewer than three spaces before the match, start stays 0.
                    for (int position = indexOf; position >= 0; position--) {
                        if (fullTranscript.charAt(position) == ' ') {
                            spaces++;
                        }
                        if (spaces > 2) {
                            start = position + 1;
                            break;
                        }
                    }
                }

                int end = 0;
                if (fullTranscript.length() != 0) {
                    // End is indexOf + 100, clamped to length for short texts. A match at 30
                    // gives end 130 in a 500-char text and 80 in an 80-char text.
                    end = fullTranscript.length() < indexOf + 100 ? fullTranscript.length() : indexOf + 100;
                }

                // The "... " prefix marks only excerpts cut at the front; the tail is cut at end
                // without a marker.
                if (start > 0) {
                    String substring = fullTranscript.substring(start, end);
                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    excerpt = "... ".concat(substring);
                } else {
                    excerpt = fullTranscript.substring(start, end);
                    Intrinsics.checkNotNullExpressionValue(excerpt, "substring(...)");
                }
            }

            previewFieldView.setValue(excerpt);

            String currentHighlight = this.textToHighlight;
            if (currentHighlight != null) {
                // This runs after setValue, so it marks the term inside the excerpt now shown.
                AndroidUtils.setHighLightedText(previewFieldView.getFieldValue(), currentHighlight, null);
            }
        } else {
            // GONE rather than INVISIBLE, so the row collapses without leaving space for the
            // transcript.
            previewFieldView.setVisibility(View.GONE);
        }
    }

    @Override
    public final ViewBinding createBinding(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The view type argument is ignored, so every row inflates the same call layout.
        return ItemTelephoneCallBinding.inflate(layoutInflater, viewGroup);
    }

    @Override
    public final Object getChangePayload(Object oldObject, Object newObject) {
        TelephonyCall.Set3 oldItem = (TelephonyCall.Set3) oldObject;
        TelephonyCall.Set3 newItem = (TelephonyCall.Set3) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // The payload is the whole new call, whatever fields changed.
        return newItem;
    }
}
