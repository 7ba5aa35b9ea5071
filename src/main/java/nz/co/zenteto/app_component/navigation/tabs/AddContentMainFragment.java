/*
 * Shows the add-content tab: a background image picked from the supported countries and four
 * buttons, each tagged with a content type from AddContentFlowActivity. All four buttons share one
 * click listener. It reads the tapped view's tag, logs a matching analytics event and starts
 * AddContentFlowActivity with that tag as the content-type extra. The tags must therefore be in
 * place before any click, which onCreateView does when it attaches the listener.
 */
package nz.co.zenteto.app_component.navigation.tabs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import nz.co.zenteto.R;
import nz.co.zenteto.app_component.userinputs.addcontent.AddContentFlowActivity;

import app.config.AppPrefs;
import app.util.CountryCodes;
import app.fragments.RetainedFragment;

public class AddContentMainFragment extends RetainedFragment {
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            Bundle bundle = new Bundle();
            bundle.putString("category", "add_stuff");
            // Maps the tag to an event name, and a tag matching none of the four types logs "na".
            // Every view using this listener needs a tag, since equals is called on it.
            String eventName = view.getTag().equals(AddContentFlowActivity.REVIEW_TYPE) ? "add_stuff_tab_comment_tapped" : view.getTag().equals(AddContentFlowActivity.PHOTO_TYPE) ? "add_stuff_tab_photo_tapped" : view.getTag().equals(AddContentFlowActivity.POI_TYPE) ? "add_stuff_tab_new_place_tapped" : view.getTag().equals(AddContentFlowActivity.SHOUTOUT_TYPE) ? "add_stuff_tab_shoutout_tapped" : "na";
            FirebaseAnalytics.getInstance(AddContentMainFragment.this.getContext()).logEvent(eventName, bundle);
            Intent intent = new Intent(AddContentMainFragment.this.getActivity(), (Class<?>) AddContentFlowActivity.class);
            // The same tag chooses the flow, so the logged event and the opened screen always
            // agree.
            intent.putExtra(AddContentFlowActivity.CONTENT_TYPE_EXTRA, (String) view.getTag());
            AddContentMainFragment.this.getActivity().startActivity(intent);
        }
    };

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle bundle2 = new Bundle();
        bundle2.putString("category", "app_general");
        // Logged on every view creation, so coming back to the tab after its view was destroyed
        // logs another open event.
        FirebaseAnalytics.getInstance(getContext()).logEvent("add_stuff_tab_opened", bundle2);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View viewInflate = layoutInflater.inflate(R.layout.fragment_add_content, viewGroup, false);
        List<String> supportedCountries = AppPrefs.getSupportedCountries(getContext());
        ImageView imageView = (ImageView) viewInflate.findViewById(R.id.imageView);
        // If both AU and NZ are supported, the combined image is shown, and AU alone gives the AU
        // image. Every other case, including NZ alone or an empty list, falls back to the NZ
        // image.
        if (supportedCountries.contains(CountryCodes.AU_CODE) && supportedCountries.contains(CountryCodes.NZ_CODE)) {
            imageView.setImageResource(R.drawable.add_content_background_nz_au);
        } else if (supportedCountries.contains(CountryCodes.AU_CODE)) {
            imageView.setImageResource(R.drawable.add_content_background_au);
        } else {
            imageView.setImageResource(R.drawable.add_content_background_nz);
        }
        ((TextView) viewInflate.findViewById(R.id.addSubline)).setText(getResources().getString(R.string.add_content_subline, getString(R.string.app_name)));
        viewInflate.findViewById(R.id.btAddReview).setTag(AddContentFlowActivity.REVIEW_TYPE);
        viewInflate.findViewById(R.id.btAddReview).setOnClickListener(this.clickListener);
        viewInflate.findViewById(R.id.btPhoto).setTag(AddContentFlowActivity.PHOTO_TYPE);
        viewInflate.findViewById(R.id.btPhoto).setOnClickListener(this.clickListener);
        viewInflate.findViewById(R.id.btAddPoi).setTag(AddContentFlowActivity.POI_TYPE);
        viewInflate.findViewById(R.id.btAddPoi).setOnClickListener(this.clickListener);
        viewInflate.findViewById(R.id.btShout).setTag(AddContentFlowActivity.SHOUTOUT_TYPE);
        viewInflate.findViewById(R.id.btShout).setOnClickListener(this.clickListener);
        return viewInflate;
    }
}
