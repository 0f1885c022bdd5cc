/*
 * Checks that SummingHashtable.add merges a value into an existing key's value through
 * SummingObject.add. Key "a" gets 2 and then 3, which sum to 5, while "b" keeps its single 4.
 */
package ro.ixlano.java.components.utils.collection;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SummingHashtableTest
{
    /** A count that adds another count to itself. */
    static class Count implements SummingObject
    {
        int n;

        Count(int n)
        {
            this.n = n;
        }

        public void add(Object other)
        {
            // The cast means a Count can only be added to another Count.
            n += ((Count) other).n;
        }

        public String toString()
        {
            return "" + n;
        }
    }

    @Test
    public void addSumsTheValuesOfEachKey()
    {
        SummingHashtable table = new SummingHashtable();
        table.add("a", new Count(2));
        table.add("b", new Count(4));
        table.add("a", new Count(3));
        assertEquals("5", table.get("a").toString());
        assertEquals("4", table.get("b").toString());
    }
}
