/*
 * Handler whose classId picks how each incoming value becomes partial state updates on the shared
 * MainStateHolder: players list, status plus enabled flag, session event, output-line visibility,
 * an int value, or a text message. Each branch casts the value to the type it expects, so pairing
 * a classId with the wrong value type throws ClassCastException.
 */
package app.ui.anim;

import app.zaldevik.volumee.R;

import java.util.List;

import media.MessageState;
import app.media.OutputState;

import partialstates.EnabledState;
import partialstates.IntValueState;
import partialstates.PartialState;
import partialstates.PlayersListState;
import partialstates.SessionEventState;
import partialstates.StatusState;
import partialstates.TextMessageState;
import partialstates.TextVisibilityState;

import support.SessionEvent;

import app.player.status.AppStatus;
import app.player.status.PlaybackStatusCode;

public final class SettingsEventEmitter implements e8.h {
    public final int classId;
    public final MainStateHolder emitter;

    public SettingsEventEmitter(MainStateHolder mainStateHolder, int i) {
        this.classId = i;
        this.emitter = mainStateHolder;
    }

    @Override
    public final Object a(Object obj, G7.d_2 continuation) {
        C7.t_2 unit = C7.t_2.a;
        // Ids 0 to 4 select a branch; any other id, negatives included, falls to the text-message
        // branch.
        switch (this.classId) {
            case 0:
                this.emitter.launchPartialUpdate(new PartialState[]{new PlayersListState((List) obj)});
                return unit;
            case 1:
                AppStatus appStatus = (AppStatus) obj;
                // Enabled is true for every status except DISABLED, so MISSING_PERMISSIONS still
                // counts as enabled.
                Boolean valueOf = Boolean.valueOf(appStatus.status != PlaybackStatusCode.DISABLED);
                // Status and enabled flag are passed in one array to a single launchPartialUpdate
                // call.
                this.emitter.launchPartialUpdate(new PartialState[]{new StatusState(appStatus), new EnabledState(valueOf)});
                return unit;
            case 2:
                // Session events go straight to applyPartialStates instead of launchPartialUpdate,
                // with 3000L passed alongside.
                this.emitter.applyPartialStates(new SessionEventState((SessionEvent) obj, 3000L));
                return unit;
            case 3:
                OutputState outputState = (OutputState) obj;
                this.emitter.launchPartialUpdate(new PartialState[]{new TextVisibilityState(Integer.valueOf(R.string.page_status_output_dashed_line), outputState.visible)});
                return unit;
            case 4:
                // Any Number is accepted and narrowed with intValue, so a Long or Double is
                // truncated to an int.
                this.emitter.launchPartialUpdate(new PartialState[]{new IntValueState(Integer.valueOf(((Number) obj).intValue()))});
                return unit;
            default:
                MessageState messageState = (MessageState) obj;
                this.emitter.launchPartialUpdate(new PartialState[]{new TextMessageState(messageState.text, messageState.enabled)});
                return unit;
        }
    }
}
