/*
 * Shows audio tracks or documents in a RecyclerView, with the row layout chosen by the media type
 * string given at construction. When the type equals "audios", onCreateViewHolder inflates an
 * audio row, and onBindViewHolder casts back to that holder and fills title, size and duration
 * from an AudioLoader.AudioItem. Any other type gets a document row filled from a FileData, with a
 * PDF or generic icon. Tapping a row hands the bound item back to the caller's callback.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemAudioBinding;
import databinding.ItemDocumentBinding;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.media.AudioLoader;
import app.media.FileData;

import com.dortevo.miracast.chromecast.casttotv.R;

import app.ui.AppUtils;

public final class DocumentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied, so the caller and this adapter share one list; getItemCount
     * and every bind read it directly.
     */
    public final ArrayList<Object> items;
    /**
     * Final, so the row type picked in onCreateViewHolder and the cast in onBindViewHolder always
     * agree. Intrinsics.areEqual is null-safe, so a null type is unequal to "audios" and gets the
     * document row.
     */
    public final String mediaType;
    public Function1<Object, Unit> itemClickListener;

    public DocumentAdapter(ArrayList<Object> dataList, String mediaType, Function1<Object, Unit> onDataSelected) {
        this.items = dataList;
        this.mediaType = mediaType;
        this.itemClickListener = onDataSelected;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder built this holder from the same mediaType
        // test.
        if (Intrinsics.areEqual(this.mediaType, "audios")) {
            bindAudio((AudioViewHolder) holder, position);
        } else {
            bindDocument((DocumentViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (Intrinsics.areEqual(this.mediaType, "audios")) {
            ItemAudioBinding binding = ItemAudioBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new AudioViewHolder(binding);
        } else {
            ItemDocumentBinding binding = ItemDocumentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new DocumentViewHolder(binding);
        }
    }

    /**
     * When the item at this position is not an AudioLoader.AudioItem, no text and no click
     * listener are set here.
     */
    public final void bindAudio(@NonNull AudioViewHolder holder, int position) {
        ItemAudioBinding binding = holder.getBinding();
        Object item = items.get(position);

        if (item instanceof AudioLoader.AudioItem) {
            AudioLoader.AudioItem audioItem = (AudioLoader.AudioItem) item;

            binding.tvTitle.setText(audioItem.getDisplayName());
            binding.tvSize.setText(audioItem.getSize());
            binding.tvDuration.setText(audioItem.getDuration());

            // The callback is a Kotlin function type, so the lambda returns Unit.INSTANCE. It
            // passes the list item itself, not its position.
            AppUtils.setSafeClickListener(binding.getRoot(), view -> {
                itemClickListener.invoke(item);
                return Unit.INSTANCE;
            });
        }
    }

    public final void bindDocument(@NonNull DocumentViewHolder holder, int position) {
        ItemDocumentBinding binding = holder.getBinding();
        Object item = items.get(position);

        // Only the exact type "pdf" changes the icon: "pdf" gives pdf_icon, while "docs" or null
        // keeps document_icon. The icon is set before the FileData check, so every document row
        // gets one.
        int iconResource = R.drawable.document_icon;

        if (Intrinsics.areEqual(this.mediaType, "pdf")) {
            iconResource = R.drawable.pdf_icon;
        }

        binding.ivIcon.setImageResource(iconResource);

        if (item instanceof FileData) {
            FileData fileData = (FileData) item;

            binding.tvTitle.setText(fileData.getName());
            binding.tvSize.setText(fileData.getSize());

            AppUtils.setSafeClickListener(binding.getRoot(), view -> {
                itemClickListener.invoke(item);
                return Unit.INSTANCE;
            });
        }
    }

    public static final class AudioViewHolder extends RecyclerView.ViewHolder {
        public ItemAudioBinding binding;

        public AudioViewHolder(ItemAudioBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemAudioBinding getBinding() {
            return binding;
        }
    }

    public static final class DocumentViewHolder extends RecyclerView.ViewHolder {
        public ItemDocumentBinding binding;

        public DocumentViewHolder(ItemDocumentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemDocumentBinding getBinding() {
            return binding;
        }
    }
}
