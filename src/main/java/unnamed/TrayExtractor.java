/*
 * flatMap step that turns a reels-tray response into a stream of tray entries. A response that is
 * not successful errors with the error body's text. A missing body or error body throws
 * NullPointerException.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Response;

final class TrayExtractor<T, R> implements Function {
    public static final TrayExtractor INSTANCE = new TrayExtractor();

    @Override
    public Object apply(Object o) throws Exception {
        return extractTrayEntries((Response) o);
    }

    public final Observable<TrayResponse.TrayItem> extractTrayEntries(Response<TrayResponse> it) throws Exception {
        Intrinsics.checkParameterIsNotNull(it, "it");
        if (it.isSuccessful()) {
            TrayResponse body = it.body();
            if (body == null) {
                Intrinsics.throwNpe();
            }
            // An empty tray completes with no items, so fetchReelsTray then yields an empty list.
            return Observable.fromIterable(body.getTray());
        } else {
            ResponseBody errorBody = it.errorBody();
            if (errorBody == null) {
                Intrinsics.throwNpe();
            }
            String message = errorBody.string();
            throw new Exception(message);
        }
    }
}
