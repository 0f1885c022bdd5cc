/*
 * Keeps an in-memory copy of the users table and answers login, admin and real-name lookups from
 * it. initUsersDataCache fills four hashtables from one SELECT sent through the DataIOUnit,
 * holding that unit's lock while the query runs. validateUser, validateAdmin and getRealName read
 * only these tables. changePassword sends an UPDATE under the same lock, rebuilds the whole cache
 * and reports whether the new password now validates. setDataIOUnitModule must be called first,
 * and initUsersDataCache before any lookup, because the tables stay null until then.
 */
package ro.ixlano.EVL.Autentification;

import java.util.Hashtable;

import ro.ixlano.ELA.Message.DataProcessing.DataRequestMessage;
import ro.ixlano.ELA.Message.DataProcessing.DataResponseMessage;
import ro.ixlano.EVL.DataProcessing.DataIOUnit;
import ro.ixlano.EVL.DataProcessing.ELAResultSet;

public class Autentification {
    
    private DataIOUnit dataIOUnitModule;
    
    //at initialization this will contains the information about all the users,
    //and after that will be modified only when some changes is applied in the
    //Database
    private Hashtable userNAMEandPASSWD;
    private Hashtable userNAMEandRealName;
    /**
     * Keyed by Integer uid with Integer rights; validateAdmin treats any nonzero rights value as
     * admin.
     */
    private Hashtable userUIDandRIGHTS;
    /**
     * Links a login name to its uid, so rights can be found by name in two steps.
     */
    private Hashtable userNAMEandUID;
    
    
    public synchronized void initUsersDataCache() {
        
        dataIOUnitModule.lock();
        System.out.println("Initializing UserData Cache");
        // New tables replace the old ones, so users removed from the database vanish on reload; if
        // the query fails the cache is left empty.
        userNAMEandPASSWD = new Hashtable();
        userUIDandRIGHTS = new Hashtable();
        userNAMEandUID = new Hashtable();
        userNAMEandRealName = new Hashtable();
        
        DataRequestMessage drm = new DataRequestMessage();
        drm.setSQLStatement(" SELECT * FROM users ");
        drm.setStatementType(DataRequestMessage.SELECT_STATEMENT);
        ELAResultSet resultSet;
        DataResponseMessage response = dataIOUnitModule.processRequest(drm);
        if (response.hasSucceded()) {
            // parse response
            resultSet = (ELAResultSet) response.getResponse();
            if (resultSet != null) {
                try {
                    while (resultSet.next()) {
			// Columns are read by position (1 uid, 2 rights, 3 name, 4 passwd, 5 real name), so
			// the users table must keep this column order.
			int uid = resultSet.getInt(1);
                        
			String rightsStr = resultSet.getString(2);
			int rights = 0;
			try {
		            // A non-numeric or null rights value leaves rights at 0, which means no admin
		            // rights.
		            rights = Integer.parseInt(rightsStr);
			} catch (Exception any) {
			    ; // ignore
			}
                        
			String name = resultSet.getString(3);
			String passwd = resultSet.getString(4);
			String realName = resultSet.getString(5);
                        
			// A later row with the same name overwrites the earlier one. A null name or password
			// makes Hashtable throw, which ends the loop with only the rows read so far cached.
			userNAMEandPASSWD.put(name, passwd);
			userUIDandRIGHTS.put(new Integer(uid), new Integer(rights));
			userNAMEandUID.put(name, new Integer(uid));
                        userNAMEandRealName.put(name,realName);
                    
                    }
                } catch (Exception e) {
                    System.out.println("Authentification Module : Exception handling response from Database : " + e);     
                }
            }
        } else {
	    System.out.println("Data Response was not succeded");
	}
        dataIOUnitModule.unlock();
    }
    
    public synchronized boolean validateAdmin(String name, String password) {
        
        if (userNAMEandPASSWD.containsKey(name) &&
                password.equals(userNAMEandPASSWD.get(name))) {
            Integer uid = (Integer) userNAMEandUID.get(name);
            // Example: rights 2 returns true, while rights 0 falls through to false even with a
            // correct password.
            if (((Integer) userUIDandRIGHTS.get(uid)).intValue() != 0) {
                return true;
            }
        }
        
        return false;
    }
    
    
    public synchronized boolean changePassword(String userName, String newPassword){
                
                dataIOUnitModule.lock();
        
                DataRequestMessage request = new DataRequestMessage();
                request.setStatementType(DataRequestMessage.UPDATE_STATEMENT);

                String sql = "UPDATE users SET passwd = '" + escapeSql(newPassword) +
                             "' WHERE name = '" + escapeSql(userName) + "'";
                request.setSQLStatement(sql);

                // The header fields are zeroed because this request is built locally rather than
                // coming from a client message.
                request.setUserCode(0);
                request.setMessageID(0);
                request.setMessageType(0);
                request.setClientID(0);

                // The response is not inspected; the result is judged instead by validateUser
                // against the reloaded cache.
                dataIOUnitModule.processRequest(request);
                
                // Unlocked before the reload because initUsersDataCache takes the same lock
                // itself.
                dataIOUnitModule.unlock();
                
                //Reload the cache
                initUsersDataCache();
                return validateUser(userName,newPassword) ;
    }
    
    // doubles single quotes so the value cannot end the SQL string literal
    private static String escapeSql(String value) {
        // Example: O'Brien becomes O''Brien.
        return value == null ? null : value.replace("'", "''");
    }
    
    
    public synchronized boolean validateUser(String name, String password) {
        
        if (userNAMEandPASSWD.containsKey(name) && password.equals(userNAMEandPASSWD.get(name)))
            return true;
        else return false;
    }

    
    public void setDataIOUnitModule(DataIOUnit dataIOUnitModule) {
        this.dataIOUnitModule = dataIOUnitModule;
    }
    
    
    public String getRealName( String name){
                
            // Concatenating with an empty string turns an unknown name into the text "null"
            // instead of a null reference.
            return "" + userNAMEandRealName.get(name) ;
    }
    
   
}
