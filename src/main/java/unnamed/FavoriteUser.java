/*
 * Holds one user's username, full name, pk, profile picture URL and a favorite flag, and carries
 * them across Android Parcels. The main constructor and every setter reject null strings, so the
 * four string fields never hold null. The mask constructor and the no-argument constructor fill
 * unset values with empty strings and false. writeToParcel and the Parcel constructor must keep
 * the same field order, because the Parcel is read back by position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FavoriteUser implements Parcelable {
   private String username;
   private String fullname;
   private String pk;
   private String profilePicUrl;
   private boolean favorite;
   public static final FavoriteUser.Companion Companion = new FavoriteUser.Companion(null);
   /**
    * Android uses CREATOR to rebuild a FavoriteUser from a Parcel, and createFromParcel delegates
    * to the Parcel constructor.
    */
   public static final Creator<FavoriteUser> CREATOR = new Creator() {
      public FavoriteUser createFromParcel(Parcel source) {
         Intrinsics.checkParameterIsNotNull(source, "source");
         return new FavoriteUser(source);
      }

      public FavoriteUser[] newArray(int size) {
         return new FavoriteUser[size];
      }
   };

   public final String getUsername() {
      return this.username;
   }

   public final void setUsername(String username) {
      Intrinsics.checkParameterIsNotNull(username, "<set-?>");
      this.username = username;
   }

   public final String getFullname() {
      return this.fullname;
   }

   public final void setFullname(String fullname) {
      Intrinsics.checkParameterIsNotNull(fullname, "<set-?>");
      this.fullname = fullname;
   }

   public final String getPk() {
      return this.pk;
   }

   public final void setPk(String pk) {
      Intrinsics.checkParameterIsNotNull(pk, "<set-?>");
      this.pk = pk;
   }

   public final String getProfilePicUrl() {
      return this.profilePicUrl;
   }

   public final void setProfilePicUrl(String profilePicUrl) {
      Intrinsics.checkParameterIsNotNull(profilePicUrl, "<set-?>");
      this.profilePicUrl = profilePicUrl;
   }

   public final boolean isFavorite() {
      return this.favorite;
   }

   public final void setFavorite(boolean favorite) {
      this.favorite = favorite;
   }

   public FavoriteUser(String username, String fullname, String pk, String profilePicUrl, boolean favorite) {
      Intrinsics.checkParameterIsNotNull(username, "username");
      Intrinsics.checkParameterIsNotNull(fullname, "fullname");
      Intrinsics.checkParameterIsNotNull(pk, "pk");
      Intrinsics.checkParameterIsNotNull(profilePicUrl, "profilePicUrl");
      this.username = username;
      this.fullname = fullname;
      this.pk = pk;
      this.profilePicUrl = profilePicUrl;
      this.favorite = favorite;
   }

   // Each bit set in mask replaces the matching argument with its default value.
   public FavoriteUser(String username, String fullname, String pk, String profilePicUrl, boolean favorite, int mask, DefaultConstructorMarker marker) {
      // Bit values are 1 username, 2 fullname, 4 pk, 8 profilePicUrl and 16 favorite. For example,
      // mask 5 (1+4) replaces username and pk with "" and keeps the other three arguments; the
      // marker is never read.
      this((mask & 1) != 0 ? "" : username, (mask & 2) != 0 ? "" : fullname, (mask & 4) != 0 ? "" : pk, (mask & 8) != 0 ? "" : profilePicUrl,
              (mask & 16) != 0 ? false : favorite);
   }

   public FavoriteUser() {
      // 31 is 1+2+4+8+16, so all five arguments are replaced and the nulls passed here never reach
      // the null checks.
      this(null, null, null, null, false, 31, null);
   }

   public int describeContents() {
      // Zero reports that the flattened form contains no file descriptors.
      return 0;
   }

   public void writeToParcel(Parcel dest, int flags) {
      Intrinsics.checkParameterIsNotNull(dest, "dest");
      dest.writeString(this.username);
      dest.writeString(this.fullname);
      dest.writeString(this.pk);
      dest.writeString(this.profilePicUrl);
      // The flag travels as 1 or 0, and the Parcel constructor treats only 1 as true.
      dest.writeInt((int)(this.favorite ? 1L : 0L));
   }

   public FavoriteUser(Parcel source) {
      // Java evaluates arguments left to right, so the four readString calls take the strings in
      // the order writeToParcel wrote them, and readInt then takes the flag. A null string read
      // here fails the main constructor's null check.
      this(source.readString(), source.readString(), source.readString(), source.readString(), 1 == source.readInt());
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
