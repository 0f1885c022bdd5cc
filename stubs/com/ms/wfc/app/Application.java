// Stand-in for WFC's com.ms.wfc.app.Application: run(form) shows the main form and returns when it
// is closed.
package com.ms.wfc.app;

import com.ms.wfc.ui.Form;

public final class Application
{
    private Application()
    {
    }

    public static void run(Form form)
    {
        form.showDialog();
    }
}
