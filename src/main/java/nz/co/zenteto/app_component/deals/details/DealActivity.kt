/*
 * Shows one deal's details screen. The view model is built from the deal id in the launching
 * intent and feeds the title, header image and book button. The book button opens either a voucher
 * dialog or a claim dialog. The claim dialog's button callback starts a reservation, and a
 * reservation that carries a payment URL makes the view model emit a payment destination, which is
 * launched for result with request code 1. The reservation field links reserve, onActivityResult
 * and the saved instance state, so a pending reservation survives the activity being recreated.
 */
package nz.co.zenteto.app_component.deals.details

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bumptech.glide.Glide
import kotlin.LazyThreadSafetyMode
import nz.co.zenteto.ApplicationComponent
import nz.co.zenteto.R
import nz.co.zenteto.app_component.deals.model.Reservation
import nz.co.zenteto.app_component.deals.network.ErrorTypes
import nz.co.zenteto.app_component.deals.network.ReservationError
import nz.co.zenteto.app_component.deals.payment.network.SendReceiptResponse
import nz.co.zenteto.data_and_sync.entity.Deal
import activity.BaseActivity
import booking.ClaimDealDialog
import app.receipts.OnDialogButtonListener
import app.receipts.SendReceiptTask
import app.receipts.ReceiptDialogFragment as VoucherInformationDialog
import app.receipts.VoucherInformationDialogListener
import app.binding.DealBinding
import ui.dialogs.SimpleDialogFragment
import event.EventObserver
import app.context.ActivityExtensionsKt.startActivityOrNotify
import app.onboarding.OnboardingAdapter
import app.onboarding.OnboardingPage
import app.navigation5.NavOrigin
import resource.Resource
import app.deals.details.ComponentViewModelFactory
import app.deals.details.DealDetailsViewModel

class DealActivity : BaseActivity(), OnDialogButtonListener, VoucherInformationDialogListener {

    /**
     * NONE mode skips locking, since every use shown here runs in lifecycle or UI callbacks on the
     * main thread.
     */
    private val binding: DealBinding by lazy(LazyThreadSafetyMode.NONE) {
        DealBinding.inflate(layoutInflater)
    }

    /**
     * The factory reads the "dealId" extra, falling back to 0 when it is absent, which is also
     * what createArguments writes for a null id.
     */
    private val viewModel: DealDetailsViewModel by viewModels(factoryProducer = {
        val component = (application as ApplicationComponent).dealDetailsComponent
        ComponentViewModelFactory(component, intent.getLongExtra("dealId", 0))
    })
    /**
     * Set only by a successful reservation or by restoring saved state; onActivityResult reads it
     * after payment.
     */
    private var reservation: Reservation? = null

    private fun observeDeal() {
        // A null emission means the deal could not be found, so the book button is hidden and an
        // error dialog is shown instead.
        viewModel.deal.observe(this) { dealWithPoi ->
            if (dealWithPoi != null) {
                bindBookButton(dealWithPoi.deal)
                binding.collapsingToolbar.title = dealWithPoi.deal.display
                // Inside run, pointOfInterest and categories resolve on the poi; the placeholder
                // falls back to the default drawable when there is no category or main category.
                dealWithPoi.poi?.run {
                    Glide.with(this@DealActivity)
                        .load(pointOfInterest.imageUrl)
                        .placeholder(categories?.mainCategory?.placeholderImageId ?: R.drawable.default_cat_95)
                        .into(binding.psaHeaderImage)
                }
            } else {
                binding.bookButton.visibility = View.GONE
                SimpleDialogFragment.show(supportFragmentManager, "Error", "Can't find Deal")
            }
        }
    }

