package com.dortevo.miracast.chromecast.casttotv.activities.extensions;

import android.content.Intent;
import android.net.Uri;

import b5.c0_2;
import b5.h2_2;
import b5.o3_2;
import b5.q4_2;
import b5.r2_2;
import b5.r3_2;
import b5.s3_2;
import b5.u3_2;
import b5.v4_2;
import b5.y_2;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import com.dortevo.miracast.chromecast.casttotv.helper.BaseAdActivity;

import e6.h0_2;
import e6.h_2;

import ge.Function0;

import he.Intrinsics;
import he.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.media.AudioLoader;

import qd.AudioPlayerActivityBinding;
import qd.ToolbarBinding;

import td.Lazy;
import td.LazyKt;

import v6.g0_2;
import v6.m_2;

import x6.s_2;

import z6.f0_2;

/**
 * Plays every audio item of one folder as a single playlist, starting at the index from the
 * "position" extra. Playback starts once from the listener, then follows the activity's pause and
 * resume.
 */
public final class AudioPlayerActivity extends BaseAdActivity {
    public c0_2 exoPlayer;
    public final ArrayList items;
    public final List mediaSources;
    /**
     * Set by the listener's first K call and never reset, so the listener starts playback at most
     * once per activity.
     */
    public boolean autoPlayed;
    public int startPosition;
    public final Lazy binding$delegate;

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
        this.binding$delegate = LazyKt.lazy(new BindingProvider());
        this.items = new ArrayList();
        this.mediaSources = new ArrayList();
    }

    /**
     * These static accessors let the anonymous listener in initPlayer reach the player and the
     * autoPlayed flag.
     */
    public static final c0_2 access$getPlayer$p(AudioPlayerActivity activity) {
        return activity.exoPlayer;
    }

    public static final boolean access$isAutoPlayed(AudioPlayerActivity activity) {
        return activity.autoPlayed;
    }

    public static final void access$setAutoPlayed(AudioPlayerActivity activity, boolean autoPlayed) {
        activity.autoPlayed = autoPlayed;
    }

    /**
     * Each Uri becomes one source, in list order, and the playlist holds them all; an empty list
     * gives an empty playlist. Sources are appended to the mediaSources field, so a second call
     * would also carry the sources from the first.
     */
    public final h_2 buildMediaSource(ArrayList uris) {
        s_2.a_2 dataSourceFactory = new s_2.a_2(this);
        h0_2.b_2 mediaSourceFactory = new h0_2.b_2(dataSourceFactory);
        Iterator iterator = uris.iterator();
        while(iterator.hasNext()) {
            Object uri = iterator.next();
            List sources = this.mediaSources;
            h0_2 source = mediaSourceFactory.b(h2_2.d(((Uri)uri)));
            Intrinsics.checkNotNullExpressionValue(source, "createMediaSource(...)");
            sources.add(source);
        }
        h_2 playlist = new h_2();
        playlist.N((Collection)this.mediaSources);
        return playlist;
    }

    /**
     * Keeps the order of items, so playlist index i is items index i. An element that is not an
     * AudioItem throws ClassCastException.
     */
    public final ArrayList getPaths() {
        ArrayList paths = new ArrayList();
        for(Object item: this.items) {
            paths.add(((AudioLoader.AudioItem)item).getUri());
        }
        return paths;
    }

    public final AudioPlayerActivityBinding getBinding() {
        return (AudioPlayerActivityBinding)this.binding$delegate.getValue();
    }

    /**
     * Does nothing until initPlayer has set exoPlayer. After that, calls d() only when M() is
     * true.
     */
    public final void pausePlayer() {
        s3_2 player = this.exoPlayer;
        if(player != null) {
            s3_2 current = null;
            if(player == null) {
                Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                player = null;
            }
            if(player.M()) {
                s3_2 latest = this.exoPlayer;
                if(latest == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                }
                else {
                    current = latest;
                }
                current.d();
            }
        }
    }

    /**
     * The converse of pausePlayer: calls j() only when M() is false, and does nothing before
     * initPlayer has run.
     */
    public final void resumePlayer() {
        s3_2 player = this.exoPlayer;
        if(player != null) {
            s3_2 current = null;
            if(player == null) {
                Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                player = null;
            }
            if(!player.M()) {
                s3_2 latest = this.exoPlayer;
                if(latest == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                }
                else {
                    current = latest;
                }
                current.j();
            }
        }
    }

    /**
     * Runs stop() and then a(), and only if a player was built. exoPlayer still holds the released
     * instance afterwards.
     */
    public final void releasePlayer() {
        s3_2 player = this.exoPlayer;
        if(player != null) {
            s3_2 current = null;
            if(player == null) {
                Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                player = null;
            }
            player.stop();
            s3_2 latest = this.exoPlayer;
            if(latest == null) {
                Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            }
            else {
                current = latest;
            }
            current.a();
        }
    }

    /**
     * The playlist is fixed from items here, so items must already be loaded. Anything added to
     * items later is not played.
     */
    public final void initPlayer() {
        c0_2 player = new c0_2.b_2(this).l(new m_2(this)).f();
        Intrinsics.checkNotNullExpressionValue(player, "build(...)");
        this.exoPlayer = player;
        c0_2 viewPlayer = null;
        if(player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            player = null;
        }
        player.b(this.buildMediaSource(this.getPaths()), true);
        s3_2 activePlayer = this.exoPlayer;
        if(activePlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            activePlayer = null;
        }
        activePlayer.h();
        s3_2 configuredPlayer = this.exoPlayer;
        if(configuredPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            configuredPlayer = null;
        }
        configuredPlayer.F(true);
        s3_2 listenedPlayer = this.exoPlayer;
        if(listenedPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            listenedPlayer = null;
        }
        // Every callback except K forwards to a u3_2 default.
        listenedPlayer.N(new s3_2.d_2() {
            @Override
            public void A(boolean flag) {
                u3_2.i(this, flag);
            }

            @Override
            public void B(int value) {
                u3_2.t(this, value);
            }

            @Override
            public void D(s3_2.b_2 data) {
                u3_2.a(this, data);
            }

            @Override
            public void E(g0_2 parameters) {
                u3_2.B(this, parameters);
            }

            @Override
            public void F(s3_2 player, s3_2.c_2 data) {
                u3_2.f(this, player, data);
            }

            @Override
            public void G(boolean flag) {
                u3_2.g(this, flag);
            }

            @Override
            public void H(h2_2 item, int value) {
                u3_2.j(this, item, value);
            }

            @Override
            public void I(float value) {
                u3_2.E(this, value);
            }

            // Starts playback on the first call only
            @Override
            public void K(int value) {
                // Whatever the int argument, only the first K call gets past this flag.
                if(!AudioPlayerActivity.access$isAutoPlayed(AudioPlayerActivity.this)) {
                    AudioPlayerActivity.access$setAutoPlayed(AudioPlayerActivity.this, true);
                    s3_2 current = AudioPlayerActivity.access$getPlayer$p(AudioPlayerActivity.this);
                    if(current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                        current = null;
                    }
                    current.j();
                }
            }

            @Override
            public void O(s3_2.e_2 first, s3_2.e_2 second, int value) {
                u3_2.u(this, first, second, value);
            }

            @Override
            public void Q(boolean flag) {
                u3_2.x(this, flag);
            }

            @Override
            public void S(v4_2 data) {
                u3_2.C(this, data);
            }

            @Override
            public void V(int value, boolean flag) {
                u3_2.e(this, value, flag);
            }

            @Override
            public void W(boolean flag, int value) {
                u3_2.s(this, flag, value);
            }

            @Override
            public void X(o3_2 error) {
                u3_2.q(this, error);
            }

            @Override
            public void Z(int value) {
                u3_2.w(this, value);
            }

            @Override
            public void b(boolean flag) {
                u3_2.y(this, flag);
            }

            @Override
            public void b0(o3_2 error) {
                u3_2.r(this, error);
            }

            @Override
            public void c0() {
                u3_2.v(this);
            }

            @Override
            public void e0(y_2 data) {
                u3_2.d(this, data);
            }

            @Override
            public void g(l6.e_2 data) {
                u3_2.c(this, data);
            }

            @Override
            public void g0(boolean flag, int value) {
                u3_2.m(this, flag, value);
            }

            @Override
            public void i0(int first, int second) {
                u3_2.z(this, first, second);
            }

            @Override
            public void j(r3_2 data) {
                u3_2.n(this, data);
            }

            @Override
            public void k(f0_2 data) {
                u3_2.D(this, data);
            }

            @Override
            public void l0(q4_2 data, int value) {
                u3_2.A(this, data, value);
            }

            @Override
            public void m0(r2_2 data) {
                u3_2.k(this, data);
            }

            @Override
            public void o0(boolean flag) {
                u3_2.h(this, flag);
            }

            @Override
            public void q(List list) {
                u3_2.b(this, list);
            }

            @Override
            public void r(u5.a_2 data) {
                u3_2.l(this, data);
            }

            @Override
            public void z(int value) {
                u3_2.p(this, value);
            }
        });
        this.getBinding().playerView.F();
        s3_2 positionedPlayer = this.exoPlayer;
        if(positionedPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            positionedPlayer = null;
        }
        // startPosition is passed together with 0L. It counts in items order, which is also the
        // playlist order.
        positionedPlayer.n(this.startPosition, 0L);
        StyledPlayerView playerView = this.getBinding().playerView;
        c0_2 current = this.exoPlayer;
        if(current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
        }
        else {
            viewPlayer = current;
        }
        playerView.setPlayer(viewPlayer);
        // 0 is the ARGB value for fully transparent.
        this.getBinding().playerView.setShutterBackgroundColor(0);
    }

    @Override
    public void onAdsReady() {
        // Does nothing without an intent. Items are added before initPlayer, because initPlayer
        // builds the playlist from them.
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
            // Defaults to 0, the first item.
            this.startPosition = intent.getIntExtra("position", 0);
            ToolbarBinding topLayout = this.getBinding().topLayout;
            Intrinsics.checkNotNullExpressionValue(topLayout, "topLayout");
            this.setupTopBar(topLayout, folderName);
            this.items.addAll(AudioLoader.INSTANCE.getItemsForFolder(folderId));
            this.initPlayer();
        }
    }

    @Override
    public String getActivityName() {
        // Besides returning the screen name, this sets the content view from the lazily inflated
        // binding.
        this.setContentView(this.getBinding().getRoot());
        return "audio-player";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, and does nothing if onAdsReady never built a player.
        this.releasePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Goes through the guarded helper, so it does nothing before a player exists; the same
        // holds for onResume.
        this.pausePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumePlayer();
    }
}
