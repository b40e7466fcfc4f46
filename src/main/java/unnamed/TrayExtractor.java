package unnamed;

/**
 * Turns an API response into a stream of tray entries. On the other branch it throws an Exception
 * whose message comes from the error body.
 */
final class TrayExtractor<T, R> implements Function {
    public static final TrayExtractor INSTANCE = new TrayExtractor();

    @Override
    public Object apply(Object o) throws Throwable {
        return extractTrayEntries((ApiResponse) o);
    }

    public final Observable<ReelsTrayResponse.TrayItem> extractTrayEntries(ApiResponse<ReelsTrayResponse> it) throws Throwable {
        Intrinsics.b(it, "it");
        if (it.c()) {
            Object o = it.d();
            if (o == null) {
                Intrinsics.a();
            }
            return Observable.a((Iterable) ((ReelsTrayResponse) o).getTray());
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
