/*
 * Shows a sequence of images, one per row, each loaded from its path into the row's image view
 * with an image placeholder. It has a single row layout and no click callback.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemZoomImageBinding;

import java.util.ArrayList;

import app.media.ImageLoader;

import com.dortevo.miracast.chromecast.casttotv.R;

import app.ui.AppUtils;

public final class ZoomImageAdapter extends RecyclerView.Adapter<ZoomImageAdapter.ZoomViewHolder> {

    /**
     * Shared with the caller rather than copied. Every element must be an ImageLoader.ImageItem.
     */
    public final ArrayList<Object> items;

    public ZoomImageAdapter(ArrayList<Object> dataList) {
        this.items = dataList;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ZoomViewHolder holder, int position) {
        bindImage(holder, position);
    }

    @NonNull
    @Override
    public ZoomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemZoomImageBinding binding = ItemZoomImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ZoomViewHolder(binding);
    }

    public final void bindImage(@NonNull ZoomViewHolder holder, int position) {
        ItemZoomImageBinding binding = holder.getBinding();
        Object item = items.get(position);

        // Unchecked cast: an element of any other type throws ClassCastException when its row
        // binds.
        ImageLoader.ImageItem imageItem = (ImageLoader.ImageItem) item;

        AppUtils.loadImage(binding.ivZoomage, imageItem.getPath(), R.drawable.image_placeholder);
    }

    public static final class ZoomViewHolder extends RecyclerView.ViewHolder {
        public ItemZoomImageBinding binding;

        public ZoomViewHolder(ItemZoomImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemZoomImageBinding getBinding() {
            return binding;
        }
    }
}
