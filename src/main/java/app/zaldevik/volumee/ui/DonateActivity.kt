/*
 * Shows a donation screen that opens through a shared element transition and offers two payment
 * buttons. onCreate inflates the layout, colors the status bar and names the shared views. It then
 * wires the click listeners and registers the enter callback, which reads the title size and
 * container color passed as intent extras. Each payment click shows a thank-you toast, plays a
 * self-hiding confetti animation, logs an analytics event and opens a link after two seconds. A
 * repeat click within that window cancels the pending open and restarts the delay.
 */
package app.zaldevik.volumee.ui

import android.animation.Animator
import android.app.SharedElementCallback
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.zaldevik.volumee.R
import app.zaldevik.volumee.ViewIds
import app.zaldevik.volumee.utils.analytics.Analytics
import app.zaldevik.volumee.utils.LinkOpener
import app.zaldevik.volumee.utils.TransitionAnimator
import app.zaldevik.volumee.utils.extensions.setVisible
import app.zaldevik.volumee.utils.extensions.showToast
import com.airbnb.lottie.LottieAnimationView
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

class DonateActivity : BaseActivity() {

    /**
     * Read without a null check by both payment click handlers, so it must be injected before
     * either button can be pressed.
     */
    @Inject lateinit var analytics: Analytics

