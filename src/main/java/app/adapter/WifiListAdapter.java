/*
 * Lists Wi-Fi networks by name in a RecyclerView, showing a selection icon only on the connected
 * network. The adapter owns its list, which starts empty. Callers replace the contents through
 * updateList, which also triggers a full redraw.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortevo.miracast.chromecast.casttotv.activities.other.WifiListActivity;

import databinding.ItemWifiBinding;

import java.util.ArrayList;
import java.util.List;

import app.ui.AppUtils;

public final class WifiListAdapter extends RecyclerView.Adapter<WifiListAdapter.WifiViewHolder> {

    /**
     * Created empty and never reassigned. updateList copies entries into it, so later changes to
     * the caller's list do not reach the adapter.
     */
    public final List<WifiListActivity.WifiNetwork> wifiList = new ArrayList<>();

    @Override
    public int getItemCount() {
        return wifiList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull WifiViewHolder holder, int position) {
        bindWifi(holder, position);
    }

    @NonNull
    @Override
    public WifiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemWifiBinding binding = ItemWifiBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new WifiViewHolder(binding);
    }

    public final void bindWifi(@NonNull WifiViewHolder holder, int position) {
        ItemWifiBinding binding = holder.getBinding();
        WifiListActivity.WifiNetwork wifi = wifiList.get(position);

        binding.tvName.setText(wifi.getName());

        // Both branches are needed because holders are recycled. A row that last showed the
        // connected network must have its icon hidden again.
        if (wifi.isConnected()) {
            AppUtils.show(binding.ivWifiSelected);
        } else {
            AppUtils.hide(binding.ivWifiSelected);
        }
    }

    /**
     * Replaces the contents in place, keeps the same list instance and tells the list to redraw.
     */
    public final void updateList(@NonNull List<WifiListActivity.WifiNetwork> list) {
        // Because clear runs first, passing this adapter's own wifiList as the argument leaves it
        // empty.
        wifiList.clear();
        wifiList.addAll(list);
        notifyDataSetChanged();
    }

    public static final class WifiViewHolder extends RecyclerView.ViewHolder {
        public ItemWifiBinding binding;

        public WifiViewHolder(ItemWifiBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemWifiBinding getBinding() {
            return binding;
        }
    }
}
