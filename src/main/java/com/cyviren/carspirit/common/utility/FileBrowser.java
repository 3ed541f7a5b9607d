package com.cyviren.carspirit.common.utility;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Stack;

/**
 * This class provides functionality to retrieve a list of directories that
 * reside within a given path in a file system.
 *
 */
public class FileBrowser {
  /**
   * Raw comparators. Each one casts its items to String.
   */
  private final static Comparator nameComparator = new NameComparator();
  private boolean showHidden = false;
  /**
   * 1 sorts by name, 2 by extension, 3 by size. Any other value keeps the order from File.list.
   */
  private int sortMode = 1;
  private long lastModified = 0;
  
  private final Comparator sizeComparator = new FileSizeComparator(this);
  private final Comparator extensionComparator = new FileExtensionComparator(this);
  /**
   * The same list is cleared and returned by every listing, so a list returned earlier changes on
   * the next navigation.
   */
  private ArrayList<String> entries = new ArrayList<String>();
  
  /**
   * Path stack for keeping track of directories while traversing the
   * hierarchy. The directory at the top of the stack represents the
   * current path.
   */
  Stack<String> pathStack = new Stack<String>();
  
  /**
   * The constructor.  Assumes that the external memory exists and is mounted at
   * /sdcard.
   */
  public FileBrowser() {
    pathStack.push("/");
    // The stack holds full paths: "/" at the bottom, then "/sdcard" on top.
    pathStack.push(pathStack.peek()+"sdcard");
  }
  
  /**
   * Gets the current path.
   * @return The current path.
   */
  public String getCurrentPath(){
    return pathStack.peek();
  }
  
  /**
   * Navigates to a path given as a string.  The method clears the path stack
   * and pushes the root followed by the given path, so the target directory
   * ends up at the top of the stack.
   * @param path The desired path.
   * @return A list of directories present in the target directory.
   */
  public ArrayList<String> navigateTo(String path){
    pathStack.clear();
    pathStack.push("/");
    // The path is pushed as given, without being checked or normalized, above a single root.
    pathStack.push(path);
    return listFiles();
  }
  
  /**
   * Determines whether or not the files browser acknowledges the presence of
   * hidden files.
   * @param showHidden True if the browser should show hidden files, false
   *                   otherwise.
   */
  public void setShowHidden(boolean showHidden){
    this.showHidden = showHidden;
  }
    
  /**
   * Pops the directory at the top of the stack (effectively moving upwards
   * in the file system hierarchy) and returns a list of directories in the
   * target directory.
   * @return A list of directories in the parent directory.
   */
  public ArrayList<String> goUp(){
    int size = pathStack.size();
    // The root is never popped. After navigateTo("/a/b"), one goUp goes to "/" and not to "/a".
    if (size >= 2){
      pathStack.pop();
    } else if (size == 0)
      pathStack.push("/");
    return listFiles();
  }
  
  /**
   * Enters a directory, relative to the current top of the stack.
   * @param entry The directory to be visited.
   * @param replaceCurrentPath If true, the entry is taken as a full path and
   *                           pushed as is.  Otherwise, it is appended to the
   *                           current path before being pushed.
   * @return A list of directories in the child directory.
   */
  public ArrayList<String> enterDirectory(String entry,
                                          boolean replaceCurrentPath){
    int size = pathStack.size();
    // skip if the entry is already the current directory
    if (!entry.equals(pathStack.peek()) && !replaceCurrentPath) {
      if (size == 1){
        // At the root, prefixing only "/" avoids a double slash. From "/sdcard", entering "Music"
        // pushes "/sdcard/Music".
        pathStack.push("/"+entry);
      }
      else {
        pathStack.push(pathStack.peek()+"/"+entry);
      }
    } else if (!entry.equals(pathStack.peek()) && replaceCurrentPath) {
      pathStack.push(entry);
    }
    return listFiles();
  }
  
  /*
  * Lists the directories that exist in the current directory, arranging them
  * according to the sorting option stored in the files-browser.
  * @return Sorted list of directories in requested path.
  */
  private ArrayList<String> listFiles(){
    if (!entries.isEmpty()){
      entries.clear();
    }
    File f = new File(pathStack.peek());
    if (f.isDirectory() && f.canRead()){
      String[] files = f.list();

      for(int i = 0, size = files.length; i < size; i++){
        // Only directories are listed, so plain files never reach the sort.
        if (new File(f.getAbsolutePath()+"/"+files[i]).isDirectory()) {
          if (!showHidden){
            // With hidden entries off, names beginning with '.' are left out.
            if (files[i].toString().charAt(0) != '.') {
              entries.add(files[i]);
            }
          }
          else {
            entries.add(files[i]);
          }
        }
      }
        
      switch(sortMode){
        case 1: /* Sort files by name. */
          Object[] list = entries.toArray();
          entries.clear();
          Arrays.sort(list, nameComparator);
          for (Object item: list){
            entries.add((String)item);
          }
          break;
        case 2: /* Sort files by extension. */
          Object[] extList = entries.toArray();
          // get the current path
          String currPath = pathStack.peek();
          Arrays.sort(extList, extensionComparator);
          
          entries.clear();
          int k = 0;
          for (Object item: extList){
            // if the current path is a dir, then shift the index
            if(new File(currPath+"/"+(String)item).isDirectory()){
              // Every entry here is a directory, so each goes in at k++ and the sorted order is
              // kept.
              entries.add(k++, (String)item);
            }
            else {
              entries.add((String)item);
            }
          }
          break;
        case 3: /* Sort files by size. */
          Object[] sizeList = entries.toArray();
          // get the current path
          String currentDirPath = pathStack.peek();
          // The size comparator reads the top of the stack, which is still this directory while
          // sorting.
          Arrays.sort(sizeList, sizeComparator);
          
          entries.clear();
          int l = 0;
          for (Object item: sizeList){
            // if the current path is a dir, then shift the index
            if(new File(currentDirPath+"/"+(String)item).isDirectory()){
              entries.add(l++,(String)item);
            }
            else {
              entries.add((String)item);
            }
          }
          break;
        default:
          break;
      }    
    } else {
      // A missing or unreadable path yields a list holding only this marker string.
      entries.add("Emtpy");
    }

    return entries;
  }
}
