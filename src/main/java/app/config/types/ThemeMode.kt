/*
 * Theme mode choices; each stored Int value equals the constant's ordinal.
 */
package app.config.types

enum class ThemeMode(val value: Int) {
    Light(0),
    Dark(1),
    Auto(2);
}
