/*
 * Management request with operation code 7000 in the inherited client ID. The constructor also
 * sets the management type. It carries a raw Vector of accounts and an untyped response object,
 * both null until their setters are called.
 */
package ro.ixlano.EVL.Message.Groups;

import java.util.Vector;

public class GetAllAccountsMsg extends GenericGroupMsg {

    public static final int GET_ALL_ACCOUNTS = 7000;

    private Object szResponse = null;
    private Vector vAccounts = null;

    public GetAllAccountsMsg()
    {
        super.setMessageType(MANAGEMENT_TYPE);
        super.setClientID(GET_ALL_ACCOUNTS);
    }

    public void setAccounts(Vector vAccounts){
        this.vAccounts = vAccounts;
    }

    public Vector getAccounts(){
        return this.vAccounts;
    }

    public void setResponse(Object szResponse){
        this.szResponse = szResponse;
    }
    public Object getResponse(){
        return this.szResponse;
    }
}
