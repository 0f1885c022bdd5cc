// Stand-in for WFC's com.ms.wfc.core.IAttributes: the set of a component class's attributes,
// only passed through by the wrappers.
package com.ms.wfc.core;

public interface IAttributes
{
}
