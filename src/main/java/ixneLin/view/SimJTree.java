package ixneLin.view;

import java.util.Observable;
import java.util.Observer;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeSelectionModel;

class SimJTree extends JTree implements Observer {

    private static final long serialVersionUID = -5696375226152222897L;

    private DefaultMutableTreeNode root;

    public SimJTree() {
        // The model starts with a root labelled "Simulation", but root is a separate "Simulator"
        // node that is not attached to this model.
        super(new DefaultTreeModel(new DefaultMutableTreeNode("Simulation")));
        DefaultTreeModel model = (DefaultTreeModel) this.getModel();
        this.root = new DefaultMutableTreeNode("Simulator");
        DefaultMutableTreeNode nodeAgents = new DefaultMutableTreeNode(
                "Agents");
        // Inserting under a node outside the model; the shown tree still only holds the
        // "Simulation" root.
        model.insertNodeInto(nodeAgents, this.root, this.root.getChildCount());
        this.setRootVisible(true);
        this.setShowsRootHandles(true);
        // Adds a second "Agents" and a "Venues" child under root, so root holds Agents, Agents,
        // Venues.
        buildTree();
        treeDidChange();
        repaint();
    }

    protected void buildTree() {
        DefaultTreeModel treeModel = (DefaultTreeModel) this.getModel();
        this.setEditable(false);
        this.getSelectionModel().setSelectionMode(
                TreeSelectionModel.SINGLE_TREE_SELECTION);

        DefaultMutableTreeNode category = null;

        category = new DefaultMutableTreeNode("Agents");
        treeModel.insertNodeInto(category, this.root, this.root.getChildCount());

        category = new DefaultMutableTreeNode("Venues");
        treeModel.insertNodeInto(category, this.root, this.root.getChildCount());

        treeModel.reload(this.root);
    }

    protected void addAgent(String agentName) {

    }

    public void clear() {
        this.root.removeAllChildren();
        // After this the tree has no model; building it again needs a new model to be set.
        this.setModel(null);
    }

    @Override
    public void update(Observable o, Object arg) {

    }
}
