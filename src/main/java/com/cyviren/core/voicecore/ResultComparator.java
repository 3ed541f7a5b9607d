package com.cyviren.core.voicecore;

import java.util.Comparator;

/**
 * A comparator to sort the recognition items when a result consists of items.
 * 
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ResultComparator implements Comparator {
	 // Both arguments are cast, so anything other than a RecognitionItem throws
	 // ClassCastException, and null throws NullPointerException.
	 public int compare(Object o1, Object o2) {
	  return compareConfidence((RecognitionItem) o1, (RecognitionItem) o2);
	 }
	 
	 /**
	  * Compares two items.
	  * @param r1 The left item.
	  * @param r2 The Right item.
	  * @return 0 if r1 = r2, 1 if r1 < r2, -1 if r1 > r2.
	  */
	 public int compareConfidence(RecognitionItem r1, RecognitionItem r2) {
	  // Sorts descending: confidences 80 and 60 give -1, so the 80 item comes first.
	  int temp = r1.confidence - r2.confidence;
	  return temp > 0 ? -1 : temp < 0 ? 1 : 0;
	 }
}
