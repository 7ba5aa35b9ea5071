/*
 * Activities that extend this class close themselves when an app broadcast with one fixed action
 * arrives, and also when the toolbar home item is chosen. onCreate registers the per-instance
 * FinishReceiver against a filter shared by every instance, and onDestroy unregisters it. The
 * receiver stays active for the activity's whole created lifetime, not only while it is visible.
 */
package activity;

import kotlin.jvm.internal.Intrinsics;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class BaseActivity extends AppCompatActivity {
  /**
   * Companion instance whose only role in this class is to be passed to
   * ReceiverFilters.createFilter when FINISH_FILTER is built.
   */
  public static final ReceiverFilters Companion = new ReceiverFilters(null);

  /**
   * Built once when the class loads and shared by every subclass instance; it matches the same
   * action string that FinishReceiver checks.
   */
  private static final IntentFilter FINISH_FILTER = ReceiverFilters.createFilter(Companion);
  /**
   * One receiver per activity instance; this same object must be passed to both registerReceiver
   * and unregisterReceiver.
   */
  private final FinishReceiver finishReceiver = new FinishReceiver();

  public static final class ReceiverFilters {

    /**
     * The marker argument is ignored; it only selects this public overload, which delegates to the
     * private constructor.
     */
    public ReceiverFilters(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    private ReceiverFilters() {
    }

    public static final IntentFilter createFilter(ReceiverFilters filters) {
      return filters.buildFinishFilter();
    }

    private final IntentFilter buildFinishFilter() {
      IntentFilter intentFilter = new IntentFilter();
      intentFilter.addAction("nz.co.zenteto.FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION");
      return intentFilter;
    }
  }

  public final class FinishReceiver extends BroadcastReceiver {
    public FinishReceiver() {
    }



    @Override
    public void onReceive(Context context, Intent intent) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(intent, "intent");
      // The action is compared again inside the receiver, so any intent with another action leaves
      // the activity open.
      if (Intrinsics.areEqual(intent.getAction(), "nz.co.zenteto.FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION")) {
        // Finishes the enclosing activity that owns this receiver.
        BaseActivity.this.finish();
      }
    }
  }

  protected final void registerFinishReceiver() {


    // Called from onCreate and paired with onDestroy, so stopped but not destroyed activities also
    // finish on the broadcast.
    // From Android 13 a receiver of the app's own broadcasts is registered as not exported.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      registerReceiver(this.finishReceiver, FINISH_FILTER, Context.RECEIVER_NOT_EXPORTED);
    } else {
      registerReceiver(this.finishReceiver, FINISH_FILTER);
    }
  }

  protected final void unregisterFinishReceiver() {
    // Android throws IllegalArgumentException for a receiver that is not registered, so this must
    // run once, after registerFinishReceiver.
    unregisterReceiver(this.finishReceiver);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    registerFinishReceiver();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Pairs with the registration in onCreate, so the receiver is released when the activity is
    // destroyed.
    unregisterFinishReceiver();
  }


  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
    // The superclass result is discarded, and true is returned for every item, so every selection
    // is reported as handled.
    super.onOptionsItemSelected(item);
    // The home id is the toolbar up button; it finishes this activity instead of navigating to a
    // parent.
    if (item.getItemId() == android.R.id.home) {
      finish();
    }

    return true;
  }

  @Override
  protected void onResume() {
    super.onResume();
  }
}
