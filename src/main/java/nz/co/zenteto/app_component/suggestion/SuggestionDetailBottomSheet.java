/*
 * Shows a bottom sheet with the heading and message of one suggestion and a button that opens it.
 * The suggestion id and location model come from navigation arguments, read lazily through
 * NavArgsLazy and ArgumentsProvider. onViewCreated loads the suggestion from SuggestionDao, fills
 * the text views through LocalizedText and wires the button to onDetailsClick. onDetailsClick
 * navigates to the suggestion and then dismisses the sheet.
 */
package nz.co.zenteto.app_component.suggestion;

import kotlin.text.StringsKt;
import app.suggestion.SuggestionDao;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavArgsLazy;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import app.config.LanguageUtil;

import localization.LocalizedText;

import nz.co.zenteto.R;
import nz.co.zenteto.data_and_sync.entity.Suggestion;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import app.suggestion2.SuggestionDetailBottomSheetArgs;
import app.suggestion2.SuggestionNavigator;

public final class SuggestionDetailBottomSheet extends BottomSheetDialogFragment {

    /**
     * Parses SuggestionDetailBottomSheetArgs from the fragment's arguments on first access. If the
     * arguments bundle is absent, that access fails with IllegalStateException from
     * ArgumentsProvider.
     */
    private final NavArgsLazy viewModel = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(SuggestionDetailBottomSheetArgs.class), new ArgumentsProvider(this));

        /**
         * Opens the suggestion with the location model taken from the arguments, then closes the
         * sheet. The dismissal tolerates state loss, so it does not throw if the fragment's state
         * has already been saved.
         */
        private static final void onDetailsClick(SuggestionDetailBottomSheet sheet, Suggestion suggestion, View view) {
            Intrinsics.checkNotNullParameter(sheet, "this$0");
            Intrinsics.checkNotNullParameter(suggestion, "$suggestion");
            Context context = sheet.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            SuggestionNavigator.openSuggestion(context, suggestion, sheet.getViewModel().getLocationModel());
            sheet.dismissAllowingStateLoss();
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            return inflater.inflate(R.layout.bottom_sheet_text, group, false);
        }

        @Override
        public void onViewCreated(View view, Bundle bundle) {
            Intrinsics.checkNotNullParameter(view, "view");
            super.onViewCreated(view, bundle);
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // When no suggestion has this id, the views keep their layout contents and the button
            // gets no listener.
            final Suggestion suggestion = new SuggestionDao(context).getSuggestionById(getViewModel().getSuggestionId());
            if (suggestion != null) {
                Context context1 = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context1, "view.context");

                LocalizedText text = new LocalizedText(suggestion, new LanguageUtil(context1));
                ((TextView) view.findViewById(R.id.tvDialogHeading)).setText(text.getHeading());
                TextView messageView = (TextView) view.findViewById(R.id.tvMessage);
                String message = text.getMessage();
                // Fall back to a hint when the message is null or blank
                messageView.setText(
                    ((message == null) || StringsKt.isBlank(message)) ? getString(R.string.tap_details) : text.getMessage()
                );
                final SuggestionDetailBottomSheet sheet =  this;
                ((MaterialButton) view.findViewById(R.id.bt_details)).setOnClickListener(view2 -> {
                  onDetailsClick(sheet, suggestion, view2);
                });
            }
        }

    /**
     * Returns the parsed navigation arguments held in the viewModel field; the first call triggers
     * the parsing.
     */
    public final SuggestionDetailBottomSheetArgs getViewModel() {
        return (SuggestionDetailBottomSheetArgs)viewModel.getValue();
    }

}
