/*
 * Abstracts a source of random ints behind nextBits, with one process-wide default taken from the
 * current platform when the class initialises. Companion forwards every call to that default. It
 * serializes as a marker that reads back as Companion itself, so a deserialized copy is the same
 * shared object.
 */
package app.random;

import java.io.Serializable;

import app.platform.Platforms;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RandomSource {

  public static final RandomSource.DefaultRandomSource Companion = new RandomSource.DefaultRandomSource((DefaultConstructorMarker)null);
  /**
   * Read once during static initialisation; getDefault, and through it DefaultRandomSource, always
   * return or use this field.
   */
  private static final RandomSource defaultSource = Platforms.current.defaultRandom();

  public abstract int nextBits();

  public static final RandomSource getDefault() {
    return defaultSource;
  }

  public static final class DefaultRandomSource extends RandomSource implements Serializable {

    private DefaultRandomSource() {
    }

    public DefaultRandomSource(DefaultConstructorMarker marker) {
      this();
    }

    @Override
    public int nextBits() {
      return RandomSource.getDefault().nextBits();
    }

    // Serialized as a marker that resolves back to the shared instance.
    private Object writeReplace() {
      return RandomSource.DefaultRandomSource.SerializedDefault.INSTANCE;
    }

    private static final class SerializedDefault implements Serializable {

      public static final RandomSource.DefaultRandomSource.SerializedDefault INSTANCE;

      /**
       * Deserialization returns the existing Companion instead of building a new object, so there
       * stays a single default wrapper.
       */
      private Object readResolve() {
        return RandomSource.Companion;
      }

      static {
        RandomSource.DefaultRandomSource.SerializedDefault instance = new RandomSource.DefaultRandomSource.SerializedDefault();
        INSTANCE = instance;
      }
    }
  }
}
