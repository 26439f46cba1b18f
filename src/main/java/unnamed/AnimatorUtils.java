/*
 * Plays a list of animators together in one set, padded so that the set lasts as long as the
 * longest child's delay plus duration.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.List;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class AnimatorUtils {
    // Changes the caller's list by inserting the padding animator at index 0, so the list must be
    // modifiable. Example: children of 300 ms with a 100 ms delay and 200 ms with no delay give j
    // = max(400, 200) = 400. An empty list gives a 0 ms padding animator as the only child.
    public static void playTogetherWithDelay(@NonNull AnimatorSet animatorSet, @NonNull List<Animator> list) {
        long j = 0;
        for (int i = 0; i < list.size(); i++) {
            Animator animator = list.get(i);
            j = Math.max(j, animator.getDuration() + animator.getStartDelay());
        }
        // A no-op animator spanning the longest child keeps the set running that long
        ValueAnimator ofInt = ValueAnimator.ofInt(new int[]{0, 0});
        ofInt.setDuration(j);
        list.add(0, ofInt);
        animatorSet.playTogether(list);
    }
}
