/*
 * Configures a notification for one suggestion, with texts taken from localized suggestion data
 * and a deep link that opens the suggestion. Title and text are not kept in the base fields: the
 * overridden setters write customTitle and customText. The overridden getters then choose between
 * those values and the suggestion data when buildNotification reads them. The channel is never
 * changed, so it keeps the base recommendation channel.
 */
package app.notification.builder;

import android.content.Context;
import android.os.Bundle;

import androidx.navigation.NavDeepLinkBuilder;

import java.util.Objects;

import app.config.LanguageUtil;
import app.deeplink.AppLinks;
import app.suggestion.SuggestionData;

import kotlin.text.StringsKt;

import nz.co.zenteto.R;
import nz.co.zenteto.app_component.navigation.model.AppNavigation;
import nz.co.zenteto.data_and_sync.entity.Suggestion;

public final class SuggestionNotification extends AppNotification {
    private String customText;
    private Context context;
    private final Suggestion suggestion;
    private final SuggestionData suggestionData;
    private String customTitle;

    public SuggestionNotification(Context context, Suggestion suggestion) {
        super(context);
        this.context = context;
        this.suggestion = suggestion;
        // suggestionData must exist before any getter runs, because getTitle and getText read it
        // rather than the base fields.
        suggestionData = SuggestionData.of(suggestion, new LanguageUtil(getContext()));
        customTitle = "";
        setGroup("notification_group_suggestion");
        setTicker(getContext().getString(R.string.suggestion_nearby_long, getContext().getString(R.string.appShortName)));

        setLargeIcon(R.drawable.ic_notification_tip);
        setPriority(4);

        // These calls go to the overrides below, leaving customTitle empty and customText null
        // unless the warning branch replaces the title.
        setTitle("");
        setText(null);
        if (suggestion.isWarning()) {
            setTitle("Warning ! " + suggestionData.getTitle());
            setLargeIcon(R.drawable.ic_notification_warning);
            setPriority(5);
        }

        Bundle bundle = new Bundle();
        // The suggestion id builds the link, which is delivered to the same bottom navigation
        // destination under the navigation argument.
        AppNavigation navigation = new AppNavigation(AppLinks.INSTANCE.suggestionLink(getSuggestion().getId()),
                "suggestion_notification");
        bundle.putParcelable("navigation", navigation);
        NavDeepLinkBuilder checkDeal = new NavDeepLinkBuilder(getContext())
                .setGraph(R.xml.main_navigation)
                .setDestination(R.id.bottomNavigationFragment, null);
        setContentIntent(checkDeal.setArguments(bundle).createPendingIntent());
    }

    @Override
    public String getText() {
        String text = this.customText;
        // With customText null or blank, as the constructor leaves it, the text is the suggestion
        // title. Any non-blank customText switches the text to the description, never to
        // customText itself.
        if (text == null || StringsKt.isBlank(text)) {
            return suggestionData.getTitle();
        }
        return suggestionData.getDescription();
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public String getTitle() {
        String description = suggestionData.getDescription();
        // Example: a quick tip with a blank description gets the quick-tip string. A warning that
        // has a description returns customTitle, which the constructor set to Warning ! plus the
        // title. Any other type with a description returns the empty customTitle.
        if (description == null || StringsKt.isBlank(description)) {
            String type = suggestion.getType();
            if (Objects.equals(type, Suggestion.Companion.getWarningType())) {
                return "Warning ! " + suggestionData.getTitle();
            } else if (Objects.equals(type, Suggestion.Companion.getQuickTipType())) {
                return getContext().getString(R.string.quick_tip);
            } else {
                return getContext().getString(R.string.check_this_out);
            }
        }
        return customTitle;
    }

    @Override
    public void setText(String text) {
        this.customText = text;
    }

    @Override
    public void setTitle(String title) {
        this.customTitle = title;
    }

    public Suggestion getSuggestion() {
        return suggestion;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuggestionNotification)) {
            return false;
        }
        SuggestionNotification notification = (SuggestionNotification) other;
        return Objects.equals(getContext(), notification.getContext())
                && Objects.equals(this.suggestion, notification.suggestion);
    }

    @Override
    public int hashCode() {
        return getContext().hashCode() * 31 + suggestion.hashCode();
    }

    @Override
    public String toString() {
        return "SuggestionNotification(context=" + getContext() + ", suggestion=" + suggestion + ")";
    }
}
