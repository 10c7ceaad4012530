/*
 * Declares eighty immutable Int properties, suffixed 11 to 90, and gives each the literal value 0.
 * The class has no behaviour: no functions, no inputs and no state that changes. Reading any
 * property on any instance yields 0, whatever order the reads happen in.
 */
package obvaza.algid.slendrina.papka

/**
 * Has only the implicit no-argument constructor. Creating an object sets up eighty backing fields,
 * one per property, all holding 0.
 */
class Class4Mods27aid {
    /**
     * This is the first member of the run. The suffix 11 is only part of the identifier, so
     * renumbering would change the names callers use but not the values.
     */
    val mods27aid11 = 0

    val mods27aid12 = 0

    val mods27aid13 = 0

    val mods27aid14 = 0

    val mods27aid15 = 0

    val mods27aid16 = 0

    val mods27aid17 = 0

    val mods27aid18 = 0

    val mods27aid19 = 0

    val mods27aid20 = 0

    val mods27aid21 = 0

    val mods27aid22 = 0

    val mods27aid23 = 0

    val mods27aid24 = 0

    val mods27aid25 = 0

    val mods27aid26 = 0

    val mods27aid27 = 0

    val mods27aid28 = 0

    val mods27aid29 = 0

    val mods27aid30 = 0

    val mods27aid31 = 0

    val mods27aid32 = 0

    val mods27aid33 = 0

    val mods27aid34 = 0

    val mods27aid35 = 0

    val mods27aid36 = 0

    val mods27aid37 = 0

    val mods27aid38 = 0

    val mods27aid39 = 0

    val mods27aid40 = 0

    val mods27aid41 = 0

    val mods27aid42 = 0

    val mods27aid43 = 0

    val mods27aid44 = 0

    val mods27aid45 = 0

    val mods27aid46 = 0

    val mods27aid47 = 0

    val mods27aid48 = 0

    val mods27aid49 = 0

    val mods27aid50 = 0

    val mods27aid51 = 0

    val mods27aid52 = 0

    val mods27aid53 = 0

    val mods27aid54 = 0

    val mods27aid55 = 0

    val mods27aid56 = 0

    val mods27aid57 = 0

    val mods27aid58 = 0

    val mods27aid59 = 0

    val mods27aid60 = 0

    val mods27aid61 = 0

    val mods27aid62 = 0

    val mods27aid63 = 0

    val mods27aid64 = 0

    val mods27aid65 = 0

    val mods27aid66 = 0

    val mods27aid67 = 0

    val mods27aid68 = 0

    val mods27aid69 = 0

    val mods27aid70 = 0

    val mods27aid71 = 0

    val mods27aid72 = 0

    val mods27aid73 = 0

    val mods27aid74 = 0

    val mods27aid75 = 0

    val mods27aid76 = 0

    val mods27aid77 = 0

    val mods27aid78 = 0

    val mods27aid79 = 0

    val mods27aid80 = 0

    val mods27aid81 = 0

    val mods27aid82 = 0

    val mods27aid83 = 0

    val mods27aid84 = 0

    val mods27aid85 = 0

    val mods27aid86 = 0

    val mods27aid87 = 0

    val mods27aid88 = 0

    val mods27aid89 = 0

    /**
     * This is the last member. The inclusive range 11..90 yields exactly 80 properties, each a
     * `val` fixed at 0 from construction onward.
     */
    val mods27aid90 = 0
}
