/*
 * Turns each AodUiState into view updates on the fragment's always-on display screen. onChanged
 * handles the Google and Samsung items independently, and each block runs only when its item is
 * present; both fill a state text through showState and enable or disable their buttons from the
 * item's flags. The switch is updated last on every state, from a fresh read of the device setting
 * rather than from the state object.
 */
package actionscreen;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.zaldevik.volumee.R;
import app.zaldevik.volumee.ui.aod.ManageAodFragment;
import app.zaldevik.volumee.ui.customviews.IconSwitcher;

import model.AodItem;
import model.AodUiState;

import usecase.ToggleAodUseCase;

/**
 * Renders the always-on display screen's state (kind 1): the Google card (secure-settings
 * permission, pairing button) and the Samsung card (modify-settings permission, Samsung's AOD),
 * each shown only on its maker's devices; the switch shows the device's AOD setting as it is now,
 * so a refused toggle goes back.
 */
public final class StateObserver implements Observer<AodUiState> {
    public final ManageAodFragment fragment;
    public final int kind;

    public StateObserver(ManageAodFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(AodUiState state) {
        // A null item skips its whole block, so that card keeps whatever the previous state
        // rendered.
        AodItem.ManufacturerItem google = state.getManufacturerItem();
        if (google != null) {
            fragment.findViewCached(R.id.googlePermissionSection).setVisibility(google.isVisible() ? View.VISIBLE : View.GONE);
            showState((TextView) fragment.findViewCached(R.id.googlePermissionState), google.getPermissionState().prepare(fragment.V()), google.getPermissionColorRes());
            fragment.findViewCached(R.id.developerOptionsButton).setEnabled(google.getActionEnabled());
        }
        AodItem.WriteSettingsItem samsung = state.getWriteSettingsItem();
        if (samsung != null) {
            fragment.findViewCached(R.id.samsungPermissionSection).setVisibility(samsung.isVisible() ? View.VISIBLE : View.GONE);
            showState((TextView) fragment.findViewCached(R.id.samsungPermissionState), samsung.getPermissionState().prepare(fragment.V()), samsung.getPermissionColorRes());
            ((Button) fragment.findViewCached(R.id.grantModifySystemSettingsButton)).setEnabled(samsung.getActionEnabled());
            showState((TextView) fragment.findViewCached(R.id.samsungAodState), samsung.getAodState().prepare(fragment.V()), samsung.getAodColorRes());
            ((Button) fragment.findViewCached(R.id.enableAodSamsungButton)).setEnabled(samsung.getAodActionEnabled());
        }
        // This runs even when both items are null, so each emission reads the setting again and
        // brings the switch back in line with the device.
        IconSwitcher aodSwitcher = (IconSwitcher) fragment.findViewCached(R.id.aodSwitcher);
        aodSwitcher.setCheckedNotifying(new ToggleAodUseCase.AodSetting(fragment.V()).isEnabled(), false);
    }

    /**
     * The colour arrives as a resource id and is resolved to a colour value on every call, so
     * items supply resource ids, not colours.
     */
    private void showState(TextView view, CharSequence text, int colorRes) {
        view.setText(text);
        view.setTextColor(fragment.V().getColor(colorRes));
    }
}
