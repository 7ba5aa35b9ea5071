/*
 * Turns one menu item into an IntentDestination by switching on its type. Resource-backed types go
 * through CategoryIcons into ActivityRoutes, while link, email and phone types go into
 * SystemIntents. Custom types go through a class lookup. A type without a case, or a lookup that
 * fails, gives null.
 */
package app.navigation5;

import kotlin.jvm.internal.Intrinsics;
import app.config.CategoryIcons;

import app.navigation3.IntentDestination;
import nz.co.zenteto.menu.model.MenuItem;
import nz.co.zenteto.menu.model.MenuItemType;

import app.util.ClassLookup;

public final class MenuItemActionKt {
    /** Maps a menu item to its destination, or null if it has none. */
    public static final IntentDestination fromMenuItem(MenuItem menuItem) {
        int resId;
        Exception error;
        Intrinsics.checkNotNullParameter(menuItem, "<this>");
        MenuItemType type = menuItem.getType();
        IntentDestination destination = null;
        switch (type) {
            case CONTENT:
                // A name CategoryIcons cannot resolve throws; the exception is caught and
                // destination stays null, so the method returns null instead of propagating it.
                try {
                    resId = CategoryIcons.contentLayoutRes(menuItem.getContentName());
                    destination = ActivityRoutes.INSTANCE.simpleContent(resId);
                    break;
                } catch (Exception ex) {
                    // Unknown resource name: no destination.
                    error = ex;
                    break;
                }
            case HTML:
                try {
                    resId = CategoryIcons.htmlResId(menuItem.getHtmlName());
                    destination = ActivityRoutes.INSTANCE.htmlContent(resId);
                    break;
                } catch (Exception ex) {
                    // Unknown resource name: no destination.
                    error = ex;
                    break;
                }
            case URL:
                String url = menuItem.getUrl();
                // viewUrl rejects null, so a null url becomes the empty string; the PHONE case
                // below does the same for dialPhone.
                if (url == null) {
                    url = "";
                }
                destination = SystemIntents.INSTANCE.viewUrl(url);
                break;
            case EMAIL:
                String email = menuItem.getEmail();
                String subject = menuItem.getSubject();
                String body = menuItem.getBody();
                SystemIntents systemIntents = SystemIntents.INSTANCE;
                // No defaults are applied here: a null email, subject or body is passed through,
                // and SystemIntents.email then leaves it out of the extras.
                destination = systemIntents.email(email, subject, body);
                break;
            case PHONE:
                String phone = menuItem.getPhone();
                destination = SystemIntents.INSTANCE.dialPhone(phone != null ? phone : "");
                break;
            case CUSTOM_ACTIVITY:
                ClassLookup classLookup = ClassLookup.INSTANCE;
                Class<?> activityClass = classLookup.loadClassOrNull(menuItem.getActivityClassName());
                // When loadClassOrNull gives null the item has no destination; otherwise the class
                // becomes a destination with no arguments.
                if (activityClass == null) {
                    destination = null;
                } else {
                    destination = ActivityRoutes.INSTANCE.forActivity(activityClass);
                }
                break;
            default:
                break;
        }
        return destination;
    }
}
