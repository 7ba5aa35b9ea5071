/*
 * Edits a draft place (name, contact email and phone, details) taken from the content held by
 * AddContentFragment, and gathers photos for it from the camera or gallery. The camera and gallery
 * buttons set pickerSource, dispatchPickerAction launches ImagePicker with request code 102 or
 * 103, and onActivityResult adds the returned URI to photos, which backs the grid. One text
 * watcher keeps the submit button in step with the category's rules: name length, a details
 * minimum read from the category JSON, and owner contact fields for business categories. On submit
 * the fields are written back, the place is saved, selected photos are stored as inputs and
 * unselected photo files are deleted.
 */
package addpoi

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import android.widget.Toast
import app.addcontent.photo.PhotoGridAdapter
import app.config.AppPrefs
import app.dao.CategoryRepository
import app.dao.UserInputDao
import app.userinput.model.UserInput
import com.getbase.floatingactionbutton.FloatingActionsMenu
import com.google.firebase.analytics.FirebaseAnalytics
import app.util.JsonUtils
import nz.co.zenteto.R
import nz.co.zenteto.app_component.map.offline.OfflineMapFiles
import nz.co.zenteto.data_and_sync.entity.userinput.UserInputPhoto
import nz.co.zenteto.data_and_sync.entity.userinput.UserInputPoi
import org.json.JSONException
import org.json.JSONObject
import ui.addcontent.AddContentFragment
import com.github.dhaval2404.imagepicker.ImagePicker
import java.io.File

class AddPoiDetailsFragment : AddContentFragment() {
    private lateinit var poi: UserInputPoi
    private lateinit var nameEditText: EditText
    private lateinit var detailsEditText: EditText
    private lateinit var emailEditText: EditText
    private lateinit var phoneEditText: EditText
    // -1 until a picker is chosen, 0 for the gallery, 1 for the camera
    private var pickerSource = -1

    private lateinit var descriptionMinimumCharacter: TextView
    /**
     * Zero means no details minimum; it changes only when the category JSON has
     * details_minimum_length.
     */
    private var detailsMinimumLength = 0
    private lateinit var submitButton: Button
    private var pickerPath : String? = null
    private lateinit var gridview: GridView
    /**
     * Restored from the saved state in onCreateView, and the grid adapter is built from it, so
     * each change here is followed by notifyDataSetChanged.
     */
    private var photos: MutableList<UserInputPhoto> = ArrayList()
    private var photoAdapter: PhotoGridAdapter? = null
    private var businessInfoText: TextView? = null
    private lateinit var businessFieldsWrapper: View

    /**
     * Decided once in onCreateView from the category list; refreshSubmitState reads it to choose
     * which fields are required.
     */
    private var businessFieldsEnabled = false

    private var photoMenu: FloatingActionsMenu? = null

