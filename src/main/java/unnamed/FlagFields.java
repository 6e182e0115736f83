package unnamed;

final class FlagFields {
    static int initMarker;
}
