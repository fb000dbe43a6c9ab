package app.ui;

/**
 * Root module; the graph's instances come in through AppComponent.Factory.
 */
public final class AppModule {
}
