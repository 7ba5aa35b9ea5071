package rollbar.notifier;

import b8.a_2;

import com.rollbar.api.payload.data.Notifier;

public class NotifierProvider implements a_2<Notifier> {
  private final Notifier notifier;

  public NotifierProvider() {
    this(new VersionProvider());
  }

  @Override
  public Notifier a() {
    return notifier;
  }

  /**
   * The notifier is built once here, with the version taken from the given VersionProvider. Every
   * a() call returns that same instance.
   */
  NotifierProvider(VersionProvider versionProvider) {
    String version = versionProvider.getVersion();
    notifier = new Notifier.Builder()
            .name("rollbar-java")
            .version(version)
            .build();
  }
}
