/*
 * Accessibility command that expands or collapses the stored AppBarLayout when performed,
 * following the stored expanded flag. It then returns true so the action is reported as handled.
 */
package com.google.android.material.appbar;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public class EvUxpyd_2 implements AccessibilityViewCommand {
  public final AppBarLayout appBarLayout;
  public final boolean expanded;

  public EvUxpyd_2(AppBarLayout.BaseBehavior behavior, AppBarLayout appBarLayout, boolean expanded) {
    this.appBarLayout = appBarLayout;
    this.expanded = expanded;
  }

  @Override
  public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
    appBarLayout.setExpanded(expanded);
    return true;
  }
}
