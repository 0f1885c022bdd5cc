package ro.ixlano.EVL.Addon;

import java.util.Vector;

import ro.ixlano.EVL.DataProcessing.DataIOUnit;

/**
 * This class contains necessesary method for data processing.
 */
public interface ParsedDataProcessorInterface
{
	public void removeTemporalData();

	public void storeRecordTemporally(Vector saver);

	public void processData();

	public void init(DataIOUnit dataIOUnit);
}
