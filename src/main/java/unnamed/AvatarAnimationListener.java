/*
 * On every animation frame, passes the stored avatar animator interface to the holder's applyTo.
 * Both stored values are null-checked at each update, so a null one fails there rather than at
 * construction.
 */
package unnamed;

import android.animation.ValueAnimator;

import xyz.schwaab.avvylib.AvatarView;

public final class AvatarAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatorHolder animatorHolder;
    public final AvatarView.b animatorInterface;

    public AvatarAnimationListener(AnimatorHolder animatorHolder, AvatarView.b animatorInterface) {
        this.animatorHolder = animatorHolder;
        this.animatorInterface = animatorInterface;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        AnimatorHolder holder = this.animatorHolder;
        AvatarView.b animatorInterface = this.animatorInterface;
        Intrinsics.checkNotNullParameter(holder, "$animator");
        Intrinsics.checkNotNullParameter(animatorInterface, "$animatorInterface");
        holder.applyTo(animatorInterface);
    }
}
