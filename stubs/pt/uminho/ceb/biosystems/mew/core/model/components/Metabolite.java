// Small replacement for the modelling library's metabolite, which no registry serves.
package pt.uminho.ceb.biosystems.mew.core.model.components;

public class Metabolite {

	private String id;

	public Metabolite(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
