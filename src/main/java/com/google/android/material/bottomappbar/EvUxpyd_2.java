/*
 * Runnable that asks the BottomAppBar for the action menu's horizontal offset, using the stored
 * FAB alignment mode and attachment flag. It then applies that offset as the menu view's
 * translationX, and it can be run directly or posted.
 */
package com.google.android.material.bottomappbar;

import androidx.appcompat.widget.ActionMenuView;

public class EvUxpyd_2 implements Runnable {
  public final BottomAppBar bar;
  public final ActionMenuView menuView;
  public final int fabAlignmentMode;
  public final boolean fabAttached;

  public EvUxpyd_2(BottomAppBar bar, ActionMenuView menuView, int fabAlignmentMode, boolean fabAttached) {
    this.bar = bar;
    this.menuView = menuView;
    this.fabAlignmentMode = fabAlignmentMode;
    this.fabAttached = fabAttached;
  }

  @Override
  public void run() {
    menuView.setTranslationX(
        bar.getActionMenuViewTranslationX(menuView, fabAlignmentMode, fabAttached));
  }
}
