package com.telravia.mobile.presentation.main.analytics.period;

import com.telravia.mobile.model.analytics.PeriodGroup;

/**
 * Click listener of the period-group rows (PeriodGroupViewBinder, mode 0): gets the tapped group.
 */
public interface PeriodGroupClickListener {
    void invoke(PeriodGroup group);
}
