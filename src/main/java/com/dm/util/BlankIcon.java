/*
 * Swing Icon that takes up room in a layout but paints nothing. It is 16 by 16 unless the
 * two-argument constructor sets other dimensions.
 */
package com.dm.util;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

public class BlankIcon implements Icon
{
    private int iconWidth = 16;
    private int iconHeight = 16;

    public BlankIcon()
    {
    }

    public BlankIcon(int iconWidth, int iconHeight)
    {
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
    }

    /**
     * Draws nothing, so only the reported width and height have any effect.
     */
    public void paintIcon(Component component, Graphics g, int x, int y)
    {
    }

    public int getIconWidth()
    {
        return iconWidth;
    }

    public int getIconHeight()
    {
        return iconHeight;
    }
}
