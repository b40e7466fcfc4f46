/*
 * Gson model of a tray reply: a list under "tray" whose entries each hold a user with pk, full
 * name, username and profile picture URL. These are the same four strings a FavoriteUser stores.
 * Keys absent from the JSON leave the matching fields null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class TrayResponse extends BaseResponse {
   @SerializedName(
      value = "tray"
   )
   private List<TrayResponse.TrayItem> tray;

   public final List<TrayResponse.TrayItem> getTray() {
      return this.tray;
   }

   public static final class TrayItem {
      @SerializedName(
         value = "user"
      )
      private TrayResponse.TrayItem.TrayUser user;

      public final TrayResponse.TrayItem.TrayUser getUser() {
         return this.user;
      }

      public static final class TrayUser {
         @SerializedName(
            value = "pk"
         )
         private String pk;
         @SerializedName(
            value = "full_name"
         )
         private String fullName;
         @SerializedName(
            value = "username"
         )
         private String username;
         @SerializedName(
            value = "profile_pic_url"
         )
         private String profilePicUrl;

         public final String getPk() {
            return this.pk;
         }

         public final String getFullName() {
            return this.fullName;
         }

         public final String getUsername() {
            return this.username;
         }

         public final String getProfilePicUrl() {
            return this.profilePicUrl;
         }
      }
   }
}
