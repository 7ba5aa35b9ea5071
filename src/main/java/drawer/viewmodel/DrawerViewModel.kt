/*
 * Backs the navigation drawer by turning user actions into Event2 values on two LiveData streams:
 * one carries IntentDestination values and one carries DialogFragment instances for the view to
 * show. Which menu data is exposed depends on the app flavor. THL gets profile filters and a
 * remote menu, and other flavors get a dynamic menu only when the dynamic fallback asset exists;
 * the unused streams stay null. Several handlers log to analyticsInteractor before posting their
 * event. Because they post with setValue, they must be called on the main thread.
 */
package drawer.viewmodel

import app.interactor.AnalyticsInteractor
import android.os.Build
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import kotlinx.coroutines.delay
import app.config.AppConfig
import app.dao.PollStatusDao
import app.deeplink.AppLinks
import app.dialog.DealSettingsDialogFragment
import app.favourites.SyncRecord
import app.menu.MenuRepository
import app.menu.MenuSource
import app.menu.ProfileFilterRepository
import app.navigation3.IntentDestination
import app.navigation5.ActivityRoutes
import app.navigation5.SystemIntents
import app.navigation5.MenuItemActionKt.fromMenuItem
import event.Event2
import app.context.DeviceLocaleKt.deviceLanguageOrDefault
import app.util.AppPreferences
import location.DeviceInfo
import menu.SelectedProfileFilters
import nz.co.zenteto.core.util.AppBrand
import nz.co.zenteto.menu.model.DynamicMenuItem
import nz.co.zenteto.menu.model.Menu
import nz.co.zenteto.menu.model.MenuItem
import nz.co.zenteto.menu.model.RemoteMenu
import resource.Resource
import ui.ProfileSettingFragment

