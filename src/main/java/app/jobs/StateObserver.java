/*
 * Turns values emitted for ActionNotificationsFragment into either view-model actions or view
 * updates, with kind choosing the behaviour when the instance is built. Kinds 0 and 1 wrap a
 * Boolean into EnableSwitcher or DisableSwitcher, the default kind maps an integer position back
 * to a ModeData and sends ModeSelected, kind 2 draws an ActionNotificationsViewState onto the
 * fragment's views, and kind 3 drains pending one-shot UI events into handleNavigation. Kind 2
 * shares the fragment's elevationPending flag across calls: it reads it to pick an animation
 * duration and sets it once rendering ends. Every branch returns Unit.INSTANCE.
 */
package app.jobs;

import android.content.Context;
import android.text.Spanned;
import android.widget.FrameLayout;
import android.widget.TextView;
import clicks.ModeData;
import app.broadcast.OneShotEvent;
import app.zaldevik.volumee.ui.actionnotifications.ActionNotificationsFragment;
import app.zaldevik.volumee.ui.customviews.IconSwitcher;
import app.zaldevik.volumee.ui.customviews.SettingsCardWithIcons;
import app.zaldevik.volumee.utils.ui.DisableableConstraintLayout;
import app.notifications.state.ActionNotificationsViewState;
import app.notifications.state.DisableSwitcher;
import app.notifications.state.EnableSwitcher;
import app.notifications.state.Mode;
import app.notifications.state.ModeSelected;
import app.notifications.state.NotificationsDisabledWarning;
import app.notifications.state.ProVersionInfo;
import app.notifications.state.Switcher;
import app.notifications.state.TurnOnScreenSwitcher;
import checks.Equality;
import com.google.android.gms.internal.measurement.J1_2;
import kotlin.Unit;
import app.ui.UiEvent;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import app.zaldevik.volumee.databinding.FragmentActionNotificationsBinding;

public final class StateObserver implements Function1 {
    public final int kind;
    public final ActionNotificationsFragment fragment;

