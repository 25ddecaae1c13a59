package app.navigationrail;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.navigationrail.NavigationRailView;

/**
 * 重新设置 NavigationRail 的 Padding 值
 */
public class NavigationRailInsetsApplier implements ViewUtils.OnApplyWindowInsetsListener {

    public NavigationRailInsetsApplier(NavigationRailView navigationRailView) {
        // 实际操作在下面的回调中进行.
    }

    /**
     * Adds the top inset to top and the bottom inset to bottom of initialPadding. It returns
     * the insets without consuming them.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding) {
        //在初始内边距上叠加顶部和底部的插图
        initialPadding.top += insets.getSystemWindowInsetTop();
        // initialPadding is changed in place, so its fields keep these sums after the call.
        initialPadding.bottom += insets.getSystemWindowInsetBottom();

        //确保在RTL布局中也应用水平填充
        final boolean isOriginalViewRtl = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;

        //起始内边距加上对应方向的插图, 然后设置相对内边距
        ViewCompat.setPaddingRelative(view, initialPadding.start += (isOriginalViewRtl ? insets.getSystemWindowInsetRight() : insets.getSystemWindowInsetLeft()), initialPadding.top, initialPadding.end, initialPadding.bottom);
        // The start padding takes the right inset in RTL and the left inset otherwise.
        return insets;
    }
}
