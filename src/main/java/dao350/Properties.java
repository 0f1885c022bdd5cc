package dao350;

/**
 * The Properties collection; no member of it is called, so it declares none of its own.
 */
public interface Properties extends _DynaCollection
{
}
