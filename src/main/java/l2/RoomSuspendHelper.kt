/*
 * Draws the onboarding flow in Compose from the view model's IntroViewState. introScreen collects
 * the state and the one-shot events and keeps the pager and the bottom sheet in step with them. It
 * passes each page to IntroPage, the arrows and dots to PagerControls, and the sheet's dialog to
 * BottomSheetContent. Each user action becomes an onAction call carrying an intro event, and the
 * view model answers with a new state that recomposes the screen. Texts are resolved from
 * DisplayableString against the current Context by the helper at the end.
 */
@file:JvmName("RoomSuspendHelper")

package l2

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.asFlow
import app.broadcast.OneShotEvent
import app.onboarding.LocalAppBrushes
import app.onboarding.LocalAppColors
import app.onboarding.OnboardingViewModel
import app.onboarding.color
import app.onboarding.shake
import app.ui.UiEvent
import app.zaldevik.volumee.R
import app.zaldevik.volumee.utils.string.DisplayableString
import dialogs.DialogSpec
import intro.BottomSheetButtonClicked
import intro.BottomSheetStateClosed
import intro.ButtonType
import intro.CheckboxStateChanged
import intro.FinishClicked
import intro.GoToPage
import intro.IntroViewState
import intro.NextClicked
import intro.PageButtonClicked
import intro.PageState
import intro.PagesConfig
import intro.ScrolledToPage
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.first

