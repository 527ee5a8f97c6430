package app.ui;

import actions.ActionRunner;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.zaldevik.volumee.ui.customviews.IconSwitcher;
import app.zaldevik.volumee.ui.velnonix.VelnoNixFragment;

import players.PlayersEvent;

import settings.LongClickViewHolder;
import settings.SettingsSwitchItem;

import views.PasswordFieldView;
import views.PlayerListController;
import views.SearchBarView;

// Shared click listener; the type picks which target action runs.
public final class ClickHandler implements View.OnClickListener {
    /**
     * Which branch of onClick runs; target must have the class that branch casts to, or the cast
     * throws ClassCastException.
     */
    public final int type;
    public final Object target;

    public ClickHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            case 0: {
                final ElevatedAppBarFragment fragment = (ElevatedAppBarFragment) this.target;
                // Fragments that are not Dismissible always run the action; Dismissible ones run
                // it only while isDismissible() is true.
                if (!(fragment instanceof Dismissible) || ((Dismissible) fragment).isDismissible()) {
                    ActionRunner.forFragment(fragment).run();
                }
                return;
            }
            case 1: {
                final SearchBarView searchBar = (SearchBarView) this.target;
                final EditText input = searchBar.editText;
                // With no EditText nothing happens, not even refreshState().
                if (input != null) {
                    final Editable text = input.getText();
                    if (text != null) {
                        text.clear();
                    }
                    searchBar.refreshState();
                }
                return;
            }
            case 2: {
                ((PlayerListController) this.target).handleClick();
                return;
            }
            case 3: {
                final PasswordFieldView passwordField = (PasswordFieldView) this.target;
                final TextView editText = passwordField.editText;
                if (editText != null) {
                    // The caret end is read before the transformation swap and put back after it;
                    // -1, meaning no selection, is left alone.
                    final int selectionEnd = editText.getSelectionEnd();
                    final TextView editText2 = passwordField.editText;
                    TransformationMethod passwordTransformationMethod;
                    // Toggles masking: a password transformation is removed, and any other
                    // transformation, or none, is replaced by the password one.
                    if (editText2 != null && editText2.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        passwordTransformationMethod = null;
                    } else {
                        passwordTransformationMethod = PasswordTransformationMethod.getInstance();
                    }
                    passwordField.editText.setTransformationMethod(passwordTransformationMethod);
                    if (selectionEnd >= 0) {
                        passwordField.editText.setSelection(selectionEnd);
                    }
                    passwordField.refreshState();
                }
                return;
            }
            case 4: {
                final LongClickViewHolder holder = (LongClickViewHolder) this.target;
                // XOR with true inverts the current checked state.
                holder.switchView.setChecked(holder.switchView.isChecked() ^ true);
                return;
            }
            case 5: {
                final SettingsSwitchItem item = (SettingsSwitchItem) this.target;
                item.switchView.setChecked(item.switchView.isChecked() ^ true);
                return;
            }
            case 6: {
                IconSwitcher.toggleChecked((IconSwitcher) this.target);
                return;
            }
            case 7: {
                ((com.google.android.material.datepicker.l_2) this.target).V();
                throw null;
            }
            case 8: {
                ((ActionItem) this.target).callback.a();
                return;
            }
            // Every type not listed above lands here, so an unknown type still casts target to
            // VelnoNixFragment.
            default: {
                ((VelnoNixFragment) this.target).getViewModel().onEvent(PlayersEvent.INSTANCE);
            }
        }
    }
}
