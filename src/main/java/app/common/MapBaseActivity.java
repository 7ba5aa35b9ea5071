/*
 * Platform subclass that supplies a new DefaultRandomSource each time defaultRandom is called.
 */
package app.common;

import app.platform.BasePlatform;
import app.random.RandomSource;
import app.random.impl.DefaultRandomSource;

public class MapBaseActivity extends BasePlatform {

    @Override public RandomSource defaultRandom() {
        return new DefaultRandomSource();
    }
}
