/*
 * Contract for listing the entries at a path, with flags to strip file extensions and drop hidden
 * files; failures surface as a LookupException.
 */
package unnamed;

import java.util.List;

public interface EntryLister {
  List<EntryInfo> listEntries(
      String path, boolean removeFileExtensions, boolean filterOutHiddenFiles)
      throws EntryLookup.LookupException;
}
