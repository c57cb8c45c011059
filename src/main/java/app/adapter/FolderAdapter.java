/*
 * Lists media folders in a RecyclerView and reports a tapped folder to the caller by id and name.
 * The media type fixed at construction picks the row. "audios" gets a text-only audio folder row,
 * and any other value gets an image folder row that also loads getFolderZeroImage() into an icon.
 * onCreateViewHolder and onBindViewHolder use the same test, so each holder is cast back to the
 * class it was built as.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemAudioFolderBinding;
import databinding.ItemImageFolderBinding;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.media.FolderInfo;

import com.dortevo.miracast.chromecast.casttotv.R;

import app.ui.AppUtils;

public final class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the caller, not copied; its size is the row count and each position indexes it
     * directly.
     */
    public final ArrayList<FolderInfo> foldersList;
    public final String mediaType;
    /**
     * Called with the folder id first and the folder name second.
     */
    public Function2<String, String, Unit> folderClickListener;

    public FolderAdapter(ArrayList<FolderInfo> foldersList, String mediaType, Function2<String, String, Unit> onFolderSelected) {
        this.foldersList = foldersList;
        this.mediaType = mediaType;
        this.folderClickListener = onFolderSelected;
    }

    @Override
    public int getItemCount() {
        return foldersList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (Intrinsics.areEqual(this.mediaType, "audios")) {
            bindAudioFolder((AudioFolderViewHolder) holder, position);
        } else {
            bindImageFolder((ImageFolderViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (Intrinsics.areEqual(this.mediaType, "audios")) {
            ItemAudioFolderBinding binding = ItemAudioFolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new AudioFolderViewHolder(binding);
        } else {
            ItemImageFolderBinding binding = ItemImageFolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ImageFolderViewHolder(binding);
        }
    }

    public final void bindAudioFolder(@NonNull AudioFolderViewHolder holder, int position) {
        ItemAudioFolderBinding binding = holder.getBinding();
        FolderInfo folder = foldersList.get(position);

        binding.tvFolderName.setText(folder.getFolderName());
        // The count goes through String.valueOf because setText(int) would treat a bare int as a
        // string resource id.
        binding.tvFileCount.setText(String.valueOf(folder.getFileCount()));

        AppUtils.setSafeClickListener(binding.getRoot(), view -> {
            // The folder is captured when the row is bound, so a tap reports the folder this row
            // showed at that bind.
            folderClickListener.invoke(folder.getFolderId(), folder.getFolderName());
            return Unit.INSTANCE;
        });
    }

    public final void bindImageFolder(@NonNull ImageFolderViewHolder holder, int position) {
        ItemImageFolderBinding binding = holder.getBinding();
        FolderInfo folder = foldersList.get(position);

        // Every media type uses the image placeholder here
        int placeholder = Intrinsics.areEqual(this.mediaType, "images") ?
                R.drawable.image_placeholder :
                R.drawable.image_placeholder;

        // AppUtils.loadImage gets the folder's getFolderZeroImage() value and the placeholder for
        // ivIcon.
        AppUtils.loadImage(binding.ivIcon, folder.getFolderZeroImage(), placeholder);
        binding.tvFolderName.setText(folder.getFolderName());
        binding.tvFileCount.setText(String.valueOf(folder.getFileCount()));

        AppUtils.setSafeClickListener(binding.getRoot(), view -> {
            folderClickListener.invoke(folder.getFolderId(), folder.getFolderName());
            return Unit.INSTANCE;
        });
    }

    /**
     * Keeps the generated binding so each bind reaches the row's views without looking them up.
     */
    public static final class ImageFolderViewHolder extends RecyclerView.ViewHolder {
        public ItemImageFolderBinding binding;

        public ImageFolderViewHolder(ItemImageFolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemImageFolderBinding getBinding() {
            return binding;
        }
    }

    public static final class AudioFolderViewHolder extends RecyclerView.ViewHolder {
        public ItemAudioFolderBinding binding;

        public AudioFolderViewHolder(ItemAudioFolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemAudioFolderBinding getBinding() {
            return binding;
        }
    }
}
