/*
 * Feeds an expandable list in which each group is a status group and each child is one of that
 * group's statuses. Selection is kept in selectedCollection and matched by status id. Child rows
 * show a checked state, and group titles show how many statuses are selected. SINGLE_MODE switches
 * child rows between radio and checkbox layouts, and it also hides the selection count. The owning
 * fragment writes collection, statuses, selectedCollection, SINGLE_MODE and the listener directly,
 * so collection and selectedCollection must be set before the list asks for views. Text and icon
 * colours come from the group's colour strings. When a string does not parse, the colour falls
 * back to a theme colour picked by whether the group code is predefined.
 */
package com.telravia.mobile.presentation.main.orders.detail.status;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telravia.core.android.StringKt;
import com.telravia.mobile.UiUtils;
import com.telravia.mobile.R;
import com.telravia.mobile.databinding.ItemTwoLineCheckboxBinding;
import com.telravia.mobile.databinding.ItemTwoLineRadioBinding;
import com.telravia.mobile.model.order.Status;
import com.telravia.mobile.model.order.StatusGroup;
import com.telravia.mobile.presentation.app.model.StatusGroupKt;
import com.telravia.mobile.presentation.main.pick.tags.TagClickListener;

import java.util.ArrayList;
import java.util.Iterator;

public final class OrderStatusAdapter extends BaseExpandableListAdapter {
   public static final int clinitFlag;
   /**
    * When true, child rows use the radio layout and group titles never show a count.
    */
   public boolean SINGLE_MODE;
   /**
    * Holds the groups in display order; group and child positions index into it.
    */
   public ArrayList collection;
   /**
    * The fragment calls this after select-all changes the selection.
    */
   public OrderStatusPickerListener onSelectionChangedListener;
   /**
    * Holds the selected items, which isSelected casts to Status.Set1. Each item needs a non-null
    * id, because its id is the receiver of equals.
    */
   public ArrayList selectedCollection;
   /**
    * Holds every status. Select-all copies this whole list into selectedCollection.
    */
   public ArrayList statuses;

   static {
      clinitFlag = 0;
   }

   public final Object getChild(int groupPosition, int childPosition) {
      return ((StatusGroup.Set1) collection.get(groupPosition)).getStatuses().get(childPosition);
   }

   public final long getChildId(int groupPosition, int childPosition) {
      // Every id is 0. This only holds up because hasStableIds returns false.
      return 0;
   }

