/*
 * Reads and replaces the saved-files folder path; StoragePreferences implements this with
 * SharedPreferences.
 */
package unnamed;

public interface StorageSettings {
   String getStoragePath();

   void setStoragePath(String path);
}
