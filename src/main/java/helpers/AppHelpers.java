package helpers;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Process;

import androidx.core.graphics.drawable.DrawableKt;

import app.zaldevik.volumee.R;

import trigger.ActionType;

/**
 * Static helpers the code calls under this merged name: getProcessName = the name of the
 * running process; getNameRes / getIconRes (also called getActionTitleRes / getActionIconRes) =
 * the name string and icon of a click action's type; toBitmap = Drawable.toBitmap (mask 7: every
 * argument at its default, the intrinsic size).
 */
public final class AppHelpers {
    private AppHelpers() {
    }

    public static String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    public static int getNameRes(ActionType actionType) {
        switch (actionType) {
            case SKIP_TO_NEXT:
                return R.string.action_type_skip_to_next;
            case SKIP_TO_PREVIOUS:
                return R.string.action_type_skip_to_previous;
            case SKIP_FORWARD:
                return R.string.action_type_skip_forward;
            case SKIP_BACKWARD:
                return R.string.action_type_skip_backward;
            case PLAY_PAUSE:
                return R.string.action_type_play_pause;
            case ADD_TO_FAVOURITES:
                return R.string.action_type_add_to_favourites;
            case REMOVE_FROM_FAVOURITES:
                return R.string.action_type_remove_from_favourites;
            default:
                return R.string.action_type_hide_from_playlist;
        }
    }

    public static int getIconRes(ActionType actionType) {
        switch (actionType) {
            case SKIP_TO_NEXT:
                return R.drawable.ic_action_skip_to_next;
            case SKIP_TO_PREVIOUS:
                return R.drawable.ic_action_skip_to_previous;
            case SKIP_FORWARD:
                return R.drawable.ic_action_skip_forward;
            case SKIP_BACKWARD:
                return R.drawable.ic_action_skip_backward;
            case PLAY_PAUSE:
                return R.drawable.ic_action_play_pause;
            case ADD_TO_FAVOURITES:
                return R.drawable.ic_action_add_to_favourites;
            case REMOVE_FROM_FAVOURITES:
                return R.drawable.ic_action_remove_from_favourites;
            default:
                return R.drawable.ic_action_hide_from_playlist;
        }
    }

    public static int getActionTitleRes(ActionType actionType) {
        return getNameRes(actionType);
    }

    public static int getActionIconRes(ActionType actionType) {
        return getIconRes(actionType);
    }

    public static Bitmap toBitmap(Drawable drawable, int mask) {
        return DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
    }

    /**
     * The icon of one press in a click sequence or of a long-press trigger: volume up (the third
     * kind, double click), volume down (the second kind, long press) or both buttons (the first
     * kind, single click).
     */
    public static int getTriggerIconRes(Object clickType) {
        if (clickType instanceof trigger.ShortUpTriggerKind || clickType instanceof trigger.LongUpTrigger) {
            return R.drawable.ic_volume_up;
        }
        if (clickType instanceof trigger.ShortDownTriggerKind || clickType instanceof trigger.LongDownTrigger) {
            return R.drawable.ic_volume_down;
        }
        return R.drawable.ic_volume_both;
    }

    /**
     * Whether the controller's player offers the playback action (a PlaybackState.ACTION_* bit) in
     * its current state; no playback state offers nothing.
     */
    public static boolean supportsAction(android.media.session.MediaController controller, long action) {
        android.media.session.PlaybackState state = controller.getPlaybackState();
        return state != null && (state.getActions() & action) != 0;
    }

    /** The action type's name (the long-click editor's name for getNameRes). */
    public static int getTitleRes(ActionType actionType) {
        return getNameRes(actionType);
    }
}
