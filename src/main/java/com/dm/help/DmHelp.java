package com.dm.help;

import java.awt.Component;
import java.net.URL;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;

/**
 * Static front for one process-wide DmHelpBroker. Each call forwards to the current broker and
 * turns any exception into false or null, so a failing help system never reaches the caller.
 */
public class DmHelp {
	
	/**
	 * Never null: setHelpBroker ignores null, and loadHelpBroker only assigns an object that
	 * passed instanceof.
	 */
	private static DmHelpBroker helpBroker = new DmEmptyHelpBroker();
	
	
	
	/**
	 * Sets the help broker.
	 * 
	 * @param dhb
	 *            the new help broker
	 */
	public static void setHelpBroker(DmHelpBroker dhb) {
		// A null argument leaves the current broker in place instead of clearing it.
		if (dhb != null)
			helpBroker = dhb;
	}
	
	/**
	 * Loads a broker by class name through its no-argument constructor. A missing class, a failed
	 * construction or an object that is not a DmHelpBroker returns null and keeps the previous
	 * broker.
	 */
	public static DmHelpBroker loadHelpBroker(String className) {
		Class cl = null;
		Object obj = null;
		try {
			cl = Class.forName(className);
			obj = cl.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// instanceof is false for null, so a failed load also ends in the else branch.
		if (obj instanceof DmHelpBroker) {
			helpBroker = (DmHelpBroker) obj;
			return helpBroker;
		} else {
			return null;
		}
	}
	
	/**
	 * Gets the help broker.
	 * 
	 * @return the help broker
	 */
	public static DmHelpBroker getHelpBroker() {
		return helpBroker;
	}
	
	/**
	 * Sets the help info.
	 * 
	 * @param o
	 *            the o
	 * 
	 * @return true, if successful
	 */
	public static boolean setHelpInfo(Object o) {
		try {
			return helpBroker.setHelpInfo(o);
		} catch (Exception ex) {
			return false;
		}
	}
	
	/**
	 * Sets the default help ID.
	 * 
	 * @param o
	 *            the o
	 * 
	 * @return true, if successful
	 */
	public static boolean setDefaultHelpID(Object o) {
		try {
			return helpBroker.setDefaultHelpID(o);
		} catch (Exception ex) {
			return false;
		}
	}
	
	/**
	 * Gets the default help ID.
	 * 
	 * @return the default help ID
	 */
	public static Object getDefaultHelpID() {
		try {
			return helpBroker.getDefaultHelpID();
		} catch (Exception ex) {
			return null;
		}
	}
	
	/**
	 * Show default help ID.
	 * 
	 * @return true, if successful
	 */
	public static boolean showDefaultHelpID() {
		try {
			return helpBroker.showDefaultHelpID();
		} catch (Exception ex) {
			return false;
		}
	}
	
	/**
	 * Gets the tracking button.
	 * 
	 * @return the tracking button
	 */
	public static JButton getTrackingButton() {
		// Uses the broker's button when it gives one; if it returns null or throws, a local button
		// is built below.
		JButton butt = null;
		try {
			butt = helpBroker.getTrackingButton();
			if (butt != null)
				return butt;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		butt = new JButton("");
		butt.setToolTipText("\u8fd9\u662f\u4ec0\u4e48"); //$NON-NLS-1$
		try {
			
			// The image path resolves relative to this class's package.
			URL url1 = DmHelp.class.getResource("images/helptrack.gif");
			JFrame f = new JFrame();
			// new ImageIcon never yields null, so the text-only branch below is not taken even if
			// the image is missing.
			ImageIcon imageIcon = new ImageIcon(f.getToolkit().getImage(url1));
			if (imageIcon != null) {
				butt.setIcon(imageIcon);
			} else {
				butt.setText("Tracking");
			}
		} catch (Exception t) {
			t.printStackTrace();
		}
		return butt;
	}
	
	/**
	 * Show ID.
	 * 
	 * @param o
	 *            the o
	 * 
	 * @return true, if successful
	 */
	public static boolean showID(Object o) {
		try {
			return helpBroker.showID(o);
		} catch (Exception ex) {
			return false;
		}
	}
	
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
	public static boolean enableHelpKey(Component c, Object o) {
		try {
			return helpBroker.enableHelpKey(c, o);
		} catch (Exception ex) {
			return false;
		}
	}
	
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
	public static boolean enableHelp(Component c, Object o) {
		try {
			return helpBroker.enableHelp(c, o);
		} catch (Exception ex) {
			return false;
		}
	}
	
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
	public static boolean enableHelpOnButton(AbstractButton c, Object o) {
		try {
			return helpBroker.enableHelpOnButton(c, o);
		} catch (Exception ex) {
			return false;
		}
	}
	
}