class DrawerViewModel(
    private val menuRepository: MenuRepository,
    private val statusRepository: PollStatusDao,
    private val analyticsInteractor: AnalyticsInteractor,
    profileFilterRepository: ProfileFilterRepository,
    private val appPreferences: AppPreferences,
    private val appSettings: AppConfig,
) : ViewModel() {

    /**
     * Written only inside this class, while the view observes menuItemEventsLive.
     */
    private val menuItemEvents = MutableLiveData<Event2<IntentDestination>>()
    val menuItemEventsLive: LiveData<Event2<IntentDestination>> = menuItemEvents

    /**
     * Filled by openProfileFilters and, below API 26, by openNotificationSettings.
     */
    private val fragmentEvents = MutableLiveData<Event2<DialogFragment>>()
    val fragmentEventsLive: LiveData<Event2<DialogFragment>> = fragmentEvents

    private val menuItemSelection = MutableLiveData<Event2<MenuItem>>()


    /**
     * The flavor is checked once, at construction, so observers of these nullable streams must
     * handle null.
     */
    val profileFilters: LiveData<SelectedProfileFilters>? = if (appSettings.appFlavor == AppBrand.THL) {
        profileFilterRepository.filtersLiveData
    } else {
        null
    }
    val remoteMenu: LiveData<Resource<RemoteMenu>>? = if (appSettings.appFlavor == AppBrand.THL) {
        menuRepository.remoteMenu
    } else {
        null
    }
    /**
     * The `== true` test treats any result other than true as a missing asset, so a non-THL build
     * without that file gets null and shows no dynamic menu.
     */
    val dynamicMenu: LiveData<Resource<List<List<DynamicMenuItem>>>>? = if (appSettings.appFlavor != AppBrand.THL && appSettings.hasAsset(MenuSource.DYNAMIC_FALLBACK.fileName) == true) {
        menuRepository.getDynamicMenu(appSettings.appAgentName)
    } else {
        null
    }

    /**
     * The cached menu is read when the stream first becomes active, not when the ViewModel is
     * built.
     */
    val staticMenu: LiveData<Menu> = liveData {
        emit(menuRepository.cachedMenu)
    }
    /** Read again every second while observed, so a sync's new status shows in the open drawer. */
    val dataSyncStatus: LiveData<SyncRecord> = liveData {
        // The liveData builder cancels this endless loop once there have been no observers for its
        // timeout. When it becomes active again, it restarts the block from the top and emits at
        // once.
        while (true) {
            emit(statusRepository.status)
            delay(1000)
        }
    }

    /**
     * Both flags are copied once at construction, so later config changes are not reflected.
     */
    val notificationsEnabled: Boolean = appSettings.pollDealsEnabled

    val tutorialShown: Boolean = appSettings.hasMobileBookings

    fun sendFeedback() {
        // Builds a mail to the feedback address with the subject "Feedback " plus the account id.
        // The body lists the Android release and SDK level, device name, app version and account
        // id, and trimIndent strips the shared indentation.
        val intent = SystemIntents.INSTANCE.email(
            appSettings.feedbackEmail,
            "Feedback " + appPreferences.accountId,
            """
                        System:
                        Android: ${Build.VERSION.RELEASE}(${Build.VERSION.SDK_INT}) ${DeviceInfo.deviceName}
                        Version: ${appSettings.versionName}
                        Client: ${appPreferences.accountId}
                        
                        
                        """.trimIndent()
        )

        menuItemEvents.setValue(Event2(intent))
    }


    val versionName: String?
        get() = if ("release" == "qa") "release4.12.01" else null

    fun openHelp() {
        analyticsInteractor.trackHelp()
        menuItemEvents.setValue(Event2(ActivityRoutes.INSTANCE.offlineMapSettings))
    }

    fun openProfileFilters() {
        fragmentEvents.setValue(Event2(ProfileSettingFragment()))
    }

    fun openNotificationSettings() {
        // The per-app notification settings screen exists only from API 26. Older devices get the
        // in-app DealSettingsDialogFragment instead.
        if (Build.VERSION.SDK_INT >= 26) {
            menuItemEvents.setValue(
                Event2(
                    SystemIntents.INSTANCE.appNotificationSettings(appSettings.getPackageName())
                )
            )
        } else {
            fragmentEvents.setValue(Event2(DealSettingsDialogFragment()))
        }
    }

    fun onMenuItemClick(menuItem: MenuItem) {
        analyticsInteractor.trackMenuItemClick(menuItem)
        menuItemEvents.setValue(Event2(fromMenuItem(menuItem)))
    }

    fun openWebsite() {
        menuItemEvents.setValue(Event2(SystemIntents.INSTANCE.viewUrl("https://www.appmaker.example")))
    }

    fun trackMenuItem(menuItemName: String) {
        analyticsInteractor.trackMenuItem(menuItemName)
    }

    fun onDynamicMenuItemClick(menuItem: DynamicMenuItem) {
        analyticsInteractor.trackDynamicMenuItem(menuItem)
        // The URL is chosen for the device language or a default among the supported languages. A
        // null URL posts nothing, although the click was already tracked.
        val url = menuItem.getUrl(deviceLanguageOrDefault(appSettings.getSupportedLanguages()))
        if (url != null) menuItemEvents.setValue(Event2(SystemIntents.INSTANCE.viewUrl(url)))
    }

    fun trackScreen(name: String?) {
        analyticsInteractor.trackScreen(name)
    }

    fun shareInvitation(invitationText: String) {
        analyticsInteractor.trackShareInvitation()
        // The shared text is the invitation, a space, then the download URL.
        val intent = SystemIntents.INSTANCE.shareText(invitationText + " " + AppLinks.INSTANCE.appDownloadUrl)
        menuItemEvents.setValue(Event2(intent))
    }

    fun openRateApp() {
        analyticsInteractor.trackRateApp()
        menuItemEvents.setValue(Event2(ActivityRoutes.INSTANCE.bookingList))
    }

    fun openTerms() {
        analyticsInteractor.trackTerms()
        menuItemEvents.setValue(Event2(ActivityRoutes.INSTANCE.dealClaimedList))
    }

    fun onDynamicMenuItemSelected(menuItem: DynamicMenuItem) {
        analyticsInteractor.trackDynamicMenuItem(menuItem)
        val language = deviceLanguageOrDefault(appSettings.getSupportedLanguages())
        val url = menuItem.getUrl(language)
        // The prefix match ignores case, so "MAILTO:x" opens an email too. A null URL fails the
        // `== true` test and falls through to the in-app content route with the same language.
        if (url?.startsWith("mailto:", true) == true) {
            menuItemEvents.setValue(Event2(SystemIntents.INSTANCE.email(url, null, null)))
        } else {
            menuItemEvents.setValue(Event2(ActivityRoutes.INSTANCE.dynamicMenuContent(menuItem, language)))
        }
    }

    fun signOut() {
        analyticsInteractor.trackSignOut()
        menuItemEvents.setValue(Event2(ActivityRoutes.INSTANCE.favourites))

    }
}
