package ui.addcontent;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.userinput.model.Identifiable;

import nz.co.zenteto.app_component.userinputs.addcontent.AddContentFlowActivity;

/**
 * Base class for a fragment in the flow of content creation. The instance is retained across
 * configuration changes.
 */
public class AddContentFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance and its fields across configuration changes while the host activity
        // is replaced, so the activity is looked up on every call instead of being stored.
        setRetainInstance(true);
    }

    /**
     * Saves the given content and then submits the flow's input.
     * @param content saved in the content creation flow.
     */
    protected void saveAndNavigateBack(Identifiable content) {
        // Saves before leaving this step; the reverse order would navigate away with the edit not
        // yet stored.
        saveContent(content);
        ((AddContentFlowActivity) getActivity()).submitUserInput();
    }

    /**
     * Saves the given content and then enables navigation.
     * @param content saved in the content creation flow.
     */
    protected void saveAndContinue(Identifiable content) {
        saveContent(content);
        // Navigation is enabled only after the content has been stored.
        setNavigationEnabled(true);
    }

    /**
     * Saves changes in content bound to the add content flow.
     *
     * @param content Content to update.
     */
    protected void saveContent(Identifiable content) {
        ((AddContentFlowActivity) getActivity()).getContentManager().setContent(content);
    }

    /**
     * Every helper casts getActivity(): the fragment must be attached to an
     * AddContentFlowActivity, or the call throws.
     */
    protected long getPoiId() {
        return ((AddContentFlowActivity) getActivity()).getContentManager().getPoiId();
    }

    protected void setPoiId(long poiId) {
        ((AddContentFlowActivity) this.getActivity()).getContentManager().setPoiId(poiId);
    }

    /**
     * @return The content currently being edited in the flow.
     */
    protected Identifiable getContent() {
        return ((AddContentFlowActivity) getActivity()).getContentManager().getContent();
    }

    /**
     * @return The key of the current add content flow.
     */
    protected String getFlowKey() {
        return ((AddContentFlowActivity) getActivity()).getContentType();
    }

    /**
     * Moves the flow to its next step; past the last step the flow ends, submitting its input
     * when enabled is true.
     * @param enabled True to submit at the end of the flow.
     */
    protected void setNavigationEnabled(boolean enabled) {
        ((AddContentFlowActivity) getActivity()).selectNextTab(enabled);
    }

    protected String getInputText() {
        return ((AddContentFlowActivity) this.getActivity()).getContentManager().getInputText();
    }
}
