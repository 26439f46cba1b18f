// Replacement for the LikeButton library (not served): an image toggle. A tap flips it between
// liked and unliked, shows the matching drawable and tells the listener.
package com.like;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LikeButton extends ImageView {
    private Drawable likeDrawable, unlikeDrawable;
    private OnLikeListener listener;
    private boolean liked;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> setLiked(!liked, true));
    }

    public void setLikeDrawable(Drawable drawable) { likeDrawable = drawable; show(); }
    public void setUnlikeDrawable(Drawable drawable) { unlikeDrawable = drawable; show(); }
    public void setOnLikeListener(OnLikeListener listener) { this.listener = listener; }
    public boolean isLiked() { return liked; }
    public void setLiked(boolean liked) { setLiked(liked, false); }

    private void setLiked(boolean liked, boolean tell) {
        this.liked = liked;
        show();
        if (tell && listener != null) {
            if (liked) listener.liked(this);
            else listener.unLiked(this);
        }
    }

    private void show() {
        setImageDrawable(liked ? likeDrawable : unlikeDrawable);
    }
}
