/*
 * Moves parsed GateKeeper records through the GK_temp staging table into the reporting tables.
 * storeRecordTemporally appends each record to GK_temp. processData later reads GK_temp back and
 * groups requests by user and hour in processingCache. It then inserts unseen users into accounts,
 * writes one GK_master row per group and one GK_links row per request (finding or creating
 * GK_sites and GK_targets rows), aggregates the new rows into site_hourdetail and empties GK_temp,
 * all in one transaction. init must run first because it sets the data unit and loads acct_id and
 * the stored account names; every public method except the constructor brackets its work with
 * dataIOModule.lock and unlock.
 */
package ro.ixlano.EVL.Addon.GateKeeperAddon;

import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import ro.ixlano.ELA.Message.DataProcessing.DataRequestMessage;
import ro.ixlano.ELA.Message.DataProcessing.DataResponseMessage;
import ro.ixlano.ELA.Utils.Property;
import ro.ixlano.EVL.Addon.AddonInfo;
import ro.ixlano.EVL.Addon.ParsedDataProcessorInterface;
import ro.ixlano.EVL.DataProcessing.DataIOUnit;
import ro.ixlano.EVL.DataProcessing.ELAResultSet;

public class GKParsedDataProcessor implements ParsedDataProcessorInterface{

    //Data access module
    private DataIOUnit dataIOModule = null;
    
    /**
     * Id of the 'Web Access' account type read by init; it stays 0 if no such row is found, and it
     * is stored with every account inserted.
     */
    private long acct_id = 0;
    
    /* GKAccountData Vector cache*/
    private Hashtable processingCache = new Hashtable();
    
    /**
     * User names already in accounts, used as a set (key and value are the same name): loaded by
     * init, added to by insertAccountsFromCache, and reset to the pre-transaction copy when
     * processData rolls back.
     */
    private Hashtable insertedAccounts = new Hashtable();
  
    // the last id issued for GK_sites, GK_targets and GK_master rows
    private static long lastId = 0;
    
    public GKParsedDataProcessor(){};

    // The time in milliseconds, or one past the last id issued when the clock has not moved on
    private static synchronized long nextId(){
      // Static and synchronized so ids stay distinct across all instances: two calls within the
      // same millisecond T return T and T+1, and a clock that steps back still yields lastId+1.
      lastId = Math.max( System.currentTimeMillis(), lastId + 1 );
      return lastId;
    }

    // Doubles single quotes so the value can be embedded in an SQL string literal
    private static String escapeSql( String sz ){
      return sz == null ? null : sz.replace("'", "''");
    }

  /**
   * Inserts a GK_sites row under a fresh id from nextId and returns that id, or -1 when the insert
   * fails.
   */
  private long insertSite( String szSiteName){
    long sid = nextId();
  	//Construct the SQL command
    String szSQLCommand = 	
    	  "INSERT INTO GK_sites " +
		  "( s_id , site ) " +
		  "VALUES " +
		  "( " + sid + " , " +
		  "'" + escapeSql(szSiteName) + "' )";

    DataRequestMessage request = new DataRequestMessage();
    request.setStatementType(true);
    request.setSQLStatement( szSQLCommand);	
		
  	//Set to the request to our DataIOModule
	DataResponseMessage response = 
				dataIOModule.processRequest(request);
	long lRet = -1;

	if ( response.hasSucceded() )
		lRet = sid;
	else{
	}

	return lRet;
  }
  
