/*
 * Shows a table model in a scrolling table under a text field, and keeps visible only the rows
 * whose cells contain the typed text. Each edit of the field's document rebuilds the row filter on
 * the sorter, which is built on the table's own model. Edits can only happen after construction,
 * so the listener never runs before the sorter exists.
 */
package org.valvator.core.gui.genericpanel.tablesearcher;

import java.awt.BorderLayout;
import java.util.regex.Pattern;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

/**
 * A table with a search field above it; the table keeps only the rows that contain the typed
 * text. A null model gives an empty table.
 */
public class TableSearchPanel extends JPanel {
	private static final long serialVersionUID = 1L;
	private JTextField searchField;
	private JTable mainTable;
	private TableRowSorter<TableModel> sorter;

	public TableSearchPanel(TableModel model) {
		super();
		initGUI(model);
	}

	private void initGUI(TableModel model) {
		this.setLayout(new BorderLayout());
		{
			searchField = new JTextField();
			this.add(searchField, BorderLayout.NORTH);
			searchField.getDocument().addDocumentListener(new DocumentListener() {
				public void insertUpdate(DocumentEvent e) {
					search();
				}

				public void removeUpdate(DocumentEvent e) {
					search();
				}

				public void changedUpdate(DocumentEvent e) {
					search();
				}
			});
		}
		{
			mainTable = new JTable(model);
			sorter = new TableRowSorter<TableModel>(mainTable.getModel());
			mainTable.setRowSorter(sorter);
			this.add(new JScrollPane(mainTable), BorderLayout.CENTER);
		}
	}

	private void search() {
		// Pattern.quote makes the typed text match literally, so a dot in "R1." is not a wildcard.
		// regexFilter looks for the text anywhere in each cell's string value, so "R3" keeps any
		// row with R3 in any column. Empty text keeps every row.
		sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(searchField.getText())));
	}

	public JTable getMainTable() {
		return mainTable;
	}
}
