package app.belnotra;

/**
 * The application's POI profile dependencies. Built by component.AppComponentImpl; screens wrap
 * it in component.BelnoTraComponent.
 */
public interface BelnoTraComponent extends component.AppComponent {
}
