/*
 * Holds one favorite as a mutable value: a fixed id, four text fields kept non-null by the
 * constructor and text setters, an ordering position and a delete flag. FavoriteDaoImpl maps these
 * fields to table columns one by one, and FavoriteRepository rewrites position to keep favorites
 * in order. equals and hashCode cover all seven fields, so two instances match only when every
 * stored value does.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Favorite {
  /**
   * Final, so only the constructor sets it; 0, the no-arg default, is turned into NULL by the
   * nullif in FavoriteDaoImpl's insert.
   */
  private final long id;
  private String username;
  private String fullname;
  private String pk;
  private String profilePicUrl;
  /**
   * Sort key for getAll's ORDER BY; FavoriteRepository spaces these values INITIAL_GAP apart and
   * puts moved rows at midpoints.
   */
  private long position;
  /**
   * FavoriteDaoImpl.getByPk returns only rows where this is 0, and deleteFlagged removes rows
   * where it is 1.
   */
  private int deleteFlag;

  public final long getId() {
    return id;
  }

  public final void setUsername(String username) {
    // Rejects null from Java callers; the empty string is the blank value, as the no-arg
    // constructor shows.
    Intrinsics.checkNotNullParameter(username, "<set-?>");
    this.username = username;
  }

  public final String getUsername() {
    return username;
  }

  public final void setFullname(String fullname) {
    Intrinsics.checkNotNullParameter(fullname, "<set-?>");
    this.fullname = fullname;
  }

  public final String getFullname() {
    return fullname;
  }

  public final void setPk(String pk) {
    Intrinsics.checkNotNullParameter(pk, "<set-?>");
    this.pk = pk;
  }

  public final String getPk() {
    return pk;
  }

  public final void setProfilePicUrl(String profilePicUrl) {
    Intrinsics.checkNotNullParameter(profilePicUrl, "<set-?>");
    this.profilePicUrl = profilePicUrl;
  }

  public final String getProfilePicUrl() {
    return profilePicUrl;
  }

  public final void setPosition(long position) {
    this.position = position;
  }

  public final long getPosition() {
    return position;
  }

  public final void setDeleteFlag(int deleteFlag) {
    this.deleteFlag = deleteFlag;
  }

  public final int getDeleteFlag() {
    return deleteFlag;
  }

  public Favorite(long id, String username, String fullname, String pk, String profilePicUrl, long position, int deleteFlag) {
    Intrinsics.checkNotNullParameter(username, "username");
    Intrinsics.checkNotNullParameter(fullname, "fullname");
    Intrinsics.checkNotNullParameter(pk, "pk");
    Intrinsics.checkNotNullParameter(profilePicUrl, "profilePicUrl");
    this.id = id;
    this.username = username;
    this.fullname = fullname;
    this.pk = pk;
    this.profilePicUrl = profilePicUrl;
    this.position = position;
    this.deleteFlag = deleteFlag;
  }

  /**
   * Gives id 0, empty text and position and flag 0, so inserting this object gives the row no
   * explicit id.
   */
  public Favorite() {
    this(0, "", "", "", "", 0, 0);
  }

  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof Favorite) {
        Favorite favorite = (Favorite) obj;
        // All seven fields must match; areEqual compares text by value and also treats two nulls
        // as equal.
        if (id == favorite.id && Intrinsics.areEqual(username, favorite.username) && Intrinsics.areEqual(fullname, favorite.fullname) && Intrinsics.areEqual(pk, favorite.pk) && Intrinsics.areEqual(profilePicUrl, favorite.profilePicUrl) && position == favorite.position && deleteFlag == favorite.deleteFlag) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  /**
   * Returns the same field as getUsername; the other Text and Value getters below mirror their
   * plain getters the same way.
   */
  public final String getUsernameText() {
    return username;
  }

  public int hashCode() {
    long idValue = id;
    // A long is folded to an int by xoring its high and low 32 bits, as Long.hashCode does; each
    // step multiplies by 31 before adding the next field, and null text adds 0.
    int result = ((int) (idValue ^ (idValue >>> 32))) * 31;
    String usernameValue = username;
    int profilePicUrlHash = 0;
    int usernameResult = (result + (usernameValue != null ? usernameValue.hashCode() : 0)) * 31;
    String fullnameValue = fullname;
    int fullnameResult = (usernameResult + (fullnameValue != null ? fullnameValue.hashCode() : 0)) * 31;
    String pkValue = pk;
    int pkResult = (fullnameResult + (pkValue != null ? pkValue.hashCode() : 0)) * 31;
    String profilePicUrlValue = profilePicUrl;
    if (profilePicUrlValue != null) {
      profilePicUrlHash = profilePicUrlValue.hashCode();
    }
    int profilePicUrlResult = (pkResult + profilePicUrlHash) * 31;
    long positionValue = position;
    return ((profilePicUrlResult + ((int) (positionValue ^ (positionValue >>> 32)))) * 31) + deleteFlag;
  }

  public final String getFullnameText() {
    return fullname;
  }

  public final String getPkText() {
    return pk;
  }

  public final String getProfilePicUrlText() {
    return profilePicUrl;
  }

  public final int getDeleteFlagValue() {
    return deleteFlag;
  }

  public String toString() {
    return "Favorite(id=" + id + ", username=" + username + ", fullname=" + fullname + ", pk=" + pk + ", profilePicUrl=" + profilePicUrl + ", position=" + position + ", delete=" + deleteFlag + ")";
  }
}
