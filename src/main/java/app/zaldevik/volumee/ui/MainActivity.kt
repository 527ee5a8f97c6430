/*
 * Runs the app's main screen, where the user turns the background service on and off, sees its
 * status, its permissions and active players, and edits the stored settings. The activity keeps
 * one state value, serviceActive, loaded from shared preferences and saved back by toggleService.
 * refreshUi runs on every resume and after every toggle; it rereads that value and then redraws
 * the status bar, app bar, switcher, permission rows, donate card, status text and status
 * animations from it. Views are looked up through findCachedView, which keeps one instance per id.
 * A MainViewModel pushes player lists and service status into the players adapter and can also
 * change whether the donate card shows.
 */
package app.zaldevik.volumee.ui

import android.animation.ValueAnimator
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import app.zaldevik.volumee.R
import app.zaldevik.volumee.ViewIds
import app.zaldevik.volumee.ui.d.ActivePlayersAdapter
import app.zaldevik.volumee.ui.e.LoadPlayersAction
import app.zaldevik.volumee.ui.e.LoadServicesAction
import app.zaldevik.volumee.ui.e.MainUiState
import app.zaldevik.volumee.ui.f.MainViewModel
import app.zaldevik.volumee.ui.f.MainViewModelFactory
import app.zaldevik.volumee.ui.fluidslider.FluidSlider
import app.zaldevik.volumee.ui.fluidslider.SliderRangeConstraints
import app.zaldevik.volumee.utils.AppSettings
import app.zaldevik.volumee.utils.DefaultSettings
import app.zaldevik.volumee.utils.InfoPopup
import app.zaldevik.volumee.utils.KeyNames
import app.zaldevik.volumee.utils.PermissionChecker
import app.zaldevik.volumee.utils.VibrationHelper
import app.zaldevik.volumee.utils.ViewAnimator
import app.zaldevik.volumee.utils.VibrationTypes
import app.zaldevik.volumee.utils.Analytics
import app.zaldevik.volumee.utils.fadeIn
import app.zaldevik.volumee.utils.fadeOut
import app.zaldevik.volumee.utils.sendEmail
import app.zaldevik.volumee.utils.startMainService
import app.zaldevik.volumee.utils.stopMainService
import app.zaldevik.volumee.utils.toBitmap
import app.zaldevik.volumee.utils.isVisibleState

import com.addisonelliott.segmentedbutton.SegmentedButton
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.SimpleLottieValueCallback
import com.google.android.material.appbar.AppBarLayout

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.security.SecureRandom
import java.util.HashMap

/**
 * Keys and defaults used without a qualifier, such as serviceKey, workingModeKey, activityModeKey
 * and their default values, come from the implemented KeyNames and DefaultSettings interfaces.
 */
class MainActivity : AppCompatActivity(), KeyEvent.Callback, KeyNames, DefaultSettings {

    companion object {
        private const val TAG = "MainActivity"
    }

    /**
     * True when onCreate received a saved instance state. The settings setup methods then leave
     * the segmented button positions as the views already hold them, instead of setting them again
     * from preferences.
     */
    private var restored = false

    private lateinit var viewModel: MainViewModel

    /**
     * The donate entry that DonateOptionInserter last added to the options list, or null. The next
     * run removes it first, so the list never holds two donate entries.
     */
    private var anchorView: View? = null

    /**
     * Created on the first lookup. It maps a view id to the view found for it in the activity_main
     * layout.
     */
    private var viewCache: HashMap<Int, View>? = null

    /**
     * On the first request for an id, this calls findViewById and stores the result in the map.
     * Every later request for that id returns the stored instance without searching the view tree
     * again. The map is never cleared, so it depends on the layout set in onCreate staying the
     * content view.
     */
    fun findCachedView(id: Int): View {
        if (viewCache == null) viewCache = HashMap()
        var v = viewCache!![id]
        if (v == null) {
            v = findViewById<View>(id)
            viewCache!![id] = v
        }
        return v
    }

    /**
     * Assigned in onCreate before loadServiceState runs. Every later use dereferences it with !!,
     * so it must not be used before that point.
     */
    private var prefs: SharedPreferences? = null

    /**
     * Mirrors the serviceKey preference. loadServiceState reads it from preferences and
     * setServiceActive writes both this field and the preference. Most UI updates branch on it.
     */
    private var serviceActive = false

    private val playersAdapter = ActivePlayersAdapter()

    private val random = SecureRandom()
    /**
     * Index of the tip shown last, or -1 before any tip is shown. showRandomTip keeps drawing
     * until it gets a different index, so the same tip never appears twice in a row.
     */
    private var lastTipIndex = -1

    // Loops the active status animation and slides the inactive one in once it has run out.
    private val statusInactiveAnimationListener = ValueAnimator.AnimatorUpdateListener { valueAnimator ->
        if ((findCachedView(ViewIds.statusActiveAnim) as LottieAnimationView).frame == 112) {
            // Frame 112 lies inside the 95..135 finishing segment that updateStatusAnimation sets.
            // So the inactive view slides in while the active animation is still finishing, not
            // after it stops.
            slideInInactive()
            return@AnimatorUpdateListener
        }
        // This case applies only while the animation plays in reverse. When it reaches frame 45,
        // the minimum frame is raised to 46. The change is posted, so it runs after this update
        // callback returns instead of while the animator is still dispatching.
        if ((findCachedView(ViewIds.statusActiveAnim) as LottieAnimationView).frame == 45 && (findCachedView(ViewIds.statusActiveAnim) as LottieAnimationView).speed < 0) {
            Handler(Looper.getMainLooper()).post {
                (findCachedView(ViewIds.statusActiveAnim) as LottieAnimationView).e()
                (findCachedView(ViewIds.statusActiveAnim) as LottieAnimationView).setMinFrame(46)
            }
            return@AnimatorUpdateListener
        }
        // This runs once a run reaches its end. Frames above 95 belong to the finishing segment,
        // so the posted block leaves those alone. It acts only while the view is still inside the
        // 0..95 active segment.
        if (valueAnimator != null && valueAnimator.animatedFraction == 1f) {
            Handler(Looper.getMainLooper()).post {
                if ((findCachedView(ViewIds.statusActiveAnim) as LottieAnimationView).frame > 95) {
                    return@post
                }
                (findCachedView(ViewIds.statusActiveAnim) as LottieAnimationView).h()
                (findCachedView(ViewIds.statusActiveAnim) as LottieAnimationView).f()
            }
        }
    }

