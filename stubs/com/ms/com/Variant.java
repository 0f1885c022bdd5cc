// Stand-in for the Microsoft VM's com.ms.com.Variant: a plain holder of one value (a number, a
// string, an object or an array of Variants) that the code hands to the COM stand-ins, which
// read it back with toObject / getVariantArray.
package com.ms.com;

public class Variant
{
    private Object value;

    public Variant()
    {
    }

    public Variant(int value)
    {
        this.value = Integer.valueOf(value);
    }

    public Variant(long value)
    {
        this.value = Long.valueOf(value);
    }

    public Variant(String value)
    {
        this.value = value;
    }

    public Variant(Object value)
    {
        this.value = value;
    }

    /**
     * Makes this Variant an optional argument left out: it holds no value.
     */
    public void noParam()
    {
        value = null;
    }

    public void VariantClear()
    {
        value = null;
    }

    /**
     * Holds a reference to the array: later changes to its elements are seen here.
     */
    public void putVariantArrayRef(Variant[] array)
    {
        value = array;
    }

    /**
     * The held value; null when empty or left out.
     */
    public Object toObject()
    {
        return value;
    }

    public Variant[] getVariantArray()
    {
        return (Variant[]) value;
    }
}
