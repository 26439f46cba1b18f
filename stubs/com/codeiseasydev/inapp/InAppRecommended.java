// Replacement for the codeiseasydev in-app library's recommended-app row (not served): icon,
// name, developer, rating, installs and a call-to-action button. The setters store the values;
// a() shows them, with the installs line only when c is set.
package com.codeiseasydev.inapp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import unnamed.DialogOptions;

public class InAppRecommended extends LinearLayout {
    public boolean c;
    private String name, developer, icon;
    private float review;
    private long installs;
    private final ImageView iconView;
    private final TextView nameView, detailView;
    private final Button callToAction;

    public InAppRecommended(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(120, 120));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        nameView = new TextView(context);
        detailView = new TextView(context);
        texts.addView(nameView);
        texts.addView(detailView);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        callToAction = new Button(context);
        callToAction.setText("Install");
        addView(callToAction);
    }

    public void setName(String name) { this.name = name; }
    public void setDeveloper(String developer) { this.developer = developer; }
    public void setReview(float review) { this.review = review; }
    public void setInstalls(long installs) { this.installs = installs; }
    public void setIcon(String icon) { this.icon = icon; }

    public void setStyles(DialogOptions styles) {
        if (styles != null && styles.getButtonBackground() != null) callToAction.setBackground(styles.getButtonBackground());
    }

    public void setOnCallToActionClickListener(OnClickListener listener) {
        callToAction.setOnClickListener(listener);
    }

    public String getName() { return name; }

    public void a() {
        nameView.setText(name);
        String detail = (developer == null ? "" : developer) + "  \u2605 " + review;
        if (c) detail += "  " + installs + "+";
        detailView.setText(detail);
        if (icon != null) Glide.with(getContext()).load(icon).into(iconView);
        else iconView.setImageDrawable(null);
    }
}
