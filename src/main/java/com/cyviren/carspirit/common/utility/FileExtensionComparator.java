/*
 * Orders names by the lowercased text after the last dot, then by the whole lowercased name.
 */
package com.cyviren.carspirit.common.utility;

import java.util.Comparator;

class FileExtensionComparator implements Comparator {
  
  final FileBrowser browser;
  
  FileExtensionComparator(FileBrowser browser) {
    this.browser = browser;
  }
  
  @Override
  public int compare(Object o1, Object o2) {
    return compareExtensions((String) o1, (String) o2);
  }

  public int compareExtensions(String o1, String o2) {
    String o1Ext;
    String o2Ext;
    int result = 0;
    
    try {
      // With no dot, lastIndexOf gives -1, so the start is 0 and the whole name counts as the
      // extension. For example, "b.MP3" against "a.txt" compares "mp3" with "txt" and puts b.MP3
      // first.
      o1Ext = o1.substring(o1.lastIndexOf(".") + 1, o1.length()).toLowerCase();
      o2Ext = o2.substring(o2.lastIndexOf(".") + 1, o2.length()).toLowerCase();
    } catch (IndexOutOfBoundsException e) {
      return result;
    }
    
    result = o1Ext.compareTo(o2Ext);
    if (result == 0) {
      result = o1.toLowerCase().compareTo(o2.toLowerCase());
    }
    return result;
  }
}
