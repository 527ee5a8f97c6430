package longclickevents;

import model.ScreenAction;
import model.UserAction;

/**
 * The edit-long-click-action screen's leaving events under the names its fragment uses: leaving
 * with changes asks whether to discard them; the answers close the screen or stay on it.
 */
public final class EditActionEvent {
    public static final UserAction CLOSE_WITH_CHANGES = ScreenAction.OPEN_NOTIFICATION;
    public static final UserAction CONFIRMED = ScreenAction.CLOSE;
    public static final UserAction DECLINED = ScreenAction.STAY;

    private EditActionEvent() {
    }
}
