/*
 * Tags a load with the tier it was served from, from memory to network.
 */
package app.imageload;

public enum LoadSource {
     LOADED_FROM_MEMORY,
     LOADED_FROM_CACHE,
     LOADED_FROM_CONDITIONAL_CACHE,
     LOADED_FROM_NETWORK,
}
