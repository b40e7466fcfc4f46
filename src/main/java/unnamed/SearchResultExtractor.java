package unnamed;

/**
 * Same shape as TrayExtractor, but emits search result users. On the other branch it throws an
 * Exception carrying the error body text.
 */
final class SearchResultExtractor<T, R> implements Function {
    public static final SearchResultExtractor INSTANCE = new SearchResultExtractor();

    @Override
    public Object apply(Object o) throws Throwable {
        return extractSearchUsers((ApiResponse) o);
    }

    public final Observable<UserSearchResponse.UserSummary> extractSearchUsers(ApiResponse<UserSearchResponse> it) throws Throwable {
        Intrinsics.b(it, "it");
        if (it.c()) {
            Object o = it.d();
            if (o == null) {
                Intrinsics.a();
            }
            return Observable.a((Iterable) ((UserSearchResponse) o).getUsers());
        } else {
            ResponseBody errorBody = it.e();
            if (errorBody == null) {
                Intrinsics.a();
            }
            String message = errorBody.e();
            throw (Throwable) new Exception(message);
        }
    }
}
