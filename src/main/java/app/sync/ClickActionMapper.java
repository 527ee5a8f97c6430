package app.sync;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;

import app.zaldevik.volumee.data.dbmodel.clickdetector.ActionTypeDbModel;
import app.zaldevik.volumee.data.dbmodel.clickdetector.ClickActionDbModel;
import app.zaldevik.volumee.data.dbmodel.clickdetector.ClickTypeDbModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import trigger.Action;
import trigger.ActionType;
import trigger.LongUpTrigger;
import trigger.ShortBothTriggerKind;
import trigger.LongClickAction;
import trigger.LongDownTrigger;
import trigger.ShortDownTriggerKind;
import trigger.ShortClickAction;
import trigger.LongBothTrigger;
import trigger.ShortUpTriggerKind;
import trigger.Trigger;

/**
 * R8-merged static helpers under one name (each caller uses its own members): the mapping between
 * stored click actions and trigger.Action, the changed-row count of a statement, Kotlin's
 * toDuration.
 */
public final class ClickActionMapper {
    private ClickActionMapper() {
    }

    /**
     * A stored row as an Action, the reverse of InsertClickActionJob: a row whose first click type
     * is a LONG_ one is a LongClickAction with that single trigger (LONG_UP double click,
     * LONG_DOWN long press, LONG_DOUBLE single click); any other row is a ShortClickAction whose
     * sequence maps SHORT_UP, SHORT_DOWN and SHORT_DOUBLE to the third, second and first kind.
     */
    public static Action toAction(ClickActionDbModel model) {
        List<ClickTypeDbModel> clickTypes = model.getTriggerSequence();
        ActionType actionType = ActionType.valueOf(model.getActionType().name());
        if (!clickTypes.isEmpty() && clickTypes.get(0).isLongType()) {
            Trigger trigger;
            switch (clickTypes.get(0)) {
                case LONG_UP:
                    trigger = LongUpTrigger.INSTANCE;
                    break;
                case LONG_DOWN:
                    trigger = LongDownTrigger.INSTANCE;
                    break;
                default:
                    trigger = LongBothTrigger.INSTANCE;
                    break;
            }
            return new LongClickAction(model.getId(), trigger, actionType, model.getActive(), model.getCreatedAt());
        }
        List sequence = new ArrayList(clickTypes.size());
        for (ClickTypeDbModel clickType : clickTypes) {
            switch (clickType) {
                case SHORT_UP:
                    sequence.add(ShortUpTriggerKind.INSTANCE);
                    break;
                case SHORT_DOWN:
                    sequence.add(ShortDownTriggerKind.INSTANCE);
                    break;
                default:
                    sequence.add(ShortBothTriggerKind.INSTANCE);
                    break;
            }
        }
        return new ShortClickAction(model.getId(), sequence, actionType, model.getMaxWaitingTime(), model.getActive(),
                model.getCreatedAt());
    }

    /** The same mapping under the name TransformingCollector uses. */
    public static Action toClickAction(ClickActionDbModel model) {
        return toAction(model);
    }

    /** The stored form of an action type (both enums have the same constants). */
    public static ActionTypeDbModel toActionTypeDbModel(ActionType actionType) {
        return ActionTypeDbModel.valueOf(actionType.name());
    }

    /** Rows changed by the last statement on the connection (Room's changes() query). */
    public static int countChangedRows(SQLiteConnection connection) {
        return SQLiteConnectionUtil.getTotalChangedRows(connection);
    }

    /** Kotlin's Long.toDuration(unit), as the raw value Java sees. */
    public static long toDuration(long value, DurationUnit unit) {
        return DurationKt.toDuration(value, unit);
    }

    /**
     * Whether pressing a like/unlike icon gives the wanted state. A filled icon shows the state as
     * set: a thumb icon is clicked only while it is not filled (clicking a filled one clears it),
     * a heart/favourite icon only when its state differs from the wanted one (filled = liked).
     */
    public static boolean shouldClick(android.graphics.Bitmap icon, boolean like, boolean isThumbIcon, String packageName) {
        boolean filled = isFilledIcon(icon);
        return isThumbIcon ? !filled : like != filled;
    }

    /** shouldClick for a player's custom action icon. */
    public static boolean mapIcon(android.graphics.Bitmap icon, boolean like, boolean isThumbIcon, String packageName) {
        return shouldClick(icon, like, isThumbIcon, packageName);
    }

    /** An icon counts as filled when more than half of its drawn area (the box around its opaque pixels) is opaque. */
    private static boolean isFilledIcon(android.graphics.Bitmap icon) {
        int width = icon.getWidth();
        int height = icon.getHeight();
        int[] pixels = new int[width * height];
        icon.getPixels(pixels, 0, width, 0, 0, width, height);
        int left = width, top = height, right = -1, bottom = -1, opaque = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (android.graphics.Color.alpha(pixels[y * width + x]) > 127) {
                    opaque++;
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (opaque == 0) {
            return false;
        }
        int area = (right - left + 1) * (bottom - top + 1);
        return opaque * 2 > area;
    }
}
