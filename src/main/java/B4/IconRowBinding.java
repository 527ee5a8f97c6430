/*
 * Plain holder for one icon row: the constructor stores the root and five icon views exactly as
 * passed, with no lookup or null checks.
 */
package B4;

import android.view.View;

/**
 * A row of five trigger-sequence icons (VolumeButtonPreviewIcon) of the edit-click-action screen.
 */
public class IconRowBinding {
    public final View root;
    public final View firstIcon;
    public final View secondIcon;
    public final View thirdIcon;
    public final View fourthIcon;
    public final View fifthIcon;

    /**
     * Arguments follow field order with the root first, so two swapped arguments would swap which
     * icon a caller updates.
     */
    public IconRowBinding(View root, View firstIcon, View secondIcon, View thirdIcon, View fourthIcon, View fifthIcon) {
        this.root = root;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
    }
}
