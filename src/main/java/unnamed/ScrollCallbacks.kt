package unnamed

import com.like.LikeButton
import com.like.OnLikeListener

/** The more-apps strip's toggle: liked (the first tap) shows the strip, unliked collapses it. */
interface ScrollCallbacks : OnLikeListener {
    fun showBanner()
    fun hideBanner()

    override fun liked(likeButton: LikeButton) = showBanner()
    override fun unLiked(likeButton: LikeButton) = hideBanner()
}
