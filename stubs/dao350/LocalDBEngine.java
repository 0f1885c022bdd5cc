// Stand-in for the DAO 3.5 engine COM server (CLSID {00000010-0000-0010-8000-00AA006D2EA4}) that
// LicenseMgr.createWithLic hands out: a plain Java engine built on the tree's dao350.DBEngine,
// whose other methods stay native shells. CompactDatabase writes the database to the new file
// (a plain file copy); RepairDatabase opens the file with Jackcess and fails on a file that is
// not an Access database.
package dao350;

import io.github.spannm.jackcess.DatabaseBuilder;
import com.ms.com.Variant;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class LocalDBEngine extends DBEngine
{
    /**
     * Ignores locale, options and password, which DAO applies to the compacted file.
     */
    public void CompactDatabase(String srcName, String dstName, Variant locale, Variant options,
                                Variant passWord)
    {
        try
        {
            // Like the engine, refuses to write over an existing file.
            Files.copy(new File(srcName).toPath(), new File(dstName).toPath());
        }
        catch (IOException e)
        {
            throw new RuntimeException("CompactDatabase failed: " + e, e);
        }
    }

    public void RepairDatabase(String name)
    {
        try
        {
            DatabaseBuilder.open(new File(name)).close();
        }
        catch (IOException e)
        {
            throw new RuntimeException("RepairDatabase failed: " + e, e);
        }
    }
}
