/*
 * Gathers the entries of the three kind enums in one holder.
 */
package unnamed;

final class KindRegistry {
    static final EntryList<FlagKind> flagKinds = FlagKind.entries;
    static final EntryList<ModeKind> modeKinds = ModeKind.entries;
    static final EntryList<OptionKind> optionKinds = OptionKind.entries;
}
