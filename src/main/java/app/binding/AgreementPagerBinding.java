/*
 * Binds the views of a pager screen. bind looks up a button, a ViewPager and a tab strip under a
 * given root view and returns an object holding them, with the root kept as a RelativeLayout.
 * Callers inflate the layout themselves and pass its root to bind.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;

import nz.co.zenteto.R;

public final class AgreementPagerBinding implements androidx.viewbinding.ViewBinding {
  public final Button agreeButton;

  public final ViewPager pager;

  public final PagerSlidingTabStrip tabStrip;

  private final RelativeLayout rootView;

  private AgreementPagerBinding(RelativeLayout rootView, Button agreeButton,
      RelativeLayout agreePager, ViewPager pager,
      PagerSlidingTabStrip tabStrip) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.pager = pager;
    this.tabStrip = tabStrip;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AgreementPagerBinding bind(View rootView) {
    int id;
    // Each lookup stores its id in id before searching. A break out of this labeled block
    // therefore leaves the id of the first view not found; views are checked in order, and only
    // the first absence is reported.
    missingId: {
      id = R.id.btAgree;
      Button agreeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      // The root itself is cast, not searched. A root that is not a RelativeLayout throws
      // ClassCastException here, after the button lookup has already succeeded.
      RelativeLayout agreePager = (RelativeLayout) rootView;

      id = R.id.pager;
      ViewPager pager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.psaTabs;
      PagerSlidingTabStrip tabStrip = (PagerSlidingTabStrip) ViewBindings.findChildViewById(rootView, id);
      if (tabStrip == null) {
        break missingId;
      }

      return new AgreementPagerBinding(agreePager, agreeButton, agreePager, pager,
          tabStrip);
    }
    // getResourceName yields the full package:type/entry name. For example, a missing pager gives
    // a message ending in id/pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
