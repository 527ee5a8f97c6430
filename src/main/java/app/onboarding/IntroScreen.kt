package app.onboarding

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Shapes
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.unit.IntOffset
import app.theme.AppBrushes
import app.theme.AppColorPalette
import app.theme.AppColors
import app.ui.ShowSnackbar
import app.ui.UiEvent
import app.zaldevik.volumee.ui.intro.IntroActivity
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/** A packed colour of the Java theme code as a Compose colour. */
internal fun color(packed: Long): Color = Color(packed.toULong())

/** The button colours of the app's theme (AppButtons.buttonColorsLocal). */
val LocalAppColors = staticCompositionLocalOf<AppColors> { error("no AppColors provided") }

/** The button brushes of the app's theme (AppButtons.buttonBrushesLocal). */
val LocalAppBrushes = staticCompositionLocalOf<AppBrushes> { error("no AppBrushes provided") }

/**
 * The app's Compose theme (AppButtonColors.ButtonColorsContent): the light palette of
 * AppColorPalette, default shapes, and the button colours and brushes the previews provide.
 */
@Composable
fun OnboardingContent(content: @Composable () -> Unit) {
    val colors = remember {
        // Twelve colours and a flag, in the order of the Colors constructor.
        Colors(
            primary = color(AppColorPalette.secondaryBlue),
            primaryVariant = color(AppColorPalette.darkGreen),
            secondary = color(AppColorPalette.lightGray),
            secondaryVariant = color(AppColorPalette.paleYellow),
            background = Color.Black,
            surface = Color.Black,
            error = color(AppColorPalette.paleRed),
            onPrimary = Color.Black,
            onSecondary = Color.White,
            onBackground = Color.White,
            onSurface = Color.White,
            onError = Color.Black,
            isLight = true,
        )
    }
    MaterialTheme(colors = colors, shapes = Shapes()) {
        // Only buttonTextColor follows the theme; the other four colours are fixed.
        val appColors = AppColors(
            Color.White.value.toLong(),
            AppColorPalette.errorOrange,
            AppColorPalette.lightGray,
            MaterialTheme.colors.onPrimary.value.toLong(),
            AppColorPalette.softBlue,
        )
        // Enabled buttons get a gradient from the theme primary to primary variant, disabled ones
        // a fixed two-colour gradient.
        val appBrushes = AppBrushes(
            Brush.horizontalGradient(listOf(MaterialTheme.colors.primary, MaterialTheme.colors.primaryVariant)),
            Brush.horizontalGradient(listOf(color(AppColorPalette.offWhite), color(AppColorPalette.whiteColor))),
        )
        CompositionLocalProvider(LocalAppColors provides appColors, LocalAppBrushes provides appBrushes) {
            content()
        }
    }
}

/**
 * The intro's scaffold: a snackbar host kept clear of the system bars and the activity's intro
 * screen padded by the scaffold. Snackbars are shown here; every other UI event goes to the
 * activity.
 */
@Composable
fun IntroScaffold(activity: IntroActivity) {
    val hostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState(snackbarHostState = hostState)
    Scaffold(
        scaffoldState = scaffoldState,
        snackbarHost = { SnackbarHost(it, Modifier.windowInsetsPadding(WindowInsets.systemBars)) },
        backgroundColor = Color.Transparent,
    ) { padding ->
        val onEvent = remember(activity, scaffoldState, scope) {
            { event: UiEvent ->
                // Snackbars are launched on the remembered scope so the handler returns without
                // waiting; all other events go straight to the activity.
                if (event is ShowSnackbar) {
                    scope.launch { showSnackbar(scaffoldState.snackbarHostState, event, activity) }
                } else {
                    activity.onActionEvent(event)
                }
                Unit
            }
        }
        activity.IntroContent(0, androidx.compose.runtime.currentComposer, onEvent, Modifier.padding(padding))
    }
}

/**
 * Shows one snackbar, replacing the one on screen; the action runs when the user taps it.
 */
private suspend fun showSnackbar(hostState: SnackbarHostState, message: ShowSnackbar, activity: IntroActivity) {
    hostState.currentSnackbarData?.dismiss()
    val context = activity.applicationContext
    val text = message.message().prepare(context).toString()
    val action = message.action()
    val actionLabel = action?.label()?.prepare(context)?.toString()
    // Only a display length of exactly -1 is short.
    val duration = if (message.displayLength() == -1) SnackbarDuration.Short else SnackbarDuration.Long
    val result = hostState.showSnackbar(text, actionLabel, duration)
    if (action != null && result == SnackbarResult.ActionPerformed) {
        action.callback().a()
    }
}

/**
 * Shakes the element sideways each time trigger grows above 0 (a page's shake count), over
 * durationMillis.
 */
fun Modifier.shake(trigger: Int, durationMillis: Int = 400): Modifier = composed {
    val offsetX = remember { Animatable(0f) }
    if (trigger > 0) {
        LaunchedEffect(trigger) {
            offsetX.snapTo(0f)
            offsetX.animateTo(0f, keyframes {
                this.durationMillis = durationMillis
                -24f at durationMillis / 6
                24f at durationMillis * 2 / 6
                -16f at durationMillis * 3 / 6
                16f at durationMillis * 4 / 6
                -8f at durationMillis * 5 / 6
            })
        }
    }
    offset { IntOffset(offsetX.value.roundToInt(), 0) }
}
