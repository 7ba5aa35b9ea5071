/*
 * Supplies the three onboarding screens to a ViewPager2 through FragmentStateAdapter: pageAt maps
 * a position to an OnboardingPage, and createFragment picks the fragment from that page's ordinal.
 */
package app.onboarding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.belmelix.DealInfoFragment;
import app.belmelix.DealPaymentInfoFragment;
import app.belmelix.BelmeLixFragment;

public final class OnboardingAdapter extends FragmentStateAdapter {
  public OnboardingAdapter(FragmentActivity fm) {
    super(fm);
  }

  @Override
  public Fragment createFragment(int position) {
    OnboardingPage page = pageAt(position);
    if (page == null) {
        throw new IllegalStateException("Invalid adapter position");
    }
    Fragment fragment;
    // Depends on the declaration order of OnboardingPage: position 1 gives TERMS, ordinal 1, hence
    // BelmeLixFragment; reordering the enum reassigns the fragments.
    switch (page.ordinal()) {
       case 0:
        fragment = new DealInfoFragment();
        break;
       case 1:
        fragment = new BelmeLixFragment();
        break;
       case 2:
        fragment = new DealPaymentInfoFragment();
        break;
       default:
        throw new IllegalStateException("Invalid adapter position");
    }

    return fragment;
 }

  public final OnboardingPage pageAt(int position) {
      OnboardingPage page;
      switch (position) {
          case 0:
              page = OnboardingPage.INFO;
              break;
          case 1:
              page = OnboardingPage.TERMS;
              break;
          case 2:
              page = OnboardingPage.PAYMENT;
              break;
          default:
              // Positions outside 0 to 2 give null, which createFragment turns into an
              // IllegalStateException.
              page = null;
      }

      return page;
  }

   @Override
   public int getItemCount() {
    // Must match the cases in pageAt, or the extra positions throw.
    return 3;
 }
}
