package app.zaldevik.volumee.ui.main

import android.animation.ValueAnimator
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration as AppBarSettings
import androidx.navigation.ui.NavigationUI
import app.ui.BaseActivity
import app.ui.Dismissible
import com.google.android.material.bottomnavigation.BottomNavigationView
import di.ViewModelCImpl
import androidx.navigation.NavController as NavigationController
import navui.BottomNavDestinationListener
import support.MainNavActivityInjector
import ui.ActivityCallbackDispatcher
import ui.MainNavigator
import app.zaldevik.volumee.R
import app.zaldevik.volumee.utils.billing.AppBilling
import java.lang.ref.WeakReference
import java.util.HashSet

/**
 * Hosts the bottom navigation and the nav host fragment, and handles back and up navigation,
 * including rebuilding the task stack.
 */
class MainNavActivity :
    BaseActivity(R.layout.activity_main_nav),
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
            .singletonComponent.appBillingProvider.get() as AppBilling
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
        if (!dismissibles.all { it.isDismissible() }) {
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
        // Called at once with the destination already shown, to sync the selection.
        controller.addOnDestinationChangedListener(destinationListener)

        // Tapping the selected item again navigates up.
        bottomNav.setOnItemReselectedListener { onSupportNavigateUp() }

        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        val topLevelIds = HashSet<Int>()
        topLevelIds.addAll(setOf(2131689473, 2131689475, 2131689472))
        appBarConfiguration =
            AppBarSettings(
                topLevelIds
            )
    }

    override fun onSupportNavigateUp(): Boolean {
        val controller = navController
        // the configuration has to be set up before navigating up
        val upConfiguration = appBarConfiguration
        // With more than one visible entry, up is a plain pop. With a single entry, the task is
        // rebuilt from the deep link or the parent graph, or false is returned.
        return NavigationUI.navigateUp(controller, upConfiguration)
    }
}
