/*
 * Inflates audio_player_activity.xml and wraps its included toolbar in a nested ToolbarBinding
 * next to the player view. Callers reach the toolbar's title, back and connect views through
 * topLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.dortevo.miracast.chromecast.casttotv.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/** View binding for audio_player_activity.xml. */
public final class AudioPlayerActivityBinding implements ViewBinding {
    private final View root;
    public final ToolbarBinding topLayout;
    public final StyledPlayerView playerView;

    private AudioPlayerActivityBinding(View root) {
        this.root = root;
        // The included toolbar must carry the id topLayout. If the lookup returns null,
        // ToolbarBinding's constructor calls findViewById on null and throws NullPointerException.
        topLayout = ToolbarBinding.bind(root.findViewById(R.id.topLayout));
        playerView = root.findViewById(R.id.playerView);
    }

    public static AudioPlayerActivityBinding inflate(LayoutInflater inflater) {
        return new AudioPlayerActivityBinding(inflater.inflate(R.layout.audio_player_activity, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
