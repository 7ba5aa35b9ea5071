/*
 * Hosts the app's navigation graph, routes incoming links into it and drives a flexible in-app
 * update through the Play update manager. onCreate installs the splash screen, starts error
 * reporting, creates the update manager, resolves any dynamic link, takes the launch intent's data
 * off before inflating the layout and routes it itself, and then checks for an update. onNewIntent
 * repeats the link routing for later intents, and onResume resumes an update already in progress.
 * Both the install listener and the update-info callback can show the same install snackbar, whose
 * action completes the update.
 */
package nz.co.zenteto

import android.animation.ObjectAnimator
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.binding.MainActivityBinding
import com.rollbar.android.Rollbar
import app.navigation5.NavControllerExtensionsKt.tryNavigate
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

class SuperLauncherActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any other use; the listener, the snackbar action and onDestroy
     * all rely on it being set.
     */
    private lateinit var appUpdateManager: AppUpdateManager

    companion object {

    }

    /**
     * No locking is needed because it is only read on the main thread; the layout is inflated on
     * the first access, in setContentView.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE, BindingFactory(this))

    /**
     * Listener for install state changes, just applies to flexible updates
     * that proceed in the background rather than being forced to install
     */
    private val installStateListener = object : InstallStateUpdatedListener {
        // A finished download shows the install prompt, and an installed update unregisters this
        // listener because there is nothing left to watch; other states are only logged.
        override fun onStateUpdate(installState: InstallState) {
            when (installState.installStatus()) {
                InstallStatus.DOWNLOADED -> {
                    showInstallSnackbar()
                }
                InstallStatus.INSTALLED -> {
                    appUpdateManager.unregisterListener(this)
                }
                else -> {
                    Log.i(
                        "SuperLauncherActivityX",
                        "InstallStateUpdatedListener: state: " + installState.installStatus()
                    )
                }
            }
        }

    }

    /**
     * The listener is registered before update info is requested so that it sees the progress of a
     * download this flow starts. A new update starts the flexible flow with request code 3, which
     * onActivityResult checks. A download that has already finished goes straight to the install
     * prompt instead.
     */
    private fun checkForAppUpdate() {
        appUpdateManager.registerListener(installStateListener)
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            when {
                appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) ->
                    try {
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.FLEXIBLE,
                            this,
                            3
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }

                appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED -> {
                    showInstallSnackbar()
                }

                else -> {
                    Log.e("SuperLauncherActivityX", "checkForAppUpdateAvailability: something else")
                }
            }
        }
    }

    /**
     * A null Uri is ignored. The Uri is wrapped in a new Intent that carries only the data, so the
     * deep link is matched on the URI alone. The fragment lookup needs the layout, so this must
     * run after setContentView.
     */
    private fun navigateToDeepLink(data: Uri?) {
        data ?: return
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val hostController = navHostFragment.navController
        val navigationIntent = Intent().apply {
            this.data = data
        }
        hostController.handleDeepLink(navigationIntent)
    }

    /**
     * Resolves the link asynchronously. Null link data means the intent carried no dynamic link,
     * and then nothing happens. The controller is looked up inside the callback, which runs after
     * the content view has been set.
     */
    private fun handleDynamicLink(intent: Intent) {
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener { pendingDynamicLinkData ->
                if (pendingDynamicLinkData != null) {
                    val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
                    val navigationIntent = Intent().apply {
                        this.data = pendingDynamicLinkData.link
                    }
                    navController.handleDeepLink(navigationIntent)
                }
            }
            .addOnFailureListener { e -> Log.e("SuperLauncherActivityX", "getDynamicLink:onFailure", e) }
    }

    /**
     * The snackbar has an indefinite duration, so it stays until the user acts. Tapping Install
     * asks the update manager to install the downloaded update.
     */
    private fun showInstallSnackbar() {
        Snackbar.make(
            findViewById(android.R.id.content),
            "New app is ready!",
            Snackbar.LENGTH_INDEFINITE
        ).apply {
            setAction("Install") {
                appUpdateManager.completeUpdate()
            }
            view.setBackgroundColor(ContextCompat.getColor(this@SuperLauncherActivity, R.color.action_green))
            setActionTextColor(ContextCompat.getColor(this@SuperLauncherActivity, R.color.text_dark))
        }.show()
    }

    /**
     * Request code 3 matches the value passed to startUpdateFlowForResult in both places. Any
     * result other than OK, such as a declined or cancelled update, shows the failure message.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 3 && resultCode != RESULT_OK) {
            Snackbar.make(findViewById(android.R.id.content), "Update failed for some reason.", Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * On the disclaimer screen, back closes the activity instead of popping. On the walkthrough
     * screen it tries to go to the disclaimer and closes only if that navigation fails. All other
     * screens use the default back behaviour.
     */
    override fun onBackPressed() {
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        when (navController.currentDestination?.id) {
            R.id.fragment_disclaimer -> finish()
            R.id.fragment_walkthrough -> {
                if (!tryNavigate(navController, R.id.fragment_disclaimer)) {
                    finish()
                }
            }
            else -> super.onBackPressed()
        }
    }

    /**
     * installSplashScreen is called before super.onCreate. The exit animation slides the splash
     * view up by its own height over 300 ms and then removes it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Handle the splash screen transition.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)

        splashScreen.setOnExitAnimationListener { splashScreenView ->
            ObjectAnimator.ofFloat(
                splashScreenView.view,
                View.TRANSLATION_Y,
                -splashScreenView.view.height.toFloat()
            ).run {
                duration = 300L
                doOnEnd {
                    splashScreenView.remove()
                }
                start()
            }
        }

        Rollbar.init(this, null, "production")

        appUpdateManager = AppUpdateManagerFactory.create(this)

        handleDynamicLink(intent)

        // The data is read and then cleared before the layout is set, so the navigation host does
        // not also act on it while building its graph. navigateToDeepLink then handles it once.
        val data = intent.data
        intent.data = null
        setContentView(binding.root)

        navigateToDeepLink(data)

        checkForAppUpdate()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener in case INSTALLED never arrived during this activity's life.
        appUpdateManager.unregisterListener(installStateListener)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        navigateToDeepLink(intent.data)
        handleDynamicLink(intent)
    }

    override fun onResume() {
        super.onResume()
        // Only an update already started from the app relaunches the flexible flow, for example
        // when the user comes back during a download. It uses the same request code 3.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                // If an in-app update is already running, resume the update.
                try {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.FLEXIBLE,
                        this,
                        3
                    )
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Passed to lazy as its initializer. It keeps the activity so it can use that activity's
     * layout inflater.
     */
    private class BindingFactory(private val activity: AppCompatActivity) : () -> MainActivityBinding {
        override fun invoke(): MainActivityBinding = MainActivityBinding.inflate(activity.layoutInflater)
    }
}
