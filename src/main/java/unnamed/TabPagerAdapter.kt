/*
 * Serves tab pages from two parallel lists that addFragment keeps in step. The page count comes
 * from titles, and each addition notifies the pager to refresh.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    /**
     * Index i here pairs with index i in titles.
     */
    var fragments = ArrayList<Fragment>()
    var titles = ArrayList<String>()

    override fun getCount(): Int {
        return titles.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    fun addFragment(fragment: Fragment, title: String) {
        this.fragments.add(fragment)
        this.titles.add(title)
        this.notifyDataSetChanged()
    }
}
