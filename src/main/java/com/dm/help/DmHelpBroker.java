package com.dm.help;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JButton;

/**
 * Help operations that DmHelp forwards to. Implementations may throw; DmHelp catches any exception
 * and reports it as false or null.
 */
public interface DmHelpBroker {
	
	/**
	 * Sets the help info.
	 * 
	 * @param o
	 *            the o
	 * 
	 * @return true, if successful
	 */
	public boolean setHelpInfo(Object o);
	
	/**
	 * Sets the default help ID.
	 * 
	 * @param o
	 *            the o
	 * 
	 * @return true, if successful
	 */
	public boolean setDefaultHelpID(Object o);
	
	/**
	 * Gets the default help ID.
	 * 
	 * @return the default help ID
	 */
	public Object getDefaultHelpID();
	
	/**
	 * Show default help ID.
	 * 
	 * @return true, if successful
	 */
	public boolean showDefaultHelpID();
	
	/**
	 * Gets the tracking button.
	 * 
	 * @return the tracking button
	 */
	public JButton getTrackingButton();
	
	/**
	 * Show ID.
	 * 
	 * @param o
	 *            the o
	 * 
	 * @return true, if successful
	 */
	public boolean showID(Object o);
	
	/**
	 * Enable help key.
	 * 
	 * @param c
	 *            the c
	 * @param o
	 *            the o
	 * 
	 * @return true, if successful
	 */
	public boolean enableHelpKey(Component c, Object o);
	
	/**
	 * Enable help.
	 * 
	 * @param c
	 *            the c
	 * @param o
	 *            the o
	 * 
	 * @return true, if successful
	 */
	public boolean enableHelp(Component c, Object o);
	
	/**
	 * Enable help on button.
	 * 
	 * @param c
	 *            the c
	 * @param o
	 *            the o
	 * 
	 * @return true, if successful
	 */
	public boolean enableHelpOnButton(AbstractButton c, Object o);
	
}
