/*
 * Adapts a single target object to several callback interfaces. Each method casts the target to
 * the type it needs, so a target of another type raises ClassCastException. Only c() reads the
 * variant.
 */
package unnamed;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardHandler implements OnUserEarnedRewardListener, a40.a, bf, ke0.a {
    public final int variant;
    public final Object target;

	public RewardHandler(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        Exception error = (Exception) this.target;
        ((com.google.android.exoplayer2.drm.e.a) obj).e(error);
    }

    @Override
    public final void c(Object obj) {
        switch (this.variant) {
            // Variant 1 reports the playing state, variant 2 reports the media metadata, and any
            // other value, including 0, calls P().
            case 1:
                ((lg0.b) obj).onIsPlayingChanged(no.i0((jg0) this.target));
                return;
            case 2:
                ((lg0.b) obj).onMediaMetadataChanged(((no) this.target).a_21);
                return;
            default:
                ((t3) obj).P();
                return;
        }
    }

    @Override
    public final void a(ke0 buffer) {
        // The output buffer's fields are reset before it goes back into the target's b_3
        // collection.
        za.c outputBuffer = (za.c) buffer;
        ((v9) outputBuffer).a = 0;
        ((sr0) outputBuffer).a = null;
        ((za) this.target).b_3.add(outputBuffer);
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        AdManager this$0 = (AdManager) this.target;
        o00.h(this$0, "this$0");
        RewardListener listener = this$0.rewardedListener;
        // With no listener set, the reward is dropped. Otherwise, its amount and type are copied
        // into a RewardAdItem.
        if (listener != null) {
            int amount = rewardItem.getAmount();
            String type = rewardItem.getType();
            o00.g(type, "rewardItem.type");
            listener.onUserEarnedReward(new RewardAdItem(amount, type));
        }
    }
}
