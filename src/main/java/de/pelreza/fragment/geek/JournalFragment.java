/*
 * Hosts a tab strip bound to a pager whose pages come from JournalPagerAdapter. Created through
 * getInstance with the flag set, it opens on the second tab instead of the first.
 */
package de.pelreza.fragment.geek;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import de.pelreza.adapter.JournalPagerAdapter;
import de.pelreza.databinding.FragmentJournalBinding;

public class JournalFragment extends Fragment {

    public static JournalFragment getInstance(boolean directAccessToTracking) {
        JournalFragment fragment = new JournalFragment();
        Bundle args = new Bundle();
        // The key must match the one read in onCreateView; kept in the arguments bundle, the flag
        // survives fragment recreation.
        args.putBoolean("DIRECT_ACCESS_TO_TRACKING", directAccessToTracking);
        fragment.setArguments(args);
        return fragment;
    }

    public JournalFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        FragmentJournalBinding binding = FragmentJournalBinding.inflate(inflater, container, false);

        binding.pager.setAdapter(new JournalPagerAdapter(getChildFragmentManager()));
        // Tabs are created from the pager's adapter by this call, so getTabAt below only finds
        // them afterwards.
        binding.tabs.setupWithViewPager(binding.pager);

        // requireArguments throws if no arguments were set, as with the bare constructor; a
        // missing key gives false and the first tab stays selected.
        boolean directAccessToTracking = requireArguments().getBoolean("DIRECT_ACCESS_TO_TRACKING", false);
        if (directAccessToTracking) {
            // Index 1 is the second tab.
            TabLayout.Tab tab = binding.tabs.getTabAt(1);
            binding.tabs.selectTab(tab);
        }

        return binding.getRoot();
    }
}
