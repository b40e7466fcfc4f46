/*
 * Value record for a stored file: an id, a path, a type, an isVideo flag and a pk. The id is set
 * only through the constructor, while the other fields have setters that reject null strings.
 * equals and hashCode both cover all five fields, so items with equal fields are interchangeable
 * as map keys or set members until a setter changes one of them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StoredItem {
   private long id;

   private String path;

   private String type;

   private boolean isVideo;

   private String pk;

   public final long getId() {
      return this.id;
   }

   public final String getPath() {
      return this.path;
   }

   public final void setPath(String path) {
      Intrinsics.checkParameterIsNotNull(path, "<set-?>");
      this.path = path;
   }

   public final String getType() {
      return this.type;
   }

   public final void setType(String type) {
      Intrinsics.checkParameterIsNotNull(type, "<set-?>");
      this.type = type;
   }

   public final boolean isVideo() {
      return this.isVideo;
   }

   public final void setVideo(boolean isVideo) {
      this.isVideo = isVideo;
   }

   public final String getPk() {
      return this.pk;
   }

   public final void setPk(String pk) {
      Intrinsics.checkParameterIsNotNull(pk, "<set-?>");
      this.pk = pk;
   }

   public StoredItem(long id, String path, String type, boolean isVideo, String pk) {
      Intrinsics.checkParameterIsNotNull(path, "path");
      Intrinsics.checkParameterIsNotNull(type, "type");
      Intrinsics.checkParameterIsNotNull(pk, "pk");
      this.id = id;
      this.path = path;
      this.type = type;
      this.isVideo = isVideo;
      this.pk = pk;
   }

   public StoredItem() {
      // The no-argument form gives id 0, empty strings and false.
      this(0L, "", "", false, "");
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("StoredItem(id=");
      builder.append(this.id);
      builder.append(", path=");
      builder.append(this.path);
      builder.append(", type=");
      builder.append(this.type);
      builder.append(", isVideo=");
      builder.append(this.isVideo);
      builder.append(", pk=");
      builder.append(this.pk);
      builder.append(")");
      return builder.toString();
   }

   /**
    * Uses a 31-multiplier hash. The long id is folded to an int by xor-ing its high and low
    * halves, then each later field's hash is added and the total multiplied by 31. Worked example:
    * id 1 with empty strings and isVideo false gives 31 to the fourth, 923521.
    */
   public int hashCode() {
      long idValue = this.id;
      int result = (int)(idValue ^ idValue >>> 32);
      String text = this.path;
      int hash;
      if (text != null) {
         hash = text.hashCode();
      } else {
         hash = 0;
      }

      result = (result * 31 + hash) * 31;
      text = this.type;
      if (text != null) {
         hash = text.hashCode();
      } else {
         hash = 0;
      }

      result = (result + hash) * 31;
      int videoFlag = this.isVideo ? 1 : 0;
      result = (result + videoFlag) * 31;
      text = this.pk;
      if (text != null) {
         hash = text.hashCode();
      } else {
         hash = 0;
      }

      return result + hash;
   }

   public boolean equals(Object other) {
      if (this != other) {
         // instanceof also rejects null, so equals(null) returns false.
         if (other instanceof StoredItem) {
            StoredItem item = (StoredItem)other;
            if (this.id == item.id && Intrinsics.areEqual(this.path, item.path) && Intrinsics.areEqual(this.type, item.type) && this.isVideo == item.isVideo && Intrinsics.areEqual(this.pk, item.pk)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
