package app.listeners

/** Told when a tag of a SelectableHorizontalTagView is chosen. */
interface TagListener