  /**
   * Inserts one accounts row, tied to acct_id, for each cached user not yet in insertedAccounts,
   * taking the name from the first request of each group. A name is marked inserted even when its
   * insert fails, so it is not tried again in this run. Runs before doMiniOLAP, whose join on
   * accounts.name needs these rows.
   */
  private void insertAccountsFromCache() {
    String szPrefixInsert = "INSERT INTO accounts ( name , acct_id ) values ( ";
    String szSuffixInsert = " )";
    Enumeration userHours = processingCache.elements();
    while ( userHours.hasMoreElements() ) {
      Vector data = (Vector ) userHours.nextElement();
      String szUserName = ( (GKAccountData) data.elementAt(0)).getUserName();
      if ( insertedAccounts.containsKey(szUserName) )
        continue;
        
      DataRequestMessage request = new DataRequestMessage();
      request.setStatementType(true);
      request.setSQLStatement( szPrefixInsert + "'" + escapeSql(szUserName) + 
              "' , " + acct_id + szSuffixInsert);
      DataResponseMessage response = 
        dataIOModule.processRequest(request);
      boolean bError = true;
      if ( response.hasSucceded() )
        bError = false;
      else{
      }
      insertedAccounts.put(szUserName, szUserName);
    }
  }
  
  /**
   * Writes each cached user-hour group as one GK_master row under a new id, followed by one
   * GK_links row per request pointing at that id. The group's user name and hour come from its
   * last request; all requests in a group share the key built in addToCache, so any one would give
   * the same values.
   */
  private void processCache() { 
    Enumeration userHours = processingCache.elements();
    while ( userHours.hasMoreElements() ) {
      Vector data = (Vector ) userHours.nextElement();
      long lBytesSent = 0;
      long lBytesRecvd = 0;
      GKAccountData requestDetail = null ;
      for ( int i = 0; i<data.size(); i++ ){
        requestDetail = (GKAccountData ) data.elementAt(i);
        String szBytesSent = requestDetail.getBytesSent();
        String szBytesRecvd = requestDetail.getBytesRecvd();
        // Long.parseLong throws on a null or non-numeric count; the exception leaves processCache
        // and makes processData roll back the whole batch.
        long lSent = Long.parseLong(szBytesSent);
        long lRecvd  = Long.parseLong(szBytesRecvd);
        lBytesSent += lSent;
        lBytesRecvd += lRecvd;
      }
      // Ids issued here are greater than the lLastRecord that processData took just before this
      // call, which is how doMiniOLAP picks out this batch.
      long lRecord = nextId();
      String szHour = "";
      // The log time is cut at its first colon and padded to the hour: a time ending in 14:25:07
      // becomes its date part plus 14:00:00. If the tokenizer fails, szHour stays empty.
      String szLogTime = requestDetail.getLogTime();
      try{
        StringTokenizer st = new StringTokenizer( szLogTime, ":");
        szHour = st.nextToken();
        szHour = szHour + ":00:00";
      }catch ( Exception e ){
      }
      DataRequestMessage request = new DataRequestMessage();
      request.setStatementType(true);
      request.setSQLStatement("INSERT INTO GK_master " +
                  "( record_id, logTime, account ) " +
                 "VALUES " +
                  "( " + lRecord  + " , " +
                  "'" + escapeSql(szHour) + "', " +
                  "'" + escapeSql(requestDetail.getUserName()) + "' )");
      DataResponseMessage response = 
        dataIOModule.processRequest(request);
      boolean bError = true;
      if ( response.hasSucceded() )
        bError = false;
      else{
      }
      for ( int j=0; j<data.size(); j++ ){
        requestDetail = (GKAccountData ) data.elementAt(j);
        String szBytesSent = requestDetail.getBytesSent();
        String szBytesRecvd = requestDetail.getBytesRecvd();
        // The target size is sent plus received bytes, so 300 sent and 1200 received give 1500.
        // The same target with a different size gets its own GK_targets row.
        long lBytes = Long.parseLong(szBytesSent) +
                      Long.parseLong(szBytesRecvd);
        long lShid = getSiteIndex(requestDetail.getSite());
        long ltid = getTargetIndex( requestDetail.getTarget(), lBytes );
        long ltimeDiff = getTimeDifference( requestDetail.getLogTime() );
        DataRequestMessage requestLinks = new DataRequestMessage();
        requestLinks.setStatementType(true);
        requestLinks.setSQLStatement("INSERT INTO GK_links " +
                              "( gk_ip , timeDiff , protocol , s_id , t_id , record_id ) " +
                            "VALUES " +
                             "( '" + escapeSql(requestDetail.getClientHost()) + "' , " +
                              ltimeDiff + " , " +
                             "'" + escapeSql(requestDetail.getProtocol()) + "' , " +
                              lShid + " , " +
                              ltid  + " , " +
                              lRecord + 
                           " )");
        DataResponseMessage responseLinks = 
          dataIOModule.processRequest(requestLinks);
        bError = true;
        if ( responseLinks.hasSucceded() )
          bError = false;
        else{
        }        
      }
    }
  }
  
