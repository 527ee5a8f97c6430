package value;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

/**
 * A Lottie value callback whose value does not depend on the frame: Lottie's getValue(frameInfo)
 * hands on to getValue().
 */
@SuppressWarnings("rawtypes")
public interface ValueProvider extends SimpleLottieValueCallback {
    Object getValue();

    @Override
    default Object getValue(LottieFrameInfo frameInfo) {
        return getValue();
    }
}
