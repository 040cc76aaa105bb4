// Small replacement for the modelling library's stoichiometric matrix, which no registry serves:
// one row for each metabolite and one column for each reaction, in model order.
package pt.uminho.ceb.biosystems.mew.core.model.components;

public class StoichiometricMatrix {

	private double[][] values;

	public StoichiometricMatrix(double[][] values) {
		this.values = values;
	}

	public double[] getColumn(int col) {
		double[] column = new double[values.length];
		for(int i = 0 ; i < values.length ; i++)
			column[i] = values[i][col];
		return column;
	}
}
