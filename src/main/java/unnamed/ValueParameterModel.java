/*
 * A value parameter seen only through its name.
 */
package unnamed;

// Implemented by the caller.
public interface ValueParameterModel {
    DeclarationName getName();
}
