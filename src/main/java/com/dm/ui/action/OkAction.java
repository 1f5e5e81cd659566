/*
 * DmAction named "ok" that adds no event handling of its own.
 */
package com.dm.ui.action;

import com.dm.ui.DmAction;

public class OkAction extends DmAction
{
    static final String ACTION_OK = "ok";

    public OkAction()
    {
        super(ACTION_OK);
    }
}
