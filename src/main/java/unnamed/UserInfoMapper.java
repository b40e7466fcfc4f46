package unnamed;

/**
 * Mutates and emits the same User given to the constructor, so the caller's object also receives
 * the profile fields.
 */
final class UserInfoMapper<T, R> implements Function {
    final User user;

    @Override
    public Object apply(Object o) {
        return mapUserInfo((ApiResponse) o);
    }

    public final Single<User> mapUserInfo(ApiResponse<UserInfoResponse> it) {
        Intrinsics.b(it, "it");
        UserInfoResponse response = it.d();
        User target = user;
        if (response == null) {
            Intrinsics.a();
        }
        target.setProfilePicUrl(response.getUser().getProfilePicUrl());
        target.setUsername(response.getUser().getUsername());
        target.setUserId(response.getUser().getUserId());
        target.setFullname(response.getUser().getFullname());
        return Single.a(target);
    }

    UserInfoMapper(User user) {
        this.user = user;
    }
}
