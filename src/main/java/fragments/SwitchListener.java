package fragments;

import app.zaldevik.volumee.ui.aod.ManageAodFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import model.PermissionToggle;

/**
 * The always-on display switch: its new position goes to the view model as PermissionToggle.
 */
public final class SwitchListener implements Function1<Boolean, Unit> {
    public final ManageAodFragment fragment;

    public SwitchListener(ManageAodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Boolean checked) {
        fragment.getViewModel().onEvent(new PermissionToggle(checked));
        return Unit.INSTANCE;
    }
}
