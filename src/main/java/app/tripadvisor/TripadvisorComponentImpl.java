/*
 * Holds only the wrapped CoreComponent and passes each of the three getters straight to it, so
 * callers get exactly the instances it hands out. A null wrapped component fails only when a
 * getter is first called.
 */
package app.tripadvisor;

import android.app.Application;

import app.config.AppConfig;
import app.util.AppPreferences;
import di.CoreComponent;

/**
 * Forwards the core dependencies to the wrapped core component, so they are shared with every
 * other component.
 */
public final class TripadvisorComponentImpl implements TripadvisorComponent {
    private final CoreComponent coreComponent;

    public TripadvisorComponentImpl(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
    }

    @Override
    public AppPreferences getAnalytics() {
        return coreComponent.getAnalytics();
    }

    @Override
    public AppConfig getNavigation() {
        return coreComponent.getNavigation();
    }

    @Override
    public Application getApplication() {
        return coreComponent.getApplication();
    }
}
