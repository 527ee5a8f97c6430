/*
 * A base fragment that gives its context, layout inflater and view model factory a
 * dependency-injection component, raises or lowers an app bar's elevation as the bar scrolls, and
 * turns UI events into navigation, permission requests, snackbars and accessibility announcements.
 * On attach it builds a component context wrapper and then calls the subclass's inject(), and
 * onGetLayoutInflater clones the inflater into a wrapper too. The shared targetElevation is
 * restored in onViewCreated and reapplied in onResume. It is updated by onOffsetChanged while the
 * offset listener is registered, from onResume to onPause, and saved in onSaveInstanceState.
 * Subclasses customise behaviour through inject, the should* hooks, onPermissionResults and
 * handleNavigation.
 */
package app.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener as AppBarOffsetListener
import app.broadcast.SdkVersionChecks
import dagger.hilt.internal.Preconditions as StateChecks
import dagger.hilt.internal.GeneratedComponentManager as GeneratedComponentOwner
import di.FragmentCImpl
import androidx.core.view.ViewCompat as InsetsSupport
import app.navigation.ActionRunner
import app.scheduler.InsetsListener
import app.sync.ViewModelCBuilder
import app.zaldevik.volumee.R
import android.content.ContextWrapper
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory as InjectingViewModelFactory
import t7.b_2 as ViewModelFactoryEntryPoint
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.J1_2
import com.google.android.gms.internal.measurement.e2_2
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.internal.managers.FragmentComponentManager

abstract class ElevatedAppBarFragment : Fragment, AppBarOffsetListener, GeneratedComponentOwner<Any> {

  /**
   * The layout id goes to Fragment, so the default onCreateView inflates it.
   */
  constructor(@LayoutRes layoutResId: Int) : super(layoutResId) {
    this.hasHiltContext = false
  }

  /**
   * Created once by initComponentContext and returned by getContext; null until the first attach
   * or getContext call.
   */
  var componentManager: ContextWrapper? = null

  /**
   * Volatile so the double-checked locking in generatedComponent never hands another thread a
   * half-built manager.
   */
  @Volatile
  var generatedComponentManager: FragmentComponentManager? = null

  val componentLock = Any()

  /**
   * Filled from the get-context flag in initComponentContext; while false, getContext returns null
   * once the host context is gone.
   */
  var hasHiltContext = false

  /**
   * Last elevation animated to. Null means none has been chosen yet, so the next offset change
   * always animates.
   */
  var targetElevation: Float? = null
  var primaryImage: ImageView? = null
  var secondaryImage: ImageView? = null
  @JvmField var appBarLayout: AppBarLayout? = null

  @JvmField var restored: Boolean = false
  @JvmField var elevationPending: Boolean = false

