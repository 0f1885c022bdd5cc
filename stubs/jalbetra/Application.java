// Stand-in for the report engine's Application COM class: OpenReport hands out a plain report
// stand-in (LocalReport). The report file itself is not read: the engine is not rebuilt, and the
// report is laid out from the data bound to its table.
package jalbetra;

import com.ms.com.IUnknown;
import com.ms.com.Variant;

public class Application implements IUnknown
{
    public Application()
    {
    }

    public Object OpenReport(String filePath, Variant openMethod)
    {
        return new LocalReport(filePath);
    }
}
