/*
 * Shows images and videos in a RecyclerView through one shared row layout, telling them apart by
 * item class rather than by view type. bindItem loads each item's path into the thumbnail with
 * AppUtils.loadImage and shows the video marker only for VideoRepository.VideoItem entries. A tap
 * sends the item and its position to the caller.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemMediaBinding;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.media.ImageLoader;
import app.media.VideoRepository;

import com.dortevo.miracast.chromecast.casttotv.R;

import app.ui.AppUtils;

public final class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.MediaViewHolder> {

    public final ArrayList<Object> items;
    public final String mediaType;
    public Function2<Object, Integer, Unit> selectionListener;

    public MediaAdapter(ArrayList<Object> dataList, String mediaType, Function2<Object, Integer, Unit> onDataSelected) {
        this.items = dataList;
        this.mediaType = mediaType;
        this.selectionListener = onDataSelected;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MediaViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMediaBinding binding = ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MediaViewHolder(binding);
    }

    public final void bindItem(@NonNull MediaViewHolder holder, int position) {
        ItemMediaBinding binding = holder.getBinding();
        Object item = items.get(position);

        // Determine placeholder resource
        int placeholder = Intrinsics.areEqual(this.mediaType, "images") ?
                R.drawable.image_placeholder :
                R.drawable.video_placeholder;

        if (item instanceof ImageLoader.ImageItem) {
            ImageLoader.ImageItem imageItem = (ImageLoader.ImageItem) item;

            AppUtils.loadImage(binding.ivIcon, imageItem.getPath(), placeholder);
            // Holders are recycled, so a row that last showed a video has its marker hidden again
            // here.
            AppUtils.makeInvisible(binding.ivVideo);

            AppUtils.setSafeClickListener(binding.getRoot(), view -> {
                // position is the value captured at bind time and is passed to the callback as is.
                selectionListener.invoke(item, position);
                return Unit.INSTANCE;
            });

        } else if (item instanceof VideoRepository.VideoItem) {

            VideoRepository.VideoItem videoItem = (VideoRepository.VideoItem) item;

            AppUtils.loadImage(binding.ivIcon, videoItem.getPath(), placeholder);
            // Items that are neither ImageItem nor VideoItem fall through both branches, and
            // nothing is bound for them.
            AppUtils.show(binding.ivVideo);

            AppUtils.setSafeClickListener(binding.getRoot(), view -> {
                selectionListener.invoke(item, position);
                return Unit.INSTANCE;
            });

        }
    }

    // Define the MediaViewHolder class
    public static final class MediaViewHolder extends RecyclerView.ViewHolder {
        public ItemMediaBinding binding;

        public MediaViewHolder(ItemMediaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemMediaBinding getBinding() {
            return binding;
        }
    }
}
