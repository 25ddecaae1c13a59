/*
 * Animator listener that, when an animation ends without being cancelled, applies any menu the
 * BottomAppBar has queued and then positions the action menu. The queued menu resource id is read
 * and cleared through a reflected private field. A nonzero id clears the bar's menu and inflates
 * the new one, and the EvUxpyd_2 translation is then posted instead of run at once. A cancelled
 * animation leaves both the pending menu and the translation untouched.
 */
package com.google.android.material.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import java.lang.reflect.Field;

public class TPdOuya_2 extends AnimatorListenerAdapter {
  /**
   * Set by onAnimationCancel so that the end callback which follows a cancel does nothing.
   */
  public boolean cancelled;
  public final BottomAppBar bar;
  public final ActionMenuView menuView;
  public final int fabAlignmentMode;
  public final boolean fabAttached;

  /**
   * BottomAppBar keeps the menu that waits for an animation in a private field.
   */
  private static final Field pendingMenuResId = pendingMenuResId();

  public TPdOuya_2(BottomAppBar bar, ActionMenuView menuView, int fabAlignmentMode, boolean fabAttached) {
    this.bar = bar;
    this.menuView = menuView;
    this.fabAlignmentMode = fabAlignmentMode;
    this.fabAttached = fabAttached;
  }

  @Override
  public void onAnimationCancel(Animator animation) {
    cancelled = true;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    if (!cancelled) {
      int pendingMenu = getPendingMenuResId();
      boolean replaceMenu = pendingMenu != 0;

      if (pendingMenu != 0) {
        // Reset to zero before inflating, so the same pending menu is not applied again by a later
        // animation end.
        setPendingMenuResId(0);
        bar.getMenu().clear();
        bar.inflateMenu(pendingMenu);
      }

      EvUxpyd_2 r = new EvUxpyd_2(bar, menuView, fabAlignmentMode, fabAttached);
      // After the menu was rebuilt, the translation is applied later on the view's queue.
      if (replaceMenu) {
        menuView.post(r);
      } else {
        r.run();
      }
    }
  }

  private static Field pendingMenuResId() {
    try {
      Field field = BottomAppBar.class.getDeclaredField("pendingMenuResId");
      field.setAccessible(true);
      return field;
    } catch (NoSuchFieldException e) {
      // A missing field makes the class's static initialisation fail.
      throw new IllegalStateException(e);
    }
  }

  private int getPendingMenuResId() {
    try {
      return pendingMenuResId.getInt(bar);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  private void setPendingMenuResId(int menuResId) {
    try {
      pendingMenuResId.setInt(bar, menuResId);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }
}
