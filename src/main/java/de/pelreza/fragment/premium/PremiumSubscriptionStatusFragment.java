/*
 * Lists the current product's running purchases, each as an owned or a canceled row, after asking
 * Play's inventory about their SKUs. load filters the locally stored purchases and starts the
 * query on every resume, on every pull-to-refresh and at the end of purchase work. show builds the
 * rows on the main thread. An inventory failure is replaced by an empty Inventory, so show still
 * runs and builds the list.
 */
package de.pelreza.fragment.premium;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import de.pelreza.adapter.RecyclerViewListAdapter;
import de.pelreza.databinding.FragmentRecyclerviewPtrBinding;
import de.pelreza.sqlite.model.ILocalPremiumPurchase;
import de.pelreza.utils.DisplayUtils;
import de.pelreza.utils.premium.Merchandiser;
import de.pelreza.utils.premium.PremiumHelper;
import de.pelreza.utils.premium.billing.Inventory;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.ListItemBlockPadding;
import de.pelreza.view.list.premium.OnPurchaseButtonClickedListener;
import de.pelreza.view.list.premium.PremiumErrorListItem;
import de.pelreza.view.list.premium.status.PremiumSubscriptionStatusCanceledListItem;
import de.pelreza.view.list.premium.status.PremiumSubscriptionStatusOwnedListItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Subscription status of the premium product named in the activity intent: a row per running
 * purchase, and for a canceled one the offer to subscribe again. If no product is found, the
 * activity is finished.
 */
public class PremiumSubscriptionStatusFragment extends AbstractPremiumPurchaseFragment implements OnPurchaseButtonClickedListener {

    /**
     * The adapter lives with the fragment. Each show replaces its content through setAll.
     */
    private final RecyclerViewListAdapter adapter = new RecyclerViewListAdapter();

    private FragmentRecyclerviewPtrBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null product makes load return early, so nothing is queried while the activity
        // finishes.
        currentConfiguration = PremiumHelper.getPremiumProductByIntent(getActivity());
        if (currentConfiguration == null) {
            Log.e("F100Pre", "Could not find a premium product, killing activity!");
            requireActivity().finish();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRecyclerviewPtrBinding.inflate(inflater, container, false);
        DisplayUtils.addPaddingInLandscapeForSingleColumn(binding.recyclerView);
        // A swipe reruns load, which filters the purchases against the current time again.
        binding.pullToRefresh.setOnRefreshListener(this::load);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    /**
     * Play's details of the purchased products price the offer to subscribe again; without them
     * the rows show no offer.
     */
    private void load() {
        if (currentConfiguration == null) {
            return;
        }
        List<ILocalPremiumPurchase> running = new ArrayList<>();
        List<String> skus = new ArrayList<>();
        // One instant is used for all purchases. Date.after is strict, so a purchase expiring
        // exactly now is left out.
        Date now = new Date();
        for (ILocalPremiumPurchase purchase : currentConfiguration.getPurchases()) {
            if (purchase.getExpirationDate().after(now)) {
                running.add(purchase);
                // Only the SKUs of running purchases are queried. Expired purchases neither appear
                // in the list nor cost a lookup.
                skus.add(purchase.getSku());
            }
        }
        showProgress();
        // The running list is captured here and handed to show together with the inventory, so
        // show does not filter again.
        disposables.add(Merchandiser.getInstance().getInventory(skus)
                .onErrorReturn(e -> {
                    Log.e("F100Pre", "Could not query the inventory", e);
                    return new Inventory();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(inventory -> show(running, inventory)));
    }

    private void show(List<ILocalPremiumPurchase> running, Inventory inventory) {
        hideProgress();
        // Stops the pull-to-refresh spinner if the load came from a swipe.
        binding.pullToRefresh.setRefreshing(false);
        List<AbstractListItem.RecyclerViewCocoon> cocoons = new ArrayList<>();
        for (ILocalPremiumPurchase purchase : running) {
            if (purchase.isCanceled()) {
                // Canceled rows get the inventory and this fragment as purchase listener, for the
                // offer to subscribe again. Owned rows need neither.
                cocoons.add(new PremiumSubscriptionStatusCanceledListItem.PremiumSubscriptionStatusCanceledListItemCocoon(cocoons.size(), purchase, inventory, this));
            } else {
                cocoons.add(new PremiumSubscriptionStatusOwnedListItem.PremiumSubscriptionStatusOwnedListItemCocoon(cocoons.size(), purchase));
            }
        }
        // If no purchase is running, the error row with the product's name is shown instead of an
        // empty list.
        if (cocoons.isEmpty()) {
            cocoons.add(new PremiumErrorListItem.PremiumErrorListItemRecyclerViewCocoon(cocoons.size(), currentConfiguration.getProductName(), null));
        }
        // The padding block ends the list in both cases.
        cocoons.add(new ListItemBlockPadding.ListItemBlockPaddingRecyclerCocoon(cocoons.size()));
        adapter.setAll(cocoons);
    }

    @Override
    void onAfterPurchaseWorkStart() {
        showProgress();
    }

    @Override
    void onAfterPurchaseWorkEnd() {
        hideProgress();
        // Reloading reads getPurchases again and repeats the inventory query.
        load();
    }
}
