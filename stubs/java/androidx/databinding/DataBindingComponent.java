/*
 * Stand-in for the data-binding runtime's DataBindingComponent (androidx.databinding, not served
 * here). The generated bindings only pass it along; this app declares no binding adapters, so it
 * has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
