/*
 * Installs Lottie colour-filter callbacks on the main fragment's animation views. The variant
 * fixed at construction picks the target view and which ColorFilterProvider variants supply the
 * filters. Each provider builds its filter when Lottie asks for the value.
 */
package app.ui.anim;

import app.zaldevik.volumee.ui.main.MainFragment;
import app.zaldevik.volumee.utils.views.CustomLottieAnimationView;

import com.airbnb.lottie.LottieAnimationView;

import app.zaldevik.volumee.databinding.FragmentMainBinding;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;

public final class ColorFilterApplier {
    public final int variant;
    public final MainFragment fragment;

    public ColorFilterApplier(MainFragment mainFragment, int caseCount) {
        this.variant = caseCount;
        this.fragment = mainFragment;
    }

    public final void applyColorFilters() {
        // Variant 0 tints the sound animation; every other value tints the toggle button.
        switch (this.variant) {
            case 0: {
                MainFragment mainFragment = this.fragment;
                LottieAnimationView lottieAnimationView = mainFragment.soundAnimation;
                if (lottieAnimationView != null) {
                    // KeyPath "**" matches all layers, so provider variant 1 applies its MULTIPLY
                    // filter across the whole animation.
                    lottieAnimationView.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new ColorFilterProvider(mainFragment, 1));
                }
                LottieAnimationView platformView = mainFragment.soundAnimation;
                if (platformView != null) {
                    // Layers under "platform" get a second callback, from provider variant 2.
                    platformView.addValueCallback(new KeyPath("platform", "**"), LottieProperty.COLOR_FILTER, new ColorFilterProvider(mainFragment, 2));
                    return;
                }
                return;
            }
            default: {
                MainFragment mainFragment = this.fragment;
                // The binding is used without a null check, so this branch needs the fragment's
                // view binding to be set.
                FragmentMainBinding appDatabaseHolder = mainFragment.binding;
                ((CustomLottieAnimationView) appDatabaseHolder.toggleButton).addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new ColorFilterProvider(mainFragment, 0));
                return;
            }
        }
    }
}
