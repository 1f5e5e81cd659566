/*
 * DmAction named "cancel" that adds no event handling of its own.
 */
package com.dm.ui.action;

import com.dm.ui.DmAction;

public class CancelAction extends DmAction
{
    static final String ACTION_CANCEL = "cancel";

    public CancelAction()
    {
        super(ACTION_CANCEL);
    }
}
