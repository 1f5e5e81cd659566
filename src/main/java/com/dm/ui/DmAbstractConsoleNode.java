/*
 * Base class for console nodes that hold a text, up to five icons, an integer status and a content
 * panel. Each setter stores its value and then sends a DmConsoleNodeEvent with a type code to
 * every registered Observer through an inner Observable.
 */
package com.dm.ui;

import java.awt.Container;
import java.util.Observable;
import java.util.Observer;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public abstract class DmAbstractConsoleNode implements DmConsoleNode {
	
	/**
	 * Sets the icon array size; valid indices are 0 to 4, and any other index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static int ICON_NUM = 5;
	
	private String nodeText = "";
	
	private ImageIcon[] icons = new ImageIcon[ICON_NUM];
	
	/**
	 * Stays -1 until setNodeStatus is first called.
	 */
	private int status = -1;
	
	private JPanel contentPane = new JPanel();
	
	private ObservableProxy observer = new ObservableProxy();
	
	public DmAbstractConsoleNode() {
	}
	
	public DmAbstractConsoleNode(String text) {
		nodeText = text;
	}
	
	public Container getContentPane() {
		return contentPane;
	}
	
	public String getNodeText() {
		return nodeText;
	}
	
	public void setNodeText(String text) {
		nodeText = text;
		
		// event type 1: text changed
		fireConsoleNodeEvent(new DmConsoleNodeEvent(this,
				1, text));
	}
	
	public ImageIcon[] getNodeIcons() {
		return icons;
	}
	
	public ImageIcon getNodeIcon(int index) {
		// Reads through getNodeIcons so a subclass that overrides it supplies the array; a null
		// array gives null.
		ImageIcon[] icons = getNodeIcons();
		if (icons == null)
			return null;
		
		return icons[index];
	}
	
	public void setNodeIcon(ImageIcon ic) {
		setNodeIcon(ic, 0);
	}
	
	public void setNodeIcon(ImageIcon ic, int index) {
		ImageIcon[] icons = getNodeIcons();
		if (icons == null)
			return;
		
		// A bad index throws here, before any event is sent.
		icons[index] = ic;
		
		// event type 0: icon changed
		fireConsoleNodeEvent(new DmConsoleNodeEvent(this,
				0, null));
	}
	
	public int getNodeStatus() {
		return status;
	}
	
	public void setNodeStatus(int status) {
		this.status = status;
		
		// event type 6: status changed
		fireConsoleNodeEvent(new DmConsoleNodeEvent(this,
				6, new Integer(status)));
	}
	
	/**
	 * Observers are called on the caller's thread before this returns.
	 */
	public void fireConsoleNodeEvent(Object evt) {
		observer.notifyObservers(evt);
	}
	
	public void addConsoleNodeListener(Observer listener) {
		observer.addObserver(listener);
	}
	
	public void removeConsoleNodeListener(Observer listener) {
		observer.deleteObserver(listener);
	}
	
	public void removeAllConsoleNodeListener() {
		observer.deleteObservers();
	}
	
	/**
	 * Observable only notifies after setChanged, which is protected, so this subclass sets it on
	 * every call so each event reaches the listeners.
	 */
	class ObservableProxy extends Observable {
		
		public void notifyObservers(Object arg) {
			setChanged();
			super.notifyObservers(arg);
		}
		
		public void notifyObservers() {
			setChanged();
			super.notifyObservers();
		}
	}
	
}
