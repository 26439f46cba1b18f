/*
 * Mutable holder for a help entry's id, title, description and type.
 */
package unnamed

class HelpItem {

    var id              : Int     = 0
    var title           : String? = null
    var description     : String? = null
    var type            : Int     = 0

    /**
     * Unlike the property, description must be non-null here.
     */
    constructor(
        id: Int,
        title: String?,
        description: String,
        type: Int
    ) {
        this.id = id
        this.title = title
        this.description = description
        this.type = type
    }


    /**
     * id and type stay at their default 0 with this constructor.
     */
    constructor(
        title: String?,
        description: String?
    ) {
        this.title = title
        this.description = description
    }
}
