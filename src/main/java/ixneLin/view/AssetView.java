/*
 * Dockable view whose title joins the asset and market names with " - ", keeping both names for
 * its getters and showing the passed component unchanged as content.
 */
package ixneLin.view;

import java.awt.Graphics2D;

import javax.swing.Icon;
import javax.swing.JComponent;

import net.infonode.docking.View;

public class AssetView extends View {
	private static final long serialVersionUID = 8912895359690735543L;

	protected String assetName = null;

	protected String marketName = null;
	protected Graphics2D graph = null;

	public AssetView(Icon icon,JComponent compo,String assetName,String marketName) {
		super(assetName + " - " + marketName,icon,compo);

		this.assetName = assetName;
		this.marketName = marketName;
	}

	public String getAssetName(){
		return this.assetName;
	}

	public String getMarketName(){
		return this.marketName;
	}

}
