package app.layout

/** How wide the window is, for layouts that grow on wide screens. */
enum class WidthSizeClass {
    MEDIUM,
    EXPANDED,
}