   public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
      Context context = parent.getContext();
      OrderStatusAdapter$StatusViewHolder childHolder;
      // A fresh row is inflated only when there is no view to recycle. A recycled row gets its
      // holder back from the view tag.
      if (convertView == null) {
         LayoutInflater inflater = LayoutInflater.from(context);
         ViewGroup rootView;
         if (this.SINGLE_MODE) {
            // The row is inflated with no parent. The secondary line is hidden, so the row shows
            // only the status name.
            ItemTwoLineRadioBinding binding = ItemTwoLineRadioBinding.inflate(inflater, (ViewGroup) null);
            binding.tvTwoLineRadioSecondary.setVisibility(View.GONE);
            childHolder = new OrderStatusAdapter$StatusViewHolder();
            childHolder.title = binding.tvTwoLineRadioPrimary;
            childHolder.check = binding.rbTwoLineRadio;
            rootView = binding.rootView;
            convertView = rootView;
            childHolder.status_view = rootView;
         } else {
            ItemTwoLineCheckboxBinding binding = ItemTwoLineCheckboxBinding.inflate(inflater, (ViewGroup) null);
            binding.tvTwoLineCheckboxSecondary.setVisibility(View.GONE);
            childHolder = new OrderStatusAdapter$StatusViewHolder();
            childHolder.title = binding.tvTwoLineCheckboxPrimary;
            childHolder.check = binding.cbTwoLineCheckbox;
            rootView = binding.rootView;
            convertView = rootView;
            childHolder.status_view = rootView;
         }
         // The holder is stored on the view so that later recycled calls can skip the lookups.
         convertView.setTag(childHolder);
      } else {
         childHolder = (OrderStatusAdapter$StatusViewHolder) convertView.getTag();
      }
      Status.Set2 status = ((StatusGroup.Set1) collection.get(groupPosition)).getStatuses().get(childPosition);
      StatusGroup.Set1 statusGroup = (StatusGroup.Set1) collection.get(groupPosition);
      childHolder.title.setText(status.getName());
      int color = StatusGroupKt.getBackgroundColor(statusGroup, context);
      childHolder.status_view.setBackgroundColor(color);
      String text = statusGroup.getColors().getText();
      String code = statusGroup.getCode();
      Integer parsedColor = StringKt.parseColor(text);
      // Group text color, falling back to the theme color for the group kind
      int textColor;
      // The parsed group text colour wins. An unparsable string falls back to the on-surface
      // colour for predefined codes, and to the colorOnOrderStatusDefault theme attribute for all
      // other codes.
      if (parsedColor != null) {
         textColor = parsedColor;
      } else if (StatusGroupKt.isPredefined(code)) {
         textColor = UiUtils.colorOnSurface(context);
      } else {
         textColor = UiUtils.resolveColor(context, R.attr.colorOnOrderStatusDefault, -1);
      }
      childHolder.title.setTextColor(textColor);
      // The check control is tinted with the same colour as the title, so both stay readable on
      // the group background.
      childHolder.check.setButtonTintList(ColorStateList.valueOf(textColor));
      // The checked state is recomputed on every bind, so a recycled row never keeps the state of
      // the status it last showed.
      childHolder.check.setChecked(isSelected(status));
      // The click is handled on the whole row view, with this adapter and the status bound to the
      // listener.
      childHolder.status_view.setOnClickListener(new TagClickListener(this, 18, status));
      return convertView;
   }

   public final int getChildrenCount(int groupPosition) {
      return ((StatusGroup.Set1) collection.get(groupPosition)).getStatuses().size();
   }

   public final Object getGroup(int groupPosition) {
      return (StatusGroup.Set1) collection.get(groupPosition);
   }

   public final int getGroupCount() {
      return collection.size();
   }

   public final long getGroupId(int groupPosition) {
      return 0;
   }

   public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
      Context context = parent.getContext();
      StatusGroup.Set1 statusGroup = (StatusGroup.Set1) this.collection.get(groupPosition);
      ColorStateList colorStateList2 = null;
      OrderStatusAdapter$GroupViewHolder groupHolder;
      if (convertView == null) {
         convertView = LayoutInflater.from(context).inflate(R.layout.item_status_group, (ViewGroup) null);
         groupHolder = new OrderStatusAdapter$GroupViewHolder();
         groupHolder.title = (TextView) convertView.findViewById(R.id.title);
         groupHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
         groupHolder.status_view = (LinearLayout) convertView.findViewById(R.id.status_view);
         groupHolder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
         convertView.setTag(groupHolder);
      } else {
         groupHolder = (OrderStatusAdapter$GroupViewHolder) convertView.getTag();
      }
      // The arrow image follows the expanded state. The collapse and expand callbacks below
      // trigger the redraw that updates it.
      if (isExpanded) {
         groupHolder.arrow.setImageResource(R.drawable.ic_arrow_drop_up);
      } else {
         groupHolder.arrow.setImageResource(R.drawable.ic_arrow_drop_down);
      }
      // Count the selected statuses of this group to show next to its name
      String groupId = statusGroup.getId();
      ArrayList groups = this.collection;
      int selectedCount = 0;
      if (groups != null) {
         StatusGroup.Set1 matchingGroup = null;
         // The scan has no break, so if several groups share the id, the last match is counted. A
         // null groupId matches nothing and leaves the count at 0.
         for (StatusGroup.Set1 candidate : (ArrayList<StatusGroup.Set1>) groups) {
            if (candidate.getId() != null && candidate.getId().equals(groupId)) {
               matchingGroup = candidate;
            }
         }
         if (matchingGroup != null && matchingGroup.getStatuses() != null) {
            for (Status.Set2 status : matchingGroup.getStatuses()) {
               if (isSelected(status)) {
                  selectedCount++;
               }
            }
         }
      }
      // In multi mode with a non-zero count, the title is formatted through pattern_2. For
      // example, a group with 3 statuses, 2 of them selected, passes its name and 2. In single
      // mode, or with nothing selected, the title is the plain name.
      if (selectedCount > 0 && !SINGLE_MODE) {
         groupHolder.title.setText(context.getString(R.string.pattern_2, statusGroup.getName(), Integer.valueOf(selectedCount)));
      } else {
         groupHolder.title.setText(statusGroup.getName());
      }
      ImageView icon = groupHolder.icon;
      icon.setImageResource(StatusGroupKt.getIconResId(context, statusGroup.getCode()));
      int color = StatusGroupKt.getBackgroundColor(statusGroup, context);
      groupHolder.status_view.setBackgroundTintList(ColorStateList.valueOf(color));
      String iconColor = statusGroup.getColors().getIcon();
      String code = statusGroup.getCode();
      Integer color2 = StringKt.parseColor(iconColor);
      // When the icon colour does not parse, predefined codes keep a null tint, which clears the
      // tint. Other codes get the theme default colour.
      if (color2 == null) {
         if (StatusGroupKt.isPredefined(code)) {
            color2 = null;
         } else {
            color2 = UiUtils.resolveColor(context, R.attr.colorOnOrderStatusDefault, -1);
         }
      }
      groupHolder.icon.setImageTintList(color2 != null ? ColorStateList.valueOf(color2.intValue()) : colorStateList2);
      String tColor2 = statusGroup.getColors().getText();
      String code2 = statusGroup.getCode();
      Integer parsedTextColor = StringKt.parseColor(tColor2);
      int textColor;
      // The same text colour fallback as in getChildView is used, and it is applied to both the
      // title and the arrow.
      if (parsedTextColor != null) {
         textColor = parsedTextColor;
      } else if (StatusGroupKt.isPredefined(code2)) {
         textColor = UiUtils.colorOnSurface(context);
      } else {
         textColor = UiUtils.resolveColor(context, R.attr.colorOnOrderStatusDefault, -1);
      }
      groupHolder.title.setTextColor(textColor);
      groupHolder.arrow.setImageTintList(ColorStateList.valueOf(textColor));
      return convertView;
   }

   public final boolean hasStableIds() {
      return false;
   }

   public final boolean isChildSelectable(int groupPosition, int childPosition) {
      // Children never report as selectable. Selection changes come only through the row click
      // listener.
      return false;
   }

   /**
    * This does a linear scan of selectedCollection and returns true at the first item whose id
    * equals the status id. If the status id is null, the scan finds no match and returns false.
    */
   public final boolean isSelected(Status.Set2 status) {
      boolean flag;
      Status.Set1 it;
      String id = status.getId();
      Iterator iterator = selectedCollection.iterator();
      while (true) {
        if (iterator.hasNext()) {
          it = (Status.Set1) iterator.next();
            if (it.getId().equals(id)) {
                flag = true;
                break;
            }
        } else {
            flag = false;
            break;
        }
      }
      return flag;
   }

   public final void onGroupCollapsed(int groupPosition) {
      super.onGroupCollapsed(groupPosition);
      // This refreshes the list so the group arrow redraws for its new state.
      notifyDataSetChanged();
   }

   public final void onGroupExpanded(int groupPosition) {
      super.onGroupExpanded(groupPosition);
      notifyDataSetChanged();
   }
}
