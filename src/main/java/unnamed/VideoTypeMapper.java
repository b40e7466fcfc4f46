/*
 * Map step for stored items that sets the video flag when the item's type string contains "video",
 * case-sensitively. It returns the same changed object.
 */
package unnamed;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

final class VideoTypeMapper<T, R> implements Function<T, R> {
    public static final VideoTypeMapper INSTANCE = new VideoTypeMapper();

    @Override
    public Object apply(Object o) {
        return applyVideoFlag((StoredItem) o);
    }

    public final StoredItem applyVideoFlag(StoredItem it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        it.setVideo(StringsKt.contains(it.getType(), "video", false));
        return it;
    }
}
