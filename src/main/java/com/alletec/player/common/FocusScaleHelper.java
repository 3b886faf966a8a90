/*
 * Animates a view's scaleX and scaleY over 150 ms. The static helpers do this on demand. As a
 * focus listener, it grows the bound view to focusScale when focus is gained and returns it to 1
 * when focus is lost. The static currentScale is shared by every instance and by enlargeView, so
 * it holds the scale most recently requested by any of them.
 */
package com.alletec.player.common;

import android.animation.ObjectAnimator;
import android.view.View;

public class FocusScaleHelper implements View.OnFocusChangeListener {

    public View view;
    public float focusScale = 1.12f;
    /**
     * Shared across all instances; enlargeView and onFocusChange overwrite it before animating.
     */
    public static float currentScale = 1F;

    public FocusScaleHelper(View view) {
        this.view = view;
    }

    public FocusScaleHelper(View view, float scaleAmount) {
        this.view = view;
        this.focusScale = scaleAmount;
    }

    public static void enlargeView(View view) {
        currentScale = 1.12f;
        animateScaleX(view, 1.12f);
        animateScaleY(view, currentScale);
    }

    public static void scaleView(View view, float scaleAmount) {
        animateScaleX(view, scaleAmount);
        animateScaleY(view, scaleAmount);
    }

    public static void animateScaleX(View view, float scale) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleX", scale);
        animator.setDuration(150);
        animator.start();
    }

    public static void animateScaleY(View view, float scale) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleY", scale);
        animator.setDuration(150);
        animator.start();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        currentScale = 1f;
        if (hasFocus) {
            currentScale = focusScale;
        }
        // Animates the view given at construction, not v, so the listener scales only its own view
        // wherever it is attached.
        animateScaleX(view, currentScale);
        animateScaleY(view, currentScale);
    }
}
