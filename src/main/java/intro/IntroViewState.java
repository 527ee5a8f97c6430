/*
 * Immutable top-level screen state holding an optional PagesConfig and an optional
 * BottomSheetState. Both may be null and both are compared null-tolerantly.
 */
package intro;

import kotlin.jvm.internal.Intrinsics;

public final class IntroViewState {
    public final PagesConfig pagesConfig;
    public final BottomSheetState bottomSheetDialog;

    /**
     * Bit 1 discards the given config and leaves it null, and the bottom sheet always starts null.
     * So new IntroViewState(x, 1) is an empty state with neither part.
     */
    public IntroViewState(PagesConfig pagesConfig, int mask) {
        this((mask & 1) != 0 ? null : pagesConfig, null);
    }

    public IntroViewState(PagesConfig pagesConfig, BottomSheetState bottomSheetDialog) {
        this.pagesConfig = pagesConfig;
        this.bottomSheetDialog = bottomSheetDialog;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof IntroViewState)) {
            return false;
        } else {
            IntroViewState introViewState = (IntroViewState) other;
            if (!Intrinsics.areEqual(this.pagesConfig, introViewState.pagesConfig)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.bottomSheetDialog, introViewState.bottomSheetDialog);
            }
        }
    }

    public final int hashCode() {
        final PagesConfig pagesConfig = this.pagesConfig;
        // Each null part contributes 0, so a state with neither part hashes to 0.
        final int result = (pagesConfig == null ? 0 : pagesConfig.hashCode()) * 31;
        final BottomSheetState bottomSheetDialog = this.bottomSheetDialog;
        return result + (bottomSheetDialog != null ? bottomSheetDialog.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "IntroViewState(pagesConfig=" + this.pagesConfig + ", bottomSheetDialog=" + this.bottomSheetDialog + ")";
    }
}
