/*
 * Builds the simulator's main window: a tree listing the agents, one docking view per agent and
 * one per book, all stacked as tabs, and a desktop pane holding the configuration dialog beneath
 * them. Each book's view gets the book's text at construction. Only showBooks refreshes it later,
 * so a view shows its book as of the last of these two moments.
 */
package ixneLin.view;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;

import ixneLin.model.AbstractMatchingMethod;
import net.infonode.docking.RootWindow;
import net.infonode.docking.TabWindow;
import net.infonode.docking.View;
import net.infonode.docking.util.DockingUtil;
import net.infonode.docking.util.ViewMap;

/* the simulator's main window: the tree of the agents, a view for each agent and each book, and the configuration */
public class MainWindow extends JFrame {
	private static final long serialVersionUID = 1L;

	protected SimJTree tree = new SimJTree();
	protected ArrayList<AgentView> agentViews = new ArrayList<AgentView>();
	protected ArrayList<AssetView> assetViews = new ArrayList<AssetView>();
	protected List<? extends AbstractMatchingMethod> books;
	protected ConfigDialog configDialog = new ConfigDialog();

	public MainWindow(List<String> agents, List<? extends AbstractMatchingMethod> books) {
		super("Market simulator");
		this.books = books;
		ArrayList<View> views = new ArrayList<View>();
		for (String agent : agents) {
			tree.addAgent(agent);
			// Each agent view is handed an empty panel, which the view lays out itself.
			agentViews.add(new AgentView(null, new JPanel(), agent));
		}
		for (AbstractMatchingMethod book : books) {
			// The view's component shows the book as its toString gives it.
			assetViews.add(new AssetView(null, new JTextArea(book.toString()), book.getAssetName(), book.getVenue().getName()));
		}
		views.addAll(agentViews);
		views.addAll(assetViews);
		View[] allViews = views.toArray(new View[0]);
		RootWindow rootWindow = DockingUtil.createRootWindow(new ViewMap(allViews), true);
		// The same views go into the view map and into a single tab window, so every view starts
		// as a tab of one stack.
		rootWindow.setWindow(new TabWindow(allViews));

		JDesktopPane desktop = new JDesktopPane();
		desktop.setPreferredSize(new Dimension(600, 120));
		desktop.add(configDialog);
		configDialog.pack();

		JSplitPane right = new JSplitPane(JSplitPane.VERTICAL_SPLIT, rootWindow, desktop);
		// The docking area gets 80% of any extra height and the configuration desktop the rest.
		right.setResizeWeight(0.8);
		getContentPane().add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(tree), right));
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setSize(900, 600);
	}

	/* shows each book's current state in its view */
	public void showBooks() {
		// Relies on the asset views having been added in the books' order, so index i of one list
		// matches index i of the other.
		for (int i = 0; i < books.size(); i++) {
			((JTextArea) assetViews.get(i).getComponent()).setText(books.get(i).toString());
		}
	}
}