    private fun reserve(quantity: Int) {
        // A null status means no value has arrived yet and is ignored. A success without a payment
        // URL is reported like an error, using whatever error the data carries.
        viewModel.loadReservation(quantity).observe(this) { reservationBehaviour: Resource<Reservation>? ->
            when (reservationBehaviour?.status) {
                Resource.ResourceStatus.SUCCESS -> {
                    binding.progressIndicator.hide()
                    reservation = reservationBehaviour.data
                    if (reservationBehaviour.data?.paymentUrl != null)
                        viewModel.requestPayment(reservationBehaviour.data!!.paymentUrl!!)
                    else
                        showReservationError(reservationBehaviour.data?.error)
                }
                Resource.ResourceStatus.ERROR -> {
                    binding.progressIndicator.hide()
                    showReservationError(reservationBehaviour.data?.error)
                }
                Resource.ResourceStatus.LOADING -> binding.progressIndicator.show()
                null -> Unit
            }
        }
    }

    private fun handleReceiptResult(result: Resource<SendReceiptResponse>) {
        when (result.status) {
            Resource.ResourceStatus.SUCCESS -> {
                // Only an explicit true counts as sent; null data or a null flag shows the failure
                // toast.
                if (result.data?.sent == true) {
                    Toast.makeText(this, R.string.email_send_success, Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(this, R.string.email_send_fail, Toast.LENGTH_LONG).show()
                }
            }
            Resource.ResourceStatus.ERROR -> {
                Toast.makeText(this, R.string.email_send_fail, Toast.LENGTH_LONG).show()
            }
            else -> Unit
        }
    }

    private fun showClaimDialog(deal: Deal) {
        ClaimDealDialog.newInstance(deal.title, deal.displayFullDe, deal.available)
            .show(supportFragmentManager, "ClaimDealDialog")
    }

    private fun showMessage(title: String, message: String?) {
        SimpleDialogFragment.show(supportFragmentManager, title, message ?: "")
    }

    /**
     * The key here is "deal_id", not the "dealId" key used in the activity's own intent.
     */
    private fun showVouchers(dealId: Long) {
        val args = Bundle().apply {
            putLong("deal_id", dealId)
        }
        VoucherInformationDialog().apply {
            arguments = args
            show(supportFragmentManager, "VoucherInfoDialog")
        }
    }

    private fun showReservationError(error: ReservationError?) {
        // For NOT_ENOUGH_AVAILABLE with quantity 2, the plural form for 2 is chosen and 2 is
        // formatted into it. UNKNOWN passes the error's own message, which showMessage turns into
        // an empty string if null. A null error falls through to the generic message.
        val message = error?.let {
            when (error.type) {
                ErrorTypes.DEAL_EXPIRED -> resources.getString(R.string.deal_expired)
                ErrorTypes.NOT_ENOUGH_AVAILABLE, ErrorTypes.TOO_MANY_REQUESTED ->
                    resources.getQuantityString(
                        R.plurals.not_enough_available,
                        it.quantity, it.quantity
                    )
                ErrorTypes.UNKNOWN -> it.message

            }
        } ?: resources.getString(R.string.error_something_went_wrong)

        showMessage(resources.getString(R.string.claim_error), message)
    }

    /**
     * Runs on every deal emission, so the listener always captures the latest deal. Text is only
     * replaced for voucher deals, so other deals keep the layout's label.
     */
    private fun bindBookButton(deal: Deal) {
        with(binding.bookButton) {
            visibility = View.VISIBLE
            setOnClickListener {
                onBookClicked(deal, it)
            }
            if (deal.isVoucherDeal) {
                text = getString(R.string.view_vouchers)
            }
        }
    }

    /**
     * The view argument is not used; the choice depends only on whether the deal is a voucher
     * deal.
     */
    private fun onBookClicked(deal: Deal, view: View) {
        if (deal.isVoucherDeal) {
            showVouchers(deal.id)
        } else {
            showClaimDialog(deal)
        }
    }


    private fun setupTabs() {
        val adapter = OnboardingAdapter(this)
        binding.psaPager.let { pager ->
            pager.adapter = adapter
            // Keeps up to three pages on each side of the current one built, so switching tabs
            // does not recreate them.
            pager.offscreenPageLimit = 3
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    handleTabSelected(adapter.pageAt(position))
                }
            })
            // attach() requires the pager's adapter to be set first, which the assignment above
            // ensures.
            TabLayoutMediator(binding.psaTabLayout, pager) { currentTab: TabLayout.Tab, position: Int ->
                bindTabTitle(adapter, this, currentTab, position)
            }.attach()

        }
    }

    private fun bindTabTitle(
        adapter: OnboardingAdapter,
        activity: DealActivity,
        currentTab: TabLayout.Tab,
        position: Int
    ) {
        // A position with no page gets the empty-placeholder label rather than failing.
        currentTab.text = when (adapter.pageAt(position)) {
            null -> activity.getString(R.string.na_empty)
            OnboardingPage.INFO -> activity.getString(R.string.info)
            OnboardingPage.TERMS -> activity.getString(R.string.terms_conditions)
            OnboardingPage.PAYMENT -> activity.getString(R.string.deal_payment_info_heading)
        }
    }

    /**
     * Each page selection sends exactly one tracking call, chosen by the page type; a null page
     * sends none.
     */
    private fun handleTabSelected(page: OnboardingPage?) {
        when (page) {
            OnboardingPage.INFO -> viewModel.trackBookingClick()
            OnboardingPage.TERMS -> viewModel.trackCallClick()
            OnboardingPage.PAYMENT -> viewModel.trackWebsiteClick()
            null -> Unit
        }
    }

    override fun sendReceiptEmail(dialogFragment: DialogFragment, receiptUrl: String, email: String) {
        // Each send registers its own observer, and every result it emits is turned into a toast.
        viewModel.sendReceiptEmailIntent(receiptUrl, email).observe(this) { result ->
            handleReceiptResult(result)
        }
    }

    override fun onDialogButton(dialog: DialogFragment, which: Int) {
        dialog.dismiss()
        // The button value from the dialog is used directly as the quantity to reserve.
        reserve(which)
    }

    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before anything observes, so a reservation made before recreation is still
        // available when payment returns; on first launch it is null.
        reservation = savedInstanceState?.getParcelable<Reservation>("RESERVATION")
        setContentView(binding.root)
        setSupportActionBar(binding.psaToolbar)

        // The non-null assertion relies on setSupportActionBar having just installed the toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The indicator stays hidden until a reservation reports LOADING.
        binding.progressIndicator.hide()
        // A missing origin extra is tracked as an empty string.
        viewModel.trackDealShare(intent.getStringExtra("origin") ?: "")
        observeDeal()
        setupTabs()
        viewModel.directionsResult.observe(this, EventObserver { destination -> startActivityOrNotify(this, destination) })
        // Request code 1 is the code onActivityResult matches to recognise this payment screen.
        viewModel.paymentResult.observe(this, EventObserver { destination -> startActivityForResult(destination.buildIntent(this), 1) })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the payment screen started from paymentResult
        if(requestCode == 1) {
            // The deal is refreshed whatever the result. The receipt task runs only when the
            // result is not RESULT_OK and a reservation is held.
            viewModel.refresh()
            if (resultCode != RESULT_OK && reservation != null) {
                SendReceiptTask(this).execute(reservation)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The reservation is saved under "RESERVATION"; the persistable form hands on to this one.
        outState.putParcelable("RESERVATION", reservation)
    }

    companion object {

        fun createArguments(
            dealId: Long?,
            origin: NavOrigin
        ): Bundle =
            Bundle()
                .apply {
                    // A null id is written as 0, the same default the view model factory uses. The
                    // origin is stored as its value string, which onCreate passes to the tracking
                    // call.
                    putLong("dealId", dealId ?: 0)
                    putString("origin", origin.value)
                }
    }
}
