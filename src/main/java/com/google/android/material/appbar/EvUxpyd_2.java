package com.google.android.material.appbar;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Action that sets the app bar to a fixed expanded or collapsed state; the behavior argument is
 * not kept.
 */
public class EvUxpyd_2 implements AccessibilityViewCommand {
  public final AppBarLayout aIKr5ZT;
  public final boolean DvYadOS;

  public EvUxpyd_2(AppBarLayout.BaseBehavior behavior, AppBarLayout appBarLayout, boolean expanded) {
    this.aIKr5ZT = appBarLayout;
    this.DvYadOS = expanded;
  }

  @Override
  public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
    // Always reports the action as handled, whatever the view or arguments.
    aIKr5ZT.setExpanded(DvYadOS);
    return true;
  }
}
