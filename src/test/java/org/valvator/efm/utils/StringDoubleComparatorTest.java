/*
 * Checks that the comparator orders numeric strings by value, so "9" comes before "10", unlike
 * text order. A non-number makes compare throw NumberFormatException.
 */
package org.valvator.efm.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class StringDoubleComparatorTest {

	@Test
	public void ordersByNumericValueAndRejectsNonNumbers() {
		List<String> values = new ArrayList<String>(Arrays.asList("10", "9", "-1.5"));
		values.sort(new StringDoubleComparator());
		assertEquals(Arrays.asList("-1.5", "9", "10"), values);
		assertThrows(NumberFormatException.class, () -> new StringDoubleComparator().compare("a", "1"));
	}
}
