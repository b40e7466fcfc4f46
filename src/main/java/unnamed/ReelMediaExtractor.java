/*
 * Turns a Retrofit media-list response into a stream of its media items, for use in flatMap. A
 * successful response emits each item. A failed one becomes an error that carries the error body's
 * text.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Response;

import java.util.List;

final class ReelMediaExtractor<T, R> implements Function {
    public static final ReelMediaExtractor INSTANCE = new ReelMediaExtractor();

    @Override
    public Object apply(Object o) throws Exception {
        return extractReelMedia((Response) o);
    }

    public final Observable<MediaListResponse.MediaItem> extractReelMedia(Response<MediaListResponse> it) throws Exception {
        Intrinsics.checkParameterIsNotNull(it, "it");
        if (it.isSuccessful()) {
            MediaListResponse response = it.body();
            List<MediaListResponse.MediaItem> items;
            // A missing body and a null item list both give an empty stream, not an error.
            if (response == null || (items = response.getItems()) == null) {
                items = CollectionsKt.emptyList();
            }
            return Observable.fromIterable(items);
        } else {
            ResponseBody errorBody = it.errorBody();
            String message;
            // errorBody().string() reads the error body, which can only be read once. With no
            // error body, the message falls back to "error".
            if (errorBody == null || (message = errorBody.string()) == null) {
                message = "error";
            }
            throw new Exception(message);
        }
    }
}
