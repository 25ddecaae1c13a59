package com.google.android.material.appbar;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * Action that forwards a stored offset for the child view to the behavior's onNestedPreScroll call.
 */
public class TPdOuya_2 implements AccessibilityViewCommand {
  public final AppBarLayout.BaseBehavior dNqvprc;
  public final CoordinatorLayout aIKr5ZT;
  public final AppBarLayout DvYadOS;
  public final View TPdOuya;
  public final int EvUxpyd;

  public TPdOuya_2(AppBarLayout.BaseBehavior behavior, CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View child, int offset) {
    this.dNqvprc = behavior;
    this.aIKr5ZT = coordinatorLayout;
    this.DvYadOS = appBarLayout;
    this.TPdOuya = child;
    this.EvUxpyd = offset;
  }

  @Override
  public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
    // A fresh two-element array is passed each time, so nothing carries over between invocations.
    dNqvprc.onNestedPreScroll(aIKr5ZT, DvYadOS, TPdOuya, 0, EvUxpyd, new int[] {0, 0}, ViewCompat.TYPE_NON_TOUCH);
    // Reports the action as handled regardless of what onNestedPreScroll did.
    return true;
  }
}
