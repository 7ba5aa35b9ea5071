/*
 * Lets the user pick JPEG photos from the gallery or the camera through ImagePicker and shows them
 * in a grid where each can be selected. On submit, each selected photo is queued as a user input
 * for the current place, and the files of unselected ones are deleted. The photos list is shared
 * with PhotoGridAdapter, so every change to it or to a photo's selection is followed by
 * notifyDataSetChanged and updateSubmitButton. A menu button sets pickSource before startPick
 * opens the matching picker. The result comes back through onActivityResult with request code 102
 * or 103 and is appended by addPhoto. The list is kept across recreation through the saved
 * instance state.
 */
package app.addcontent.photo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import ui.addcontent.AddContentFragment;
import app.config.AppPrefs;
import app.dao.UserInputDao;
import app.userinput.model.UserInput;

import nz.co.zenteto.R;
import nz.co.zenteto.app_component.map.offline.OfflineMapFiles;
import nz.co.zenteto.data_and_sync.entity.userinput.UserInputPhoto;

import com.github.dhaval2404.imagepicker.ImagePicker;

public final class AddContentPhotoFragment extends AddContentFragment {
   /**
    * Shared helper that updateSubmitButton uses to test whether any photo is selected.
    */
   public static final AddContentPhotoFragment.SelectionChecker Companion = new AddContentPhotoFragment.SelectionChecker();
   private String pickerPath;
   private FloatingActionsMenu fabMenu;
   private GridView gridview;
   private Button submit;
   /**
    * Replaced by the restored list in onCreateView before the adapter is built, because the
    * adapter keeps whichever list instance it was given.
    */
   private List<UserInputPhoto> photos = new ArrayList<>();
   private PhotoGridAdapter adapter;
   // 0 = gallery, 1 = camera, -1 until a source has been chosen
   private int pickSource = -1;

   private final void openCamera() {
      // Camera captures are capped at 1080x1080, run through compress(1024) and saved under the
      // cache's ImagePicker folder; the result returns with request code 103.
      ImagePicker.Companion.with(this).cameraOnly().maxResultSize(1080, 1080).compress(1024).saveDir(new File(this.requireContext().getCacheDir(), "ImagePicker")).start(103);
   }

   private final void openGallery() {
      // Gallery picks are limited to JPEG MIME types, with the same size cap and cache folder as
      // the camera; the result returns with request code 102.
      ImagePicker.Companion.with(this).galleryOnly().galleryMimeTypes(new String[]{"image/jpg", "image/jpeg"}).maxResultSize(1080, 1080).compress(1024).saveDir(new File(this.requireContext().getCacheDir(), "ImagePicker")).start(102);
   }

   private final void requestPick() {
      this.startPick();
   }

   /**
    * Any pickSource other than 0 or 1 opens nothing; only fabMenu.collapse() runs.
    */
   private final void startPick() {
      // Collapsing comes first, so the menu closes whichever source was chosen.
      this.fabMenu.collapse();
      if(this.pickSource == 0) {
         this.openGallery();
      }

      if(this.pickSource == 1) {
         this.openCamera();
      }

   }

   private static final void onCameraClicked(AddContentPhotoFragment fragment, View view) {
      fragment.pickSource = 1;
      fragment.requestPick();
   }

   private static final void onGalleryClicked(AddContentPhotoFragment fragment, View view) {
      fragment.pickSource = 0;
      fragment.requestPick();
   }

   private static final void onGridItemClicked(AddContentPhotoFragment fragment, AdapterView<?> parent, View view, int position, long id) {
      // Toggles the tapped photo; position indexes photos directly because the adapter wraps this
      // same list.
      fragment.photos.get(position).setSelected(!fragment.photos.get(position).isSelected());
      fragment.adapter.notifyDataSetChanged();
      fragment.updateSubmitButton();
   }

   private static final void onSubmitClicked(AddContentPhotoFragment fragment, View view) {
      // Selected photos are submitted, the files of the others go to OfflineMapFiles.deleteFile
      for(UserInputPhoto photo : fragment.photos) {
         if(photo.isSelected()) {
            fragment.submitPhoto(photo);
            continue;
         }

         // An unselected photo with no file path has nothing to delete and is skipped.
         String path = photo.getFilePath();
         if(path == null) {
            continue;
         }

         OfflineMapFiles.deleteFile(path);
      }

      // One analytics event is logged per submit, tagged with the place id, however many photos
      // were selected.
      Bundle params = new Bundle();
      params.putString("category", "add_stuff");
      params.putLong("poi_id", fragment.getPoiId());
      FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("add_stuff_tab_photo_submitted", params);
      // Passes false because every selected photo was already queued on its own in the loop above.
      fragment.close(false);
   }

   /**
    * Queues one photo as its own "photo" input of the place, uploaded by the next poll.
    */
   private final void submitPhoto(UserInputPhoto photo) {
      // A new UserInputDao is built for each photo, and the wrapper passed to replaceInput has
      // type "photo" and the current place id.
      new UserInputDao(this.requireContext()).replaceInput(new UserInput(photo, null, false, "photo", this.getPoiId()));
   }

