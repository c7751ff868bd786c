/*
 * Loads the landing page of the current premium product, asks Play's inventory about every product
 * its payboxes sell, and turns the flattened content items into list cocoons. load runs on each
 * resume, on each pull-to-refresh and after purchase work ends. Its chain fetches the page and
 * then the inventory (in withInventory) on an io thread, and hands the pair to show, or a failure
 * to showError, on the main thread. contentItems yields the same flattened order for both the SKU
 * query and the list, and positions count only the cocoons actually added.
 */
package de.pelreza.fragment.premium;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;

import de.pelreza.adapter.RecyclerViewListAdapter;
import de.pelreza.databinding.FragmentRecyclerviewPtrBinding;
import de.pelreza.models.webapi.enums.DeviceType;
import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.premium.PayBoxAndroid;
import de.pelreza.models.webapi.model.v1.premium.landingpage.ContentSectionModel;
import de.pelreza.models.webapi.model.v1.premium.landingpage.PremiumLandingPageInfo;
import de.pelreza.models.webapi.model.v1.premium.landingpage.PremiumLandingPageInfoWrapperModel;
import de.pelreza.net.service.api.json.v1.PremiumService;
import de.pelreza.utils.DisplayUtils;
import de.pelreza.utils.premium.Merchandiser;
import de.pelreza.utils.premium.PremiumHelper;
import de.pelreza.utils.premium.billing.Inventory;
import de.pelreza.utils.retrofit.ApiServiceBuilder;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.ListItemBlockPadding;
import de.pelreza.view.list.premium.OnPurchaseButtonClickedListener;
import de.pelreza.view.list.premium.PremiumErrorListItem;
import de.pelreza.view.list.premium.landingpage.PremiumMultiDurationPayboxListItem;
import de.pelreza.view.list.premium.landingpage.PremiumPayboxListItem;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Landing page of the premium product named in the activity intent: the product's content items
 * and its payboxes, priced from Play's inventory. If no product is found, the activity is
 * finished.
 */
public class LandingPageFragment extends AbstractPremiumPurchaseFragment implements OnPurchaseButtonClickedListener {

    /**
     * Created once with the fragment, so it outlives view recreation, while setAll replaces its
     * whole content on each load.
     */
    private final RecyclerViewListAdapter adapter = new RecyclerViewListAdapter();

    private FragmentRecyclerviewPtrBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stays null when the intent names no known product. load then returns at once, so nothing
        // is requested while the activity finishes.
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
        // Pull-to-refresh reruns the whole load, page and inventory.
        binding.pullToRefresh.setOnRefreshListener(this::load);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume rebuilds the list each time the fragment comes back to the
        // foreground.
        load();
    }

    /**
     * Loads the landing page, then Play's details of the products its payboxes sell.
     */
    private void load() {
        if (currentConfiguration == null) {
            return;
        }
        showProgress();
        // flatMap chains the inventory query after the page arrives, so both run on the io
        // scheduler before one result reaches the main thread.
        disposables.add(ApiServiceBuilder.service(PremiumService.class)
                .landingPage(DeviceType.ANDROID.name(), currentConfiguration.getProductCode())
                .flatMap(this::withInventory)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::show, this::showError));
    }

    private Single<Pair<PremiumLandingPageInfo, Inventory>> withInventory(Response<PremiumLandingPageInfoWrapperModel> response) {
        PremiumLandingPageInfoWrapperModel body = response.body();
        if (!response.isSuccessful() || body == null || body.getLandingPageInfo() == null) {
            // Turns a failed or empty answer into an error, which ends up in showError.
            return Single.error(new Exception("Could not load landing page"));
        }
        List<String> skus = new ArrayList<>();
        // The SKUs of all payboxes go into one inventory query. Duplicates across payboxes are not
        // removed.
        for (WebapiModel item : contentItems(body.getLandingPageInfo())) {
            if (item instanceof PayBoxAndroid) {
                skus.addAll(((PayBoxAndroid) item).getActiveProductIdList());
            }
        }
        // Without Play's answer the page still shows, only without payboxes.
        return Merchandiser.getInstance().getInventory(skus)
                .onErrorReturn(e -> {
                    Log.e("F100Pre", "Could not query the inventory", e);
                    return new Inventory();
                })
                .map(inventory -> new Pair<>(body.getLandingPageInfo(), inventory));
    }

    private static List<WebapiModel> contentItems(PremiumLandingPageInfo info) {
        // For each section, its content items come first and its expandable part after them. A
        // section with neither adds nothing.
        List<WebapiModel> items = new ArrayList<>();
        if (info.getContentSections() != null) {
            for (ContentSectionModel section : info.getContentSections()) {
                if (section.getContentItems() != null) {
                    items.addAll(section.getContentItems());
                }
                if (section.getContentSectionExpandable() != null) {
                    items.add(section.getContentSectionExpandable());
                }
            }
        }
        return items;
    }

    private void show(Pair<PremiumLandingPageInfo, Inventory> result) {
        hideProgress();
        // Stops the pull-to-refresh spinner, which is showing when the load came from a swipe.
        binding.pullToRefresh.setRefreshing(false);
        Inventory inventory = result.second;
        List<AbstractListItem.RecyclerViewCocoon> cocoons = new ArrayList<>();
        for (WebapiModel item : contentItems(result.first)) {
            AbstractListItem.RecyclerViewCocoon cocoon;
            if (item instanceof PayBoxAndroid) {
                // Positions come from the list size, so they stay consecutive when an item is
                // skipped. For example, if the third item yields null, the fourth takes position
                // 2.
                cocoon = createPayboxCocoon(cocoons.size(), (PayBoxAndroid) item, inventory);
            } else {
                cocoon = PremiumHelper.createCocoon(item, cocoons.size(), currentConfiguration);
            }
            // Items with no cocoon, such as payboxes left out for lack of Play details, are
            // dropped.
            if (cocoon != null) {
                cocoons.add(cocoon);
            }
        }
        // A padding block always ends the list.
        cocoons.add(new ListItemBlockPadding.ListItemBlockPaddingRecyclerCocoon(cocoons.size()));
        adapter.setAll(cocoons);
    }

    /**
     * A paybox sells only products that Play offers, so it is left out when a product lacks
     * details. Several products make a paybox with a choice of durations.
     */
    private AbstractListItem.RecyclerViewCocoon createPayboxCocoon(int position, PayBoxAndroid paybox, Inventory inventory) {
        List<String> skus = paybox.getActiveProductIdList();
        if (skus == null || skus.isEmpty()) {
            return null;
        }
        for (String sku : skus) {
            // One unknown SKU is enough to drop the whole paybox. For SKUs a and b with only a
            // known, the result is null.
            if (inventory.getSkuDetails(sku) == null) {
                return null;
            }
        }
        // Two or more SKUs, each with details, make the multi-duration paybox. Exactly one makes
        // the plain paybox.
        if (skus.size() > 1) {
            return new PremiumMultiDurationPayboxListItem.PremiumMultiDurationPayboxListItemCocoon(position, paybox, inventory, this);
        }
        return new PremiumPayboxListItem.PremiumPayboxListItemCocoon(position, paybox, inventory, this);
    }

    private void showError(Throwable throwable) {
        hideProgress();
        binding.pullToRefresh.setRefreshing(false);
        Log.e("F100Pre", "Error loading landing page", throwable);
        List<AbstractListItem.RecyclerViewCocoon> cocoons = new ArrayList<>();
        // On any failure the list holds just the error row, with null arguments, followed by the
        // padding block.
        cocoons.add(new PremiumErrorListItem.PremiumErrorListItemRecyclerViewCocoon(cocoons.size(), null, null));
        cocoons.add(new ListItemBlockPadding.ListItemBlockPaddingRecyclerCocoon(cocoons.size()));
        adapter.setAll(cocoons);
    }

    @Override
    void onAfterPurchaseWorkStart() {
        // Shows progress while purchase work runs. The end hook hides it and reloads the page and
        // the inventory.
        showProgress();
    }

    @Override
    void onAfterPurchaseWorkEnd() {
        hideProgress();
        load();
    }
}
