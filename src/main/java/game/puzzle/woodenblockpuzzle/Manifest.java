package game.puzzle.woodenblockpuzzle;

/** Fields from the AndroidManifest.xml file. */
public final class Manifest {

    /** Fields from the &lt;permission&gt; tags. */
    public static final class permission {
        /**
         * Permission name is the app package followed by ".permission.C2D_MESSAGE".
         */
        public static final String C2D_MESSAGE =
                "game.puzzle.woodenblockpuzzle.permission.C2D_MESSAGE";
    }
}
