/*
 * Runs an onboarding flow with a welcome step, an accessibility access step, a notification access
 * step and a finish step. onCreate builds the four steps, passes each to Z, and registers a result
 * callback and a listener. When a permission page is shown, its fragment gets text and a settings
 * button, and refreshStepStates restyles both permission pages from the current permission state.
 * The buttons open system settings with request code 100 or 101, and a warning dialog uses 103;
 * onActivityResult refreshes the pages and, after a short delay, reacts to each code. The flags
 * accessibilityRequested, notificationRequested and warningAccepted link these paths, and they
 * only change from false to true.
 */
package app.zaldevik.volumee.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.zaldevik.volumee.R
import app.zaldevik.volumee.data.model.KeyHandlingMode
import app.zaldevik.volumee.ui.navigation.model.DialogRequest
import app.zaldevik.volumee.utils.ActivityCallbacks
import app.zaldevik.volumee.utils.TransitionAnimator
import app.zaldevik.volumee.utils.analytics.Analytics
import app.zaldevik.volumee.utils.navigation.launch
import app.zaldevik.volumee.utils.permissions.PermissionManager
import app.zaldevik.volumee.utils.preferences.PreferenceManager
import app.zaldevik.volumee.utils.system.ApplicationUtils
import d.s.a.b.j_2
import f.b.a.l.b
import f.b.a.l.d_2
import javax.inject.Inject
import kotlinx.coroutines.delay

class IntroActivity : BaseActivity(), FragmentListener, ActivityCallbacks {

    @Inject lateinit var permissionManager: PermissionManager
    @Inject lateinit var preferenceManager: PreferenceManager
    @Inject lateinit var applicationUtils: ApplicationUtils
    @Inject lateinit var analytics: Analytics

    /**
     * Set when the user is sent to accessibility settings. It makes the status text visible while
     * access is still off, so a returning user sees the denied message.
     */
    private var accessibilityRequested = false
    private var notificationRequested = false
    /**
     * Set only when the warning dialog (code 103) returns RESULT_OK. It lets the accessibility
     * page count as passable without the service enabled, and it stops the warning from being
     * launched again.
     */
    private var warningAccepted = false

    private lateinit var welcomeStep: d_2
    private lateinit var accessibilityStep: b
    private lateinit var notificationStep: b
    private lateinit var finishStep: d_2

    /**
     * Created with the activity, so these same instances can be matched in getNextEnabledCondition
     * and onFragmentShown.
     */
    private val accessibilityFragment = IntroPageFragment()
    private val notificationFragment = IntroPageFragment()

    /**
     * Event 1 opens the accessibility warning, which returns at once if already accepted. Event 2
     * highlights the notification page's action button, skipped while that button is null. Other
     * events are ignored, and data is not read.
     */
    private val resultCallback: f.b.a.k.d_2 = f.b.a.k.d_2 { event, data ->
        if (event == 1) {
            showAccessibilityWarning()
        } else if (event == 2 && notificationFragment.actionButton() != null) {
            TransitionAnimator.highlight(notificationFragment.actionButton()!!)
        }
    }

