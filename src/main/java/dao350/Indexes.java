package dao350;

/**
 * The Indexes collection; no member of it is called, so it declares none of its own.
 */
public interface Indexes extends _DynaCollection
{
}
