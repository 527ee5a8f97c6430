package d;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * androidx.activity's OnContextAvailableListener under the name the code implements: a is
 * onContextAvailable, called with the activity the listener was added to.
 */
public interface b_2 extends OnContextAvailableListener {
    void a(ComponentActivity activity);

    @Override
    default void onContextAvailable(Context context) {
        a((ComponentActivity) context);
    }
}
