/*
 * Singleton object that extends BaseHolder and declares no members of its own.
 */
package app.shared

import base.BaseHolder

object SharedHolder : BaseHolder() {
    
}
