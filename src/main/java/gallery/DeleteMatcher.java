package gallery;

final class DeleteMatcher extends U5.m_2 implements T5.l_2 {

    final RecycledItem bin;

    DeleteMatcher(final RecycledItem bin) {
        super(1);
        this.bin = bin;
    }

    @Override
    public Object g(final Object item) {
        return this.matchesItem((RecycledItem) item);
    }

    /**
     * Only the new path is compared; the old path and time are ignored.
     */
    public final Boolean matchesItem(final RecycledItem it) {
        U5.l_2.f(it, "it");
        return U5.l_2.a(this.bin.getNewPath(), it.getNewPath());
    }
}
