/*
 * Management request with operation code 3012 in the inherited client ID, carrying a Calendar date
 * and an untyped response object, both null until set through the accessors.
 */
package ro.ixlano.EVL.Message.tools;

import java.util.Calendar;

public class DBCompressionDateMsg  extends EVLGenericToolsMsg {

    public static final int GET_DATE = 3012;

    private Calendar calendar = null;
    private Object szResponse = null;

    public DBCompressionDateMsg()
    {
        super.setMessageType(MANAGEMENT_TYPE);
        super.setClientID(GET_DATE);
    }

    public void setCalendar(Calendar calendar)
    {
        this.calendar = calendar;
    }

    public Calendar getCalendar()
    {
        return this.calendar;
    }

    public void setResponse(Object szResponse){
        this.szResponse = szResponse;
    }
    public Object getResponse(){
        return this.szResponse;
    }
}
