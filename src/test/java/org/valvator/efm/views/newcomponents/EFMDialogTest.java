package org.valvator.efm.views.newcomponents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.JTableHeader;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.valvator.core.datatypes.project.Project;
import org.valvator.core.gui.genericpanel.tablesearcher.TableSearchPanel;
import org.valvator.efm.EFMExample;
import org.valvator.efm.datatypes.EFMFluxDistribution;

public class EFMDialogTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Project project = new Project("project");
	private EFMDialog dialog;
	private TableSearchPanel tableSearch;

	@Before
	public void openDialog() throws Exception {
		File relTable = folder.newFile();
		File ems = folder.newFile();
		Files.write(relTable.toPath(), "0,0\n1,1\n0,2\n".getBytes());
		Files.write(ems.toPath(), "4;false;[1.0,1.0,0.0,0.0]\n5;false;[2.0,0.0,0.0,1.0]\n6;false;[0.0,0.0,1.0,0.0]\n".getBytes());
		dialog = new EFMDialog(null, 0, EFMExample.createResults(project, relTable.getPath(), ems.getPath()));
		dialog.pack();
		// Component 1 of the content pane is the search panel and component 0 is the panel holding
		// the label; these casts rely on that order.
		tableSearch = (TableSearchPanel) dialog.getContentPane().getComponent(1);
	}

	@Test
	public void showsTheModesOfTheConversionOverTheNonDrainReactions() {
		JTable table = tableSearch.getMainTable();
		// The expected equations show a coefficient only when it is not 1, written as a double:
		// "2.0 B" comes from R4's -2 on B. The drains EX_A, EX_C and EX_D have no rows.
		String[][] rows = {{"R1", "A ==> B", "1.0", "0.0"}, {"R2", "B <==> C", "1.0", "0.0"}, {"R3", "A ==> C", "0.0", "1.0"}, {"R4", "2.0 B ==> D", "0.0", "0.0"}};
		assertEquals(rows.length, table.getRowCount());
		assertEquals(4, table.getColumnCount());
		// Columns 2 and 3 are the modes, titled "EM " plus the id before the first semicolon of
		// their ems line.
		assertEquals("EM 4", table.getColumnName(2));
		assertEquals("EM 6", table.getColumnName(3));
		for(int i = 0 ; i < rows.length ; i++)
			for(int j = 0 ; j < rows[i].length ; j++)
				assertEquals(rows[i][j], table.getValueAt(i, j));
		JLabel label = (JLabel) ((JPanel) dialog.getContentPane().getComponent(0)).getComponent(0);
		assertEquals("Retrieved 2 elementary modes for the selected conversion: A -> C", label.getText());

		((JTextField) tableSearch.getComponent(0)).setText("R3");
		assertEquals(1, table.getRowCount());
		assertEquals("R3", table.getValueAt(0, 0));
	}

	@Test
	public void releasingOnAModeHeaderAddsItsFluxDistribution() {
		List<Object> added = project.getAnalysisResults("Elementary Modes Distributions");
		// Releasing on column 0, the reaction id, adds nothing. Column 3, EM 6, adds its
		// distribution, whose only nonzero flux is R3 = 1.0.
		release(0);
		assertTrue(added.isEmpty());
		release(3);
		assertEquals(1, added.size());
		assertEquals("{R1=0.0, R2=0.0, R3=1.0, R4=0.0}", ((EFMFluxDistribution) added.get(0)).getFluxes().toString());
	}

	private void release(int col) {
		JTableHeader header = tableSearch.getMainTable().getTableHeader();
		Rectangle rect = header.getHeaderRect(col);
		// The release goes straight to the header one pixel inside the column's rectangle, with a
		// click count of 1 and no press before it.
		header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_RELEASED, 0, 0, rect.x + 1, rect.y + 1, 1, false));
	}
}