  /**
   * Deletes every GK_temp row, then queries GK_temp and reads column 1 of each row it returns.
   * When called from processData it runs inside that transaction, so the delete is undone if the
   * transaction rolls back.
   */
  public void removeTemporalData() {
  	dataIOModule.lock();
  	DataRequestMessage requestRemoveTemp = 
			new DataRequestMessage();
	requestRemoveTemp.setStatementType(true);
	requestRemoveTemp.setSQLStatement( "DELETE FROM GK_temp" );
	DataResponseMessage responseRemoveTemp = 
		dataIOModule.processRequest(requestRemoveTemp);
	boolean bError = true;
	if ( responseRemoveTemp.hasSucceded() )
	  	bError = false;
	else{
	}

  	DataRequestMessage requestTemp = 
			new DataRequestMessage();
	requestTemp.setStatementType(false);
	requestTemp.setSQLStatement( "SELECT * FROM GK_temp" );
	DataResponseMessage responseTemp = 
		dataIOModule.processRequest(requestTemp);
	bError = true;
	ELAResultSet set = null;
	if ( responseTemp.hasSucceded() ){
		set = (ELAResultSet)responseTemp.getResponse();
		bError = false;		
	}
	else{
	}
	
	if ( !bError ){
		while ( set.next() ){
			set.getString(1);
		}
	}
    dataIOModule.unlock();
  }
  
  /**
   * Appends one parsed record to GK_temp. Element 0 must be an AddonInfo whose occurrence time
   * fills gk_time. The Property values between the first and the last element fill username,
   * userIP, bytesSent and bytesRecvd in that order, so the record needs exactly six elements for
   * the columns to line up.
   */
  public void storeRecordTemporally(Vector parsedRecord){  
    dataIOModule.lock();
    String szPrefixInsert = 
    	"INSERT INTO GK_temp ( gk_time, username, userIP, bytesSent, bytesRecvd, target ) values ( ";
    AddonInfo ai = (AddonInfo ) parsedRecord.firstElement();
    Calendar cal = ai.getOccured();
    
    
    // Calendar.MONTH counts from 0, hence the +1. No field is zero-padded, so month index 2 is
    // written as 3 and a time of 9 hours 5 minutes 0 seconds as 9:5:0.
    String szDefaultDate = "" + (cal.get(Calendar.MONTH) + 1 ) +
              "/" + cal.get(Calendar.DAY_OF_MONTH) +
              "/" + cal.get(Calendar.YEAR) +
              " " + cal.get(Calendar.HOUR_OF_DAY) +
              ":" + cal.get(Calendar.MINUTE) +
              ":" + cal.get(Calendar.SECOND);
    String szInsertString = szPrefixInsert + "'" + szDefaultDate + "' , ";

    for ( int i = 1; i< parsedRecord.size()-1; i++ ){
        Property p = (Property)parsedRecord.elementAt(i);
        String szValue = p.getValue();
        szInsertString = szInsertString +
               "'" + escapeSql(szValue) + "' , ";
    }
    Property prop = (Property) parsedRecord.lastElement();
    String szValue = prop.getValue();
    try {
        // Only the part of the last value before the first '?' is stored, so a target such as
        // /page?id=7 is saved as /page.
        StringTokenizer st = new StringTokenizer(szValue, "?");
        String szFinalValue = st.nextToken();
        szInsertString = szInsertString +
           "'" + escapeSql(szFinalValue) + "' );";
    } catch  (Exception e ){
    }
    DataRequestMessage request = new DataRequestMessage();
    request.setStatementType(true);
    request.setSQLStatement( szInsertString );
    DataResponseMessage response = 
    	dataIOModule.processRequest(request);
    boolean bError = true;
    if ( response.hasSucceded() )
      bError = false;
    else{
    }
    dataIOModule.unlock();
  }
  
