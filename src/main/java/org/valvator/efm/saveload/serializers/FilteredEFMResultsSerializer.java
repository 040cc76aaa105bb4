/*
 * Saves a FilteredEFMResults object as a new numbered file inside the folder kept for its original
 * EFM result in the project workspace. buildAndSerialize builds that folder path from the
 * workspace, the project folder name and the original result's name. It copies the info, yields,
 * external filters and filter options into an empty SerializeValvaTorStructure. It then hands the
 * structure to the serializer given at construction, which writes it. Reading back, listing,
 * prefixes, placing in a project and removal do nothing here, and deserializeAndBuild returns
 * null.
 */
package org.valvator.efm.saveload.serializers;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.valvator.core.datatypes.project.Project;
import org.valvator.core.saveloadproject.SaveLoadManager;
import org.valvator.core.saveloadproject.SerializeValvaTorStructure;
import org.valvator.core.saveloadproject.abstractions.AbstractBuilder;
import org.valvator.core.saveloadproject.abstractions.ISerializer;
import org.valvator.core.saveloadproject.serializers.UnsuportedModelTypeException;
import org.valvator.efm.datatypes.FilteredEFMResults;
import org.valvator.efm.filters.FilteringOptionsEnum;

import pt.uminho.ceb.biosystems.mew.utilities.datastructures.map.indexedhashmap.IndexedHashMap;

public class FilteredEFMResultsSerializer extends AbstractBuilder<FilteredEFMResults>{

	/**
	 * Keys under which each part of the filtered result is stored in the structure.
	 */
	private static final String INFOS = "INFOS";
	private static final String YIELDS = "YIELDS";
	private static final String EXTERNAL_FILTERS = "EXTERNAL_FILTERS";
	private static final String FILTERS = "FILTERS";
	
	public FilteredEFMResultsSerializer() {
		// Passes a null serializer, so one must be set through setSerializer before
		// buildAndSerialize is called.
		this(null);
	}
	
	public FilteredEFMResultsSerializer(ISerializer<SerializeValvaTorStructure> serializer) {
		super();
		this.setSerializer(serializer);
	}
	
	@Override
	public void buildAndSerialize(FilteredEFMResults obj) throws Exception {

		String projectId = obj.getOriginalResult().getOwnerProject().getProjectFolderName();
		String filtersDir = getWorkspace()+SaveLoadManager.SYSTEM_SEPARATOR+projectId+
				SaveLoadManager.SYSTEM_SEPARATOR+SaveLoadManager.BASE_DATATYPE_FOLDER+SaveLoadManager.SYSTEM_SEPARATOR+"EFMRes."+obj.getOriginalResult().getName()+".fl"+
				SaveLoadManager.SYSTEM_SEPARATOR+"Filtered_EFMs";
		
		File folder = new File(filtersDir);
		// The number of entries already in the folder picks the new file's index: with Filter0.ss
		// to Filter2.ss present the count is 3, so this result goes to Filter3.ss.
		int numberOfFiles = folder.listFiles().length;
				
		String file = filtersDir+SaveLoadManager.SYSTEM_SEPARATOR+"Filter"+numberOfFiles+".ss";

		SerializeValvaTorStructure ss = SerializeValvaTorStructure.createEmptyStructure();
		
		ss.putContainedField(INFOS, obj.getInfo());
		ss.putContainedField(YIELDS, obj.getYields());
		ss.putContainedField(EXTERNAL_FILTERS, obj.getExternals());

		// Each filter option is stored as its toString text, so the saved map holds only strings.
		IndexedHashMap<String, FilteringOptionsEnum> mapFiltersAux = obj.getFilters();
		IndexedHashMap<String, String> mapFilters = new IndexedHashMap<String, String>();
		for(String s : mapFiltersAux.keySet()){
			mapFilters.put(s, mapFiltersAux.get(s).toString());
		}
		ss.putContainedField(FILTERS, mapFilters);
		
		// Writing is delegated to the serializer set on this builder.
		this.getSerializer().serialize(ss, new File(file));
	}

	public String getListName() {
		return null;
	}

	public String getPrefix() {
		return null;
	}

	@Override
	public FilteredEFMResults deserializeAndBuild(File file,Map<String, Object> dependentObjects) throws IOException,ClassNotFoundException, UnsuportedModelTypeException {
		return null;
	}

	public void putInProject(Project p, File file, Map<String, Object> dependentObjects) {}
	
	@Override
	public void remove(FilteredEFMResults obj) {}

}