   /**
    * Ends the flow; the photos are already queued, so the flow's own input is submitted only when
    * submit is true.
    */
   private final void close(boolean submit) {
      this.setNavigationEnabled(submit);
   }

   private final void updateSubmitButton() {
      Button button = this.submit;

      boolean enabled;
      check: {
         // Enabled only when the list is non-empty and at least one photo is selected; for
         // example, three photos that are all deselected leave submit disabled.
         if(this.photos.size() > 0) {
            AddContentPhotoFragment.SelectionChecker checker = Companion;
            List<UserInputPhoto> list = this.photos;
            if(checker.hasSelection(list)) {
               enabled = true;
               break check;
            }
         }

         enabled = false;
      }

      button.setEnabled(enabled);
   }

   private final void addPhoto(Uri uri) {
      // A URI without a path adds nothing and leaves the grid and button unchanged.
      String path = uri.getPath();
      if(path != null) {
         // Each new photo is tagged with the stored user id and the current place id.
         UserInputPhoto photo = new UserInputPhoto(AppPrefs.getUserId(this.requireContext()), null, true, Long.valueOf(this.getPoiId()));
         photo.setFilePath(path);
         this.photos.add(photo);
         this.adapter.notifyDataSetChanged();
         this.updateSubmitButton();
      }

   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Every code other than RESULT_OK and the picker's RESULT_ERROR is reported as a cancel.
      if(resultCode != Activity.RESULT_OK) {
         if(resultCode != ImagePicker.RESULT_ERROR) {
            Toast.makeText(this.requireContext(), "Task Cancelled", Toast.LENGTH_SHORT).show();
         } else {
            // the picker reported an error
            Toast.makeText(this.requireContext(), ImagePicker.Companion.getError(data), Toast.LENGTH_SHORT).show();
         }
      } else {
         Uri uri;
         if(data == null) {
            uri = null;
         } else {
            uri = data.getData();
         }

         // A successful result is expected to carry a data URI; requireNonNull throws
         // NullPointerException when it does not.
         Objects.requireNonNull(uri);
         // Gallery (102) and camera (103) results are handled the same way; any other request code
         // is ignored.
         switch(requestCode) {
         case 102:
            this.addPhoto(uri);
            break;
         case 103:
            this.addPhoto(uri);
         }
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View root = inflater.inflate(R.layout.fragment_add_content_photo, container, false);
      // On recreation the saved list replaces the empty initial one, or an empty list is used when
      // the key is absent; this has to run before the adapter below captures the list.
      if(savedInstanceState != null) {
         this.pickerPath = savedInstanceState.getString("picker_path");
         ArrayList<UserInputPhoto> saved = savedInstanceState.getParcelableArrayList("photos");
         ArrayList<UserInputPhoto> restored = saved;
         if(saved == null) {
            restored = new ArrayList<>();
         }

         this.photos = restored;
      }

      this.fabMenu = (FloatingActionsMenu)root.findViewById(R.id.btFloatingDirections);
      // Starts expanded so the camera and gallery buttons are visible at once; startPick collapses
      // it again.
      this.fabMenu.expand();
      root.findViewById(R.id.btAddPhotoCamera).setOnClickListener((view) -> {
         onCameraClicked(AddContentPhotoFragment.this, view);
      });
      root.findViewById(R.id.btAddPhotoGallery).setOnClickListener((view) -> {
         onGalleryClicked(AddContentPhotoFragment.this, view);
      });
      this.gridview = (GridView)root.findViewById(R.id.gridview);
      this.gridview.setOnItemClickListener((parent, view, position, id) -> {
         onGridItemClicked(AddContentPhotoFragment.this, parent, view, position, id);
      });
      this.adapter = new PhotoGridAdapter(this.requireContext(), this.photos);
      this.gridview.setAdapter(this.adapter);
      this.submit = (Button)root.findViewById(R.id.btSubmit);
      this.submit.setOnClickListener((view) -> {
         onSubmitClicked(AddContentPhotoFragment.this, view);
      });
      // Sets the initial button state, which matters when photos were restored with selections.
      this.updateSubmitButton();
      return root;
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      outState.putString("picker_path", this.pickerPath);
      // Copied into an ArrayList because putParcelableArrayList takes that type, while the field
      // is declared as List.
      outState.putParcelableArrayList("photos", new ArrayList<>(this.photos));
   }

   public static final class SelectionChecker {
      /**
       * Returns true at the first selected photo and false once the iterator runs out, so an empty
       * list gives false.
       */
      public final boolean hasSelection(List<UserInputPhoto> photos) {
         Iterator<UserInputPhoto> iterator = photos.iterator();

         boolean selected;
         do {
            if(!iterator.hasNext()) {
               return false;
            }

            selected = iterator.next().isSelected();
         } while(!selected);

         return selected;
      }

      private SelectionChecker() {
      }
   }
}
