/*
 * COM interface for an open connection: getters expose its database, query definitions, recordsets
 * and state, and the methods open recordsets, run statements, cancel or close it.
 */
package dao350;

import com.ms.com.IUnknown;
import com.ms.com.Variant;
import com.ms.com._Guid;

public abstract interface Connection extends  IUnknown
{
	//
	// Property accessors
	//
	public abstract boolean getTransactions();

	public abstract Database getDatabase();

	public abstract int getHDbc();

	public abstract boolean getStillExecuting();

	/**
	 * The timeout is a short, so values above 32767 do not fit.
	 */
	public abstract short getQueryTimeout();
	public abstract void setQueryTimeout(short newValue);

	public abstract int getRecordsAffected();

	public abstract String getName();

	public abstract Recordsets getRecordsets();

	public abstract QueryDefs getQueryDefs();

	public abstract boolean getUpdatable();

	public abstract String getConnect();


	//
	// Methods
	//
	public abstract Recordset OpenRecordset(String name,Variant type,Variant options,Variant LockEdit);

	public abstract QueryDef CreateQueryDef(Variant name,Variant sqlText);

	public abstract void Close();

	public abstract void Execute(String query,Variant options);

	public abstract void Cancel();

    //
    // IID for this interface
    //
    public static final _Guid iid = new _Guid(65, (short) 0, (short) 16, (byte) -128, (byte) 0, (byte) 0, (byte) -86,
            (byte) 0, (byte) 109, (byte) 46, (byte) -92);
}
