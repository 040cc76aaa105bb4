package org.valvator.efm.datatypes;

import java.util.ArrayList;

import org.valvator.efm.filters.FilteringOptionsEnum;

import pt.uminho.ceb.biosystems.mew.utilities.datastructures.map.indexedhashmap.IndexedHashMap;

/**
 * The conversions of an EFM result that pass the filters. Entry i of info describes conversion i,
 * with its label first, and entry i of yields is its yield.
 */
public class FilteredEFMResults {

	private EFMResult originalResult;
	private ArrayList<String[]> info;
	private ArrayList<Double> yields;
	private ArrayList<String> externals;
	private IndexedHashMap<String, FilteringOptionsEnum> filters;

	public FilteredEFMResults(EFMResult originalResult, ArrayList<String[]> info, ArrayList<Double> yields, ArrayList<String> externals, IndexedHashMap<String, FilteringOptionsEnum> filters) {
		this.originalResult = originalResult;
		this.info = info;
		this.yields = yields;
		this.externals = externals;
		this.filters = filters;
	}

	public EFMResult getOriginalResult() {
		return originalResult;
	}

	public ArrayList<String[]> getInfo() {
		return info;
	}

	public ArrayList<Double> getYields() {
		return yields;
	}

	public ArrayList<String> getExternals() {
		return externals;
	}

	public IndexedHashMap<String, FilteringOptionsEnum> getFilters() {
		return filters;
	}
}
