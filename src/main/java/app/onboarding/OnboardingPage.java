/*
 * Onboarding pages in display order; OnboardingAdapter depends on their ordinals.
 */
package app.onboarding;

public enum OnboardingPage {
  INFO,
  TERMS,
  PAYMENT,
}
