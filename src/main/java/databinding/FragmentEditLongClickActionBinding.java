package databinding;

import android.view.View;

/**
 * The edit-long-click-action screen's views (fragment_edit_long_click_action): the action-type
 * input (also first, the name the fragment reads) and its layout, and the long-press explanation.
 * kind is the layout's number in the merged binding and changes nothing.
 */
public final class FragmentEditLongClickActionBinding {
    public final View first;
    public final View actionTypeInput;
    public final View actionTypeLayout;
    public final View delayHintText;
    public final int kind;

    public FragmentEditLongClickActionBinding(View actionTypeInput, View actionTypeLayout, View delayHintText, int kind) {
        this.first = actionTypeInput;
        this.actionTypeInput = actionTypeInput;
        this.actionTypeLayout = actionTypeLayout;
        this.delayHintText = delayHintText;
        this.kind = kind;
    }
}
