/*
 * Runs the EFM workbench pieces once from the command line. It builds the fixed example result,
 * replays a log file through the logging handler, and saves the filtered results. It then opens a
 * log frame and the conversion dialog. Each log line goes to the logger, whose LoggingHandler
 * appends it to the shared buffer and updates the StatusHandler that is printed after the line.
 * The dialog and the closing listener share one project, so any modes the dialog adds there are
 * printed at exit.
 */
package org.valvator.efm;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.logging.Logger;

import javax.swing.JFrame;

import org.valvator.core.datatypes.project.Project;
import org.valvator.core.saveloadproject.SaveLoadManager;
import org.valvator.core.saveloadproject.serializers.ObjectStreamSerializer;
import org.valvator.efm.datatypes.EFMResult;
import org.valvator.efm.datatypes.FilteredEFMResults;
import org.valvator.efm.filters.FilteringOptionsEnum;
import org.valvator.efm.saveload.serializers.FilteredEFMResultsSerializer;
import org.valvator.efm.views.OutputView;
import org.valvator.efm.views.handlers.LoggingHandler;
import org.valvator.efm.views.handlers.StatusHandler;
import org.valvator.efm.views.newcomponents.EFMDialog;

import pt.uminho.ceb.biosystems.mew.core.model.components.Metabolite;
import pt.uminho.ceb.biosystems.mew.core.model.components.Reaction;
import pt.uminho.ceb.biosystems.mew.core.model.components.enums.ReactionType;
import pt.uminho.ceb.biosystems.mew.core.model.steadystatemodel.SteadyStateModel;
import pt.uminho.ceb.biosystems.mew.utilities.datastructures.map.indexedhashmap.IndexedHashMap;

/**
 * Does the workbench's part for one EFM result: logs its computation, saves its filtered results
 * and shows them. Arguments: relTable file, ems file, conversion id, log file, workspace folder.
 */
public class EFMExample {

	/**
	 * The model's reactions are EX_A, R1: A ==> B, R2: B <==> C, R3: A ==> C, EX_C, R4: 2 B ==> D
	 * and EX_D; conversion 0 is A -> C and conversion 1 is A -> D.
	 */
	public static FilteredEFMResults createResults(Project project, String relTable, String emsFile) {
		// One row per metabolite (A, B, C, D) and one column per reaction in list order. For
		// example, R4's column is 0, -2, 0, 1: it uses two B and makes one D. EX_A's column is -1,
		// 0, 0, 0.
		SteadyStateModel model = new SteadyStateModel(
				Arrays.asList(new Metabolite("A"), new Metabolite("B"), new Metabolite("C"), new Metabolite("D")),
				Arrays.asList(new Reaction("EX_A", ReactionType.DRAIN, true), new Reaction("R1", ReactionType.INTERNAL, false),
						new Reaction("R2", ReactionType.INTERNAL, true), new Reaction("R3", ReactionType.INTERNAL, false),
						new Reaction("EX_C", ReactionType.DRAIN, true), new Reaction("R4", ReactionType.INTERNAL, false),
						new Reaction("EX_D", ReactionType.DRAIN, true)),
				new double[][] {
					{-1, -1, 0, -1, 0, 0, 0},
					{0, 1, -1, 0, 0, -2, 0},
					{0, 0, 1, 1, -1, 0, 0},
					{0, 0, 0, 0, 0, 1, -1}});
		// The name "example" is what places the saved files under EFMRes.example.fl.
		EFMResult result = new EFMResult("example", project, model, relTable, emsFile);
		IndexedHashMap<String, FilteringOptionsEnum> filters = new IndexedHashMap<String, FilteringOptionsEnum>();
		// The only filter asks that A be consumed. Index 0 of the fixed lists is conversion A -> C
		// with yield 1.0, and index 1 is A -> D with yield 0.5.
		filters.put("A", FilteringOptionsEnum.CONSUMED);
		return new FilteredEFMResults(result, new ArrayList<String[]>(Arrays.asList(new String[] {"A -> C"}, new String[] {"A -> D"})),
				new ArrayList<Double>(Arrays.asList(1.0, 0.5)), new ArrayList<String>(Arrays.asList("A", "C", "D")), filters);
	}

	public static void main(String[] args) throws Exception {
		// Arguments are read by position, so fewer than five make main throw
		// ArrayIndexOutOfBoundsException.
		Project project = new Project("project");
		FilteredEFMResults results = createResults(project, args[0], args[1]);

		StringBuffer log = new StringBuffer();
		StatusHandler status = new StatusHandler();
		Logger logger = Logger.getLogger(EFMExample.class.getName());
		// With parent handlers off, the replayed lines skip the console's default handler, so each
		// line prints only the status below.
		logger.setUseParentHandlers(false);
		logger.addHandler(new LoggingHandler(log, status));
		for(String line : Files.readAllLines(Paths.get(args[3]))) {
			logger.info(line);
			// The handler runs inside logger.info, so this prints the status and fraction that
			// this same line produced.
			System.out.println(status.getStatus() + " " + status.getPercent());
		}

		FilteredEFMResultsSerializer serializer = new FilteredEFMResultsSerializer(new ObjectStreamSerializer());
		serializer.setWorkspace(args[4]);
		File folder = new File(args[4] + SaveLoadManager.SYSTEM_SEPARATOR + project.getProjectFolderName() + SaveLoadManager.SYSTEM_SEPARATOR
				+ SaveLoadManager.BASE_DATATYPE_FOLDER + SaveLoadManager.SYSTEM_SEPARATOR + "EFMRes." + results.getOriginalResult().getName() + ".fl"
				+ SaveLoadManager.SYSTEM_SEPARATOR + "Filtered_EFMs");
		// The hand-built path must match the folder the serializer writes its Filter files into.
		// The folders are created first because the object stream cannot create them.
		folder.mkdirs();
		serializer.buildAndSerialize(results);
		for(File f : folder.listFiles())
			System.out.println(f);

		JFrame frame = new JFrame("EFM log");
		frame.getContentPane().add(new OutputView(log.toString()));
		frame.pack();
		frame.setVisible(true);
		// args[2] must parse as an int, or parseInt throws NumberFormatException. 0 selects A ->
		// C.
		EFMDialog dialog = new EFMDialog(frame, Integer.parseInt(args[2]), results);
		dialog.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				// Prints what was added to the shared list while the dialog was open, then exits
				// the JVM, which also closes the log frame.
				for(Object fluxDist : project.getAnalysisResults("Elementary Modes Distributions"))
					System.out.println(fluxDist);
				System.exit(0);
			}
		});
		dialog.pack();
		dialog.setVisible(true);
	}
}
