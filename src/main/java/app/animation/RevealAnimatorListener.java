package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.TPdOuya_2;

/**
 * 动画监听器
 */
public final class RevealAnimatorListener extends AnimatorListenerAdapter {

    public final TPdOuya_2 target;

    public RevealAnimatorListener(final TPdOuya_2 target) {
        this.target = target;
    }

    /**
     * Forwards the animation start to the target.
     */
    @Override
    public void onAnimationStart(Animator animation) {
        target.DvYadOS();
    }

    /**
     * Forwards the animation end to the target.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        target.TPdOuya();
    }

}
