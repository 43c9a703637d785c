/*
 * Renders six kinds of list rows through one binder: analytics period choices, emoji picker
 * buttons, call transcript segments, package action buttons, order package product cards, and
 * privilege radio rows. The constructor called sets classId. Every method here then switches on
 * classId, so that choice fixes which layout is inflated, how rows are filled and how old and new
 * items are compared. The two Object fields, onItemClickListener and selected, hold different
 * types in each mode. Each branch casts them back, so they must match the mode the constructor
 * set. Click handlers receive the binder itself and read its state.
 */
package com.telravia.mobile.presentation.main.analytics.period;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import kotlin.NoWhenBranchMatchedException;
import androidx.viewbinding.ViewBinding;

import com.telravia.mobile.presentation.app.utils.Extensions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.telravia.mobile.presentation.app.utils.NumberFormatsKt;
import com.telravia.core.android.AndroidUtils;
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder;
import com.telravia.mobile.R;
import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;
import com.telravia.mobile.databinding.ItemActoinPackageBinding;
import com.telravia.mobile.databinding.ItemOrderPackageProductBinding;
import com.telravia.mobile.databinding.ItemTranscriptSegmentBinding;
import com.telravia.mobile.databinding.ItemTwoLineRadioBinding;
import com.telravia.mobile.databinding.ViewCountBinding;
import com.telravia.mobile.databinding.ViewInfoBinding;
import com.telravia.mobile.features.analytics.presentation.databinding.ItemSelectorBinding;
import com.telravia.mobile.features.chats.presentation.databinding.InflateEmojiButtonBinding;
import com.telravia.mobile.model.analytics.AnalyticsPeriod;
import com.telravia.mobile.model.analytics.AnalyticsPeriodManually;
import com.telravia.mobile.model.analytics.AnalyticsPeriodRelative;
import com.telravia.mobile.model.analytics.PeriodGroup;
import com.telravia.mobile.model.call.TranscriptSegment;
import com.telravia.mobile.model.order.OrderPrivilegeType;
import com.telravia.mobile.model.order.calculate.CalculatePrivilege;
import com.telravia.mobile.model.order.product.OrderProduct;
import com.telravia.mobile.model.order.product.OrderProductExtensionKt;
import com.telravia.mobile.model.other.Money;
import com.telravia.mobile.presentation.app.model.OrderProductKt;
import com.telravia.mobile.presentation.app.view.ItemClickListener;
import com.telravia.mobile.presentation.app.view.ProductParametersView;
import com.telravia.mobile.presentation.app.view.chats.ContextEmojiPickerCardView;
import com.telravia.mobile.presentation.app.view.chats.ContextEmojiPickerCardView;
import com.telravia.mobile.presentation.app.view.chats.EmojiView;
import com.telravia.mobile.presentation.app.view.search.SearchedItem;
import com.telravia.mobile.presentation.main.analytics.MapModelKt;
import com.telravia.mobile.presentation.main.calls.detail.TranscriptSegmentViewBinder$TranscriptText;
import com.telravia.mobile.presentation.main.chats.items.DialogMessageItem;
import com.telravia.mobile.presentation.main.chats.items.DialogMessageItem.MessageInfo;
import com.telravia.mobile.presentation.main.chats.items.DialogMessageItem.MessageInfoReaction;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.telravia.mobile.presentation.main.orders.detail.delivery.packages.model.ProductByPackageModel;
import com.telravia.mobile.presentation.main.orders.detail.delivery.packages.model.QuantityByPackage;
import com.telravia.mobile.presentation.main.orders.detail.delivery.packages.viewbinders.ActionPackageClickListener;
import com.telravia.mobile.presentation.main.orders.detail.delivery.packages.viewbinders.ActionPackageViewBinder;
import com.telravia.mobile.presentation.main.orders.detail.delivery.packages.viewbinders.PackageCountClickListener;
import com.telravia.mobile.presentation.main.orders.detail.delivery.packages.viewbinders.PackageViewBinder;
import com.telravia.mobile.presentation.main.pick.tags.TagClickListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import kotlin.collections.CollectionsKt;