    public StateObserver(ActionNotificationsFragment actionNotificationsFragment, int i) {
        this.kind = i;
        this.fragment = actionNotificationsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Unboxing fails with ClassCastException or NullPointerException if the emitted
                // value is not a non-null Boolean.
                this.fragment.getViewModel().onAction(new EnableSwitcher(((Boolean) obj).booleanValue()));
                return Unit.INSTANCE;
            case 1:
                this.fragment.getViewModel().onAction(new DisableSwitcher(((Boolean) obj).booleanValue()));
                return Unit.INSTANCE;
            case 2:
                // Each field of the view state is optional and only non-null sections are applied,
                // so a state carrying only a switcher leaves the title, mode and warning views as
                // they were.
                ActionNotificationsViewState actionNotificationsViewState = (ActionNotificationsViewState) obj;
                ProVersionInfo proVersionInfo = actionNotificationsViewState.proVersionInfo;
                ActionNotificationsFragment actionNotificationsFragment = this.fragment;
                if (proVersionInfo != null) {
                    Context context = actionNotificationsFragment.requireContext();
                    Spanned streamSpanned = J1_2.Q((String) proVersionInfo.text.prepare(context));
                    // Picks 2.0f unless this is the first render after a restore: with restored
                    // true and elevationPending still false the duration is 2000.0f, and because
                    // this branch sets elevationPending to true at its end, every later render
                    // gets 2.0f.
                    float duration = (actionNotificationsFragment.elevationPending || !actionNotificationsFragment.restored) ? 2.0f : 2000.0f;
                    TextView textView = actionNotificationsFragment.titleView;
                    if (textView != null) {
                        textView.setText(streamSpanned);
                    }
                    FrameLayout frameLayout = actionNotificationsFragment.titleContainer;
                    if (frameLayout != null) {
                        // The animation is posted rather than run inline, so it executes from the
                        // container's message queue after this call returns; ViewAnimationRunnable
                        // kind 0 decides whether to show or hide it.
                        frameLayout.post(new ViewAnimationRunnable(proVersionInfo.visible, frameLayout, duration, 0));
                    }
                }
                Switcher switcher = actionNotificationsViewState.switcher;
                if (switcher != null) {
                    FragmentActionNotificationsBinding preferenceManager = actionNotificationsFragment.binding;
                    // Unlike the nullable title and warning views, the binding must be present, so
                    // this branch may only run while the fragment's view exists.
                    Equality.requireNotNull(preferenceManager);
                    ((IconSwitcher) preferenceManager.switcherView).setCheckedNotifying(switcher.enabled, false);
                }
                Mode mode = actionNotificationsViewState.mode;
                if (mode != null) {
                    FragmentActionNotificationsBinding preferenceManager2 = actionNotificationsFragment.binding;
                    Equality.requireNotNull(preferenceManager2);
                    ((DisableableConstraintLayout) preferenceManager2.modeLayout).setDisabled(!mode.enabled);
                    FragmentActionNotificationsBinding preferenceManager3 = actionNotificationsFragment.binding;
                    Equality.requireNotNull(preferenceManager3);
                    ((SettingsCardWithIcons) preferenceManager3.modeCards).setPosition(mode.data.ordinal());
                }
                TurnOnScreenSwitcher turnOnScreenSwitcher = actionNotificationsViewState.turnOnScreenSwitcher;
                if (turnOnScreenSwitcher != null) {
                    FragmentActionNotificationsBinding preferenceManager4 = actionNotificationsFragment.binding;
                    Equality.requireNotNull(preferenceManager4);
                    ((DisableableConstraintLayout) preferenceManager4.turnOnScreenLayout).setDisabled(!turnOnScreenSwitcher.colored);
                    FragmentActionNotificationsBinding preferenceManager5 = actionNotificationsFragment.binding;
                    Equality.requireNotNull(preferenceManager5);
                    ((IconSwitcher) preferenceManager5.turnOnScreenSwitcherView).setCheckedNotifying(turnOnScreenSwitcher.switcherEnabled, false);
                }
                NotificationsDisabledWarning notificationsDisabledWarning = actionNotificationsViewState.notificationsDisabledWarning;
                if (notificationsDisabledWarning != null) {
                    TextView textView2 = actionNotificationsFragment.secondaryView;
                    if (textView2 != null) {
                        J1_2.L(textView2, notificationsDisabledWarning.text);
                    }
                    FrameLayout frameLayout2 = actionNotificationsFragment.secondaryContainer;
                    if (frameLayout2 != null) {
                        J1_2.M(frameLayout2, notificationsDisabledWarning.visible);
                    }
                }
                // Marks that at least one render has happened, which switches later title
                // animations to the 2.0f duration.
                actionNotificationsFragment.elevationPending = true;
                return Unit.INSTANCE;
            case 3:
                Equality.requireNotNull((List) obj);
                // Unhandled events are first collected into a separate list and only then
                // consumed, so the consume calls do not run while the source list is being
                // iterated.
                ArrayList arrayList = new ArrayList();
                for (Object obj2 : (List) obj) {
                    if (!((OneShotEvent) obj2).handled) {
                        arrayList.add(obj2);
                    }
                }
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    // consume may return null, in which case nothing is passed to
                    // handleNavigation.
                    UiEvent uiEvent = (UiEvent) ((OneShotEvent) it.next()).consume();
                    if (uiEvent != null) {
                        this.fragment.handleNavigation(uiEvent);
                    }
                }
                return Unit.INSTANCE;
            default:
                // Finds the ModeData whose ordinal equals the integer: for example 1 selects the
                // second constant, while a negative value or one not below
                // ModeData.values().length leaves modeData null and no action is sent.
                int iIntValue = ((Integer) obj).intValue();
                ModeData[] modeDataArrValues = ModeData.values();
                int length = modeDataArrValues.length;
                int i = 0;
                ModeData modeData;
                while (true) {
                    if (i >= length) {
                        modeData = null;
                        break;
                    }
                    modeData = modeDataArrValues[i];
                    if (modeData.ordinal() == iIntValue) {
                        break;
                    }
                    i++;
                }
                if (modeData != null) {
                    this.fragment.getViewModel().onAction(new ModeSelected(modeData));
                }
                return Unit.INSTANCE;
        }
    }
}
