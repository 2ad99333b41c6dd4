package items

/**
 * A row of the entry list: an entry with its type, or a loading placeholder.
 */
interface ListItem
