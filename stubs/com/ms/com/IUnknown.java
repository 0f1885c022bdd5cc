// Stand-in for the Microsoft VM's COM base interface com.ms.com.IUnknown: a plain marker type
// that the COM wrapper interfaces and classes of the tree extend or implement.
package com.ms.com;

public interface IUnknown
{
}
