/*
 * Supplies values for the fragment as a no-argument function, with the kind passed to the
 * constructor choosing the result. Kind 0 returns the fragment's arguments Bundle and throws if
 * none were set. Any other kind returns the fragment itself.
 */
package e3;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.zaldevik.volumee.ui.editlongclickaction.EditLongClickActionFragment;

public final class FragmentArgsProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final EditLongClickActionFragment fragment;

    public FragmentArgsProvider(EditLongClickActionFragment editLongClickActionFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = editLongClickActionFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Fragment fragment = this.fragment;
                Bundle bundle = fragment.getArguments();
                if (bundle != null) {
                    return bundle;
                }
                // A fragment without arguments cannot supply its navigation arguments, so the read
                // fails immediately with IllegalStateException.
                throw new IllegalStateException("Fragment " + fragment + " has null arguments");
            default:
                return this.fragment;
        }
    }
}
