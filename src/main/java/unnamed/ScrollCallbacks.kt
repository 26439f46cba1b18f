package unnamed

import com.like.LikeButton
import com.like.OnLikeListener

/** The more-apps strip's toggle: liked collapses the strip (hideBanner), unliked shows it. */
interface ScrollCallbacks : OnLikeListener {
    fun showBanner()
    fun hideBanner()

    override fun liked(likeButton: LikeButton) = hideBanner()
    override fun unLiked(likeButton: LikeButton) = showBanner()
}
