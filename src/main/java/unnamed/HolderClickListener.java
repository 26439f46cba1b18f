/*
 * On a banner click, scales the holder's pending-count view to 0.8 over 260 ms and gives the
 * animation holder a DelegatingListener built from the adapter and the clicked model; a
 * ViewAnimationListener wrapping that holder receives the animator's events.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.garlevan.statussaver.server.retrofit.model.InApp;

public final class HolderClickListener implements View.OnClickListener {
    public final InAppBannerAdapter.InAppViewHolder holder;
    public final InAppBannerAdapter adapter;
    public final InApp model;

    public HolderClickListener(InAppBannerAdapter.InAppViewHolder holder, InAppBannerAdapter adapter, InApp model){
        this.holder = holder;
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        InAppBannerAdapter.InAppViewHolder holder = this.holder;
        InAppBannerAdapter adapter = this.adapter;
        InApp model = this.model;

        TextView animView = holder.pendingCount;
        ViewAnimatorHolder animHolder = new ViewAnimatorHolder(animView);
        // Both scales are 0.8, so X and Y shrink equally; scaleY below reads startScale, so
        // changing only endScale would make the shrink uneven.
        animHolder.endScale = 0.8f;
        animHolder.startScale = 0.8f;
        animHolder.duration = 260;
        animHolder.listener = new DelegatingListener(adapter, model);

        animHolder.animator = ViewCompat.animate(animView)
                .setDuration(animHolder.duration)
                .scaleX(animHolder.endScale)
                .scaleY(animHolder.startScale)
                .setInterpolator(animHolder.animationConfig)
                .setListener(new ViewAnimationListener(animHolder));
    }

}