    private val pageChangeListener = object : j_2 {
        override fun a(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun b(value: Int) {}
        override fun c(position: Int) {
            // Stores a default key handling mode only when none is saved, so an earlier choice is
            // never overwritten. It stores ALWAYS when accessibility is on, otherwise
            // ONLY_SCREEN_OFF.
            if (position == 2) {
                if (!preferenceManager.hasKeyHandlingMode()) {
                    val mode = if (permissionManager.isAccessibilityEnabled()) {
                        KeyHandlingMode.ALWAYS
                    } else {
                        KeyHandlingMode.ONLY_SCREEN_OFF
                    }
                    preferenceManager.setKeyHandlingMode(mode)
                }
            } else if (position == 3 && !notificationFragment.isCompleted) {
                t0()
            } else if (position == 3) {
                preferenceManager.setMainServiceEnabled(true)
                applicationUtils.restartService()
                analytics.trackEvent("onboarding_completed")
                analytics.trackEvent("main_service_enabled")
            }
        }
    }

    /**
     * setup step pages and add them to slider
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        y0(true)
        x0(true)
        w0(1)
        A0(500L)
        B0(android.R.interpolator.fast_out_slow_in)

        welcomeStep = d_2.b().apply {
            y(String.format(getString(R.string.welcome_title), getString(R.string.app_name)))
            t(R.string.welcome_info)
            v(R.drawable.intro_art_walk)
            q(R.color.colorIntro)
            r(R.color.colorIntroDark)
            w(R.layout.fragment_intro)
        }.s()

        accessibilityStep = b.a().apply {
            i(R.color.colorIntro)
            j(R.color.colorIntroDark)
            l(accessibilityFragment)
        }.k()

        notificationStep = b.a().apply {
            i(R.color.colorIntro)
            j(R.color.colorIntroDark)
            l(notificationFragment)
        }.k()

        finishStep = d_2.b().apply {
            x(R.string.finish_intro_title)
            u(String.format(getString(R.string.finish_intro_info), getString(R.string.app_name)))
            v(R.drawable.intro_art_success_white)
            q(R.color.colorIntroSuccess)
            r(R.color.colorIntroSuccessDark)
            w(R.layout.fragment_intro)
        }.s()

        Z(welcomeStep)
        Z(accessibilityStep)
        Z(notificationStep)
        Z(finishStep)

        X(resultCallback)
        Y(pageChangeListener)
    }

    /**
     * Returns a lambda rather than a value, so the permission checks rerun on every call and pick
     * up access granted later in settings. The accessibility page needs an accepted warning or an
     * enabled service. The notification page needs notification access. Any other fragment is
     * always allowed.
     */
    override fun getNextEnabledCondition(fragment: Fragment): () -> Boolean {
        return when (fragment) {
            accessibilityFragment -> fun (): Boolean { return warningAccepted || permissionManager.isAccessibilityEnabled() }
            notificationFragment -> fun (): Boolean { return permissionManager.isNotificationEnabled() }
            else -> { -> true }
        }
    }

    /**
     * Only the two permission pages get content, but any shown fragment triggers a refresh of both
     * permission pages' status styling.
     */
    override fun onFragmentShown(fragment: Fragment) {
        if (fragment == accessibilityFragment) {
            showAccessibilityStep()
        } else if (fragment == notificationFragment) {
            showNotificationStep()
        }
        refreshStepStates()
    }

    /**
     * show content for accessibility step
     */
    private fun showAccessibilityStep() {
        // Every view access uses a safe call, so a view that is null is skipped and the rest of
        // the page is still filled.
        accessibilityFragment.artImage()?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.intro_art_accessibility))
        accessibilityFragment.titleText()?.text = getString(R.string.accessibility_access_title)
        // The app name is formatted into the resource string before HTML parsing, so markup in the
        // string is rendered in the info text.
        accessibilityFragment.infoText()?.text = HtmlCompat.fromHtml(
                String.format(getString(R.string.accessibility_access_info), getString(R.string.app_name)),
                HtmlCompat.FROM_HTML_MODE_LEGACY)
        accessibilityFragment.actionButton()?.text = getString(R.string.open_settings_button_text)
        accessibilityFragment.actionButton()?.visibility = View.VISIBLE
        accessibilityFragment.actionButton()?.setOnClickListener { onAccessibilityButtonClick(this@IntroActivity, it) }
    }

    /**
     * show content for notification step
     */
    private fun showNotificationStep() {
        notificationFragment.artImage()?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.intro_art_notification))
        notificationFragment.titleText()?.text = getString(R.string.notification_access_title)
        notificationFragment.infoText()?.text = HtmlCompat.fromHtml(
            String.format(getString(R.string.notification_access_info), getString(R.string.app_name)),
            HtmlCompat.FROM_HTML_MODE_LEGACY)
        notificationFragment.actionButton()?.text = getString(R.string.open_settings_button_text)
        notificationFragment.actionButton()?.visibility = View.VISIBLE
        notificationFragment.actionButton()?.setOnClickListener { onNotificationButtonClick(this@IntroActivity, it) }
    }

    /**
     * style action button and status text depending on whether access is still missing
     */
    private fun updateStepState(step: IntroPageFragment, permissionState: Boolean, statusTextVisibility: Int) {
        // permissionState true means access is still missing: the button gets the active style and
        // the denied message shows in the error colour. false gives the inactive button and the
        // granted message in the success colour. Visibility is applied the same way in both
        // branches.
        if (permissionState) {
            step.actionButton()?.background = ContextCompat.getDrawable(this, R.drawable.intro_action_button)
            step.actionButton()?.setTextColor(ContextCompat.getColor(this, R.color.colorIntroButtonText))
            step.resultText()?.let { it.visibility = statusTextVisibility }
            step.resultText()?.text = getString(R.string.action_result_access_denied)
            step.resultText()?.setTextColor(ContextCompat.getColor(this, R.color.colorIntroError));
        } else {
            step.actionButton()?.background = ContextCompat.getDrawable(this, R.drawable.intro_action_button_inactive)
            step.actionButton()?.setTextColor(ContextCompat.getColor(this, R.color.colorIntroButtonTextInactive))
            step.resultText()?.let { it.visibility = statusTextVisibility }
            step.resultText()?.text = getString(R.string.action_result_access_granted)
            step.resultText()?.setTextColor(ContextCompat.getColor(this, R.color.colorIntroSuccess));
        }
    }

    /**
     * update text for permission states depending on access been granted or not
     */
    private fun refreshStepStates() {
        val accessibilityEnabled = permissionManager.isAccessibilityEnabled()
        // INVISIBLE keeps the status line's space in the layout. Example: accessibility off and
        // never requested gives permissionState true with hidden text. After the button is tapped,
        // accessibilityRequested shows the red denied message. Once enabled, the granted message
        // shows even without a request.
        val accessibilityStatusVisibility = if (accessibilityEnabled || accessibilityRequested) View.VISIBLE else View.INVISIBLE
        updateStepState(
            step = accessibilityFragment,
            permissionState = !accessibilityEnabled,
            statusTextVisibility = accessibilityStatusVisibility
        )

        val notificationEnabled = permissionManager.isNotificationEnabled()
        val notificationStatusVisibility = if (notificationEnabled || notificationRequested) View.VISIBLE else View.INVISIBLE
        updateStepState(
            step = notificationFragment,
            permissionState = !notificationEnabled,
            statusTextVisibility = notificationStatusVisibility
        )
    }

    /**
     * callback for action button in "accessibility" step
     */
    private fun onAccessibilityButtonClick(intro: IntroActivity, view: View) {
        if (!permissionManager.isAccessibilityEnabled()) {
            // Code 100 is matched in onActivityResult. The flag is set so the status text appears
            // on return even if access was not granted.
            startActivityForResult(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), 100)
            accessibilityRequested = true
        } else {
            // With access already on, the button opens nothing and instead highlights the status
            // text.
            accessibilityFragment.resultText()?.let { TransitionAnimator.highlight(it) }
        }
    }

    /**
     * callback for action button in "notification" step
     */
    private fun onNotificationButtonClick(intro: IntroActivity, view: View) {
        if (!permissionManager.isNotificationEnabled()) {
            // Code 101 is matched in onActivityResult; the flag works like accessibilityRequested
            // for the notification page.
            startActivityForResult(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), 101)
            notificationRequested = true
        } else {
            notificationFragment.resultText()?.let { TransitionAnimator.highlight(it) }
        }
    }

    /**
     * show warning dialog with accept button
     */
    private fun showAccessibilityWarning() {
        // Once the warning is accepted, it is never launched again, however many times callback
        // event 1 arrives.
        if (warningAccepted) {
            return
        }
        // Launched with request code 103. Only a RESULT_OK answer sets warningAccepted, so a
        // declined or dismissed dialog leaves the accessibility page gated by the real permission.
        launch(
            context = this,
            request = DialogRequest(
                type = DetailsActivity::class.java,
                extras = mapOf(
                    "title" to getString(R.string.accessibility_warning_title),
                    "titleIconRes" to R.drawable.info_icon,
                    "description" to String.format(getString(R.string.accessibility_warning_info), getString(R.string.app_name)),
                    "positiveButtonText" to getString(R.string.accessibility_warning_button_positive),
                    "negativeButtonText" to getString(R.string.accessibility_warning_button_negative)
                ),
                data = mapOf(R.id.mi_button_next to "Activity.Container"),
                requestCode = 103
            )
        )
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        "onActivityResult, resultCode: ${resultCode}"

        // Styles update at once on return. The branching below waits 500 ms, then reads the
        // permissions again. It is skipped if the activity started finishing during the wait.
        refreshStepStates()

        lifecycleScope.j {
            delay(500)

            if (isFinishing) {
                return@j
            }

            when (requestCode) {
                100 -> { // accessibility settings closed
                    // For code 100: with both permissions granted, k0() is called; with only
                    // accessibility granted, p0() is called. If accessibility is still off,
                    // nothing further happens.
                    if (permissionManager.isAccessibilityEnabled() && permissionManager.isNotificationEnabled()) {
                        k0()
                    } else if (permissionManager.isAccessibilityEnabled()) {
                        p0()
                    }
                }
                101 -> { // notification settings closed
                    // Called whether or not notification access was granted; the page refresh
                    // above already shows the outcome.
                    p0()
                }
                103 -> { // confirmed accessibility warning
                    // A 103 result other than RESULT_OK does nothing. On acceptance, k0() is
                    // called when notification access is already granted, otherwise p0().
                    if (requestCode == 103 && resultCode == Activity.RESULT_OK) {
                        warningAccepted = true

                        // notification access has already been granted
                        if (permissionManager.isNotificationEnabled()) {
                            k0()
                        } else {
                            p0()
                        }
                    }
                }
            }
        }
    }
}