    /**
     * Attached to name and details always, and to email and phone only in showBusinessFields; only
     * afterTextChanged acts, re-running the submit check after each edit.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence,
            i: Int,
            i1: Int,
            i2: Int
        ) {
        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

        override fun afterTextChanged(editable: Editable) {
            refreshSubmitState()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.add_poi_details, container, false)
        // Photos are restored before the adapter is created below, so the grid shows them on
        // recreation.
        if (savedInstanceState != null) {
            pickerPath = savedInstanceState.getString("picker_path")
            photos = savedInstanceState.getParcelableArrayList("photos") ?: ArrayList<UserInputPhoto>()
        }
        // The cast throws if the held content is not a UserInputPoi.
        poi = getContent() as UserInputPoi
        nameEditText = view.findViewById(R.id.editText_name)
        emailEditText = view.findViewById(R.id.editText_contact_email)
        phoneEditText = view.findViewById(R.id.editText_contact_phone)
        detailsEditText = view.findViewById(R.id.editText_details)
        businessInfoText = view.findViewById(R.id.tvBusinessInfo)
        submitButton = view.findViewById(R.id.buttonSubmit)
        val poiName = poi.name

        // disable submit button if name is not provided
        submitButton.isEnabled = !(poiName == null || poiName.isBlank())
        nameEditText.setText(poi.name)
        emailEditText.setText(poi.email)
        phoneEditText.setText(poi.phone)
        detailsEditText.setText(poi.details)

        // Hide the photo section when photo submission is not allowed
        if (!AppPrefs.canSubmitPhoto(context)) view.findViewById<View>(R.id.lwrapperPhoto).visibility = View.GONE

        photoMenu = view.findViewById(R.id.btAddPhotos)
        view.findViewById<View>(R.id.btAddPhotoCamera).setOnClickListener { onCameraClick(it) }
        view.findViewById<View>(R.id.btAddPhotoGallery).setOnClickListener { onGalleryClick(it) }


        gridview = view.findViewById(R.id.gridview)
        gridview.setOnItemClickListener(AdapterView.OnItemClickListener { parent: AdapterView<*>?, v: View?, position: Int, id: Long -> onPhotoItemClick(parent, v, position, id)}
        )
        photoAdapter =
            PhotoGridAdapter(requireContext(), photos)
        gridview.adapter = photoAdapter

        // Check whether the current category (added last to the list) requires business fields
        businessFieldsWrapper = view.findViewById(R.id.wrapperBusiness)
        val cats: MutableList<Int?> = ArrayList<Int?>()
        cats.addAll(poi.categoryIds)
        // Example: categoryIds [4] with categoryId 9 gives [4, 9], so the single category lands at
        // the end.
        if(poi.categoryId != null) cats.add(poi.categoryId!!.toInt())
        businessFieldsEnabled = CategoryRepository(requireContext()).hasBusinessFields(cats)
        if (businessFieldsEnabled) {
            businessFieldsWrapper.visibility = View.VISIBLE
            showBusinessFields()
        } else {
            businessFieldsWrapper.visibility = View.GONE
        }

        
        descriptionMinimumCharacter = view.findViewById<TextView>(R.id.tvDetailsMinimumCharacters)
        descriptionMinimumCharacter.visibility = View.GONE
        val repository: CategoryRepository = CategoryRepository(context)
        // A null poi.categoryId skips the lookup, so no category config is applied.
        val category = poi.categoryId?.let { repository.findCategory(it.toInt()) }
        var categoryConfigJsonString: String? = category?.custom
        var categoryConfigJson: JSONObject? =null
        // Malformed JSON is only logged; categoryConfigJson stays null, so detailsMinimumLength
        // stays 0 and the hint stays hidden.
        if (categoryConfigJsonString != null) {
            try {
                categoryConfigJson = JSONObject(categoryConfigJsonString)
            } catch (ex: JSONException) {
                ex.printStackTrace()
            }
        }
        if (categoryConfigJson != null && categoryConfigJson.has("details_minimum_length")) {
            try {
                // If getInt throws, the assignment never happens, so the minimum stays 0 and the
                // hint stays hidden.
                detailsMinimumLength = JsonUtils.getInt(categoryConfigJson, "details_minimum_length")
                descriptionMinimumCharacter.visibility = View.VISIBLE
                descriptionMinimumCharacter.setText(
                    String.format(resources.getString(R.string.description_char_min), detailsMinimumLength)
                )
            } catch (e: JSONException) {
                // do nothing
            }
        }

        nameEditText.addTextChangedListener(textWatcher)
        detailsEditText.addTextChangedListener(textWatcher)
        submitButton.setOnClickListener { onSubmitClick(it) }
        // Runs after the watchers and minimum are set, so it replaces the earlier name-only check;
        // a prefilled name "Ab" is non-blank yet leaves submit disabled.
        refreshSubmitState()

        return view
    }

    /**
     * The list is copied into an ArrayList because putParcelableArrayList takes that type; the
     * keys match those read back in onCreateView.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("picker_path", pickerPath)
        outState.putParcelableArrayList("photos", ArrayList(photos))
    }

    private fun onCameraClick(view: View) {
        this.pickerSource = 1
        onPickerChosen()
    }

    private fun onGalleryClick(view: View) {
        this.pickerSource = 0
        onPickerChosen()
    }

    /**
     * Selection decides the photo's fate on submit: selected ones are stored, others have their
     * file deleted.
     */
    private fun onPhotoItemClick(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
        val photo = photos[position]
        photo.isSelected = !photo.isSelected
        photoAdapter!!.notifyDataSetChanged()
    }

    /**
     * The text fields are copied into poi before saveAndNavigateBack so the saved place holds the
     * current input; photos, analytics and disabling navigation follow.
     */
    private fun onSubmitClick(view: View) {
        poi.name = nameEditText.text.toString()
        poi.email = emailEditText.text.toString()
        poi.phone = phoneEditText.text.toString()
        poi.details = detailsEditText.text.toString()
        this.saveAndNavigateBack(poi)
        val contentDao = UserInputDao(requireContext())
        for (photo in photos) {
            if (!photo.isSelected) {
                // Unselected photos are not submitted; their files are removed
                val path = photo.filePath
                if (path != null) {
                    OfflineMapFiles.deleteFile(path)
                }
                continue
            }
            // Each selected photo becomes a "photo" input tied to poi.poiId.
            val input = UserInput(photo, null, false, "photo", poi.poiId)
            contentDao.replaceInput(input)
        }
        val category = Bundle()
        category.putString("category", "add_stuff")
        category.putString("poi_name", poi.name)
        FirebaseAnalytics.getInstance(requireContext()).logEvent("add_stuff_tab_new_place_submitted", category)
        setNavigationEnabled(false)
    }