/**
 * The onboarding screen: the pages of the view model's state in a pager over a background that
 * blends between the pages' colours, the back/next controls below, and the state's bottom sheet
 * dialog. Page changes, clicks and checkbox changes go to the view model; its one-shot events
 * move the pager (GoToPage) or go to onEvent.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun introScreen(modifier: Modifier, onEvent: (UiEvent) -> Unit, viewModel: OnboardingViewModel) {
    // The flow is remembered per view model, so recomposition does not restart collection. Until
    // the flow emits, the view model's current value is shown.
    val stateValue by remember(viewModel) { viewModel.stateData.asFlow() }
        .collectAsState(viewModel.getCurrentValue())
    // The cast requires the view model's state to be an IntroViewState; any other value throws
    // here.
    val state = stateValue as IntroViewState
    // Events start as null, which orEmpty below turns into an empty list, so nothing is handled
    // before the first emission.
    val events by remember(viewModel) { viewModel.events.asFlow() }.collectAsState(null)
    val config = state.pagesConfig
    // Without a pages config the pager has no pages, and the controls below are not drawn.
    val pages = (config?.pages ?: emptyList<PageState>()) as List<PageState>
    // The pager starts on page 0, and its count is the size of the page list.
    val pagerState = rememberPagerState { pages.size }

    // One-shot events: GoToPage moves the pager (past the last page the view model finishes the
    // screen), the rest go to onEvent. Each is taken once.
    LaunchedEffect(events) {
        // The effect restarts whenever the events list changes. A null from consume, or content
        // that is not a UiEvent, is skipped.
        for (event in (events as List<OneShotEvent>?).orEmpty()) {
            val content = event.consume() as UiEvent? ?: continue
            if (content is GoToPage) {
                // Example: with 4 pages, GoToPage(4) is past the last index, 3. It is sent back as
                // ScrolledToPage(4) and the pager does not scroll.
                if (content.index >= pagerState.pageCount) {
                    viewModel.onAction(ScrolledToPage(content.index))
                } else {
                    pagerState.animateScrollToPage(content.index)
                }
            } else {
                onEvent(content)
            }
        }
    }
    // Each settled page is reported, so the view model knows where the user is.
    LaunchedEffect(pagerState, viewModel) {
        // The page the pager starts on is reported as soon as the effect runs. After that, a page
        // is reported only when it differs from the one before.
        snapshotFlow { pagerState.currentPage }.distinctUntilChanged().collect {
            viewModel.onAction(ScrolledToPage(it))
        }
    }

    // The sheet starts hidden, and the effect below shows or hides it each time the dialog
    // changes.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val dialog = state.bottomSheetDialog?.dialog
    LaunchedEffect(dialog) {
        // show and hide animate and suspend. A new dialog cancels the running call and starts the
        // matching one.
        if (dialog != null) sheetState.show() else sheetState.hide()
    }
    // A sheet swiped away (hidden while its dialog is still set) reports itself closed.
    LaunchedEffect(sheetState, dialog) {
        if (dialog != null) {
            // dropWhile skips the hidden values while the show animation runs, so the wait ends at
            // the first hide after the sheet was visible. A dialog set to null restarts this
            // effect, which then does nothing.
            snapshotFlow { sheetState.isVisible }.dropWhile { !it }.first { !it }
            // The dialog was captured when the effect started, so the close is reported with the
            // id of the dialog that was shown.
            viewModel.onAction(BottomSheetStateClosed(dialog.id))
        }
    }

    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = { BottomSheetContent(dialog, viewModel) },
        modifier = modifier,
    ) {
        val background = colorResource(R.color.colorIntroDark)
        val accent = colorResource(R.color.colorIntroSuccessDark)
        // The target page picks the colour, not the settled page, so the blend starts during a
        // swipe. An index outside the list falls back to the plain background.
        val pageColor by animateColorAsState(
            if (pages.getOrNull(pagerState.targetPage)?.hasBackgroundAccentColor == true) accent else background,
            label = "introBackground",
        )
        Column(Modifier.fillMaxSize().background(pageColor)) {
            // weight(1f) gives the pager the height that the controls leave free.
            HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { index ->
                IntroPage(pages[index], index, viewModel)
            }
            // PagerControls is skipped when there is no config, so its config parameter is never
            // null.
            if (config != null) {
                PagerControls(pagerState, pages, config, viewModel, Modifier.align(Alignment.CenterHorizontally))
            }
        }
    }
}

/** One page: image, title, description, then its button (with hint) and checkbox when shown. */
@Composable
private fun IntroPage(page: PageState, index: Int, viewModel: OnboardingViewModel) {
    val appColors = LocalAppColors.current
    Column(
        Modifier.fillMaxSize().padding(horizontal = 32.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // With no content description, the image is decorative and screen readers pass over it.
        Image(painterResource(page.imageResourceId), contentDescription = null, modifier = Modifier.size(120.dp))
        Spacer(Modifier.height(32.dp))
        Text(page.title.text(), style = MaterialTheme.typography.h5, color = color(appColors.textColorPrimary), textAlign = TextAlign.Center)
        Spacer(Modifier.height(16.dp))
        Text(page.description.text(), style = MaterialTheme.typography.body1, color = color(appColors.textColorPrimary), textAlign = TextAlign.Center)
        val button = page.buttonState
        if (button.visible) {
            Spacer(Modifier.height(24.dp))
            val brushes = LocalAppBrushes.current
            // The click carries the page's index in the pager.
            TextButton(
                onClick = { viewModel.onAction(PageButtonClicked(index)) },
                enabled = button.enabled,
                modifier = Modifier
                    .shake(button.shakeCount)
                    .clip(RoundedCornerShape(24.dp))
                    .background(if (button.enabled) brushes.buttonBackground else brushes.disabledButtonBackground),
            ) {
                // The text is inset by 18 on the left and right and 14 on the top and bottom.
                Text(
                    button.text?.text() ?: "",
                    modifier = Modifier.padding(horizontal = 18.dp, vertical = 14.dp),
                    color = color(if (button.enabled) appColors.buttonTextColor else appColors.disabledButtonTextColor),
                )
            }
            // The hint appears only when its flag is on and its text is set.
            if (button.hintVisible && button.hint != null) {
                Spacer(Modifier.height(8.dp))
                // If both success and error are flagged, success wins, because it is checked
                // first.
                val hintColor = when {
                    button.hintIsSuccess -> colorResource(R.color.colorIntroSuccess)
                    button.hintIsError -> colorResource(R.color.colorIntroError)
                    else -> color(appColors.textColorPrimary)
                }
                Text(button.hint.text(), color = hintColor, textAlign = TextAlign.Center)
            }
        }
        val checkbox = page.checkboxState
        if (checkbox.visible) {
            Spacer(Modifier.height(24.dp))
            // The shake modifier wraps the checkbox and its label together, so the whole row
            // moves.
            Row(Modifier.shake(checkbox.shakeCount), verticalAlignment = Alignment.CenterVertically) {
                // The checkbox is controlled: it shows checkbox.checked and changes only when the
                // view model answers CheckboxStateChanged with a new state.
                Checkbox(
                    checked = checkbox.checked,
                    onCheckedChange = { viewModel.onAction(CheckboxStateChanged(index, it)) },
                    colors = CheckboxDefaults.colors(uncheckedColor = color(appColors.textColorPrimary)),
                )
                Text(checkbox.text?.text() ?: "", color = color(appColors.textColorPrimary))
            }
        }
    }
}

/**
 * The back and next arrows with the page dots between them. Back sends NextClicked and next sends
 * FinishClicked (the view model's names); each arrow shakes with its shake count.
 */
@Composable
private fun PagerControls(pagerState: PagerState, pages: List<PageState>, config: PagesConfig, viewModel: OnboardingViewModel, modifier: Modifier) {
    // currentPage can fall outside the list, for example when there are no pages. page is then
    // null, and both arrows are disabled and hidden.
    val page = pages.getOrNull(pagerState.currentPage)
    Row(
        modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A hidden arrow is disabled and drawn at alpha 0, so it keeps its space and SpaceBetween
        // keeps the dots in the middle.
        IconButton(
            onClick = { viewModel.onAction(NextClicked.INSTANCE) },
            enabled = page?.backButtonVisible == true,
            modifier = Modifier.shake(config.backButtonShakeCount).alpha(if (page?.backButtonVisible == true) 1f else 0f),
        ) {
            Image(painterResource(R.drawable.ic_pager_back), contentDescription = null, modifier = Modifier.size(24.dp))
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // There is one dot per page: solid white for the current page and white at 40% alpha
            // for the others.
            repeat(pages.size) { index ->
                val selected = index == pagerState.currentPage
                Box(
                    Modifier.size(8.dp).clip(CircleShape)
                        .background(if (selected) Color.White else Color.White.copy(alpha = 0.4f))
                )
            }
        }
        IconButton(
            onClick = { viewModel.onAction(FinishClicked.INSTANCE) },
            enabled = page?.nextButtonVisible == true,
            modifier = Modifier.shake(config.nextButtonShakeCount).alpha(if (page?.nextButtonVisible == true) 1f else 0f),
        ) {
            // Pages that ask for it show the finish icon instead of the next icon, but the click
            // still sends FinishClicked.
            val icon = if (page?.hasFinishIconOnNextButton == true) R.drawable.ic_pager_finish else R.drawable.ic_pager_next
            Image(painterResource(icon), contentDescription = null, modifier = Modifier.size(24.dp))
        }
    }
}

/** The bottom sheet dialog: title, message and its cancel and confirm buttons. */
@Composable
private fun BottomSheetContent(dialog: DialogSpec?, viewModel: OnboardingViewModel) {
    Column(Modifier.fillMaxWidth().padding(24.dp)) {
        if (dialog == null) {
            // The sheet needs content to measure even while hidden.
            Spacer(Modifier.height(1.dp))
            // return@Column leaves only the column's content lambda, so the padded column with its
            // spacer is still the sheet's content.
            return@Column
        }
        // The title, message and both button texts are read without null checks, so a shown
        // DialogSpec must carry all of them.
        Text(dialog.title.text(), style = MaterialTheme.typography.h6)
        Spacer(Modifier.height(12.dp))
        Text(dialog.message.text(), style = MaterialTheme.typography.body2)
        Spacer(Modifier.height(16.dp))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // Both buttons send the dialog's id, so the view model can tell which dialog a click
            // belongs to.
            TextButton(onClick = { viewModel.onAction(BottomSheetButtonClicked(dialog.id, ButtonType.CANCEL)) }) {
                Text(dialog.negativeButton.text())
            }
            TextButton(onClick = { viewModel.onAction(BottomSheetButtonClicked(dialog.id, ButtonType.CONFIRM)) }) {
                Text(dialog.positiveButton.text())
            }
        }
    }
}

/**
 * Resolves a DisplayableString with the Context of the composition. Because it reads LocalContext,
 * it can only be called from composable code.
 */
@Composable
private fun DisplayableString.text(): String = prepare(LocalContext.current).toString()
