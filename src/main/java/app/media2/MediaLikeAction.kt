/*
 * Sends a like or unlike through a media session. With no known custom actions for the player's
 * package, it waits for a session update and otherwise falls back to recognize. With known
 * actions, it finds a matching custom action in the playback state, checks its icon with
 * ClickActionMapper.mapIcon, and sends it.
 */
package app.media2

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.session.MediaController
import androidx.core.graphics.drawable.toBitmap
import app.media2.LikeType as ActionType
import support.FavouriteToggleAction
import app.sync.ClickActionMapper

internal suspend fun NotificationIconRecognizer.mediaLikeAction(
    isLike: Boolean,
    controller: MediaController,
    onComplete: FavouriteToggleAction
) {
    val type = if (isLike) ActionType.LIKE else ActionType.UNLIKE
    val actions = NotificationIconRecognizer.velnoNix[controller.packageName]
        ?.filter { it.type == type }
        ?.toSet()
    // Covers both a package with no entry and an entry with no action of this type.
    if (actions.isNullOrEmpty()) {
        val isActionExist =
            awaitSessionUpdate(controller, isLike, NotificationIconRecognizer.timeoutMillis)
        if (isActionExist) {
            onComplete()
        } else {
            recognize(controller.packageName, isLike, onComplete)
        }
    } else {
        val state = controller.playbackState
            ?.customActions
            ?.firstOrNull { it.action in actions.map(CustomAction::id) }
        val action = state?.let { found -> actions.firstOrNull { it.id == found.action } }
        if (state != null && action != null) {
            // The action icon belongs to the player, so it is loaded from the player's package
            val drawable: Drawable? = try {
                context.createPackageContext(controller.packageName, 0).getDrawable(state.icon)
            } catch (e: Throwable) {
                null
            }
            val bitmap: Bitmap? = drawable?.toBitmap()
            // If the icon can't be loaded, the check is skipped and the action is still sent.
            val isTrue =
                bitmap == null || ClickActionMapper.mapIcon(bitmap, isLike, action.isThumbIcon, controller.packageName)
            // Only a bitmap made by toBitmap is recycled, because the drawable's own bitmap still
            // belongs to it.
            if (bitmap !== (drawable as? BitmapDrawable)?.bitmap) bitmap?.recycle()
            if (isTrue) controller.transportControls.sendCustomAction(state, null)
        }
        onComplete()
    }
}
