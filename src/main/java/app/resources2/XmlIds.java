/*
 * Names the ids of two XML resources as reassignable public static int fields.
 */
package app.resources2;

public abstract class XmlIds {
    public static int provider_paths = 2132082690;
    public static int remote_config_defaults = 2132082691;
}
