package I1;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function1;

/**
 * An enabled back-press callback that hands each press to a function, as androidx.activity's
 * addCallback(owner) { ... } builds it.
 */
public final class BackStackHolder extends OnBackPressedCallback {
    public final Function1 onBackPressed;

    public BackStackHolder(Function1 onBackPressed) {
        super(true);
        this.onBackPressed = onBackPressed;
    }

    @Override
    public void handleOnBackPressed() {
        this.onBackPressed.invoke(this);
    }
}
