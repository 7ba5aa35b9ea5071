// Stand-in for com.sothree.slidinguppanel.SlidingUpPanelLayout (the served 3.4.0 AAR is built on
// the old support library, android.support.*, which is not here): a layout of two children, the
// main content filling it and a panel that slides up over it from the bottom. The panel rests
// collapsed (only its top PANEL_HEIGHT_DP showing), anchored (at anchorPoint of its slide range),
// expanded or hidden; dragging its top edge moves it, and it settles at the nearest resting state.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike the library's layout, this one has no panel slide listeners, drag view, overlay, parallax
 * or fade-colour settings, so the content behind the panel is never dimmed.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    public enum PanelState { EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING }

    /**
     * Fixed here, while the library reads the height from the umanoPanelHeight attribute, defaults
     * it to 68dp and can change it through setPanelHeight.
     */
    private static final int PANEL_HEIGHT_DP = 68;

    private final int panelHeight;
    private PanelState panelState = PanelState.COLLAPSED;
    private float anchorPoint = 1.0f;
    /** 0 = collapsed, 1 = expanded; below 0 while hidden. */
    private float slideOffset;
    private float dragStartY = Float.NaN;
    private float dragStartOffset;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        panelHeight = Math.round(PANEL_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
    }

    public float getAnchorPoint() {
        return anchorPoint;
    }

    public void setAnchorPoint(float anchorPoint) {
        if (anchorPoint > 0 && anchorPoint <= 1) this.anchorPoint = anchorPoint;
    }

    public PanelState getPanelState() {
        return panelState;
    }

    public void setPanelState(PanelState state) {
        // Null and DRAGGING are ignored here, and the panel jumps to its new place; the library
        // throws IllegalArgumentException for those two and slides the panel there with an
        // animation.
        if (state == null || state == PanelState.DRAGGING) return;
        panelState = state;
        slideOffset = offsetOf(state);
        requestLayout();
    }

    private float offsetOf(PanelState state) {
        switch (state) {
            case EXPANDED: return 1f;
            case ANCHORED: return anchorPoint;
            case HIDDEN: return -1f;
            default: return 0f;
        }
    }

    private View panel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int slideRange() {
        return Math.max(0, getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - panelHeight);
    }

    private int panelTop() {
        int bottom = getMeasuredHeight() - getPaddingBottom();
        if (slideOffset < 0) return bottom;
        return Math.round(bottom - panelHeight - slideOffset * slideRange());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // the main content leaves room for the collapsed panel; the panel may take the whole height
            int childHeight = i == 0 ? innerHeight - (panel() != null ? panelHeight : 0) : innerHeight;
            child.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, childHeight), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int top = i == 0 ? getPaddingTop() : panelTop();
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View panel = panel();
        if (panel == null || event.getActionMasked() != MotionEvent.ACTION_DOWN) return false;
        int top = panelTop();
        // a touch on the panel's top strip starts a drag
        if (event.getY() >= top && event.getY() <= top + panelHeight) {
            dragStartY = event.getY();
            dragStartOffset = Math.max(0f, slideOffset);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (!Float.isNaN(dragStartY) && event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            float range = Math.max(1, slideRange());
            float offset = dragStartOffset + (dragStartY - event.getY()) / range;
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_MOVE) {
                panelState = PanelState.DRAGGING;
                slideOffset = Math.max(0f, Math.min(1f, offset));
                requestLayout();
                return true;
            }
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                boolean dragged = panelState == PanelState.DRAGGING;
                dragStartY = Float.NaN;
                if (dragged) {
                    setPanelState(nearestState(Math.max(0f, Math.min(1f, offset))));
                    return true;
                }
            }
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) dragStartY = Float.NaN;
        return super.dispatchTouchEvent(event);
    }

    private PanelState nearestState(float offset) {
        PanelState nearest = PanelState.COLLAPSED;
        for (PanelState state : new PanelState[]{PanelState.ANCHORED, PanelState.EXPANDED}) {
            if (Math.abs(offsetOf(state) - offset) < Math.abs(offsetOf(nearest) - offset)) nearest = state;
        }
        return nearest;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
