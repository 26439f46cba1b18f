// Replacement for the LikeButton library (not served): what a toggle reports.
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
