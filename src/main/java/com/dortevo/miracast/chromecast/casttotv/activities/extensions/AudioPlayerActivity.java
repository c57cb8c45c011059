/*
 * Plays every audio file of one folder as a single ExoPlayer playlist, starting at the track given
 * by the "position" extra. onAdsReady reads the extras, fills items from AudioLoader and then
 * calls initPlayer. initPlayer turns items into URIs through getPaths, turns those into
 * progressive sources through buildMediaSource, and hands the joined playlist to a new player
 * bound to the view. The lifecycle callbacks then pause, resume and release that player through
 * the exoPlayer field, and each does nothing while the field is null.
 */
package com.dortevo.miracast.chromecast.casttotv.activities.extensions;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

import com.dortevo.miracast.chromecast.casttotv.helper.BaseAdActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.media.AudioLoader;

import databinding.AudioPlayerActivityBinding;
import databinding.ToolbarBinding;


public final class AudioPlayerActivity extends BaseAdActivity {
    public ExoPlayer exoPlayer;
    /**
     * Holds the folder's AudioLoader.AudioItem entries in playlist order, and getPaths casts each
     * element to that type.
     */
    public final ArrayList items;
    /**
     * Collects the sources built by buildMediaSource. It starts empty, so after the one call from
     * initPlayer it holds exactly one source per item.
     */
    public final List mediaSources;
    /**
     * Set by the listener's first onPlaybackStateChanged call and never reset, so the listener starts playback at most
     * once per activity.
     */
    public boolean autoPlayed;
    /**
     * This is a playlist index, not a time: initPlayer passes it to seekTo as the media item
     * index, with 0 ms into that item.
     */
    public int startPosition;
    public final Lazy binding;

    public AudioPlayerActivity() {
        // Inflates the layout binding on first access
        final class BindingProvider extends Lambda implements Function0 {
            @Override
            public final AudioPlayerActivityBinding invoke() {
                return AudioPlayerActivityBinding.inflate(AudioPlayerActivity.this.getLayoutInflater());
            }

            public BindingProvider() {
                super(0);
            }
        }
        this.binding = LazyKt.lazy(new BindingProvider());
        this.items = new ArrayList();
        this.mediaSources = new ArrayList();
    }

    /**
     * Wraps each URI in a MediaItem and a ProgressiveMediaSource in iteration order, so playlist
     * entry i plays uris[i]. Any element that is not a Uri makes the cast throw.
     */
    public final ConcatenatingMediaSource buildMediaSource(ArrayList uris) {
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(this);
        ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
        Iterator iterator = uris.iterator();
        while(iterator.hasNext()) {
            Object uri = iterator.next();
            ProgressiveMediaSource source = mediaSourceFactory.createMediaSource(MediaItem.fromUri((Uri) uri));
            Intrinsics.checkNotNullExpressionValue(source, "createMediaSource(...)");
            this.mediaSources.add(source);
        }
        ConcatenatingMediaSource playlist = new ConcatenatingMediaSource();
        playlist.addMediaSources(this.mediaSources);
        return playlist;
    }

    /**
     * Maps items to their URIs in the same order. The result is empty until onAdsReady has added
     * the folder's items.
     */
    public final ArrayList getPaths() {
        ArrayList paths = new ArrayList();
        for(Object item: this.items) {
            paths.add(((AudioLoader.AudioItem)item).getUri());
        }
        return paths;
    }

    public final AudioPlayerActivityBinding getBinding() {
        return (AudioPlayerActivityBinding)this.binding.getValue();
    }

    /**
     * Does nothing until initPlayer has set exoPlayer. After that, calls pause() only when isPlaying() is
     * true.
     */
    public final void pausePlayer() {
        Player player = this.exoPlayer;
        if(player != null) {
            if(player.isPlaying()) {
                player.pause();
            }
        }
    }

    /**
     * The converse of pausePlayer: calls play() only when isPlaying() is false, and does nothing before
     * initPlayer has run.
     */
    public final void resumePlayer() {
        Player player = this.exoPlayer;
        if(player != null) {
            if(!player.isPlaying()) {
                player.play();
            }
        }
    }

    /**
     * Runs stop() and then release(), and only if a player was built. exoPlayer still holds the released
     * instance afterwards.
     */
    public final void releasePlayer() {
        Player player = this.exoPlayer;
        if(player != null) {
            player.stop();
            player.release();
        }
    }

    public final void initPlayer() {
        ExoPlayer player = new ExoPlayer.Builder(this).setTrackSelector(new DefaultTrackSelector(this)).build();
        Intrinsics.checkNotNullExpressionValue(player, "build(...)");
        // The field is assigned before the listener is added, because the listener reads exoPlayer
        // rather than a local.
        this.exoPlayer = player;
        // Passing true resets the start position to the default, and the seekTo below then
        // overrides it.
        player.setMediaSource(this.buildMediaSource(this.getPaths()), true);
        player.prepare();
        player.setPlayWhenReady(true);
        // Only onPlaybackStateChanged is overridden; every other callback keeps its default.
        player.addListener(new Player.Listener() {
            // Starts playback on the first call only
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // Whatever the state, only the first onPlaybackStateChanged call gets past this flag.
                if(!autoPlayed) {
                    autoPlayed = true;
                    exoPlayer.play();
                }
            }
        });
        this.getBinding().playerView.showController();
        // startPosition picks the track. With "position" 2 and five items, playback begins at the
        // start of the third track.
        player.seekTo(this.startPosition, 0L);
        StyledPlayerView playerView = this.getBinding().playerView;
        playerView.setPlayer(player);
        this.getBinding().playerView.setShutterBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onAdsReady() {
        Intent intent = this.getIntent();
        if(intent != null) {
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
            // This is read before initPlayer, which seeks to it, and a missing extra means the
            // first track.
            this.startPosition = intent.getIntExtra("position", 0);
            ToolbarBinding topLayout = this.getBinding().topLayout;
            Intrinsics.checkNotNullExpressionValue(topLayout, "topLayout");
            this.setupTopBar(topLayout, folderName);
            // items must be filled before initPlayer, since getPaths builds the playlist from it.
            // An empty folder gives an empty playlist.
            this.items.addAll(AudioLoader.INSTANCE.getItemsForFolder(folderId));
            this.initPlayer();
        }
    }

    @Override
    public String getActivityName() {
        this.setContentView(this.getBinding().getRoot());
        return "audio-player";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.releasePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here and resuming in onResume keeps audio from playing while the activity is out
        // of the foreground. Before initPlayer has run, both calls do nothing.
        this.pausePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumePlayer();
    }
}
