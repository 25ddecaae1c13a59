/*
 * Keeps a circular-reveal widget's reveal cache alive for one animator run: the cache is built
 * when the animator starts and released when it ends.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;

/**
 * 动画监听器
 */
public final class RevealAnimatorListener extends AnimatorListenerAdapter {

    public final CircularRevealWidget target;

    public RevealAnimatorListener(final CircularRevealWidget target) {
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        target.buildCircularRevealCache();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Also runs after a cancel, since an Animator calls onAnimationEnd after
        // onAnimationCancel.
        target.destroyCircularRevealCache();
    }

}
