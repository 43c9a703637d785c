/*
 * Binds a card layout with an expandable header, a chart area with a loading shimmer, a legend
 * list, text controls and two included layouts for the empty-data and retry states. inflate
 * inflates the layout, adds it to the given parent, then looks up each required view in a fixed
 * order, keeping in a local the id of the view being looked up so that the first missing one can
 * be named in the exception. Each included layout is checked child by child and wrapped in its own
 * binding before the outer binding is built.
 */
package com.telravia.mobile.features.analytics.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.florent37.expansionpanel.ExpansionHeader;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.google.android.material.card.MaterialCardView;
import com.telravia.mobile.R;
import com.telravia.mobile.databinding.ItemListEmptyDialogBinding;
import com.telravia.mobile.databinding.ViewCountBinding;

/**
 * The title barrier is checked during inflate but not kept, and the included layouts' children are
 * reached through vNoChartData and vRetry rather than as fields here.
 */
public final class FragmentBaseAnalyticsBinding implements ViewBinding {

    /**
     * The inflated layout root; inflate casts it to MaterialCardView only at the final
     * construction, after every child lookup has succeeded, so a root of another type fails last,
     * with ClassCastException.
     */
    public final MaterialCardView rootView;
    public final ConstraintLayout clAnalyticsHeader;
    public final ExpansionHeader expHeaderAnalytics;
    public final ExpansionLayout expLayoutBody;
    public final FrameLayout flChartContainer;
    public final ImageView icArrowExpansion;
    public final RecyclerView rvLegend;
    public final ShimmerFrameLayout shimmerChart;
    public final TextView tvAnalyticsDescriptionFilter;
    public final TextView tvAnalyticsMoreLegend;
    public final TextView tvAnalyticsShowMoreChart;
    public final TextView tvAnalyticsSwitcher;
    public final TextView tvAnalyticsTitle;
    /**
     * Binding over the included empty-data layout, built only after its image, header and message
     * views were found.
     */
    public final ItemListEmptyDialogBinding vNoChartData;
    /**
     * Binding over the included retry layout, holding its button, error image and the two retry
     * text views.
     */
    public final ViewCountBinding vRetry;
    public final View vRibbon;

    /**
     * Stores the views as given with no null checks; every argument is non-null only when the call
     * comes from inflate.
     */
    public FragmentBaseAnalyticsBinding(MaterialCardView rootView, ConstraintLayout clAnalyticsHeader, ExpansionHeader expHeaderAnalytics, ExpansionLayout expLayoutBody, FrameLayout flChartContainer, ImageView icArrowExpansion, RecyclerView rvLegend, ShimmerFrameLayout shimmerChart, TextView tvAnalyticsDescriptionFilter, TextView tvAnalyticsMoreLegend, TextView tvAnalyticsShowMoreChart, TextView tvAnalyticsSwitcher, TextView tvAnalyticsTitle, ItemListEmptyDialogBinding vNoChartData, ViewCountBinding vRetry, View vRibbon) {
        this.rootView = rootView;
        this.clAnalyticsHeader = clAnalyticsHeader;
        this.expHeaderAnalytics = expHeaderAnalytics;
        this.expLayoutBody = expLayoutBody;
        this.flChartContainer = flChartContainer;
        this.icArrowExpansion = icArrowExpansion;
        this.rvLegend = rvLegend;
        this.shimmerChart = shimmerChart;
        this.tvAnalyticsDescriptionFilter = tvAnalyticsDescriptionFilter;
        this.tvAnalyticsMoreLegend = tvAnalyticsMoreLegend;
        this.tvAnalyticsShowMoreChart = tvAnalyticsShowMoreChart;
        this.tvAnalyticsSwitcher = tvAnalyticsSwitcher;
        this.tvAnalyticsTitle = tvAnalyticsTitle;
        this.vNoChartData = vNoChartData;
        this.vRetry = vRetry;
        this.vRibbon = vRibbon;
    }

    @Override
    public final View getRoot() {
        // When built by inflate, this is the same view that was already added to parent.
        return this.rootView;
    }

