/*
 * Shows a vertical list of labelled links with dividers, built from two parallel string-array
 * resources, and opens the tapped link's URL with an ACTION_VIEW intent. The list is built in each
 * onCreateView. The fragment passes itself to the adapter as click listener, so taps come back
 * through onDeeplinkClicked.
 */
package de.pelreza.fragment.geek;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import de.pelreza.R;
import de.pelreza.adapter.DeeplinkAdapter;
import de.pelreza.databinding.FragmentRecyclerviewListBinding;
import de.pelreza.fragment.AbstractFragment;
import de.pelreza.model.Deeplink;
import de.pelreza.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DeeplinkFragment extends AbstractFragment implements DeeplinkAdapter.DeeplinkListener {

    /**
     * Set in onCreateView before fillList runs, because fillList attaches its adapter through this
     * binding.
     */
    private FragmentRecyclerviewListBinding binding;

    public DeeplinkFragment() {

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        binding = FragmentRecyclerviewListBinding.inflate(inflater, container, false);
        DisplayUtils.addPaddingInLandscapeForSingleColumn(binding.recyclerView);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        fillList();

        return binding.getRoot();
    }

    private void fillList() {
        List<Deeplink> deeplinkList = new ArrayList<>();

        List<String> labels = Arrays.asList(getResources().getStringArray(R.array.deeplink_labels));
        List<String> urls = Arrays.asList(getResources().getStringArray(R.array.deeplink_urls));

        // Labels and URLs are paired by index, so both arrays must be the same length; e.g. 5
        // labels and 4 URLs only logs an error, and the adapter is still attached with an empty
        // list.
        if (labels.size() == urls.size()) {

            for (int i = 0; i < labels.size(); i++) {
                Deeplink deeplink = new Deeplink();
                deeplink.setLabel(labels.get(i));
                deeplink.setUrl(urls.get(i));

                deeplinkList.add(deeplink);
            }
        } else {
            Log.e("F100", "Deeplink arrays for label and url must be the same size");
        }

        binding.recyclerView.setAdapter(new DeeplinkAdapter(deeplinkList, this));
    }

    @Override
    public void onDeeplinkClicked(final Deeplink deeplink) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        // The URL is not checked here; its scheme decides which installed app receives the intent,
        // and startActivity throws ActivityNotFoundException when none can.
        i.setData(Uri.parse(deeplink.getUrl()));
        getActivity().startActivity(i);
    }
}
