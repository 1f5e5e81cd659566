package com.dm.ui;

import com.dm.util.DmUtil;
import com.dm.util.ImageFactory;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

/**
 * Action set up from resource keys action.<id>.text, .tooltips, .icon and .catalog. Each missing
 * key is skipped on its own and leaves earlier values in place.
 */
public class DmAction extends AbstractAction {
	
	/* Action constant */
	/**
	 * the catalog of action.
	 */
	public final static String CATALOG = "Catalog";
	
	/**
	 * the menu position of action.
	 */
	public final static String MENU_POS = "Menu Position";
	
	private ActionListener listener = null;
	
	private ResourceBundle res = null;
	
	private String id = null;
	
	/*
	 * Constructor of the object.
	 */
	public DmAction(String id) {
		// The id is the name until loadAction finds action.<id>.text.
		super.putValue(AbstractAction.NAME, id);
		this.id = id;
		loadAction(id);
	}
	
	/*
	 * Constructor of the object.
	 */
	public DmAction(String id, ResourceBundle res) {
		super.putValue(AbstractAction.NAME, id);
		this.id = id;
		this.res = res;
		loadAction(id);
	}
	
	/**
	 * Gets the ResourceBundle.
	 * 
	 * @return the ResourceBundle
	 */
	public ResourceBundle getResourceBundle() {
		return res;
	}
	
	/**
	 * Sets the ResourceBundle.
	 * 
	 * @param res
	 *            the ResourceBundle
	 */
	public void setResourceBundle(ResourceBundle res) {
		this.res = res;
	}
	
	public ImageIcon getImageIcon(String imagepath) {
		return ImageFactory.getIcon(imagepath);
	}
	
	/**
	 * Sets the actionListener.
	 * 
	 * @param listener
	 *            the ActionListener
	 */
	public void setActionListener(ActionListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Delegates to the assigned listener. The self check stops actionPerformed from calling itself
	 * if the action is set as its own listener; with no listener, nothing happens.
	 */
	public void actionPerformed(ActionEvent e) {
		if (listener == this)
			return;
		if (listener != null)
			listener.actionPerformed(e);
	}
	
	/**
	 * load the action object of specified ID
	 * 
	 * @param id
	 *            the action id.
	 */
	protected void loadAction(String id) {
		
		String actionId = "action." + id;
		String value = null;
		
		// Falls back to the shared DmUI bundle, so the one-argument constructor still resolves
		// keys.
		if (res == null)
			res = DmUI.getResourceBundle();
		
		try {
			value = res.getString(actionId + ".text");
			super.putValue(AbstractAction.NAME, value);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		try {
			value = res.getString(actionId + ".tooltips");
			super.putValue(AbstractAction.SHORT_DESCRIPTION, value);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		try {
			DmUtil.debug(actionId + ".icon");
			value = res.getString(actionId + ".icon");
			DmUtil.debug("filename:" + value);
			
			ImageIcon icon = getImageIcon(value);
			// An icon is only stored when one was found, so an earlier SMALL_ICON is never
			// cleared.
			if (icon != null) {
				super.putValue(AbstractAction.SMALL_ICON, icon);
			}
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		// The catalog key is optional, so a missing one is ignored without a stack trace.
		try {
			value = res.getString(actionId + ".catalog");
			super.putValue(CATALOG, value);
		} catch (Exception ex) {
		}
	}
	
}
