/*
 * COM interface for an open database: accessors expose its connection string, collections of
 * tables, queries, relations and containers, and replication IDs, while methods open recordsets,
 * create objects, run SQL and manage transactions and replicas.
 */
package dao350;

import com.ms.com.Variant;
import com.ms.com._Guid;

public abstract interface Database extends  _DAO
{
	//
	// Property accessors
	//
	public abstract void setConnect(String newValue);

	/**
	 * Returns an int code to compare with CollatingOrderEnum, where several names share one value.
	 */
	public abstract int getCollatingOrder();

	public abstract String getVersion();

	public abstract int getRecordsAffected();

	public abstract String getName();

	/**
	 * The design-master ID is read-write, while getReplicaID below has no setter.
	 */
	public abstract String getDesignMasterID();
	public abstract void setDesignMasterID(String newValue);

	public abstract Recordsets getRecordsets();

	public abstract String getReplicaID();

	public abstract TableDefs getTableDefs();

	public abstract QueryDefs getQueryDefs();

	public abstract Containers getContainers();

	public abstract boolean getTransactions();

	public abstract Relations getRelations();

	public abstract Properties getProperties();

	public abstract Connection getConnection();

	public abstract boolean getUpdatable();

	public abstract String getConnect();

	/**
	 * Short, so a timeout above 32767 cannot be set.
	 */
	public abstract short getQueryTimeout();
	public abstract void setQueryTimeout(short newValue);


	//
	// Methods
	//

	public abstract Recordset OpenTable(String tableName,Variant dbOption);

	public abstract Recordset CreateSnapshot(String source,Variant options);

	/**
	 * Name, type, value and ddl are Variants, as in Document.CreateProperty and
	 * Field.CreateProperty.
	 */
	public abstract Property CreateProperty(Variant name,Variant type,Variant value,Variant ddl);

	public abstract void Synchronize(String dbName,Variant exchangeType);

	public abstract Recordset ListFields(String tableName);

	/**
	 * Three-argument form; OpenRecordset below adds LockEdit.
	 */
	public abstract Recordset _30_OpenRecordset(String source,Variant type,Variant options);

	public abstract Recordset OpenRecordset(String source,Variant type,Variant options,Variant LockEdit);

	public abstract TableDef CreateTableDef(Variant name,Variant attributes,Variant source,Variant conn);

	public abstract QueryDef CreateQueryDef(Variant name,Variant sqlText);


	public abstract void PopulatePartial(String dbPathName);

	public abstract Recordset ListTables();

	/**
	 * Returns an int from running the statement, unlike Execute, which returns nothing.
	 */
	public abstract int ExecuteSQL(String sql);

	public abstract Recordset CreateDynaset(String source,Variant type,Variant options);

	public abstract void DeleteQueryDef(String name);

	public abstract QueryDef OpenQueryDef(String name);

	public abstract void NewPassword(String bstrOld,String bstrNew);

	/**
	 * Same transaction trio as DBEngine, but on this database object and again without a handle
	 * passed between calls.
	 */
	public abstract void BeginTrans();

	public abstract void CommitTrans(int option);

	public abstract void Rollback();

	public abstract void MakeReplica(String path,String description,Variant options);

	public abstract void Close();

	public abstract void Execute(String sql,Variant options);

	public abstract Relation CreateRelation(Variant name,Variant table,Variant referenceTable,
															Variant attributes);


    //
    // IID for this interface
    //
    public static final _Guid iid = new _Guid(113, (short) 0, (short) 16, (byte) -128, (byte) 0, (byte) 0, (byte) -86,
            (byte) 0, (byte) 109, (byte) 46, (byte) -92);
}
