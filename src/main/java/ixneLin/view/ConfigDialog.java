/*
 * Internal frame that places a label and a combo box of three scenario types side by side in a
 * one-row, two-column grid with 15-pixel gaps. The frame listens to its own combo box, so
 * selections reach actionPerformed. Clicking close does nothing, and the frame is visible as soon
 * as it is built.
 */
package ixneLin.view;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;

public class ConfigDialog extends JInternalFrame implements ActionListener {
    private static final long serialVersionUID = 6956751188643434673L;
    private JLabel labelTypeSimulation;
    private JComboBox<String> typeSimulation;

    public ConfigDialog() {
        setLayout(new GridLayout(1,2,15,15));
        setDefaultCloseOperation(JInternalFrame.DO_NOTHING_ON_CLOSE);

        labelTypeSimulation = new JLabel("Type of Scenario : ");
        String[] typeSimulationData= { "Simulation and Experimentation", "Simulation", "Experimentation" };
        typeSimulation = new JComboBox<String>(typeSimulationData);
        typeSimulation.addActionListener(this);

        getContentPane().add(labelTypeSimulation);
        getContentPane().add(typeSimulation);

        setVisible(true);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
    }

}
