/*
 * Inflates activity_video_player.xml with no parent and holds eight views in final fields, each
 * found once by id in the constructor: the player view, the title, the top button group and five
 * controls. Screens read these fields directly, and getRoot() returns the inflated top view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dortevo.miracast.chromecast.casttotv.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/** View binding for activity_video_player.xml. */
public final class ActivityVideoPlayerBinding implements ViewBinding {
    private final View root;
    public final TextView tvTitle;
    public final StyledPlayerView simpleExoplayer;
    public final LinearLayout topBtnsGrp;
    public final TextView btnConnect;
    public final TextView btnBack;
    public final TextView btnFullscreen;
    public final TextView btnRatio;
    public final ImageView btnMute;

    private ActivityVideoPlayerBinding(View root) {
        // Lookups search the whole inflated tree, so an id missing from the layout leaves its
        // field null rather than failing here.
        this.root = root;
        tvTitle = root.findViewById(R.id.tvTitle);
        simpleExoplayer = root.findViewById(R.id.simpleExoplayer);
        topBtnsGrp = root.findViewById(R.id.topBtnsGrp);
        btnConnect = root.findViewById(R.id.btnConnect);
        btnBack = root.findViewById(R.id.btnBack);
        btnFullscreen = root.findViewById(R.id.btnFullscreen);
        btnRatio = root.findViewById(R.id.btnRatio);
        btnMute = root.findViewById(R.id.btnMute);
    }

    public static ActivityVideoPlayerBinding inflate(LayoutInflater inflater) {
        // Passing a null parent with attaching off means the root's layout_ attributes have no
        // parent to build LayoutParams from, and the root must be attached by the caller.
        return new ActivityVideoPlayerBinding(inflater.inflate(R.layout.activity_video_player, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