  /**
   * Looks up a GK_targets row by both target text and size and returns its t_id, taking the last
   * row if several match. An id of 0 is read as not found, so a failed query or an empty result
   * creates a new target through insertTarget.
   */
  private long getTargetIndex( String szTarget, long lSize ){
    long lRet = 0;
		String szSQLQuery = "SELECT t_id FROM GK_targets " +
							 "WHERE target = '" + escapeSql(szTarget) + "' AND size = " + lSize;
		DataRequestMessage request1 = 
					new DataRequestMessage();
		request1.setStatementType(false);
		request1.setSQLStatement(szSQLQuery);
		DataResponseMessage response1 =
					dataIOModule.processRequest(request1);
		boolean bError = true;
		ELAResultSet set = null;

		if ( response1.hasSucceded() ){
			set = (ELAResultSet)response1.getResponse();
			bError = false;
		}
		else{
		}

		if ( !bError && set != null ){
			try{
				while ( set.next() ){
					lRet = set.getLong(1);
				}
			}catch ( Exception e ){
			}
		}

		if ( lRet == 0 ){
			//Must create a new Target
			lRet = insertTarget( szTarget, lSize );
		}
    return lRet;
  }

  /**
   * Same lookup as getTargetIndex but keyed on the site alone; a missing row is created by
   * insertSite.
   */
  private long getSiteIndex( String sz ) {
      long lRet = 0;
      String szSQLQuery = "SELECT s_id FROM GK_sites " +
                         "WHERE site = '" + escapeSql(sz) + "'";
      DataRequestMessage request = 
                new DataRequestMessage();
      request.setStatementType(false);
      request.setSQLStatement(szSQLQuery);
      DataResponseMessage response =
                dataIOModule.processRequest(request);
      boolean bError = true;
      ELAResultSet set = null;
      
      if ( response.hasSucceded() ){
        set = (ELAResultSet)response.getResponse();
        bError = false;
      }
      else{
      }

      if ( !bError && set != null ){
        try{
          while ( set.next() ){
            lRet = set.getLong(1);
          }
        }catch ( Exception e ){ }
      }

      if ( lRet == 0 ){
        //Must create a new Site
        lRet = insertSite(sz);
      }

      return lRet;
   }
  
  /**
   * An empty or null log time throws here, and processData's per-row catch then drops that
   * request.
   */
  private void addToCache( GKAccountData ad ){
    // one Vector per user and hour ("M/d/yyyy H" of the log time): each gets its own GK_master row
    String szKey = ad.getUserName() + " " + new StringTokenizer( ad.getLogTime(), ":" ).nextToken();
    Object o = processingCache.get(szKey);
    Vector v = null;
    if ( o == null ){
      v = new Vector();
      v.addElement(ad);
      processingCache.put( szKey, v );
    } else {
      v = (Vector)o;
      v.addElement( ad );
      processingCache.put( szKey, v );
    }
  }
  
