package com.dm.ui.action;

import com.dm.help.DmHelp;
import com.dm.ui.DmAction;

import java.awt.event.ActionEvent;

public class HelpAction extends DmAction
{
    static final String ACTION_HELP = "help";

    private String helpId = "";

    public HelpAction(String id)
    {
        super(ACTION_HELP);
        helpId = id;
    }

    public void actionPerformed(ActionEvent e)
    {
        // Asks the installed help broker to show this action's topic.
        DmHelp.showID(helpId);
    }
}
