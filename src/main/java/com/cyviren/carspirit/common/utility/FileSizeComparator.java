/*
 * Orders entry names by the byte length of the file each names inside the FileBrowser's current
 * directory.
 */
package com.cyviren.carspirit.common.utility;

import java.io.File;
import java.util.Comparator;

class FileSizeComparator implements Comparator {
  
  final FileBrowser browser;
  
  FileSizeComparator(FileBrowser browser) {
    this.browser = browser;
  }
  
  @Override
  public int compare(Object o1, Object o2) {
    return compareSizes((String) o1, (String) o2);
  }

  public int compareSizes(String o1, String o2) {
    // get the current path
    String currPath = (String)browser.pathStack.peek();
    File f1 = new File(currPath+"/"+o1);
    File f2 = new File(currPath+"/"+o2);
    Long f1Size = f1.length();
    Long f2Size = f2.length();
    return f1Size.compareTo(f2Size);
  }
}
