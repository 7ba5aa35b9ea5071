/*
 * Holds the notifier version as a fixed string returned by get().
 */
package rollbar.notifier;

class Version {

  static String get() {
    return "1.7.9";
  }

}