  override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
    val inj = super.onGetLayoutInflater(bundle)
    return inj.cloneInContext(FragmentComponentManager.createContextWrapper(inj, this))
  }

  override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    // If a reattach brings a different activity than the one the existing wrapper was built
    // around, this check fails instead of keeping a stale wrapper.
    StateChecks.checkState(
      componentManager == null || FragmentComponentManager.findActivity(componentManager) === activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
    )
    // The wrapper must exist before inject() so injected members can reach it.
    initComponentContext()
    inject()
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    initComponentContext()
    inject()
  }

  private fun initComponentContext() {
    // Only the first call builds the wrapper; later attaches reuse it.
    if (componentManager == null) {
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
      hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
    }
  }

  override fun getContext(): Context? {
    // After detach, super.getContext() is null: with hasHiltContext false this returns null, with
    // it true it returns the wrapper, building one if needed.
    return if (super.getContext() == null && !hasHiltContext) {
      null
    } else {
      initComponentContext()
      componentManager
    }
  }

  abstract fun inject()

  /** Fragment members under the short names the fragments' Java code calls. */
  fun N(): Context = requireContext()

  fun k(resId: Int): String = getString(resId)

  fun l(): LifecycleOwner = viewLifecycleOwner

  fun f(): FragmentActivity? = activity

  /**
   * Rebuilt on every read, wrapping Fragment's default factory together with the component reached
   * through the entry point, which must be a FragmentCImpl or the cast throws.
   */
  final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() {
    val defaultFactory = super.defaultViewModelProviderFactory

    val activityComponent =
      (C1_2.J(this, ViewModelFactoryEntryPoint::class.java) as FragmentCImpl).viewModelComponent
    val viewModelKeys = activityComponent.a()

    return InjectingViewModelFactory(
      viewModelKeys,
      defaultFactory,
      ViewModelCBuilder(activityComponent.singletonComponent, activityComponent.activityRetainedComponent),
    )
  }

  final override fun generatedComponent(): Any {
    // The second null check inside the lock makes sure concurrent callers create the manager at
    // most once.
    if (generatedComponentManager == null) {
      synchronized(componentLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = FragmentComponentManager(this)
        }
      }
    }
    return generatedComponentManager!!.generatedComponent()
  }

  final override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
    val newElevation =
      if (verticalOffset == 0) {
        // Offset 0 means the bar is fully expanded, so it gets elevation_0; any other offset gets
        // elevation_1.
        N().resources.getDimension(R.dimen.app_bar_elevation_0)
      } else {
        N().resources.getDimension(R.dimen.app_bar_elevation_1)
      }
    val target = targetElevation
    // Scrolling through offsets -10 then -20 yields elevation_1 both times, so the second call
    // returns here and the running animation is not restarted.
    if (target != null && newElevation == target) {
      return
    }
    targetElevation = newElevation

    appBarLayout.animateTargetElevation(newElevation)
  }

  final override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String?>,
    grantResults: IntArray,
  ) {
    val results =
      permissions
        .mapIndexed { index, permission ->
          val granted = grantResults.getOrElse(index) { -1 } == PackageManager.PERMISSION_GRANTED
          PermissionResult(permission, granted)
        }
        .toCollection(ArrayList(permissions.size))

    onPermissionResults(results, requestCode)
  }

  /**
   * The default does nothing. Requests made by handleNavigation arrive here with requestCode 102.
   */
  open fun onPermissionResults(
    permissions: ArrayList<PermissionResult>,
    requestCode: Int,
  ) {
    // do nothing
  }

  open fun shouldDisableElevation(): Boolean = false

  open fun shouldTintPrimaryImage(): Boolean = false

  open fun shouldTintSecondaryImage(): Boolean = false

  open fun handleNavigation(event: UiEvent) {
    when (event) {
      is NavigationActionEvent -> {
        // An event with no action name does nothing.
        event.actionName?.let { action ->
          val intent =
            Intent(action).apply {
              data = event.data
              // With no package set, the intent is resolved only by its action and data.
              `package` = null

              event.extras?.let { extras ->
                for ((key, value) in extras.entries) {
                  J1_2.G(this, key, value)
                }
              }
            }

          try {
            val reqCode = event.requestCode

            // With no request code the activity starts without a result. With a code, the result
            // is routed back to this fragment. Without an activity, nothing is started.
            if (reqCode == null) {
              startActivity(intent)
              return
            } else {
              activity?.let { startActivityForResult(intent, reqCode) }
              return
            }
          } catch (e: ActivityNotFoundException) {
            // A missing target activity is logged as a warning and handling ends normally.
            Log.w(javaClass.simpleName, Log.getStackTraceString(e))
          }
        }
      }

      is NavControllerEvent -> {
        val directions = event.navDirections
        // Navigates by action id with the event's arguments and no nav options.
        ActionRunner.findNavController(this).navigate(directions.actionId, directions.arguments, null)
      }

      is NavigationEvent -> {
        e2_2.H(this.requireActivity(), this, event)
      }

      is RequestPermissions -> {
        // Every request uses the fixed code 102.
        val toTypedArray = event.permissions.toTypedArray()
        // Fails before the manager is touched, so an unattached fragment never queues a request.
        // The pending request is remembered so the result can be routed back to this fragment
        requestPermissions(toTypedArray, 102)
      }

      is ShowSnackbar -> {
        // Nothing is shown once the view is gone; the message is prepared with the view's own
        // context.
        view?.let { v ->
          val message = event.message.prepare(v.context)
          ActionRunner.makeSnackbar(v, message, event.displayLength, event.action).show()
        }
      }

      is AnnounceAccessibility -> {
        view?.let { v ->
          val message = event.message.prepare(this.N())
          v.announceForAccessibility(message)
        }
      }

      is CloseScreen -> {
        ActionRunner.findNavController(this).popBackStack()
      }

      else -> {
        val activity = f()

        // Events no branch handles are passed to a BaseActivity host; any other host drops them.
        if (activity is BaseActivity) {
          activity.onActionEvent(event)
        }
      }
    }
  }

  fun inflateView(layoutResId: Int): View {
    // The inflater is built once and cached by the fragment. Later calls reuse it.
    val inflater = layoutInflater
    return inflater.inflate(layoutResId, view as ViewGroup, false)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // Saved only when set, so a restore sees no key and starts from null.
    targetElevation?.let { trgt -> outState.putFloat(KEY_LAST_TARGET_ELEVATION, trgt) }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // These ids may be absent from a subclass layout, which leaves the fields null.
    primaryImage = view.findViewById(R.id.primaryImage)
    secondaryImage = view.findViewById(R.id.secondaryImage)

    appBarLayout = view.findViewById(R.id.appBarLayout)

    primaryImage?.let { J1_2.M(it, shouldTintPrimaryImage()) }
    secondaryImage?.let { J1_2.M(it, shouldTintSecondaryImage()) }

    primaryImage?.setOnClickListener(ClickHandler(0, this))

    // Once true, restored stays true; onDestroyView() also sets it.
    if (!restored) {
      // The first creation has no saved state and leaves restored false.
      restored = savedInstanceState != null
    }

    targetElevation =
      if (savedInstanceState != null && savedInstanceState.containsKey(KEY_LAST_TARGET_ELEVATION)) {
        savedInstanceState.getFloat(KEY_LAST_TARGET_ELEVATION)
      } else {
        null
      }

    if (!shouldDisableElevation()) {
      appBarLayout?.let { layout ->
        if (SdkVersionChecks.isAndroid11OrLater) {
          // Installed only when SdkVersionChecks.isAndroid11OrLater is true.
          InsetsSupport.setOnApplyWindowInsetsListener(layout, InsetsListener(layout, 3, null))
        }
      }

      targetElevation?.let { appBarLayout.animateTargetElevation(it) }
    }

    elevationPending = false
  }

  override fun onResume() {
    super.onResume()
    if (!shouldDisableElevation()) {
      // The listener added here is removed again in onPause().
      appBarLayout?.addOnOffsetChangedListener(this)

      // Reapplies the last target, since the bar may have been rebuilt or reset while paused.
      targetElevation?.let { appBarLayout.animateTargetElevation(it) }
    }
  }

  final override fun onPause() {
    super.onPause()

    // Stops offset callbacks so onOffsetChanged never runs while paused.
    appBarLayout?.let { layout ->
      layout.removeOnOffsetChangedListener(this)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()

    // Any view created after this one counts as restored.
    restored = true

    // The image views belong to the destroyed view, so they are released with it.
    primaryImage = null
    secondaryImage = null
  }

  companion object {
    private const val KEY_LAST_TARGET_ELEVATION = "lastTargetElevation"

    /**
     * Does nothing on a null layout; otherwise animates translationZ, which adds to the bar's base
     * elevation, to the target over 500 ms.
     */
    fun AppBarLayout?.animateTargetElevation(newElevation: Float) {
      this?.animate()?.translationZ(newElevation)?.setDuration(500L)?.start()
    }
  }
}
