/*
 * Hosts two tabs, "IN Vehicles" and "OUT Vehicles", over a ViewPager whose PagerAdapter is sized
 * by the tab count. Swiping a page updates the selected tab through TabLayoutOnPageChangeListener.
 * Selecting a tab moves the pager, hides the soft keyboard and, on the second tab, shows a hint to
 * pick a date from the calendar icon.
 */
package com.ralretor.cmrlparking.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralretor.cmrlparking.R;
import com.ralretor.cmrlparking.adapters.PagerAdapter;

public class InOutFragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_in_out, container , false);
    }
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("IN Vehicles"));
        tabLayout.addTab(tabLayout.newTab().setText("OUT Vehicles"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        final ViewPager viewPager = view.findViewById(R.id.pager);
        // The child fragment manager nests the pages inside this fragment. The page count comes
        // from the tabs added above, so those tabs must exist before this line, which gives 2
        // pages.
        PagerAdapter adapter = new PagerAdapter(getChildFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Tab position 0 maps to the first page and position 1 to the second, matching the order
        // in which the tabs were added.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                hideSoftKeyboard();
                if (tab.getPosition() == 1) {
                    Toast.makeText(getContext(), "Select the date from the calendar icon", Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) { }
        });
    }
    /**
     * The keyboard is hidden using the window token of the activity's currently focused view. When
     * no view has focus, nothing happens.
     */
    public void hideSoftKeyboard() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
