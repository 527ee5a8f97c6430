package app.media2

import android.media.Rating
import android.media.session.PlaybackState
import androidx.test.core.app.ApplicationProvider
import app.media.control.DetectionParams
import app.press.UpResolver
import app.zaldevik.volumee.VolumeeApp
import app.zaldevik.volumee.testing.KeyService
import app.zaldevik.volumee.testing.PlayerStandIn
import app.zaldevik.volumee.testing.Products
import app.zaldevik.volumee.data.dbmodel.product.ProductState
import di.SingletonCImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import trigger.ActionType
import trigger.LongUpTrigger
import trigger.LongClickAction

/**
 * Like / unlike on the current player: its known custom like action, else the session's own
 * rating. (The notification-button fallback needs the icon model, a stand-in that recognizes nothing.)
 */
@RunWith(RobolectricTestRunner::class)
class MediaPlayerControlsTest {
    private val app = ApplicationProvider.getApplicationContext<VolumeeApp>()

    @Test
    fun likeGoesThroughThePlayersKnownCustomAction() {
        val player = PlayerStandIn(app, "com.spotify.music").state(PlaybackState.STATE_PLAYING, 0L, 0L)
        // The custom action's id, ADD_TO_COLLECTION, is what the assertion expects to reach the
        // player; the name and icon play no part in it.
        val state = PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0L, 1f)
            .addCustomAction(PlaybackState.CustomAction.Builder("ADD_TO_COLLECTION", "Like", android.R.drawable.star_off).build()).build()
        // Replaces the state given to state() with one that also lists the custom action, and does
        // so before activate.
        shadowOf(player.controller).setPlaybackState(state)
        player.activate(app)
        // The long press of volume up likes the track (a pro user's choice).
        Products.store("app_pro_version", ProductState.STATE_PURCHASED_AND_ACKNOWLEDGED, "1,99 €")
        val repository = (app.generatedComponent() as SingletonCImpl).createSessionRepository()
        // Id 1 is the seeded long-up row, so this upsert points that press at ADD_TO_FAVOURITES
        // instead of its default.
        runBlocking { repository.upsert(LongClickAction(1, LongUpTrigger.INSTANCE, ActionType.ADD_TO_FAVOURITES, true, 1L)) }
        val service = KeyService.start(app)
        // Waits until the service holds the changed row; pressing earlier could still run the old
        // action.
        KeyService.awaitAction(service) { it.actionType == ActionType.ADD_TO_FAVOURITES }

        // 800 ms counts as long under the default long-click time. The long-click test shows the
        // same 800 ms turning short once that time is 1000 ms.
        service.reactForButtonClickUseCase.handleKeyEvent(DetectionParams(UpResolver(800L, false)))

        assertEquals(listOf("custom ADD_TO_COLLECTION"), player.awaitCommands(1))
    }

    @Test
    fun withoutAKnownCustomActionTheSessionsRatingIsSet() {
        val player = PlayerStandIn(app, "com.soundcloud.android").state(PlaybackState.STATE_PLAYING, 0L, PlaybackState.ACTION_SET_RATING)
        // With RATING_HEART the unlike becomes a heart rating, which the assertion compares
        // through Rating's string form.
        shadowOf(player.controller).setRatingType(Rating.RATING_HEART)
        player.activate(app)
        val service = KeyService.start(app)

        // No key press and no stored action take part here; false asks for the unlike, so the
        // expected rating is a heart of false.
        service.mediaUtils.sendLikeAction("com.soundcloud.android", false)

        assertEquals(listOf("rate " + Rating.newHeartRating(false)), player.awaitCommands(1))
    }
}
