/*
 * Account record with a numeric id, a user id string, a username, a full name, a profile picture
 * URL, a cookie string and a position. It is Parcelable and has value-style equals, hashCode and
 * toString over all seven fields. The main constructor and the setters reject null strings, and
 * the mask and no-argument constructors fill gaps with "" and 0. The id has no setter, so it is
 * fixed at construction. The Parcel layout is a long, five strings, then a long, read back in that
 * order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class User implements Parcelable {
   private long id;

   private String userId;

   private String username;

   private String fullname;

   private String profilePicUrl;

   private String cookie;

   private long position;

   public static final User.Companion Companion = new User.Companion(null);

   /**
    * Android uses CREATOR to rebuild User objects from a Parcel and to allocate User arrays.
    */
   public static final Creator<User> CREATOR = new Creator() {
      public User createFromParcel(Parcel source) {
         Intrinsics.checkParameterIsNotNull(source, "source");
         return new User(source);
      }

      public User[] newArray(int size) {
         return new User[size];
      }
   };

   public final long getId() {
      return this.id;
   }

   public final String getUserId() {
      return this.userId;
   }

   public final void setUserId(String userId) {
      Intrinsics.checkParameterIsNotNull(userId, "<set-?>");
      this.userId = userId;
   }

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

   public final String getProfilePicUrl() {
      return this.profilePicUrl;
   }

   public final void setProfilePicUrl(String profilePicUrl) {
      Intrinsics.checkParameterIsNotNull(profilePicUrl, "<set-?>");
      this.profilePicUrl = profilePicUrl;
   }

   public final String getCookie() {
      return this.cookie;
   }

   public final void setCookie(String cookie) {
      Intrinsics.checkParameterIsNotNull(cookie, "<set-?>");
      this.cookie = cookie;
   }

   public final long getPosition() {
      return this.position;
   }

   public final void setPosition(long position) {
      this.position = position;
   }

   public User(long id, String userId, String username, String fullname, String profilePicUrl, String cookie, long position) {
      Intrinsics.checkParameterIsNotNull(userId, "userId");
      Intrinsics.checkParameterIsNotNull(username, "username");
      Intrinsics.checkParameterIsNotNull(fullname, "fullname");
      Intrinsics.checkParameterIsNotNull(profilePicUrl, "profilePicUrl");
      Intrinsics.checkParameterIsNotNull(cookie, "cookie");
      this.id = id;
      this.userId = userId;
      this.username = username;
      this.fullname = fullname;
      this.profilePicUrl = profilePicUrl;
      this.cookie = cookie;
      this.position = position;
   }

   // Each bit set in mask replaces the matching argument with its default value.
   public User(long id, String userId, String username, String fullname, String profilePicUrl, String cookie, long position, int mask, DefaultConstructorMarker marker) {
      // Bits are 1 id, 2 userId, 4 username, 8 fullname, 16 profilePicUrl, 32 cookie and 64
      // position. For example, mask 65 (64+1) sets id and position to 0 and keeps the five
      // strings.
      this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? "" : userId, (mask & 4) != 0 ? "" : username, (mask & 8) != 0 ? "" : fullname,
              (mask & 16) != 0 ? "" : profilePicUrl, (mask & 32) != 0 ? "" : cookie, (mask & 64) != 0 ? 0L : position);
   }

   public User() {
      // 127 covers all seven bits, so the nulls passed here become "" before the null checks run.
      this(0L, null, null, null, null, null, 0L, 127, null);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("User(id=");
      builder.append(this.id);
      builder.append(", userId=");
      builder.append(this.userId);
      builder.append(", username=");
      builder.append(this.username);
      builder.append(", fullname=");
      builder.append(this.fullname);
      builder.append(", profilePicUrl=");
      builder.append(this.profilePicUrl);
      builder.append(", cookie=");
      builder.append(this.cookie);
      builder.append(", position=");
      builder.append(this.position);
      builder.append(")");
      return builder.toString();
   }

   /**
    * Each long is folded to an int by xor-ing its high and low 32 bits, and each field's hash is
    * added and then multiplied by 31 before the next. Worked example: id 1 with every string empty
    * and position 0 gives 31 to the sixth, 887503681. Larger values overflow the int and wrap
    * around, as Java int arithmetic does.
    */
   public int hashCode() {
      long idValue = this.id;
      int result = (int)(idValue ^ idValue >>> 32);
      String text = this.userId;
      int hash;
      if (text != null) {
         hash = text.hashCode();
      } else {
         hash = 0;
      }

      result = (result * 31 + hash) * 31;
      text = this.username;
      if (text != null) {
         hash = text.hashCode();
      } else {
         hash = 0;
      }

      result = (result + hash) * 31;
      text = this.fullname;
      if (text != null) {
         hash = text.hashCode();
      } else {
         hash = 0;
      }

      result = (result + hash) * 31;
      text = this.profilePicUrl;
      if (text != null) {
         hash = text.hashCode();
      } else {
         hash = 0;
      }

      result = (result + hash) * 31;
      text = this.cookie;
      if (text != null) {
         hash = text.hashCode();
      } else {
         hash = 0;
      }

      result = (result + hash) * 31;
      long positionValue = this.position;
      return result + (int)(positionValue ^ positionValue >>> 32);
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof User) {
            User user = (User)other;
            // Compares the same seven fields that hashCode uses, so equal users always hash alike,
            // and a change through any setter affects both.
            if (this.id == user.id && Intrinsics.areEqual(this.userId, user.userId) && Intrinsics.areEqual(this.username, user.username) && Intrinsics.areEqual(this.fullname, user.fullname) && Intrinsics.areEqual(this.profilePicUrl, user.profilePicUrl) && Intrinsics.areEqual(this.cookie, user.cookie) && this.position == user.position) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel dest, int flags) {
      Intrinsics.checkParameterIsNotNull(dest, "dest");
      // The field order here must match the Parcel constructor: id, userId, username, fullname,
      // profilePicUrl, cookie, position.
      dest.writeLong(this.id);
      dest.writeString(this.userId);
      dest.writeString(this.username);
      dest.writeString(this.fullname);
      dest.writeString(this.profilePicUrl);
      dest.writeString(this.cookie);
      dest.writeLong(this.position);
   }

   public User(Parcel source) {
      // Arguments evaluate left to right, so the reads take the values in write order. A null
      // string read back fails the main constructor's null check.
      this(source.readLong(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readLong());
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
