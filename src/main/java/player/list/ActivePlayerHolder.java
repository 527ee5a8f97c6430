/*
 * Holds the views of one player row and fills them from an ActivePlayer. bind sets the title and
 * subtitle, then starts a fading-in Lottie animation only when the playback state is playing. The
 * playing flag that bind stores is read on each animation frame, so a later bind that clears it
 * stops the animation. Colours and a tinted fallback icon are read once at construction and reused
 * by the adapter on every bind of this holder.
 */
package player.list;

import checks.Equality;

import app.list.Clearable;

import app.player.status.ActivePlayer;

import recycler.ItemViewHolder;

import android.graphics.drawable.Drawable;
import android.media.session.PlaybackState;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Arrays;

/**
 * View holder for one active player row. clear() cancels the animation.
 */
public final class ActivePlayerHolder extends ItemViewHolder implements Clearable {
    public final LottieAnimationView animation;
    public final int cardColor;
    public final int titleColor;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final int accentColor;
    public final CardView card;
    /**
     * Mutated and tinted once here. The adapter may later change its alpha and colour filter, and
     * those changes persist across binds.
     */
    public final Drawable fallbackIcon;
    /**
     * Set on every bind and read on every animation frame.
     */
    public boolean playing;

    public ActivePlayerHolder(View view) {
        super(view);
        View findViewById = view.findViewById(2131231390);
        Equality.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.card = (CardView) findViewById;
        View findViewById2 = view.findViewById(2131231258);
        Equality.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.icon = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(2131231259);
        Equality.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.title = (TextView) findViewById3;
        View findViewById4 = view.findViewById(2131231461);
        Equality.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.subtitle = (TextView) findViewById4;
        View findViewById5 = view.findViewById(2131231020);
        Equality.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.animation = (LottieAnimationView) findViewById5;
        this.titleColor = view.getContext().getColor(2131034193);
        this.cardColor = view.getContext().getColor(2131034198);
        this.accentColor = view.getContext().getColor(2131034177);
        // This listener is the only place that stops the animation after playback ends, because
        // bind only starts it.
        android.animation.ValueAnimator.AnimatorUpdateListener animationUpdateListener = animator -> onAnimationUpdate();
        Drawable drawable = view.getContext().getDrawable(2131165500);
        // mutate keeps the tint below from reaching other drawables loaded from the same resource.
        this.fallbackIcon = drawable != null ? drawable.mutate() : null;
        if (this.fallbackIcon != null) {
            this.fallbackIcon.setTint(view.getContext().getColor(2131034180));
        }
        this.animation.addAnimatorUpdateListener(animationUpdateListener);
    }

    @Override
    public final void clear() {
        this.animation.cancelAnimation();
    }

    public final void bind(ActivePlayer activePlayer) {
        Equality.checkNotNullParameter(activePlayer, "activePlayer");
        this.title.setText(activePlayer.playerName);
        TextView textView = this.title;
        int titleColor = this.titleColor;
        textView.setTextColor(titleColor);
        String str = activePlayer.customDescription;
        String str2 = activePlayer.trackTitle;
        String str3 = activePlayer.trackArtist;
        // The subtitle is hidden (8, View.GONE) only when description, title and artist are all
        // null or empty.
        if ((str == null || str.length() == 0) &&
                (str2 == null || str2.length() == 0) &&
                (str3 == null || str3.length() == 0)) {
            this.subtitle.setVisibility(8);
        } else {
            // With no description, the artist is shown alone when the title is empty, and the
            // title alone when the artist is empty. When both are present, they go into a format
            // string in the order title, then artist.
            if (str == null || str.length() == 0) {
                if (str2 == null || str2.length() == 0) {
                    str = str3;
                } else {
                    if (str3 == null || str3.length() == 0) {
                        str = str2;
                    } else {
                        String quantityText = this.subtitle.getContext().getString(2131886144);
                        Equality.checkNotNullExpressionValue(quantityText, "getString(...)");
                        str = String.format(quantityText, Arrays.copyOf(new Object[]{str2, str3}, 2));
                    }
                }
            }
            this.subtitle.setVisibility(0);
            this.subtitle.setTextColor(titleColor);
            this.subtitle.setText(str);
        }
        PlaybackState playbackState = activePlayer.playbackState;
        // 3 is PlaybackState.STATE_PLAYING. Any other state, or a null state, only clears the flag
        // and leaves the stopping to the update listener.
        if (playbackState == null || playbackState.getState() != 3) {
            this.playing = false;
            return;
        }
        this.playing = true;
        LottieAnimationView lottieAnimationView = this.animation;
        // An animation already running is left alone, so repeated binds while playing do not
        // restart it.
        if (lottieAnimationView.isAnimating()) {
            return;
        }
        // Fades the view in over 500 ms, makes it visible, and starts the Lottie playback on a
        // later pass through post.
        Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(500L);
        lottieAnimationView.startAnimation(alphaAnimation);
        lottieAnimationView.setVisibility(0);
        lottieAnimationView.post(lottieAnimationView::playAnimation);
    }

    /** A player that stopped playing stops its animation and hides it (bind only starts it). */
    private void onAnimationUpdate() {
        if (!this.playing && this.animation.getVisibility() == View.VISIBLE) {
            this.animation.pauseAnimation();
            // INVISIBLE rather than GONE keeps the view's space, so the row layout does not shift.
            this.animation.setVisibility(View.INVISIBLE);
        }
    }
}