  /**
   * Runs the whole batch under one lock and one transaction. GK_temp rows become GKAccountData
   * entries grouped by addToCache. Then the accounts, GK_master and GK_links rows and the
   * site_hourdetail summary are written, and GK_temp is emptied before the commit. Any exception
   * outside the per-row catch rolls everything back and clears the cache.
   */
  public void processData(){
	dataIOModule.lock();
	// the accounts known to be in the database before this transaction
	Hashtable committedAccounts = (Hashtable) insertedAccounts.clone();
    try{
        dataIOModule.setAutoCommit(false);
	    String szSite 		= "";
	    String szTarget = "";
	    String szSiteInd	= "";
	    String szTargetInd = "";
		String query = "SELECT * FROM GK_temp";
		DataRequestMessage request = new DataRequestMessage();
		request.setStatementType(false);
		request.setSQLStatement(query);
		DataResponseMessage response = dataIOModule.processRequest(request);
		boolean bError = true;
	    ELAResultSet set = null;
	
	    if( response.hasSucceded() ){
	    	set = (ELAResultSet )response.getResponse();
	    	bError = false;
	    }
	    else
	    	bError = true;
		if( !bError && set != null)
		{
			// a row that cannot be read is skipped; the rows after it are still read
			while ( set.next()){
				try{
		            // Columns are read by position and must follow the GK_temp insert order in
		            // storeRecordTemporally. setBytesSent and setBytesRecvd are called before
		            // setURL because setURL zeroes both for cache entries.
		            String szLogTime 		= set.getString(1);
		            String szUserName 	= set.getString(2);
		            String szClientHost = set.getString(3);
		            String szBytesSent 	= set.getString(4);
		            String szBytesRecvd	= set.getString(5);
		            String szURL       	= set.getString(6);
					GKAccountData data = new GKAccountData();
					data.setLogTime( szLogTime );
					data.setUserName( szUserName );
					data.setClientHost( szClientHost );
					data.setBytesSent( szBytesSent );
					data.setBytesRecvd( szBytesRecvd );
					data.setURL( szURL );
					addToCache( data );
				}catch(Exception e){
				}
			}
		}

		insertAccountsFromCache();
		// the GK_master rows of this batch get the ids issued after this one
		long lLastRecord = nextId();
		processCache();
                doMiniOLAP( lLastRecord );
		removeTemporalData();
		clearCache();
                dataIOModule.setAutoCommit(true);
                dataIOModule.commit();
	    }catch ( Exception e ){
	      try {
                 dataIOModule.rollback();
                 dataIOModule.setAutoCommit(true);
              } catch ( Exception e2 ){}
	      // GK_temp keeps the rolled back rows for the next run, and the accounts inserted
	      // by this transaction are gone: the caches forget both
	      insertedAccounts = committedAccounts;
	      clearCache();
            }
	    dataIOModule.unlock();
  }

  /**
   * Returns the minutes and seconds of the log time in milliseconds, ignoring the hour. For a time
   * ending in 14:25:07 the result is 25*60000 + 7*1000 = 1507000. A log time with fewer than three
   * colon-separated parts, or with non-numeric parts, gives 0.
   */
  private long getTimeDifference( String szLogTime ){
  	long lRet = 0;
  	try{
  		StringTokenizer st = new StringTokenizer(szLogTime, ":");
  		st.nextToken();//skip the hour
  		lRet = 60000 * Integer.parseInt(st.nextToken()) +
  		 	   1000  * Integer.parseInt(st.nextToken()); //in milliseconds
  	}catch( Exception e){
  		return 0L;
  	}
  	return lRet;
  }
  
  private void clearCache(){
      processingCache.clear();
    }

