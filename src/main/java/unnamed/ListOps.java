/*
 * Returns a list's only element, or null when the list holds none or several.
 */
package unnamed;

import java.util.List;

final class ListOps {
    static Object singleOrNull(List list) {
        return list.size() == 1 ? list.get(0) : null;
    }
}
