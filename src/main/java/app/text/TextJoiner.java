/*
 * Contract for combining a label string with a suffix into displayable text.
 */
package app.text;

public interface TextJoiner {
  CharSequence join(String labelText, String suffix);
}
