package unnamed;

// The type of a screen's fragment.
public interface FragmentWrapper {
}