    private fun setupSharedElementCallback() {
        // Title text size of the calling screen, applied when the transition starts
        val titleTextSize = intent?.getFloatExtra("titleTextSize", -1f) ?: -1f
        // The enter transition's length in milliseconds, reused for the color animation and the
        // fades so they run over the same span.
        val duration = window.sharedElementEnterTransition.duration.toInt()

        setEnterSharedElementCallback(object : SharedElementCallback() {

            // The extra holds a color resource id, not a color value, and is resolved here; a
            // missing extra falls back to the white resource.
            private val containerColor: Int
            private val defaultContainerColor: Int
            // Flips on every transition start, so the enter and return transitions animate in
            // opposite directions.
            private var currentContainerColor: Int
            private var titleTextSizeOriginal = -1f
            private var firstTransition = true

            init {
                containerColor = ContextCompat.getColor(this@DonateActivity,
                    intent?.extras?.getInt("containerBackgroundColor", R.color.colorWhite)
                        ?: R.color.colorWhite)
                defaultContainerColor = ContextCompat.getColor(this@DonateActivity, R.color.colorWhite)
                currentContainerColor = containerColor
            }

            // Shared element transition has started
            override fun onSharedElementStart(sharedElementNames: MutableList<String>?,
                                              sharedElements: MutableList<View>?,
                                              sharedElementSnapshots: MutableList<View>?) {
                // The title's real size is saved before the caller's size is applied, so
                // onSharedElementEnd can restore it.
                titleTextSizeOriginal = findViewById<TextView>(ViewIds.titleText).textSize
                findViewById<TextView>(ViewIds.titleText).setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)

                // Worked case with a blue caller color: on the first start current is blue, so the
                // container is painted blue and the target becomes white, giving blue to white on
                // enter. On the next start current is white, so the target becomes blue and the
                // container animates back toward the caller's color. If the caller passed white,
                // both branches target white.
                if (currentContainerColor != defaultContainerColor) {
                    findViewById<RelativeLayout>(ViewIds.container).background = ColorDrawable(currentContainerColor)
                    currentContainerColor = defaultContainerColor
                } else {
                    currentContainerColor = containerColor
                }

                TransitionAnimator.animateContainerColor(
                    findViewById<RelativeLayout>(ViewIds.container), currentContainerColor, duration)

                // Skipped on the first start, which is the enter transition, so the fades run only
                // on later starts such as the return.
                if (!firstTransition) {
                    TransitionAnimator.animateFade(findViewById<TextView>(ViewIds.titleText), duration)
                    TransitionAnimator.animateFade(findViewById<TextView>(ViewIds.description), duration)
                }

                firstTransition = false
            }

            // Transition has ended
            override fun onSharedElementEnd(sharedElementNames: MutableList<String>?,
                                            sharedElements: MutableList<View>?,
                                            sharedElementSnapshots: MutableList<View>?) {
                // Shared element transition has completed. Return the text back to its original size.
                if (titleTextSizeOriginal >= 0) {
                    // The guard holds only once onSharedElementStart has saved a size, since the
                    // field starts at -1.
                    findViewById<TextView>(ViewIds.titleText)
                        .setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSizeOriginal)
                }
            }
        })
    }

    private fun initLayout() {
        findViewById<RelativeLayout>(ViewIds.backButton).setOnClickListener { onBackButtonClick(it) }
        findViewById<Button>(ViewIds.closeButton).setOnClickListener { onCloseButtonClick(it) }

        // A mutable box captured by the listener lambda, so the job launched by one click is still
        // reachable on the next click.
        val revolutClickJob = Ref.ObjectRef<Job?>()
        findViewById<LinearLayout>(ViewIds.revolutButton).setOnClickListener { onRevolutClick(it, revolutClickJob) }

        val paypalClickJob = Ref.ObjectRef<Job?>()
        findViewById<LinearLayout>(ViewIds.paypalButton).setOnClickListener { onPaypalClick(it, paypalClickJob) }

        // Make confetti animation invisible when animation is over
        findViewById<LottieAnimationView>(ViewIds.confettiAnim).addAnimatorListener(object : Animator.AnimatorListener {
            // Only onAnimationEnd acts; the other callbacks exist because the listener interface
            // declares them.
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                findViewById<LottieAnimationView>(ViewIds.confettiAnim).setVisible(false)
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }
        })
    }

    /**
     * Both the back and close buttons leave the same way as the system back action.
     */
    private fun onBackButtonClick(view: View) {
        onBackPressed()
    }

    private fun onCloseButtonClick(view: View) {
        onBackPressed()
    }

    private fun onRevolutClick(view: View, revolutClickJob: Ref.ObjectRef<Job?>) {
        showToast(getString(R.string.toast_thank_you))
        findViewById<LottieAnimationView>(ViewIds.confettiAnim).setVisible(true)
        findViewById<LottieAnimationView>(ViewIds.confettiAnim).playAnimation()

        // Cancelling first means two clicks one second apart give a single open, three seconds
        // after the first click, not two.
        revolutClickJob.element?.cancel()
        // lifecycleScope cancels this job when the activity is destroyed, so a pending open is
        // dropped if the screen goes away during the delay.
        revolutClickJob.element = lifecycleScope.launchWhenCreated {
            // Delay opening the link for 2 seconds
            delay(2000)
            // The char array is turned into a String only when the link is opened.
            LinkOpener.openUrl(this@DonateActivity, String(revolutLink))
        }

        // Logged at click time, so the event counts even if the delayed open is later cancelled.
        analytics.logEvent("donate_by_revolut_click")
    }

    /**
     * Uses its own job box, so a click here does not cancel a pending open from the other button,
     * and both links can open.
     */
    private fun onPaypalClick(view: View, paypalClickJob: Ref.ObjectRef<Job?>) {
        showToast(getString(R.string.toast_thank_you))
        findViewById<LottieAnimationView>(ViewIds.confettiAnim).setVisible(true)
        findViewById<LottieAnimationView>(ViewIds.confettiAnim).playAnimation()

        paypalClickJob.element?.cancel()
        paypalClickJob.element = lifecycleScope.launchWhenCreated {
            // Delay opening the link for 2 seconds
            delay(2000)
            LinkOpener.openUrl(this@DonateActivity, String(paypalLink))
        }

        analytics.logEvent("donate_by_paypal_click")
    }

    private fun applyStatusBarColor() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorDimmedBackground)
    }

    private fun assignTransitionNames() {
        // These names must match those set on the calling screen's views for the transition to
        // pair them.
        findViewById<TextView>(ViewIds.titleText)
            .transitionName = "Activity.Title"
        findViewById<ImageView>(ViewIds.titleIcon)
            .transitionName = "Activity.Icon"
        findViewById<CardView>(ViewIds.containerCard)
            .transitionName = "Activity.Container"
    }

    /**
     * setContentView must come before the other steps because they all look up views; the callback
     * is registered last, after the listeners are in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_donate)
        applyStatusBarColor()
        assignTransitionNames()
        initLayout()
        setupSharedElementCallback()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The links are kept as char arrays and turned into strings on each click.
     */
    private companion object {
        val revolutLink = charArrayOf('h', 't', 't', 'p', 's', ':', '/', '/', 'p', 'a', 'y', '.', 'r', 'e', 'v', 'o', 'l', 'u', 't', '.', 'c', 'o', 'm', '/', 'p', 'r', 'o', 'f', 'i', 'l', 'e', '/', 'e', 'x', 'a', 'm', 'p', 'l', 'e', 'u', 's', 'e', 'r')

        val paypalLink = charArrayOf('h', 't', 't', 'p', 's', ':', '/', '/', 'w', 'w', 'w', '.', 'p', 'a', 'y', 'p', 'a', 'l', '.', 'c', 'o', 'm', '/', 'c', 'g', 'i', '-', 'b', 'i', 'n', '/', 'w', 'e', 'b', 's', 'c', 'r', '?', 'c', 'm', 'd', '=', '_', 's', '-', 'x', 'c', 'l', 'i', 'c', 'k', '&', 'h', 'o', 's', 't', 'e', 'd', '_', 'b', 'u', 't', 't', 'o', 'n', '_', 'i', 'd', '=', 'Y', 'O', 'U', 'R', '_', 'B', 'U', 'T', 'T', 'O', 'N', '_', 'I', 'D', '&', 's', 'o', 'u', 'r', 'c', 'e', '=', 'u', 'r', 'l')
    }
}
