/*
 * Gson fills these fields by reflection; there are no setters, so the getters only report what the
 * JSON held.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for users/{id}/info/. Absent JSON keys leave fields null.
 */
public final class UserInfoResponse extends BaseResponse {
   @SerializedName(
      value = "user"
   )
   private UserInfoResponse.UserInfo user;

   public final UserInfoResponse.UserInfo getUser() {
      return this.user;
   }

   public static final class UserInfo {
      /**
       * The "pk" key goes into userId as a String, and Gson reads a JSON number into a String
       * field as its text.
       */
      @SerializedName(
         value = "pk"
      )
      private String userId;
      @SerializedName(
         value = "username"
      )
      private String username;
      @SerializedName(
         value = "full_name"
      )
      private String fullname;
      @SerializedName(
         value = "profile_pic_url"
      )
      private String profilePicUrl;

      public final String getUserId() {
         return this.userId;
      }

      public final String getUsername() {
         return this.username;
      }

      public final String getFullname() {
         return this.fullname;
      }

      public final String getProfilePicUrl() {
         return this.profilePicUrl;
      }
   }
}
