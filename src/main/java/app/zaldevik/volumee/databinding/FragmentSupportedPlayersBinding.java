package app.zaldevik.volumee.databinding;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zaldevik.volumee.utils.ui.DisableableConstraintLayout;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * View binding of fragment_supported_players: the views VelnoNixFragment looks up, in the order it
 * passes them.
 */
public final class FragmentSupportedPlayersBinding {
    /** Shown when a finished load has no players. */
    public final TextView emptyView;
    public final CircularProgressIndicator progressIndicator;
    /** Holds the mode segments and the list; disabled (greyed) without the pro version. */
    public final DisableableConstraintLayout playersContainer;
    /** ALL / SELECTED segments. */
    public final SegmentedButtonGroup playersModeGroup;
    public final RecyclerView recyclerView;

    public FragmentSupportedPlayersBinding(TextView emptyView, CircularProgressIndicator progressIndicator,
            DisableableConstraintLayout playersContainer, SegmentedButtonGroup playersModeGroup, RecyclerView recyclerView) {
        this.emptyView = emptyView;
        this.progressIndicator = progressIndicator;
        this.playersContainer = playersContainer;
        this.playersModeGroup = playersModeGroup;
        this.recyclerView = recyclerView;
    }
}
