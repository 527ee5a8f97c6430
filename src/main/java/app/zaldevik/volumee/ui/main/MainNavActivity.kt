package app.zaldevik.volumee.ui.main

import android.animation.ValueAnimator
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import appbar.AppBarSettings
import app.ui.BaseActivity
import app.ui.Dismissible
import com.google.android.material.bottomnavigation.BottomNavigationView
import common.LinkRequest
import deeplink.DeepLinkTaskBuilder
import di.ViewModelCImpl
import graphs.GraphSearch
import helpers.AppHelpers
import navcore.DeepLinkTarget
import navcore.DestinationGraph
import navcore.NavigationController
import navui.BottomNavDestinationListener
import app.ui.anim.ConstantFalseRef
import support.MainNavActivityInjector
import ui.ActivityCallbackDispatcher
import ui.MainNavigator
import java.lang.ref.WeakReference
import java.util.HashSet

/**
 * Hosts the bottom navigation and the nav host fragment, and handles back and up navigation,
 * including rebuilding the task stack.
 */
class MainNavActivity :
    BaseActivity(0),
    MainNavigator {

    companion object {
        @JvmField
        val INITIAL_ID = 0
    }

    var injected = false

    init {
        // Registered in init so the dispatcher runs as soon as a context is available, before
        // onCreate.
        addOnContextAvailableListener(
            ActivityCallbackDispatcher(this, 4)
        )
    }

    override fun initBilling() {
        // The flag makes the lookup run only once, even if this is called again.
        if (injected) return
        injected = true
        appBilling = ((generatedComponent() as MainNavActivityInjector) as ViewModelCImpl)
            .singletonComponent.appBillingProvider.get()
    }


    fun animateStatusBarColor(colorId: Int, durationMillis: Long?) {
        // The fallback colour is used only when there is no window.
        val statusBarColor = window?.statusBarColor ?: getColor(2131034198)
        val newColor = getColor(colorId)

        if (window?.statusBarColor == newColor) {
            return
        }

        // A null duration applies the colour at once, without animating.
        if (durationMillis != null) {
            ValueAnimator.ofArgb(statusBarColor, newColor).apply {
                duration = durationMillis
                addUpdateListener {
                    window?.statusBarColor = it.animatedValue as Int
                }
                start()
            }
        } else {
            window?.statusBarColor = newColor
        }
    }

    override fun onBackPressed() {
        val navHostFragment = supportFragmentManager.findFragmentById(2131231191) as NavHostFragment
        val fragments = navHostFragment.childFragmentManager.fragments
        // Any visible fragment may keep the back press for itself
        val dismissibles = fragments.filterIsInstance<Dismissible>()
        // Any Dismissible that refuses stops the back press. With no Dismissible fragments, all()
        // is true and back proceeds.
        if (!dismissibles.all { it.canGoBack() }) {
            return
        }
        super.onBackPressed()
    }

    lateinit var navController: NavigationController

    lateinit var appBarConfiguration: AppBarSettings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bottomNav: BottomNavigationView = findViewById(2131230877)

        val navHostFragment = supportFragmentManager.findFragmentById(2131231191) as NavHostFragment
        this.navController = navHostFragment.navController

        val controller = navController
        bottomNav.setOnItemSelectedListener { item ->
            controller.navigate(item.itemId)
            // Returning true shows the tapped item as selected.
            true
        }
        // A weak reference keeps the listener from holding the bottom nav alive.
        val bottomNavReference = WeakReference(bottomNav)
        val destinationListener = BottomNavDestinationListener(bottomNavReference, controller)
        controller.destinationListeners.add(destinationListener)
        val backQueue = controller.backQueue
        // The listener is added after a destination may already be shown, so it is called once
        // with the top of the back stack to sync the selection.
        if (!backQueue.isEmpty()) {
            destinationListener.onDestinationChanged(controller, backQueue.last().destination)
        }

        // Tapping the selected item again navigates up.
        bottomNav.setOnItemReselectedListener { onSupportNavigateUp() }

        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        val topLevelIds = HashSet<Int>()
        topLevelIds.addAll(setOf(2131689473, 2131689475, 2131689472))
        appBarConfiguration =
            AppBarSettings(
                topLevelIds,
                ConstantFalseRef()
            )
    }

    override fun onSupportNavigateUp(): Boolean {
        val controller = navController
        // the configuration has to be set up before navigating up
        val upConfiguration = appBarConfiguration
        controller.currentDestination()
        // With more than one visible entry, up is a plain pop. With a single entry, the task is
        // rebuilt or false is returned.
        return if (controller.visibleEntryCount() == 1) {
            // Only one destination left: rebuild the task from the deep link or the parent graph
            val activity = controller.activity
            val extras = activity?.intent?.extras
            val deepLinkIds = extras?.getIntArray("android-support-nav:controller:deepLinkIds")

            if (deepLinkIds != null) {
                if (controller.deepLinkHandled) {
                    val launchingActivity = activity!!
                    val intent = launchingActivity.intent
                    val launchExtras = intent.extras!!
                    val ids = launchExtras.getIntArray("android-support-nav:controller:deepLinkIds")!!
                        .toMutableList()
                    val deepLinkArgs = launchExtras.getParcelableArrayList<Bundle>(
                        "android-support-nav:controller:deepLinkArgs"
                    )
                    // The last id is the deep link's leaf, and its args are dropped with it. Ids
                    // [A, B, C] rebuild a stack of [A, B] under leaf C. A link with a single id
                    // rebuilds nothing.
                    var leafId = ids.removeLast()
                    deepLinkArgs?.removeLast()
                    if (ids.isNotEmpty()) {
                        val destination = NavigationController.findDestination(controller.requireGraph(), leafId)
                        // A graph leaf is compared through its start destination.
                        if (destination is DestinationGraph) {
                            leafId = GraphSearch.findStartDestination(destination).id
                        }

                        val currentDestination = controller.currentDestination()
                        // The stack is rebuilt only while the deep link's own leaf is still
                        // showing. Otherwise this falls through and returns false.
                        if (currentDestination != null && leafId == currentDestination.id) {
                            val builder = DeepLinkTaskBuilder(controller)
                            val deepLinkExtras = AppHelpers.bundleOf(
                                "android-support-nav:controller:deepLinkIntent" to intent
                            )
                            val originalExtras = launchExtras.getBundle("android-support-nav:controller:deepLinkExtras")
                            if (originalExtras != null) {
                                deepLinkExtras.putAll(originalExtras)
                            }
                            builder.intent.putExtra("android-support-nav:controller:deepLinkExtras", deepLinkExtras)

                            ids.forEachIndexed { index, destinationId ->
                                val arguments = deepLinkArgs?.get(index)
                                builder.targets.add(DeepLinkTarget(destinationId, arguments))
                                if (builder.graph != null) {
                                    builder.fillInIntent()
                                }
                            }
                            builder.createTaskStack().launch()
                            // The finished activity is replaced by the rebuilt task.
                            launchingActivity.finish()
                            return true
                        }
                    }
                }
            } else {
                val currentDestination = controller.currentDestination()!!
                var currentId = currentDestination.id
                var parent = currentDestination.parent
                // Walks up the parents until one does not start with the current id. Up then goes
                // to that parent. If X is the start of G1, and G1 is not the start of G2, up goes
                // to G2.
                while (parent != null) {
                    if (parent.startDestinationId != currentId) {
                        val args = Bundle()
                        // The launching intent and any args matched from its data are passed on,
                        // so the parent sees the same link arguments.
                        if (activity != null && activity.intent != null && activity.intent.data != null) {
                            args.putParcelable(
                                "android-support-nav:controller:deepLinkIntent",
                                activity.intent
                            )
                            val graph = controller.navGraph!!
                            val intent = activity.intent
                            val match = graph.matchLink(LinkRequest(intent))
                            if (match != null) {
                                args.putAll(match.destination.withDefaultArgs(match.matchingArgs))
                            }
                        }
                        val builder = DeepLinkTaskBuilder(controller)
                        val parentId = parent.id
                        val targets = builder.targets
                        // Cleared so the rebuilt stack targets only the parent.
                        targets.clear()
                        targets.add(DeepLinkTarget(parentId, null))
                        if (builder.graph != null) {
                            builder.fillInIntent()
                        }
                        builder.intent.putExtra("android-support-nav:controller:deepLinkExtras", args)
                        builder.createTaskStack().launch()
                        activity?.finish()
                        return true
                    }
                    currentId = parent.id
                    parent = parent.parent
                }
            }
            // Reached when no parent qualifies, or when the deep link cannot be rebuilt.
            false
        } else {
            controller.popBackStack()
        }
    }
}
