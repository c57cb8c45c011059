/*
 * Lists the folders of one media type, chosen by the "from" extra, and hooks each folder to a
 * FolderSelectListener that opens its contents. The binding is created lazily and shared:
 * getActivityName sets its root as the content view, and onAdsReady fills its toolbar and folder
 * list, so both methods act on the same inflated views.
 */
package com.dortevo.miracast.chromecast.casttotv.activities;

import android.content.Intent;

import com.dortevo.miracast.chromecast.casttotv.helper.BaseAdActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

import app.adapter.FolderAdapter;

import app.media.AudioLoader;
import app.media.ImageLoader;
import app.media.VideoRepository;

import databinding.FoldersActivityBinding;
import databinding.ToolbarBinding;


public final class FoldersActivity extends BaseAdActivity {
    public final Lazy binding;

    public FoldersActivity() {
        // Inflates the layout binding on first access
        final class BindingProvider extends Lambda implements Function0 {
            @Override
            public final FoldersActivityBinding invoke() {
                return FoldersActivityBinding.inflate(FoldersActivity.this.getLayoutInflater());
            }

            public BindingProvider() {
                super(0);
            }
        }
        this.binding = LazyKt.lazy(new BindingProvider());
    }

    public final FoldersActivityBinding getBinding() {
        return (FoldersActivityBinding) this.binding.getValue();
    }

    @Override
    public void onAdsReady() {
        Intent intent = this.getIntent();
        if (intent != null) {
            FoldersActivityBinding binding = this.getBinding();
            String from = intent.getStringExtra("from");
            if (from == null) {
                from = "images";
            }
            Intrinsics.checkNotNull(from);
            // A missing "from" extra has already become "images" by this point. Only "images" and
            // "videos" get their own loaders, and any other value, whether "audios" or an unknown
            // string, gets the audio folders.
            ArrayList folders = Intrinsics.areEqual(from, "images") ? ImageLoader.INSTANCE.buildFolders() : (Intrinsics.areEqual(from, "videos") ? VideoRepository.INSTANCE.buildFolders() : AudioLoader.INSTANCE.buildFolders());
            ToolbarBinding topLayout = this.getBinding().topLayout;
            Intrinsics.checkNotNullExpressionValue(topLayout, "topLayout");
            this.setupTopBar(topLayout, from);
            // The listener keeps this same from value, so a folder opened later is loaded as the
            // media type shown here.
            FolderSelectListener folderSelectListener = new FolderSelectListener(from, this);
            binding.rvFolders.setAdapter(new FolderAdapter(folders, from, folderSelectListener));
        }
    }

    @Override
    public String getActivityName() {
        // This sets the content view as a side effect before returning the name, and it inflates
        // the binding here if nothing has touched it yet.
        this.setContentView(this.getBinding().getRoot());
        return "folders";
    }
}
