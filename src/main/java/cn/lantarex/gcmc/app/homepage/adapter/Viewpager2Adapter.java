/*
 * Supplies ViewPager2 with pages from a list of Fragment objects that callers add or remove.
 * Position n shows the nth fragment in the list, and the page count is the list size.
 */
package cn.lantarex.gcmc.app.homepage.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class Viewpager2Adapter extends FragmentStateAdapter {

    private List<Fragment> fragments;

    public Viewpager2Adapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
    }

    /**
     * Adding or deleting does not call notifyDataSetChanged, unlike clearAllFragment, so the
     * caller must notify the adapter after changing pages that are already shown.
     */
    public void addFragment(Fragment fragment) {
        if (fragments != null) {
            fragments.add(fragment);
        }
    }

    public void deleteFragment(Fragment fragment) {
        if (fragments != null) {
            fragments.remove(fragment);
        }
    }

    public void clearAllFragment() {
        if (fragments != null) {
            fragments.clear();
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
