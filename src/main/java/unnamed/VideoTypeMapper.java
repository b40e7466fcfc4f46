package unnamed;

/**
 * Sets the video flag from the stored type string, changing the item in place and returning it.
 */
final class VideoTypeMapper<T, R> implements Function<T, R> {
    public static final VideoTypeMapper INSTANCE = new VideoTypeMapper();

    @Override
    public Object apply(Object o) {
        return applyVideoFlag((StoredItem) o);
    }

    public final StoredItem applyVideoFlag(StoredItem it) {
        Intrinsics.b(it, "it");
        it.setVideo(StringSearchKt.a((CharSequence) it.getType(), (CharSequence) "video", false, 2, null));
        return it;
    }
}
