package nz.co.zenteto.app_component.favourite

import activity.BaseActivity
import app.search.PoiListAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import app.binding.FavouritesBinding
import app.component2.FavouriteAppComponent
import app.context.ActivityExtensionsKt.startActivityOrNotify
import event.EventObserver
import nz.co.zenteto.ApplicationComponent
import nz.co.zenteto.data_and_sync.entity.poi.PointOfInterest
import poilist.PoiClickListener
import app.recycler.RecyclerViewHelper
import favourite.viewmodel.FavouriteViewModel

class FavouritesActivity : BaseActivity(), PoiClickListener {

    /**
     * Unsynchronised because the binding is only reached from onCreate and its main-thread
     * observers.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FavouritesBinding.inflate(layoutInflater)
    }

    private val presenter by lazy { component.navigation }

    private val viewModel by lazy {
        // The view model is supplied by the favourites component rather than created by reflection
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            // The requested class is ignored and the component's view model is always returned.
            // The provider calls this only when no FavouriteViewModel is stored yet for this
            // activity, so a recreated activity keeps the earlier instance.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return component.favouriteModel as T
            }
        }).get(FavouriteViewModel::class.java)
    }

    /**
     * Built on first use by the presenter or view model. The application must implement
     * ApplicationComponent, or the cast throws.
     */
    private val component by lazy {
        FavouriteAppComponent(
            (application as ApplicationComponent).favouriteComponent
        )
    }

    override fun onPoiClick(pointOfInterest: PointOfInterest) {
        viewModel.addFavourite(pointOfInterest)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        binding.poiList.layoutManager = LinearLayoutManager(this).apply {
            orientation = OrientationHelper.VERTICAL
        }

        val adapter = PoiListAdapter(this, presenter.supportedLanguages)
        binding.poiList.adapter = adapter
        RecyclerViewHelper.decorate(binding.poiList)

        viewModel.favouritePois.observe(this) {
            // The info text shows only while the favourites list is empty.
            binding.infoText.visibility = if (it.poiList.isEmpty()) View.VISIBLE else View.GONE
            adapter.setDisplayData(it)
        }
        viewModel.favourites.observe(this, EventObserver {
            startActivityOrNotify(this, it)
        })
    }

    companion object {
        fun nothing(): Void? = null
    }
}