  // Aggregates the GK_master rows with ids above lLastRecord (this batch's), each hour of them once
  private void doMiniOLAP( long lLastRecord ){
      // An empty cache means no GK_master rows were written in this batch, so the aggregate is
      // skipped.
      if ( processingCache.isEmpty() )
        return;
        String szMiniOLAP = 
          "INSERT INTO site_hourdetail " +
          "( acc_id, s_id, [time], size, count ) " +
          "SELECT accounts.acc_id, GK_sites.s_id, GK_master.logTime, " +
	  "Sum(GK_targets.size) AS SumOfsize, " +
          "Count(GK_links.record_id) AS CountOfrecord_id " +
          "FROM GK_targets INNER JOIN (GK_sites INNER JOIN ((accounts INNER JOIN GK_master ON accounts.name = GK_master.account)  " +
          "INNER JOIN GK_links ON GK_master.record_id = GK_links.record_id) ON GK_sites.s_id = GK_links.s_id) ON GK_targets.t_id = GK_links.t_id " +
          "WHERE GK_master.record_id > ? " +
          "GROUP BY accounts.acc_id, GK_sites.s_id, GK_master.logTime";
        //Set to the request to our DataIOModule
        DataRequestMessage request = new DataRequestMessage();
        request.setStatementType(true);
        request.setSQLStatement( szMiniOLAP );
        // lLastRecord is bound to the ? placeholder in the WHERE clause.
        request.setValues( new Object[]{ Double.valueOf( lLastRecord ) } );
        DataResponseMessage response = 
          dataIOModule.processRequest(request);

        boolean bError = true;
        if ( response.hasSucceded() ){
          bError = false;
        }
        else
          bError = true;
    }
  
    /**
     * Must be called before any other method, as it sets dataIOModule. Reads the 'Web Access' row
     * of account_types and keeps column 1 of the last matching row as acct_id. It then loads
     * column 2 of every accounts row with that acct_id into insertedAccounts so those names are
     * not inserted again.
     */
    public void init(DataIOUnit diu){
      dataIOModule = diu;
      /* get acct_id from the database*/
      DataRequestMessage requestAcctId = new DataRequestMessage();
      requestAcctId.setStatementType(false);
      requestAcctId.setSQLStatement("SELECT * FROM account_types where name = 'Web Access'");
      dataIOModule.lock();
      DataResponseMessage responseAcctId = 
        dataIOModule.processRequest(requestAcctId);

      boolean bError = true;
      ELAResultSet setAcctId = null;

      if( !responseAcctId.hasSucceded() )
        bError = true;
      else{
        bError = false;
        setAcctId = (ELAResultSet)responseAcctId.getResponse();
      }      
      if( !bError && setAcctId != null ){
        while ( setAcctId.next() ){
          acct_id = setAcctId.getLong(1);
          String szTemp = setAcctId.getString(2);
        }
      }
      
      DataRequestMessage requestInsAccounts = new DataRequestMessage();
      requestInsAccounts.setStatementType(false);
      String szQuery = "SELECT * FROM accounts where acct_id = " + acct_id;
      requestInsAccounts.setSQLStatement(szQuery);
      DataResponseMessage responseInsAccounts = 
        dataIOModule.processRequest(requestInsAccounts);
      ELAResultSet setInsAccount = null;
      if( !responseInsAccounts.hasSucceded() )
        bError = true;
      else{
        bError = false;
        setInsAccount = (ELAResultSet)responseInsAccounts.getResponse();
      }      
      String szName = "";
      if( !bError && setInsAccount != null ){
        while ( setInsAccount.next() ){
          szName = setInsAccount.getString(2);
          insertedAccounts.put(szName, szName);
        }
      }
      
      dataIOModule.unlock();
    }

    /**
     * Inserts a GK_targets row with the given size under a fresh id from nextId, returning that id
     * or -1 if the insert fails.
     */
    private long insertTarget( String szTarget, long lSize ) {
      long tid = nextId();
  		//Construct the SQL command
      String szSQLCommand = 	
    	  "INSERT INTO GK_targets " +
		  "( t_id , target , size ) " +
		  "VALUES " +
		  "( " + tid + " , " +
		  "'" + escapeSql(szTarget) + "' , " + lSize + " )";


		DataRequestMessage request = new DataRequestMessage();
		request.setStatementType(true);
		request.setSQLStatement( szSQLCommand);
		
    	//Set to the request to our DataIOModule
		DataResponseMessage response = 
				dataIOModule.processRequest(request);

		boolean bError = true;
		long lRet = -1;

		if ( response.hasSucceded() ){
			bError = false;
			lRet = tid;
		}
		else{
		}

		return lRet;
    }
}
