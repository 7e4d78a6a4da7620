/*
 * Non-editable, single-selection tree whose constructor creates a root with two category nodes,
 * "Agents" and "Venues". addAgent appends a leaf under the first category and expands it so the
 * new name shows. Insertions go through the DefaultTreeModel so the tree is notified, while clear
 * empties the root and then sets the tree's model to null. The class implements Observer so it can
 * be attached to an Observable.
 */
package ixneLin.view;

import java.util.Observable;
import java.util.Observer;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

class SimJTree extends JTree implements Observer {

    private static final long serialVersionUID = -5696375226152222897L;

    private DefaultMutableTreeNode root;

    public SimJTree() {
        // The model starts with a root labelled "Simulation", and root is that node.
        super(new DefaultTreeModel(new DefaultMutableTreeNode("Simulation")));
        DefaultTreeModel model = (DefaultTreeModel) this.getModel();
        this.root = (DefaultMutableTreeNode) model.getRoot();
        this.setRootVisible(true);
        this.setShowsRootHandles(true);
        // Adds the "Agents" and "Venues" children under root.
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
        // Inserting at getChildCount appends, so "Agents" is at index 0 and "Venues" at index 1,
        // the order addAgent relies on.
        treeModel.insertNodeInto(category, this.root, this.root.getChildCount());

        category = new DefaultMutableTreeNode("Venues");
        treeModel.insertNodeInto(category, this.root, this.root.getChildCount());

        // reload tells the model's listeners that the whole subtree under root changed, so the
        // view redraws both categories.
        treeModel.reload(this.root);
    }

    protected void addAgent(String agentName) {
        // "Agents" is the first child of root, as buildTree inserts it.
        DefaultMutableTreeNode nodeAgents = (DefaultMutableTreeNode) this.root.getChildAt(0);
        ((DefaultTreeModel) this.getModel()).insertNodeInto(new DefaultMutableTreeNode(agentName), nodeAgents, nodeAgents.getChildCount());
        this.expandPath(new TreePath(nodeAgents.getPath()));
    }

    public void clear() {
        // Children are removed from the node directly, not through the model, and the model is
        // then set to null.
        this.root.removeAllChildren();
        this.setModel(null);
    }

    @Override
    public void update(Observable o, Object arg) {

    }
}