    /**
     * The order of steps matters here. prefs must be assigned before loadServiceState, which
     * dereferences it. serviceActive must be loaded before setupAll, whose setup code reads it.
     * The observer is attached before the setup calls, and onResume later redraws everything
     * through refreshUi.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate")
        restored = savedInstanceState != null
        setContentView(R.layout.activity_main)
        prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)

        // init ViewModel for UI actions/state
        val factory = MainViewModelFactory(this.application)
        // ViewModelProvider returns the same MainViewModel for this activity across configuration
        // changes. The factory is used only when no instance exists yet.
        viewModel = ViewModelProvider(this, factory)[MainViewModel::class.java]
        // This also dispatches the initial load actions, so data can arrive while the rest of
        // onCreate is still setting up views.
        observeViewModel()

        loadServiceState()

        // The order of the setup calls matters. setupDonate already posts a DonateOptionInserter,
        // but posted runnables run only after setupAll returns. The donate entry it inserts at
        // index 0 therefore lands above the entries setupOptionsMenu adds directly.
        setupAll()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy")
    }

    override fun onResume() {
        super.onResume()
        // Permissions can change while the user is in the system settings screens opened from this
        // activity. Redrawing on every resume is what picks up those changes.
        refreshUi()
    }

    override fun onStop() {
        // Stops any fade still running on the tip and status texts, so nothing keeps animating
        // while the activity is not visible.
        super.onStop()
        (findCachedView(ViewIds.tipsAndTricksTextView) as TextView).clearAnimation()
        (findCachedView(ViewIds.statusTextView) as TextView).clearAnimation()
    }

    private fun setupAll() {
        setupRecyclerView()
        setupMainSwitcher()
        setupPermissionLinks()
        setupAppNameAnimation()
        setupDonate()
        setupSettings()
        setupStatusColors()
        showRandomTip()
        setupOptionsMenu()
    }

    /**
     * The card text is parsed from an HTML string resource. Tapping the card shows InfoPopup with
     * the icon and summary card. The close icon saves the dismissal, so updateDonateVisibility
     * hides the card from then on and DonateOptionInserter lists a donate entry among the options
     * instead.
     */
    private fun setupDonate() {
        val donateInfoText = findCachedView(ViewIds.donateInfoText) as TextView
        donateInfoText.text = HtmlCompat.fromHtml(getString(R.string.donate_info), HtmlCompat.FROM_HTML_MODE_LEGACY)
        val donateView = findCachedView(ViewIds.donateInfo) as FrameLayout
        donateView.setOnClickListener {
            val icon = findCachedView(ViewIds.donateIcon) as ImageView
            val summary = findCachedView(ViewIds.donateInfoCard) as CardView
            InfoPopup.show(
                this,
                null,
                icon,
                summary,
                R.color.colorPrimaryDark)
            Analytics.logEvent(applicationContext, "donate_click")
        }
        val donateInfo = findCachedView(ViewIds.donateInfo) as FrameLayout
        val closeIcon = donateInfo.findViewById<ImageView>(ViewIds.closeIcon)
        closeIcon.setOnClickListener {
            AppSettings.setDonateDismissed(true)
            updateDonateVisibility()
            Analytics.logEvent(applicationContext, "donate_info_close")
        }
        updateDonateVisibility()
    }

    /**
     * Saves the long-click duration from the slider, limited to 300..2000 in steps of 50. The
     * bubble text always shows the current value as digits. When tracking ends, that text is
     * parsed back to a Long and saved; if it does not parse, nothing is saved. For example,
     * dragging to 750 makes the bubble read "750", and 750 is saved on release.
     */
    private fun setupDurationSlider() {
        findCachedView(ViewIds.durationSlider).findViewById<TextView>(ViewIds.settingTitle)
            .text = getString(R.string.setting_label_long_click_duration)
        findCachedView(ViewIds.durationSlider).findViewById<LinearLayout>(ViewIds.settingContainer)
            .setOnClickListener {
                InfoPopup.show(
                    this,
                    findCachedView(ViewIds.durationSlider).findViewById(ViewIds.settingTitle),
                    findCachedView(ViewIds.durationSlider).findViewById(ViewIds.infoIcon),
                    R.drawable.info_icon,
                    findCachedView(ViewIds.durationSlider).findViewById(ViewIds.titleContainer),
                    String.format(
                        getString(R.string.long_click_duration_desc),
                        longClickDuration)
                )
            }
        val slider = findCachedView(ViewIds.durationSlider).findViewById<LinearLayout>(ViewIds.settingContainer).findViewById<FluidSlider>(ViewIds.settingSlider)
        // Set to true by the first tracking start and never reset. Offset changes before any user
        // drag, such as the one the initial value may cause, do not vibrate. Once the user has
        // dragged, every later offset change gives a 2 ms vibration.
        var verticallyTouch = false
        slider.setBeginTrackingListener {
            verticallyTouch = true
        }
        slider.setEndTrackingListener {
            slider.bubbleText?.toLongOrNull()?.let { AppSettings.setDurationSetting(it) }
        }
        slider.setOffsetValueListener {
            slider.setBubbleText(it.toString())
            if (verticallyTouch) {
                VibrationHelper.vibrate(this, 2L)
            }
        }

        slider.setValuesConstraints(SliderRangeConstraints(300, 2000, 50))
        slider.setInitialSliderValue(AppSettings.getDurationSetting().toInt())
        slider.setStartText("300")
        slider.setEndText("2000")
    }

    /**
     * The switcher animation is capped at frame 12. animateMainSwitcher only picks the direction,
     * using the sign of the speed, so the animation always runs between its start frame and frame
     * 12.
     */
    private fun setupMainSwitcher() {
        (findCachedView(ViewIds.mainSwitcherAnimView) as LottieAnimationView).setOnClickListener { toggleService() }
        (findCachedView(ViewIds.mainSwitcherAnimView) as LottieAnimationView).setMaxFrame(12)
    }

    /**
     * loadServiceState comes first, so every later step reads the stored state. After
     * toggleService this rereads the value setServiceActive just wrote. apply() updates the
     * in-memory preferences at once, so the new value is seen even before it reaches disk.
     */
    private fun refreshUi() {
        loadServiceState()
        updateWindowColors()
        updateAppBarBackground()
        animateMainSwitcher()
        updatePermissionIcons()
        updateDonateVisibility()
        refreshAppStatus()
        updateStatusAnimation()
    }

