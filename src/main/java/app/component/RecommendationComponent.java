package app.component;

/**
 * The application's recommendation dependencies. Built by AppComponentImpl; screens wrap it in
 * RecommendationComponentImpl.
 */
public interface RecommendationComponent extends AppComponent {
}
