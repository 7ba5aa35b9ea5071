/*
 * Grid adapter that draws each photo's file as a thumbnail loaded with Glide, plus a check or
 * empty-circle icon for its selection. It wraps the caller's list, so changes made there appear
 * after notifyDataSetChanged. Rows are recycled through a ViewHolder stored as the view's tag.
 */
package app.addcontent.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import java.util.List;

import nz.co.zenteto.R;
import nz.co.zenteto.data_and_sync.entity.userinput.UserInputPhoto;

public class PhotoGridAdapter extends ArrayAdapter<UserInputPhoto> {
   private Context context;
   /**
    * Holds the row being bound at the moment. getView sets it before updateCheckIcon reads it, so
    * updateCheckIcon only works when called from getView.
    */
   private PhotoGridAdapter.ViewHolder holder;

   public PhotoGridAdapter(Context context, List<UserInputPhoto> photos) {
      super(context, 0, photos);
      this.context = context;
   }

   private void updateCheckIcon(boolean isSelected) {
      if(isSelected) {
         this.holder.checkIcon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_check_circle));
      } else {
         this.holder.checkIcon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_circle));
      }
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      // A new row inflates the layout and caches its two image views in the tag; a recycled row
      // reuses that holder without calling findViewById again.
      if(convertView == null) {
         convertView = LayoutInflater.from(this.getContext()).inflate(R.layout.row_grid_image, parent, false);
         this.holder = new PhotoGridAdapter.ViewHolder();
         this.holder.thumbnail = (ImageView)convertView.findViewById(R.id.ivImage);
         this.holder.checkIcon = (ImageView)convertView.findViewById(R.id.ivCheck);
         convertView.setTag(this.holder);
      } else {
         this.holder = (PhotoGridAdapter.ViewHolder)convertView.getTag();
      }

      UserInputPhoto item = this.getItem(position);
      // Glide loads the thumbnail from the stored file path into the row's image view.
      Glide.with(this.context).load(item.getFilePath()).into(this.holder.thumbnail);
      this.updateCheckIcon(item.isSelected());
      return convertView;
   }

   static class ViewHolder {
      ImageView checkIcon;
      ImageView thumbnail;
   }
}
