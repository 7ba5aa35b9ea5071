/*
 * Stateless Function0 singleton that returns a new DealDetailsViewModel on each invoke;
 * MainComponentImpl's lazy calls it once and caches the result.
 */
package app.navigation4;

import app.permissions.DealDetailsViewModel;

import kotlin.jvm.internal.Lambda;

final class NavigatorFactory extends Lambda<DealDetailsViewModel> implements kotlin.jvm.functions.Function0<DealDetailsViewModel> {
    public static final NavigatorFactory instance = new NavigatorFactory();

    NavigatorFactory() {
        super(0);
    }

    @Override
    public final DealDetailsViewModel invoke() {
        return new DealDetailsViewModel();
    }
}
