package dao350;

/**
 * The Index object; its members are those of _Index.
 */
public interface Index extends _Index
{
}
