// Stand-in for WFC's com.ms.wfc.ui.AxHost: a Control on a plain AWT panel that hosts an ActiveX
// control. begin() creates the control for the CLSID (the only one here is the report viewer,
// answered by the plain stand-in crviewer.ReportViewerControl; any other fails as an unregistered
// class would), places it in the panel and calls attachInterfaces and createSink; dispose() calls
// detachSink. There is no saved control state to restore, and no design-time metadata is kept.
package com.ms.wfc.ui;

import com.ms.wfc.core.IAttributes;
import com.ms.wfc.core.IEvents;
import com.ms.wfc.core.IProperties;
import com.ms.wfc.core.MemberAttribute;
import com.ms.wfc.core.PropertyInfo;

import java.awt.BorderLayout;
import java.awt.Component;

public class AxHost extends Control
{
    private static final String REPORT_VIEWER = "{C4847596-972C-11D0-9567-00A0C9273C2A}";

    private final String clsid;
    private Object ocx;

    public AxHost(String clsid)
    {
        super(new java.awt.Panel(new BorderLayout()));
        this.clsid = clsid;
    }

    public void setOcxState(State state)
    {
    }

    public void begin()
    {
        if (!REPORT_VIEWER.equalsIgnoreCase(clsid))
        {
            throw new RuntimeException("Class not registered: " + clsid);
        }
        ocx = new crviewer.ReportViewerControl();
        ((java.awt.Container) peer).add((Component) ocx, BorderLayout.CENTER);
        attachInterfaces();
        createSink();
    }

    public Object getOcx()
    {
        return ocx;
    }

    protected void attachInterfaces()
    {
    }

    protected void createSink()
    {
    }

    protected void detachSink()
    {
    }

    public void dispose()
    {
        detachSink();
        super.dispose();
    }

    public static void getClientAttributes(ClassInfo info, Class c, IAttributes attrs)
    {
    }

    /**
     * A control's saved state; none ships with the program.
     */
    public static class State
    {
    }

    public static class ClassInfo
    {
        public void getEvents(IEvents events)
        {
        }

        public void getProperties(IProperties properties)
        {
        }

        public void getAttributes(IAttributes attrs)
        {
        }
    }

    public static class AxPropertyInfo extends PropertyInfo
    {
        public AxPropertyInfo(Class owner, String name, Class type, MemberAttribute[] attributes)
        {
            super(owner, name, type, attributes);
        }
    }

    public static class DispidAttribute extends MemberAttribute
    {
        private final int dispid;

        public DispidAttribute(int dispid)
        {
            this.dispid = dispid;
        }
    }
}
