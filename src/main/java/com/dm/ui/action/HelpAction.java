package com.dm.ui.action;

import com.dm.ui.DmAction;

import java.awt.event.ActionEvent;

public class HelpAction extends DmAction
{
    static final String ACTION_HELP = "help";

    private String helpId = "";

    public HelpAction(String id)
    {
        super(ACTION_HELP);
        // The id is stored but the handler below never reads it.
        helpId = id;
    }

    public void actionPerformed(ActionEvent e)
    {
    }
}
