/*
 * Builds a dockable view for one agent: the constructor lays out a read-only name field, its label
 * and a button inside the supplied component with a SpringLayout, and the button opens that
 * agent's page of a local web interface in the system browser. The URL overload of openWebpage
 * converts to a URI and passes it to the URI overload, which does nothing when browsing is
 * unsupported. Failures in either step are only printed.
 */
package ixneLin.view;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SpringLayout;

import net.infonode.docking.View;

public class AgentView extends View {
    private static final long serialVersionUID = -9046850804327582989L;

    /**
     * The agent name, used as the view title, the field text and part of the page URL.
     */
    private String agent = null;
    private JComponent component = null;
    private JLabel nameLabel = null;
    private JTextField nameTextField = null;
    private JButton webInterfaceButton = null;

    public AgentView(Icon icon, JComponent compo, String agent) {
        super(agent,icon,compo);
        this.nameTextField = new JTextField(agent,20);
        this.nameTextField.setEditable(false);
        this.nameLabel = new JLabel("Name of the agent :");
        this.webInterfaceButton = new JButton("see web interface");
        this.webInterfaceButton.setSize(20,this.webInterfaceButton.getHeight());
        // The passed component becomes the view's content, and its layout is replaced by the
        // SpringLayout below.
        this.component = compo;
        this.agent = agent;
        SpringLayout layout = new SpringLayout();
        this.component.setLayout(layout);
        this.component.add(this.nameLabel);
        this.nameLabel.setLabelFor(this.nameTextField);
        this.component.add(this.nameTextField);
        this.component.add(this.webInterfaceButton);
        // Only three constraints are set: the field to the right of the label, the label at the
        // top, and the button under the field; edges left unconstrained fall back to
        // SpringLayout's defaults.
        layout.putConstraint(SpringLayout.WEST, this.nameTextField, 5,SpringLayout.EAST, this.nameLabel);
        layout.putConstraint(SpringLayout.NORTH, this.nameLabel, 5, SpringLayout.NORTH, this.component);
        layout.putConstraint(SpringLayout.NORTH, this.webInterfaceButton, 5, SpringLayout.SOUTH, this.nameTextField);
        this.webInterfaceButton.addActionListener( new ActionListener( ) {

            @Override
            public void actionPerformed(ActionEvent event) {
                // The URL is rebuilt on each click from the agent name, so a name with characters
                // not legal in a URI passes here but fails in toURI, where the error is caught and
                // printed.
                try {
                    // opens the agent's page on the local web interface
                    openWebpage(new URL("http://127.0.0.1:3272/agent-mind/"+agent+"/latest"));
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    public String getAgentName(){
        return this.agent;
    }

    public static void openWebpage(URI uri) {
        // Support is checked before getDesktop, and a null desktop or missing BROWSE action means
        // the request is dropped without any message.
        Desktop desktop = Desktop.isDesktopSupported() ? Desktop.getDesktop() : null;
            if (desktop != null && desktop.isSupported(Desktop.Action.BROWSE)) {
                try {
                    desktop.browse(uri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    public static void openWebpage(URL url)  {
        try {
            openWebpage(url.toURI());
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

}
