package app.tripadvisor;

import di.CoreComponent;

/**
 * The application's TripAdvisor review dependencies.
 */
public interface TripadvisorComponent extends CoreComponent {
}
