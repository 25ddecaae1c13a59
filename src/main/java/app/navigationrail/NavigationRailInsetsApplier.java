package app.navigationrail;

import android.view.View;

import com.google.android.material.internal.NKWJPac_2;
import com.google.android.material.navigationrail.NavigationRailView;

import java.util.WeakHashMap;

import viewsupport.PropertyAnimatorHandle;
import viewsupport.ViewSupport;
import viewsupport.WindowInsetsWrapper;

/**
 * 重新设置 NavigationRail 的 Padding 值
 */
public class NavigationRailInsetsApplier implements NKWJPac_2.TPdOuya_2 {

    public NavigationRailInsetsApplier(NavigationRailView navigationRailView) {
        // 实际操作在下面的回调中进行.
    }

    /**
     * Adds the top inset to DvYadOS and the bottom inset to EvUxpyd of initialPadding. It returns
     * the insets without consuming them.
     */
    @Override
    public WindowInsetsWrapper aIKr5ZT(View view, WindowInsetsWrapper insets, NKWJPac_2.EvUxpyd_2 initialPadding) {
        //在初始内边距上叠加顶部和底部的插图
        initialPadding.DvYadOS += insets.getTopInset();
        // initialPadding is changed in place, so its fields keep these sums after the call.
        initialPadding.EvUxpyd += insets.getBottomInset();

        //读取静态字段, 保证 ViewSupport 已初始化
        WeakHashMap<View, PropertyAnimatorHandle> propertyHandles = ViewSupport.propertyHandles;

        //确保在RTL布局中也应用水平填充
        final boolean isOriginalViewRtl = ViewSupport.DirectionSupport.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;

        //起始内边距加上对应方向的插图, 然后设置相对内边距
        ViewSupport.DirectionSupport.setPaddingRelative(view, initialPadding.aIKr5ZT += (isOriginalViewRtl ? insets.getRightInset() : insets.getLeftInset()), initialPadding.DvYadOS, initialPadding.TPdOuya, initialPadding.EvUxpyd);
        // The start padding takes the right inset in RTL and the left inset otherwise.
        return insets;
    }
}
