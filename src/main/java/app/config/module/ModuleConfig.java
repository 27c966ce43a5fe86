/*
 * Being a mutable static, any change takes effect for rows bound after it.
 */
package app.config.module;

/**
 * Config of the module flavour: the view type of the rows in the feed's block of people
 * recommended to follow (the one InfoFlowFollowRecommendAdapter sets on each bind).
 */
public final class ModuleConfig {
  public static int itemType = 1107;
}
