package intro

import app.zaldevik.volumee.utils.string.DisplayableString

/*
 * The intro state classes as Kotlin code builds them: named arguments with the defaults that the
 * classes' mask constructors encode (a hidden button and checkbox, back and next buttons shown,
 * both directions allowed, no finish icon or accent colour). The type aliases reach the Java
 * constructors themselves.
 */
private typealias JavaPageState = PageState
private typealias JavaPagesConfig = PagesConfig
private typealias JavaIntroViewState = IntroViewState

fun PageState(
    id: String,
    imageResourceId: Int,
    title: DisplayableString,
    description: DisplayableString,
    buttonState: ButtonState = ButtonState(null, 255),
    checkboxState: CheckboxState = CheckboxState(null, 15),
    backButtonVisible: Boolean = true,
): PageState = JavaPageState(id, imageResourceId, title, description, buttonState, checkboxState, backButtonVisible, true, true, true, false, false)

/** A checkbox is shown when it has a text. */
fun CheckboxState(text: DisplayableString? = null, visible: Boolean = text != null): CheckboxState =
    CheckboxState(visible, text, false, 0)

fun PagesConfig(pages: List<PageState>, backButtonShakeCount: Int = 0, nextButtonShakeCount: Int = 0): PagesConfig =
    JavaPagesConfig(pages, backButtonShakeCount, nextButtonShakeCount)

fun PagesConfig.copy(
    pages: List<PageState> = this.pages as List<PageState>,
    backButtonShakeCount: Int = this.backButtonShakeCount,
    nextButtonShakeCount: Int = this.nextButtonShakeCount,
): PagesConfig = JavaPagesConfig(pages, backButtonShakeCount, nextButtonShakeCount)

/** A state with these pages and no bottom sheet. */
fun IntroViewState(pagesConfig: PagesConfig?): IntroViewState =
    JavaIntroViewState(pagesConfig, null as BottomSheetState?)
