/*
 * Shows a list of deeplinks in a RecyclerView, one data-bound row per deeplink. Each row is
 * inflated from a single layout, and its ViewHolder binds that layout once. On every bind the
 * row's deeplink and a ClickHandler wrapping the one shared listener are set as binding variables,
 * so a click in the layout reaches the listener with that row's deeplink.
 */
package de.pelreza.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.pelreza.R;
import de.pelreza.model.Deeplink;

import java.util.List;

public class DeeplinkAdapter extends RecyclerView.Adapter<DeeplinkAdapter.ViewHolder> {

    private final List<Deeplink> deeplinks;
    private final DeeplinkListener listener;

    public DeeplinkAdapter(List<Deeplink> deeplinks, DeeplinkListener listener) {
        this.deeplinks = deeplinks;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_list_item_deeplink, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(deeplinks.get(position), listener);

    }

    @Override
    public int getItemCount() {
        return deeplinks.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ViewDataBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            this.binding = DataBindingUtil.bind(itemView);
        }

        void bind(Deeplink deeplink, DeeplinkListener listener) {
            // binding variable ids: 1 = deeplink, 2 = click handler
            binding.setVariable(1, deeplink);
            // A new ClickHandler is made on each bind, but all of them forward to the same
            // listener.
            binding.setVariable(2, new ClickHandler(listener));
            // Applies the variables now instead of on the next frame, so a recycled row does not
            // briefly show the previous deeplink.
            binding.executePendingBindings();
        }
    }

    public static class ClickHandler {

        private final DeeplinkListener listener;

        ClickHandler(DeeplinkListener listener) {
            this.listener = listener;
        }

        public void onDeeplinkClick(Deeplink deeplink) {
            listener.onDeeplinkClicked(deeplink);
        }
    }

    public interface DeeplinkListener {
        void onDeeplinkClicked(Deeplink deeplink);
    }
}
