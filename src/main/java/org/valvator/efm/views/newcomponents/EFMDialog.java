/*
 * Dialog that lists the elementary modes found for one conversion and lets the user turn any mode
 * into a flux distribution. The main constructor runs its steps in a fixed order: readFiles fills
 * ems, populateTable builds tableModel from ems, initGUI wraps that model in the search panel,
 * fillLabel needs the label that initGUI creates, and buildHeaderRenderers needs the table. Each
 * row is a non-drain reaction, with its id and equation followed by one column of values per mode.
 * Releasing the mouse on a mode's column header builds a FluxValueMap from that column and adds it
 * to the owner project.
 */
package org.valvator.efm.views.newcomponents;

import es.uvigo.ei.aibench.workbench.Workbench;

import exceptionmanager.handler.AIBenchExceptionManager;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.DefaultRowSorter;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import org.valvator.core.datatypes.project.Project;
import org.valvator.core.gui.genericpanel.tablesearcher.TableSearchPanel;
import org.valvator.core.operations.GenericOperation;
import org.valvator.efm.datatypes.EFMFluxDistribution;
import org.valvator.efm.datatypes.FilteredEFMResults;

import pt.uminho.ceb.biosystems.mew.core.model.components.Reaction;
import pt.uminho.ceb.biosystems.mew.core.model.components.enums.ReactionType;
import pt.uminho.ceb.biosystems.mew.core.model.steadystatemodel.ISteadyStateModel;
import pt.uminho.ceb.biosystems.mew.core.simulation.components.FluxValueMap;

public class EFMDialog extends JDialog {
	private static final long serialVersionUID = 1L;
	/**
	 * Conversion index, matched against the first field of each relation-table line and used to
	 * look up the info row for the label.
	 */
	private int id;
	private TableSearchPanel tableSearch;
	private JPanel labelsPanel;
	private JLabel emsLabel;
	private FilteredEFMResults results;
	/**
	 * Raw lines from the EMs file selected for this conversion, kept in file order; stays null
	 * until readFiles runs.
	 */
	private ArrayList<String> ems = null;

	/**
	 * Built by populateTable; the no-arg constructor never builds it, so it passes a null model to
	 * the search panel.
	 */
	private TableModel tableModel;


	public EFMDialog() {
		super();
		initGUI();
	}

	public EFMDialog(Frame owner, int id, FilteredEFMResults results) {
		super(owner);
		this.id = id;
		this.results = results;
		readFiles();
		populateTable();
		initGUI();
		fillLabel();
		buildHeaderRenderers();
	}

	protected void fillLabel() {
		int numEMs = this.ems.size();
		this.emsLabel.setText("Retrieved " + numEMs + " elementary modes for the selected conversion: " + results.getInfo().get(id)[0]);
	}

	protected void buildHeaderRenderers() {
		MyTableHeaderRenderer renderer = new MyTableHeaderRenderer();
		JTableHeader header = tableSearch.getMainTable().getTableHeader();
		header.addMouseListener(new HeaderListener(header, renderer));
		
		// Starting at 2 skips the Reaction and equation columns; every mode column gets the
		// button-style header and has sorting turned off, so pressing its header does not also
		// sort the table.
		for(int i = 2 ; i < tableSearch.getMainTable().getColumnCount() ; i++) {
			TableColumn col = tableSearch.getMainTable().getColumnModel().getColumn(i);
			col.setHeaderRenderer(renderer);
			((DefaultRowSorter) tableSearch.getMainTable().getRowSorter()).setSortable(i, false);
		}

	}

