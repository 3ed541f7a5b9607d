/*
 * Orders strings case-insensitively by their lowercased forms, so "apple" sorts before "Banana".
 */
package com.cyviren.carspirit.common.utility;

import java.util.Comparator;

final class NameComparator implements Comparator {
  
  @Override
  public int compare(Object o1, Object o2) {
    return compareNames((String) o1, (String) o2);
  }

  public int compareNames(String o1, String o2) {
    return o1.toLowerCase().compareTo(o2.toLowerCase());
  }
}
