/*
 * Ad size choices, each with an explicit Int value equal to its ordinal.
 */
package app.config.types

enum class AdSize(val value: Int) {
    Small(0),
    Medium(1),
    Rectangle(2);
}
