package com.google.android.material.appbar;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * Action that forwards a stored offset for the target view to the behavior's onNestedPreScroll call.
 */
public class TPdOuya_2 implements AccessibilityViewCommand {
  public final AppBarLayout.BaseBehavior behavior;
  public final CoordinatorLayout coordinatorLayout;
  public final AppBarLayout appBarLayout;
  public final View target;
  public final int dy;

  public TPdOuya_2(AppBarLayout.BaseBehavior behavior, CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View target, int dy) {
    this.behavior = behavior;
    this.coordinatorLayout = coordinatorLayout;
    this.appBarLayout = appBarLayout;
    this.target = target;
    this.dy = dy;
  }

  @Override
  public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
    // A fresh two-element array is passed each time, so nothing carries over between invocations.
    behavior.onNestedPreScroll(coordinatorLayout, appBarLayout, target, 0, dy, new int[] {0, 0}, ViewCompat.TYPE_NON_TOUCH);
    // Reports the action as handled regardless of what onNestedPreScroll did.
    return true;
  }
}
