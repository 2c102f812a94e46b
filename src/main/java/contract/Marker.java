package contract;

import async.Element;

/**
 * Element subtype that adds no members and acts only as a type tag.
 */
public interface Marker extends Element {
}
