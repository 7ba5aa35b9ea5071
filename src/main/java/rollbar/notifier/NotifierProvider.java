package rollbar.notifier;

import com.rollbar.notifier.provider.Provider;

import com.rollbar.api.payload.data.Notifier;

public class NotifierProvider implements Provider<Notifier> {
  private final Notifier notifier;

  public NotifierProvider() {
    this(new VersionProvider());
  }

  @Override
  public Notifier provide() {
    return notifier;
  }

  /**
   * The notifier is built once here, with the version taken from the given VersionProvider. Every
   * provide() call returns that same instance.
   */
  NotifierProvider(VersionProvider versionProvider) {
    String version = versionProvider.getVersion();
    notifier = new Notifier.Builder()
            .name("rollbar-java")
            .version(version)
            .build();
  }
}
