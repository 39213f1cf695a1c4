package unnamed;

/**
 * Sets the injected members of {@link EndpointSettingsActivity}; DaggerActivityComponent calls it.
 */
public final class EndpointSettingsActivityInjector {

  private EndpointSettingsActivityInjector() {
  }

  public static void injectPresenter(EndpointSettingsActivity instance, EndpointSettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
