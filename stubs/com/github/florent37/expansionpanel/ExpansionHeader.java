// Stand-in for the ExpansionPanel's ExpansionHeader (not served here; see README
// "Stand-ins"): a header that toggles its ExpansionLayout when tapped and turns its indicator view
// between the collapsed and expanded rotations. The layout and indicator are found by id, set in
// code or through the attributes expansion_layout, expansion_headerIndicator,
// expansion_toggleOnClick, expansion_headerIndicatorRotationExpanded/Collapsed (read by name, so
// the app's res declares them).
package com.github.florent37.expansionpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

public class ExpansionHeader extends FrameLayout {
    private int headerIndicatorId = 0;
    private int expansionLayoutId = 0;
    private boolean toggleOnClick = true;
    private int headerRotationExpanded = 270;
    private int headerRotationCollapsed = 90;
    private View headerIndicator;
    private ExpansionLayout expansionLayout;
    private final ExpansionLayout.IndicatorListener indicatorListener =
            (layout, willExpand) -> setIndicatorRotation(willExpand);

    public ExpansionHeader(Context context) {
        this(context, null);
    }

    public ExpansionHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpansionHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("expansion_layout".equals(name)) {
                    expansionLayoutId = attrs.getAttributeResourceValue(i, 0);
                } else if ("expansion_headerIndicator".equals(name)) {
                    headerIndicatorId = attrs.getAttributeResourceValue(i, 0);
                } else if ("expansion_toggleOnClick".equals(name)) {
                    toggleOnClick = attrs.getAttributeBooleanValue(i, true);
                } else if ("expansion_headerIndicatorRotationExpanded".equals(name)) {
                    headerRotationExpanded = attrs.getAttributeIntValue(i, headerRotationExpanded);
                } else if ("expansion_headerIndicatorRotationCollapsed".equals(name)) {
                    headerRotationCollapsed = attrs.getAttributeIntValue(i, headerRotationCollapsed);
                }
            }
        }
        setOnClickListener(v -> {
            if (toggleOnClick && expansionLayout != null) {
                expansionLayout.toggle(true);
            }
        });
    }

    public int getHeaderIndicatorId() {
        return headerIndicatorId;
    }

    public void setHeaderIndicatorId(int headerIndicatorId) {
        this.headerIndicatorId = headerIndicatorId;
        headerIndicator = findViewById(headerIndicatorId);
        setExpansionLayout(expansionLayout);
    }

    public View getHeaderIndicator() {
        return headerIndicator;
    }

    public int getExpansionLayoutId() {
        return expansionLayoutId;
    }

    public void setExpansionLayoutId(int expansionLayoutId) {
        this.expansionLayoutId = expansionLayoutId;
        if (isAttachedToWindow()) {
            findExpansionLayout();
        }
    }

    public ExpansionLayout getExpansionLayout() {
        return expansionLayout;
    }

    public void setExpansionLayout(ExpansionLayout layout) {
        if (expansionLayout != null && expansionLayout != layout) {
            expansionLayout.removeIndicatorListener(indicatorListener);
        }
        expansionLayout = layout;
        if (layout != null) {
            layout.addIndicatorListener(indicatorListener);
            setIndicatorRotation(layout.isExpanded());
        }
    }

    public boolean getToggleOnClick() {
        return toggleOnClick;
    }

    public void setToggleOnClick(boolean toggleOnClick) {
        this.toggleOnClick = toggleOnClick;
    }

    public int getHeaderRotationExpanded() {
        return headerRotationExpanded;
    }

    public void setHeaderRotationExpanded(int rotation) {
        this.headerRotationExpanded = rotation;
    }

    public int getHeaderRotationCollapsed() {
        return headerRotationCollapsed;
    }

    public void setHeaderRotationCollapsed(int rotation) {
        this.headerRotationCollapsed = rotation;
    }

    /**
     * The indicator is turned at once here and the header is not marked selected, whereas the
     * library's header animates the rotation and sets itself selected when the layout starts to
     * expand or collapse.
     */
    private void setIndicatorRotation(boolean expanded) {
        if (headerIndicator != null) {
            headerIndicator.setRotation(expanded ? headerRotationExpanded : headerRotationCollapsed);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (headerIndicatorId != 0) {
            headerIndicator = findViewById(headerIndicatorId);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (headerIndicatorId != 0 && headerIndicator == null) {
            headerIndicator = findViewById(headerIndicatorId);
        }
        findExpansionLayout();
    }

    /** Looks for the layout with expansionLayoutId among the views around this header. */
    private void findExpansionLayout() {
        if (expansionLayoutId == 0 || (expansionLayout != null && expansionLayout.getId() == expansionLayoutId)) {
            return;
        }
        ViewParent parent = getParent();
        while (parent instanceof View) {
            View found = ((View) parent).findViewById(expansionLayoutId);
            if (found instanceof ExpansionLayout) {
                setExpansionLayout((ExpansionLayout) found);
                return;
            }
            parent = parent.getParent();
        }
    }
}
