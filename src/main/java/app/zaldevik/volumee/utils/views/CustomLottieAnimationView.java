/*
 * Lottie view that cancels a running animation when it is removed from its window.
 */
package app.zaldevik.volumee.utils.views;

import intrinsics.Equality;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

public final class CustomLottieAnimationView extends LottieAnimationView {

    public CustomLottieAnimationView(
            @NonNull Context context,
            @NonNull AttributeSet attrs
    ) {
        super(context, attrs);
        Equality.checkNotNullParameter(context, "context");
        Equality.checkNotNullParameter(attrs, "attrs");
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancelling before super.onDetachedFromWindow stops a playing animation from running on
        // after the view is detached. An idle view skips the call.
        if (isAnimating()) {
            cancelAnimation();
        }
        super.onDetachedFromWindow();
    }

}
