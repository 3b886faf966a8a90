/*
 * Pages through a fixed list of fragments, taking each tab title from the titles entry at the same
 * index, so titles needs at least as many entries as fragments. With this behaviour flag, only the
 * current page's fragment is resumed.
 */
package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TitledPagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>, private val titles: List<String>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(i: Int): Fragment {
        return fragments[i]
    }

    override fun getPageTitle(i: Int): CharSequence {
        return titles[i]
    }
}
