/*
 * Orders IndexItem objects by their letter, checking the '@' and '#' cases before plain string
 * comparison.
 */
package com.valtetor.peipei.view;

import java.util.Comparator;

public class NameComparator implements Comparator {
    // "@" entries sort first, "#" entries last, the rest by letter
    public int compareItems(IndexItem item1, IndexItem item2) {
        // Equal letters return 0 before the special cases are checked, so two '@' entries or two
        // '#' entries tie.
        if(item1.getLetter().equals(item2.getLetter())){
            return 0;
        }else if(item1.getLetter().equals("@")||item2.getLetter().equals("#")){
            return -1;
        }else if(item1.getLetter().equals("#")||item2.getLetter().equals("@")){
            return 1;
        }else{
            // Any other letters use String.compareTo, so 'B' against 'A' gives 1.
            return item1.getLetter().compareTo(item2.getLetter());
        }
    }

	@Override
	public int compare(Object lhs, Object rhs) {
		// This is a raw Comparator, so any argument that is not an IndexItem throws
		// ClassCastException.
		return compareItems((IndexItem)lhs, (IndexItem)rhs);
	}
}