/**
 * In every switch below, mode 5 is handled by the default branch, so any classId outside 0 to 4 is
 * treated as a privilege row.
 */
public final class PeriodGroupViewBinder extends ViewBindingViewBinder {

    // Selects which kind of item this binder handles
    public int classId;
    /**
     * Holds a different value in each mode. Mode 0: the PeriodGroupClickListener. Mode 1: the
     * Function1 emoji callback. Mode 2: the search query String read by bindText. No constructor
     * sets it here, so it is null until assigned. Mode 3: the first Function2 argument. Mode 4:
     * the default currency code String. Mode 5: the Function1 listener.
     */
    public Object onItemClickListener;

    /**
     * Holds a different object in each mode. Mode 0: the chosen AnalyticsPeriod, possibly null.
     * Mode 1: the ContextEmojiPickerCardView. Mode 2: the current SearchedItem. Mode 3: the listener of
     * the package's second action (delete). Mode 4: the listener. Mode 5: the selected
     * OrderPrivilegeType.
     */
    public Object selected;

    /**
     * Passes a null period, so no period row matches a selection and no row gets a description.
     */
    public PeriodGroupViewBinder(final PeriodGroupClickListener onItemClickListener) {
        this(onItemClickListener, (AnalyticsPeriod) null);
    }

    /**
     * Mode 0 (period rows). The period may be null, and only then does no row show a description.
     */
    public PeriodGroupViewBinder(PeriodGroupClickListener onItemClickListener, AnalyticsPeriod analyticsPeriod) {
        this.classId = 0;
        this.onItemClickListener = onItemClickListener;
        this.selected = analyticsPeriod;
    }

