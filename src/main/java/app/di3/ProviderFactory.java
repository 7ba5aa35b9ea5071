/*
 * Stateless provider that builds a new DealDetailsViewModel on each invoke(); AppComponent passes
 * its single INSTANCE to a Lazy, which calls it once.
 */
package app.di3;

import kotlin.jvm.internal.Lambda;

import app.permissions.DealDetailsViewModel;

final class ProviderFactory extends Lambda<DealDetailsViewModel> implements kotlin.jvm.functions.Function0<DealDetailsViewModel> {
    public static final ProviderFactory INSTANCE = new ProviderFactory();

    ProviderFactory() {
        super(0);
    }

    @Override
    public final DealDetailsViewModel invoke() {
        return new DealDetailsViewModel();
    }
}
