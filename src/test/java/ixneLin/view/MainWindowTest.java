/*
 * Builds the main window for two agents and one book, then checks the tree, the view titles, and
 * that showBooks copies the book's text into its view. Last, it checks the panel an agent view
 * lays out for itself.
 */
package ixneLin.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Date;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.tree.TreeModel;

import org.junit.Test;

import ixneLin.model.AbstractAsset;
import ixneLin.model.AbstractTradingVenue;
import ixneLin.model.CentralLimitOrderBook;
import ixneLin.model.IxneLinModel;

public class MainWindowTest {

	@Test
	public void windowShowsTheAgentsAndTheBooks() {
		// Setting the book's venue opens its output file under this directory.
		new File("out/data").mkdirs();
		IxneLinModel model = new IxneLinModel(null, new Date());
		CentralLimitOrderBook book = new CentralLimitOrderBook(model);
		book.setAsset(new AbstractAsset("Gold", "XAU", "") {});
		book.setVenue(new AbstractTradingVenue("Paris", model, "Euro", "EUR") {});
		MainWindow window = new MainWindow(List.of("alice", "bob"), List.of(book));

		TreeModel tree = window.tree.getModel();
		Object root = tree.getRoot();
		// The root has two branches, agents and then venues, with the agents in the order given.
		assertEquals(2, tree.getChildCount(root));
		Object agents = tree.getChild(root, 0);
		assertEquals("Agents", agents.toString());
		assertEquals(2, tree.getChildCount(agents));
		assertEquals("alice", tree.getChild(agents, 0).toString());
		assertEquals("bob", tree.getChild(agents, 1).toString());
		assertEquals("Venues", tree.getChild(root, 1).toString());
		assertEquals("alice", window.agentViews.get(0).getTitle());
		assertEquals("bob", window.agentViews.get(1).getTitle());
		// A book's view title joins the asset name and the venue name with a dash.
		assertEquals("Gold - Paris", window.assetViews.get(0).getTitle());
		window.showBooks();
		assertEquals(book.toString(), ((JTextArea) window.assetViews.get(0).getComponent()).getText());
		window.dispose();

		JPanel panel = new JPanel();
		// The view fills the panel it is given with a label, a read-only name field and a button.
		new AgentView(null, panel, "carol");
		assertEquals(3, panel.getComponentCount());
		assertTrue(panel.getComponent(0) instanceof JLabel);
		JTextField name = (JTextField) panel.getComponent(1);
		assertEquals("carol", name.getText());
		assertFalse(name.isEditable());
		assertEquals("see web interface", ((JButton) panel.getComponent(2)).getText());
	}
}
