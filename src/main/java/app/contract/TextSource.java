package app.contract;

import r4.g_2;

/**
 * Exposes a label, a title as g_2<String>, and registration of Sink objects.
 */
public interface TextSource {
  String getLabel();

  g_2<String> getTitleSingle();

  void subscribe(Sink sink);

  public interface Sink {}
}
