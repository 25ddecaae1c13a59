package com.google.android.material.bottomappbar;

import androidx.appcompat.widget.ActionMenuView;

/**
 * Runnable that recomputes and applies the menu view's horizontal translation.
 */
public class EvUxpyd_2 implements Runnable {
  public final BottomAppBar kzuI4Rv;
  public final ActionMenuView ceJWakb;
  public final int EV8aYIT;
  public final boolean k9q5JRr;

  public EvUxpyd_2(BottomAppBar bar, ActionMenuView view, int offset, boolean animate) {
    this.kzuI4Rv = bar;
    this.ceJWakb = view;
    this.EV8aYIT = offset;
    this.k9q5JRr = animate;
  }

  @Override
  public void run() {
    // The translation is computed at run time rather than in the constructor, so it reflects the
    // bar's state when the runnable runs.
    ceJWakb.setTranslationX(
        kzuI4Rv.getActionMenuViewTranslationX(ceJWakb, EV8aYIT, k9q5JRr));
  }
}