    /**
     * Mode 1 (emoji buttons). The picker view is kept so that bind can read the message it
     * currently shows.
     */
    public PeriodGroupViewBinder(ContextEmojiPickerCardView pickerView, Function1<String, Unit> onItemClickListener) {
        this.classId = 1;
        this.selected = pickerView;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Mode 2 (transcript segments). Both shared fields start null, so bindText sets plain text and
     * skips highlighting until a query and a SearchedItem are assigned.
     */
    public PeriodGroupViewBinder() {
        this.classId = 2;
    }

    /**
     * Mode 3 (package action buttons). Both listeners are only stored here; bind hands the binder
     * itself to the button handlers.
     */
    public PeriodGroupViewBinder(Function2<Object, Object, Unit> onItemClickListener,
            Function2<Object, Object, Unit> selected) {
        this.classId = 3;
        this.onItemClickListener = onItemClickListener;
        this.selected = selected;
    }

    /**
     * Mode 4 (package product cards). The currency code is kept in onItemClickListener and is used
     * when a product's price has no currency of its own. A null code throws at construction.
     */
    public PeriodGroupViewBinder(String defaultCurrencyCode, Function2<Object, Object, Unit> listener) {
        this.classId = 4;
        Intrinsics.checkNotNullParameter(defaultCurrencyCode, "defaultCurrencyCode");
        this.onItemClickListener = defaultCurrencyCode;
        this.selected = listener;
    }

    /**
     * Mode 5 (privilege radio rows). A null selection is allowed; the default branch of bind
     * handles it.
     */
    public PeriodGroupViewBinder(OrderPrivilegeType selected, Function1<Object, Unit> onItemClickListener) {
        this.classId = 5;
        this.selected = selected;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Fills one recycled row from its item. Each branch casts binding and item to the types
     * created by createBinding for the same classId. It also sets every view state it uses (text,
     * visibility, enabled state, icons, child rows), so nothing is left over from the previous
     * item.
     */
    @Override
    public void bind(ViewBinding binding, Object item) {
        switch (classId) {
            case 0: {
                ItemSelectorBinding selectorBinding = (ItemSelectorBinding) binding;
                PeriodGroup group = (PeriodGroup) item;
                Intrinsics.checkNotNullParameter(selectorBinding, "binding");

                int titleRes;
                // Maps each PeriodGroup constant to its title string. A constant with no case
                // throws NoWhenBranchMatchedException, and a null group fails on the switch
                // itself.
                switch (group) {
                    case DAY:
                        titleRes = R.string.for_today;
                        break;

                    case WEEK:
                        titleRes = R.string.during_week;
                        break;

                    case MONTH:
                        titleRes = R.string.per_month;
                        break;

                    case QUARTER:
                        titleRes = R.string.for_quarter;
                        break;

                    case YEAR:
                        titleRes = R.string.for_year;
                        break;

                    case MANUALLY:
                        titleRes = R.string.select_manually;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                selectorBinding.tvSelectorTitle.setText(titleRes);

                TextView textView = selectorBinding.tvSelectorDescription;
                Intrinsics.checkNotNullExpressionValue(textView, "tvSelectorDescription");
                Context context = textView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

                // A description appears only on the row that matches the selected period. A manual
                // period shows only on the MANUALLY row. A relative period shows only on the row
                // of its own group. Example: with a relative period of group WEEK, the WEEK row
                // gets its title and the DAY row gets null. A null selection gives null on every
                // row.
                Object selectedPeriod = this.selected;
                String title = (selectedPeriod instanceof AnalyticsPeriodManually && group == PeriodGroup.MANUALLY)
                        ? MapModelKt.getTitle((AnalyticsPeriod) selectedPeriod, context)
                        : (!(selectedPeriod instanceof AnalyticsPeriodRelative)
                        || ((AnalyticsPeriodRelative) selectedPeriod).getGroup() != group)
                                ? null
                                : MapModelKt.getTitle((AnalyticsPeriod) selectedPeriod, context);

                AndroidUtils.setTextOrGone(textView, title);
                // The whole row is clickable. The handler receives the binder, the code 14 and
                // this row's group.
                selectorBinding.rootView.setOnClickListener(new ItemClickListener(
                    PeriodGroupViewBinder.this,
                    14,
                    group
                ));
                break;
            }
            case 1: {
                InflateEmojiButtonBinding emojiBinding = (InflateEmojiButtonBinding) binding;
                ContextEmojiPickerCardView.AdapterItem.Emoji emojiItem = (ContextEmojiPickerCardView.AdapterItem.Emoji) item;
                Intrinsics.checkNotNullParameter(emojiBinding, "binding");
                EmojiView btnEmoji = emojiBinding.btnEmoji;
                String emoji = emojiItem.getEmoji();
                btnEmoji.setEmoji(emoji);
                // The handler receives the binder, the code 1 and the emoji item.
                btnEmoji.setOnClickListener(new ItemClickListener(this, 1, emojiItem));
                View vBackgroundSelected = emojiBinding.vBackgroundSelected;
                Intrinsics.checkNotNullExpressionValue(vBackgroundSelected, "vBackgroundSelected");

                // Highlighted when a non-customer reaction with this emoji is on the current message
                boolean isSelected = false;
                // The highlight is computed from the picker's current message at bind time.
                // areContentsTheSame returns true for this mode, so a change in that message's
                // reactions is not reported as a content change by the diff.
                DialogMessageItem currentMessageItem = ((ContextEmojiPickerCardView) this.selected).currentMessageItem;
                // Each level may be null (message, info, reaction list). Any null leaves the
                // background hidden.
                if (currentMessageItem != null) {
                    MessageInfo info = currentMessageItem.getInfo();
                    if (info != null) {
                        List reactions = info.reactions;
                        if (reactions != null) {
                            for (Object element : reactions) {
                                MessageInfoReaction reaction = (MessageInfoReaction) element;
                                // Only reactions not flagged as the customer's count, and the loop
                                // stops at the first match.
                                if (Intrinsics.areEqual(reaction.reaction, emoji) && !reaction.isCustomerReaction) {
                                    isSelected = true;
                                    break;
                                }
                            }
                        }
                    }
                }
                vBackgroundSelected.setVisibility(isSelected ? View.VISIBLE : View.GONE);
                break;
            }
            case 2: {
                ItemTranscriptSegmentBinding segmentBinding = (ItemTranscriptSegmentBinding) binding;
                TranscriptSegment segment = (TranscriptSegment) item;
                Intrinsics.checkNotNullParameter(segmentBinding, "binding");
                // Times are in seconds, and intValue truncates fractions before the split into
                // minutes and seconds. A null start or end becomes 0.
                Number start = segment.getStart();
                int startMinutes = start != null ? start.intValue() / 60 : 0;
                Number startAgain = segment.getStart();
                int startSeconds = startAgain != null ? startAgain.intValue() % 60 : 0;
                Number end = segment.getEnd();
                int endMinutes = end != null ? end.intValue() / 60 : 0;
                Number endAgain = segment.getEnd();
                int endSeconds = endAgain != null ? endAgain.intValue() % 60 : 0;
                // Minutes are not wrapped at 60. Example: start 125.7 gives 2 and 5, end 3725
                // gives 62 and 5, so the label reads "02:05-62:05".
                String callTime = GeneratedCodeHelpers.format(new Object[]{Integer.valueOf(startMinutes),
                        Integer.valueOf(startSeconds), Integer.valueOf(endMinutes), Integer.valueOf(endSeconds)}, 4,
                        "%02d:%02d-%02d:%02d", "format(...)");
                segmentBinding.tvCallTime.setText(callTime);
                // The text and highlight go through bindText so that bindPayload can redraw them
                // alone without touching the time.
                bindText(segmentBinding, segment);
                break;
            }
            case 3: {
                ItemActoinPackageBinding actionBinding = (ItemActoinPackageBinding) binding;
                ActionPackageViewBinder.ActionPackage actionPackage = (ActionPackageViewBinder.ActionPackage) item;
                Intrinsics.checkNotNullParameter(actionBinding, "binding");
                // The item's data is not read. Each button gets the binder plus index 0 or 1,
                // which tells the two actions apart.
                actionBinding.btnCopy.setOnClickListener(new ActionPackageClickListener(this, 0));
                actionBinding.btnDelete.setOnClickListener(new ActionPackageClickListener(this, 1));
                break;
            }
            case 4: {
                ItemOrderPackageProductBinding productBinding = (ItemOrderPackageProductBinding) binding;
                PackageViewBinder.PackageItem packageItem = (PackageViewBinder.PackageItem) item;
                Intrinsics.checkNotNullParameter(productBinding, "binding");
                Context context = productBinding.rootView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // productByPackage.order is the product shown, and productByPackage.list holds its
                // quantity in each package.
                ProductByPackageModel productByPackage = packageItem.productByPackage;
                OrderProduct product = productByPackage.order;
                ProductParametersView ppvProduct = productBinding.ppvProduct;
                ppvProduct.setProperty(product);
                Money initialPrice = product.getInitialPrice();
                String currency;
                // The currency comes from the product's initial price when present. Otherwise the
                // default code from the mode 4 constructor is used.
                if (initialPrice == null || (currency = initialPrice.getCurrency()) == null) {
                    currency = (String) onItemClickListener;
                }
                Money priceForAmount = product.getInitialPrice();
                // A missing price is shown as an amount of 0.0 in the chosen currency.
                String cost = Extensions.format(priceForAmount != null ? priceForAmount.getAmount() : 0.0, currency, null);
                String costLabel = context.getString(R.string.cost);
                // One extra label and value pair (cost) is appended to the product's parameter
                // view.
                ppvProduct.setAppendValues(CollectionsKt.listOf(new Pair(costLabel, cost)));
                String inOrderLabel = context.getString(R.string.in_order);
                String unitQuantity = OrderProductKt.getUnitQuantity(product, context);
                Iterable packages = (Iterable) productByPackage.list;
                // The list is sized from the package collection, or 10 if that size is not known.
                ArrayList<Pair> packageRows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(packages, 10));
                for (Object element : packages) {
                    QuantityByPackage quantityByPackage = (QuantityByPackage) element;
                    // packageIndex is zero-based and the label is one-based. Example: index 0 is
                    // shown as package 1.
                    String packageLabel = context.getString(R.string.delivery_package_in_package,
                            quantityByPackage.packageIndex + 1);
                    String pieces = context.getString(R.string.pcs,
                            NumberFormatsKt.format(Float.valueOf(quantityByPackage.quantity), Integer.valueOf(3)));
                    packageRows.add(new Pair(packageLabel, pieces));
                }
                LinearLayout llInPackageList = productBinding.llInPackageList;
                // A recycled card still holds the rows of its previous product. Without clearing,
                // the rows would pile up on every bind.
                llInPackageList.removeAllViews();
                // The first row is the ordered quantity, followed by one row per package in list
                // order.
                ViewInfoBinding orderRow = ViewInfoBinding.inflate(LayoutInflater.from(llInPackageList.getContext()));
                orderRow.tvInfoLabel.setText(inOrderLabel);
                orderRow.tvInfoValue.setText(unitQuantity);
                llInPackageList.addView(orderRow.rootView);
                for (Pair pair : packageRows) {
                    ViewInfoBinding packageRow = ViewInfoBinding.inflate(LayoutInflater.from(llInPackageList.getContext()));
                    packageRow.tvInfoLabel.setText((CharSequence) pair.getFirst());
                    packageRow.tvInfoValue.setText((CharSequence) pair.getSecond());
                    llInPackageList.addView(packageRow.rootView);
                }
                ViewCountBinding countBinding = productBinding.orderProductCountView;
                TextView tvCount = (TextView) countBinding.tvCount;
                float packageQuantity = packageItem.packageQuantity;
                tvCount.setText(NumberFormatsKt.format(Float.valueOf(packageQuantity), Integer.valueOf(3)));
                View btnCountDecrease = (Button) countBinding.btnCountDecrease;
                boolean isEditable = packageItem.isEditable;
                // Decrease is possible only in edit mode and only while this package holds more
                // than zero.
                btnCountDecrease.setEnabled(isEditable && packageQuantity > 0.0F);
                // Both counter handlers get the binder, the product, the package item and 0 or 1
                // for the direction.
                btnCountDecrease.setOnClickListener(new PackageCountClickListener(this, product,
                        packageItem, 0));
                OrderProduct orderedProduct = productByPackage.order;
                float packedCount = productByPackage.packedCount;
                boolean canIncrease;
                // Increase is allowed only in edit mode while the packed total across packages is
                // below the ordered quantity. A null ordered quantity counts as 0, so increase
                // stays off. Example: ordered 5, packed 5 means disabled; packed 4 means enabled.
                if (isEditable) {
                    Double orderedQuantity = orderedProduct.getQuantity();
                    canIncrease = packedCount < (orderedQuantity != null ? orderedQuantity.doubleValue() : 0.0);
                } else {
                    canIncrease = false;
                }
                View btnCountIncrease = (Button) countBinding.btnCountIncrease;
                btnCountIncrease.setEnabled(canIncrease);
                btnCountIncrease.setOnClickListener(new PackageCountClickListener(this, product,
                        packageItem, 1));
                Double quantity = orderedProduct.getQuantity();
                double totalQuantity = quantity != null ? quantity.doubleValue() : 0.0;
                String totalText = NumberFormatsKt.format(Double.valueOf(totalQuantity), Integer.valueOf(3));
                String packedText = NumberFormatsKt.format(Float.valueOf(packedCount), Integer.valueOf(3));
                // The text shows the packed count against the ordered total, both formatted the
                // same way.
                String packedFrom = context.getString(R.string.packed_from, packedText, totalText);
                TextView tvProductPackedCount = productBinding.tvProductPackedCount;
                tvProductPackedCount.setText(packedFrom);
                int color;
                // Fully packed when the formatted counts match
                if (Intrinsics.areEqual(totalText, packedText)) {
                    tvProductPackedCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_payment_status_success,
                            0, 0, 0);
                    color = ContextCompat.getColor(context, R.color.green_600);
                } else {
                    // The icon is cleared explicitly so that a recycled card does not keep the
                    // success icon from an earlier product.
                    tvProductPackedCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    color = ContextCompat.getColor(context, R.color.yellow_600);
                }
                tvProductPackedCount.setTextColor(color);
                break;
            }
            default: {
                ItemTwoLineRadioBinding radioBinding = (ItemTwoLineRadioBinding) binding;
                CalculatePrivilege privilege = (CalculatePrivilege) item;
                Intrinsics.checkNotNullParameter(radioBinding, "binding");
                // The radio is checked when the privilege type names the selected one. With a null
                // selection it is checked only if the type is also null.
                boolean isChecked = Intrinsics.areEqual(privilege.getPrivilegeType(), this.selected != null ? ((OrderPrivilegeType) this.selected).name() : null);
                // A null selection checks only privileges whose type is null, as the comment above
                // describes.
                radioBinding.rbTwoLineRadio.setChecked(isChecked);
                radioBinding.tvTwoLineRadioPrimary.setText(privilege.getTitle());
                String description = privilege.getDescription();
                TextView tvTwoLineRadioSecondary = radioBinding.tvTwoLineRadioSecondary;
                tvTwoLineRadioSecondary.setText(description);
                // The secondary line is hidden when the privilege has no description, instead of
                // showing empty text.
                tvTwoLineRadioSecondary.setVisibility(privilege.getDescription() != null ? View.VISIBLE : View.GONE);
                // The whole row is clickable. The handler gets the binder, the code 16 and the
                // privilege.
                radioBinding.rootView.setOnClickListener(new TagClickListener(this, 16, privilege));
                break;
            }
        }
    }

    /**
     * Partial rebind. Only transcript rows (mode 2) handle payloads themselves; every other mode
     * and payload goes to the superclass.
     */
    @Override
    public final void bindPayload(ViewBinding binding, Object item, Object payload) {
        switch (classId) {
            case 2: {
                ItemTranscriptSegmentBinding segmentBinding = (ItemTranscriptSegmentBinding) binding;
                TranscriptSegment segment = (TranscriptSegment) item;
                Intrinsics.checkNotNullParameter(segmentBinding, "binding");
                // Payloads must be non-null; a null payload throws here before the type test.
                Intrinsics.checkNotNullParameter(payload, "payload");
                // A TranscriptText payload redraws only the text and its highlight, leaving the
                // time label untouched.
                if (payload instanceof TranscriptSegmentViewBinder$TranscriptText) {
                    bindText(segmentBinding, segment);
                } else {
                    super.bindPayload(segmentBinding, segment, payload);
                }
                return;
            }
            default:
                super.bindPayload(binding, item, payload);
        }
    }

    /**
     * Sets the segment text, then applies search highlighting on top. setText replaces any spans
     * from an earlier binding, so it must run first. With a null query, no highlighting call is
     * made and the plain text stays.
     */
    public final void bindText(ItemTranscriptSegmentBinding binding, TranscriptSegment segment) {
        binding.tvCallText.setText(segment.getText());
        SearchedItem searchedItem = (SearchedItem) this.selected;
        // The match uses equals between this segment and the segment of the current SearchedItem.
        // A null SearchedItem matches nothing.
        boolean isSearchedSegment = Intrinsics.areEqual(
                searchedItem != null ? searchedItem.transcriptSegment : null, segment);
        TextView tvCallText = binding.tvCallText;
        if (isSearchedSegment) {
            String query = (String) this.onItemClickListener;
            if (query != null) {
                Intrinsics.checkNotNullExpressionValue(tvCallText, "tvCallText");
                SearchedItem currentItem = (SearchedItem) this.selected;
                // Only the segment that holds the current search hit gets the hit's character
                // index, so that occurrence can be marked apart from the rest.
                AndroidUtils.setHighLightedText(tvCallText, query,
                        currentItem != null ? Integer.valueOf(currentItem.indexChar) : null);
            }
        } else {
            String query = (String) this.onItemClickListener;
            if (query != null) {
                Intrinsics.checkNotNullExpressionValue(tvCallText, "tvCallText");
                // Other segments still get every occurrence of the query highlighted, but with no
                // index.
                AndroidUtils.setHighLightedText(tvCallText, query, null);
            }
        }
    }

    /**
     * Inflates the mode's layout without attaching it to the parent, then looks up each required
     * child. The variable id always holds the child currently being looked up. When a lookup
     * returns null, the NullPointerException names that child's resource.
     */
    @Override
    public final ViewBinding createBinding(
        int index,
        LayoutInflater layoutInflater,
        ViewGroup viewGroup
    ) {
        switch (classId) {
            case 0: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View root = layoutInflater.inflate(R.layout.item_selector, viewGroup, false);

                int id = R.id.ivSelectorArrow;
                // The arrow only has to exist; it is not kept in the binding.
                if (((ImageView) ViewBindings.findChildViewById(root, R.id.ivSelectorArrow)) != null) {
                    id = R.id.tvSelectorDescription;
                    TextView tvSelectorDescription = (TextView) ViewBindings.findChildViewById(root, R.id.tvSelectorDescription);
                    if (tvSelectorDescription != null) {
                        id = R.id.tvSelectorTitle;
                        TextView tvSelectorTitle = (TextView) ViewBindings.findChildViewById(root, R.id.tvSelectorTitle);
                        if (tvSelectorTitle != null) {
                            return new ItemSelectorBinding((ConstraintLayout) root, tvSelectorDescription, tvSelectorTitle);
                        }
                    }
                }
                String resourceName = root.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View root = layoutInflater.inflate(R.layout.inflate_emoji_button, viewGroup, false);
                int id = R.id.btnEmoji;
                EmojiView btnEmoji = (EmojiView) ViewBindings.findChildViewById(root, R.id.btnEmoji);
                if (btnEmoji != null) {
                    id = R.id.vBackgroundSelected;
                    View vBackgroundSelected = ViewBindings.findChildViewById(root, R.id.vBackgroundSelected);
                    if (vBackgroundSelected != null) {
                        return new InflateEmojiButtonBinding((FrameLayout) root, btnEmoji, vBackgroundSelected);
                    }
                }
                String resourceName = root.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 2: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View root = layoutInflater.inflate(R.layout.item_transcript_segment, viewGroup, false);
                int id = R.id.tvCallText;
                TextView tvCallText = (TextView) ViewBindings.findChildViewById(root, R.id.tvCallText);
                if (tvCallText != null) {
                    id = R.id.tvCallTime;
                    TextView tvCallTime = (TextView) ViewBindings.findChildViewById(root, R.id.tvCallTime);
                    if (tvCallTime != null) {
                        return new ItemTranscriptSegmentBinding((LinearLayout) root, tvCallText, tvCallTime);
                    }
                }
                String resourceName = root.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 3: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View root = layoutInflater.inflate(R.layout.item_actoin_package, viewGroup, false);
                int id = R.id.btnCopy;
                MaterialButton btnCopy = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btnCopy);
                if (btnCopy != null) {
                    id = R.id.btnDelete;
                    MaterialButton btnDelete = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btnDelete);
                    if (btnDelete != null) {
                        return new ItemActoinPackageBinding((LinearLayout) root, btnCopy, btnDelete);
                    }
                }
                String resourceName = root.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 4: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View root = layoutInflater.inflate(R.layout.item_order_package_product, viewGroup, false);
                int id = R.id.llInPackageList;
                LinearLayout llInPackageList = (LinearLayout) ViewBindings.findChildViewById(root, R.id.llInPackageList);
                if (llInPackageList != null) {
                    id = R.id.order_product_count_view;
                    View countView = ViewBindings.findChildViewById(root, R.id.order_product_count_view);
                    if (countView != null) {
                        // The counter is an included layout, so its own binding is built from the
                        // found child view.
                        ViewCountBinding countBinding = ViewCountBinding.bindCounter(countView);
                        id = R.id.ppvProduct;
                        ProductParametersView ppvProduct = (ProductParametersView) ViewBindings.findChildViewById(root,
                                R.id.ppvProduct);
                        if (ppvProduct != null) {
                            id = R.id.tvProductPackedCount;
                            TextView tvProductPackedCount = (TextView) ViewBindings.findChildViewById(root,
                                    R.id.tvProductPackedCount);
                            if (tvProductPackedCount != null) {
                                // The label is required to exist but is not stored in the binding.
                                id = R.id.tvProductPackedCountLabel;
                                if ((TextView) ViewBindings.findChildViewById(root, R.id.tvProductPackedCountLabel)
                                        != null) {
                                    return new ItemOrderPackageProductBinding((MaterialCardView) root, llInPackageList,
                                            countBinding, ppvProduct, tvProductPackedCount);
                                }
                            }
                        }
                    }
                }
                String resourceName = root.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // Mode 5 leaves the child lookups to the generated bind method of its binding.
                return ItemTwoLineRadioBinding.bind(layoutInflater.inflate(R.layout.item_two_line_radio, viewGroup, false));
        }
    }

    /**
     * Decides whether two items are the same row for diffing. Period groups compare by identity,
     * and emoji, segments and privileges by equals. Action package items always match each other.
     * Product cards match when OrderProductExtensionKt considers their orders the same product,
     * even if package quantities differ.
     */
    @Override
    public boolean areItemsTheSame(Object oldObject, Object newObject) {
        switch (classId) {
            case 0: {
                PeriodGroup oldItem = (PeriodGroup) oldObject;
                PeriodGroup newItem = (PeriodGroup) newObject;
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return oldItem == newItem;
            }
            case 1: {
                ContextEmojiPickerCardView.AdapterItem.Emoji oldItem = (ContextEmojiPickerCardView.AdapterItem.Emoji) oldObject;
                ContextEmojiPickerCardView.AdapterItem.Emoji newItem = (ContextEmojiPickerCardView.AdapterItem.Emoji) newObject;
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }
            case 2: {
                TranscriptSegment oldItem = (TranscriptSegment) oldObject;
                TranscriptSegment newItem = (TranscriptSegment) newObject;
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }
            case 3: {
                ActionPackageViewBinder.ActionPackage oldItem = (ActionPackageViewBinder.ActionPackage) oldObject;
                ActionPackageViewBinder.ActionPackage newItem = (ActionPackageViewBinder.ActionPackage) newObject;
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return true;
            }
            case 4: {
                PackageViewBinder.PackageItem oldItem = (PackageViewBinder.PackageItem) oldObject;
                PackageViewBinder.PackageItem newItem = (PackageViewBinder.PackageItem) newObject;
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return OrderProductExtensionKt.areItemsTheSame(oldItem.productByPackage.order,
                        newItem.productByPackage.order);
            }
            default: {
                CalculatePrivilege oldItem = (CalculatePrivilege) oldObject;
                CalculatePrivilege newItem = (CalculatePrivilege) newObject;
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }
        }
    }

    /**
     * Decides whether a matched row must be rebound. Modes 1, 3 and 5 always return true, so they
     * report no content change. Modes 2 and 4 compare the whole item with equals, so any change in
     * a segment or in a package card's quantities causes a rebind.
     */
    @Override
    public boolean areContentsTheSame(Object oldObject, Object newObject) {
        switch (classId) {
            case 0: {
                PeriodGroup oldItem = (PeriodGroup) oldObject;
                PeriodGroup newItem = (PeriodGroup) newObject;
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Enum constants are singletons, so identity here is the same as equality.
                return oldItem == newItem;
            }
            case 1: {
                ContextEmojiPickerCardView.AdapterItem.Emoji oldItem = (ContextEmojiPickerCardView.AdapterItem.Emoji) oldObject;
                ContextEmojiPickerCardView.AdapterItem.Emoji newItem = (ContextEmojiPickerCardView.AdapterItem.Emoji) newObject;
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return true;
            }
            case 2: {
                TranscriptSegment oldItem = (TranscriptSegment) oldObject;
                TranscriptSegment newItem = (TranscriptSegment) newObject;
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }
            case 3: {
                ActionPackageViewBinder.ActionPackage oldItem = (ActionPackageViewBinder.ActionPackage) oldObject;
                ActionPackageViewBinder.ActionPackage newItem = (ActionPackageViewBinder.ActionPackage) newObject;
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return true;
            }
            case 4: {
                PackageViewBinder.PackageItem oldItem = (PackageViewBinder.PackageItem) oldObject;
                PackageViewBinder.PackageItem newItem = (PackageViewBinder.PackageItem) newObject;
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }
            default: {
                CalculatePrivilege oldItem = (CalculatePrivilege) oldObject;
                CalculatePrivilege newItem = (CalculatePrivilege) newObject;
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return true;
            }
        }
    }

}
