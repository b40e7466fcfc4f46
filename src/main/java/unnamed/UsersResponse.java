/*
 * Gson model of a users reply: a list under "users" in which each entry gives pk, username,
 * profile picture URL and full name as strings. A key missing from the JSON leaves its field null,
 * and the list itself is null when "users" is absent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class UsersResponse extends BaseResponse {
   @SerializedName(
      value = "users"
   )
   private List<UsersResponse.UserSummary> users;

   public final List<UsersResponse.UserSummary> getUsers() {
      return this.users;
   }

   public static final class UserSummary {
      @SerializedName(
         value = "pk"
      )
      private String pk;
      @SerializedName(
         value = "username"
      )
      private String username;
      @SerializedName(
         value = "profile_pic_url"
      )
      private String profilePicUrl;
      @SerializedName(
         value = "full_name"
      )
      private String fullName;

      public final String getPk() {
         return this.pk;
      }

      public final String getProfilePicUrl() {
         return this.profilePicUrl;
      }

      public final String getUsername() {
         return this.username;
      }

      public final String getFullName() {
         return this.fullName;
      }
   }
}
