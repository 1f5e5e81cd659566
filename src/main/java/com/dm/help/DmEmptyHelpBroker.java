package com.dm.help;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JButton;

/**
 * Do-nothing broker that DmHelp starts with, so help calls work with no help system loaded. Every
 * boolean method returns false and every object getter returns null.
 */
public class DmEmptyHelpBroker implements DmHelpBroker{

	/**
	 * Constructor of the object.
	 */
	public DmEmptyHelpBroker() {
		
	}
	
	/* (non-Javadoc)
	 * @see com.dm.help.DmHelpBroker#setHelpInfo(java.lang.Object)
	 */
	public boolean setHelpInfo(Object o) {
		return false;
	}
	
	/* (non-Javadoc)
	 * @see com.dm.help.DmHelpBroker#setDefaultHelpID(java.lang.Object)
	 */
	public boolean setDefaultHelpID(Object o) {
		return false;
	}
	
	/* (non-Javadoc)
	 * @see com.dm.help.DmHelpBroker#getDefaultHelpID()
	 */
	public Object getDefaultHelpID() {
		return null;
	}
	
	/* (non-Javadoc)
	 * @see com.dm.help.DmHelpBroker#showDefaultHelpID()
	 */
	public boolean showDefaultHelpID() {
		return false;
	}
	
	/* (non-Javadoc)
	 * @see com.dm.help.DmHelpBroker#getTrackingButton()
	 */
	public JButton getTrackingButton() {
		// A null here makes DmHelp.getTrackingButton build its own fallback button.
		return null;
	}
	
	/* (non-Javadoc)
	 * @see com.dm.help.DmHelpBroker#showID(java.lang.Object)
	 */
	public boolean showID(Object o) {
		return false;
	}
	
	/* (non-Javadoc)
	 * @see com.dm.help.DmHelpBroker#enableHelpKey(java.awt.Component, java.lang.Object)
	 */
	public boolean enableHelpKey(Component c, Object o) {
		return false;
	}
	
	/* (non-Javadoc)
	 * @see com.dm.help.DmHelpBroker#enableHelp(java.awt.Component, java.lang.Object)
	 */
	public boolean enableHelp(Component c, Object o) {
		return false;
	}
	
	/* (non-Javadoc)
	 * @see com.dm.help.DmHelpBroker#enableHelpOnButton(javax.swing.AbstractButton, java.lang.Object)
	 */
	public boolean enableHelpOnButton(AbstractButton button, Object o) {
		return false;
	}
	
}
