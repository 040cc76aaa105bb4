package org.valvator.efm.filters;

/** What a filter asks of one external metabolite in the modes it keeps. */
public enum FilteringOptionsEnum {
	CONSUMED, PRODUCED, NOT_USED
}
