package unnamed

import android.view.View
import com.garlevan.statussaver.ui.activity.FullImageActivity
import com.garlevan.statussaver.ui.activity.FullVideoActivity
import com.garlevan.statussaver.ui.activity.MySavedActivity
import com.garlevan.statussaver.ui.activity.PermissionsActivity
import com.garlevan.statussaver.ui.activity.SplashActivity
import com.garlevan.statussaver.ui.activity.StoryStatusActivity
import com.garlevan.whatsapp.statussaver.R

/**
 * FullImage (2) and StoryStatus (6) show their loaded banner, FullVideo (3) offline drops its
 * banner area, Splash (5) without storage access opens Permissions, and MySaved (7) builds its
 * tabs once the scan is done.
 */
class ShowLoadedRunnable(private val target: Any, private val case: Int) : Runnable {
    override fun run() {
        when (case) {
            2 -> (target as FullImageActivity).run {
                bannerContainer.visibility = View.VISIBLE
                bannerAdView.visibility = View.VISIBLE
            }
            3 -> (target as FullVideoActivity).bannerContainer.visibility = View.GONE
            5 -> (target as SplashActivity).launchActivity(PermissionsActivity::class.java)
            6 -> (target as StoryStatusActivity).run {
                bannerContainer.visibility = View.VISIBLE
                bannerAdView.visibility = View.VISIBLE
            }
            else -> (target as MySavedActivity).run {
                loadingProgressBar.visibility = View.GONE
                // A rescan refills the lists that the tabs already show.
                if (viewPager.adapter != null) {
                    imageSelector?.adapter?.notifyDataSetChanged()
                    videoSelector?.adapter?.notifyDataSetChanged()
                    return
                }
                // The same two tabs as the status screen, with the options menu and delete on.
                val tabPagerAdapter = TabPagerAdapter(supportFragmentManager)
                imageSelector = AlbumFragment.factory.newInstance(this, pendingStories, true)
                videoSelector = VideosFragment.create(this, savedStories, true)
                imageSelector!!.listener = MySavedSettingsListener(this)
                videoSelector!!.selectionListener = MySavedSettingsListener(this)
                tabPagerAdapter.addFragment(imageSelector!!, getString(R.string.photos_label))
                tabPagerAdapter.addFragment(videoSelector!!, getString(R.string.videos_label))
                viewPager.adapter = tabPagerAdapter
                tabLayout.setupWithViewPager(viewPager)
                tabLayout.getTabAt(0)?.setIcon(R.drawable.ic_image_black_24dp)?.text = ""
                tabLayout.getTabAt(1)?.setIcon(R.drawable.ic_slideshow_black_24dp)?.text = ""
                viewPager.offscreenPageLimit = tabPagerAdapter.count
            }
        }
    }
}
