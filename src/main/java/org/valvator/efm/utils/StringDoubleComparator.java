/*
 * Orders strings by the double value they parse to, so "9" sorts before "10"; text that is not a
 * number makes Double.valueOf throw NumberFormatException.
 */
package org.valvator.efm.utils;

import java.util.Comparator;

public class StringDoubleComparator implements Comparator<String>{

	@Override
	public int compare(String o1, String o2) {
		Double d1 = Double.valueOf(o1);
		Double d2 = Double.valueOf(o2);
		
		return d1.compareTo(d2);
	}

}
