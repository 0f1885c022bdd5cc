package ro.ixlano.ELA.Message.DataProcessing;

public class DataRequestMessage extends GenericDataProcessingMessage {

	public static final boolean UPDATE_STATEMENT = true;
	public static final boolean SELECT_STATEMENT = false;
	
	private boolean bStatementType = SELECT_STATEMENT;
	private String szSQLStatement = null;
	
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

}
