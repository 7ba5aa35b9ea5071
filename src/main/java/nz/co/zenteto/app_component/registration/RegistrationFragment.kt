/*
 * Runs the registration step behind a splash layout, then a database update, and either moves on
 * or returns to the screen below with a result flag. The view model belongs to the registration
 * nav graph and drives the layout through resource states. Loading shows the spinner. Success
 * always starts the database update. An error also starts the update for a logged-in user;
 * otherwise it shows a retry message. The update result comes back as a broadcast, registered in
 * onResume and removed in onStop, and either navigates to the destination or shows a failure
 * message.
 */
package nz.co.zenteto.app_component.registration

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.database.DatabaseUpdateResult
import app.navigation5.FragmentExtensionsKt
import app.registration.RegistrationViewModel
import resource.Resource
import app.navigation6.Screen
import event.EventObserver
import app.util.AppPreferences
import location.DeviceInfo
import registration.RegistrationComponent
import nz.co.zenteto.ApplicationComponent
import nz.co.zenteto.R
import nz.co.zenteto.core.util.viewBinding
import nz.co.zenteto.data_and_sync.database.update.DatabaseUpdater
import app.binding.SplashBinding

class RegistrationFragment : Fragment(R.layout.splash) {
    private val binding by viewBinding(SplashBinding::bind)
    /**
     * The view model belongs to the registration graph's back stack entry, so it is shared by the
     * graph's fragments and outlives this one. The factory ignores the requested class and returns
     * whatever the component provides.
     */
    private val viewModel: RegistrationViewModel by viewModels(
        ownerProducer = { registrationNavGraph },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    return component.registrationViewModel() as T
                }
            }
        }
    )
    /**
     * Built on first use, which has to happen while the fragment is attached because it reads the
     * activity's application.
     */
    private val componentLazy = lazy {
        RegistrationComponent((requireActivity().application as ApplicationComponent).registrationComponent)
    }
    private val presenterLazy = lazy {
        component.provideAppPreferences()
    }
    /**
     * getBackStackEntry throws if the registration graph is not on the back stack when this is
     * first read.
     */
    private val registrationNavGraph by lazy { findNavController().getBackStackEntry(R.id.registration_nav_graph) }

    private val destination = Screen.REGISTRATION

    private var dialog: Dialog? = null

    private lateinit var savedStateHandle: SavedStateHandle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The entry below the registration graph (the main screen) reads the result.
        val previousBackStackEntry = findNavController().previousBackStackEntry!!

        // Results go into the lower entry's handle so they are still there after this screen is
        // popped. The double-bang above throws if there is no previous entry.
        savedStateHandle = previousBackStackEntry.savedStateHandle
        // Reset on every view creation, so the caller reads false unless successEvent fires before
        // the pop.
        savedStateHandle.set("REGISTRATION_SUCCESSFUL", false)

        with(binding) {
            btnSplashTryAgain.setOnClickListener {
                onRetryClicked(it)
            }

            btnSplashContact.setOnClickListener {
                onFeedbackClicked(it)
            }
        }

        viewModel.resourceState.observe(viewLifecycleOwner) {
            onStateChanged(it)
        }

        viewModel.successEvent.observe(viewLifecycleOwner, EventObserver {
            // Set before popBackStack so the lower entry sees true when it resumes.
            savedStateHandle["REGISTRATION_SUCCESSFUL"] = true
            findNavController().popBackStack()
        })

        viewModel.navigationEvent.observe(viewLifecycleOwner, EventObserver {
            FragmentExtensionsKt.navigate(this, it, null, null, null)
        })
    }

    override fun onResume() {
        super.onResume()

        val filter = IntentFilter()
        filter.addAction(DatabaseUpdater.ACTION_DATABASE_UPDATED)
        // Not exported, so only broadcasts sent from inside this app reach updateReceiver.
        ContextCompat.registerReceiver(
            requireActivity(),
            updateReceiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onStop() {
        super.onStop()

        // Unregistering a receiver that is not registered throws IllegalArgumentException, which
        // is ignored here.
        try {
            requireActivity().unregisterReceiver(updateReceiver)
        } catch (e: IllegalArgumentException) {
            // do nothing
        }

        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
    }

    private val updateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing "data" extra is ignored, and the loading view stays visible.
            val result = intent.getParcelableExtra<DatabaseUpdateResult>("data")
            if (result != null) {

                binding.wrapperLoading.visibility = View.GONE
                if (result.isSuccess) {
                    binding.layoutRegisterError.visibility = View.INVISIBLE
                    viewModel.navigateTo(destination)
                } else {
                    binding.layoutRegisterError.visibility = View.VISIBLE
                    // After a failed upgrade only the contact button stays visible.
                    binding.btnSplashTryAgain.visibility = View.GONE
                    binding.tvErrorMessage.text = ("Database upgrade failed.\n" +
                            "The database could not be upgraded to the latest version. Please contact us if this continues to happen.\n\n" +
                            "Technical Information: " + result.technicalInformation).trimIndent()
                }
            }
        }
    }

    /**
     * Returns nothing. The outcome arrives later through updateReceiver while the fragment is
     * resumed.
     */
    private fun performDbUpdate() {
        binding.tvUpdateMessage.text = getString(R.string.performing_db_update)
        binding.layoutRegisterError.visibility = View.INVISIBLE
        viewModel.startDbUpdate()
    }

    //region View Helpers

    private fun RegistrationFragment.onRetryClicked(view: View) {
        viewModel.retry()
    }

    private fun RegistrationFragment.onFeedbackClicked(view: View) {
        // SENDTO with a mailto: URI limits the chooser to email apps. The body carries the Android
        // release and SDK level, the device name, a fixed version value and the account id from
        // preferences.
        val i = Intent(Intent.ACTION_SENDTO)
        i.data = Uri.parse("mailto:")
        i.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
        i.putExtra(Intent.EXTRA_SUBJECT, "App Error")
        i.putExtra(Intent.EXTRA_TEXT,
            """
                 System:
                 Android: ${Build.VERSION.RELEASE}(${Build.VERSION.SDK_INT}) ${DeviceInfo.deviceName}
                 Version: 4120100
                 Client: ${presenter.accountId}
                 
                
                 """.trimIndent()
        )
        // startActivity throws ActivityNotFoundException if no app can handle the intent.
        startActivity(i)
    }

    private fun RegistrationFragment.onStateChanged(it: Resource<*>) {
        when (it.status) {
            Resource.ResourceStatus.ERROR -> {

                // Logged-in users move on to the database update even when registration fails, so
                // the error text is shown only to users who are not logged in.
                if (presenter.isLoggedIn()) {
                    performDbUpdate()

                } else {
                    binding.btnSplashTryAgain.visibility = View.VISIBLE
                    binding.wrapperLoading.visibility = View.GONE
                    binding.layoutRegisterError.visibility = View.VISIBLE
                    // Builds the message as the something_went_wrong string, then "! ", the
                    // resource message and ".", then a blank line and the registration_error
                    // string; a message "timeout" gives "<something_went_wrong>!
                    // timeout.\n\n<registration_error>".
                    binding.tvErrorMessage.text = "${resources.getString(R.string.something_went_wrong)}! ${it.message}." +
                            "\n\n${resources.getString(R.string.registration_error)}"
                }
            }

            Resource.ResourceStatus.LOADING -> {
                binding.wrapperLoading.visibility = View.VISIBLE
                binding.layoutRegisterError.visibility = View.INVISIBLE
            }

            Resource.ResourceStatus.SUCCESS -> {
                // After registration succeeds the update runs; the screen moves on only once
                // updateReceiver reports success.
                performDbUpdate()
            }
        }
    }

    //endregion

    private val component: RegistrationComponent get() = componentLazy.value
    /**
     * Despite its name, this is the AppPreferences instance from the component; it supplies
     * isLoggedIn and accountId.
     */
    private val presenter: AppPreferences get() = presenterLazy.value
}
