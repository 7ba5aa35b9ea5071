/*
 * Supplies a Random taken from ImplStorage on each call, cast from what get returns.
 */
package app.random;

import java.util.Random;

public final class ThreadLocalRandomSource extends RandomSourceBase {

  private final ImplStorage implStorage = new ImplStorage();

  @Override
  public Random getRandom() {
    Random random = (Random) implStorage.get();
    return random;
  }
}
