// Stand-in for the Microsoft VM's J++ delegate base com.ms.lang.Delegate: a plain Java delegate
// holding a list of (target, method) bindings. The method is found by name on the target (private
// ones too) whose parameters accept those of the subclass's own invoke method; the descriptor
// strings of the generated handlers are not used, as they name a package that is not in the tree.
package com.ms.lang;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public abstract class Delegate implements Cloneable
{
    private List<Object> targets = new ArrayList<Object>();
    private List<Method> methods = new ArrayList<Method>();

    protected Delegate(Object target, String methodName)
    {
        targets.add(target);
        methods.add(findMethod(target, methodName, invokeParameters()));
    }

    /**
     * Appends the bindings of b to those of a; the result is of a's class.
     */
    public static Delegate combine(Delegate a, Delegate b)
    {
        if (a == null)
        {
            return b;
        }
        if (b == null)
        {
            return a;
        }
        Delegate result = a.copy();
        result.targets.addAll(b.targets);
        result.methods.addAll(b.methods);
        return result;
    }

    /**
     * Takes the last occurrence of value's bindings out of source; null when none is left.
     */
    public static Delegate remove(Delegate source, Delegate value)
    {
        if (source == null || value == null)
        {
            return source;
        }
        int n = value.targets.size();
        for (int start = source.targets.size() - n; start >= 0; start--)
        {
            boolean same = true;
            for (int i = 0; i < n && same; i++)
            {
                same = source.targets.get(start + i) == value.targets.get(i)
                    && source.methods.get(start + i).equals(value.methods.get(i));
            }
            if (same)
            {
                if (n == source.targets.size())
                {
                    return null;
                }
                Delegate result = source.copy();
                result.targets.subList(start, start + n).clear();
                result.methods.subList(start, start + n).clear();
                return result;
            }
        }
        return source;
    }

    /**
     * Calls every binding in order with args; answers the last result.
     */
    Object invokeAll(Object[] args)
    {
        Object result = null;
        for (int i = 0; i < targets.size(); i++)
        {
            try
            {
                result = methods.get(i).invoke(targets.get(i), args);
            }
            catch (InvocationTargetException e)
            {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException)
                {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error)
                {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            }
            catch (IllegalAccessException e)
            {
                throw new RuntimeException(e);
            }
        }
        return result;
    }

    private Delegate copy()
    {
        try
        {
            Delegate d = (Delegate) clone();
            d.targets = new ArrayList<Object>(targets);
            d.methods = new ArrayList<Method>(methods);
            return d;
        }
        catch (CloneNotSupportedException e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * The parameter types of the subclass's public invoke method.
     */
    private Class[] invokeParameters()
    {
        for (Method m : getClass().getMethods())
        {
            if (m.getName().equals("invoke"))
            {
                return m.getParameterTypes();
            }
        }
        throw new IllegalArgumentException(getClass().getName() + " declares no invoke method");
    }

    /**
     * The first method found, subclass before superclass, whose name matches and whose parameters
     * accept the invoke types wins. getDeclaredMethods has no set order, so the choice among such
     * overloads is not defined, whereas the J++ delegate binds the exact signature.
     */
    private static Method findMethod(Object target, String name, Class[] params)
    {
        for (Class c = target.getClass(); c != null; c = c.getSuperclass())
        {
            for (Method m : c.getDeclaredMethods())
            {
                Class[] p = m.getParameterTypes();
                if (m.getName().equals(name) && p.length == params.length && accepts(p, params))
                {
                    m.setAccessible(true);
                    return m;
                }
            }
        }
        throw new IllegalArgumentException("No method " + name + " on " + target.getClass().getName());
    }

    private static boolean accepts(Class[] p, Class[] params)
    {
        for (int i = 0; i < p.length; i++)
        {
            if (!p[i].isAssignableFrom(params[i]))
            {
                return false;
            }
        }
        return true;
    }
}
