// Stand-in for com.takeiteasy.materialexpansionpanel.panel.MaterialExpansionPanelView (library not
// served): a panel with a title row; a tap on the title row shows or hides the panel's content (the
// views the layout puts inside it, and the content text).
// Minified member names in the app code: h = collapse, l = setAnimated, o = enableToggle,
// p = showIndicator.
package com.takeiteasy.materialexpansionpanel.panel;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialExpansionPanelView extends LinearLayout {

    private final LinearLayout header;
    private final TextView title;
    private final TextView indicator;
    private final TextView contentText;
    private boolean expanded = true;
    private boolean toggleEnabled;

    public MaterialExpansionPanelView(Context context) {
        this(context, null);
    }

    public MaterialExpansionPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(16, 16, 16, 16);
        title = new TextView(context);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        indicator = new TextView(context);
        indicator.setVisibility(GONE);
        header.addView(indicator);
        header.setOnClickListener(v -> {
            if (toggleEnabled) {
                if (expanded) collapse(); else expand();
            }
        });
        addView(header);
        contentText = new TextView(context);
        contentText.setPadding(16, 0, 16, 16);
        contentText.setVisibility(GONE);
        addView(contentText);
    }

    public void setTitle(int resId) {
        title.setText(resId);
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setContentText(CharSequence text) {
        contentText.setText(text);
        contentText.setVisibility(expanded && text != null && text.length() > 0 ? VISIBLE : GONE);
    }

    /** Whether expanding and collapsing animate. */
    public void setAnimated(boolean animated) {
        setLayoutTransition(animated ? new LayoutTransition() : null);
    }

    /** Lets a tap on the title row expand and collapse the panel. */
    public void enableToggle() {
        toggleEnabled = true;
    }

    /** Shows the arrow that tells whether the panel is open. */
    public void showIndicator() {
        indicator.setVisibility(VISIBLE);
        updateIndicator();
    }

    private void expand() {
        setContentVisible(true);
    }

    public void collapse() {
        setContentVisible(false);
    }

    private void setContentVisible(boolean visible) {
        expanded = visible;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header) continue;
            if (child == contentText) {
                CharSequence text = contentText.getText();
                child.setVisibility(visible && text != null && text.length() > 0 ? VISIBLE : GONE);
            } else {
                child.setVisibility(visible ? VISIBLE : GONE);
            }
        }
        updateIndicator();
    }

    private void updateIndicator() {
        indicator.setText(expanded ? "\u25B2" : "\u25BC");
    }
}
