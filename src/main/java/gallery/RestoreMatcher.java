/*
 * Predicate that RestoreAction passes to removeAll. It is true when an entry's new path equals the
 * restored item's new path, so every entry sharing that path is removed, not only the same object.
 */
package gallery;

final class RestoreMatcher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    final RecycledItem bin;

    RestoreMatcher(final RecycledItem bin) {
        super(1);
        this.bin = bin;
    }

    @Override
    public Object invoke(final Object item) {
        return this.matchesItem((RecycledItem) item);
    }

    public final Boolean matchesItem(final RecycledItem it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        return kotlin.jvm.internal.Intrinsics.areEqual(this.bin.getNewPath(), it.getNewPath());
    }
}