	protected void populateTable() {
		ISteadyStateModel model = results.getOriginalResult().getModel();
		
		int[] emIDs = new int[this.ems.size()];
		ArrayList<Reaction> reactions = new ArrayList<Reaction>();
		
		for(int i = 0 ; i < model.getReactions().size() ; i++) {
			Reaction r = model.getReaction(i);
			// Drain reactions are left out, so the rows and the stoichiometry hold only the
			// remaining reactions, in model order.
			if(!r.getType().equals(ReactionType.DRAIN))
				reactions.add(r);
		}
			
		int numInternalReactions = reactions.size();
		
		boolean[] reversibilities = new boolean[this.ems.size()]; 
		Object[][] stoich = new Object[numInternalReactions][this.ems.size()];
		
		String[] equations = new String[numInternalReactions];
		
		for(int i = 0 ; i < this.ems.size() ; i++) {
			String em = this.ems.get(i);
			// Each line reads "id;reversible;[v1,v2,...]": for "12;false;[1.0,0.0,-2.0]" the mode
			// id is 12 and the values "1.0", "0.0" and "-2.0" stay as strings in column i. The
			// j-th value goes to the row of the j-th non-drain reaction, so the vector order must
			// match that reaction order.
			String[] tks = em.split(";");
			emIDs[i] = Integer.parseInt(tks[0]);
			reversibilities[i] = Boolean.parseBoolean(tks[1]);
			String aux = tks[2].replaceAll("\\[", "");
			aux = aux.replaceAll("\\]", "");
			String[] vals = aux.split(",");
			for(int j = 0 ; j < vals.length ; j++)
				stoich[j][i] = vals[j];
		}
		
		String[] columns = new String[ems.size() + 2];
		columns[0] = "Reaction";
		columns[1] = "Reaction Equation";
		for(int i = 2 ; i < ems.size() + 2 ; i++)
			columns[i] = "EM " + emIDs[i - 2];
	
		for(int i = 0 ; i < numInternalReactions ; i++)
			equations[i] = buildEquation(model.getReactions().indexOf(reactions.get(i)));
		
		//Fill the values
		Object[][] values = new Object[numInternalReactions][columns.length];
		for(int i = 0 ; i < numInternalReactions ; i++) {
			values[i][0] = reactions.get(i).getId();
			values[i][1] = equations[i];
			for(int j = 2 ; j < (columns.length) ; j++)
				values[i][j] = stoich[i][j - 2]; 
		}
		
		// Cells hold the value strings; the header listener later parses them back with
		// Double.parseDouble.
		this.tableModel = new DefaultTableModel(values, columns);
	}
	
	/**
	 * Negative coefficients become reactants and positive ones products, and a coefficient of
	 * exactly 1 is left out: a column of -1, -2 and 1 for metabolites A, B and C on an
	 * irreversible reaction gives "A + 2.0 B ==> C".
	 */
	private String buildEquation(int col) {
		ISteadyStateModel model = this.results.getOriginalResult().getModel();
		
		ArrayList<String> lhs = new ArrayList<String>();
		ArrayList<String> rhs = new ArrayList<String>();
		
		double[] values = model.getStoichiometricMatrix().getColumn(col);
		
		for(int i = 0 ; i <values.length ; i++) {
			if(values[i] != 0) {
				if(values[i] < 0)
					if(values[i] == -1)
						lhs.add(model.getMetabolite(i).getId());
					else
						lhs.add( -values[i] + " " + model.getMetabolite(i).getId());
				else
					if(values[i] == 1)
						rhs.add(model.getMetabolite(i).getId());
					else 
						rhs.add(values[i] + " " + model.getMetabolite(i).getId());
			}
		}
		
		String token = "==>";
		if(model.getReaction(col).isReversible()) token = "<==>";
		
		String eqn = "";
		for(int i = 0 ; i < lhs.size() ; i++) {
			if(i < lhs.size() - 1)
				eqn += lhs.get(i) + " + ";
			else
				eqn += lhs.get(i);
		}
		eqn += (" " + token + " ");
		for(int i = 0; i < rhs.size() ; i++)
			if(i < rhs.size() - 1)
				eqn += rhs.get(i) + " + ";
			else
				eqn += rhs.get(i);
				
		return eqn;
	}

