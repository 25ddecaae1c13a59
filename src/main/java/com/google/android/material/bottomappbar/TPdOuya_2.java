package com.google.android.material.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import java.lang.reflect.Field;

/**
 * Listener that applies a pending menu replacement and the menu translation once an animation
 * finishes normally.
 */
public class TPdOuya_2 extends AnimatorListenerAdapter {
  public boolean aIKr5ZT;
  public final BottomAppBar dNqvprc;
  public final ActionMenuView DvYadOS;
  public final int TPdOuya;
  public final boolean EvUxpyd;

  /**
   * BottomAppBar keeps the menu that waits for an animation in a private field.
   */
  private static final Field pendingMenuResId = pendingMenuResId();

  public TPdOuya_2(BottomAppBar bar, ActionMenuView view, int offset, boolean animate) {
    this.dNqvprc = bar;
    this.DvYadOS = view;
    this.TPdOuya = offset;
    this.EvUxpyd = animate;
  }

  @Override
  public void onAnimationCancel(Animator animation) {
    // Marks a cancel so the onAnimationEnd call that follows it does nothing.
    aIKr5ZT = true;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // A cancelled animation still reaches onAnimationEnd; this flag keeps its work from running
    // then.
    if (!aIKr5ZT) {
      int pendingMenu = MWO9dma();
      // Captured before the field is cleared below, because the clear would otherwise hide whether
      // a new menu was loaded.
      boolean replaceMenu = pendingMenu != 0;

      if (pendingMenu != 0) {
        // Zero means no menu is pending; resetting it first keeps the same menu from being loaded
        // twice.
        MWO9dma(0);
        dNqvprc.getMenu().clear();
        dNqvprc.inflateMenu(pendingMenu);
      }

      EvUxpyd_2 r = new EvUxpyd_2(dNqvprc, DvYadOS, TPdOuya, EvUxpyd);
      // After the menu was rebuilt, the translation is applied later on the view's queue.
      if (replaceMenu) {
        DvYadOS.post(r);
      } else {
        // With no menu change the view is current, so the translation is applied right away.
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
      throw new IllegalStateException(e);
    }
  }

  private int MWO9dma() {
    try {
      return pendingMenuResId.getInt(dNqvprc);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  private void MWO9dma(int menuResId) {
    try {
      pendingMenuResId.setInt(dNqvprc, menuResId);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }
}
