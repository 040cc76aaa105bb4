// Stand-in for the AIBench host framework's workbench, which no registry serves: it only reports
// errors, on standard error.
package es.uvigo.ei.aibench.workbench;

public class Workbench {

	private static final Workbench INSTANCE = new Workbench();

	public static Workbench getInstance() {
		return INSTANCE;
	}

	public void error(Throwable t) {
		System.err.println("Error: " + t);
	}
}