	private void initGUI() {
		try {
			
			GridBagLayout thisLayout = new GridBagLayout();
			// Two rows: the label row takes 0.2 of the spare height and the table row 0.8.
			thisLayout.rowWeights = new double[] {0.2, 0.8};
			thisLayout.rowHeights = new int[] {7, 7};
			thisLayout.columnWeights = new double[] {0.1, 0.1};
			getContentPane().setLayout(thisLayout);
			{
				labelsPanel = new JPanel();
				GridBagLayout labelsPanelLayout = new GridBagLayout();
				getContentPane().add(labelsPanel, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
				labelsPanelLayout.rowWeights = new double[] {0.1, 0.1};
				labelsPanelLayout.rowHeights = new int[] {7, 7};
				labelsPanelLayout.columnWeights = new double[] {0.1};
				labelsPanelLayout.columnWidths = new int[] {7};
				labelsPanel.setLayout(labelsPanelLayout);
				{
					emsLabel = new JLabel();
					labelsPanel.add(emsLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
				}
			}
			{
				// Needs tableModel to be built already, which the main constructor ensures by
				// calling populateTable first.
				tableSearch = new TableSearchPanel(tableModel);
				getContentPane().add(tableSearch, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
				tableSearch.setBorder(BorderFactory.createTitledBorder(null, "Results: ", TitledBorder.LEADING, TitledBorder.BELOW_TOP));
				tableSearch.getMainTable().setRowHeight(30);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public FilteredEFMResults getResults() {
		return results;
	}

	public void setResults(FilteredEFMResults results) {
		this.results = results;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
	
	protected void readFiles() {
		String relTable = this.results.getOriginalResult().getRelTableFile();
		String emsFile = this.results.getOriginalResult().getEmsFile();
		
		FileReader tableFR = null;
		BufferedReader tableBR = null;
		ArrayList<Integer> emLines = new ArrayList<Integer>();
		
		try {
			tableFR = new FileReader(relTable);
			tableBR = new BufferedReader(tableFR);
			while(tableBR.ready()){
				String[] tokens = tableBR.readLine().split(",");
				if(Integer.parseInt(tokens[0]) == id){
					emLines.add(Integer.parseInt(tokens[1]));
				}
			}
		} catch (FileNotFoundException e) {
			Workbench.getInstance().error(e);
			e.printStackTrace();
		} catch (IOException e) {
			Workbench.getInstance().error(e);
			e.printStackTrace();
		} finally {
			try {
				if(tableBR != null) tableBR.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
			
		
		FileReader emsFR = null;
		BufferedReader emsBR = null;
		
		ems = new ArrayList<String>();
		try {
			emsFR = new FileReader(emsFile);
			emsBR = new BufferedReader(emsFR);
			int lineN = 0;
			int i = 0;
			while(emsBR.ready()){
				// Lines not chosen for this conversion are read and dropped, so lineN stays equal
				// to the zero-based line index.
				if(!emLines.contains(lineN)){
					emsBR.readLine();
					lineN++;
					continue;
				}
				String line = emsBR.readLine();
				ems.add(i, line);
				i++;
				lineN++;
			}
		} catch (FileNotFoundException e) {
			Workbench.getInstance().error(e);
			e.printStackTrace();
		} catch (IOException e) {
			Workbench.getInstance().error(e);
			e.printStackTrace();
		} finally {
			try {
				if(emsBR != null) emsBR.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
			
		
	}


	public class MyTableHeaderRenderer extends JButton implements TableCellRenderer {
		private static final long serialVersionUID = 1L;
		
		/**
		 * Index of the header column being pressed; -1 means none.
		 */
		int pushedColumn;
		
		public MyTableHeaderRenderer() {
	        pushedColumn = -1;
	        setMargin(new Insets(0, 0, 0, 0));
	    }

		@Override
		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus,
				int rowIndex, int vColIndex) {
			
			setText((value == null) ? "" : value.toString());
	        // Only the column under the mouse is drawn pressed and armed.
	        boolean isPressed = (vColIndex == pushedColumn);
	        getModel().setPressed(isPressed);
	        getModel().setArmed(isPressed);
	        setToolTipText("Creates a flux distribution.");
	        setIcon(new ImageIcon(this.getClass().getClassLoader().getResource("icons/graph.png")));
			return this;
		}
		
		public void setPressedColumn(int col) {
	        pushedColumn = col;
	    }
	}
	
	public class HeaderListener extends MouseAdapter {
		JTableHeader header;
		MyTableHeaderRenderer renderer;
		
		HeaderListener(JTableHeader header, MyTableHeaderRenderer renderer) {
			this.header = header;
			this.renderer = renderer;
		}
		
		@Override
		public void mousePressed(MouseEvent e) {
			// Marks the column under the mouse as pressed and repaints the header so the button
			// shows it.
			int col = header.columnAtPoint(e.getPoint());
			renderer.setPressedColumn(col);
			header.repaint();			
		}
		
		@Override
		public void mouseReleased(MouseEvent e) {
			int col = header.columnAtPoint(e.getPoint());
	        renderer.setPressedColumn(-1);                // clear
	        header.repaint();
	        
	        // only the elementary mode columns create a flux distribution
	        if(col < 2)
	        	return;
	        
	        FluxValueMap map = new FluxValueMap();
	        // Builds a map from each reaction id to its value in the clicked mode's column.
	        for(int i = 0 ; i < tableModel.getRowCount() ; i++) {
	        	String rId = (String) tableModel.getValueAt(i, 0);
	        	Double val = Double.parseDouble((String) tableModel.getValueAt(i, col));
	        	map.setValue(rId, val);
	        }
	      
	        try {
	        	Project project = results.getOriginalResult().getOwnerProject();
	        	String id = "EM";
	        	// Every distribution is created with the same id, "EM".
	        	EFMFluxDistribution fluxDist = new EFMFluxDistribution(id, map, project);
	        	GenericOperation.addAnalysisResult(project, EFMFluxDistribution.class, fluxDist, 
						"Elementary Modes Distributions");
	        }  catch (Exception e1) {
				// A failure to create or add the distribution goes to the application's exception
				// manager.
				AIBenchExceptionManager.getInstance().handleException(e1);
			}
		}
	}
}
