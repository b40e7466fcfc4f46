/*
 * Gson model of a media list reply: a list under "items", where each item carries image
 * candidates, video versions, a media type, a taken_at time, an owner with a username, and a pk.
 * Each @SerializedName gives the JSON key that fills its field. A key missing from the JSON leaves
 * the field null, or 0 for the int and long fields. Apart from setTakenAt, no field can be changed
 * after parsing.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class MediaListResponse extends BaseResponse {
   @SerializedName(
      value = "items"
   )
   private List<MediaListResponse.MediaItem> items;

   public final List<MediaListResponse.MediaItem> getItems() {
      return this.items;
   }

   public static final class MediaItem {
      @SerializedName(
         value = "image_versions2"
      )
      private MediaListResponse.MediaItem.ImageVersions imageVersions;
      @SerializedName(
         value = "video_versions"
      )
      private List<MediaListResponse.MediaItem.VideoVersion> videoVersions;
      @SerializedName(
         value = "media_type"
      )
      private int mediaType;
      @SerializedName(
         value = "taken_at"
      )
      private long takenAt;
      @SerializedName(
         value = "user"
      )
      private MediaListResponse.MediaItem.MediaOwner user;
      @SerializedName(
         value = "pk"
      )
      private String pk;

      public final MediaListResponse.MediaItem.ImageVersions getImageVersions() {
         return this.imageVersions;
      }

      public final List<MediaListResponse.MediaItem.VideoVersion> getVideoVersions() {
         return this.videoVersions;
      }

      public final int getMediaType() {
         return this.mediaType;
      }

      public final long getTakenAt() {
         return this.takenAt;
      }

      public final void setTakenAt(long takenAt) {
         this.takenAt = takenAt;
      }

      public final MediaListResponse.MediaItem.MediaOwner getUser() {
         return this.user;
      }

      public final String getPk() {
         return this.pk;
      }

      public static final class ImageVersions {
         @SerializedName(
            value = "candidates"
         )
         private List<MediaListResponse.MediaItem.ImageVersions.ImageCandidate> candidates;

         public final List<MediaListResponse.MediaItem.ImageVersions.ImageCandidate> getCandidates() {
            return this.candidates;
         }

         /**
          * One image size; width and url come from the same JSON candidate object, so each URL
          * stays paired with its own width.
          */
         public static final class ImageCandidate {
            @SerializedName(
               value = "width"
            )
            private int width;
            @SerializedName(
               value = "url"
            )
            private String url;

            public final int getWidth() {
               return this.width;
            }

            public final String getUrl() {
               return this.url;
            }
         }
      }

      /**
       * One video rendition, with its url and width paired the same way as an image candidate.
       */
      public static final class VideoVersion {
         @SerializedName(
            value = "url"
         )
         private String url;
         @SerializedName(
            value = "width"
         )
         private int width;

         public final int getWidth() {
            return this.width;
         }

         public final String getUrl() {
            return this.url;
         }
      }

      public static final class MediaOwner {
         @SerializedName(
            value = "username"
         )
         private String username;

         public final String getUsername() {
            return this.username;
         }
      }
   }
}
