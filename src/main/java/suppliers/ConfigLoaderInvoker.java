package suppliers;

import composablefunctions.NullaryFunction;

/**
 * Defers {@link ConfigLoader#load} with the given loader and options until invoked.
 */
public final class ConfigLoaderInvoker implements NullaryFunction {
  public final ConfigLoader config;
  public final ConfigOptions options;

  public ConfigLoaderInvoker(ConfigLoader config, ConfigOptions configOptions) {
    this.config = config;
    this.options = configOptions;
  }

  @Override
  public final Object invoke() {
    // Nothing is loaded at construction; every invoke runs load again with the stored pair.
    return ConfigLoader.load(config, options);
  }
}