    /**
     * parent must be non-null because the inflated view is added to it directly; a missing view
     * raises NullPointerException and a view of the wrong type raises ClassCastException.
     */
    public static FragmentBaseAnalyticsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without attaching; the next line does the attaching itself.
        View view = inflater.inflate(R.layout.fragment_base_analytics, parent, false);
        parent.addView(view);
        // i holds the id of the outer view currently being looked up, so the final throw can name
        // it; it starts at the barrier.
        int i = R.id.barrierTitle;
        // Every failed outer lookup either falls out of the nested ifs or breaks this label, and
        // both paths end at the single throw at the bottom.
        missingView:
        if (((Barrier) ViewBindings.findChildViewById(view, R.id.barrierTitle)) != null) {
            i = R.id.clAnalyticsHeader;
            ConstraintLayout clAnalyticsHeader = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clAnalyticsHeader);
            if (clAnalyticsHeader != null) {
                i = R.id.expHeaderAnalytics;
                ExpansionHeader expHeaderAnalytics = (ExpansionHeader) ViewBindings.findChildViewById(view, R.id.expHeaderAnalytics);
                if (expHeaderAnalytics != null) {
                    i = R.id.expLayoutBody;
                    ExpansionLayout expLayoutBody = (ExpansionLayout) ViewBindings.findChildViewById(view, R.id.expLayoutBody);
                    if (expLayoutBody != null) {
                        i = R.id.flChartContainer;
                        FrameLayout flChartContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.flChartContainer);
                        if (flChartContainer != null) {
                            i = R.id.icArrowExpansion;
                            ImageView icArrowExpansion = (ImageView) ViewBindings.findChildViewById(view, R.id.icArrowExpansion);
                            if (icArrowExpansion != null) {
                                i = R.id.rvLegend;
                                RecyclerView rvLegend = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvLegend);
                                if (rvLegend != null) {
                                    i = R.id.shimmerChart;
                                    ShimmerFrameLayout shimmerChart = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, R.id.shimmerChart);
                                    if (shimmerChart != null) {
                                        i = R.id.tvAnalyticsDescriptionFilter;
                                        TextView tvAnalyticsDescriptionFilter = (TextView) ViewBindings.findChildViewById(view, R.id.tvAnalyticsDescriptionFilter);
                                        if (tvAnalyticsDescriptionFilter != null) {
                                            i = R.id.tv_analytics_more_legend;
                                            TextView tvAnalyticsMoreLegend = (TextView) ViewBindings.findChildViewById(view, R.id.tv_analytics_more_legend);
                                            if (tvAnalyticsMoreLegend != null) {
                                                i = R.id.tv_analytics_show_more_chart;
                                                TextView tvAnalyticsShowMoreChart = (TextView) ViewBindings.findChildViewById(view, R.id.tv_analytics_show_more_chart);
                                                if (tvAnalyticsShowMoreChart != null) {
                                                    i = R.id.tvAnalyticsSwitcher;
                                                    TextView tvAnalyticsSwitcher = (TextView) ViewBindings.findChildViewById(view, R.id.tvAnalyticsSwitcher);
                                                    if (tvAnalyticsSwitcher != null) {
                                                        // Example: if tvAnalyticsTitle is absent, i is
                                                        // already R.id.tvAnalyticsTitle, the next test
                                                        // fails, control leaves every enclosing if and the
                                                        // bottom throw reports that id's resource name.
                                                        i = R.id.tvAnalyticsTitle;
                                                        TextView tvAnalyticsTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvAnalyticsTitle);
                                                        if (tvAnalyticsTitle != null) {
                                                            i = R.id.vNoChartData;
                                                            // Looked up as a plain View because it is the root
                                                            // of an included layout; its children are then
                                                            // searched inside it, not in the card.
                                                            View vNoChartData = ViewBindings.findChildViewById(view, R.id.vNoChartData);
                                                            if (vNoChartData != null) {
                                                                // i1 tracks the failing child inside the empty-data
                                                                // include separately from i, and its error takes the
                                                                // resource name from the include's own resources.
                                                                int i1 = R.id.ivNoData;
                                                                // These three children are only checked for
                                                                // presence; the resulting binding receives just the
                                                                // include root.
                                                                if (((ImageView) ViewBindings.findChildViewById(vNoChartData, R.id.ivNoData)) != null) {
                                                                    i1 = R.id.tvHeader;
                                                                    if (((TextView) ViewBindings.findChildViewById(vNoChartData, R.id.tvHeader)) != null) {
                                                                        i1 = R.id.tvMessage;
                                                                        if (((TextView) ViewBindings.findChildViewById(vNoChartData, R.id.tvMessage)) != null) {
                                                                            // The include root must be a ConstraintLayout, or
                                                                            // this cast throws ClassCastException.
                                                                            ItemListEmptyDialogBinding vNoChartData2 = new ItemListEmptyDialogBinding((ConstraintLayout) vNoChartData, 1);
                                                                            // i is not moved to R.id.vRetry before this lookup;
                                                                            // it still holds R.id.vNoChartData and is set only
                                                                            // on the failure path below.
                                                                            View vRetry = ViewBindings.findChildViewById(view, R.id.vRetry);
                                                                            if (vRetry != null) {
                                                                                // i2 tracks the failing child inside the retry
                                                                                // include, in the same way as i1 does for the
                                                                                // empty-data include.
                                                                                int i2 = R.id.btn_retry;
                                                                                Button btnRetry = (Button) ViewBindings.findChildViewById(vRetry, R.id.btn_retry);
                                                                                if (btnRetry != null) {
                                                                                    i2 = R.id.ivAnalyticsError;
                                                                                    ImageView ivAnalyticsError = (ImageView) ViewBindings.findChildViewById(vRetry, R.id.ivAnalyticsError);
                                                                                    if (ivAnalyticsError != null) {
                                                                                        i2 = R.id.tv_retry_description;
                                                                                        TextView tvRetryDescription = (TextView) ViewBindings.findChildViewById(vRetry, R.id.tv_retry_description);
                                                                                        if (tvRetryDescription != null) {
                                                                                            i2 = R.id.tv_retry_header;
                                                                                            TextView tvRetryHeader = (TextView) ViewBindings.findChildViewById(vRetry, R.id.tv_retry_header);
                                                                                            if (tvRetryHeader != null) {
                                                                                                // Unlike the empty-data binding, this one receives
                                                                                                // the four child views as well as the include root,
                                                                                                // which must be a ConstraintLayout.
                                                                                                ViewCountBinding vRetry2 = new ViewCountBinding((ConstraintLayout) vRetry, btnRetry, ivAnalyticsError, tvRetryDescription, tvRetryHeader, 5);
                                                                                                // Last outer lookup; as with vRetry, i is updated
                                                                                                // only if it fails.
                                                                                                View vRibbon = ViewBindings.findChildViewById(view, R.id.vRibbon);
                                                                                                if (vRibbon != null) {
                                                                                                    // Reached only when every outer view and every
                                                                                                    // included child was found; the root is cast to
                                                                                                    // MaterialCardView here.
                                                                                                    return new FragmentBaseAnalyticsBinding((MaterialCardView) view, clAnalyticsHeader, expHeaderAnalytics, expLayoutBody, flChartContainer, icArrowExpansion, rvLegend, shimmerChart, tvAnalyticsDescriptionFilter, tvAnalyticsMoreLegend, tvAnalyticsShowMoreChart, tvAnalyticsSwitcher, tvAnalyticsTitle, vNoChartData2, vRetry2, vRibbon);
                                                                                                }
                                                                                                // Points i at the ribbon before leaving, so the
                                                                                                // bottom throw names it instead of the id still held
                                                                                                // from an earlier lookup.
                                                                                                i = R.id.vRibbon;
                                                                                                break missingView;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                                // A view missing inside the included retry layout
                                                                                throw new NullPointerException("Missing required view with ID: ".concat(vRetry.getResources().getResourceName(i2)));
                                                                            }
                                                                            // As with the ribbon: without this, the message
                                                                            // would name vNoChartData, the id i held before the
                                                                            // retry lookup.
                                                                            i = R.id.vRetry;
                                                                            break missingView;
                                                                        }
                                                                    }
                                                                }
                                                                // A view missing inside the included empty-data layout
                                                                throw new NullPointerException("Missing required view with ID: ".concat(vNoChartData.getResources().getResourceName(i1)));
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Common failure exit for outer views; getResourceName turns the id into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
