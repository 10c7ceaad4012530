/*
 * Declares a type whose instances carry 80 Int properties, numbered 11 to 90, that start at 0.
 * Constructing an instance runs only these zero initializers. Nothing in the class reads, combines
 * or changes the values. Outside code sees them only through their getters.
 */
package obvaza.algid.slendrina.papka

/**
 * Each instance holds its own 80 Int fields, numbered 11 through 90. This is a plain class, not a
 * data class, so equals and hashCode use object identity: two instances with identical values are
 * still unequal.
 */
class Clazz2Mods27aid {
    /**
     * The private setter means only code inside this class can assign these fields. No member
     * shown here assigns any of them, so every field keeps its initial 0 for the instance's whole
     * life.
     */
    var mods27aid11 = 0
        /**
         * For each property, Kotlin generates a backing field, a public getter such as
         * getMods27aid11() for Java callers and a private setter. The type is Int, inferred from
         * the literal 0.
         */
        private set
    var mods27aid12 = 0
        private set
    var mods27aid13 = 0
        private set
    var mods27aid14 = 0
        private set
    var mods27aid15 = 0
        private set
    var mods27aid16 = 0
        private set
    var mods27aid17 = 0
        private set
    var mods27aid18 = 0
        private set
    var mods27aid19 = 0
        private set
    var mods27aid20 = 0
        private set
    var mods27aid21 = 0
        private set
    var mods27aid22 = 0
        private set
    var mods27aid23 = 0
        private set
    var mods27aid24 = 0
        private set
    var mods27aid25 = 0
        private set
    var mods27aid26 = 0
        private set
    var mods27aid27 = 0
        private set
    var mods27aid28 = 0
        private set
    var mods27aid29 = 0
        private set
    var mods27aid30 = 0
        private set
    var mods27aid31 = 0
        private set
    var mods27aid32 = 0
        private set
    var mods27aid33 = 0
        private set
    var mods27aid34 = 0
        private set
    var mods27aid35 = 0
        private set
    var mods27aid36 = 0
        private set
    var mods27aid37 = 0
        private set
    var mods27aid38 = 0
        private set
    var mods27aid39 = 0
        private set
    /**
     * Initializers run in declaration order, from 11 upwards, but each assigns a constant, so the
     * order has no visible effect.
     */
    var mods27aid40 = 0
        private set
    var mods27aid41 = 0
        private set
    var mods27aid42 = 0
        private set
    var mods27aid43 = 0
        private set
    var mods27aid44 = 0
        private set
    var mods27aid45 = 0
        private set
    var mods27aid46 = 0
        private set
    var mods27aid47 = 0
        private set
    var mods27aid48 = 0
        private set
    var mods27aid49 = 0
        private set
    var mods27aid50 = 0
        private set
    var mods27aid51 = 0
        private set
    var mods27aid52 = 0
        private set
    var mods27aid53 = 0
        private set
    var mods27aid54 = 0
        private set
    var mods27aid55 = 0
        private set
    var mods27aid56 = 0
        private set
    var mods27aid57 = 0
        private set
    var mods27aid58 = 0
        private set
    var mods27aid59 = 0
        private set
    /**
     * toString comes from Any and prints the class name and a hash, not these values. Printing an
     * instance does not show them.
     */
    var mods27aid60 = 0
        private set
    var mods27aid61 = 0
        private set
    var mods27aid62 = 0
        private set
    var mods27aid63 = 0
        private set
    var mods27aid64 = 0
        private set
    var mods27aid65 = 0
        private set
    var mods27aid66 = 0
        private set
    var mods27aid67 = 0
        private set
    var mods27aid68 = 0
        private set
    var mods27aid69 = 0
        private set
    var mods27aid70 = 0
        private set
    var mods27aid71 = 0
        private set
    var mods27aid72 = 0
        private set
    var mods27aid73 = 0
        private set
    var mods27aid74 = 0
        private set
    var mods27aid75 = 0
        private set
    var mods27aid76 = 0
        private set
    var mods27aid77 = 0
        private set
    var mods27aid78 = 0
        private set
    var mods27aid79 = 0
        private set
    var mods27aid80 = 0
        private set
    var mods27aid81 = 0
        private set
    var mods27aid82 = 0
        private set
    var mods27aid83 = 0
        private set
    var mods27aid84 = 0
        private set
    var mods27aid85 = 0
        private set
    var mods27aid86 = 0
        private set
    var mods27aid87 = 0
        private set
    var mods27aid88 = 0
        private set
    var mods27aid89 = 0
        private set
    /**
     * This is the last of the run. 90 − 11 + 1 gives 80 properties, which at 4 bytes per Int is
     * 320 bytes of field data per instance, before the object header.
     */
    var mods27aid90 = 0
        private set
}
