/*
 * Returns Version.get() through an instance that can be passed to constructors.
 */
package rollbar.notifier;

class VersionProvider {
  public String getVersion() {
    return Version.get();
  }
}
