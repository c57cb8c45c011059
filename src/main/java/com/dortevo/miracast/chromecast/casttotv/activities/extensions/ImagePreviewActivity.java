/*
 * Shows the images of one folder in a zoomable list and scrolls to the image given by the
 * "position" extra. onAdsReady reads folderName, folderId and position from the intent, loads the
 * folder's images from ImageLoader into images, and hands that list to a ZoomImageAdapter on
 * rvImages. getActivityName sets the lazily inflated binding as the content view, so both methods
 * work on the same views.
 */
package com.dortevo.miracast.chromecast.casttotv.activities.extensions;

import android.content.Intent;

import com.dortevo.miracast.chromecast.casttotv.helper.BaseAdActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

import app.adapter.ZoomImageAdapter;

import app.media.ImageLoader;

import databinding.ImagePreviewActivityBinding;
import databinding.ToolbarBinding;


public final class ImagePreviewActivity extends BaseAdActivity {
    public final Lazy binding;
    public final ArrayList images;
    /**
     * Index into images of the picture shown first, or 0 when the extra is missing.
     */
    public int position;

    public ImagePreviewActivity() {
        // Inflates the layout binding on first access
        final class BindingProvider extends Lambda implements Function0 {
            @Override
            public final ImagePreviewActivityBinding invoke() {
                return ImagePreviewActivityBinding.inflate(ImagePreviewActivity.this.getLayoutInflater());
            }

            public BindingProvider() {
                super(0);
            }
        }
        this.binding = LazyKt.lazy(new BindingProvider());
        this.images = new ArrayList();
    }

    public final ImagePreviewActivityBinding getBinding() {
        return (ImagePreviewActivityBinding)this.binding.getValue();
    }

    @Override
    public void onAdsReady() {
        Intent intent = this.getIntent();
        if(intent != null) {
            // Missing extras fall back to "Folder" for the toolbar title and to the fixed id "123"
            // for the image lookup.
            String folderName = intent.getStringExtra("folderName");
            if(folderName == null) {
                folderName = "Folder";
            }
            Intrinsics.checkNotNull(folderName);
            String folderId = intent.getStringExtra("folderId");
            if(folderId == null) {
                folderId = "123";
            }
            Intrinsics.checkNotNull(folderId);
            this.position = intent.getIntExtra("position", 0);
            ToolbarBinding topLayout = this.getBinding().topLayout;
            Intrinsics.checkNotNullExpressionValue(topLayout, "topLayout");
            this.setupTopBar(topLayout, folderName);
            // The list is filled before the adapter below is built around it, so the adapter has
            // the folder's items from its first layout.
            this.images.addAll(ImageLoader.INSTANCE.getItemsForFolder(folderId));
            this.getBinding().rvImages.setAdapter(new ZoomImageAdapter(this.images));
            // This runs after setAdapter so the list has items to scroll to. With position 4, the
            // fifth image is shown first.
            this.getBinding().rvImages.scrollToPosition(this.position);
        }
    }

    @Override
    public String getActivityName() {
        this.setContentView(this.getBinding().getRoot());
        return "image-preview";
    }
}
