/*
 * flatMap step that unpacks a user-search response into a stream of user summaries. When the
 * response is not successful, it fails with the error body's text.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Response;

final class SearchResultExtractor<T, R> implements Function {
    public static final SearchResultExtractor INSTANCE = new SearchResultExtractor();

    @Override
    public Object apply(Object o) throws Exception {
        return extractSearchUsers((Response) o);
    }

    public final Observable<UsersResponse.UserSummary> extractSearchUsers(Response<UsersResponse> it) throws Exception {
        Intrinsics.checkParameterIsNotNull(it, "it");
        if (it.isSuccessful()) {
            UsersResponse body = it.body();
            // Unlike the media-list extractor, a missing body or error body here throws
            // NullPointerException instead of falling back.
            if (body == null) {
                Intrinsics.throwNpe();
            }
            // An empty user list completes the stream with no items, so the search yields an empty
            // list.
            return Observable.fromIterable(body.getUsers());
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
