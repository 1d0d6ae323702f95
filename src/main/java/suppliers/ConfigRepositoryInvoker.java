package suppliers;

import composablefunctions.NullaryFunction;

/**
 * Defers {@link ConfigRepository#load} with the given repository and options until invoked.
 */
public final class ConfigRepositoryInvoker implements NullaryFunction {
  public final ConfigRepository config;
  public final ConfigOptions options;

  public ConfigRepositoryInvoker(ConfigRepository config, ConfigOptions configOptions) {
    this.config = config;
    this.options = configOptions;
  }

  @Override
  public final Object invoke() {
    // Nothing is loaded at construction; every invoke runs load again with the stored pair.
    return ConfigRepository.load(config, options);
  }
}
