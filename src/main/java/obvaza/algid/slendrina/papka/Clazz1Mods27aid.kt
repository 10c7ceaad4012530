/*
 * Holds the same eighty read-only Int properties, in the same order, as Class7Mods27aid, each
 * starting at 0 and never reassigned. It is a separate type sharing only Any as a supertype, so an
 * instance of one cannot be passed where the other is expected.
 */
package obvaza.algid.slendrina.papka

/**
 * The default no-argument constructor gives every instance the value 0 for each property.
 */
class Clazz1Mods27aid {
/**
 * The type is inferred as Int from the literal, and the getter always returns 0.
 */
val Mods27aid26 = 0
/**
 * As in the sibling class, 26 is listed ahead of 11; order has no effect on values because no
 * initializer depends on another.
 */
val Mods27aid11 = 0
val Mods27aid12 = 0
val Mods27aid13 = 0
val Mods27aid14 = 0
val Mods27aid15 = 0
val Mods27aid16 = 0
val Mods27aid17 = 0
val Mods27aid18 = 0
val Mods27aid19 = 0
val Mods27aid20 = 0
val Mods27aid21 = 0
val Mods27aid22 = 0
val Mods27aid23 = 0
val Mods27aid24 = 0
val Mods27aid25 = 0
val Mods27aid27 = 0
val Mods27aid28 = 0
val Mods27aid29 = 0
val Mods27aid30 = 0
val Mods27aid31 = 0
val Mods27aid32 = 0
val Mods27aid33 = 0
val Mods27aid34 = 0
val Mods27aid35 = 0
val Mods27aid36 = 0
val Mods27aid37 = 0
val Mods27aid38 = 0
val Mods27aid39 = 0
val Mods27aid40 = 0
val Mods27aid41 = 0
val Mods27aid42 = 0
val Mods27aid43 = 0
val Mods27aid44 = 0
val Mods27aid45 = 0
val Mods27aid46 = 0
val Mods27aid47 = 0
val Mods27aid48 = 0
val Mods27aid49 = 0
val Mods27aid50 = 0
val Mods27aid51 = 0
val Mods27aid52 = 0
val Mods27aid53 = 0
val Mods27aid54 = 0
val Mods27aid55 = 0
val Mods27aid56 = 0
val Mods27aid57 = 0
val Mods27aid58 = 0
val Mods27aid59 = 0
val Mods27aid60 = 0
val Mods27aid61 = 0
val Mods27aid62 = 0
val Mods27aid63 = 0
val Mods27aid64 = 0
val Mods27aid65 = 0
val Mods27aid66 = 0
val Mods27aid67 = 0
val Mods27aid68 = 0
val Mods27aid69 = 0
val Mods27aid70 = 0
val Mods27aid71 = 0
val Mods27aid72 = 0
val Mods27aid73 = 0
val Mods27aid74 = 0
val Mods27aid75 = 0
val Mods27aid76 = 0
val Mods27aid77 = 0
val Mods27aid78 = 0
val Mods27aid79 = 0
val Mods27aid80 = 0
val Mods27aid81 = 0
val Mods27aid82 = 0
val Mods27aid83 = 0
val Mods27aid84 = 0
val Mods27aid85 = 0
val Mods27aid86 = 0
val Mods27aid87 = 0
val Mods27aid88 = 0
val Mods27aid89 = 0
/**
 * A change to any value in this class is not mirrored in Class7Mods27aid, which declares its own
 * copies.
 */
val Mods27aid90 = 0
}
