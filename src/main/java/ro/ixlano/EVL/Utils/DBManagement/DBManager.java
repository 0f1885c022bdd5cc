/*
 * Coordinates maintenance of a DAO database file with the data I/O units that use it. Compaction
 * disconnects every registered unit, compacts into a second file, puts that file in place of the
 * original, repairs it and reconnects the units. The bIsWorking flag is raised while the units are
 * down and lowered after reconnection or failure. Other threads poll isWorking to pause their
 * database work in the meantime.
 */
package ro.ixlano.EVL.Utils.DBManagement;

import com.ms.com.ComLib;
import com.ms.com.ILicenseMgr;
import com.ms.com.LicenseMgr;
import com.ms.com.Variant;

import dao350._DBEngine;

import java.io.File;
import java.util.Vector;

import ro.ixlano.EVL.DataProcessing.DataIOUnit;

public class DBManager{
	private Vector vDataIOUnits = new Vector();
	private boolean bIsWorking = false;

	public void compactDatabase (String dbName){
		// Compacts into a sibling file with a _comp suffix; for example, data.mdb is written to
		// data.mdb_comp and then moved back over data.mdb.
		compactDatabase(dbName,dbName+"_comp");
	}

	public void compactDatabase (String dbName, String newName){
		System.out.println("Compacting : " + dbName);
			try{
			shutdownDatabases();
			}catch(Exception e){
				System.out.println("Exception closing Database Connections : " + e);
			}
	
			// shutdownDatabases leaves the flag true only when it succeeds, so a failed disconnect
			// skips the compaction entirely.
			if(bIsWorking == false)
			return;
		try{
		Variant s = new Variant();
		_DBEngine DBEngine = create();
		// The same empty Variant is passed for the three remaining arguments.
		DBEngine.CompactDatabase(dbName,newName,s,s,s);
		s.VariantClear();
		ComLib.release(DBEngine);


			File oldDb=new File(dbName);
			System.out.println("Old file size = "+oldDb.length()+" bytes");
		// The original is deleted before the rename so that the compacted file can take its name.
		oldDb.delete();
		oldDb=new File(dbName);
		File newDb=new File(newName);
			System.out.println("Compacted file size = "+newDb.length()+" bytes");
		newDb.renameTo(oldDb);
			repairDatabase(dbName);
		reconnectDatabases();
		}catch(Exception x){
			System.err.println("Exception compacting database ing DBMAnager : " + x);
			// the units were shut down above: they come back on whatever file is there
			reconnectDatabases();
				bIsWorking = false;
		}
		bIsWorking = false;
	}

	public void repairDatabase (String name){
		_DBEngine DBEngine = create();
		DBEngine.RepairDatabase(name);
		ComLib.release(DBEngine);
	}

	/**
	 * Creates a new DAO engine object through the COM license manager, using the key and class
	 * identifier given; every caller here releases it with ComLib.release.
	 */
	public _DBEngine create()
	{
		dao350._DBEngine obj;	
		ILicenseMgr licenseMgr = null;
		obj=null;
		licenseMgr = new LicenseMgr();
		obj = (dao350._DBEngine) licenseMgr.createWithLic("mbmabptebkjcdlgtjmskjwtsdhjbmkmwtrak", "{00000010-0000-0010-8000-00AA006D2EA4}", null, 1);
		return obj;
	}

	public void addDataIOUnit(DataIOUnit dUnit){
		vDataIOUnits.addElement(dUnit);
	}

	/**
	 * Moves a leftover _comp file back onto dbName and repairs it, keeping the flag raised while
	 * it works.
	 */
	public void recoverDatabase(String dbName) throws Exception{
		bIsWorking = true;
		String newName = dbName + "_comp";

		File oldDb=new File(dbName);
		File newDb=new File(newName);

		newDb.renameTo(oldDb);
		repairDatabase(dbName);
		bIsWorking = false;
	}

	/**
	 * Command-line entry that compacts args[0] into args[1]; no units are registered here, so none
	 * are disconnected.
	 */
	public static void main(String[] args){
		DBManager dbm = new DBManager();
		if(args.length == 2)
			dbm.compactDatabase(args[0],args[1]);
		else
			System.out.println("Too few parameters.");
	}

	public void shutdownDatabases() throws Exception{
				bIsWorking = true;
			System.out.println("Disconecting DataIOUnits!");
			int i=0;
			try {
				for(; i< vDataIOUnits.size(); i++){
					((DataIOUnit)vDataIOUnits.elementAt(i)).shutdown();
				}
			} catch (Exception e) {
				// the units shut down before the one that failed are brought back
				for(int j=0; j< i; j++){
					((DataIOUnit)vDataIOUnits.elementAt(j)).reconnect();
				}
				bIsWorking = false;
				// Only the message text is passed on to the caller.
				throw new Exception(e.getMessage());
			}
	}

	public void reconnectDatabases(){
		System.out.println("Reconnecting DataIOUnits!");
		int i=0;
		try {
			// The first failure stops the loop, so the later units stay disconnected, but the flag
			// is cleared either way.
			for(; i< vDataIOUnits.size(); i++){
				((DataIOUnit)vDataIOUnits.elementAt(i)).reconnect();
			}
		} catch (Exception e) {
			System.out.println("DBComp: "+e);
		}
		bIsWorking = false;
	}

	public boolean isWorking(){
		return bIsWorking;
	}
}
