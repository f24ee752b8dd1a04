/*
 * Serves a list of fragments to a pager by position. The list is kept by reference, so changes
 * made through getListFragment show up in getCount.
 */
package com.dravinor.wallpaper.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class BaseFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mListFragment;

    public BaseFragmentPagerAdapter(FragmentManager fm, List<Fragment> listFragment) {
        super(fm);
        mListFragment = listFragment;
    }

    public List<Fragment> getListFragment() {
        return mListFragment;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null for a null or empty list; otherwise an out-of-range position throws from
        // List.get.
        return (mListFragment != null && mListFragment.size() > 0) ? mListFragment.get(position) : null;
    }

    @Override
    public int getCount() {
        if (mListFragment != null)
            return mListFragment.size();
        return 0;
    }
}
