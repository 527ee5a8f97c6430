/*
 * Holds the settings screen's views in final fields, so the fragment reaches each one directly
 * without a lookup. The constructor only stores what it is given and does no lookup or null check
 * of its own, so a null argument leaves that field null.
 */
package bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.zaldevik.volumee.ui.customviews.IconButton;
import app.zaldevik.volumee.ui.customviews.SettingsCardWithIcons;
import app.zaldevik.volumee.ui.customviews.SettingsCardWithSlider;

/** View binding of the settings screen (settings_fragment). */
public final class SettingsBinding {
    public final IconButton firstButton;
    public final SettingsCardWithIcons durationCard;
    public final IconButton secondButton;
    public final IconButton thirdButton;
    public final IconButton fourthButton;
    public final SettingsCardWithSlider interpolatorCard;
    public final IconButton fifthButton;
    public final CardView cardView;
    public final TextView cardText;
    public final LinearLayout cardContainer;
    public final SettingsCardWithIcons orientationCard;

    /**
     * Arguments are positional, and five of them share the type IconButton while two share
     * SettingsCardWithIcons, so swapping two of those compiles yet wires the wrong view into a
     * field.
     */
    public SettingsBinding(IconButton firstButton, SettingsCardWithIcons durationCard, IconButton secondButton,
            IconButton thirdButton, IconButton fourthButton, SettingsCardWithSlider interpolatorCard, IconButton fifthButton,
            CardView cardView, TextView cardText, LinearLayout cardContainer, SettingsCardWithIcons orientationCard) {
        this.firstButton = firstButton;
        this.durationCard = durationCard;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.interpolatorCard = interpolatorCard;
        this.fifthButton = fifthButton;
        this.cardView = cardView;
        this.cardText = cardText;
        this.cardContainer = cardContainer;
        this.orientationCard = orientationCard;
    }
}
