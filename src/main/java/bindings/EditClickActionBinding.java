package bindings;

import android.view.View;

import B4.FragmentBinding;

/**
 * The edit-click-action screen's views (fragment_edit_click_action): the action-type input and its
 * layout, the trigger buttons (first both keys, second volume down, third volume up) and the
 * backspace icon button, the two icon rows of the sequence, its counter text (labelView) and the
 * waiting-time card.
 */
public final class EditClickActionBinding extends FragmentBinding {
    public final View iconButton;
    public final PreferenceManager firstRow;
    public final PreferenceManager secondRow;
    public final View labelView;
    public final View firstTriggerButton;
    public final View secondTriggerButton;
    public final View thirdTriggerButton;

    public EditClickActionBinding(View actionTypeInput, View actionTypeLayout, View iconButton, PreferenceManager firstRow,
            PreferenceManager secondRow, View sliderCard, View labelView, View firstTriggerButton,
            View secondTriggerButton, View thirdTriggerButton) {
        super(actionTypeInput, actionTypeLayout, firstRow, secondRow, labelView, sliderCard);
        this.iconButton = iconButton;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.labelView = labelView;
        this.firstTriggerButton = firstTriggerButton;
        this.secondTriggerButton = secondTriggerButton;
        this.thirdTriggerButton = thirdTriggerButton;
    }
}
