package dao350;

/**
 * The Relations collection; no member of it is called, so it declares none of its own.
 */
public interface Relations extends _DynaCollection
{
}