    /**
     * With fillAfter set, the view stays at the animation's end position. The "playing" tag marks
     * the inactive view as slid in; updateStatusAnimation and slideOutInactive check this tag
     * later.
     */
    private fun slideInInactive() {
        val animation: Animation =
            AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom)
        animation.fillAfter = true
        (findCachedView(ViewIds.statusInactiveAnim) as LottieAnimationView).startAnimation(animation)
        (findCachedView(ViewIds.statusInactiveAnim) as LottieAnimationView).tag = "playing"
    }

    /**
     * The listener is removed before it is added, so repeated refreshes leave exactly one copy
     * attached. Two flags drive this method. isActive means the service is on and every permission
     * is granted; it chooses between the active segment 0..95 and the finishing segment 95..135.
     * serviceActive alone chooses the colours of the inactive animation.
     */
    private fun updateStatusAnimation() {
        (findCachedView(ViewIds.statusActiveAnim) as LottieAnimationView).removeUpdateListener(statusInactiveAnimationListener)
        (findCachedView(ViewIds.statusActiveAnim) as LottieAnimationView).addAnimatorUpdateListener(statusInactiveAnimationListener)
        (findCachedView(ViewIds.statusActiveAnim) as LottieAnimationView).speed = 0.7f
        val hasPermissions = PermissionChecker.hasAllPermissions(applicationContext)
        val isActive = serviceActive && hasPermissions
        if (isActive) {
            // The run restarts from frame 0 only when the view has no tag yet or was tagged
            // finishing. While it is tagged playing, refreshes leave the current run alone instead
            // of restarting it.
            if ((findCachedView(ViewIds.statusActiveAnim) as LottieAnimationView).tag == null || (findCachedView(ViewIds.statusActiveAnim) as LottieAnimationView).tag == "finishing") {
                (findCachedView(ViewIds.statusActiveAnim) as LottieAnimationView).setMinFrame(0)
                (findCachedView(ViewIds.statusActiveAnim) as LottieAnimationView).setMaxFrame(95)
                (findCachedView(ViewIds.statusActiveAnim) as LottieAnimationView).frame = 0
                (findCachedView(ViewIds.statusActiveAnim) as LottieAnimationView).f()
                (findCachedView(ViewIds.statusActiveAnim) as LottieAnimationView).tag = "playing"
            }
        } else if ((findCachedView(ViewIds.statusActiveAnim) as LottieAnimationView).d() || (findCachedView(ViewIds.statusActiveAnim) as LottieAnimationView).frame in 1..133) {
            (findCachedView(ViewIds.statusActiveAnim) as LottieAnimationView).setMaxFrame(135)
            (findCachedView(ViewIds.statusActiveAnim) as LottieAnimationView).setMinFrame(95)
            (findCachedView(ViewIds.statusActiveAnim) as LottieAnimationView).f()
            (findCachedView(ViewIds.statusActiveAnim) as LottieAnimationView).tag = "finishing"
        }

        // When the service is on, the outline and shadow layers get callbacks that return null.
        // When it is off, the same key paths get callbacks that return the inactive background
        // colour. Registering for a key path again replaces the earlier callback.
        if (serviceActive) {
            (findCachedView(ViewIds.statusInactiveAnim) as LottieAnimationView).addValueCallback(
                KeyPath("! contornos", "Grupo 3", "**"),
                LottieProperty.COLOR,
                SimpleLottieValueCallback<Int?> { null }
            )
            (findCachedView(ViewIds.statusInactiveAnim) as LottieAnimationView).addValueCallback(KeyPath("Sombra contornos", "**"), LottieProperty.COLOR, SimpleLottieValueCallback<Int?> { null })
        } else {
            (findCachedView(ViewIds.statusInactiveAnim) as LottieAnimationView).addValueCallback(KeyPath("! contornos", "Grupo 3", "**"), LottieProperty.COLOR, object : SimpleLottieValueCallback<Int> {
                override fun getValue(frameInfo: LottieFrameInfo<Int>): Int {
                    return ContextCompat.getColor(this@MainActivity, R.color.colorBackgroundInactive)
                }
            })
            (findCachedView(ViewIds.statusInactiveAnim) as LottieAnimationView).addValueCallback(KeyPath("Sombra contornos", "**"), LottieProperty.COLOR, object : SimpleLottieValueCallback<Int> {
                override fun getValue(frameInfo: LottieFrameInfo<Int>): Int {
                    return ContextCompat.getColor(this@MainActivity, R.color.colorBackgroundInactive)
                }
            })
        }

        // Example: on a fresh start with the service on and all permissions granted, the inactive
        // view has no tag. It is then slid out with zero duration, so it is simply gone. If it had
        // slid in earlier, it has a tag and slides out with animation. When not active, it slides
        // in directly only if it has no tag yet; otherwise the frame-112 listener brings it back.
        if (isActive) {
            slideOutInactive(null != (findCachedView(ViewIds.statusInactiveAnim) as LottieAnimationView).tag)
        } else {
            if (null == (findCachedView(ViewIds.statusInactiveAnim) as LottieAnimationView).tag) {
                slideInInactive()
            }
        }
    }

    /**
     * The status icons always show success or error for each permission, whatever the service
     * state. When the service is off, all titles and icons are tinted with the inactive colours,
     * the missing-permissions warning is hidden, and the method returns early. When it is on, each
     * row is tinted as granted or denied.
     */
    private fun updatePermissionIcons() {
        (findCachedView(ViewIds.accessibilityStatusIcon) as ImageView).clearColorFilter()
        (findCachedView(ViewIds.notificationAccessStatusIcon) as ImageView).clearColorFilter()

        if (PermissionChecker.isAccessibilityEnabled(applicationContext)) {
            (findCachedView(ViewIds.accessibilityStatusIcon) as ImageView).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.success_icon))
        } else {
            (findCachedView(ViewIds.accessibilityStatusIcon) as ImageView).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.error_icon))
        }

        if (PermissionChecker.isNotificationAccessEnabled()) {
            (findCachedView(ViewIds.notificationAccessStatusIcon) as ImageView).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.success_icon))
        } else {
            (findCachedView(ViewIds.notificationAccessStatusIcon) as ImageView).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.error_icon))
        }

        if (!serviceActive) {
            (findCachedView(ViewIds.accessibilityAccessTitle) as TextView).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorTextInactive))
            (findCachedView(ViewIds.accessibilityIcon) as ImageView).setColorFilter(ContextCompat.getColor(this, R.color.colorBackgroundInactive), PorterDuff.Mode.SRC_IN)
            (findCachedView(ViewIds.notificationAccessTitle) as TextView).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorTextInactive))
            (findCachedView(ViewIds.notificationIcon) as ImageView).setColorFilter(ContextCompat.getColor(this, R.color.colorBackgroundInactive), PorterDuff.Mode.SRC_IN)
            (findCachedView(ViewIds.accessibilityStatusIcon) as ImageView).setColorFilter(ContextCompat.getColor(this, R.color.colorBackgroundInactive), PorterDuff.Mode.SRC_IN)
            (findCachedView(ViewIds.notificationAccessStatusIcon) as ImageView).setColorFilter(ContextCompat.getColor(this, R.color.colorBackgroundInactive), PorterDuff.Mode.SRC_IN)
            (findCachedView(ViewIds.missingPermissionsWarn) as FrameLayout).post {
                // The check runs in a post, after the view has been laid out, so isVisibleState
                // sees the view's current state.
                if (isVisibleState(findCachedView(ViewIds.missingPermissionsWarn) as FrameLayout)) {
                    ViewAnimator.hide(findCachedView(ViewIds.missingPermissionsWarn) as FrameLayout, 2f)
                }
            }
            return
        }

        if (PermissionChecker.isAccessibilityEnabled(applicationContext)) {
            (findCachedView(ViewIds.accessibilityAccessTitle) as TextView).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorPermissionGranted))
            (findCachedView(ViewIds.accessibilityIcon) as ImageView).setColorFilter(ContextCompat.getColor(this, R.color.colorPermissionGranted), PorterDuff.Mode.SRC_IN)
        } else {
            (findCachedView(ViewIds.accessibilityAccessTitle) as TextView).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorPermissionDenied))
            (findCachedView(ViewIds.accessibilityIcon) as ImageView).setColorFilter(ContextCompat.getColor(this, R.color.colorPermissionDenied), PorterDuff.Mode.SRC_IN)
        }

        if (PermissionChecker.isNotificationAccessEnabled()) {
            (findCachedView(ViewIds.notificationAccessTitle) as TextView).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorPermissionGranted))
            (findCachedView(ViewIds.notificationIcon) as ImageView).setColorFilter(ContextCompat.getColor(this, R.color.colorPermissionGranted), PorterDuff.Mode.SRC_IN)
        } else {
            (findCachedView(ViewIds.notificationAccessTitle) as TextView).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorPermissionDenied))
            (findCachedView(ViewIds.notificationIcon) as ImageView).setColorFilter(ContextCompat.getColor(this, R.color.colorPermissionDenied), PorterDuff.Mode.SRC_IN)
        }

        // This is read once, outside the posted block. The warning is shown only when something is
        // missing and it is hidden, and hidden only when nothing is missing and it is visible. A
        // repeated refresh therefore does not restart its animation.
        val allPermissions = PermissionChecker.hasAllPermissions(applicationContext)
        (findCachedView(ViewIds.missingPermissionsWarn) as FrameLayout).post {
            if (allPermissions && isVisibleState(findCachedView(ViewIds.missingPermissionsWarn) as FrameLayout)) {
                ViewAnimator.hide(findCachedView(ViewIds.missingPermissionsWarn) as FrameLayout, 2f)
            } else if (!allPermissions && !isVisibleState(findCachedView(ViewIds.missingPermissionsWarn) as FrameLayout)) {
                ViewAnimator.show(findCachedView(ViewIds.missingPermissionsWarn) as FrameLayout, 2f)
                (findCachedView(ViewIds.missingPermissionsWarn) as FrameLayout).visibility = View.VISIBLE
            }
        }
    }

    /**
     * On API 23 and above, this animates the status bar to white when the service is on and to
     * dark grey when it is off. Each run starts from the bar's current colour, so a toggle halfway
     * through continues from wherever the bar is. Below API 23 the bar is set to dark grey at
     * once.
     */
    private fun updateWindowColors() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This assignment replaces all other system UI visibility flags with the light status
            // bar flag alone.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            val colorEnd: Int
            val startHSV = FloatArray(3)
            val endHSV = FloatArray(3)
            if (serviceActive) {
                Color.colorToHSV(window.statusBarColor, startHSV)
                colorEnd = ContextCompat.getColor(this, R.color.colorWhite)
            } else {
                Color.colorToHSV(window.statusBarColor, startHSV)
                colorEnd = ContextCompat.getColor(this, R.color.colorPrimaryDarkGrey)
            }
            // The colour is interpolated in HSV space rather than RGB, one channel at a time.
            Color.colorToHSV(colorEnd, endHSV)

            val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
            valueAnimator.duration = 500
            val hsv = FloatArray(3)
            valueAnimator.addUpdateListener { animator ->
                val position = animator.animatedFraction
                // Hue is interpolated as a straight line, without wrapping around 360. Example: a
                // start hue of 200 and an end hue of 0 give a hue of 100 at fraction 0.5, passing
                // through the hues in between instead of the shorter way round.
                hsv[0] = startHSV[0] + (endHSV[0] - startHSV[0]) * position
                hsv[1] = startHSV[1] + (endHSV[1] - startHSV[1]) * position
                hsv[2] = startHSV[2] + (endHSV[2] - startHSV[2]) * position

                window.statusBarColor = Color.HSVToColor(hsv)
            }
            valueAnimator.start()
        } else {
            window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDarkGrey)
        }
    }

    /**
     * The block below loops for as long as it is not cancelled. Each pass shows one random tip
     * with the icon animation for 6000 ms, plays the icon back at double speed for 1000 ms, then
     * fades both out over 300 ms. A full cycle lasts about 7.6 s plus the fade-in.
     */
    private fun showRandomTip() {
        val tips = arrayOf(
            getText(R.string.tip_1),
            getText(R.string.tip_2),
            getText(R.string.tip_3),
            getText(R.string.tip_4),
            getText(R.string.tip_5),
        )

        lifecycleScope.b {
            fadeOut(findCachedView(ViewIds.tipsAndTricksTextView) as TextView, 300)
            fadeOut(findCachedView(ViewIds.tipsAndTricksIconAnim) as LottieAnimationView, 300)
            delay(300)
            // lifecycleScope, from the AndroidX lifecycle library, cancels its coroutines when the
            // activity is destroyed. That cancellation is what ends this endless loop, at one of
            // its delay calls.
            while (true) {
                var randomIndex: Int
                // Repeats the draw until it differs from the last index. This needs at least two
                // tips; with a single tip the loop would never end.
                do {
                    randomIndex = random.nextInt(tips.size)
                } while (randomIndex == lastTipIndex)
                lastTipIndex = randomIndex
                (findCachedView(ViewIds.tipsAndTricksTextView) as TextView).text = tips[randomIndex]
                (findCachedView(ViewIds.tipsAndTricksTextView) as TextView).visibility = View.VISIBLE
                (findCachedView(ViewIds.tipsAndTricksIconAnim) as LottieAnimationView).visibility = View.VISIBLE
                (findCachedView(ViewIds.tipsAndTricksIconAnim) as LottieAnimationView).speed = 1f
                (findCachedView(ViewIds.tipsAndTricksIconAnim) as LottieAnimationView).f()
                fadeIn(findCachedView(ViewIds.tipsAndTricksTextView) as TextView, 300)
                fadeIn(findCachedView(ViewIds.tipsAndTricksIconAnim) as LottieAnimationView, 300)
                delay(6000)
                (findCachedView(ViewIds.tipsAndTricksIconAnim) as LottieAnimationView).speed = -2f
                (findCachedView(ViewIds.tipsAndTricksIconAnim) as LottieAnimationView).f()
                delay(1000)
                fadeOut(findCachedView(ViewIds.tipsAndTricksTextView) as TextView, 300)
                fadeOut(findCachedView(ViewIds.tipsAndTricksIconAnim) as LottieAnimationView, 300)
                delay(300)
            }
        }
    }

    /**
     * Builds the options list from one inflated option_item layout per entry. The entries are run
     * intro, disable notification (API 28 and above only), contact developer, rate app and about
     * app, in that order. The donate entry is inserted at index 0 by the posted
     * DonateOptionInserter.
     */
    private fun setupOptionsMenu() {
        val layoutInflater = LayoutInflater.from(this)

        val introButton = layoutInflater.inflate(R.layout.option_item, findCachedView(ViewIds.optionsContainer) as LinearLayout, false)
        introButton.findViewById<TextView>(ViewIds.optionText).text = getString(R.string.other_options_run_intro)
        introButton.findViewById<ImageView>(ViewIds.optionIcon).setImageResource(R.drawable.intro_icon)
        introButton.findViewById<RelativeLayout>(ViewIds.optionsLayout).setOnClickListener {
            Log.d(TAG, "Run intro clicked!")
            val intent = Intent(this, IntroActivity::class.java)
            startActivity(intent)
        }
        (findCachedView(ViewIds.optionsContainer) as LinearLayout).addView(introButton)

        // Channel notification settings exist only from API 28. Below that, this entry is left
        // out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val option = layoutInflater.inflate(R.layout.option_item, findCachedView(ViewIds.optionsContainer) as LinearLayout, false)
            option.findViewById<TextView>(ViewIds.optionText).text = getString(R.string.other_options_disable_notification)
            option.findViewById<ImageView>(ViewIds.optionIcon).setImageResource(R.drawable.bell_off_icon)
            option.findViewById<RelativeLayout>(ViewIds.optionsLayout).setOnClickListener {
                Log.d(TAG, "Disable notification clicked!")
                val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                // Opens the system settings page for the notification channel with id MainChannel
                // in this package.
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, "MainChannel")
                startActivity(intent)
            }
            (findCachedView(ViewIds.optionsContainer) as LinearLayout).addView(option)
        }

        // Posts an inserter that runs after this method returns. It places the donate entry, when
        // the card has been dismissed, at the top above all the entries added here.
        postOptionsLayout()

        val contactDeveloper = layoutInflater.inflate(R.layout.option_item, findCachedView(ViewIds.optionsContainer) as LinearLayout, false)
        contactDeveloper.findViewById<TextView>(ViewIds.optionText).text = getString(R.string.other_options_contact_developer)
        contactDeveloper.findViewById<ImageView>(ViewIds.optionIcon).setImageResource(R.drawable.email_send_icon)
        contactDeveloper.findViewById<RelativeLayout>(ViewIds.optionsLayout).setOnClickListener {
            Log.d(TAG, "Contact developer clicked!")
            val subject = getString(R.string.other_options_feedback_email_subject)
            sendEmail(this, "developer@mail.example", subject)
        }
        (findCachedView(ViewIds.optionsContainer) as LinearLayout).addView(contactDeveloper)

        val rateApp = layoutInflater.inflate(R.layout.option_item, findCachedView(ViewIds.optionsContainer) as LinearLayout, false)
        rateApp.findViewById<TextView>(ViewIds.optionText).text = getString(R.string.other_options_rate_app)
        rateApp.findViewById<ImageView>(ViewIds.optionIcon).setImageResource(R.drawable.star_icon)
        // The intent is limited to the Play Store package. It opens the store page for this app's
        // id.
        rateApp.findViewById<RelativeLayout>(ViewIds.optionsLayout).setOnClickListener {
            Log.d(TAG, "Rate app clicked!")
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = "https://play.google.com/store/apps/details?id=app.zaldevik.volumee".toUri()
            intent.setPackage("com.android.vending")
            startActivity(intent)
        }
        (findCachedView(ViewIds.optionsContainer) as LinearLayout).addView(rateApp)

        val aboutApp = layoutInflater.inflate(R.layout.option_item, findCachedView(ViewIds.optionsContainer) as LinearLayout, false)
        aboutApp.findViewById<TextView>(ViewIds.optionText).text = getString(R.string.other_options_about_app)
        aboutApp.findViewById<ImageView>(ViewIds.optionIcon).setImageResource(R.drawable.info_icon)
        aboutApp.findViewById<RelativeLayout>(ViewIds.optionsLayout).setOnClickListener {
            Log.d(TAG, "About app clicked!")
            InfoPopup.show(
                this,
                aboutApp.findViewById(ViewIds.optionText),
                aboutApp.findViewById(ViewIds.optionIcon),
                R.drawable.info_icon,
                aboutApp.findViewById(ViewIds.optionsLayout),
                getString(R.string.details_about_app)
            )
        }
        (findCachedView(ViewIds.optionsContainer) as LinearLayout).addView(aboutApp)
    }

    /**
     * Taps on either permission row do nothing while the service is off. This matches
     * updatePermissionIcons, which greys those rows out in that state. The settings screens open
     * with request codes 100 and 101; onResume redraws the rows when the user returns.
     */
    private fun setupPermissionLinks() {
        (findCachedView(ViewIds.accessibilityAccessLayout) as RelativeLayout).setOnClickListener {
            if (!serviceActive) return@setOnClickListener
            startActivityForResult(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), 100)
        }
        (findCachedView(ViewIds.notificationAccessLayout) as RelativeLayout).setOnClickListener {
            if (!serviceActive) return@setOnClickListener
            val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
            } else {
                Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
            }
            startActivityForResult(intent, 101)
        }
    }

    private fun setupSettings() {
        setupActivityMode()
        setupWorkingMode()
        setupDurationSlider()
        setupVibrationMode()
    }

    /**
     * Shows the saved vibration strength in the segmented group and saves each new choice.
     * Positions map in order: 0 is DISABLED, 1 is NORMAL, 2 is STRONG. Any other position falls
     * back to VibrationStrength.fallback().
     */
    private fun setupVibrationMode() {
        findCachedView(ViewIds.vibrationMode).findViewById<LinearLayout>(ViewIds.settingContainer).setOnClickListener {
            InfoPopup.show(
                this,
                findCachedView(ViewIds.vibrationMode).findViewById(ViewIds.settingTitle),
                findCachedView(ViewIds.vibrationMode).findViewById(ViewIds.infoIcon),
                R.drawable.info_icon,
                findCachedView(ViewIds.vibrationMode).findViewById(ViewIds.titleContainer),
                getString(R.string.vibration_settings_desc)
            )
        }
        // False only when setup is about to move the group to a different position. For example,
        // with STRONG saved (2) and the group at 0, this becomes false; the change to 2 reported
        // to the listener is then swallowed, and the flag is reset.
        var stillAction = true
        if (!restored) {
            val pos = when (AppSettings.getVibrationStrength()) {
                VibrationTypes.VibrationStrength.DISABLED -> 0
                VibrationTypes.VibrationStrength.NORMAL -> 1
                VibrationTypes.VibrationStrength.STRONG -> 2
            }
            stillAction = findCachedView(ViewIds.vibrationMode).findViewById<SegmentedButtonGroup>(ViewIds.settingButtonGroup).position == pos
            // The listener is attached after this call. The swallowing below therefore matters
            // only when the change is reported after registration.
            findCachedView(ViewIds.vibrationMode).findViewById<SegmentedButtonGroup>(ViewIds.settingButtonGroup).setPosition(pos, true)
        }

        findCachedView(ViewIds.vibrationMode).findViewById<SegmentedButtonGroup>(ViewIds.settingButtonGroup)
            .setOnPositionChangedListener { pos ->
                if (!stillAction) {
                    // The position change made by setup is swallowed: it neither vibrates nor
                    // saves. Only later changes are treated as user choices.
                    stillAction = true
                    return@setOnPositionChangedListener
                }
                val selectedMode = when (pos) {
                    0 -> VibrationTypes.VibrationStrength.DISABLED
                    1 -> VibrationTypes.VibrationStrength.NORMAL
                    2 -> VibrationTypes.VibrationStrength.STRONG
                    else -> VibrationTypes.VibrationStrength.fallback()
                }
                // A user change gives one vibration with the new strength's duration, so the user
                // feels the choice, before it is saved.
                VibrationHelper.vibrate(this, selectedMode.duration())
                AppSettings.setVibrationStrength(selectedMode)
            }
    }

    /**
     * The stored boolean maps to the button position: true is position 0 (music) and false is
     * position 1 (always). The listener writes the same mapping back, so a stored true appears as
     * 0 and choosing 0 saves true.
     */
    private fun setupWorkingMode() {
        findCachedView(ViewIds.workingMode).findViewById<LinearLayout>(ViewIds.settingContainer).setOnClickListener {
            InfoPopup.show(
                this,
                findCachedView(ViewIds.workingMode).findViewById(ViewIds.settingTitle),
                findCachedView(ViewIds.workingMode).findViewById(ViewIds.infoIcon),
                R.drawable.info_icon,
                findCachedView(ViewIds.workingMode).findViewById(ViewIds.titleContainer),
                getString(R.string.working_mode_desc)
            )
        }
        findCachedView(ViewIds.workingMode).findViewById<TextView>(ViewIds.settingTitle).text = getString(R.string.setting_label_working_mode)
        val musicIcon = VectorDrawableCompat.create(resources, R.drawable.note_icon, null)
        val mediaIcon = VectorDrawableCompat.create(resources, R.drawable.player_notif_icon, null)
        findCachedView(ViewIds.workingMode).findViewById<SegmentedButton>(ViewIds.settingSegmentedButton1).setDrawable(
                BitmapDrawable(resources, (musicIcon as Drawable).toBitmap()))
        findCachedView(ViewIds.workingMode).findViewById<SegmentedButton>(ViewIds.settingSegmentedButton1).text = getString(R.string.working_mode_music)
        findCachedView(ViewIds.workingMode).findViewById<SegmentedButton>(ViewIds.settingSegmentedButton2).setDrawable(
                BitmapDrawable(resources, (mediaIcon as Drawable).toBitmap()))
        findCachedView(ViewIds.workingMode).findViewById<SegmentedButton>(ViewIds.settingSegmentedButton2).text = getString(R.string.working_mode_always)

        if (!restored) {

            // A missing key falls back to defaultWorkingMode.
            val workingModeButtonPos = if (prefs!!.getBoolean(
                    workingModeKey,
                    defaultWorkingMode
                )
            ) 0 else 1

            findCachedView(ViewIds.workingMode).findViewById<SegmentedButtonGroup>(ViewIds.settingButtonGroup).setPosition(workingModeButtonPos, true)
        }

        findCachedView(ViewIds.workingMode).findViewById<SegmentedButtonGroup>(ViewIds.settingButtonGroup)
            .setOnPositionChangedListener { pos ->
                if (pos == 0) {
                    prefs!!.edit().putBoolean(
                        workingModeKey,
                        true
                    ).apply()
                } else {
                    prefs!!.edit().putBoolean(
                        workingModeKey,
                        false
                    ).apply()
                }
            }
    }

    /**
     * Saves the new state before starting or stopping the service. refreshUi then redraws every
     * part of the screen from the saved value.
     */
    private fun toggleService() {
        if (serviceActive) {
            setServiceActive(false)
            stopMainService(applicationContext)
        } else {
            setServiceActive(true)
            startMainService(applicationContext)
        }
        refreshUi()
    }

    /**
     * The sign of the speed records the direction of the switcher's last run. Active requires a
     * negative speed and inactive a positive one. If the speed already has the sign for the
     * current state, nothing plays, so repeated refreshes do not replay the switch. Example: on
     * first resume with the service on and speed 1, the speed becomes -1 and the animation plays
     * toward the start.
     */
    private fun animateMainSwitcher() {
        if (serviceActive) {
            if ((findCachedView(ViewIds.mainSwitcherAnimView) as LottieAnimationView).speed > 0) {
                (findCachedView(ViewIds.mainSwitcherAnimView) as LottieAnimationView).speed = -1f
            } else {
                return
            }
        } else {
            if ((findCachedView(ViewIds.mainSwitcherAnimView) as LottieAnimationView).speed < 0) {
                (findCachedView(ViewIds.mainSwitcherAnimView) as LottieAnimationView).speed = 1f
            } else {
                return
            }
        }
        (findCachedView(ViewIds.mainSwitcherAnimView) as LottieAnimationView).f()
    }

    private fun loadServiceState() {
        // A missing key falls back to defaultServiceEnabled.
        serviceActive = prefs!!.getBoolean(serviceKey, defaultServiceEnabled)
    }

    /**
     * Updates the field and the preference together, so loadServiceState reads back the same
     * value. An analytics event is logged for each change.
     */
    private fun setServiceActive(active: Boolean) {
        Log.d(TAG, "Main service state changed! Active: $active")
        serviceActive = active
        prefs!!.edit().putBoolean(serviceKey, active).apply()
        if (active) Analytics.logEvent(applicationContext, "main_service_enabled")
        else Analytics.logEvent(applicationContext, "main_service_disabled")
    }

    /**
     * Returns at once when the view is already tagged finishing, so repeated refreshes while
     * active slide it out only once. With shouldAnimate false the duration is 0, so the view jumps
     * to the end position, and fillAfter keeps it hidden there.
     */
    private fun slideOutInactive(shouldAnimate: Boolean) {
        if ((findCachedView(ViewIds.statusInactiveAnim) as LottieAnimationView).tag as String? == "finishing") return
        val animation: Animation =
            AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom)
        animation.fillAfter = true
        if (!shouldAnimate) {
            animation.duration = 0
        }
        (findCachedView(ViewIds.statusInactiveAnim) as LottieAnimationView).startAnimation(animation)
        (findCachedView(ViewIds.statusInactiveAnim) as LottieAnimationView).tag = "finishing"
    }

    /**
     * There are three outcomes. On with all permissions gives active in the success colour. Off
     * gives inactive in the inactive text colour, whatever the permissions. On with a permission
     * missing gives not enough permissions in the error colour.
     */
    private fun refreshAppStatus() {
        lifecycleScope.launch {
            val statusText: String
            val statusColor: Int
            if (serviceActive && PermissionChecker.hasAllPermissions(applicationContext)) {
                statusText = getString(R.string.status_active)
                statusColor = ContextCompat.getColor(this@MainActivity, R.color.colorSuccess)
            } else if (!serviceActive) {
                statusText = getString(R.string.status_inactive)
                statusColor = ContextCompat.getColor(this@MainActivity, R.color.colorTextInactive)
            } else {
                statusText = getString(R.string.status_not_enough_permissions)
                statusColor = ContextCompat.getColor(this@MainActivity, R.color.colorError)
            }
            // Skips the fade when the visible text already equals the new text, so refreshes that
            // change nothing leave the label still.
            if ((findCachedView(ViewIds.statusTextView) as TextView).isVisible && statusText == (findCachedView(ViewIds.statusTextView) as TextView).text) {
                return@launch
            }
            // The label fades out over 300 ms and fades back in. The new text and colour are set
            // right after the fade-in starts, so they appear only as the label becomes visible
            // again.
            fadeOut(findCachedView(ViewIds.statusTextView) as TextView, 300)
            delay(300)
            (findCachedView(ViewIds.statusTextView) as TextView).clearAnimation()
            fadeIn(findCachedView(ViewIds.statusTextView) as TextView, 300)
            (findCachedView(ViewIds.statusTextView) as TextView).visibility = View.VISIBLE
            (findCachedView(ViewIds.statusTextView) as TextView).text = statusText
            (findCachedView(ViewIds.statusTextView) as TextView).setTextColor(statusColor)
        }
    }

    /**
     * Work is posted so it runs after layout, when the x positions and widths are known. The end
     * values are measured from the expanded layout, and the start size is half the text size. As
     * the app bar collapses, the name shrinks to half size, moves its centre to the container's
     * middle and fades out.
     */
    private fun setupAppNameAnimation() {
        (findCachedView(ViewIds.appName) as TextView).post {
            val appNamePositionEnd: Float = (findCachedView(ViewIds.appName) as TextView).x + (findCachedView(ViewIds.appName) as TextView).width / 2
            val appNameSizeEnd: Float = (findCachedView(ViewIds.appName) as TextView).textSize
            val appNameSizeStart = (findCachedView(ViewIds.appName) as TextView).textSize / 2

            val appNameMiddle = (findCachedView(ViewIds.appNameContainer) as RelativeLayout).width / 2

            (findCachedView(ViewIds.appBarLayout) as AppBarLayout).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                    // scaleFactor equals -verticalOffset / totalScrollRange, rising from 0 when
                    // expanded to 1 when collapsed. Example: a range of 200 and an offset of -100
                    // give (200 + 100) / 200 - 1 = 0.5.
                    val scaleFactor = ((findCachedView(ViewIds.appBarLayout) as AppBarLayout).totalScrollRange - verticalOffset.toFloat()) / (findCachedView(ViewIds.appBarLayout) as AppBarLayout).totalScrollRange - 1
                    // scroll is the opposite ratio, falling from 1 when expanded to 0 when
                    // collapsed. With a range of 200 and an offset of -100 it is 0.5. Both ratios
                    // need a non-zero totalScrollRange.
                    val scroll = ((findCachedView(ViewIds.appBarLayout) as AppBarLayout).totalScrollRange + verticalOffset) / (findCachedView(ViewIds.appBarLayout) as AppBarLayout).totalScrollRange.toFloat()
                    val appNameSize = appNameSizeStart + (appNameSizeEnd - appNameSizeStart) * scroll
                    (findCachedView(ViewIds.appName) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, appNameSize)
                    // When scaleFactor is 0, this gives the original x. When it is 1, the name's
                    // centre sits at appNameMiddle. The width here is read again after the size
                    // change, so the centring follows the current text width.
                    val position = appNamePositionEnd + (appNameMiddle - appNamePositionEnd) * scaleFactor - (findCachedView(ViewIds.appName) as TextView).width / 2
                    (findCachedView(ViewIds.appName) as TextView).x = position
                    (findCachedView(ViewIds.appName) as TextView).alpha = scroll
                }
            })
        }
    }

    /**
     * The card is shown only when donating is available, the card has not been dismissed and every
     * permission is granted. Calling postOptionsLayout here keeps the donate entry in the options
     * list in step with the dismissed flag.
     */
    private fun updateDonateVisibility() {
        val shouldShow = AppSettings.isDonateAvailable() &&
            !AppSettings.isDonateDismissed() &&
            PermissionChecker.hasAllPermissions(applicationContext)

        postOptionsLayout()
        (findCachedView(ViewIds.donateInfo) as FrameLayout).post {
            // The state is compared before animating, so only a real change triggers the animation
            // and the show_donate_info event. Repeated calls with the same result do nothing.
            if (!shouldShow && isVisibleState(findCachedView(ViewIds.donateInfo) as FrameLayout)) {
                ViewAnimator.hide(findCachedView(ViewIds.donateInfo) as FrameLayout, 2f)
            } else if (shouldShow && !isVisibleState(findCachedView(ViewIds.donateInfo) as FrameLayout)) {
                ViewAnimator.show(findCachedView(ViewIds.donateInfo) as FrameLayout, 2f)
                (findCachedView(ViewIds.donateInfo) as FrameLayout).visibility = View.VISIBLE
                Analytics.logEvent(applicationContext, "show_donate_info")
            }
        }
    }

    /**
     * The colour callbacks look up their colour on every getValue call. The whole status animation
     * is multiplied by one tint, its platform layers are painted in a second colour, and the whole
     * switcher is painted in the primary dark colour. Tapping the status container toggles the
     * service, the same as the switcher.
     */
    private fun setupStatusColors() {
        (findCachedView(ViewIds.statusActiveAnim) as LottieAnimationView).addValueCallback(
                KeyPath("**"),
                LottieProperty.COLOR_FILTER,
                object : SimpleLottieValueCallback<ColorFilter> {
                    override fun getValue(frameInfo: LottieFrameInfo<ColorFilter>): ColorFilter {
                        return PorterDuffColorFilter(ContextCompat.getColor(this@MainActivity, R.color.colorStatusAnimTint), PorterDuff.Mode.MULTIPLY)
                    }
                })
        (findCachedView(ViewIds.statusActiveAnim) as LottieAnimationView).addValueCallback(
                KeyPath("platform", "**"),
                LottieProperty.COLOR_FILTER,
                object : SimpleLottieValueCallback<ColorFilter> {
                    override fun getValue(frameInfo: LottieFrameInfo<ColorFilter>): ColorFilter {
                        return PorterDuffColorFilter(
                                ContextCompat.getColor(
                                    this@MainActivity,
                                    R.color.colorStatusAnimPlatformTint), PorterDuff.Mode.SRC_IN)
                    }
                })

        (findCachedView(ViewIds.mainSwitcherAnimView) as LottieAnimationView).addValueCallback(
                KeyPath("**"),
                LottieProperty.COLOR_FILTER,
                object : SimpleLottieValueCallback<ColorFilter> {
                    override fun getValue(frameInfo: LottieFrameInfo<ColorFilter>): ColorFilter {
                        return PorterDuffColorFilter(ContextCompat.getColor(this@MainActivity, R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN)
                    }
                })

        (findCachedView(ViewIds.statusContainer) as RelativeLayout).setOnClickListener { toggleService() }
    }

    /**
     * The background must be a TransitionDrawable, or the cast throws. isActivated stores the last
     * drawn state, so the 500 ms transition runs forward only when the service turns on and
     * backward only when it turns off. Refreshes without a change do not restart it.
     */
    private fun updateAppBarBackground() {
        val transition = (findCachedView(ViewIds.appBarBackground) as RelativeLayout).background as TransitionDrawable
        if (serviceActive && !(findCachedView(ViewIds.appBarBackground) as RelativeLayout).isActivated) {
            transition.startTransition(500)
            (findCachedView(ViewIds.appBarBackground) as RelativeLayout).isActivated = serviceActive
        } else if (!serviceActive && (findCachedView(ViewIds.appBarBackground) as RelativeLayout).isActivated) {
            transition.reverseTransition(500)
        }
        (findCachedView(ViewIds.appBarBackground) as RelativeLayout).isActivated = serviceActive
    }

    /**
     * The adapter is created once with the activity. The ViewModel observer later fills it through
     * submit and update.
     */
    private fun setupRecyclerView() {
        (findCachedView(ViewIds.activePlayersRecyclerView) as RecyclerView).layoutManager = LinearLayoutManager(this)
        (findCachedView(ViewIds.activePlayersRecyclerView) as RecyclerView).adapter = playersAdapter
    }

    /**
     * The stored int is used directly as the button position. 0 is screen off and 1 is always, and
     * a missing key falls back to defaultActivityMode. The listener saves 0 for position 0 and 1
     * for any other position.
     */
    private fun setupActivityMode() {
        findCachedView(ViewIds.activityMode).findViewById<LinearLayout>(ViewIds.settingContainer).setOnClickListener {
            InfoPopup.show(
                this,
                findCachedView(ViewIds.activityMode).findViewById(ViewIds.settingTitle),
                findCachedView(ViewIds.activityMode).findViewById(ViewIds.infoIcon),
                R.drawable.info_icon,
                findCachedView(ViewIds.activityMode).findViewById(ViewIds.titleContainer),
                getString(R.string.activity_mode_desc)
            )
        }
        findCachedView(ViewIds.activityMode).findViewById<TextView>(ViewIds.settingTitle).text = getString(R.string.setting_label_activity_mode)
        val onHandIcon = VectorDrawableCompat.create(resources, R.drawable.screen_off_icon, null)
        val infinityIcon = VectorDrawableCompat.create(resources, R.drawable.infinity_icon, null)

        findCachedView(ViewIds.activityMode).findViewById<SegmentedButton>(ViewIds.settingSegmentedButton1).setDrawable(BitmapDrawable(resources, (onHandIcon as Drawable).toBitmap()))
        findCachedView(ViewIds.activityMode).findViewById<SegmentedButton>(ViewIds.settingSegmentedButton1).text = getString(R.string.activity_mode_screen_off)
        findCachedView(ViewIds.activityMode).findViewById<SegmentedButton>(ViewIds.settingSegmentedButton2).setDrawable(BitmapDrawable(resources, (infinityIcon as Drawable).toBitmap()))
        findCachedView(ViewIds.activityMode).findViewById<SegmentedButton>(ViewIds.settingSegmentedButton2).text = getString(R.string.activity_mode_always)

        if (!restored) {
            val activityModeButtonPos = prefs!!.getInt(
                activityModeKey,
                defaultActivityMode
            )

            findCachedView(ViewIds.activityMode).findViewById<SegmentedButtonGroup>(ViewIds.settingButtonGroup).setPosition(activityModeButtonPos, true)
        }

        findCachedView(ViewIds.activityMode).findViewById<SegmentedButtonGroup>(ViewIds.settingButtonGroup)
            .setOnPositionChangedListener { pos ->
                if (pos == 0) {
                    prefs!!.edit().putInt(
                        activityModeKey,
                        0
                    ).apply()
                } else {
                    prefs!!.edit().putInt(
                        activityModeKey,
                        1
                    ).apply()
                }
            }
    }

    /**
     * Observers registered for this owner are removed first, so calling this again never leaves
     * two observers pushing the same state. A players list replaces the adapter contents, and a
     * service status updates the adapter and rechecks the donate card. Null parts of the state are
     * skipped.
     */
    private fun observeViewModel() {
        viewModel.getState().removeObservers(this)
        viewModel.getState().observe(this, Observer<MainUiState> { state ->
            state.getPlayers()?.getList()?.let { list -> playersAdapter.submit(list) }
            state.getService()?.getValue()?.getStatus()?.let { status ->
                playersAdapter.update(status)
                updateDonateVisibility()
            }
        })
        // dispatch initial/refresh actions
        viewModel.dispatch(LoadPlayersAction)
        // The load actions are dispatched after the observer is attached, so their results reach
        // observeViewModel's callback.
        viewModel.dispatch(LoadServicesAction)
    }

    /**
     * Returns the result of View.post, true when the runnable was queued. The inserter runs on the
     * main thread after the current layout pass.
     */
    private fun postOptionsLayout(): Boolean {
        return (findCachedView(ViewIds.optionsContainer) as LinearLayout).post(DonateOptionInserter(this))
    }

    // Lists a donate entry among the options once the donate card has been dismissed.
    private class DonateOptionInserter(private val activity: MainActivity) : Runnable {
        /**
         * Always removes the previous entry first. The entry is re-added only while the donate
         * card is dismissed, so each run leaves either exactly one donate entry or none.
         */
        override fun run() {
            val container = activity.findCachedView(ViewIds.optionsContainer) as LinearLayout
            activity.anchorView?.let { container.removeView(it) }
            activity.anchorView = null
            if (!AppSettings.isDonateDismissed()) return
            val donateOption = LayoutInflater.from(activity).inflate(R.layout.option_item, container, false)
            donateOption.findViewById<TextView>(ViewIds.optionText).text = activity.getString(R.string.other_options_donate)
            donateOption.findViewById<ImageView>(ViewIds.optionIcon).setImageResource(R.drawable.donate_icon)
            // Index 0 puts the donate entry at the top of the options list, above the entries
            // setupOptionsMenu added.
            container.addView(donateOption, 0)
            activity.anchorView = donateOption
        }
    }

}
