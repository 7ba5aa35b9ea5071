package app.contract;

import com.google.android.gms.tasks.Task;

/**
 * Exposes a label, a title as Task<String>, and registration of Sink objects.
 */
public interface TextSource {
  String getLabel();

  Task<String> getTitleSingle();

  void subscribe(Sink sink);

  public interface Sink {}
}
