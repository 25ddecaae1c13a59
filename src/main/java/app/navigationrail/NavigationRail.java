/*
 * Navigation item view that keeps the bar item behaviour but supplies rail margin and layout
 * resources, and lets an unconstrained height grow to the suggested size.
 */
package app.navigationrail;

import android.content.Context;
import android.view.View;

import com.bravotra.cantonese.R;

public final class NavigationRail extends com.google.android.material.navigation.NavigationBarItemView {

    public NavigationRail(Context context) {
        super(context);
    }

    @Override
    public int getItemDefaultMarginResId() {
        return R.dimen.mtrl_navigation_rail_icon_margin;
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.mtrl_navigation_rail_item;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // With no height limit the spec size is only a hint, so the larger of it and the measured
        // height is used; for example, measured 56 and hint 80 give 80, and resolveSizeAndState
        // returns that unchanged for UNSPECIFIED.
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            int height = Math.max(getMeasuredHeight(), heightSize);
            setMeasuredDimension(
                    getMeasuredWidthAndState(),
                    View.resolveSizeAndState(height, heightMeasureSpec, 0));
        }
    }
}
