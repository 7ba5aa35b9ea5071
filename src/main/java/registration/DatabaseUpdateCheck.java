/*
 * Decides whether setup must run again: a pending database update, an unset database version,
 * unaccepted terms or a pending walkthrough.
 */
package registration;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import app.config.AppPrefs;

import nz.co.zenteto.data_and_sync.database.update.DatabaseUpdater;


public final class DatabaseUpdateCheck {

  private final Context context;

  public DatabaseUpdateCheck(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;

  }

  public final boolean needsDatabaseUpdate() {
    // Any one condition makes this true; evaluation short-circuits, so later preference reads are
    // skipped once an earlier check is true.
    return (new DatabaseUpdater(
        this.context).needsUpdate() || AppPrefs.getDbVersion(
        this.context) == 0 || !AppPrefs.hasAcceptedTerms(
        this.context) || AppPrefs.shouldShowWalkthrough(
        this.context));
  }
}
