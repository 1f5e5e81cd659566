/*
 * DmAction named "exit" whose handler ends the whole JVM with status 0; System.exit never returns
 * to the caller.
 */
package com.dm.ui.action;

import com.dm.ui.DmAction;

import java.awt.event.ActionEvent;

public class ExitAction extends DmAction
{
    static final String ACTION_EXIT = "exit";

    public ExitAction()
    {
        super(ACTION_EXIT);
    }

    public void actionPerformed(ActionEvent e)
    {
        System.exit(0);
    }
}
