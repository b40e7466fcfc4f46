package unnamed;

import java.util.List;

/**
 * A missing response or a missing item list becomes an empty stream, not an error. On the error
 * branch the message falls back to "error" when the body or its text is absent.
 */
final class ReelMediaExtractor<T, R> implements Function {
    public static final ReelMediaExtractor INSTANCE = new ReelMediaExtractor();

    @Override
    public Object apply(Object o) throws Throwable {
        return extractReelMedia((ApiResponse) o);
    }

    public final Observable<ReelMediaResponse.MediaItem> extractReelMedia(ApiResponse<ReelMediaResponse> it) throws Throwable {
        Intrinsics.b(it, "it");
        if (it.c()) {
            ReelMediaResponse response = it.d();
            List<ReelMediaResponse.MediaItem> items;
            if (response == null || (items = response.getItems()) == null) {
                items = ListsKt.a();
            }
            return Observable.a((Iterable) items);
        } else {
            ResponseBody errorBody = it.e();
            String message;
            if (errorBody == null || (message = errorBody.e()) == null) {
                message = "error";
            }
            throw (Throwable) new Exception(message);
        }
    }
}
