package ui.addcontent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nz.co.zenteto.R;
import nz.co.zenteto.app_component.userinputs.addcontent.AddContentFlowActivity;
import nz.co.zenteto.data_and_sync.entity.userinput.UserInputPoi;

/**
 * A thank-you step displayed at the end of the add content flow.
 */
public class ThanksFragment extends AddContentFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_add_content_thanks, container, false);
        // Restart is hidden for review flows (key compared ignoring case) and for content of
        // exactly class UserInputPoi with a poi id; a photo flow keeps no content. getFlowKey() must
        // be non-null.
        if (getFlowKey().equalsIgnoreCase(AddContentFlowActivity.REVIEW_POI_TYPE)
                || (getContent() != null && getContent().getClass() == UserInputPoi.class && ((UserInputPoi) getContent()).getPoiId() != null)) {
            root.findViewById(R.id.btRestart).setVisibility(View.GONE);
        }

        root.findViewById(R.id.btSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        root.findViewById(R.id.btRestart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebuilds the host activity to start the flow again.
                getActivity().recreate();
            }
        });
        return root;
    }
}
