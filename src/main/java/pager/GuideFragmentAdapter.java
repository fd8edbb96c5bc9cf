/*
 * Serves fragments by position from the list it was handed, keeping that list itself, so the
 * caller's list decides both the page count and the order.
 */
package pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments (guide pages, home tabs); only the current page is resumed.
 */
public class GuideFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public GuideFragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The pager asks for a position only when the FragmentManager does not already hold its
        // fragment, and this returns the caller's own instance.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so getItem is never asked for one.
        return fragments == null ? 0 : fragments.size();
    }
}
