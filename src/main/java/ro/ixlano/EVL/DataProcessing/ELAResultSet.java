/*
 * Holds query rows as a Vector of row Vectors and offers two cursors over them. next consumes rows
 * by removing the head. stepToNext walks an index and resets it to 0 at the end, so the rows can
 * be walked again. The typed getters read the current row by 1-based column number, so a cursor
 * must move first.
 */
package ro.ixlano.EVL.DataProcessing;

import java.io.Serializable;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

public class ELAResultSet implements Serializable {
  private Vector dataVector;
  private Vector presentVector;
  private int iCounter = 0;
  public String toString() {
    return "" + getClass() + "[" + dataVector + "]";
  }

  public ELAResultSet() {
  }

  public int getInt( int iColumn ) {
    // Casts to Long, so only cells from numeric columns work here; other cells throw
    // ClassCastException.
    return ((Long)presentVector.elementAt( iColumn - 1 )).intValue();
  }

  public Date getDate( int iColumn ) throws SQLException {
    String szDate = (String)presentVector.elementAt( iColumn - 1 );
    DateFormat dateFormatter = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss.SSS" );
    java.util.Date date = null;
    try {
      date = dateFormatter.parse( szDate );
    }
    catch( Exception e ) {
      // Any parse failure, including a null cell, is rethrown as SQLException without the original
      // cause.
      throw new SQLException( "SQL parsing error." );
    }
    return date;
  }

  public void setVector( Vector vector ) {
    dataVector	=	vector;
  }

  public String getString( int iColumn ) {
    return presentVector.elementAt( iColumn -1 ).toString();
  }

  public Vector getVector() {
    return dataVector;
  }

  public long getLong( int iColumn ) {
    return ((Long)presentVector.elementAt( iColumn - 1 )).longValue();
  }

  /**
   * Because this removes rows, getVector and getNumeberOfLines report only the rows not yet read.
   */
  public boolean next() {
    if( dataVector.size() > 0	) {
      presentVector	=	(Vector)dataVector.elementAt(0);
      dataVector.removeElementAt(0);
      return true;
    }
    return false;
  }

  public int getNumeberOfLines() {
    return dataVector.size();
  }

  public boolean stepToNext() {
    if( iCounter < dataVector.size() ) {
      presentVector	=	( Vector )dataVector.elementAt( iCounter );
      iCounter++;
      return true;
    }
    iCounter = 0;
    return false;
  }
}
