/*
 * Holds three short codes for a check state (unchecked, checked or gray), numbered 0 to 2 as plain
 * static constants.
 */
package almetro;

public class OLE_TRISTATE extends com.ms.wfc.core.Enum {

    /**
     * value 0
     */
    public static final short Unchecked = 0;

    /**
     * value 1
     */
    public static final short Checked = 1;

    /**
     * value 2
     */
    public static final short Gray = 2;
}
