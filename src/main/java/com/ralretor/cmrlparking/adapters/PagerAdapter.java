/*
 * Builds a new fragment for each page when asked and reports the tab count the caller gave. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches the resumed state.
 */
package com.ralretor.cmrlparking.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralretor.cmrlparking.fragments.InVehicleFragment;
import com.ralretor.cmrlparking.fragments.OutVehiclesFragment;

/**
 * Pages of the in/out screen: tab 0 the vehicles still in, tab 1 the vehicles gone out.
 */
public class PagerAdapter extends FragmentStatePagerAdapter {
    int mNumOfTabs;

    public PagerAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mNumOfTabs = NumOfTabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The in list opens on two-wheelers, the first vehicle type; its spinner then offers the rest.
        if (position == 0) {
            return new InVehicleFragment("Two Wheeler");
        }
        // Every position other than 0 gives the out list, so a tab count above 2 would repeat it.
        return new OutVehiclesFragment();
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
