/*
 * Reports print progress as read-only values: each method is a native getter with no setter, so
 * Java code can only poll record counts and progress, and getParent leads back to the owning
 * IReport.
 */
package jalbetra;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

/**
 * Holds state information of the print engine while a report is being
 * printed.
 */
public class PrintingStatus implements IUnknown, NoAutoScripting, IPrintingStatus {

    public static final _Guid iid = new _Guid(-1267457998, (short)17830, (short)4561, (byte)171, (byte)236, (byte)0, (byte)160, (byte)201, (byte)39, (byte)75, (byte)145);

    public static final _Guid clsid = new _Guid(-1267458000, (short)17830, (short)4561, (byte)171, (byte)236, (byte)0, (byte)160, (byte)201, (byte)39, (byte)75, (byte)145);

    public native int getNumberOfRecordRead();

    public native int getNumberOfRecordSelected();

    public native int getNumberOfRecordPrinted();

    public native IReport getParent();

    public native int getProgress();
}
