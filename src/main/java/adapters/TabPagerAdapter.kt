/*
 * Keeps pager fragments and their tab titles in two parallel lists that addFragment appends
 * together, so index i of each belongs to one tab. The page count and createFragment both read the
 * stored fragment list.
 */
package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    fun getTitle(position: Int): String {
        return titles[position]
    }

    fun getFragment(tabTitle:String):Fragment{
        // indexOf returns the first match for a duplicated title. For a title never added it
        // returns -1, and get then throws IndexOutOfBoundsException.
        val idx = titles.indexOf(tabTitle)
        return fragments.get(idx)
    }
    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }
}
