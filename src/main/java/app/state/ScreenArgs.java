/*
 * Bundles a Context, an item list, a Bundle and an EditState, all fixed at construction; the class
 * exposes none of them.
 */
package app.state;

import editing.EditState;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

public class ScreenArgs {
    private final Context context;
    private final List items;
    private final Bundle bundle;
    private final EditState callbacks;

    public ScreenArgs(
            Context _context, List _items, Bundle _bundle, EditState _callbacks) {
        context = _context;
        items = _items;
        bundle = _bundle;
        callbacks = _callbacks;
    }
}
