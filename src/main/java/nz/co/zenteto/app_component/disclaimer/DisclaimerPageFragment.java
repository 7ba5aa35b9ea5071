/*
 * Builds one disclaimer tab page. newInstance stores a DisclaimerType in the arguments, onCreate
 * copies it into the type field, and onCreateView inflates the shared layout and fills its text
 * view with the body string for that type. The enum also supplies each tab's title through
 * TabTitleProvider.getTitle, which reads the type from the arguments on its own.
 */
package nz.co.zenteto.app_component.disclaimer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ui.dialogs.TabTitleProvider;

import nz.co.zenteto.R;

/**
 * One page of the disclaimer tabs. The page content is chosen by the DisclaimerType stored in the
 * arguments, so instances must be created through newInstance.
 */
public class DisclaimerPageFragment extends Fragment implements TabTitleProvider {

    public static enum DisclaimerType {
        INFO("info"),
        DISCLAIMER("disclaimer"),
        COPYRIGHT("copyright"),
        PRIVACY("privacy");

        /**
         * The definition string is not stored, so the constants differ only by identity.
         */
        DisclaimerType(String sDefinition) {
        }

        /**
         * Context is needed because the titles are string resources.
         */
        String getTitle(Context context) {
            switch (this) {
                case INFO:
                    return context.getResources().getString(R.string.info);
                case DISCLAIMER:
                    return context.getResources().getString(R.string.disclaimer);
                case PRIVACY:
                    return context.getResources().getString(R.string.privacy);
                case COPYRIGHT:
                    return context.getResources().getString(R.string.copyright);
            }
            // The switch covers every constant, so this return is there only because Java needs a
            // value after a switch without a default.
            return "NA";
        }
    }

    private DisclaimerType type;

    /**
     * The type goes into the arguments bundle instead of a field so that it survives the fragment
     * being recreated. Only the type is read back in the code here.
     */
    public static Fragment newInstance(int num, DisclaimerType type) {
        Fragment fragment = new DisclaimerPageFragment();
        Bundle args = new Bundle();
        args.putInt("position", num);
        // Enums are Serializable, so the constant can go into the bundle as it is.
        args.putSerializable("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle(Context context) {
        // Reads the arguments itself, so a title is available even before onCreate has filled the
        // field.
        type = (DisclaimerType) getArguments().getSerializable("type");
        return type.getTitle(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before onCreateView, which reads the field.
        type = (DisclaimerType) getArguments().getSerializable("type");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View v = inflater.inflate(R.layout.fragment_disclaimer_content, container, false);

        // Only INFO fills and shows the intro view, putting the app name into the before_you_start
        // string. The other types leave the intro as the layout defines it.
        if (type == DisclaimerType.INFO) {
            ((TextView) v.findViewById(R.id.tvDisclaimerIntro)).setText(String.format(getString(R.string.before_you_start), getString(R.string.app_name)));
            v.findViewById(R.id.tvDisclaimerIntro).setVisibility(View.VISIBLE);
            ((TextView) v.findViewById(R.id.tvDisclaimeerText)).setText(R.string.terms_intro);

        }

        // The types are exclusive, so at most one of these branches sets the body text.
        if (type == DisclaimerType.DISCLAIMER) {
            ((TextView) v.findViewById(R.id.tvDisclaimeerText)).setText(R.string.disclaimer_body);
        }

        if (type == DisclaimerType.COPYRIGHT) {
            ((TextView) v.findViewById(R.id.tvDisclaimeerText)).setText(R.string.copyright_body);
        }

        if (type == DisclaimerType.PRIVACY) {
            ((TextView) v.findViewById(R.id.tvDisclaimeerText)).setText(R.string.privacy_body);
        }

        return v;
    }

}
