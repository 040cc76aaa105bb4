// Small replacement for the modelling library's flux map, which no registry serves: reaction id
// to flux, in the order the fluxes are set.
package pt.uminho.ceb.biosystems.mew.core.simulation.components;

import java.util.LinkedHashMap;

public class FluxValueMap extends LinkedHashMap<String, Double> {
	private static final long serialVersionUID = 1L;

	public void setValue(String reactionId, Double value) {
		this.put(reactionId, value);
	}
}
