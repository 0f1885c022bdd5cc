/*
 * Reads every row of an ELAResultSet when constructed and groups them by server: column 1 is the
 * server name, column 3 the interval, column 4 the size and column 2 a count. The result is a
 * table mapping server → interval → [size, count]. srvVector lists each server once, in the order
 * it first appeared. The getters return 0 when a server or interval is missing.
 */
package ro.ixlano.EVL.Client.Utils;

import java.util.Hashtable;
import java.util.Vector;

import ro.ixlano.EVL.DataProcessing.ELAResultSet;

public class ServersPerIntervalWrapper {

	Hashtable servers = new Hashtable();
	Vector srvVector = new Vector();
	
	private ELAResultSet rs;
	
	public ServersPerIntervalWrapper(ELAResultSet rs){
		this.rs = rs;
		parseResultSet();
	}
	
	private void parseResultSet(){
		if(rs.getNumeberOfLines()>0){
			while(rs.next()){
				// Argument order differs from column order: column 3 is the interval and column 2
				// the count.
				addServerToHashtable(rs.getString(1),rs.getInt(3),rs.getLong(4),rs.getInt(2));
			}
		}else{
			return;
		}
	}
	
	private void addServerToHashtable(String server, int interval, long size, int nr){
		Object o = servers.get(server);
		// A later row with the same server and interval replaces the earlier pair.
		if(o!=null){
			// element 0: size, element 1: number
			Vector v = new Vector(2);
			v.addElement(new Long(size));
			v.addElement(new Integer(nr));
			((Hashtable)o).put(new Integer(interval), v);
			servers.put(server, o);
		}else{
			Vector v = new Vector(2);
			v.addElement(new Long(size));
			v.addElement(new Integer(nr));
			Hashtable h = new Hashtable();
			h.put(new Integer(interval), v);
			servers.put(server, h);
			srvVector.addElement(server);
		}
		
	}
	
	public int getServerSizePerIntervalKB(String server, int interval){
		Object o = servers.get(server);
		if(o==null){
			return 0;
		}else{
			o = ((Hashtable)o).get(new Integer(interval));
			if(o==null){
				return 0;
			}else{
				// Integer division truncates, so 5000 bytes returns 4.
				return (int)(((Long)((Vector)o).elementAt(0)).longValue()/1024);
			}
		}
	}
	
	public int getServerNrPerIntervalKB(String server, int interval){
		Object o = servers.get(server);
		if(o==null){
			return 0;
		}else{
			o = ((Hashtable)o).get(new Integer(interval));
			if(o==null){
				return 0;
			}else{
				return ((Integer)((Vector)o).elementAt(1)).intValue();
			}
		}
	}
	
	public Vector getServersVector(){
		return srvVector;
	}
}
