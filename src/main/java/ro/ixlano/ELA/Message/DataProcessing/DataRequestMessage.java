/*
 * Carries an SQL statement, optional parameter values, and a flag marking it as an update or a
 * select. A new instance is a select with no statement and no values.
 */
package ro.ixlano.ELA.Message.DataProcessing;

public class DataRequestMessage extends GenericDataProcessingMessage {

	/**
	 * The type is a plain boolean, so only these two kinds exist: true marks an update, false a
	 * select.
	 */
	public static final boolean UPDATE_STATEMENT = true;
	public static final boolean SELECT_STATEMENT = false;
	
	/**
	 * Starts as SELECT_STATEMENT, so a caller that never calls setStatementType sends a select.
	 */
	private boolean bStatementType = SELECT_STATEMENT;
	private String szSQLStatement = null;
	private Object[] values = null;
	
	public void setStatementType(boolean type) {
		bStatementType = type;
	}
	
	public boolean getStatementType() {
		return bStatementType;
	}
	
	public void setSQLStatement(String SQLStatement) {
		szSQLStatement = SQLStatement;
	}
	
	public String getSQLStatement() {
		return szSQLStatement;
	}

	// Values for the ? parameters of the statement; null for a plain SQL string
	public void setValues(Object[] values) {
		this.values = values;
	}

	public Object[] getValues() {
		return values;
	}

}
