/*
 * Carries one story entry between Android components: the owner's username, image and video URLs,
 * an isVideo flag, a type string, a pk and a time-ago text. The main constructor and the setters
 * guard all six string fields against null. The mask and no-argument constructors substitute ""
 * and false for missing values. writeToParcel writes the flag as an int between videoUrl and type,
 * and the Parcel constructor reads it back at that same position, so the two must change together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SavedStory implements Parcelable {
   private String username;
   private String imageUrl;
   private String videoUrl;
   private boolean isVideo;
   private String type;
   private String pk;
   private String timeAgo;
   public static final SavedStory.Companion Companion = new SavedStory.Companion(null);
   /**
    * Android calls createFromParcel to rebuild a SavedStory and newArray to allocate arrays of
    * them.
    */
   public static final Creator<SavedStory> CREATOR = new Creator() {
      public SavedStory createFromParcel(Parcel source) {
         Intrinsics.checkParameterIsNotNull(source, "source");
         return new SavedStory(source);
      }

      public SavedStory[] newArray(int size) {
         return new SavedStory[size];
      }
   };

   public final String getUsername() {
      return this.username;
   }

   public final void setUsername(String username) {
      Intrinsics.checkParameterIsNotNull(username, "<set-?>");
      this.username = username;
   }

   public final String getImageUrl() {
      return this.imageUrl;
   }

   public final void setImageUrl(String imageUrl) {
      Intrinsics.checkParameterIsNotNull(imageUrl, "<set-?>");
      this.imageUrl = imageUrl;
   }

   public final String getVideoUrl() {
      return this.videoUrl;
   }

   public final void setVideoUrl(String videoUrl) {
      Intrinsics.checkParameterIsNotNull(videoUrl, "<set-?>");
      this.videoUrl = videoUrl;
   }

   public final boolean isVideo() {
      return this.isVideo;
   }

   public final void setVideo(boolean isVideo) {
      this.isVideo = isVideo;
   }

   public final String getType() {
      return this.type;
   }

   public final void setType(String type) {
      Intrinsics.checkParameterIsNotNull(type, "<set-?>");
      this.type = type;
   }

   public final String getPk() {
      return this.pk;
   }

   public final void setPk(String pk) {
      Intrinsics.checkParameterIsNotNull(pk, "<set-?>");
      this.pk = pk;
   }

   public final String getTimeAgo() {
      return this.timeAgo;
   }

   public final void setTimeAgo(String timeAgo) {
      Intrinsics.checkParameterIsNotNull(timeAgo, "<set-?>");
      this.timeAgo = timeAgo;
   }

   public SavedStory(String username, String imageUrl, String videoUrl, boolean isVideo, String type, String pk, String timeAgo) {
      Intrinsics.checkParameterIsNotNull(username, "username");
      Intrinsics.checkParameterIsNotNull(imageUrl, "imageUrl");
      Intrinsics.checkParameterIsNotNull(videoUrl, "videoUrl");
      Intrinsics.checkParameterIsNotNull(type, "type");
      Intrinsics.checkParameterIsNotNull(pk, "pk");
      Intrinsics.checkParameterIsNotNull(timeAgo, "timeAgo");
      this.username = username;
      this.imageUrl = imageUrl;
      this.videoUrl = videoUrl;
      this.isVideo = isVideo;
      this.type = type;
      this.pk = pk;
      this.timeAgo = timeAgo;
   }

   // Each bit set in mask replaces the matching argument with its default value.
   public SavedStory(String username, String imageUrl, String videoUrl, boolean isVideo, String type, String pk, String timeAgo, int mask, DefaultConstructorMarker marker) {
      // Bits are 1 username, 2 imageUrl, 4 videoUrl, 8 isVideo, 16 type, 32 pk and 64 timeAgo. For
      // example, mask 12 (8+4) clears videoUrl to "" and isVideo to false and keeps the rest.
      this((mask & 1) != 0 ? "" : username, (mask & 2) != 0 ? "" : imageUrl, (mask & 4) != 0 ? "" : videoUrl, (mask & 8) != 0 ? false : isVideo,
              (mask & 16) != 0 ? "" : type, (mask & 32) != 0 ? "" : pk, (mask & 64) != 0 ? "" : timeAgo);
   }

   public SavedStory() {
      // 127 sets all seven bits, so every field starts empty or false and the nulls passed here
      // are discarded.
      this(null, null, null, false, null, null, null, 127, null);
   }

   public int describeContents() {
      // No file descriptors are written, hence zero.
      return 0;
   }

   public void writeToParcel(Parcel dest, int flags) {
      Intrinsics.checkParameterIsNotNull(dest, "dest");
      dest.writeString(this.username);
      dest.writeString(this.imageUrl);
      dest.writeString(this.videoUrl);
      // Written as 1 for true and 0 for false; any other int read back would become false.
      dest.writeInt((int)(this.isVideo ? 1L : 0L));
      dest.writeString(this.type);
      dest.writeString(this.pk);
      dest.writeString(this.timeAgo);
   }

   public SavedStory(Parcel source) {
      // Arguments are evaluated left to right to match the write order: three strings, the int
      // flag, then three strings. A null string read from the Parcel fails the main constructor's
      // null check.
      this(source.readString(), source.readString(), source.readString(), 1 == source.readInt(), source.readString(), source.readString(), source.readString());
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
