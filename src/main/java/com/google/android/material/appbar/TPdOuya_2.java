package com.google.android.material.appbar;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Action that forwards a stored offset for the child view to the behavior's U8R41p6 call.
 */
public class TPdOuya_2 implements aMvhdYH.ODhROaP_2 {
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
  public boolean aIKr5ZT(View view, aMvhdYH.ODhROaP_2.aIKr5ZT_2 arguments) {
    // A fresh two-element array is passed each time, so nothing carries over between invocations.
    dNqvprc.U8R41p6(aIKr5ZT, DvYadOS, TPdOuya, EvUxpyd, new int[] {0, 0});
    // Reports the action as handled regardless of what U8R41p6 did.
    return true;
  }
}
