package com.telravia.mobile.presentation.main.promo;

import android.text.Editable;
import android.view.View;

import com.telravia.mobile.features.banners.presentation.yearresults.databinding.ItemYearResultsBinding;

/**
 * The action button of a year-results slide: hands the slide's action and the feedback typed on
 * the slide (empty when the slide has no feedback field) to the binder's onActionClick.
 */
public final class YearResultsActionClickListener implements View.OnClickListener {
    private final YearResultsSlideViewBinder binder;
    private final YearResultsSlide.ActionType actionType;
    private final ItemYearResultsBinding binding;

    public YearResultsActionClickListener(YearResultsSlideViewBinder binder, YearResultsSlide.ActionType actionType,
            ItemYearResultsBinding binding) {
        this.binder = binder;
        this.actionType = actionType;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        Editable feedback = this.binding.tietFeedback.getText();
        this.binder.onActionClick.invoke(this.actionType, feedback != null ? feedback.toString() : "");
    }
}
