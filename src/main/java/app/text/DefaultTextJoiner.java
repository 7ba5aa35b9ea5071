/*
 * Joins by ignoring labelText and returning only the suffix.
 */
package app.text;

public class DefaultTextJoiner implements TextJoiner {

  @Override
  public CharSequence join(String labelText, String suffix) {
    return suffix;
  }
}
