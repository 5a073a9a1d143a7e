package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Represents a sandbox in which values (or references to them)
 * can be sequenced without interference. Similar to a memory. For
 * efficiency, Environments are reused during function evaluation.
 * Context must be refreshed for each new call to flush.
 */
public final class Environment {
    /** Table of local variables. */
    public Hashtable variables = new Hashtable();

    /** Table of global variables. */
    public Hashtable globals = new Hashtable();

    /** Table of type information. */
    Hashtable types = new Hashtable();

    /** Table of functions referenced. */
    Hashtable functions = new Hashtable();

    /** Table of results for collector execution */
    public Hashtable results = new Hashtable();

    public CacheOwner currentFunction;

    ProfileTimer frame = null;

    /**
     * Defines a variable in the current context. Throws
     * an Exception if another variable of the same name is found.
     * @param name name of the variable
     * @param value value of the variable
     * @param global flag indicating whether to define the variable as
     * global in scope.
     * @throws EvalException if the name is already declared
     */
    public final void define(String name, Value value, boolean global)
        throws EvalException {
        // A name may exist in only one table, so a local cannot shadow a global and a global
        // cannot reuse a local's name.
        if (globals.containsKey(name)) {
            throw new EvalException("Variable " + name + " already declared (global)");
        }
        else if (variables.containsKey(name)) {
            throw new EvalException("Variable " + name + " already declared");
        }
        else {
            // Values are wrapped in a Constant so that assign can change them in place without
            // touching the table.
            Constant c = new Constant(value);
            if (global) globals.put(name, c);
            else variables.put(name, c);
        }
    }

    /**
     * Assigns a value to a variable in the given namespace.
     * @param name the name of the variable to be assigned
     * @param value the value of the variable to be assigned
     * @throws EvalException if the variable is not found
     */
    public final void assign(String name, Value value)
        throws EvalException {
        // Search global
        Constant c = (Constant) globals.get(name);

        // Search local if necessary
        if (c == null) c = (Constant) variables.get(name);

        // Globals are searched first; since define keeps names unique, this order is seen only if
        // the tables are filled directly.
        if (c != null) {
            c.value = value;
        }
        else {
            throw new EvalException("Variable " + name + " not found");
        }
    }

    /**
     * Removes the variable of the given name from the namespace. Does
     * not throw an Exception if the name does not exist.
     * @param name the name of the variable being removed from context
     */
    public final void remove(String name) {
        // Removes from both tables, since the name could be in either.
        globals.remove(name);
        variables.remove(name);
    }

    /**
     * Gets a function definition
     * @param name the name of the function
     * @return the function, or null if none is registered under the name
     */
    public final CacheOwner getFunction(String name) {
        return (CacheOwner) functions.get(name);
    }

    /**
     * Clears the local variables and the collected results.
     */
    public final void clear() {
        // Globals, types and functions survive clear, so globals persist between steps while
        // locals do not.
        variables.clear();
        results.clear();
    }


    /**
     * Approximates the size of a value in bytes.
     * @param value the value for which to calculate the size in memory.
     * @return s the size of the value in bytes.
     */
    final int byteSize(Value value) {
        // A null value counts as 0 bytes.
        int s = 0;
        if (value == null) return s;

        // Get the size of the value. Numbers take 8 bytes; a string
        // takes the length of the string times the size of a char.
        switch (value.getKind()) {
        case 0:
            s = 8;
            break;
        case 1:
            s = 8;
            break;
        case 2:
            // Two bytes per char: "abc" counts as 6.
            s = value.asString().length() << 1;
            break;
        case 3:
            s = 1;
            break;
        case 4:
            // Only Value elements are counted; any other objects in the list add nothing.
            for (Enumeration e = value.asList().elements(); e.hasMoreElements();) {
                Object o = e.nextElement();
                if (o instanceof Value) {
                    s += byteSize((Value) o);
                }
            }
            break;
        case 5:
            // Start from a fixed 8 bytes
            s += 8;

            // Adds 8 bytes of overhead plus each field, so a struct with one integer and the
            // string "hi" counts as 8 + 8 + 4 = 20.
            for (Enumeration e = value.asStruct().schema.entries.keys(); e.hasMoreElements();) {
                Record record = value.asStruct().record;
                String name = (String) e.nextElement();
                AttributeType ak;

                // A field named in the schema with no descriptor, or with a type not listed below,
                // makes sizing fail with ClassCastException.
                if ((ak = record.schema.getDescriptor(name)) == null) {
                    throw new ClassCastException();
                }

                if ("string".equals(ak.representation)) {
                    s += record.getValue(name).toString().length() << 1;
                }
                else if ("integer".equals(ak.representation)) {
                    s += 8;
                }
                else if ("real".equals(ak.representation)) {
                    s += 8;
                }
                else if ("bool".equals(ak.representation)) {
                    s += 1;
                }
                else {
                    throw new ClassCastException();
                }
            }
            break;
        // Kinds not handled here count as 0 bytes.
        default:
            break;
        }
        return s;
    }

}
