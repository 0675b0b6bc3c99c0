/*
 * Declares the two theme choices, DEFAULT and MONET, as enum constants.
 */
package eu.kanade.domain.ui.model

enum class AppTheme {
    DEFAULT,
    MONET,
}
