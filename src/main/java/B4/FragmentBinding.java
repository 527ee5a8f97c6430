package B4;

import android.view.View;

/**
 * The edit-click-action screen's views as its state renderer reads them: the action-type input
 * and its layout, the two icon rows of the trigger sequence, the sequence's counter text and the
 * waiting-time card.
 */
public class FragmentBinding {
    public final View actionTypeInput;
    public final View actionTypeLayout;
    public final IconRowBinding upperIcons;
    public final IconRowBinding lowerIcons;
    public final View hintView;
    public final View sliderCard;

    public FragmentBinding(View actionTypeInput, View actionTypeLayout, IconRowBinding upperIcons,
            IconRowBinding lowerIcons, View hintView, View sliderCard) {
        this.actionTypeInput = actionTypeInput;
        this.actionTypeLayout = actionTypeLayout;
        this.upperIcons = upperIcons;
        this.lowerIcons = lowerIcons;
        this.hintView = hintView;
        this.sliderCard = sliderCard;
    }
}