    /**
     * Without these listeners, typing an email or phone would not re-run refreshSubmitState, and
     * submit would stay disabled until name or details changed.
     */
    private fun showBusinessFields() {
        businessFieldsWrapper.visibility = View.VISIBLE
        businessInfoText!!.text = "For submissions under this category, we require the phone number and email address of the owner."
        emailEditText.addTextChangedListener(textWatcher)
        phoneEditText.addTextChangedListener(textWatcher)
    }

    /**
     * Add a photo to our photos list.
     */
    private fun addPhoto(file: Uri) {
        // A URI with no path is dropped silently and nothing is added to the grid.
        var path = file.path ?: return
        val pref = AppPrefs.getUserId(requireContext())
        val photo = UserInputPhoto(pref, poi.localId, true, poi.poiId)
        photo.filePath = path
        photos.add(photo)
        photoAdapter!!.notifyDataSetChanged()
    }

    private fun refreshSubmitState() {
        // Example: minimum 20 with 12 characters typed gives 8 shown; at 25 characters the
        // remainder is -5, so 0 is shown instead.
        val remaining =  detailsMinimumLength - detailsEditText.text.length
        if(remaining <= 0) {
            descriptionMinimumCharacter.text = String.format(resources.getString(R.string.description_char_min), 0)

        } else {
            descriptionMinimumCharacter.text = String.format(resources.getString(R.string.description_char_min), remaining)
        }

        // Valid if name is at least 3 characters and details meet the category's minimum length
        if (businessFieldsEnabled) {
            // Business categories also need email and phone to be non-empty; any text counts, as
            // the format is not checked.
            submitButton.isEnabled = (nameEditText.text.length > 2
                    && isDetailsLongEnough
                    && (!emailEditText.text.isEmpty() && !phoneEditText.text.isEmpty()))
        } else {
            submitButton.isEnabled = nameEditText.text.length > 2 && isDetailsLongEnough }
    }

    private fun onPickerChosen() {
        dispatchPickerAction()
    }

    /**
     * responds to picker choice
     */
    private fun dispatchPickerAction() {
        // The floating menu is closed first; a pickerSource of -1 matches neither branch, so
        // nothing opens.
        photoMenu!!.collapse()
        if (pickerSource == 0) {
            openGalleryPicker()
        }
        if (pickerSource == 1) {
            openCameraPicker()
        }
    }

    /**
     * True once the details length reaches the minimum; with a minimum of 0 it is always true.
     */
    private val isDetailsLongEnough: Boolean
        get() = detailsMinimumLength -(detailsEditText.text.length) <=0

    /**
     * Request code 102 is the one onActivityResult treats as a gallery result; only JPEG files are
     * offered, capped at 1080x1080, compressed toward 1024 KB and saved under the cache
     * directory's ImagePicker folder.
     */
    fun openGalleryPicker() {
        ImagePicker.with(this)
            .galleryOnly()
            .galleryMimeTypes(arrayOf("image/jpg", "image/jpeg"))
            .maxResultSize(1080, 1080)
            .compress(1024)
            .saveDir(File(requireContext().getCacheDir(), "ImagePicker"))
            .start(102)
    }

    /**
     * Same size, compression and save folder as the gallery picker, under request code 103.
     */
    fun openCameraPicker() {
        ImagePicker.with(this)
            .cameraOnly()
            .maxResultSize(1080, 1080)
            .compress(1024)
            .saveDir(File(requireContext().getCacheDir(), "ImagePicker"))
            .start(103)
    }


    /**
     * The result code is checked before the request code: on RESULT_OK the intent must carry a
     * data URI, and codes 102 and 103 add it the same way, while other request codes add nothing.
     * A result of 64 shows ImagePicker's error text, and any other result, including a plain
     * cancel, shows "Task Cancelled".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                val path = data?.data!!

                // 102: gallery picker, 103: camera picker
                when (requestCode) {
                    102 -> {
                        addPhoto(path)
                    }
                    103 -> {
                        addPhoto(path)
                    }
                }
            }
            // image picker error result
            64 -> {
                Toast.makeText(requireContext(), ImagePicker.getError(data), Toast.LENGTH_SHORT)
                    .show()
            }
            else -> {
                Toast.makeText(requireContext(), "Task Cancelled", Toast.LENGTH_SHORT).show()
            }
        }

    }

    companion object
}
